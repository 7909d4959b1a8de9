/*
 * Launches the camera or the picture picker from a fragment, so the results reach that fragment
 * under 5001 or 5002. The camera's target URI is kept in a static field, because the camera writes
 * the photo there instead of returning it. getImageAbsolutePath turns a file: URI back into a
 * path.
 */
package com.mirerio.mins.jam8.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera (request 5001) or the album (5002) for a fragment and resolves image paths.
 */
public class RxPhotoTool {

    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /** Where the last camera shot is written. */
    public static Uri imageUriFromCamera;
    /** Output of a crop started with request 5003; nothing in the app sets it yet. */
    public static Uri cropImageUri;

    /**
     * Opens the camera with a new file in the cache dir, shared through the app's FileProvider.
     */
    public static void openCameraImage(Fragment fragment) {
        Context context = fragment.getActivity();
        // A timestamp in the name gives each shot its own file in the cache dir.
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // cache dir; otherwise getUriForFile throws IllegalArgumentException.
        imageUriFromCamera = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // These grants let the camera app write the photo into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    /**
     * Opens the picture picker; the picked URI comes back in the result intent.
     */
    public static void openLocalImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    /**
     * Returns the file path behind a file: URI (the crop's output), else null.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // A null uri returns null first, and any other scheme, content: included, also gives null.
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return null;
        }
        return uri.getPath();
    }
}
