/*
 * Prepares and transforms images for the app: shrinking a picked photo into one profile file,
 * blurring bitmaps through RenderScript, and undoing EXIF orientation by rewriting the image file
 * in place. The orientation path runs from rotateToExifWithCameraImage or rotateToExif through
 * rotateBitmap or rotateAndSave into savingRotate, which decodes, transforms and overwrites the
 * file. Camera and gallery launches check permissions through PermissionUtil first and hand off to
 * NavigatorUtils with the request codes declared here, which the caller's result handler must
 * match.
 */
package com.dormevo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import rx.Observable;

public class ImageUtils {

    private ImageUtils() {
    }

    private static final String TAG = ImageUtils.class.getSimpleName();
    /**
     * Request codes that tell the picker result apart from the camera result when the activity
     * gets them back.
     */
    public static final int SELECT_IMAGE_CODE = 101;
    public static final int SELECT_CAMERA_CODE = 102;
    private static final String SUFFIX_JPG = ".jpg";
    public static final String IMAGE_JPG_FORMART = "image/jpeg";

    private static final String BJ_FOLDER = "#BJ Dev";
    private static final String PROFILE_IMAGE_FOLDER = "Profile Image";
    private static final String PROFILE_IMAGE_NAME = "profile.jpg";
    /**
     * Computed once at class load under the shared external storage root; every profile image is
     * written to this one path, so a new one replaces the last.
     */
    private static final String PROFILE_IMAGE_PATH =
            Environment.getExternalStorageDirectory() + "/" + BJ_FOLDER + "/" + PROFILE_IMAGE_FOLDER + "/"
                    + PROFILE_IMAGE_NAME;
    private static final int BITMAP_WIDTH = 512;
    private static final int BITMAP_QUALITY = 50;

