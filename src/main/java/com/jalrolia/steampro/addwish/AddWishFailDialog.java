/*
 * Shows a centred failure popup whose text and button depend on one of three failure types fixed
 * at construction. Dismissing it finishes the host activity, unless the failure is that the
 * account has already joined. In that case confirm hands control to the caller's switchAccount
 * callback instead of closing.
 */
package com.jalrolia.steampro.addwish;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.steampro.R;
import com.jalrolia.steampro.ScreenUtil;

public class AddWishFailDialog extends CenterPopupView {
    public static final int TYPE_ADD_FAIL = 0;
    public static final int TYPE_CHECK_FAIL = 1;
    public static final int TYPE_JOIN = 2;//当前账号参与过
    /**
     * Holds one of the TYPE constants and picks the text, the confirm action and whether
     * dismissing finishes the activity.
     */
    private int mState;
    private OnClickConfirmListener mOnClickConfirmListener;

    public AddWishFailDialog(Context context, int state, OnClickConfirmListener onClickConfirmListener) {
        super(context);
        this.mState = state;
        this.mOnClickConfirmListener = onClickConfirmListener;
    }

    //取消
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // For an already-joined account the screen stays open so the user can switch accounts.
        if (mState == TYPE_JOIN) return;
        ((Activity) getContext()).finish();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        tvConfirm.setText("确定");
        // TYPE_ADD_FAIL sets no description, so the layout's own text stays.
        if (mState == TYPE_CHECK_FAIL) {
            tvDesc.setText("请前往steam账户中，设置【我的个人资料】-【游戏详情的私密状态】为公开后，再次尝试。");
        } else if (mState == TYPE_JOIN) {
            tvDesc.setText("当前steam账户已参与过该活动");
            tvConfirm.setText("切换账户登录");
        }

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, an already-joined popup just dismisses, and per onDismiss that
                // leaves the activity open.
                if (mOnClickConfirmListener != null && mState == TYPE_JOIN){
                    mOnClickConfirmListener.switchAccount();
                }else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Same sizing as the progress popup, so a 1080 pixel wide window gives 864.
        return ScreenUtil.getWindowWidth(getContext()) * 4 / 5;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_wish_fail;
    }

    public interface OnClickConfirmListener {
        void switchAccount();
    }
}
