/*
 * Robolectric tests for the four fragments placed in a host activity, and for the photo screens.
 * Greeting taps depend on the stored login state, and the post grid passes its images through a
 * parcelled Intent to a detail screen. The photo screens are judged by the image addresses that
 * appear in urls.
 */
package com.mirerio.mins.jam8;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.mirerio.mins.jam8.activity.ImageActivity;
import com.mirerio.mins.jam8.activity.ImageActivity2;
import com.mirerio.mins.jam8.activity.LoginActivity;
import com.mirerio.mins.jam8.activity.TuChongDetailActivity;
import com.mirerio.mins.jam8.fragment.Fragment1;
import com.mirerio.mins.jam8.fragment.Fragment2;
import com.mirerio.mins.jam8.fragment.Fragment3;
import com.mirerio.mins.jam8.fragment.Fragment4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.mirerio.mins.jam8.Ui.*;
import static org.junit.Assert.*;

/** Fragment1-4 hosted as the start example hosts them, and the photo screens. */
@RunWith(RobolectricTestRunner.class)
public class FacePagesTest {

    @Test
    public void photoScreensLoadTheirPicture() throws Exception {
        List<String> urls = images();
        start(ImageActivity.class, "user_id", "1001", "image_id", "50001");
        // ImageActivity builds the address from its extras: user_id 1001 and image_id 50001 give
        // .../1001/f/50001.jpg. ImageActivity2 below uses its url extra unchanged.
        assertTrue(await(() -> urls.contains("https://photo.tuchong.com/1001/f/50001.jpg")));
        start(ImageActivity2.class, "url", "http://img.example/big.jpg");
        assertTrue(await(() -> urls.contains("http://img.example/big.jpg")));
    }

    @Test
    public void loggedInTapGreets() {
        login(true);
        FragmentActivity h = host(new Fragment1());
        // When logged in, tapping row 1 opens the greeting dialog with that row's name. Its tv_2
        // button then shows the success toast and closes the dialog.
        assertEquals(3, count(h, R.id.list_view));
        tap(h, R.id.list_view, 1);
        assertEquals("小鹿乱撞", text(dialog(), R.id.tv_content));
        click(dialog(), R.id.tv_2);
        assertEquals("招呼发送成功", toast());
        assertFalse(dialog().isShowing());
        h = host(new Fragment2());
        // Fragment2 holds four lists of two rows each; the array second lists the row-1 name
        // expected in each list.
        int[] lists = {R.id.list_view, R.id.list_view2, R.id.list_view3, R.id.list_view4};
        String[] second = {"小鹿乱撞", "橙子汽水", "星河", "木子"};
        for (int i = 0; i < 4; i++) {
            assertEquals(2, count(h, lists[i]));
            tap(h, lists[i], 1);
            assertEquals(second[i], text(dialog(), R.id.tv_content));
        }
    }

    @Test // rule: logged out, a tap opens LoginActivity and no greeting
    public void loggedOutTapAsksForLogin() {
        // There is no login call here: a fresh test has no isLogin entry, which RxSPTool reads as
        // false.
        FragmentActivity h = host(new Fragment1());
        tap(h, R.id.list_view, 0);
        started(h, LoginActivity.class);
        h = host(new Fragment2());
        tap(h, R.id.list_view3, 0);
        started(h, LoginActivity.class);
        // Neither tap may leave a greeting dialog open.
        assertNull(dialog());
    }

    @Test
    public void postGridOpensImagesThenPhoto() {
        FragmentActivity h = host(new Fragment3());
        assertEquals(3, count(h, R.id.list_view));
        // Row 1 of the post grid is titled 老街的猫 and opens TuChongDetailActivity.
        assertEquals("老街的猫", row(h, R.id.list_view, 1, R.id.tv_title));
        tap(h, R.id.list_view, 1);
        Intent i = next(h);
        assertEquals(TuChongDetailActivity.class.getName(), i.getComponent().getClassName());
        // The images travel in the Intent: send it through a Parcel as the system would.
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        // Rewinding to position 0 lets createFromParcel read back what writeToParcel wrote. Extras
        // that cannot be parcelled would fail at this step.
        p.setDataPosition(0);
        Activity d = start(TuChongDetailActivity.class, Intent.CREATOR.createFromParcel(p));
        // The detail screen lists the post's three images; image 2 opens ImageActivity for user
        // 1002 and image 50013.
        assertEquals(3, count(d, R.id.list_view));
        tap(d, R.id.list_view, 2);
        started(d, ImageActivity.class, "user_id", "1002", "image_id", "50013");
    }

    @Test
    public void staticPageShowsItsText() {
        Fragment4 f = new Fragment4();
        host(f);
        // Fragment4's root view is itself the TextView.
        assertEquals("更多精彩，敬请期待", ((TextView) f.getView()).getText().toString());
    }
}
