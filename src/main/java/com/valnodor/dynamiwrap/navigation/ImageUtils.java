/*
 * Bitmap and image-URI helpers for a profile picture: they render drawable resources into bitmaps,
 * scale bitmaps to a maximum side, choose between the camera output URI and a picked image URI,
 * and load an image into an ImageView as a circle. A camera capture and getProfileImageUri use the
 * same profile.png file in the app's external files directory. The static instance is created in a
 * static block at class load and is used only to call static methods.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class ImageUtils {
    public static final ImageUtils instance;

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. Below API 21 the
     * drawable is first wrapped with DrawableCompat and mutated, and a resource that yields no
     * drawable throws NullPointerException.
     */
    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < 21) {
            if (drawable == null) {
                throw new NullPointerException();
            }
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        if (drawable == null) {
            throw new NullPointerException();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Keeps the aspect ratio and makes the longer side maxSize: a 1200 x 600 image with maxSize
     * 300 has ratio 2.0 and becomes 300 x 150, and a 600 x 1200 one becomes 150 x 300. A square
     * image takes the else branch and becomes maxSize on both sides, and images smaller than
     * maxSize are scaled up.
     */
    public static Bitmap scaleBitmap(Bitmap image, int maxSize) {
        float ratio = (float) image.getWidth() / (float) image.getHeight();
        int width;
        int height;
        if (ratio > 1) {
            width = maxSize;
            height = (int) (maxSize / ratio);
        } else {
            height = maxSize;
            width = (int) (maxSize * ratio);
        }

        Bitmap bitmap = Bitmap.createScaledBitmap(image, width, height, true);
        return bitmap;
    }

    /**
     * Returns null when external storage is unavailable, because getExternalFilesDir then gives
     * null.
     */
    public static Uri getProfileImageUri(Activity activity) {
        File filesPath = activity.getExternalFilesDir("");
        return filesPath != null ? Uri.fromFile(new File(filesPath.getPath(), "profile.png")) : null;
    }

    /**
     * A capture gets the fixed profile file URI and a pick gets the intent's data URI; an intent
     * with no action counts as a pick.
     */
    public static Uri getCaptureOrPickedUri(Activity context, Intent actionPickIntent) {
        // A missing intent is treated as a camera capture.
        boolean isCapture;
        if (actionPickIntent != null) {
            String action = actionPickIntent.getAction();
            if (action == null) {
                isCapture = false;
            } else {
                isCapture = action.equals("android.media.action.IMAGE_CAPTURE");
            }
        } else {
            isCapture = true;
        }

        Uri uri;
        if (isCapture) {
            uri = ImageUtils.instance.getProfileImageUri(context);
        } else {
            uri = actionPickIntent.getData();
        }

        return uri;
    }

    /**
     * Reads the full bitmap through the content resolver, scales its longer side to 300 pixels and
     * has Glide draw it circle-cropped into the view. Any failure, including an unreadable URI or
     * a null bitmap, is printed and leaves the view unchanged.
     */
    public static void loadProfileImage(Activity context, Uri uri, ImageView imageView) {
        try {
            Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            ImageUtils imageUtils = ImageUtils.instance;
            if (imageBitmap != null) {
                Bitmap bitmap = imageUtils.scaleBitmap(imageBitmap, 300);
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bitmap);

                requestBuilder.apply(RequestOptions.circleCropTransform());
                requestBuilder.into(imageView);
            } else {
                throw new NullPointerException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Bitmap drawableToBitmap(Activity activity, int drawableId) {
        return getBitmapFromDrawable(activity, drawableId);
    }

    static {
        ImageUtils imageUtils = new ImageUtils();
        instance = imageUtils;
    }

    private ImageUtils() {
    }
}
