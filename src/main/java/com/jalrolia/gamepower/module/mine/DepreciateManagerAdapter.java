/*
 * Binds each tracked discounted game into a list row showing cover, platform icons, review and
 * score badges, tags, name, price, discount end and historical-low status, plus a control strip
 * for ownership and price-alert settings. convert fills the game data on every bind. The
 * overridden onBindViewHolder runs after the library's own binding and then fills or hides the
 * control strip. onCreateDefViewHolder applies paint styles once per new holder, so convert never
 * repeats them. The controlsVisible flag is read on every bind, so hideControls only affects rows
 * bound after it is called.
 */
package com.jalrolia.gamepower.module.mine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

public class DepreciateManagerAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> implements LoadMoreModule {
    private static final String DISCOUNT_GAME_REGION = MyApplication.getResString(R.string.format_discount_game_region);

    /**
     * Starts true and is only ever cleared by hideControls; nothing here sets it back.
     */
    private boolean controlsVisible = true;

    public DepreciateManagerAdapter() {
        super(R.layout.item_depreciate_manager);
        // Registers the card and the three control areas for the library's child-click callback;
        // the adapter itself attaches no click handling.
        addChildClickViewIds(R.id.cl_discount_game, R.id.ll_depreciate_switch, R.id.ll_remove, R.id.ll_add);
    }

    /**
     * Does not refresh rows already on screen, so existing rows keep their strip until they are
     * bound again.
     */
    public void hideControls() {
        controlsVisible = false;
    }

