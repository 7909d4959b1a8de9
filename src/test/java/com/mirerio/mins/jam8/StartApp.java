/*
 * Acts as a runner rather than a check: it builds one screen from system properties, follows the
 * requested taps, lets network replies arrive, then prints the visible texts and renders the
 * window with native graphics into a PNG. A fragment is created reflectively from the fragment
 * package and attached to a bare FragmentActivity; an activity is started from an Intent carrying
 * every e.-prefixed property as a string extra. Each tap clicks a row of the first list on the
 * current screen and replaces the current activity with the one that row started, so later steps
 * act on the last screen reached.
 */
package com.mirerio.mins.jam8;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part: starts the launcher activity, or -Dstart=NAME (an activity with string
 * extras -De.KEY=VALUE, as am start -e would, or a fragment such as Fragment1-4 in a plain
 * FragmentActivity), taps row N of the first list for each N of -Dtap=N,... and goes on in the
 * activity each tap starts, then prints the texts on screen and the last toast and writes a
 * screenshot to -Dshot (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start");
        Activity activity;
        // The test is a substring one, so any name containing Fragment is looked up in the
        // fragment package, never the activity package.
        if (name != null && name.contains("Fragment")) {
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            // newInstance needs a public no-argument constructor on the fragment.
            Fragment fragment = (Fragment) Class.forName("com.mirerio.mins.jam8.fragment." + name).newInstance();
            // commitNow attaches the fragment synchronously, so its views exist before the taps
            // and printing below.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            activity = host;
        } else {
            // Without -Dstart the launcher intent of the app's own package is used.
            Intent intent = name == null
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent(context, Class.forName("com.mirerio.mins.jam8.activity." + name));
            // For example -De.ID=1001 becomes the string extra ID with value 1001; values are
            // always strings.
            for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
                if (e.getKey().toString().startsWith("e.")) {
                    intent.putExtra(e.getKey().toString().substring(2), e.getValue().toString());
                }
            }
            // Read back from the intent so the launcher path also knows which class to build.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
        }
        // Splitting an empty string yields one empty element, which the isEmpty check skips;
        // -Dtap=1,0 taps row 1 on the first screen, then row 0 on the screen that opens.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                // Searched again on each screen, since the current activity changes after every
                // tap.
                AdapterView<?> list = firstList(activity.getWindow().getDecorView());
                int n = Integer.parseInt(tap);
                // A fresh row view is built from the adapter and passed as the clicked view;
                // position and id are both n, so listeners reading the id get the position.
                list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
                // Robolectric records startActivity instead of launching, so the next screen is
                // built here from the recorded intent.
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        // Lets replies from the network (OkGo posts them to the main thread) arrive.
        for (int i = 0; i < 30; i++) {
            // 30 rounds of idle plus 100 ms of sleep give worker threads about 3 s to post their
            // results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The bitmap takes the decor view's laid-out size from setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent folder must already exist, as FileOutputStream creates none.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first in child order; an AdapterView is returned itself without looking inside it, and
     * null means the tree holds none.
     */
    private static AdapterView<?> firstList(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        // The loop condition ends at once for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * A view that is not VISIBLE hides its whole subtree from the output, and empty texts are
     * skipped; Buttons and EditTexts print too, being TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
