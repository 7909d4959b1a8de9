/*
 * Static steps shared by the test classes. Screens are started through Robolectric's full setup,
 * views are found by id inside an Activity, a Dialog or a View, and list helpers build row views
 * straight from the adapter. Waiting helpers run the main looper, where network replies are
 * delivered, until a condition holds. Dialog and toast checks read Robolectric's global latest
 * dialog and latest toast, which span every screen started in the test, and images() replaces
 * Glide's URL loader on the app-wide Glide instance.
 */
package com.mirerio.mins.jam8;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.mirerio.mins.jam8.activity.HomeActivity;
import com.mirerio.mins.jam8.utils.RxSPTool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests share: start screens as the host does, act as a user, read what shows. */
class Ui {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity with string extras given as key, value, ... */
    static <A extends Activity> A start(Class<A> type, String... kv) {
        // kv holds key, value pairs, so start(X, "ID", "1") adds the extra ID = "1"; an odd count
        // throws ArrayIndexOutOfBoundsException on kv[k + 1].
        Intent i = new Intent(app(), type);
        for (int k = 0; k < kv.length; k += 2) {
            i.putExtra(kv[k], kv[k + 1]);
        }
        return start(type, i);
    }

    static <A extends Activity> A start(Class<A> type, Intent i) {
        // setup() runs create, start, post-create, resume and visible, so requests sent from
        // onCreate are already on their way when this returns.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Hosts a fragment as the start example does. */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** Shows a page of the main screen through its radio button; returns the page's view. */
    static View page(HomeActivity h, int button, int index) {
        // The assertion fails at once if the button does not move the pager to the expected index.
        h.findViewById(button).performClick();
        assertEquals(index, h.vp.getCurrentItem());
        return ((FragmentPagerAdapter) h.vp.getAdapter()).getItem(index).getView();
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(Object in, int id) {
        // Any in that is neither Activity nor Dialog is cast to View; the unchecked cast to V
        // fails only where the caller uses the result as a wrong type.
        return (V) (in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id));
    }

    static String text(Object in, int id) {
        // toString() drops any span markup, so HTML-rendered text reads back as plain characters.
        return ((TextView) find(in, id)).getText().toString();
    }

    static void click(Object in, int id) {
        find(in, id).performClick();
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    static void type(Object in, int id, String s) {
        ((TextView) find(in, id)).setText(s);
    }

    static int count(Object in, int id) {
        // The adapter's item count, which may exceed the rows visible on screen.
        return ((AdapterView<?>) find(in, id)).getAdapter().getCount();
    }

    /** Text of view id in row i of a list or grid. */
    static String row(Object in, int list, int i, int id) {
        AdapterView<?> l = find(in, list);
        // The row is built fresh with no convertView, so this reads the adapter's data rather than
        // a row on screen.
        return text(l.getAdapter().getView(i, null, l), id);
    }

    static void tap(Object in, int list, int i) {
        AdapterView<?> l = find(in, list);
        // Position and id are both i, as in StartApp.
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
    }

    static Dialog dialog() {
        // Latest dialog shown anywhere in the test, not necessarily by the screen just started;
        // reply() relies on some dialog having been shown.
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity a) {
        // Each call takes the next recorded intent, so a second call returns a later one.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Asserts the next activity a started and its string extras. */
    static void started(Activity a, Class<?> type, String... kv) {
        Intent i = next(a);
        assertNotNull(i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        for (int k = 0; k < kv.length; k += 2) {
            assertEquals(kv[k + 1], i.getStringExtra(kv[k]));
        }
    }

    static void login(boolean in) {
        // Writes the flag under the key isLogin.
        RxSPTool.putBoolean(app(), "isLogin", in);
    }

    static String pref(String key) {
        return RxSPTool.getString(app(), key);
    }

    /** Runs the main looper (where replies arrive) until done holds, at most 10 s. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; the condition is checked before each round and
        // once more for the result.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Waits until the loading dialog of a network screen is closed by the reply. */
    static void reply() throws InterruptedException {
        // The result of await is ignored, so a timeout only shows in the assertions that follow.
        await(() -> !dialog().isShowing());
    }

    /** Records the addresses Glide is asked to fetch, fetching none. */
    static List<String> images() {
        // Filled later, whenever Glide asks the loader for a URL; the caller keeps this list and
        // reads it after the screens load.
        final List<String> urls = new ArrayList<>();
        Glide.get(app()).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory f) {
                // Records the URL and returns no fetcher, so nothing is downloaded.
                return (url, w, h) -> {
                    urls.add(url.toStringUrl());
                    return null;
                };
            }

            @Override
            public void teardown() {
            }
        });
        return urls;
    }
}
