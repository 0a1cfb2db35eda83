/*
 * Shows a pop-up list of SupportedLanguage entries in a single column. setupViews installs a
 * LinearLayoutManager, and setData attaches a new LanguageAdapter built from the given list,
 * replacing any earlier adapter. The dismiss and content views come from the ids
 * fl_pop_menu_dismiss and msv_pop_menu in pop_language.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.LanguageAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.SupportedLanguage;

import java.util.List;

public class SupportedLanguagePop extends BasePop {

    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;

    @BindView(R.id.msv_pop_menu)
    RelativeLayout msv_pop_menu;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    public SupportedLanguagePop(@NonNull Context context) {
        super(context);
    }

    public SupportedLanguagePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportedLanguagePop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupViews() {
        // Vertical by default, one row per language.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
        return 1;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_language;
    }

    public void setData(List<SupportedLanguage> languageList) {
        // The list goes into the adapter's constructor here, unlike SteamFeaturesPop, which calls
        // setList after attaching its adapter.
        recyclerView.setAdapter(new LanguageAdapter(languageList));
    }
}
