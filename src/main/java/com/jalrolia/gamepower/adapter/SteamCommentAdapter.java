/*
 * Binds each SteamReview to a row and opens the detail screen on a tap; the one flag set at
 * construction decides how much text each row shows.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.module.game_detail.SteamCommentDetailActivity;

/**
 * Steam 评测列表：头像、昵称、推荐与否、正文；点一行打开 SteamCommentDetailActivity（data 为该评测）。
 * preview 为 true 时正文最多 4 行。
 */
public class SteamCommentAdapter extends BaseQuickAdapter<SteamReview, BaseViewHolder> {
    private final boolean preview;

    public SteamCommentAdapter(boolean preview) {
        super(R.layout.item_steam_comment);
        this.preview = preview;
        // The review is read by its position at tap time and put in the intent, so SteamReview
        // must be Parcelable or Serializable for putExtra to accept it.
        setOnItemClickListener((adapter, view, position) -> view.getContext().startActivity(
                new Intent(view.getContext(), SteamCommentDetailActivity.class).putExtra("data", getItem(position))));
    }

    @Override
    protected void convert(BaseViewHolder holder, SteamReview item) {
        Glide.with(getContext()).load(item.getAvatarfull()).into((ImageView) holder.getView(R.id.riv_head));
        holder.setText(R.id.tv_name, item.getPersonaname());
        // A voted_up of 0 means not recommended; any other value, such as 1, counts as recommended
        // for both the label and the icon.
        holder.setText(R.id.tv_recommend, item.getVoted_up() == 0 ? "不推荐" : "推荐");
        holder.setImageResource(R.id.iv_support, item.getVoted_up() == 0 ? R.drawable.icon_score_trample : R.drawable.icon_score_support);
        TextView tvComment = holder.getView(R.id.tv_comment);
        // The cap is set on every bind, so a recycled view follows the adapter's mode.
        tvComment.setMaxLines(preview ? 4 : Integer.MAX_VALUE);
        tvComment.setText(item.getReview());
    }
}
