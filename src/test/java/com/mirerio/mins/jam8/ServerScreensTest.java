/*
 * Runs the network-fed screens under Robolectric against an HTTP server process started once for
 * the class. Instead of changing the URLs the app requests, it sets the JVM's HTTP proxy
 * properties, which the HttpURLConnection-based request code honours, so every plain-HTTP request
 * reaches that server. Each test starts an activity through Ui, waits with reply() until the
 * loading dialog closes, then reads views. Tests that need a failed or malformed reply repoint
 * http.proxyPort for a while, and always restore sPort in a finally block so later tests reach the
 * real server again.
 */
package com.mirerio.mins.jam8;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mirerio.mins.jam8.activity.DetailActivity;
import com.mirerio.mins.jam8.activity.FootballBuLuoDetailActivity;
import com.mirerio.mins.jam8.activity.HKCompanyDetailActivity;
import com.mirerio.mins.jam8.activity.HKListActivity;
import com.mirerio.mins.jam8.activity.HKNewsDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static com.mirerio.mins.jam8.Ui.*;
import static org.junit.Assert.*;

/**
 * Screens fed by the network, against the stand-in server of stubs/server run on
 * 127.0.0.1 and reached as the HTTP proxy, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
    /**
     * Child JVM running the server; it is only stopped by stopServer.
     */
    private static Process sServer;
    private static String sPort;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 makes the OS pick a free port, and the socket is closed at once so the server
        // process can bind that same number.
        try (ServerSocket s = new ServerSocket(0)) {
            sPort = "" + s.getLocalPort();
        }
        // Starts the java launcher of the running JDK in single-source-file mode with the port as
        // its argument; inheritIO puts the server's output in the test log.
        sServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/ApiServer.java", sPort).inheritIO().start();
        // Polls for up to 300 × 100 ms, about 30 s, until a connection is accepted; if none ever
        // is, the loop simply ends and the tests fail later on their replies.
        for (int i = 0; i < 300; i++) {
            try (Socket c = new Socket("127.0.0.1", Integer.parseInt(sPort))) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        // Set only after the server accepts connections, so no screen can send a request before it
        // is listening.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", sPort);
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the properties lets other test classes in the same JVM connect directly again.
        sServer.destroy();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void postShowsCommentsFromServer() throws Exception {
        // The expected content below has lost its <b> tags, so the screen must render content as
        // HTML and text() read back the plain characters.
        Activity a = start(FootballBuLuoDetailActivity.class, "ID", "1001", "head", "",
                "title", "今晚谁能赢", "name", "球迷", "content", "聊聊<b>战术</b>");
        reply();
        assertEquals("今晚谁能赢", text(a, R.id.tv_title));
        assertEquals("球迷", text(a, R.id.tv_name));
        assertEquals("聊聊战术", text(a, R.id.tv_content));
        assertEquals(2, count(a, R.id.list_view));
        assertEquals("球迷阿强", row(a, R.id.list_view, 0, R.id.tv_title));
    }

    @Test
    public void venueAndNewsFromServer() throws Exception {
        Activity l = start(HKListActivity.class, "type", "2");
        assertEquals("酒吧", text(l, R.id.tv_title_desc));
        assertEquals(3, count(l, R.id.grid_view));
        // Robolectric only records the started intent, so the test reads it with next() and builds
        // the detail screen from that same intent itself.
        tap(l, R.id.grid_view, 1);
        Intent i = next(l);
        assertEquals("202", i.getStringExtra("ID"));
        Activity d = start(HKCompanyDetailActivity.class, i);
        reply();
        assertEquals("中环蓝调酒廊", text(d, R.id.tv_title));
        assertEquals("湾仔，天台露天座位，夜景一流。", text(d, R.id.tv_content));
        Activity n = start(HKNewsDetailActivity.class, "ID", "1");
        reply();
        assertEquals("维港烟花汇演下月举行", text(n, R.id.tv_title));
        // News item 1 has a real picture, so the logo stays visible; the next test checks the
        // opposite case.
        assertEquals(View.VISIBLE, find(n, R.id.iv_logo).getVisibility());
    }

    @Test // rule: a news item whose logo is "0.gif" hides the picture
    public void newsWithoutPictureHidesLogo() throws Exception {
        Activity n = start(HKNewsDetailActivity.class, "ID", "2");
        reply();
        assertEquals("港铁延长周末服务时间", text(n, R.id.tv_title));
        assertEquals(View.GONE, find(n, R.id.iv_logo).getVisibility());
    }

    @Test
    public void lotteryDrawsFromServer() throws Exception {
        Activity a = start(DetailActivity.class, "name", "重庆时时彩", "value", "cqssc");
        reply();
        assertEquals("重庆时时彩", text(a, R.id.tv_title_desc));
        assertEquals(4, count(a, R.id.list_view));
        assertEquals("第20261214025期", row(a, R.id.list_view, 0, R.id.tv_title));
        // Not VISIBLE accepts either GONE or INVISIBLE for the no-info panel.
        assertNotEquals(View.VISIBLE, find(a, R.id.rl_no_info).getVisibility());
    }

    @Test // rule: a request that fails (no server) closes the loading dialog
    public void failedRequestClosesDialog() throws Exception {
        // Binding and then closing port 0 gives a port where nothing listens, so every proxied
        // request is refused and the error path runs.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + s.getLocalPort());
        }
        try {
            start(DetailActivity.class, "name", "?", "value", "cqssc");
            // await is used instead of reply() so that a dialog still open after the 10 s limit
            // fails the assertion.
            assertTrue(await(() -> !dialog().isShowing()));
            start(FootballBuLuoDetailActivity.class, "ID", "1001", "head", "", "content", "");
            assertTrue(await(() -> !dialog().isShowing()));
            start(HKCompanyDetailActivity.class, "ID", "101");
            assertTrue(await(() -> !dialog().isShowing()));
            start(HKNewsDetailActivity.class, "ID", "1");
            assertTrue(await(() -> !dialog().isShowing()));
        } finally {
            // Restores the real server's port even when an assertion above fails.
            System.setProperty("http.proxyPort", sPort);
        }
    }

    @Test // rule: no draws -> the no-info panel; an unknown venue or a reply that is not JSON -> the toast
    public void emptyAndMalformedReplies() throws Exception {
        // The code nosuch yields an empty list of draws, which must show the panel and no toast.
        Activity a = start(DetailActivity.class, "name", "?", "value", "nosuch");
        reply();
        assertEquals(View.VISIBLE, find(a, R.id.rl_no_info).getVisibility());
        assertEquals("暂时没有数据哦~~", text(a, R.id.tv_no_info));
        assertNull(toast());
        start(HKCompanyDetailActivity.class, "ID", "999");
        reply();
        assertFalse(dialog().isShowing());
        assertEquals("请求数据频率过快", toast());
        // Clears the earlier toast so the check below cannot pass on it.
        ShadowToast.reset();
        // An in-process server on a free port that answers every path, because with a proxy the
        // full URL arrives under the root context.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", e -> {
            // The declared length 8 matches the eight bytes of "not json" exactly; a different
            // length would break the response.
            e.sendResponseHeaders(200, 8);
            e.getResponseBody().write("not json".getBytes());
            e.close();
        });
        bad.start();
        // Read after start(), once the port is actually bound.
        System.setProperty("http.proxyPort", "" + bad.getAddress().getPort());
        try {
            start(DetailActivity.class, "name", "?", "value", "cqssc");
            reply();
            assertEquals("请求数据频率过快", toast());
        } finally {
            bad.stop(0);
            System.setProperty("http.proxyPort", sPort);
        }
    }
}
