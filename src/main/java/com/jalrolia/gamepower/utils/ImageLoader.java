/*
 * Wraps Glide so every screen loads images the same way. Each public method asks request for a
 * RequestBuilder, applies its own options and then calls into. request returns null when the
 * context cannot host a load, and the method then does nothing. load and loadImage are the same
 * call; the other variants differ only in cropping and placeholders.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrolia.gamepower.R;

/**
 * Image loading through Glide. The model is a URL, a resource URI or a drawable id. Nothing is
 * loaded for a destroyed activity (Glide refuses those).
 */
public class ImageLoader {

    public static void load(Context context, Object model, ImageView imageView) {
        // A null request loads nothing, so the view keeps whatever it showed before.
        RequestBuilder<?> request = request(context, model);
        if (request != null) {
            request.into(imageView);
        }
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    /** A small preview: the view's size is the target, the image is centre-cropped. */
    public static void loadThumbnail(Context context, Object model, ImageView imageView) {
        RequestBuilder<?> request = request(context, model);
        if (request != null) {
            // centerCropTransform scales the image to fill the view and cuts off the overflow, so
            // the preview has no empty bands.
            request.apply(RequestOptions.centerCropTransform()).into(imageView);
        }
    }

    /** Shows the placeholder while loading and when the image fails. */
    public static void loadWithPlaceholder(Context context, Object model, ImageView imageView, int placeholder) {
        RequestBuilder<?> request = request(context, model);
        if (request != null) {
            // The same drawable is used while loading and after a failure, so a failed image looks
            // the same as one still loading.
            request.apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
        }
    }

    /** A game cover: centre-cropped, with the cover placeholder. */
    public static void loadCover(Context context, Object model, ImageView imageView) {
        RequestBuilder<?> request = request(context, model);
        if (request != null) {
            request.apply(new RequestOptions().centerCrop()
                    .placeholder(R.drawable.utils_img_placeholder)
                    .error(R.drawable.utils_img_placeholder)).into(imageView);
        }
    }

    /** A small icon, fitted inside the view. */
    public static void loadIcon(Context context, Object model, ImageView imageView) {
        RequestBuilder<?> request = request(context, model);
        if (request != null) {
            // fitCenterTransform keeps the whole icon visible, possibly leaving empty space around
            // it.
            request.apply(RequestOptions.fitCenterTransform()).into(imageView);
        }
    }

    private static RequestBuilder<?> request(Context context, Object model) {
        // With no context there is nothing to tie the load to, so no request is built.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with throws IllegalArgumentException for a destroyed activity. Checking
            // isFinishing as well skips loads for screens that are already closing.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        // Glide.with ties the load to the activity's lifecycle when given an activity, and to the
        // application otherwise.
        return Glide.with(context).load(model);
    }
}
