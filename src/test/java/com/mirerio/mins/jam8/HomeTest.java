/*
 * Robolectric tests of HomeActivity. The five bottom buttons switch between pages, and a first
 * back press only toasts. Each page's grid, list and header tiles open dialogs or further screens
 * with the expected extras, and the fourth page reloads its list when its tab changes.
 */
package com.mirerio.mins.jam8;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.mirerio.mins.jam8.activity.HomeActivity;
import com.mirerio.mins.jam8.activity.JokeActivity;
import com.mirerio.mins.jam8.activity.JokeNewsActivity;
import com.mirerio.mins.jam8.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mirerio.mins.jam8.Ui.*;
import static org.junit.Assert.*;

/** Main screen and its first four pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeActivity home() {
        return start(HomeActivity.class);
    }

    @Test
    public void buttonsSwitchPagesAndBackToasts() {
        // Started with the launcher intent from the package manager, the same intent the system
        // uses for the app icon.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        HomeActivity h = start(HomeActivity.class, launch);
        int[] buttons = {R.id.rb_home, R.id.rb_part_time_job, R.id.rb_message, R.id.rb_fourth, R.id.rb_personal};
        // buttons[i] belongs to page index i, so walking from rb_personal back to rb_home visits
        // every page.
        for (int i = 4; i >= 0; i--) {
            page(h, buttons[i], i);
        }
        // A single back press shows 再按一次离开 and keeps the activity open.
        h.onBackPressed();
        assertEquals("再按一次离开", toast());
        assertFalse(h.isFinishing());
    }

    @Test // rule: a second back press within 2 s leaves, a later one only toasts again
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        HomeActivity h = home();
        // Trace: the press at 0 s toasts. The press at about 2.1 s comes more than 2 s later, so
        // it only toasts again. The press about 1.2 s after that is within 2 s and finishes the
        // activity. The sleeps are real, so this test takes over 3 s.
        h.onBackPressed();
        Thread.sleep(2100);
        h.onBackPressed();
        assertFalse(h.isFinishing());
        Thread.sleep(1200);
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }

    @Test
    public void homePageListsAndTiles() {
        HomeActivity h = home();
        View p = page(h, R.id.rb_home, 0);
        assertEquals(3, count(p, R.id.grid_view));
        // Grid tile 2 shows its joke text in a dialog.
        tap(p, R.id.grid_view, 2);
        assertEquals("闹钟响了五次我关了五次，第六天它不响了，我才发现是我把它练懂事了。", text(dialog(), R.id.tv_content));
        assertEquals(3, count(p, R.id.list_view));
        tap(p, R.id.list_view, 1);
        // List row 1 opens JokeNewsActivity with its HTML body, tags kept, in the content extra.
        Intent news = next(h);
        assertEquals(JokeNewsActivity.class.getName(), news.getComponent().getClassName());
        assertTrue(news.getStringExtra("content").contains("<b>慢速收银通道</b>"));
        // Header tiles 1 and 2 open WebActivity on fixed urls, and tiles 3 and 4 open JokeActivity
        // with type 1 or 2.
        click(p, R.id.ll_home_1);
        started(h, WebActivity.class, "url", "http://jokes.example/huocai.php");
        click(p, R.id.ll_home_2);
        started(h, WebActivity.class, "url", "http://jokes.example/jokepic.php?id=1&&mm=android.joke");
        click(p, R.id.ll_home_3);
        started(h, JokeActivity.class, "type", "1");
        click(p, R.id.ll_home_4);
        started(h, JokeActivity.class, "type", "2");
    }

    @Test
    public void teaserShowsAnswer() {
        answer(R.id.rb_part_time_job, 1, 2, "小明");
    }

    @Test
    public void riddleShowsAnswer() {
        answer(R.id.rb_message, 2, 0, "告");
    }

    /**
     * Shared check for the question pages. The page at index shows three rows, and tapping row
     * opens a dialog whose text must equal expected. tv_sure then closes that dialog.
     */
    private static void answer(int button, int index, int row, String expected) {
        View p = page(home(), button, index);
        assertEquals(3, count(p, R.id.list_view));
        tap(p, R.id.list_view, row);
        assertEquals(expected, text(dialog(), R.id.tv_content));
        click(dialog(), R.id.tv_sure);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void funnyPicturesPage() {
        View p = page(home(), R.id.rb_fourth, 3);
        assertEquals("搞笑趣图", text(p, R.id.tv_title_desc));
        assertEquals(3, count(p, R.id.list_view));
        assertEquals("猫咪：这个箱子归我了", row(p, R.id.list_view, 0, R.id.tv_title));
    }

    @Test // rule: tab 1 shows 笑话趣图2.json, tab 0 brings 笑话趣图.json back
    public void tabsSwitchFiles() {
        View p = page(home(), R.id.rb_fourth, 3);
        TabLayout tabs = find(p, R.id.tab);
        // Tab 1 swaps in a two-row list with a different first title, and tab 0 brings back the
        // three rows.
        tabs.getTabAt(1).select();
        assertEquals(2, count(p, R.id.list_view));
        assertEquals("考前复习的真实状态", row(p, R.id.list_view, 0, R.id.tv_title));
        tabs.getTabAt(0).select();
        assertEquals(3, count(p, R.id.list_view));
    }
}
