/*
 * Shows a game's configuration entries as name and value pairs. Tapping the entry named "配置信息"
 * opens a web page whose URL is built from the required-page id, with the given title. When there
 * are fewer than five entries, each created item is widened so that the entries share the parent's
 * width.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailConfigBean;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.utils.DensityUtils;

/**
 * 游戏详情配置适配器
 */
public class GameDetailConfigAdapter extends BaseQuickAdapter<GameDetailConfigBean, BaseViewHolder> {

    /**
     * Holds the most recently created holder, overwritten on each creation.
     */
    private BaseViewHolder firstViewHolder;

    private String webTitle;
    private String requiredPageId;

    public GameDetailConfigAdapter(String webTitle, String requiredPageId) {
        super(R.layout.adapter_game_detail_config_item);
        this.webTitle = webTitle;
        this.requiredPageId = requiredPageId;
        this.setOnItemClickListener((adapter, view, position) -> {
            GameDetailConfigBean bean = (GameDetailConfigBean) adapter.getData().get(position);
            if (bean.getName().equals("配置信息")) {
                Intent i = new Intent(getContext(), WebActivity.class);
                i.putExtra("web_title", this.webTitle);
                i.putExtra("web_url", "https://api.gamesite.example/web/required/" + requiredPageId + ".html");
                getContext().startActivity(i);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        firstViewHolder = super.onCreateViewHolder(parent, viewType);
        // With 5 or more entries, the item keeps its layout width. Below 5, the parent's measured
        // width minus the 8 dp gaps is split evenly. For example, with a 1000 px parent, 3 entries
        // and 8 dp equal to 24 px: (1000 - 2 × 24) / 3 = 317 px.
        if (this.getItemCount() < 5) {
            ViewGroup.LayoutParams params = firstViewHolder.itemView.getLayoutParams();
            params.width = (parent.getMeasuredWidth() - ((this.getItemCount() - 1) * DensityUtils.dp2px(8)))/this.getItemCount();
            firstViewHolder.itemView.setLayoutParams(params);
        }
        return firstViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailConfigBean item) {
        helper.setText(R.id.tv_game_detail_config_info, item.getValue());
        helper.setText(R.id.tv_game_detail_config_title, item.getName());
    }

}
