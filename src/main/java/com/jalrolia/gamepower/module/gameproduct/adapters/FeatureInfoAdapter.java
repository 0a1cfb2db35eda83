/*
 * Multi-type adapter for feature rows. A non-null SteamFeatures item shows its icon and name. A
 * null entry becomes a "more" row showing "+moreCount", a fixed label and an arrow. Both providers
 * share one layout and differ only in which views they show, and moreCount is read each time a
 * "more" row is bound.
 */
package com.jalrolia.gamepower.module.gameproduct.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SteamFeatures;
import com.jalrolia.gamepower.utils.ImageLoader;

import java.util.List;

public class FeatureInfoAdapter extends BaseProviderMultiAdapter<SteamFeatures> {
    /**
     * Defaults to 0, so a "more" row bound before setMoreCount shows "+0".
     */
    private int moreCount;

    public FeatureInfoAdapter() {
        super();
        addItemProvider(new FeatureItemProvider());
        addItemProvider(new MoreFeaturesProvider());
    }

    /**
     * 在这里设置类型。
     */
    @Override
    protected int getItemType(@NonNull List<? extends SteamFeatures> data, int position) {
        // Returned types must match each provider's getItemViewType(): 0 for FeatureItemProvider, 1 for
        // MoreFeaturesProvider.
        if (data.get(position) != null) {
            return 0;
        }
        // A null entry is the placeholder for the "more" row. For example, [f1, f2, null] with
        // moreCount 5 gives two feature rows, then "+5".
        return 1;
    }

    public void setMoreCount(int n) {
        this.moreCount = n;
    }

    public class FeatureItemProvider extends BaseItemProvider<SteamFeatures> {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_feature_information;
        }

        @Override
        public void convert(BaseViewHolder helper, SteamFeatures item) {
            // setGone(id, false) shows a view and setGone(id, true) removes it; setVisible(false)
            // only makes it invisible, so the arrow keeps its space.
            helper.setGone(R.id.iv_icon, false);
            helper.setGone(R.id.tv_num, true);
            helper.setVisible(R.id.iv_arrow, false);
            ImageLoader.load(getContext(), item.getIcon(), helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_content, item.getName());
        }
    }

    public class MoreFeaturesProvider extends BaseItemProvider<SteamFeatures> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_feature_information;
        }

        @Override
        public void convert(BaseViewHolder helper, SteamFeatures item) {
            helper.setGone(R.id.iv_icon, true);
            helper.setGone(R.id.tv_num, false);
            helper.setVisible(R.id.iv_arrow, true);
            // moreCount is read at bind time, so calling setMoreCount after binding changes the
            // row only once it is rebound.
            helper.setText(R.id.tv_num, "+" + moreCount);
            helper.setText(R.id.tv_content, "更多特色信息");
        }
    }
}
