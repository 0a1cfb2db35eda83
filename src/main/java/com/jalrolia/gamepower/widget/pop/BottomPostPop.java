/*
 * Gives BasePop its layout, the content view, the view whose tap dismisses the sheet, and an
 * animation style of 1, then wires the cancel text to dismiss in setupViews. setCircleBean fills
 * in the title, and reset clears any animation on the content view.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.CircleBean;

/**
 * The post sheet sliding up from the bottom: names the circle a post goes to (when the screen set
 * one) and closes on cancel or a tap outside.
 */
public class BottomPostPop extends BasePop {

    public BottomPostPop(@NonNull Context context) {
        super(context);
    }

    public BottomPostPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomPostPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_bottom_post;
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.ll_post);
    }

    @Override
    protected View getDismissView() {
        return findViewById(R.id.fl_post_dismiss);
    }

    @Override
    protected int getAnimStyle() {
        return 1;
    }

    @Override
    protected void setupViews() {
        findViewById(R.id.tv_post_cancel).setOnClickListener(v -> dismiss());
    }

    /** The circle a post from this sheet goes to; its name heads the sheet. */
    public void setCircleBean(CircleBean circle) {
        TextView title = findViewById(R.id.tv_post_circle);
        // Without a circle, the title is just the post-article string; with a circle named Chess,
        // it is that string, a middle dot and Chess.
        title.setText(circle == null ? getContext().getString(R.string.home_post_article)
                : getContext().getString(R.string.home_post_article) + " · " + circle.getName());
    }

    /** Stops a running slide so the sheet opens or closes from its resting place. */
    public void reset() {
        // Goes through getContentView, so ll_post is looked up again on each call.
        getContentView().clearAnimation();
    }
}
