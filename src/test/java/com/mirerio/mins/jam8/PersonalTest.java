/*
 * Robolectric tests of the personal page, index 4 of HomeActivity, built fresh in a chosen login
 * state. Logged in, its rows and texts open profile screens; logged out, they all lead to
 * LoginActivity. Logout goes through a confirm dialog. The head picture runs the album or camera
 * result through a UCrop crop into headPath, checked down to the drawn pixels.
 */
package com.mirerio.mins.jam8;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mirerio.mins.jam8.activity.AboutActivity;
import com.mirerio.mins.jam8.activity.EditTextActivity;
import com.mirerio.mins.jam8.activity.EmptyActivity;
import com.mirerio.mins.jam8.activity.HomeActivity;
import com.mirerio.mins.jam8.activity.LoginActivity;
import com.mirerio.mins.jam8.activity.SettingActivity;
import com.mirerio.mins.jam8.utils.RxSPTool;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static com.mirerio.mins.jam8.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The personal page: login gating, logout, avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    /**
     * The controller is kept so a test can pause and resume the same activity, which makes the
     * page reread the stored profile.
     */
    private ActivityController<HomeActivity> mHome;
    private HomeActivity mH;

    /** The personal page of a fresh main screen in the given login state. */
    private View personal(boolean in) {
        // The login state is written before the activity is built, so the page reads it when first
        // shown.
        login(in);
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        mH = mHome.get();
        return page(mH, R.id.rb_personal, 4);
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Stored before the page is built, so the page shows 阿明. tips is absent, so the default
        // 我的签名 shows.
        RxSPTool.putString(app(), "name", "阿明");
        View p = personal(true);
        assertEquals("阿明", text(p, R.id.tv_name));
        assertEquals("我的签名", text(p, R.id.tv_tips));
        // Rows 1 to 3 open EmptyActivity with type 1 to 3, and the name and signature open
        // EditTextActivity with type 1 or 2.
        int[] rows = {R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3};
        for (int i = 0; i < 3; i++) {
            click(p, rows[i]);
            started(mH, EmptyActivity.class, "type", "" + (i + 1));
        }
        click(p, R.id.ll_home_4);
        started(mH, AboutActivity.class);
        click(p, R.id.ll_home_5);
        started(mH, SettingActivity.class);
        click(p, R.id.tv_name);
        started(mH, EditTextActivity.class, "type", "1");
        click(p, R.id.tv_tips);
        started(mH, EditTextActivity.class, "type", "2");
    }

    @Test // rule: logged out, each profile action opens LoginActivity instead
    public void loggedOutActionsAskForLogin() {
        View p = personal(false);
        assertEquals("我的昵称", text(p, R.id.tv_name));
        for (int id : new int[]{R.id.iv_head, R.id.ll_home_1, R.id.ll_home_2, R.id.ll_home_3,
                R.id.tv_name, R.id.tv_tips, R.id.tv_login}) {
            click(p, id);
            started(mH, LoginActivity.class);
        }
        // When logged out, tv_login goes straight to LoginActivity without the logout confirm.
        assertNull(dialog());
    }

    @Test // rule: logout asks first and clears only isLogin; name, signature, head stay
    public void logoutKeepsProfile() {
        RxSPTool.putString(app(), "name", "阿明");
        RxSPTool.putString(app(), "tips", "天天开心");
        RxSPTool.putString(app(), "headPath", "/h.jpg");
        View p = personal(true);
        assertEquals("天天开心", text(p, R.id.tv_tips));
        click(p, R.id.tv_login);
        assertEquals("确定退出登录？", text(dialog(), R.id.tv_content));
        // Cancel leaves isLogin true; only 确定 clears it and moves on to LoginActivity.
        click(dialog(), R.id.tv_cancel);
        assertTrue(RxSPTool.getBoolean(app(), "isLogin"));
        click(p, R.id.tv_login);
        click(dialog(), R.id.tv_sure);
        assertFalse(RxSPTool.getBoolean(app(), "isLogin"));
        started(mH, LoginActivity.class);
        // Pausing and resuming the same activity refreshes the page. Logged out, it shows 立即登录 and
        // the default nickname even though name is still stored.
        mHome.pause().resume();
        assertEquals("立即登录", text(p, R.id.tv_login));
        assertEquals("我的昵称", text(p, R.id.tv_name));
        Activity l = start(LoginActivity.class);
        type(l, R.id.et_phone, "13800000000");
        type(l, R.id.et_password, "pw");
        // Logging in again does not replace the stored name with the phone number, as a first
        // login with no name does in ScreensTest. So 阿明 and 天天开心 come back, and headPath is
        // untouched.
        click(l, R.id.tv_login);
        mHome.pause().resume();
        assertEquals("阿明", text(p, R.id.tv_name));
        assertEquals("天天开心", text(p, R.id.tv_tips));
        assertEquals("/h.jpg", pref("headPath"));
    }

    /**
     * NATIVE graphics gives real Bitmap encoding and drawing, which the PNG written below and the
     * pixel checks in shows depend on.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test // the request codes: camera 5001 / album 5002 -> UCrop -> REQUEST_CROP -> headPath
    public void avatarChainStoresCroppedHead() throws Exception {
        // CAMERA is granted up front, so tapping the head reaches the chooser without a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        View p = personal(true);
        ShadowActivity s = shadowOf(mH);
        click(p, R.id.iv_head);
        click(dialog(), R.id.tv_file);
        IntentForResult pick = s.getNextStartedActivityForResult();
        // A fragment's startActivityForResult reaches the activity with the fragment's index in
        // the upper 16 bits, so only the low 16 bits hold 5002.
        assertEquals(5002, pick.requestCode & 0xffff);
        File src = new File(mH.getCacheDir(), "pick.jpg");
        // Three bytes are enough, because only this file's URI is passed on to the crop screen.
        Files.write(src.toPath(), new byte[]{1, 2, 3});
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        IntentForResult crop = s.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(src), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        File out = new File(mH.getCacheDir(), "cropped.png");
        // The crop output must be a real image for Glide to decode, so an 8x8 red PNG is written.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream o = new FileOutputStream(out)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        s.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(out)));
        assertEquals(out.getPath(), pref("headPath"));
        View head = find(p, R.id.iv_head);
        // await is needed because Glide loads the picture and fades it in asynchronously.
        assertTrue(await(() -> shows(head, Color.RED)));
        Glide.clear(head); // a later visit loads the stored head from its file
        // With the view cleared and the memory cache emptied, red can only reappear from the file
        // named in headPath.
        Glide.get(app()).clearMemory();
        mHome.pause().resume();
        assertTrue(await(() -> shows(head, Color.RED)));

        click(p, R.id.iv_head);
        click(dialog(), R.id.tv_camera);
        IntentForResult camera = s.getNextStartedActivityForResult();
        assertEquals(5001, camera.requestCode & 0xffff);
        // The camera result carries no data intent, since the photo was written to EXTRA_OUTPUT.
        // The crop must then start from that same URI.
        s.receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                s.getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    /** Whether the middle of what v draws has colour c, at any alpha (Glide fades pictures in). */
    private static boolean shows(View v, int c) {
        // v must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // XOR leaves zero bits where the colours agree, and the mask drops alpha. A half-faded red
        // 0x80FF0000 against Color.RED 0xFFFF0000 gives 0x7F000000, which masks to 0 and so
        // matches.
        return ((b.getPixel(v.getWidth() / 2, v.getHeight() / 2) ^ c) & 0xffffff) == 0;
    }

    @Test // rule: CAMERA refused -> the tips dialog, which leads to the app's settings
    public void deniedCameraShowsTips() {
        // CAMERA is denied up front, so tapping the head makes the page request it.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        View p = personal(true);
        click(p, R.id.iv_head);
        ShadowActivity.PermissionsRequest r = shadowOf(mH).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, r.requestedPermissions);
        // Earlier started activities are cleared, so the next activity recorded is the settings
        // screen.
        shadowOf(mH).clearNextStartedActivities();
        // The test delivers the refusal itself, with the request code the page used, as the system
        // would after the prompt.
        mH.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog d = dialog();
        // showTipsDialog built this message from the permission name 相机 and the reason 无法上传照片.
        assertEquals("缺少相机权限，无法上传照片。请在设置中打开该权限。", text(d, android.R.id.message));
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons deliver their click through a posted message, so the main looper
        // must run before onClick starts the settings screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(mH).getAction());
    }
}
