/*
 * Binds each discounted-game bean to a card view and opens the game's detail page, by its spu id,
 * when a card is tapped. Each bind rebuilds the platform row and the tag chips from scratch,
 * because holders are recycled. The price block is decided in two passes: a first pass on the
 * initial price, then a second pass on the sale status and the discount, which can override the
 * first. Text styling that never changes (bold name, struck-through original price) is applied
 * once per holder when it is created, not on every bind.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.PlatformUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

/**
 * 游戏卡片
 */
public class GameCardAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> {

    /**
     * Top gap between cards in pixels, converted once from 12 dp in the constructor.
     */
    private int itemTopMargin;

    static {
        MyApplication.getResString(R.string.format_discount_game_region);
    }

    public GameCardAdapter(List<DiscountGameBean> data) {
        super(R.layout.item_game_card, data);
        itemTopMargin = DensityUtils.dp2px(12);
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item at the tapped position; only its spu id is passed on.
                DiscountGameBean discountGameBean = (DiscountGameBean) adapter.getItem(position);
                ProductNavigator.openGameDetail(getContext(), discountGameBean.getSpu_id());

            }
        });
        // Taps on these rows are reported as child clicks instead of opening the detail page.
        addChildClickViewIds(R.id.ll_language, R.id.ll_difficulty, R.id.ll_playtime, R.id.ll_game_set);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountGameBean bean) {
        ConstraintLayout cl_content = helper.getView(R.id.cl_content);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl_content.getLayoutParams();
        // Only a card for which getItemPosition(bean) returns 0 loses its top margin; every other card gets the
        // 12 dp gap.
        if (getItemPosition(bean) == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = itemTopMargin;
        }
        ImageLoader.load(getContext(), FormatUtils.formatImageUrl(bean.getSpu_show_cover()), (ImageView) helper.getView(R.id.riv_discount_game_img));
        ImageView iv_score = helper.getView(R.id.iv_score);
        TextView score = helper.getView(R.id.tv_discount_game_score);
        LinearLayout ll_msg = helper.getView(R.id.ll_msg);
        LinearLayout ll_game_set = helper.getView(R.id.ll_game_set);
        TextView ll_language_tv = helper.getView(R.id.tv_language);
        TextView ll_difficulty_tv = helper.getView(R.id.tv_difficulty);
        TextView ll_playtime_tv = helper.getView(R.id.tv_duration);
        if (bean.getSteamReview() != null) {
            iv_score.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), bean.getSteamReview().getIcon(), iv_score);
        } else {
            iv_score.setVisibility(View.GONE);
        }
        LinearLayout ll_platforms = helper.getView(R.id.ll_platforms);
        // The row is cleared first because a recycled holder still has the previous game's icons;
        // without this, icons from earlier games would pile up.
        ll_platforms.removeAllViews();


        // The row is hidden only when there is neither a platform list nor a spu type.
        if (bean.getSteam_platform() == null && TextUtils.isEmpty(bean.getSpuType())) {
            ll_platforms.setVisibility(View.GONE);
        } else {
            ll_platforms.setVisibility(View.VISIBLE);
            if (bean.getSteam_platform() != null) {
                for (int i = 0; i < bean.getSteam_platform().size(); i++) {
                    ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type_img, ll_platforms, false);
                    ImageLoader.load(getContext(), PlatformIconMapper.getPlatformIcon(bean.getSteam_platform().get(i)), imageView);
                    ll_platforms.addView(imageView);
                }
            }
            if (!TextUtils.isEmpty(bean.getSpuType())) {
                StringBuffer words = new StringBuffer();
                // The "|" separator goes in only when platform icons come before the type text.
                // For example, two icons plus type "DLC" gives the icons, then "|DLC"; no icons
                // gives plain "DLC".
                if (ll_platforms.getChildCount() != 0) {
                    words.append("|");
                }
                words.append(bean.getSpuType());
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type, ll_platforms, false);
                textView.setText(words.toString());
                ll_platforms.addView(textView);
            }
        }
        // A Metacritic score of 0 is treated as having no score, so its label is hidden.
        if (bean.getGame_metacritic_score() == 0) {
            score.setVisibility(View.GONE);
        } else {
            score.setVisibility(View.VISIBLE);
            score.setText(String.valueOf(bean.getGame_metacritic_score()));
        }
        ZFlowLayout flowLayout = helper.getView(R.id.tv_discount_game_tags);
        addTagViews(flowLayout, bean.getTag());

        String gameName = bean.getGame_china_name();
        // Uses the Chinese name when it is non-empty, and otherwise falls back to the game name.
        helper.setText(R.id.tv_discount_game_name,
                TextUtils.isEmpty(gameName) ? bean.getGame_name() : gameName);

        // First pass: if there is no initial price (0), or the discount equals the initial price,
        // both the discount badge and the struck-through original price are hidden.
        if (bean.getInitial() == bean.getDiscount() || bean.getInitial() == 0) {
            helper.setGone(R.id.ll_discount, true).setGone(R.id.tv_discount_original_price, true);
        } else {
            helper.setGone(R.id.ll_discount, false).setGone(R.id.tv_discount_original_price, false);
        }

        // Second pass, for items with sale status 0: a discount of 0 shows the green free label,
        // and -1 shows the green no-price label. Any other discount shows the red formatted price,
        // and also shows the badge when the percentage is non-zero. For example, initial 100,
        // discount 50 and percent 50 gives a "-50%" badge, a red price of 50, and a struck-through
        // 100.
        if (bean.getSale_status() == 0) {
            if (bean.getDiscount() == 0) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getColorCompat(R.color.font_green));
                helper.setText(R.id.tv_discount_game_price, "免费");
            } else if (bean.getDiscount() == -1) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getColorCompat(R.color.font_green));
                helper.setText(R.id.tv_discount_game_price, "暂无价格");
            } else {
                helper.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                // A zero percentage hides the badge again, even though the line before made it
                // visible.
                if (bean.getDiscount_percent() == 0) {
                    helper.setGone(R.id.ll_discount, true);
                } else {
                    helper.setGone(R.id.ll_discount, false);
                    helper.setText(R.id.tv_discount_game_ratio, "-" + bean.getDiscount_percent() + "%");
                }
                helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getColorCompat(R.color.font_red));
                helper.setText(R.id.tv_discount_game_price, FormatUtils.formatPrice(bean.getSymbol(), bean.getDiscount()));
            }
        } else {
            helper.getView(R.id.ll_discount).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getColorCompat(R.color.font_gray));
            helper.setText(R.id.tv_discount_game_price, "已下架");
        }
        // The original-price text is always set, even when it is hidden; its visibility comes only
        // from the first pass.
        helper.setText(R.id.tv_discount_original_price, FormatUtils.formatOriginalPrice(bean.getSymbol(), bean.getInitial()));
        // A discount end of 0 means there is no end time, so the countdown text is hidden.
        if (bean.getDiscount_end() == 0) {
            helper.setGone(R.id.tv_time_end, true);
        } else {
            helper.setGone(R.id.tv_time_end, false);
            helper.setText(R.id.tv_time_end, FormatUtils.formatEndTime("", bean.getDiscount_end()));
        }


        // Language, difficulty and playtime are shown only when the attributes object exists;
        // otherwise the whole row is hidden.
        if (bean.getAdditionalAttributes() == null) {
            ll_msg.setVisibility(View.GONE);
        } else {
            ll_msg.setVisibility(View.VISIBLE);
            ll_language_tv.setText(bean.getAdditionalAttributes().getSupportChinese());
            ll_difficulty_tv.setText(bean.getAdditionalAttributes().getGameDifficulty());
            ll_playtime_tv.setText(bean.getAdditionalAttributes().getGamePlaytime());
        }

        // Operating platform 3 turns the settings row visible; any other platform hides it.
        if (bean.getOperating_platform() == PlatformUtils.STEAM) {
            ll_game_set.setVisibility(View.VISIBLE);
        } else {
            ll_game_set.setVisibility(View.GONE);
        }

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        TextView tv = viewHolder.getView(R.id.tv_discount_game_name);
        // Fake bold is set on the paint of this holder's name view. It stays with the holder
        // across binds, so it is set once here.
        tv.getPaint().setFakeBoldText(true);

        TextView tvOldPrice = viewHolder.getView(R.id.tv_discount_original_price);
        // ORs in the strike-through flag so that any paint flags already set are kept.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return viewHolder;
    }

    /**
     * Rebuilds the tag chips for one card, each coloured from the tag's own hex values. A null or
     * empty list leaves the flow layout empty.
     */
    private void addTagViews(ZFlowLayout mFlowLayout, List<TagBean> data) {
        mFlowLayout.removeAllViews();
        if (data != null && data.size() != 0) {
            // One shared params object gives every chip a 20 dp height and a gap on its right side
            // only.
            ViewGroup.MarginLayoutParams mLayoutParams =
                    new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, DensityUtils.dp2px(20));
            mLayoutParams.setMargins(0, 0, PlatformIconMapper.tagGapCard, 0);
            for (int i = 0; i < data.size(); i++) {
                View tagTv = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);

                TextView tv = tagTv.findViewById(R.id.tv_tag);
                // The foreground value is stored without a leading "#", so one is prepended before
                // parsing.
                tv.setTextColor(Color.parseColor("#" + data.get(i).getForeground()));

                tv.setBackgroundResource(R.drawable.tag_bg_light_blue);
                // The cast needs tag_bg_light_blue to inflate to a GradientDrawable; any other
                // drawable type throws ClassCastException. mutate keeps the colour to this tag.
                GradientDrawable myGrad = (GradientDrawable) tv.getBackground().mutate();
                // Fills this chip's mutated background with the tag's own background colour.
                myGrad.setColor(Color.parseColor("#" + data.get(i).getBackground()));

                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setText(data.get(i).getName());
                mFlowLayout.addView(tv, mLayoutParams);
            }
        }
    }
}
