/*
 * Shows a fragment's followed games as cards with a cover, name, platform icons, type label,
 * price, discount and historic-low badge, and lets the user open a game or unfollow it. Sizing and
 * text styling happen once per holder in onCreateDefViewHolder, while binding happens in convert;
 * onBindViewHolder hides the divider on the first row. Child clicks are routed in bindChildClicks,
 * and an unfollow request is tied to the fragment's lifecycle and removes the tapped item on
 * success.
 */
package com.jalrolia.gamepower.module.game_detail.adapters;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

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
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameOwnAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Cover width in pixels, computed once in the constructor from the screen width and reused for
     * every holder.
     */
    private int imageSize = 0;
    private Fragment fragment;
    /**
     * Selects which id a card tap passes to openGameDetail: product_id when true, spu_id when
     * false.
     */
    private boolean useProductId;

    public GameOwnAdapter(Fragment fragment) {
        super(R.layout.item_game_own);
        this.fragment = fragment;
        // Screen width minus 16dp of padding on each side and a 10dp gap, halved for two columns;
        // at density 3 on a 1080px screen this is (1080 - 96 - 30) / 2 = 477.
        imageSize = (DensityUtils.getScreenWidth(MyApplication.getContext()) - DensityUtils.dp2px(16) * 2 - DensityUtils.dp2px(10)) / 2;
        bindChildClicks();
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Styling and sizing are done here, once per created holder, instead of on each bind.
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        TextView tv_discount_game_name = viewHolder.getView(R.id.tv_discount_game_name);
        tv_discount_game_name.getPaint().setFakeBoldText(true);
        TextView tv_discount_original_price = viewHolder.getView(R.id.tv_discount_original_price);
        // The flag is ORed into the existing ones, so the other paint flags are kept while the
        // original price is struck through.
        tv_discount_original_price.setPaintFlags(tv_discount_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView riv_discount_game_img = viewHolder.getView(R.id.riv_discount_game_img);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) riv_discount_game_img.getLayoutParams();
        layoutParams.width = imageSize;
        // The cover keeps a 2:1 shape; with integer division, a width of 477 gives a height of
        // 238.
        layoutParams.height = imageSize / 2;
        return viewHolder;
    }


    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder helper, DiscountGameBean item) {
        String url = FormatUtils.getCoverUrl(item.getSpu_show_cover());
        ImageLoader.load(getContext(), url, helper.getView(R.id.riv_discount_game_img));
        String gameChinaName = item.getGame_china_name();
        // The Chinese name is preferred, and the plain name is used when it is null or empty.
        helper.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(gameChinaName) ? item.getGame_name() : gameChinaName);

        // 平台标签处理,如果平台集合和类型都没有,平台标签不显示
        LinearLayout ll_platformsLabelLayout = helper.getView(R.id.ll_platforms);
        // A recycled holder still carries the previous item's labels, so they are cleared before
        // new ones are added.
        ll_platformsLabelLayout.removeAllViews();
        if (item.getSteam_platform() == null && TextUtils.isEmpty(item.getSpuType())) {
            ll_platformsLabelLayout.setVisibility(View.GONE);
        } else {
            ll_platformsLabelLayout.setVisibility(View.VISIBLE);

            // 平台集合
            if (item.getSteam_platform() != null) {
                for (int index = 0; index < item.getSteam_platform().size(); index++) {
                    ImageView i_platform = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type_img, ll_platformsLabelLayout, false);
                    // Each platform entry is cast to String and mapped to an icon URL, with one
                    // icon view per entry.
                    String platformIcon = PlatformIconMapper.getIconUrl((String) item.getSteam_platform().get(index));
                    ImageLoader.load(getContext(), platformIcon, i_platform);
                    ll_platformsLabelLayout.addView(i_platform);
                }
            }

            // 类型标签
            if (!TextUtils.isEmpty(item.getSpuType())) {
                StringBuffer spuType = new StringBuffer();
                // The "|" separator is added only when platform icons were placed before it: a
                // type X reads "|X" after icons and "X" on its own.
                if (ll_platformsLabelLayout.getChildCount() != 0) {
                    spuType.append("|");
                }
                spuType.append(item.getSpuType());
                TextView t_spuType = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type, ll_platformsLabelLayout, false);
                t_spuType.setText(spuType.toString());
                ll_platformsLabelLayout.addView(t_spuType);
            }
        }

        // 价格信息
        // 最初价格和折扣价格相等或者最初价格为0时,不显示折扣标签和最初价格
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0) {
            helper.setGone(R.id.ll_discount, true).setGone(R.id.tv_discount_original_price, true);
        } else {
            helper.setGone(R.id.ll_discount, false).setGone(R.id.tv_discount_original_price, false);
        }

        // 在售状态,否则已下架
        if (item.getSale_status() == 0) {
            helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_red));
            // A discount of 0 reads as free and -1 as no price; both hide the discount label.
            if (item.getDiscount() == 0) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setText(R.id.tv_discount_game_price, "免费");
            } else if (item.getDiscount() == -1) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setText(R.id.tv_discount_game_price, "暂无价格");
            } else {
                helper.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                // 无折扣
                if (item.getDiscount_percent() == 0) {
                    helper.setGone(R.id.ll_discount, true);
                } else {
                    helper.setGone(R.id.ll_discount, false);
                    helper.setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");
                }
                helper.setText(R.id.tv_discount_game_price, FormatUtils.formatPrice(item.getSymbol(), item.getDiscount()));
            }
        } else {
            helper.getView(R.id.ll_discount).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_gray));
            helper.setText(R.id.tv_discount_game_price, "已下架");
        }
        // The original price text is set on every bind, even when its view is hidden.
        helper.setText(R.id.tv_discount_original_price, FormatUtils.formatOriginalPrice(item.getSymbol(), item.getInitial()));
        // A discount_end of 0 hides the end-time row; any other value is formatted by
        // formatEndTime with an empty first argument.
        if (item.getDiscount_end() == 0) {
            helper.setGone(R.id.tv_time_end, true);
        } else {
            helper.setGone(R.id.tv_time_end, false);
            helper.setText(R.id.tv_time_end, FormatUtils.formatEndTime("", item.getDiscount_end()));
        }

        TextView tv_historyStatus = helper.getView(R.id.tv_history_status);
        tv_historyStatus.setVisibility(View.VISIBLE);
        // Status 2 and status 1 pick the two badge texts; any other value hides the badge, which
        // was made visible just above.
        if (item.getHistoryStatus() == 2) {
            tv_historyStatus.setText("持平史低");
        } else if (item.getHistoryStatus() == 1) {
            tv_historyStatus.setText("新史低");
        } else {
            tv_historyStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The divider is looked up with getViewOrNull, so a holder without it is skipped;
        // otherwise the divider is hidden only at position 0.
        View v_line = holder.getViewOrNull(R.id.v_line);
        if (v_line != null) {
            if (position == 0) {
                holder.setGone(R.id.v_line, true);
            } else {
                holder.setGone(R.id.v_line, false);
            }
        }
        // The base binding, which calls convert, runs after the divider is set.
        super.onBindViewHolder(holder, position);
    }

    private void bindChildClicks() {
        // Only these two child ids are delivered to the listener below.
        this.addChildClickViewIds(R.id.cl_discount_game, R.id.tv_discount_game_delete);
        this.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_discount_game_delete:
                    // The spu_id and the position are read from the adapter's data at the moment
                    // of the tap.
                    cancelFollow(((List<DiscountGameBean>) adapter.getData()).get(position).getSpu_id(), position);
                    break;
                case R.id.cl_discount_game:
                    if (useProductId) {
                        ProductNavigator.openGameDetail(getContext(), ((List<DiscountGameBean>) adapter.getData()).get(position).getProduct_id());
                    } else {
                        ProductNavigator.openGameDetail(getContext(), ((List<DiscountGameBean>) adapter.getData()).get(position).getSpu_id());
                    }
                    break;
            }
        });
    }

    /*取消关注游戏*/
    private void cancelFollow(int spuId, int position) {
        // Only spu_id is sent. The tapped item is kept, since rows may move before the request
        // returns.
        DiscountGameBean item = getData().get(position);
        Map<String, Object> param = new HashMap<>();
        param.put("spu_id", spuId);
        CommentApi.getInstance().unfollowGame(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A null result does nothing. True removes the tapped item and shows a
                        // success toast. False shows only a failure toast.
                        if (aBoolean != null) {
                            if (aBoolean) {
                                remove(item);
                                ToastUtils.show("已取消关注");
                            } else {
                                ToastUtils.show("取消关注失败");
                            }
                        }
                    }
                });
    }
}
