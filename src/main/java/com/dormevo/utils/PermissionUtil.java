/*
 * Checks and requests Android runtime permissions for storage, camera, location and microphone. On
 * API 23 and above a request goes either straight to the system prompt or, when the system says a
 * rationale should be shown, to a dialog that opens the app's settings page; results return to the
 * activity under the codes declared here, through onRequestPermissionsResult or onActivityResult
 * respectively. Below API 23 the request methods do nothing and hasPermissions reports true.
 */
package com.dormevo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dormevo.R;

public final class PermissionUtil {
    /**
     * Request codes 71 to 75 let the activity tell which request a permission or settings result
     * belongs to.
     */
    public static final int REQUEST_STORAGE_PERMISSIONS_CODE = 71;
    public static final int REQUEST_CAMERA_PERMISSIONS_CODE = 72;
    public static final int REQUEST_STORAGE_PERMISSIONS_FROM_CAMERA_CODE = 73;
    public static final int REQUEST_LOCATION_PERMISSIONS_CODE = 74;
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 75;
    private static final String REQUEST_PACKAGE_SETTING = "package";

    private PermissionUtil() {
    }

    /**
     * Returns true as soon as one permission is not granted, and false when all are granted or
     * none are passed, so true means something is still missing.
     */
    public static boolean isPermissionsGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean isRejected = !isPermissionGranted(context, permission);
            if (isRejected) {
                return true;
            }
        }
        return false;

    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Also true on API 23+ before the permission has ever been requested, since the system shows
     * no rationale then; always false below API 23.
     */
    public static boolean isPermissionNotAskAgain(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand; the
     * flags keep that page out of the back stack and the recents list.
     */
    public static void openSettingWhenNotAskPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse(REQUEST_PACKAGE_SETTING + ":" + activity.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean checkLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runtime checks only apply above API 22; earlier permissions are granted at install, so the
     * method returns true there.
     */
    public static boolean hasPermissions(Activity context, String... permissions) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Always asks for WRITE_EXTERNAL_STORAGE; the code only labels which flow the result belongs
     * to.
     */
    private static void requestPermissionWithCode(int permissionCode, Activity activity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                displayRequestPermissionRationale(activity, activity.getString(R.string.permission_storage_explain),
                        permissionCode);
            } else {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionCode);
            }
        }
    }

    /**
     * Shows the settings dialog directly with no system prompt, so the microphone must be granted
     * from the settings page.
     */
    public static void requestMicroPermission(Activity activity) {
        displayRequestPermissionRationale(activity, activity.getString(R.string.permission_micro_settings),
                MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
    }

    /**
     * When the camera is missing only the camera is asked for; storage is requested on a later
     * call once the camera is granted, and nothing happens when both are granted.
     */
    public static void requestAccessCameraPermission(Activity activity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionWithCode(REQUEST_STORAGE_PERMISSIONS_FROM_CAMERA_CODE, activity);
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    displayRequestPermissionRationale(activity, activity.getString(R.string.permission_camera_explain),
                            REQUEST_CAMERA_PERMISSIONS_CODE);

                } else {
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSIONS_CODE);

                }
            }
        }
    }

    public static void requestAccessPhotoPermission(Activity activity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionWithCode(REQUEST_STORAGE_PERMISSIONS_CODE, activity);
            }
        }
    }

    /**
     * Agreeing opens the settings page for result under requestCode; cancelling just closes the
     * dialog and no request is made.
     */
    private static void displayRequestPermissionRationale(final Activity activity, String message,
                                                          final int requestCode) {
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.general_agree, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts(REQUEST_PACKAGE_SETTING, activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivityForResult(intent, requestCode);
                })
                .show();
    }

    /**
     * Routes the request through the fragment so its own callback receives the result; any object
     * that is neither fragment nor activity is ignored.
     */
    public static void requestPermissions(Object from, int requestCode, String... permissions) {
        if (from instanceof Fragment) {
            ((Fragment) from).requestPermissions(permissions, requestCode);
        } else if (from instanceof Activity) {
            ActivityCompat.requestPermissions((AppCompatActivity) from, permissions, requestCode);
        }
    }
}
