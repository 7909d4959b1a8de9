/*
 * Robolectric tests of single screens started straight from an Intent. Login and profile editing
 * write trimmed input into RxSPTool, and blank fields are refused with a toast in a fixed order.
 * The list, placeholder, web and football screens take their title and content from a type or url
 * extra.
 */
package com.mirerio.mins.jam8;

import android.app.Activity;
import android.webkit.WebView;

import com.mirerio.mins.jam8.activity.AboutActivity;
import com.mirerio.mins.jam8.activity.EditTextActivity;
import com.mirerio.mins.jam8.activity.EmptyActivity;
import com.mirerio.mins.jam8.activity.FeedBackActivity;
import com.mirerio.mins.jam8.activity.FootBallMatchActivity;
import com.mirerio.mins.jam8.activity.FootBallScoreActivity;
import com.mirerio.mins.jam8.activity.JokeActivity;
import com.mirerio.mins.jam8.activity.JokeNewsActivity;
import com.mirerio.mins.jam8.activity.LoginActivity;
import com.mirerio.mins.jam8.activity.SettingActivity;
import com.mirerio.mins.jam8.activity.WebActivity;
import com.mirerio.mins.jam8.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mirerio.mins.jam8.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Screens started by intent that read local data and their input checks. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void loginSetsStateAndName() {
        Activity a = start(LoginActivity.class);
        // Surrounding spaces are trimmed, so the stored name is the bare phone number.
        type(a, R.id.et_phone, " 13800000000 ");
        type(a, R.id.et_password, "pw");
        click(a, R.id.tv_login);
        assertTrue(RxSPTool.getBoolean(app(), "isLogin"));
        assertEquals("13800000000", pref("name"));
        assertEquals("登录成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test // rule: empty input is refused with a toast; nothing is stored and the screen stays
    public void emptyInputRefused() {
        Activity a = start(LoginActivity.class);
        // With both fields empty, the account is checked first.
        click(a, R.id.tv_login);
        assertEquals("请输入账号", toast());
        type(a, R.id.et_phone, "138");
        // A password made only of spaces counts as empty too.
        type(a, R.id.et_password, "  ");
        click(a, R.id.tv_login);
        assertEquals("请输入密码", toast());
        // One assertion covers both: nothing was stored and the screen is still open.
        assertFalse(RxSPTool.getBoolean(app(), "isLogin") || a.isFinishing());

        a = start(EditTextActivity.class, "type", "1");
        type(a, R.id.et_name, "   ");
        click(a, R.id.tv_save);
        assertEquals("请输入昵称", toast());
        // A blank nickname is never written, so name stays unwritten.
        assertEquals("", pref("name"));
        assertFalse(a.isFinishing());

        a = start(FeedBackActivity.class);
        // Feedback checks the description before the contact.
        click(a, R.id.tv_title_right);
        assertEquals("请输入反馈内容", toast());
        type(a, R.id.et_desc, "闪退");
        click(a, R.id.tv_title_right);
        assertEquals("请输入联系方式", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void editTextSavesNameOrSignature() {
        // type 1 edits name under 设置昵称 and type 2 edits tips under 设置签名. The saved value is
        // trimmed, so " 小明0 " is stored as 小明0.
        String[] titles = {"设置昵称", "设置签名"}, keys = {"name", "tips"};
        for (int t = 0; t < 2; t++) {
            Activity a = start(EditTextActivity.class, "type", "" + (t + 1));
            assertEquals(titles[t], text(a, R.id.tv_title_desc));
            type(a, R.id.et_name, " 小明" + t + " ");
            click(a, R.id.tv_save);
            assertEquals("小明" + t, pref(keys[t]));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void jokeListsByType() {
        String[] titles = {"幽默笑话", "囧人糗事"}, first = {"修电脑", "认错人"};
        // type 1 lists three 幽默笑话 items, and type 2 lists two 囧人糗事 items.
        int[] counts = {3, 2};
        for (int t = 0; t < 2; t++) {
            Activity a = start(JokeActivity.class, "type", "" + (t + 1));
            assertEquals(titles[t], text(a, R.id.tv_title_desc));
            assertEquals(counts[t], count(a, R.id.list_view));
            assertEquals(first[t], row(a, R.id.list_view, 0, R.id.tv_title));
        }
    }

    @Test
    public void newsDetailRendersHtml() {
        Activity a = start(JokeNewsActivity.class, "content", "<p>橘猫<b>上岗</b></p>");
        assertEquals("趣闻详情", text(a, R.id.tv_title_desc));
        // The rendered text has its tags dropped, and trim removes the line breaks Html.fromHtml
        // adds after a paragraph.
        assertEquals("橘猫上岗", text(a, R.id.tv_content).trim());
    }

    @Test
    public void placeholderPagesByType() {
        // Types 1 to 6 each pick a title and an empty-state text; type 6 repeats type 1.
        String[] titles = {"我的收藏", "我的动态", "消息中心", "我的加入", "我的访客", "我的收藏"};
        String[] texts = {"您还没有任何收藏哦", "您还没有发布任何动态哦", "目前没有任何消息哦",
                "您还没有加入任何圈子哦", "暂时没有访客来看你", "您还没有任何收藏哦"};
        for (int t = 0; t < 6; t++) {
            Activity a = start(EmptyActivity.class, "type", "" + (t + 1));
            assertEquals(titles[t], text(a, R.id.tv_title_desc));
            assertEquals(texts[t], text(a, R.id.tv_name));
        }
    }

    @Test
    public void settingsOpenFeedbackThatSubmits() {
        Activity s = start(SettingActivity.class);
        click(s, R.id.tv_feedback);
        started(s, FeedBackActivity.class);
        // Feedback is started directly rather than from the recorded intent. With both fields
        // filled, it toasts 提交成功 and finishes.
        Activity f = start(FeedBackActivity.class);
        type(f, R.id.et_desc, "图片加载慢");
        type(f, R.id.et_contact, "qq 12345");
        click(f, R.id.tv_title_right);
        assertEquals("提交成功", toast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity a = start(AboutActivity.class);
        assertEquals("关于我们", text(a, R.id.tv_title_desc));
        // The text begins with the app name, a space and the version, here 1.0.
        assertTrue(text(a, R.id.tv_name).startsWith(app().getString(R.string.app_name) + " 1.0"));
        // The title bar's left view closes the screen.
        click(a, R.id.tv_title_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageLoadsUrl() {
        Activity a = start(WebActivity.class, "url", "http://jokes.example/huocai.php");
        WebView web = find(a, R.id.web_view);
        // The shadow records the last url passed to the WebView.
        assertEquals("http://jokes.example/huocai.php", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void footballScheduleAndStandings() {
        // Each of types 1 to 6 yields three rows on both football screens.
        for (int t = 1; t <= 6; t++) {
            assertEquals(3, count(start(FootBallMatchActivity.class, "type", "" + t), R.id.list_view));
            assertEquals(3, count(start(FootBallScoreActivity.class, "type", "" + t), R.id.list_view));
        }
        Activity m = start(FootBallMatchActivity.class, "type", "1");
        assertEquals("赛程", text(m, R.id.tv_title_desc));
        // Match rows read home team, score and away team, separated by two spaces. Standings rows
        // read rank, a dot and the team.
        assertEquals("曼城  1-0  利物浦", row(m, R.id.list_view, 0, R.id.tv_title));
        Activity s = start(FootBallScoreActivity.class, "type", "1");
        assertEquals("积分排行榜", text(s, R.id.tv_title_desc));
        assertEquals("1. 曼城", row(s, R.id.list_view, 0, R.id.tv_title));
    }
}
