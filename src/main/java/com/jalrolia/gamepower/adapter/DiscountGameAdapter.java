/*
 * Binds discount game rows: cover, platform icons and type, review icon, Metacritic score, tags,
 * name, current and original price, discount end and a historical-low label. Child clicks on the
 * row open the product page, and a tap on the delete view sends an unfollow request. That request
 * runs on an IO thread, reports back on the main thread and is disposed on ON_DESTROY of the host
 * fragment or the list's activity. A true result removes the tapped item from the adapter. Every
 * constructor registers the click handling, and convert resets each view's visibility because rows
 * are recycled.
 */
package com.jalrolia.gamepower.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiscountGameAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> implements LoadMoreModule {
    private static final String DISCOUNT_GAME_REGION_FORMAT = MyApplication.formatString(R.string.format_discount_game_region);
    private Fragment hostFragment;
    /**
     * Read when a row is tapped, not when it is bound, so setUseProductId affects the next tap
     * without a rebind. True opens by product_id, false by spu_id.
     */
    private boolean goToProductPage;

    /**
     * Uses the default layout, opens products by spu id and scopes unfollow to the activity.
     */
    public DiscountGameAdapter() {
        super(R.layout.adapter_discount_game);
        bindClickListeners();
    }

    /**
     * hostFragment scopes the unfollow request to that fragment's ON_DESTROY. The other
     * constructors leave it null, and the request is then scoped to the list's activity.
     */
    public DiscountGameAdapter(Fragment hostFragment) {
        this();
        this.hostFragment = hostFragment;
    }

    public void setUseProductId(boolean useProductId) {
        this.goToProductPage = useProductId;
    }

    public DiscountGameAdapter(boolean useProductId) {
        super(R.layout.adapter_discount_game);
        this.goToProductPage = useProductId;
        bindClickListeners();
    }

    /**
     * Passing -2 selects the mine layout, and any other value selects the default layout;
     * goToProductPage stays false.
     */
    public DiscountGameAdapter(int layoutType) {
        super(layoutType == -2 ? R.layout.adapter_mine_game : R.layout.adapter_discount_game);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Only these two ids are registered, so the library sends only their clicks to the
        // listener, together with the row's position.
        addChildClickViewIds(R.id.cl_discount_game, R.id.tv_discount_game_delete);
        setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // The delete view unfollows by the item's spu id; the row view opens its product.
            if (viewId != R.id.cl_discount_game) {
                if (viewId == R.id.tv_discount_game_delete) {
                    DiscountGameBean item = (DiscountGameBean) adapter.getData().get(position);
                    cancelFollow(item.getSpu_id(), position);
                }
            } else {
                DiscountGameBean gameInfo = (DiscountGameBean) adapter.getData().get(position);
                if (goToProductPage) {
                    ProductNavigator.openProduct(getContext(), gameInfo.getProduct_id());
                } else {
                    ProductNavigator.openProduct(getContext(), gameInfo.getSpu_id());
                }
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Runs once per holder. OR-ing the flag adds strikethrough to the original price while
        // keeping any paint flags already set.
        TextView name = holder.getView(R.id.tv_discount_game_name);
        name.getPaint().setFakeBoldText(true);
        TextView price = holder.getView(R.id.tv_discount_original_price);
        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return holder;
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder holder, DiscountGameBean item) {
        ImageLoader.load(getContext(), FormatUtils.imageUrl(item.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img));
        ImageView ivScore = holder.getView(R.id.iv_score);
        TextView tvScore = holder.getView(R.id.tv_discount_game_score);

        LinearLayout llPlatforms = holder.getView(R.id.ll_platforms);
        // Cleared first so a recycled row does not keep the previous game's icons.
        llPlatforms.removeAllViews();
        // The row is hidden only when the platform list is null and the type is empty. A non-null
        // empty list with an empty type leaves a visible but empty row.
        if (item.getSteam_platform() == null && TextUtils.isEmpty(item.getSpuType())) {
            llPlatforms.setVisibility(View.GONE);
        } else {
            llPlatforms.setVisibility(View.VISIBLE);
            if (item.getSteam_platform() != null) {
                for (int i = 0; i < item.getSteam_platform().size(); i++) {
                    ImageView platformImg = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type_img,
                            llPlatforms, false);
                    ImageLoader.load(getContext(),
                            PlatformIconMapper.iconUrl(item.getSteam_platform().get(i)),
                            platformImg);
                    llPlatforms.addView(platformImg);
                }
            }
            if (!TextUtils.isEmpty(item.getSpuType())) {
                StringBuffer spuTypestr = new StringBuffer();
                // The separator is prepended only after icons were added: two icons and type "DLC"
                // give icon, icon, "|DLC"; no icons gives plain "DLC".
                if (llPlatforms.getChildCount() != 0) {
                    spuTypestr.append("|");
                }
                spuTypestr.append(item.getSpuType());

                TextView spuType = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type, llPlatforms, false);
                spuType.setText(spuTypestr.toString());
                llPlatforms.addView(spuType);
            }
        }


        if (item.getSteamReview() != null) {
            ivScore.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), item.getSteamReview().getIcon(), ivScore);
        } else {
            ivScore.setVisibility(View.GONE);
        }
        // A score of 0 counts as no score and hides the text.
        if (item.getGame_metacritic_score() == 0) {
            tvScore.setVisibility(View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(String.valueOf(item.getGame_metacritic_score()));
        }

        ZFlowLayout tagLayout = holder.getView(R.id.tv_discount_game_tags);
        addTagViews(tagLayout, item.getTag());

        final String gameChinaName = item.getGame_china_name();
        // Prefers the Chinese name and falls back to game_name when that is null or empty.
        final String gameName = TextUtils.isEmpty(gameChinaName) ? item.getGame_name() : gameChinaName;
        holder.setText(R.id.tv_discount_game_name, gameName);

        // The original price and discount block are hidden when there is no reduction or no
        // initial price. The sale-status block below sets ll_discount again, so that block decides
        // its final visibility; only the original price keeps this result.
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0) {
            holder
                    .setGone(R.id.ll_discount, true)
                    .setGone(R.id.tv_discount_original_price, true);
        } else {
            holder
                    .setGone(R.id.ll_discount, false)
                    .setGone(R.id.tv_discount_original_price, false);
        }
        // For sale status 0: a discount of 0 shows the free label, -1 shows the no-price label,
        // and any other value shows the formatted price. For example, initial 5000, discount 4000
        // and percent 20 show "-20%" beside the formatted 4000, while percent 0 hides the ratio.
        // Any other sale status hides the discount and shows the delisted label in gray.
        if (item.getSale_status() == 0) {
            holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorOf(R.color.font_discount));
            if (item.getDiscount() == 0) {
                holder.getView(R.id.ll_discount).setVisibility(View.GONE);
                holder.setText(R.id.tv_discount_game_price, "免费");
            } else if (item.getDiscount() == -1) {
                holder.getView(R.id.ll_discount).setVisibility(View.GONE);
                holder.setText(R.id.tv_discount_game_price, "暂无价格");
            } else {
                holder.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                if (item.getDiscount_percent() == 0) {
                    holder.setGone(R.id.ll_discount, true);
                } else {
                    holder.setGone(R.id.ll_discount, false);
                    holder.setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");
                }
                holder.setText(R.id.tv_discount_game_price, FormatUtils.formatPrice(item.getSymbol(), item.getDiscount()));
            }
        } else {
            holder.getView(R.id.ll_discount).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorOf(R.color.font_gray));
            holder.setText(R.id.tv_discount_game_price, "已下架");
        }


        // Set on every bind even when hidden, so the view never shows another row's stale price
        // once it becomes visible.
        holder.setText(R.id.tv_discount_original_price, FormatUtils.formatOriginalPrice(item.getSymbol(), item.getInitial()));

        // An end time of 0 means none and hides the label.
        if (item.getDiscount_end() == 0) {
            holder.setGone(R.id.tv_time_end, true);
        } else {
            holder.setGone(R.id.tv_time_end, false);
            holder.setText(R.id.tv_time_end, FormatUtils.formatEndDate("", item.getDiscount_end()));
        }
        TextView tvHistoryTag = holder.getView(R.id.tv_history_status);
        tvHistoryTag.setVisibility(View.VISIBLE);
        // Status 2 shows the "matches historical low" label and 1 the "new historical low" label;
        // any other value hides it.
        if (item.getHistoryStatus() == 2) {
            tvHistoryTag.setText("持平史低");
        } else if (item.getHistoryStatus() == 1) {
            tvHistoryTag.setText("新史低");
        } else {
            tvHistoryTag.setVisibility(View.GONE);
        }
    }

    private void addTagViews(ZFlowLayout tagLayout, List<TagBean> tagList) {
        // Clearing comes before the null or empty check, so a row with no tags drops the tags left
        // from its previous item.
        tagLayout.removeAllViews();
        if (null == tagList || tagList.size() == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp(20));
        layoutParams.setMargins(0,0, PlatformIconMapper.tagMargin,0);
        for (int i = 0; i < tagList.size(); i++) {
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tvTag = tagView.findViewById(R.id.tv_tag);
            tvTag.setTextColor(Color.parseColor("#FF646464"));
            // Unlike the disclosure tags, the background is not mutated or recolored; only the
            // text color is set.
            tvTag.setBackgroundResource(R.drawable.tag_bg_light_blue);
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setText(tagList.get(i).getName());
            tagLayout.addView(tvTag, layoutParams);
        }
    }

    /**
     * Unfollows by spu id. A true result removes the row that was tapped, wherever it is by then,
     * and shows a toast, false shows a failure toast, and null shows nothing.
     */
    private void cancelFollow(int gameId, final int position) {
        // The item is captured now, so the later remove(item) targets this object even if the list
        // shifts before the reply arrives.
        final DiscountGameBean item = getData().get(position);
        HashMap<String, Object> params = new HashMap<>();
        // The server receives gameId, the spu id passed in; position is used only to find the
        // item.
        params.put("spu_id", gameId);
        // subscribeOn puts the request on the IO scheduler, and observeOn delivers onSuccess on
        // the main thread, where the list and the toast may be touched. Without a host fragment,
        // getContext() is cast to LifecycleOwner, so the context must implement it or the cast
        // throws.
        CommentApi.getInstance()
                .unfollow(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(hostFragment != null ? hostFragment : (LifecycleOwner) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean object) {
                        if (object != null) {
                            if (object) {
                                DiscountGameAdapter.this.remove(item);
                                ToastUtils.show("已取消关注");
                            } else {
                                ToastUtils.show("取消关注失败");
                            }
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The divider is hidden for position 0 and shown for every other position. Both branches
        // are needed because holders are recycled. This runs before super, so convert sees the
        // divider already set.
        if (null != holder.getViewOrNull(R.id.v_line)) {
            if (position == 0) {
                holder.setGone(R.id.v_line, true);
            } else {
                holder.setGone(R.id.v_line, false);
            }
        }
        super.onBindViewHolder(holder, position);
    }
}
