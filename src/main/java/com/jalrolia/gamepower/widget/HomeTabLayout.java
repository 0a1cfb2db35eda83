/*
 * Builds the home tab bar by inflating layout_home_tab into itself and giving each of the five tab
 * views a click handler. A click first marks that tab selected through setCurrentTab and then
 * passes its index to the OnTabListener, so tab indices 0 to 4 must match the page order the
 * listener uses. Callers update the badges with setPoint and setWelfarePoint, and swap the welfare
 * icon with setWelfare and onWelfareSelected.
 */
package com.jalrolia.gamepower.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ImageLoader;

/**
 * Bottom tab bar of HomeActivity: five tabs (game, home page, mall, welfare, mine) in the order of
 * the home pages, a message badge on the mine tab, and a box dot and task badge on the welfare tab.
 */
public class HomeTabLayout extends LinearLayout {

    public interface OnTabListener {
        void onTabSelected(int pos);
    }

    /**
     * Indexed by tab position: 0 game, 1 page, 2 mall, 3 welfare, 4 mine. setCurrentTab and
     * onWelfareSelected depend on this order.
     */
    private final View[] tabs = new View[5];
    private ImageView ivWelfare;
    /**
     * The icon from the layout, kept so that onWelfareSelected can put it back after setWelfare
     * has replaced it with a loaded image.
     */
    private Drawable welfareIcon;
    private TextView tvMinePoint;
    private TextView tvWelfarePoint;
    private View boxPoint;
    private OnTabListener onTabListener;

    public HomeTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // attachToRoot true makes this layout the parent of the inflated views, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_home_tab, this, true);
        tabs[0] = findViewById(R.id.ll_tab_game);
        tabs[1] = findViewById(R.id.ll_tab_page);
        tabs[2] = findViewById(R.id.ll_tab_mall);
        tabs[3] = findViewById(R.id.ll_tab_welfare);
        tabs[4] = findViewById(R.id.ll_tab_mine);
        ivWelfare = findViewById(R.id.iv_tab_welfare);
        welfareIcon = ivWelfare.getDrawable();
        tvMinePoint = findViewById(R.id.tv_mine_point);
        tvWelfarePoint = findViewById(R.id.tv_welfare_point);
        boxPoint = findViewById(R.id.view_box_point);
        for (int i = 0; i < tabs.length; i++) {
            // The index is copied into a final local because the lambda cannot capture the loop
            // variable, which keeps changing.
            final int pos = i;
            tabs[i].setOnClickListener(v -> {
                setCurrentTab(pos);
                if (onTabListener != null) onTabListener.onTabSelected(pos);
            });
        }
    }

    public void setOnTabListener(OnTabListener listener) {
        this.onTabListener = listener;
    }

    /** Marks the tab at pos as selected and the others as not. */
    public void setCurrentTab(int pos) {
        // A pos outside 0 to 4 leaves every tab unselected.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == pos);
        }
    }

    /** Message badge on the mine tab; 0 or less hides it. */
    public void setPoint(int count) {
        showCount(tvMinePoint, count);
    }

    /** Welfare badges: a dot while a treasure box waits, the task count as a number. */
    public void setWelfarePoint(int treasureBox, int taskNum) {
        // Any positive treasureBox shows the dot; the treasureBox count itself is never displayed.
        boxPoint.setVisibility(treasureBox > 0 ? VISIBLE : GONE);
        showCount(tvWelfarePoint, taskNum);
    }

    public void hideBoxPoint() {
        boxPoint.setVisibility(GONE);
    }

    /** Shows the icon of the server's welfare nav in place of the welfare tab icon. */
    public void setWelfare(String icon) {
        ImageLoader.loadImage(getContext(), icon, ivWelfare);
    }

    /** The welfare page was opened: its own icon returns and the tab shows selected. */
    public void onWelfareSelected() {
        ivWelfare.setImageDrawable(welfareIcon);
        setCurrentTab(3);
    }

    public View getLlGame() {
        return tabs[0];
    }

    public View getIvWelfare() {
        return ivWelfare;
    }

    /**
     * Counts of zero or less hide the badge; for example, 3 shows the text "3".
     */
    private static void showCount(TextView view, int count) {
        if (count > 0) {
            view.setText(String.valueOf(count));
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }
}
