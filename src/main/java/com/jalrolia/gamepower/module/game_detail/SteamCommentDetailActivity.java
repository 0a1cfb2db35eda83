/*
 * Shows one player review passed in the intent under the key "data": avatar, name, text, vote
 * counts, creation date, and a recommend or not-recommend tag whose text, icon and colours depend
 * on voted_up.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

public class SteamCommentDetailActivity extends BaseActivity {

    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.tv_tag_recommend)
    TextView tvTagRecommend;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_time_release)
    TextView tvTimeRelease;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_comment_detail;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mTitle.setText("详情");

        // The extra must be present and must be a SteamReview, because every following line reads
        // from it.
        SteamReview bean = (SteamReview) getIntent().getSerializableExtra("data");

        ImageLoader.load(this, bean.getAvatarfull(), rivHead);
        tvName.setText(bean.getPersonaname());
        tvComment.setText(bean.getReview());
        // For example, 12 useful votes and 3 funny votes give "有价值 12 / 很欢乐 3".
        tvValue.setText("有价值 " + bean.getVotes_up() + " / 很欢乐 " + bean.getVotes_funny());
        // The creation timestamp is multiplied by 1000 and concatenated with an empty string, so
        // formatDate receives the product as text and formats it as month and day.
        tvTimeRelease.setText("发布于" + FormatUtils.formatDate(bean.getTimestamp_created() * 1000 + "", "MM月dd日"));
        //0：不推荐 1：推荐
        GradientDrawable drawable = (GradientDrawable) llTag.getBackground().mutate();
        // Only 0 means not recommended; any other value takes the recommend branch.
        if (bean.getVoted_up() == 0) {
            tvTagRecommend.setText("不推荐");
            ivSupport.setImageResource(R.drawable.steam_trample);
            tvTagRecommend.setTextColor(Color.parseColor("#FFF4814D"));
            drawable.setColor(Color.parseColor("#FF4F3129"));
        } else {
            tvTagRecommend.setText("推荐");
            ivSupport.setImageResource(R.drawable.steam_support);
            tvTagRecommend.setTextColor(Color.parseColor("#FF62B9EC"));
            drawable.setColor(Color.parseColor("#FF164260"));
        }
    }
}
