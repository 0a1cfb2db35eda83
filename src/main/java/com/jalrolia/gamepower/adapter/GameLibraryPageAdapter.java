/*
 * Renders a game library page as a multi-type list with load-more support. HeaderViewHolder runs
 * an auto-looping image banner whose clicks go through JumpHelper. DiscountGameBinder, a b_2
 * subclass, builds each card from a DiscountGameBean: covers, platform icon, name, genre, coloured
 * tag chips, price state, member price and a region and end-time line. Its j method opens the
 * product for the item's product id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.b_2;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameTagFormatter;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.JumpHelper;
import com.jalrolia.gamepower.utils.PlatformUtils;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class GameLibraryPageAdapter extends BaseBinderAdapter implements LoadMoreModule {

    /**
     * Read once when the class is initialised and later filled with the region name through
     * String.format. MyApplication must be able to serve resources before this class is first
     * loaded.
     */
    private static final String regionFormat = MyApplication.getResString(R.string.format_discount_game_region);

    /**
     * Binding views and starting the banner both happen in the constructor, so the banner runs as
     * soon as the holder is created.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.banner_game_library_page)
        HorizontalBanner banner_game_library_page;

        private BannerImageAdapter bannerAdapter;
        private Fragment fragment;

        public HeaderViewHolder(Fragment lingYuQuFragment, View rootView) {
            super(rootView);
            // Binding must come before initBanner, which uses the bound banner field.
            ButterKnife.bind(this, rootView);

            // The fragment supplies the context for the indicator and for banner clicks. The click
            // callback reads the context at the moment of the click.
            this.fragment = lingYuQuFragment;

            initBanner();
        }

        /**
         * 初始化Banner
         */
        private void initBanner() {
            bannerAdapter = new BannerImageAdapter(new BannerImageAdapter.OnBannerListener() {
                @Override
                public void onBannerClick(View view, int position, BannerBean data) {
                    // Each banner routes through JumpHelper with its skip type, URL, type id and
                    // banner id. The fixed 0 and null fill the remaining arguments.
                    JumpHelper.jumpTo(fragment.getContext(), data.getBanner_skip_type(), data.getUrl(), data.getType_id(), 0, data.getBanner_id(), null);
                }

                @Override
                public void onBannerLongClick(View view, int position, BannerBean data) {

                }
            });
            banner_game_library_page.setAdapter(bannerAdapter);
            banner_game_library_page.setIndicator(new CircleIndicator(fragment.getContext()));
            banner_game_library_page.isAutoLoop(true);
            // Once start is called, the banner advances every 3000 ms and loops.
            banner_game_library_page.setDelayTime(3000L);
            banner_game_library_page.start();
        }
    }

    /**
     * Holders are reused across games, so b sets or hides every view on each bind.
     */
    public static class DiscountGameBinder extends b_2<DiscountGameBean> {

        public DiscountGameBinder() {
            a(R.id.cl_discount_game);
        }

        // item 布局
        @Override
        public int t() {
            return R.layout.adapter_lib_game;
        }

        // 创建 ViewHolder：游戏名加粗，原价加删除线
        @NonNull
        @Override
        public BaseViewHolder m(@NonNull ViewGroup parent, int viewType) {
            // This runs once per created holder, not per bind. The bold name and the struck
            // original price therefore persist for every game the holder later shows.
            BaseViewHolder holder = super.m(parent, viewType);
            ((TextView) holder.getView(R.id.tv_discount_game_name)).getPaint().setFakeBoldText(true);
            TextView tvDiscountOriginalPrice = holder.getView(R.id.tv_discount_original_price);
            tvDiscountOriginalPrice.setPaintFlags(tvDiscountOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            return holder;
        }

        // 绑定折扣游戏数据
        @Override
        public void b(@NonNull BaseViewHolder holder, DiscountGameBean item) {
            // The separator is hidden only for the item that d().getItemPosition reports at
            // position 0.
            if (d().getItemPosition(item) == 0) {
                holder.setGone(R.id.v_line, true);
            } else {
                holder.setGone(R.id.v_line, false);
            }
            if (item.getGame_metacritic_score() == 0) { //没有评分的就不显示了
                holder.setGone(R.id.fl_discount_game_score, true);
            } else {
                holder.setGone(R.id.fl_discount_game_score, false);
                holder.setText(R.id.tv_discount_game_score, String.valueOf(item.getGame_metacritic_score()));
            }
            holder.setText(R.id.tv_discount_game_score, String.valueOf(item.getGame_metacritic_score()));

            // The member price needs both a price that differs from the regular discount and a
            // platform that supports member pricing. PSN gets its icon and any other supporting
            // platform the XBOX one. setVisible hides the frame while keeping its space.
            if (item.getPlus_discount() != item.getDiscount() && PlatformUtils.supportsPlus(item.getOperating_platform())) {
                holder.setVisible(R.id.fl_discount_game_plus_price, true);
                holder.setText(R.id.tv_discount_game_plus_price, GameTagFormatter.formatPlusPrice(item.getPlus_discount_percent(), item.getOperating_platform(), item.getSymbol(), item.getPlus_discount()));
                if (PlatformUtils.isPsn(item.getOperating_platform())) {
                    holder.setImageResource(R.id.iv_platform_icon, R.drawable.icon_game_plus_price);
                } else {
                    holder.setImageResource(R.id.iv_platform_icon, R.drawable.icon_game_plus_price_xbox);
                }
            } else {
                holder.setVisible(R.id.fl_discount_game_plus_price, false);
            }

            // spuType drives both this label and the platform icon lookup below. Empty or null
            // hides the label.
            String spuType = item.getSpuType();
            if (TextUtils.isEmpty(spuType)) {
                holder.getView(R.id.tv_game_platform).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_game_platform).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_game_platform, item.getSpuType());
            }

            // Both cover views load the same formatted URL. Only this one uses the no-cover
            // placeholder.
            ImageLoader.loadWithPlaceholder(h(), FormatUtils.formatImageUrl(item.getSpu_show_cover()),
                    (ImageView) holder.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
            ImageLoader.loadCover(h(), FormatUtils.formatImageUrl(item.getSpu_show_cover()),
                    (ImageView) holder.getView(R.id.riv_discount_game_img));

            ImageLoader.loadThumbnail(h(), PlatformIconMapper.getPlatformIcon(item.getOperating_platform(), spuType),
                    (ImageView) holder.getView(R.id.riv_discount_game_platform));
            String game_china_name = item.getGame_china_name();
            // Prefers the Chinese name and falls back to game_name when it is empty or null.
            holder.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(game_china_name) ? item.getGame_name() : game_china_name);
            if (TextUtils.isEmpty(item.getGenres())) {
                holder.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_discount_game_category, item.getGenres());
            }
            ZFlowLayout flowLayout = (ZFlowLayout) holder.getView(R.id.tv_discount_game_tags);
            List<TagBean> tags = item.getTag();
            addTags(flowLayout, tags);
            // Equal initial and discount prices hide both the ratio badge and the struck original.
            // The price-state branch below decides the badge again in every case.
            if (item.getInitial() == item.getDiscount()) {
                holder.setGone(R.id.fl_discount_game_ratio, true);
                holder.setGone(R.id.tv_discount_original_price, true);
            } else {
                holder.setGone(R.id.fl_discount_game_ratio, false);
                holder.setGone(R.id.tv_discount_original_price, false);
            }
            // A sale_status of 0 takes the price branch: 0 is free, -1 is no price, and anything
            // else is a red price with a badge only when discount_percent is nonzero. Any other
            // sale_status shows "已下架" in green with the badge hidden.
            if (item.getSale_status() == 0) {
                if (item.getDiscount() == 0) {
                    holder.getView(R.id.fl_discount_game_ratio).setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_green));
                    holder.setText(R.id.tv_discount_game_price, "免费");
                } else if (item.getDiscount() == -1) {
                    holder.getView(R.id.fl_discount_game_ratio).setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_green));
                    holder.setText(R.id.tv_discount_game_price, "暂无价格");
                } else {
                    if (item.getDiscount_percent() == 0) {
                        holder.setGone(R.id.fl_discount_game_ratio, true);
                    } else {
                        holder.setGone(R.id.fl_discount_game_ratio, false);
                        holder.setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");
                    }
                    holder.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_red));
                    holder.setText(R.id.tv_discount_game_price, FormatUtils.formatPrice(item.getSymbol(), item.getDiscount()));
                }
            } else {
                holder.getView(R.id.fl_discount_game_ratio).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_green));
                holder.setText(R.id.tv_discount_game_price, "已下架");
            }
            // Always set, even when hidden above, so the view is ready if a later bind shows it.
            holder.setText(R.id.tv_discount_original_price, FormatUtils.formatPrice(item.getSymbol(), item.getInitial()));

            // Platforms with region time show only the end time. Others prefix the region label:
            // with a region name and a nonzero end, the line is the formatted region followed by
            // the end time joined with " · ". With an end of 0, the line is the region alone, or
            // empty when discount is -1. An empty region name leaves just the joined end time.
            boolean hasRegion = PlatformUtils.hasRegionTime(item.getOperating_platform());
            if (hasRegion) {
                if (item.getDiscount_end() == 0) {
                    holder.setText(R.id.tv_discount_region_and_time, "");
                } else {
                    holder.setText(R.id.tv_discount_region_and_time, FormatUtils.formatEndTime(" ", item.getDiscount_end()));
                }
            } else {
                if (item.getDiscount_end() == 0) {
                    if (item.getDiscount() == -1) {
                        holder.setText(R.id.tv_discount_region_and_time, "");
                    } else {
                        holder.setText(R.id.tv_discount_region_and_time, String.format(GameLibraryPageAdapter.regionFormat, item.getC_name()));
                    }
                } else {
                    holder.setText(R.id.tv_discount_region_and_time, (TextUtils.isEmpty(item.getC_name()) ? "" : String.format(GameLibraryPageAdapter.regionFormat, item.getC_name())) + FormatUtils.formatEndTime(" · ", item.getDiscount_end()));
                }
            }

        }

        private void addTags(ZFlowLayout flowLayout, List<TagBean> tags) {
            // Old chips are removed first so a reused holder does not pile up tags. Null or empty
            // tags then leave the layout empty.
            flowLayout.removeAllViews();
            if (tags == null || tags.size() == 0) {
                return;
            }
            // One params object is shared by every chip: wrap width, 20dp height and
            // PlatformIconMapper.tagMargin on the right.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(20.0F));
            marginLayoutParams.setMargins(0, 0, PlatformIconMapper.tagMargin, 0);

            for (int i = 0; i < tags.size(); i++) {
                View view = LayoutInflater.from(h()).inflate(R.layout.layout_tag, null);
                TextView tvChild = view.findViewById(R.id.tv_tag);
                // Foreground and background are hex colour strings without the leading "#".
                // Color.parseColor throws IllegalArgumentException on a malformed value.
                tvChild.setTextColor(Color.parseColor("#" + tags.get(i).getForeground()));
                tvChild.setBackgroundResource(R.drawable.tag_bg_light_blue);
                // The cast holds only while tag_bg_light_blue inflates to a GradientDrawable. mutate
                // keeps the colour to this chip.
                GradientDrawable drawable = (GradientDrawable) tvChild.getBackground().mutate();
                drawable.setColor(Color.parseColor("#" + tags.get(i).getBackground()));
                tvChild.setMaxLines(1);
                tvChild.setEllipsize(TextUtils.TruncateAt.END);
                tvChild.setText(tags.get(i).getName());
                flowLayout.addView(tvChild, marginLayoutParams);
            }
        }

        // 子控件点击：打开商品详情
        @Override
        public void j(@NonNull BaseViewHolder holder, @NonNull View view, DiscountGameBean data, int position) {
            // Uses the tapped item's product_id; the position and the clicked view are not used.
            ProductNavigator.openProduct(h(), data.getProduct_id());
        }
    }
}
