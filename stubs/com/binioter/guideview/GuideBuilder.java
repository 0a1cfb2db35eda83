// Stand-in for GuideView (com.binioter.guideview.GuideBuilder): collects the target view, overlay
// style and tip components of a Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    boolean autoDismiss = true;
    int corner;
    int graphStyle = Component.ROUNDRECT;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    /** Opacity of the dark overlay, 0..255. */
    public GuideBuilder setAlpha(int alpha) {
        // Any value is stored as given. The library's GuideBuilder throws for an alpha outside
        // 0..255, and it throws for any setter called after createGuide.
        this.alpha = alpha;
        return this;
    }

    /** A tap anywhere dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Component.CIRCLE or Component.ROUNDRECT. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
