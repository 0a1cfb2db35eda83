/*
 * Shows a pop-up list of SteamFeatures items in two columns. setupViews gives the list its grid
 * layout, and each setData call attaches a new FeatureInfoAdapter holding the given items. The
 * dismiss and content views handed to BasePop are fl_pop_menu_dismiss and msv_pop_menu from
 * pop_steamfeature.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.SteamFeatures;
import com.jalrolia.gamepower.module.gameproduct.adapters.FeatureInfoAdapter;

import java.util.List;

public class SteamFeaturesPop extends BasePop {

    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;

    @BindView(R.id.msv_pop_menu)
    RelativeLayout msv_pop_menu;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    public SteamFeaturesPop(@NonNull Context context) {
        super(context);
    }

    public SteamFeaturesPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SteamFeaturesPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupViews() {
        // A vertical grid with two items per row, since each item spans one column by default.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected View getDismissView() {
        return fl_pop_menu_dismiss;
    }

    @Override
    protected View getContentView() {
        return msv_pop_menu;
    }

    @Override
    protected int getAnimStyle() {
        // Same style value, 1, as SharePop, SelectDataPop and SupportedLanguagePop; SlidingMenuPop
        // returns 0.
        return 1;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_steamfeature;
    }

    public void setData(List<SteamFeatures> steamFeatures) {
        // A new adapter is made on every call, so setData replaces the old items rather than
        // adding to them. The adapter is attached before its list is set.
        FeatureInfoAdapter featureInfoAdapter = new FeatureInfoAdapter();
        recyclerView.setAdapter(featureInfoAdapter);
        featureInfoAdapter.setList(steamFeatures);
    }
}
