/*
 * Shows a centred popup that steps a user through checking account privacy and adding to a Steam
 * wishlist, with a spinning icon, a progress bar and a confirm button. Callers drive it through
 * setState and setProgress once it is shown, and onCreate starts it in the check step. On confirm
 * it can ask the Flutter side to grant an award for the stored member id, then closes both the
 * popup and its host activity.
 */
package com.jalrolia.steampro.addwish;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.steampro.R;
import com.jalrolia.steampro.ScreenUtil;
import com.jalrolia.steampro.plugins.FlutterPluginAddWish;

public class AddWishDialog extends CenterPopupView {
    private Animation mAnimation;

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_CHECK = 2;

    private ImageView ivState;
    private TextView tvState;
    private TextView tvCheck;
    private ProgressBar mProgressBar;
    private RelativeLayout rlConfirm;
    private TextView tvConfirm;
    /**
     * Set only by the constructor; decides both the confirm label and whether confirm reports
     * "receive_award".
     */
    private boolean isWelfare;
    /**
     * Sent with "receive_award" on confirm, so setMemberId must be called before the user
     * confirms, or null is sent.
     */
    private String memberId;

    //isWelfare为true时，确认按钮用于领取福利
    public AddWishDialog(Context context, boolean isWelfare) {
        super(context);
        this.isWelfare = isWelfare;
    }

    //取消
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivState = findViewById(R.id.iv_state);
        tvState = findViewById(R.id.tv_state);
        tvCheck = findViewById(R.id.tv_check);
        mProgressBar = findViewById(R.id.progress);
        rlConfirm = findViewById(R.id.rl_confirm);
        tvConfirm = findViewById(R.id.tv_confirm);

        if (isWelfare) {
            tvConfirm.setText("领取福利");
        }

        // The animation must be loaded before setState below, because the check step starts it on
        // ivState.
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotaterepeat);
        mAnimation.setInterpolator(new LinearInterpolator());

        setState(AddWishDialog.STATE_CHECK);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWelfare) {
                    FlutterPluginAddWish.invokeMethod("receive_award", memberId);
                }
                // The cast requires the popup's context to be an Activity; finishing it closes the
                // whole screen, not just the popup.
                dismiss();
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setMemberId(String id){
        this.memberId = id;
    }

    /**
     * Has no null guard, so calling it before onCreate has bound mProgressBar throws.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }


    //验证中：设置动画，进度30；加载中：设置动画，进度70
    //完  成：停止动画，显示对号，进度显示100，按钮显示出来。
    public void setState(int state) {
        // Views are bound in onCreate, so calls made before the popup is created are silently
        // ignored.
        if (ivState == null) return;
        switch (state) {
            case STATE_LOADING:
            // Loading and check share the spinner and hidden button and differ only in text and
            // progress, 30 for check and 70 for loading.
            case STATE_CHECK:
                ivState.startAnimation(mAnimation);
                ivState.setImageResource(R.drawable.loading);
                tvState.setText("等待");
                if (state == STATE_CHECK) {
                    mProgressBar.setProgress(30);
                    tvCheck.setText("正在验证账户隐私状态…");
                } else {
                    mProgressBar.setProgress(70);
                    tvCheck.setText("添加steam愿望单…");
                }
                rlConfirm.setVisibility(View.GONE);
                break;
            // Only this state reveals the confirm button, so the user cannot close the popup this
            // way while work is running.
            case STATE_COMPLETE:
                rlConfirm.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(100);
                ivState.clearAnimation();
                tvState.setText("完成");
                ivState.setImageResource(R.drawable.success);
                tvCheck.setText("添加steam愿望单");
                break;
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at four fifths of the window width, so a 1080 pixel wide window gives
        // 864.
        return ScreenUtil.getWindowWidth(getContext()) * 4 / 5;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_wish;
    }
}