    private void addTagViews(ZFlowLayout flTags, List<TagBean> tags) {
        // Holders are recycled, so the previous game's tags are dropped first; a null or empty
        // list leaves the flow layout empty.
        flTags.removeAllViews();
        if (tags == null || tags.size() == 0) {
            return;
        }
        // One params object, with a 20 dp height and a right gap of TAG_SPACING, is built once and
        // passed for every tag.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(20));
        layoutParams.setMargins(0, 0, PlatformIconMapper.TAG_SPACING, 0);
        for (int i = 0; i < tags.size(); i++) {
            // The TextView found inside the inflated layout_tag is what gets added to the flow
            // layout, limited to one line with an end ellipsis for long names.
            View tagLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView textView = tagLayout.findViewById(R.id.tv_tag);
            textView.setTextColor(Color.parseColor("#FF646464"));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(tags.get(i).getName());
            flTags.addView(textView, layoutParams);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The library's standard binding runs first, so the control strip is filled after the game
        // data.
        super.onBindViewHolder(holder, position, payloads);
        // Positions past the last data item, such as the load-more row that LoadMoreModule adds,
        // have no bean, so they are skipped before getData().get could throw.
        if (position > getData().size() - 1) {
            return;
        }
        DiscountGameBean item = getData().get(position);
        if (!controlsVisible) {
            // The strip is only hidden here and never made visible again in this method, which
            // matches controlsVisible never turning back to true.
            holder.setGone(R.id.ll_control, true);
            return;
        }
        TextView tvOwn = holder.getView(R.id.tv_own);
        LinearLayout llAdd = holder.getView(R.id.ll_add);
        // A have_status of 1 shows the owned label with the add control deselected; any other
        // value, including 0 or an unexpected code, shows the own label with both views selected.
        if (item.getHave_status() == 1) {
            tvOwn.setText("已拥有");
            llAdd.setSelected(false);
            tvOwn.setSelected(false);
        } else {
            tvOwn.setText("拥有");
            llAdd.setSelected(true);
            tvOwn.setSelected(true);
        }
        TextView tvDepreciateSwitch = holder.getView(R.id.tv_depreciate_switch);
        // The default grey is set on every bind because a recycled holder may still carry the
        // lighter colour from a row whose alert was off.
        tvDepreciateSwitch.setTextColor(Color.parseColor("#ff717171"));
        // notice_type 1, 2 and 3 map to the any-price, matching-historical-low and
        // new-historical-low alert labels; any other value shows as not enabled in the lighter
        // grey.
        if (item.getNotice_type() == 1) {
            tvDepreciateSwitch.setText("当任意价格");
        } else if (item.getNotice_type() == 2) {
            tvDepreciateSwitch.setText("当持平史低");
        } else if (item.getNotice_type() == 3) {
            tvDepreciateSwitch.setText("当新史低");
        } else {
            tvDepreciateSwitch.setText("未开启");
            tvDepreciateSwitch.setTextColor(Color.parseColor("#a3a3a3"));
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Runs once per new holder, not per bind, so the bold name and the struck-through original
        // price persist on recycled views.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        TextView tvDiscountName = holder.getView(R.id.tv_discount_game_name);
        TextPaint paint = tvDiscountName.getPaint();
        paint.setFakeBoldText(true);
        TextView tvDiscountOriPrice = holder.getView(R.id.tv_discount_original_price);
        // OR-ing the flag keeps whatever paint flags the view already has.
        tvDiscountOriPrice.setPaintFlags(tvDiscountOriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountGameBean item) {
        ImageView iv_score = helper.getView(R.id.iv_score);
        TextView tv_discount_game_score = helper.getView(R.id.tv_discount_game_score);
        ImageLoader.loadWithPlaceholder(getContext(), FormatUtils.formatImageUrl(item.getSpu_show_cover()), helper.getView(R.id.riv_discount_game_img), R.drawable.img_loading_nocover);

        LinearLayout llPlatforms = helper.getView(R.id.ll_platforms);
        // Cleared on every bind because icons are added dynamically and the holder may be reused.
        llPlatforms.removeAllViews();
        // The row shows when there is a platform list, even an empty one, or a non-empty spu type,
        // and is gone otherwise.
        if (item.getSteam_platform() != null || !TextUtils.isEmpty(item.getSpuType())) {
            llPlatforms.setVisibility(View.VISIBLE);
        } else {
            llPlatforms.setVisibility(View.GONE);
        }
        if (item.getSteam_platform() != null) {
            for (int i = 0; i < item.getSteam_platform().size(); i++) {
                ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type_img, llPlatforms, false);
                ImageLoader.load(getContext(), PlatformIconMapper.getPlatformIcon(item.getSteam_platform().get(i)), imageView);
                llPlatforms.addView(imageView);
            }
        }
        if (!TextUtils.isEmpty(item.getSpuType())) {
            StringBuffer stringBuffer = new StringBuffer();
            // The separator appears only when icons precede the type: for platforms [a, b] and
            // type "X" the row holds two icons then "|X", and with no platforms it holds just "X".
            if (llPlatforms.getChildCount() != 0) {
                stringBuffer.append("|");
            }
            stringBuffer.append(item.getSpuType());
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type, llPlatforms, false);
            textView.setText(stringBuffer.toString());
            llPlatforms.addView(textView);
        }
        if (item.getSteamReview() != null) {
            iv_score.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), item.getSteamReview().getIcon(), iv_score);
        } else {
            iv_score.setVisibility(View.GONE);
        }
        // A score of 0 is treated as no score and hides the badge; any other value is shown as its
        // integer text.
        if (item.getGame_metacritic_score() == 0) {
            tv_discount_game_score.setVisibility(View.GONE);
        } else {
            tv_discount_game_score.setVisibility(View.VISIBLE);
            tv_discount_game_score.setText(String.valueOf(item.getGame_metacritic_score()));
        }
        addTagViews(helper.getView(R.id.tv_discount_game_tags), item.getTag());
        String name = item.getGame_china_name();
        // Falls back to game_name when the Chinese name is null or empty.
        helper.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(name) ? item.getGame_name() : name);
        // Equal initial and discount prices, or an initial of 0, hide the struck-through original
        // price; the ll_discount visibility set here is settled again by the sale-status branch
        // below.
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0) {
            helper.setGone(R.id.ll_discount, true).setGone(R.id.tv_discount_original_price, true);
        } else {
            helper.setGone(R.id.ll_discount, false).setGone(R.id.tv_discount_original_price, false);
        }
        TextView game_discount_game_price = helper.getView(R.id.tv_discount_game_price);
        // sale_status 0 takes the priced path in red; any other status hides the discount badge
        // and shows the delisted label in grey.
        if (item.getSale_status() == 0) {
            game_discount_game_price.setTextColor(MyApplication.getResColor(R.color.font_red));
            // A discount price of 0 shows the free label and -1 shows the no-price label, and both
            // hide the discount badge.
            if (item.getDiscount() == 0) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                game_discount_game_price.setText("免费");
            } else if (item.getDiscount() == -1) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                game_discount_game_price.setText("暂无价格");
            } else {

                helper.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                // A discount_percent of 0 hides the badge even when the price is reduced;
                // otherwise 75 is shown as "-75%".
                if (item.getDiscount_percent() == 0) {
                    helper.setGone(R.id.ll_discount, true);
                } else {
                    helper.setGone(R.id.ll_discount, false)
                            .setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");
                }
                // 价格符号小号字体
                String priceStr = FormatUtils.formatPrice(item.getSymbol(), item.getDiscount());
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(priceStr);
                TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtils.sp2px(11), null, null);
                // The span covers only index 0 to 1, so just the first character is drawn bold at
                // 11 sp while the rest keeps the view's size; priceStr must be non-empty for this
                // range to be valid.
                stringBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                game_discount_game_price.setText(stringBuilder);
            }
        } else {
            helper.getView(R.id.ll_discount).setVisibility(View.GONE);
            game_discount_game_price.setTextColor(MyApplication.getResColor(R.color.font_gray));
            game_discount_game_price.setText("已下架");
        }
        // Set on every bind whatever its visibility, so a hidden original-price view still holds
        // the current game's initial price.
        helper.setText(R.id.tv_discount_original_price,
                FormatUtils.formatPrice(item.getSymbol(), item.getInitial()));

        // An end time of 0 hides the countdown; any other value is formatted with an empty prefix.
        if (item.getDiscount_end() == 0) {
            helper.setGone(R.id.tv_time_end, true);
        } else {
            helper.setGone(R.id.tv_time_end, false)
                    .setText(R.id.tv_time_end,
                            FormatUtils.formatEndTime("", item.getDiscount_end()));
        }
        //查询是新低还是持平低 2是持平低 1是新低
        TextView tv_history_status = helper.getView(R.id.tv_history_status);
        // Made visible first so that a holder hidden for an earlier row is restored; any status
        // other than 1 or 2 hides it again.
        tv_history_status.setVisibility(View.VISIBLE);
        if (item.getHistoryStatus() == 2) {
            tv_history_status.setText("持平史低");
        } else if (item.getHistoryStatus() == 1) {
            tv_history_status.setText("新史低");
        } else {
            tv_history_status.setVisibility(View.GONE);
        }

    }

}
