/*
 * A MarkerView inflated from layout_markview_more, which the chart shows at a highlighted point.
 * setup writes the region names into the title once, and refreshContent fills in the price for
 * each highlighted entry before the library measures and places the view.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史价格的浮窗：显示各区名称与选中点的价格。
 */
public class LineChartMarkViewMore extends MarkerView {
    private final TextView tvTitle;
    private final TextView tvPrice;
    private List<String> regions = new ArrayList<>();
    private int platformType;

    public LineChartMarkViewMore(Context context) {
        super(context, R.layout.layout_markview_more);
        tvTitle = findViewById(R.id.tv_mark_title);
        tvPrice = findViewById(R.id.tv_mark_price);
    }

    public void setup(List<String> regions, int platformType) {
        // A null list becomes an empty one, so the join gives empty text instead of failing.
        this.regions = regions == null ? new ArrayList<>() : regions;
        this.platformType = platformType;
        tvTitle.setText(TextUtils.join(" ", this.regions));
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A HistoryPriceMarkEntity carries its own price text; any other entry falls back to its y
        // value, so y 59 shows "59.0".
        if (e instanceof HistoryPriceMarkEntity) {
            tvPrice.setText(((HistoryPriceMarkEntity) e).getPrice());
        } else {
            tvPrice.setText(String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }
}