    /**
     * The work runs each time the Observable is subscribed, on the subscriber's thread; it emits
     * the written file once and completes, or logs an IOException and passes it to onError.
     */
    public static Observable<File> createImageProfile(File imageFile) {
        return Observable.create(s -> {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            Bitmap resizeBitmap = resize(bitmap, BITMAP_WIDTH, BITMAP_WIDTH);
            File profilePath = new File(PROFILE_IMAGE_PATH);
            // Creates the folder chain on first use, since FileOutputStream fails when the parent
            // directory is missing.
            if (profilePath.getParentFile() != null && !profilePath.getParentFile().exists()) {
                profilePath.getParentFile().mkdirs();
            }
            try {
                if (!profilePath.exists()) {
                    profilePath.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(profilePath);
                resizeBitmap.compress(Bitmap.CompressFormat.PNG, BITMAP_QUALITY, fos);
                fos.flush();
                fos.close();
                s.onNext(profilePath);
                s.onCompleted();
            } catch (IOException e) {
                Log.e(TAG, "createImageProfile: ", e);
                s.onError(e);
            } finally {
                bitmap.recycle();
                resizeBitmap.recycle();
            }
        });
    }

    /**
     * Fits the bitmap by aspect ratio; with a square box ratioMax is 1, so the else branch keeps
     * the width at maxWidth and derives the height. With 512 by 512, a 1024x768 image (ratio
     * 1.333) becomes 512x384 and a 768x1024 image (ratio 0.75) becomes 512x682. A zero or negative
     * bound returns the input unchanged.
     */
    private static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            if (ratioMax > 1) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
            return bitmap;
        } else {
            return bitmap;
        }
    }

    private static void rotateAndSave(String storePath, int degrees) {
        Matrix rotatingMatrix = new Matrix();
        rotatingMatrix.postRotate(degrees);
        savingRotate(storePath, rotatingMatrix);
    }

    /**
     * Returns a new bitmap of the same size and config holding a blurred copy; the input is only
     * read. The U8_4 element matches four-byte pixels such as ARGB_8888.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bmp) {
        Bitmap outputBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bmp, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        theIntrinsic.setRadius(25f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);

        // Releases the RenderScript context made for this call; every blur creates a new one.
        rs.destroy();

        return outputBitmap;
    }

    /**
     * Takes the text after the last dot, or the whole name when there is no dot, lowercases it,
     * answers two extensions directly and asks MimeTypeMap for the rest, which gives null for
     * unknown ones. Example: "Photo.JPG" gives "jpg", then "image/jpeg"; "a.tar.gz" looks up "gz".
     */
    public static String getMimeType(String fileName) {
        String extension;
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot != -1) {
            extension = fileName.substring(lastDot + 1);
        } else {
            extension = fileName;
        }

        extension = extension.toLowerCase(Locale.getDefault());

        if (extension.equals("3ga")) {
            return "audio/3gpp";
        } else if (extension.equals("js")) {
            return "text/javascript";
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    /**
     * Builds the matrix that undoes an EXIF orientation code and rewrites the file through
     * savingRotate. NORMAL and any unlisted value, including 0 for a missing tag, leave the file
     * untouched.
     */
    public static void rotateBitmap(String storePath, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            // A half turn followed by a horizontal mirror equals a vertical flip.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            default:
                return;
        }
        savingRotate(storePath, matrix);
    }

    /**
     * Decodes the whole file, applies the matrix and overwrites the same path as JPEG at quality
     * 100. An IOException or OutOfMemoryError is printed and swallowed, so the caller sees no
     * failure.
     */
    private static void savingRotate(String storePath, Matrix matrix) {
        try {
            Bitmap oldBitmap = BitmapFactory.decodeFile(storePath);
            Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(),
                    oldBitmap.getHeight(), matrix, false);

            // createBitmap may hand back the source itself when nothing changes; recycling only
            // when the pixels differ keeps newBitmap usable for the compress below.
            if (!newBitmap.sameAs(oldBitmap)) {
                oldBitmap.recycle();
            }

            FileOutputStream fos = new FileOutputStream(storePath);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            newBitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Returns the raw EXIF orientation tag after rotating the file to match it; 0 when the path is
     * blank, the tag is absent or reading fails.
     */
    public static int rotateToExifWithCameraImage(final String storePath) {
        ExifInterface exif;
        int orientation = 0;
        try {
            if (StringUtils.isNotBlank(storePath)) {
                exif = new ExifInterface(storePath);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                rotateBitmap(storePath, orientation);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Handles only the three rotation codes, turning the file 90, 180 or 270 degrees clockwise;
     * flip-vertical is treated as a plain half turn and the other mirrored codes are left alone.
     */
    public static void rotateToExif(final String storePath) {
        ExifInterface exif;
        int angle = 0;
        try {
            exif = new ExifInterface(storePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
            if (angle != 0) {
                rotateAndSave(storePath, angle);
                // Hints the runtime to reclaim the full-size bitmaps just decoded and recycled.
                System.gc();
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty, uniquely named file in the app's own external Pictures directory;
     * createTempFile puts a generated number between the timestamp prefix and ".jpg". The prefix
     * must be at least three characters, which a millisecond timestamp meets.
     */
    public static File createExternalImageFile(Context context, String timeStamp) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(timeStamp, SUFFIX_JPG, storageDir);

        return image;
    }

    /**
     * Returns the path the camera will write to, which the caller must keep until the
     * SELECT_CAMERA_CODE result arrives; null when a permission is missing (a request starts
     * instead) or the file could not be created.
     */
    public static String takePicture(Activity activity) {
        String imagePath = null;
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.hasPermissions(activity, Manifest.permission.CAMERA)) {
            //camera
            File imageFile;
            String timeStamp = String.valueOf(System.currentTimeMillis());
            try {
                // Create the File where the photo should go
                imageFile = ImageUtils.createExternalImageFile(activity, timeStamp);

                // Continue only if the File was successfully created
                NavigatorUtils.startCameraIntent(activity, imageFile, ImageUtils.SELECT_CAMERA_CODE);
                imagePath = imageFile.getAbsolutePath();
            } catch (IOException e) {
                Log.e(TAG, "dispatchTakePictureIntent: ", e);
            }
        } else {
            PermissionUtil.requestAccessCameraPermission(activity);
        }
        return imagePath;
    }

    public static void startImagePicker(Activity activity) {
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            NavigatorUtils.startImagePicker(activity, ImageUtils.SELECT_IMAGE_CODE);
        } else {
            PermissionUtil.requestAccessPhotoPermission(activity);
        }
    }

    /**
     * Looks up a drawable of this app by resource name; returns 0 when none exists.
     */
    public static int getImageResourceFromImageLocalName(String imageResourceName, Context context) {
        return context.getResources().getIdentifier(imageResourceName, "drawable", context.getPackageName());
    }


}
