/*
 * Wraps activity launches in static helpers. The camera and picker helpers use
 * startActivityForResult; the camera helper also turns the file into a content URI and lets the
 * camera app write to it.
 */
package com.dormevo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Starts activities; the picture results come back to activity.onActivityResult with the given
 * request code.
 */
public final class NavigatorUtils {

    /**
     * Must equal the authority the app's FileProvider declares, and the file must lie under a path
     * it exposes, or getUriForFile throws IllegalArgumentException.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.dormevo.fileprovider";

    private NavigatorUtils() {
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Opens the camera app, which writes the photo to file through the app's FileProvider.
     */
    public static void startCameraIntent(Activity activity, File file, int requestCode) {
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without these grants the camera app cannot open the content URI to write the photo.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startImagePicker(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType sets both at once; setType alone would clear the data URI set above.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
