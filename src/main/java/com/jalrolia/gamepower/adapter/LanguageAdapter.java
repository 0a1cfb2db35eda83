/*
 * Binds each SupportedLanguage as one row, with its name and a tick for each kind of support it
 * has.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SupportedLanguage;

import java.util.List;

/**
 * 支持语言：每行一种语言，界面、完全音频、字幕三列打勾。
 */
public class LanguageAdapter extends BaseQuickAdapter<SupportedLanguage, BaseViewHolder> {

    public LanguageAdapter(List<SupportedLanguage> list) {
        // The given list becomes the adapter's data.
        super(R.layout.item_language, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SupportedLanguage item) {
        holder.setText(R.id.tv_language_name, item.getName());
        // An empty string, not a hidden view, clears any tick that a recycled row may still show.
        holder.setText(R.id.tv_language_interface, item.isInterface() ? "✓" : "");
        holder.setText(R.id.tv_language_audio, item.isAudio() ? "✓" : "");
        holder.setText(R.id.tv_language_subtitles, item.isSubtitles() ? "✓" : "");
    }
}
