/*
 * Builds a three-button chooser bound to a fragment. Camera and album taps hand off to
 * RxPhotoTool, which launches from that fragment, and every tap, cancel included, closes the
 * dialog.
 */
package com.mirerio.mins.jam8.view;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.mirerio.mins.jam8.R;

/**
 * Asks where a new picture comes from: camera (result 5001) or album (5002), delivered to the
 * fragment's onActivityResult.
 */
public class RxDialogChooseImage extends Dialog implements View.OnClickListener {

    /** Layout variant; TITLE shows the "选择图片" heading. */
    public enum LayoutType {
        TITLE
    }

    private final Fragment mFragment;

    public RxDialogChooseImage(Fragment fragment, LayoutType type) {
        // The fragment must already be attached, because its activity supplies the dialog's
        // context.
        super(fragment.getActivity());
        mFragment = fragment;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_camera) {
            RxPhotoTool.openCameraImage(mFragment);
        } else if (v.getId() == R.id.tv_file) {
            RxPhotoTool.openLocalImage(mFragment);
        }
        // Runs after the chosen launch, so the dialog closes whichever button was pressed;
        // tv_cancel does nothing else.
        dismiss();
    }
}
