// Stand-in for GuideView (com.binioter.guideview.Guide): a dark layer over the activity with a clear
// (rounded or round) hole around the target view and the components placed next to it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        RectF target = new RectF();
        if (builder.targetView != null) {
            int[] t = new int[2];
            int[] c = new int[2];
            builder.targetView.getLocationInWindow(t);
            content.getLocationInWindow(c);
            target.set(t[0] - c[0], t[1] - c[1], t[0] - c[0] + builder.targetView.getWidth(),
                    t[1] - c[1] + builder.targetView.getHeight());
        }
        mask = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            switch (component.getFitPosition()) {
                case Component.FIT_START:
                    x = target.left;
                    break;
                case Component.FIT_END:
                    x = target.right - w;
                    break;
                default:
                    x = target.centerX() - w / 2f;
                    break;
            }
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_TOP:
                    y = target.top - h;
                    break;
                case Component.ANCHOR_BOTTOM:
                    y = target.bottom;
                    break;
                // ANCHOR_LEFT, ANCHOR_RIGHT and ANCHOR_OVER all land here in this stub, so the tip
                // starts at the target's top with x taken from the fit position. The GuideView
                // library instead places left and right anchors beside the target.
                default:
                    y = target.top;
                    break;
            }
            lp.leftMargin = Math.max(0, (int) x + component.getXOffset());
            lp.topMargin = Math.max(0, (int) y + component.getYOffset());
            mask.addView(view, lp);
        }
        mask.setOnClickListener(v -> {
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (builder.graphStyle == Component.CIRCLE) {
                path.addCircle(target.centerX(), target.centerY(),
                        Math.max(target.width(), target.height()) / 2f, Path.Direction.CCW);
            } else {
                path.addRoundRect(target, builder.corner, builder.corner, Path.Direction.CCW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
