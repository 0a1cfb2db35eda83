/*
 * Shows the URLs passed in the images extra as full-width images stacked in a LinearLayout, in
 * list order, with a title that counts them. Glide loads each image into a view created here. The
 * return button closes the page.
 */
package com.jalrolia.gamepower.module.pictures;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

import java.util.ArrayList;

/**
 * 图片浏览（最小形式）：按顺序显示 images 中的图片。
 */
public class PicturesActivity extends BaseActivity<IPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing extra is treated as an empty list, so the title reads 0张图片 and no views are
        // added.
        if (images == null) images = new ArrayList<>();
        ((TextView) findViewById(R.id.tv_page_title)).setText(images.size() + "张图片");
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        LinearLayout llImages = findViewById(R.id.ll_images);
        for (String url : images) {
            ImageView imageView = new ImageView(this);
            // With a width matching the parent, a wrap_content height and adjustViewBounds, each
            // image is scaled to full width at its own aspect ratio.
            imageView.setAdjustViewBounds(true);
            llImages.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Glide is tied to this activity, so loads are dropped with the page. Images fill in
            // as they arrive, but their order in the layout is fixed by the loop.
            Glide.with(this).load(url).into(imageView);
        }
    }
}
