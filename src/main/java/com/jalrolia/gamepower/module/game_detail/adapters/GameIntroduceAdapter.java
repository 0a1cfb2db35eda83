/*
 * Lists a game's introduction as two kinds of rows chosen by position. The first item uses
 * InfoProvider, which fills a block of labelled fields, and every later item uses WebDescProvider,
 * which renders the item's HTML description in a WebView. getItemType returns the view type and
 * each provider declares the matching one, so the two must stay in step.
 */
package com.jalrolia.gamepower.module.game_detail.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.utils.BrowserUtil;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;

import java.util.List;

public class GameIntroduceAdapter extends BaseProviderMultiAdapter<GameIntoduceBean> {

    public GameIntroduceAdapter() {
        // Both providers are registered once here; for each row the adapter picks the provider
        // whose getItemViewType equals getItemType.
        addItemProvider(new InfoProvider());
        addItemProvider(new WebDescProvider());
    }

    public class InfoProvider extends BaseItemProvider<GameIntoduceBean> {
        public InfoProvider() {
            DensityUtils.dp2px(2f);
        }

        @Override
        public int getItemViewType() {
            // Must equal what getItemType returns for position 0, or the info layout is never used.
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_game_introduce;
        }

        @Override
        public void convert(BaseViewHolder helper, GameIntoduceBean item) {
            TextView tv_developer = helper.getView(R.id.tv_developer);
            TextView tv_publisher = helper.getView(R.id.tv_publisher);
            TextView tv_sale_time = helper.getView(R.id.tv_sale_time);
            TextView tv_game_type = helper.getView(R.id.tv_game_type);
            TextView tv_platform = helper.getView(R.id.tv_platform);
            TextView tv_language = helper.getView(R.id.tv_language);
            TextView tv_age = helper.getView(R.id.tv_age);
            TextView tv_num = helper.getView(R.id.tv_num);
            TextView tv_rom = helper.getView(R.id.tv_rom);
            TextView tv_content = helper.getView(R.id.tv_content);

            LinearLayout ll_developer = helper.getView(R.id.ll_developer);
            LinearLayout ll_publisher = helper.getView(R.id.ll_publisher);
            LinearLayout ll_sale_time = helper.getView(R.id.ll_sale_time);
            LinearLayout ll_game_type = helper.getView(R.id.ll_game_type);
            LinearLayout ll_platform = helper.getView(R.id.ll_platform);
            LinearLayout ll_language = helper.getView(R.id.ll_language);
            LinearLayout ll_age = helper.getView(R.id.ll_age);
            LinearLayout ll_num = helper.getView(R.id.ll_num);
            LinearLayout ll_rom = helper.getView(R.id.ll_rom);

            ll_developer.setVisibility(TextUtils.isEmpty(item.getDevelopers()) ? View.GONE : View.VISIBLE);
            tv_developer.setText(item.getDevelopers());

            ll_publisher.setVisibility(TextUtils.isEmpty(item.getPublishers()) ? View.GONE : View.VISIBLE);
            tv_publisher.setText(item.getPublishers());

            // The sale-date row depends on publish_time alone, so a display_date paired with a
            // publish_time of 0 stays hidden.
            ll_sale_time.setVisibility(item.getPublish_time() == 0 ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(item.getDisplay_date())) {
                // Appending "000" turns a seconds value into milliseconds as text: 1600000000
                // becomes "1600000000000", which formatDate renders as year, month and day.
                tv_sale_time.setText(FormatUtils.formatDate(item.getPublish_time() + "000", "yyyy年MM月dd日"));
            } else {
                tv_sale_time.setText(item.getDisplay_date());
            }

            ll_game_type.setVisibility(TextUtils.isEmpty(item.getGenres()) ? View.GONE : View.VISIBLE);
            tv_game_type.setText(item.getGenres());

            ll_platform.setVisibility(TextUtils.isEmpty(item.getSupport_platform()) ? View.GONE : View.VISIBLE);
            tv_platform.setText(item.getSupport_platform());

            ll_language.setVisibility(TextUtils.isEmpty(item.getSupport_language()) ? View.GONE : View.VISIBLE);
            tv_language.setText(item.getSupport_language());

            ll_num.setVisibility(TextUtils.isEmpty(item.getLocal_players()) ? View.GONE : View.VISIBLE);
            tv_num.setText(item.getLocal_players());

            ll_rom.setVisibility(TextUtils.isEmpty(item.getVolume()) ? View.GONE : View.VISIBLE);
            tv_rom.setText(item.getVolume());

            // The introduction text is set on every bind, and it has no row to hide.
            tv_content.setText(item.getIntroduction());
        }

    }


    public class WebDescProvider extends BaseItemProvider<GameIntoduceBean> {

        @Override
        public int getItemViewType() {
            // Must equal what getItemType returns for every position other than 0.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game_introduce_desc_web;
        }

        @Override
        public void convert(BaseViewHolder helper, GameIntoduceBean item) {
            LollipopFixedWebView webView = helper.getView(R.id.webview);
            // The settings are applied again on each bind of this row.
            BrowserUtil.initWebSettings(webView.getSettings());
            // A colour of 0 is fully transparent, so the row background shows through the page.
            webView.setBackgroundColor(0);
            // A null base URL and a null history URL load the description as an inline HTML string
            // in UTF-8.
            webView.loadDataWithBaseURL(null, item.getDesc(), "text/html", "utf-8", null);
        }

    }

    @Override
    protected int getItemType(List<? extends GameIntoduceBean> data, int position) {
        // The data list is not consulted: for three items the types are 0, 1 and 1, so only the
        // first item ever uses the info layout.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
