/*
 * Supplies the guide library with the tip view and its placement: layout_guide_box, anchored above
 * the highlighted target, centred horizontally, with no X shift and a Y offset of -10.
 */
package com.jalrolia.gamepower.module.splash;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.jalrolia.gamepower.R;

/**
 * The tip of the first-start guide: drawn above the highlighted tab, centred on it.
 */
public class GuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // No parent is passed, so the guide library attaches the inflated view itself.
        return inflater.inflate(R.layout.layout_guide_box, null);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // -10 is in the library's offset units; the sign sets the direction of the vertical shift.
        return -10;
    }
}
