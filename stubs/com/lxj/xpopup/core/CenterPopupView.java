// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): the layout of getImplLayoutId() shown in
// the middle of the dimmed layer, no wider than getMaxWidth().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        // Touches on the content don't reach the outside-dismiss listener.
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        int maxWidth = getMaxWidth();
        if (maxWidth > 0) {
            // The width is set to exactly maxWidth, even for narrower content, whereas XPopup uses
            // it only as an upper limit.
            centerPopupContainer.getLayoutParams().width = maxWidth;
        }
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        }
    }

    public FrameLayout getPopupContentView() {
        return centerPopupContainer;
    }
}
