/*
 * Builds a full-screen image preview entirely in code: a dialog whose root FrameLayout holds a
 * ViewPager of ImageViews and a counter text at the bottom. The adapter creates an ImageView for
 * each page on demand, loads it through ImageLoader and removes it when the pager discards the
 * page. A page listener keeps the counter in step with the current page. showImages and
 * showPreview are aliases of preview.
 */
package com.jalrolia.gamepower.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image preview: a black dialog with the images in a pager, opened at the given
 * position, with an "n/total" counter. Tapping an image closes it.
 */
public class ImagePreviewUtils {

    /** Opens the preview and returns its dialog; null for no images. */
    public static Dialog preview(Context context, List<String> urls, int position) {
        if (context == null || urls == null || urls.isEmpty()) {
            return null;
        }
        // The URLs are copied so later changes to the caller's list cannot change the page count
        // under the adapter, which ViewPager does not accept without a notify.
        final List<String> images = new ArrayList<>(urls);
        // A full-screen black theme with no title bar, so the preview also covers the status bar.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams counterLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Places the counter 24dp above the bottom edge, converted with the system density.
        counterLp.bottomMargin = DensityUtils.dp2px(24);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object for each page is its ImageView, returned by instantiateItem, so
                // an identity comparison matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any image dismisses the whole preview.
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The container's context is the one given to preview, so ImageLoader skips the
                // load if that activity is finishing.
                ImageLoader.load(container.getContext(), images.get(index), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removes the views of pages the pager no longer keeps, by default those more than
                // one page away from the current one.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Page indexes start at 0 and the counter starts at 1: index 2 of 5 shows "3/5".
                counter.setText((index + 1) + "/" + images.size());
            }
        });
        // The position is clamped to a valid index: -1 opens the first image, and 10 with 4 images
        // opens the last one (index 3).
        int start = Math.max(0, Math.min(position, images.size() - 1));
        // The listener reports only changes, so opening at index 0 fires nothing; the next line
        // sets the counter by hand for that reason.
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + images.size());
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(counter, counterLp);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    public static Dialog showImages(Context context, List<String> urls, int position) {
        return preview(context, urls, position);
    }

    public static Dialog showPreview(Context context, List<String> urls, int position) {
        return preview(context, urls, position);
    }
}
