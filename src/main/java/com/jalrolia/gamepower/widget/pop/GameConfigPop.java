/*
 * A centered XPopup that, in onCreate, renders the bean's minimum and recommended texts as HTML
 * into two views and makes the close button dismiss it.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 游戏配置弹窗：最低配置与推荐配置（服务端给出 HTML）。
 */
public class GameConfigPop extends CenterPopupView {
    private final GameConfigBean bean;

    public GameConfigPop(@NonNull Context context, GameConfigBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_game_config;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvMinimum = findViewById(R.id.tv_config_minimum);
        TextView tvRecommended = findViewById(R.id.tv_config_recommended);
        // A null bean leaves both views as the layout has them; a null field is shown as empty
        // text instead of being passed to Html.fromHtml.
        if (bean != null) {
            tvMinimum.setText(Html.fromHtml(bean.getMinimum() == null ? "" : bean.getMinimum()));
            tvRecommended.setText(Html.fromHtml(bean.getRecommended() == null ? "" : bean.getRecommended()));
        }
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
