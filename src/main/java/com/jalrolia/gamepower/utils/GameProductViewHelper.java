/*
 * Static helpers that fill parts of a game product page from a GameProductBean: the title block
 * with tags, platforms and review summary, a discounted game card, related products, regional
 * prices with a stepped price-history chart, and the player score breakdown. Each bind method
 * looks up child views by id inside the view it is given. It sets their text, visibility and
 * backgrounds, and wires clicks to ProductNavigator, or to GameProductActivity when the view's
 * context is that activity. The chart path starts in setupHistoryPriceTabs, which builds one tab
 * per region and draws once; each tab click then calls drawHistoryChart again with only the
 * selected regions. The static selectedTabCount is the only state kept between calls.
 */
package com.jalrolia.gamepower.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GamePriceListAdapter;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.bean.GameDetailRatingBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.HistoryPriceBean;
import com.jalrolia.gamepower.bean.SteamFeatures;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.gameproduct.ProductPriceListener;
import com.jalrolia.gamepower.module.gameproduct.adapters.FeatureInfoAdapter;
import com.jalrolia.gamepower.module.gameproduct.adapters.MoreProductAdapter;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.widget.other.ChartHighlighter;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.LineChart;
import com.jalrolia.gamepower.widget.other.LineChartMarkViewMore;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GameProductViewHelper {
    /**
     * Number of region tabs currently selected in the history chart. It is static, so every chart
     * this class sets up shares it; a tab click counts it again from that chart's tabs, and clicks
     * refuse to drop it below 1.
     */
    private static int selectedTabCount;

    /**
     * Turns a pipe-separated genre string into one chip per part, e.g. "A|B|C" gives three chips.
     * On null or empty input it returns before removeAllViews, so chips from an earlier call stay
     * in place; otherwise the old chips are cleared first.
     */
    private static void addTagViews(ZFlowLayout fl, String tagStr) {
        if (TextUtils.isEmpty(tagStr)) {
            return;
        }
        // The pipe is escaped because split takes a regex, where a bare | would match the empty
        // string between every character. Only the whole string is trimmed, so any spaces around
        // each | stay in the chip text.
        String[] tagArray = tagStr.trim().split("\\|");
        fl.removeAllViews();

        // One params object, 20dp high with a right margin, is shared by every chip added in the
        // loop.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(20));
        layoutParams.setMargins(0, 0, PlatformIconMapper.tagMargin, 0);
        for (int i = 0; i < tagArray.length; i++) {
            View reTagView = LayoutInflater.from(fl.getContext()).inflate(R.layout.layout_tag, null);
            TextView tagBtn = reTagView.findViewById(R.id.tv_tag);

            tagBtn.setTextColor(Color.parseColor("#0f0f0f"));
            // The background resource is set and then mutated before recolouring, so this chip
            // gets its own drawable state and other views using the same resource keep their
            // colour.
            tagBtn.setBackgroundResource(R.drawable.tag_bg_light_blue);
            ((GradientDrawable) tagBtn.getBackground().mutate()).setColor(Color.parseColor("#f5f5f5"));
            tagBtn.setMaxLines(1);
            tagBtn.setEllipsize(TextUtils.TruncateAt.END);
            tagBtn.setText(tagArray[i]);

            fl.addView(tagBtn, layoutParams);
        }

    }

    /**
     * Builds one line with a single colour for the line, its points, the highlight and the value
     * text. STEPPED mode holds each price flat until the next entry, so the line jumps only where
     * the price changes instead of sloping between points. The formatter supplies the point
     * labels, and callers may still turn value drawing off.
     */
    private static LineDataSet createPriceDataSet(List<Entry> values, int lineColor, ValueFormatter yValueFormatter, String lineLabel) {
        LineDataSet lineDataSet = new LineDataSet(values, lineLabel);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setHighLightColor(lineColor);
        lineDataSet.setValueTextColor(lineColor);
        lineDataSet.setValueTextSize(8f);

        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(1.3f);
        lineDataSet.setMode(LineDataSet.Mode.STEPPED);
        lineDataSet.setValueFormatter(yValueFormatter);
        return lineDataSet;
    }

    /**
     * A null bean hides the whole chart block and draws nothing. With more than one header entry
     * it adds a tab per region, all starting selected and tinted with the region colour, and sets
     * selectedTabCount to the header count; with one or no entries the tab row is hidden instead.
     * Either way every region in the list is then drawn. Header entry i names list entry i in
     * every use below.
     */
    public static void setupHistoryPriceTabs(LinearLayout llPriceBottomTab, LinearLayout llHistoryTagLayout, LineChart lineChart, HistoryPriceBean priceBean, List<Integer> platform) {
        if (priceBean != null) {
            List<String> strings = new ArrayList<>();
            if (priceBean.getHeader().size() > 1) {
                //添加Tab
                for (int i = 0; i < priceBean.getHeader().size(); i++) {
                    // Inflated with no parent, so the layout's root params are dropped and
                    // wrap_content params are set below; only tabs after the first get a start
                    // margin.
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(llHistoryTagLayout.getContext()).inflate(R.layout.view_price_area_tag, null);
                    TextView textView = linearLayout.findViewById(R.id.tv_tag);
                    ImageView iv_tag = linearLayout.findViewById(R.id.iv_tag);
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i > 0) {
                        relativeParams.setMarginStart(PlatformIconMapper.areaTagMargin);
                    }
                    textView.setSelected(true);
                    linearLayout.setLayoutParams(relativeParams);
                    textView.setText(priceBean.getHeader().get(i));
                    ((GradientDrawable) iv_tag.getBackground().mutate()).setColor(PlatformIconMapper.getRegionColor(priceBean.getHeader().get(i)));
                    llHistoryTagLayout.addView(linearLayout);
                }
                selectedTabCount = priceBean.getHeader().size();
                // Listeners are attached in a second pass over the children, and finalI captures
                // the index of the tab each listener toggles.
                for (int i = 0; i < llHistoryTagLayout.getChildCount(); i++) {
                    int finalI = i;
                    llHistoryTagLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Counted again from this chart's own tabs, since another chart may
                            // have set the shared count since.
                            selectedTabCount = 0;
                            for (int j = 0; j < llHistoryTagLayout.getChildCount(); j++) {
                                if (llHistoryTagLayout.getChildAt(j).findViewById(R.id.tv_tag).isSelected()) {
                                    selectedTabCount++;
                                }
                            }
                            // Builds the chart input from the tabs still selected after the
                            // toggle, in tab order, so the price lists and region names stay
                            // paired by index.
                            List<List<GameDetailPriceBean>> list = new ArrayList<>();
                            List<String> strings = new ArrayList<>();
                            for (int j = 0; j < llHistoryTagLayout.getChildCount(); j++) {
                                TextView textView1 = llHistoryTagLayout.getChildAt(j).findViewById(R.id.tv_tag);
                                ImageView iv_tag = llHistoryTagLayout.getChildAt(j).findViewById(R.id.iv_tag);
                                // This is the drawable mutated when the tab was built, so
                                // recolouring it changes only this tab's dot.
                                GradientDrawable background = (GradientDrawable) iv_tag.getBackground();
                                // Only the clicked tab toggles. Deselecting the last selected tab
                                // returns at once and leaves the chart unchanged; e.g. with two
                                // tabs and one already off, a click on the other does nothing. A
                                // deselected dot turns grey, and reselecting restores its region
                                // colour.
                                if (finalI == j) {
                                    if (textView1.isSelected()) {
                                        if (selectedTabCount == 1) {
                                            return;
                                        }
                                        selectedTabCount--;
                                        textView1.setSelected(false);
                                        background.setColor(Color.parseColor("#FFD2D2D2"));
                                    } else {
                                        selectedTabCount = selectedTabCount + 1;
                                        textView1.setSelected(true);
                                        background.setColor(PlatformIconMapper.getRegionColor(textView1.getText().toString()));
                                    }
                                }
                                if (textView1.isSelected()) {
                                    list.add(priceBean.getList().get(j));
                                    strings.add(priceBean.getHeader().get(j));
                                }
                            }
                            drawHistoryChart(lineChart, list, strings, platform);
                        }
                    });
                }
                // The first draw uses every region, which matches all tabs starting selected.
                strings.addAll(priceBean.getHeader());
            } else {
                strings.addAll(priceBean.getHeader());
                llHistoryTagLayout.setVisibility(View.GONE);
            }
            drawHistoryChart(lineChart, priceBean.getList(), strings, platform);
        } else {
            llPriceBottomTab.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the chart and restyles axes, border, legend and touch handling. It then adds one
     * stepped line per region name in strings, taking that region's points from lists at the same
     * index. X values are point indexes within a region, and the x-axis formatter maps an index
     * back to a date string. setData and invalidate run after each region, so the chart ends with
     * a line for every non-empty region. Null or empty regions add nothing; with no lines at all,
     * the no-data text set below is shown.
     */
    private static void drawHistoryChart(LineChart lineChart, List<List<GameDetailPriceBean>> lists, List<String> strings, List<Integer> platforms) {
        lineChart.clear();

        // Gives day-precision labels in year-month-day order, formatted in the device's default
        // time zone.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The zero alpha makes the border and axis lines drawn in this colour invisible.
        int borderColor = Color.parseColor("#00000000");
        int lineColor = Color.parseColor("#bbbdc1");

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setAxisLineColor(borderColor);

        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setGridColor(lineColor);
        yAxisLeft.setTextColor(lineColor);
        // Three left-axis labels; 15% extra space below and 30% above the data range keep the
        // stepped line off the chart edges.
        yAxisLeft.setLabelCount(3);
        yAxisLeft.setSpaceBottom(15f);
        yAxisLeft.setSpaceTop(30f);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity keeps x labels on whole indexes, so the formatter's int cast does not repeat
        // one date across fractional positions.
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(4);
        xAxis.setTextColor(lineColor);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(borderColor);

        Description description = new Description();
        description.setEnabled(false);

        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(borderColor);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDescription(description);
        lineChart.setNoDataText("暂无历史价格");
        lineChart.setClipToOutline(true);
        lineChart.setNoDataTextColor(MyApplication.getAppColor(R.color.font_light_gray));

        // Only horizontal scaling is allowed, together with the pinch and double-tap zoom settings
        // above.
        lineChart.setScaleYEnabled(false);
        lineChart.setExtraBottomOffset(8);
        lineChart.setHighlighter(new ChartHighlighter<>(lineChart));
        lineChart.invalidate();
        LineData data = new LineData();

        data.setHighlightEnabled(true);
        for (int j = 0; j < strings.size(); j++) {
            List<GameDetailPriceBean> beans = lists.get(j);
            if (lists != null && beans != null) {
                if (beans.size() > 0) {
                    final List<String> xList = new ArrayList<>();
                    List<Entry> officialValues = new ArrayList<>();
                    List<Entry> plusValues = new ArrayList<>();
                    String symbol = "";
                    int size = beans.size();
                    for (int i = 0; i < size; i++) {
                        GameDetailPriceBean bean = beans.get(i);
                        // symbol ends up as the last point's currency symbol and is used in this
                        // region's line label.
                        symbol = bean.getSymbol();
                        // discount_end is in seconds. Multiplying by 1000L gives the milliseconds
                        // that format expects, computed as a long; e.g. 86400 becomes 86400000.
                        xList.add(dateFormat.format(bean.getDiscount_end() * 1000L));
                        /*官方折扣*/
                        officialValues.add(new HistoryPriceMarkEntity(i
                                , FormatUtils.toPriceValue(bean.getDiscount())
                                , bean.getSymbol(), xList.get(i)));
                        //会员折扣
                        plusValues.add(new HistoryPriceMarkEntity(i
                                , FormatUtils.toPriceValue(bean.getPlus_discount())
                                , bean.getSymbol(), xList.get(i)));
                    }
                    // Each region replaces the x-axis formatter, so the labels come from the last
                    // non-empty region's dates. An index outside that list, e.g. 5 when it holds 3
                    // dates, gets an empty label.
                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getAxisLabel(float value, AxisBase axis) {
                            int position = (int) value;
                            if (position < 0 || position >= xList.size()) {
                                return "";
                            } else {
                                return xList.get(position);
                            }
                        }
                    });

                    // Point labels use the entity's own price text rather than the float y value;
                    // any other Entry type falls back to the default label.
                    ValueFormatter yValueFormatter = new ValueFormatter() {
                        @Override
                        public String getPointLabel(Entry entry) {
                            if (entry instanceof HistoryPriceMarkEntity) {
                                return ((HistoryPriceMarkEntity) entry).getPrice();
                            } else {
                                return super.getPointLabel(entry);
                            }
                        }
                    };

                    List<Integer> colors = new ArrayList<>();
                    // The line colour is looked up by region name, the same lookup the tab dot
                    // uses, so a line and its tab match.
                    int color = PlatformIconMapper.getRegionColor(strings.get(j));
                    colors.add(color);
                    //绘制官方折扣折线
                    LineDataSet officialDataSet = createPriceDataSet(officialValues, color, yValueFormatter, strings.get(j) + ":" + symbol);
                    // Crosshair highlight lines and point values are both turned off; selection
                    // details come from the marker view set below.
                    officialDataSet.setDrawHorizontalHighlightIndicator(false);
                    officialDataSet.setHighLightColor(Color.parseColor("#d2d2d2"));
                    officialDataSet.setDrawVerticalHighlightIndicator(false);
                    officialDataSet.setDrawValues(false);
                    data.addDataSet(officialDataSet);

                    // A new marker is built for each region and replaces the previous one on the
                    // chart. It is given all region names and the platform type derived from
                    // platforms.
                    LineChartMarkViewMore markerView = new LineChartMarkViewMore(lineChart.getContext());
                    markerView.setup(strings, PlatformUtils.getPlatformType(platforms));
                    markerView.setChartView(lineChart);
                    lineChart.setMarker(markerView);
                }
            }
            lineChart.setData(data);

            lineChart.invalidate();
        }
    }

    /**
     * Fills the detail header: names, type, genre chips, release time and size, a feature grid, a
     * row of platform icons followed by the review summary, the introduction, the site score and
     * the config table. The attribute, features, platforms, review and additional attributes may
     * each be null, and the matching view is then hidden or skipped. count_list and platform must
     * be non-null.
     */
    public static void bindGameDetailInfo(View gameInfo, GameProductBean product, boolean isMyGame) {
        TextView tvGameDetailName = gameInfo.findViewById(R.id.tv_game_detail_name);
        TextView tvGameDetailEnglishName = gameInfo.findViewById(R.id.tv_game_detail_english_name);
        TextView tvGameScore = gameInfo.findViewById(R.id.tv_gamepower_score);
        LinearLayout llTag = gameInfo.findViewById(R.id.ll_platforms);
        TextView tvDesc = gameInfo.findViewById(R.id.tv_desc);
        TextView tvType = gameInfo.findViewById(R.id.tv_product_type);
        ZFlowLayout flTags = gameInfo.findViewById(R.id.tv_discount_game_tags);
        LinearLayout rlLogo = gameInfo.findViewById(R.id.rl_logo);
        View line = gameInfo.findViewById(R.id.line);
        TextView tvReleaseTime = gameInfo.findViewById(R.id.tv_release_time);
        TextView tvVolume = gameInfo.findViewById(R.id.tv_game_room);
        if (product.getAttribute() != null) {
            // Appending "000" to the seconds value makes a millisecond string before formatting,
            // e.g. 1700 becomes "1700000".
            tvReleaseTime.setText("发布时间：" + FormatUtils.formatTime(product.getAttribute().getPublish_time() + "000", "yyyy-MM-dd"));
            tvVolume.setText("游戏容量：" + product.getAttribute().getVolume());
            addTagViews(flTags, product.getAttribute().getGenres());
        }
        //游戏详情
        TableLayout tbGameConfig = gameInfo.findViewById(R.id.tl_config);
        TextView tvGameSet = gameInfo.findViewById(R.id.tv_game_set);
        TextView tv_language = gameInfo.findViewById(R.id.tv_language);
        RecyclerView rvFeatureInfo = gameInfo.findViewById(R.id.rlv_feature_info);
        if (product.getSteam_features() == null) {
            rvFeatureInfo.setVisibility(View.GONE);
        } else {
            rvFeatureInfo.setVisibility(View.VISIBLE);
            FeatureInfoAdapter infoAdapter = new FeatureInfoAdapter();
            rvFeatureInfo.setLayoutManager(new GridLayoutManager(gameInfo.getContext(), 2));
            rvFeatureInfo.setAdapter(infoAdapter);
            List<SteamFeatures> list = new ArrayList<>();
            int count = 0;
            // At most six cells are shown. Six or fewer features all appear. With more, the first
            // five are followed by a null placeholder cell, and moreCount is set to the number
            // left out; e.g. 9 features give 5 cells, the null and a count of 4.
            if (product.getSteam_features().size() <= 6) {
                list.addAll(product.getSteam_features());
            } else {
                list.addAll(product.getSteam_features().subList(0, 5));
                list.add(null);
                count = product.getSteam_features().size() - 5;
            }
            infoAdapter.setMoreCount(count);
            infoAdapter.setList(list);
            infoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Only the null placeholder opens the full feature list, and only when the
                    // view's context is GameProductActivity; clicks on real features do nothing.
                    SteamFeatures features = (SteamFeatures) adapter.getItem(position);
                    if (features == null && view.getContext() instanceof GameProductActivity) {
                        ((GameProductActivity) view.getContext()).showSteamFeatures(product.getSteam_features());
                    }
                }
            });
        }
        //平台、用户评分和语言
        llTag.removeAllViews();
        // The row was cleared just above, so rebinding does not stack icons. Each platform gets an
        // 11dp icon, with a divider between neighbours but not after the last; three platforms
        // give icon, divider, icon, divider, icon.
        if (product.getSteam_platform() != null) {
            for (int j = 0; j < product.getSteam_platform().size(); j++) {
                ImageView platform = new ImageView(gameInfo.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(11), DensityUtils.dp2px(11));
                if (j > 0) {
                    params.leftMargin = DensityUtils.dp2px(2);
                }
                platform.setImageResource(PlatformIconMapper.getPlatformIcon(product.getSteam_platform().get(j)));
                platform.setLayoutParams(params);
                llTag.addView(platform);
                if (j + 1 == product.getSteam_platform().size()) {
                    continue;
                }
                ImageView iv_cut_line = new ImageView(gameInfo.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(11));
                params1.leftMargin = DensityUtils.dp2px(2);
                iv_cut_line.setImageResource(R.drawable.platform_tag_cut_line);
                iv_cut_line.setLayoutParams(params1);
                llTag.addView(iv_cut_line);
            }
        }

        if (product.getSteam_review() != null) {
            // A divider separates the platform icons from the review whenever a platform list
            // exists, even an empty one.
            if (product.getSteam_platform() != null) {
                ImageView iv_cut_line = new ImageView(gameInfo.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(11));
                params1.leftMargin = DensityUtils.dp2px(2);
                iv_cut_line.setImageResource(R.drawable.platform_tag_cut_line);
                iv_cut_line.setLayoutParams(params1);
                llTag.addView(iv_cut_line);
            }
            int positive_rate = product.getSteam_review().getPositive_rate();
            String review_score_desc = product.getSteam_review().getReview_score_desc();
            TextView tvDetail = new TextView(gameInfo.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dp2px(2);
            tvDetail.setLayoutParams(params);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            ImageView ivScoreImage = new ImageView(gameInfo.getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(13), DensityUtils.dp2px(13));
            params2.leftMargin = DensityUtils.dp2px(2);
            ivScoreImage.setLayoutParams(params2);
            // A positive rate picks the icon and text colour by keyword: "好" is checked first, so
            // a description holding both words counts as positive; "差" gives the negative style
            // and anything else is neutral. The text is the description plus the rate, e.g. 85
            // appends 85%. A rate of zero or less shows the not-enough-reviews text, and the icon
            // view is still added with no image.
            if (positive_rate > 0) {
                if (review_score_desc.contains("好")) {
                    ivScoreImage.setImageResource(R.drawable.icon_score_support);
                    tvDetail.setTextColor(Color.parseColor("#FF2B5066"));
                } else if (review_score_desc.contains("差")) {
                    ivScoreImage.setImageResource(R.drawable.icon_score_trample);
                    tvDetail.setTextColor(Color.parseColor("#FF4F3129"));
                } else {
                    ivScoreImage.setImageResource(R.drawable.icon_score_different);
                    tvDetail.setTextColor(Color.parseColor("#FF756448"));
                }
                tvDetail.setText(review_score_desc + "（好评率" + positive_rate + "%)");
            } else {
                tvDetail.setTextColor(Color.parseColor("#FF969696"));
                tvDetail.setText("用户评测不足");
            }
            llTag.addView(ivScoreImage);
            llTag.addView(tvDetail);
        }
        // A Chinese name, when present, becomes the title and the original name moves to the
        // second line; otherwise the second line is hidden.
        if (FormatUtils.isEmpty(product.getGame_china_name())) {
            tvGameDetailName.setText(product.getGame_name());
            tvGameDetailEnglishName.setVisibility(View.GONE);
        } else {
            tvGameDetailName.setText(product.getGame_china_name());
            tvGameDetailEnglishName.setText(product.getGame_name());
            tvGameDetailEnglishName.setVisibility(View.VISIBLE);
        }
        tvType.setText(product.getSpu_type());
        tvDesc.setText(product.getAttribute() == null ? "" : product.getAttribute().getIntroduction());
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener keeps the bean. Each time, it sets the attribute id to the
                // product's spu id before handing the attribute to the introduction page.
                if (product == null || product.getAttribute() == null) return;
                product.getAttribute().setId(product.getSpu_id());
                ProductNavigator.toProductIntroduction(view.getContext(), tvGameDetailName.getText().toString(), product.getAttribute());
            }
        });
        tvGameScore.setTypeface(FontUtils.getInstance().getScoreTypeface());
        String avg = product.getCount_list().getAvg();
        // The score shows only with at least 10 ratings and a non-zero average; e.g. num 9 with
        // avg "8.5" hides it and uses the not-enough background. avg is a string, so only the
        // literal forms "0" and "0.0" count as zero.
        if (product.getCount_list().getNum() < 10 || avg.equals("0") || avg.equals("0.0")) {
            tvGameScore.setVisibility(View.GONE);
            rlLogo.setBackgroundResource(R.drawable.bg_vgn_score_not_enough);
        } else {
            tvGameScore.setVisibility(View.VISIBLE);
            rlLogo.setBackgroundResource(R.drawable.bg_vgn_score);
            tvGameScore.setText(avg);
        }
        // The language line appends " >" to the supported-Chinese text, and the whole table hides
        // when there are no additional attributes.
        if (product.getAdditionalAttributes() == null) {
            tbGameConfig.setVisibility(View.GONE);
        } else {
            tbGameConfig.setVisibility(View.VISIBLE);
            tv_language.setText(product.getAdditionalAttributes().getSupportChinese() + " >");
        }
        // contains(PlatformUtils.STEAM) boxes to an Integer and matches an element equal to 3. When
        // there is none, only the divider is hidden.
        if (product.getPlatform().contains(PlatformUtils.STEAM))
            tvGameSet.setVisibility(View.VISIBLE);
        else
            line.setVisibility(View.GONE);
    }

    /**
     * Fills a card for the bean's nested game: cover, name, genres, current and original price,
     * end-time or region text, score and platform icon. The go button opens that game's product
     * page. A null game hides the whole card. The game's additional attributes and score must be
     * non-null.
     */
    public static void bindDiscountGameItem(View view, GameProductBean product) {
        if (product.getGame() == null) {
            view.setVisibility(View.GONE);
            return;
        }
        RoundedImageView rivDiscountGameImg = view.findViewById(R.id.riv_discount_game_img);
        ImageView rivDiscountGameImg_ns = view.findViewById(R.id.riv_discount_game_img_ns);
        RoundedImageView rivDiscountGamePlatform = view.findViewById(R.id.riv_discount_game_platform);
        TextView tvPlatform = view.findViewById(R.id.tv_game_platform);
        TextView tvGameName = view.findViewById(R.id.tv_gamename);
        TextView tvGameScore = view.findViewById(R.id.tv_game_score);
        TextView tvGameType = view.findViewById(R.id.tv_game_type);

        TextView tvPercent = view.findViewById(R.id.tv_percent);
        TextView tvDiscountPrice = view.findViewById(R.id.tv_discount_price);
        TextView tvTimeArea = view.findViewById(R.id.tv_original_end_time);

        HorizontalRecyclerView rvGames = view.findViewById(R.id.hr_game);
        TextView tvGo = view.findViewById(R.id.tv_go);

        TextView original_price = view.findViewById(R.id.tv_original);
        TextView language = view.findViewById(R.id.tv_language);
        TextView tv_duration = view.findViewById(R.id.tv_duration);
        language.setText(product.getGame().getAdditionalAttributes().getSupportChinese());
        tv_duration.setText(product.getGame().getAdditionalAttributes().getGamePlaytime());
        if (FormatUtils.isEmpty(product.getGame().getGame_china_name())) {
            tvGameName.setText(product.getGame().getGame_name());
        } else {
            tvGameName.setText(product.getGame().getGame_china_name());
        }
        // Strike-through is ORed into the existing paint flags, so the other flags stay set.
        original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The same cover is loaded into two image views, one of them with a no-cover placeholder.
        ImageLoader.loadWithPlaceholder(view.getContext(), product.getGame().getSpu_show_cover(), rivDiscountGameImg_ns, R.drawable.img_loading_nocover);
        ImageLoader.loadCover(view.getContext(), product.getGame().getSpu_show_cover(), rivDiscountGameImg);
        tvGameType.setText(product.getGame().getGenres());
        // discount doubles as a price code. A value of 0 shows the free label and -1 the no-price
        // label, both green with no percent badge. Any other value is formatted in red with the
        // symbol, and the badge shows only for a non-zero percent, e.g. 75 gives "-75%".
        if (product.getGame().getDiscount() == 0) {
            tvPercent.setVisibility(View.GONE);
            tvDiscountPrice.setTextColor(MyApplication.getAppColor(R.color.font_green));
            tvDiscountPrice.setText("免费");
        } else if (product.getGame().getDiscount() == -1) {
            tvPercent.setVisibility(View.GONE);
            tvDiscountPrice.setTextColor(MyApplication.getAppColor(R.color.font_green));
            tvDiscountPrice.setText("暂无价格");
        } else {
            tvPercent.setVisibility(View.VISIBLE);
            if (product.getGame().getDiscount_percent() == 0)
                tvPercent.setVisibility(View.GONE);
            else {
                tvPercent.setVisibility(View.VISIBLE);
                tvPercent.setText("-" + product.getGame().getDiscount_percent() + "%");
            }
            tvDiscountPrice.setTextColor(MyApplication.getAppColor(R.color.font_red));
            tvDiscountPrice.setText(FormatUtils.formatPrice(product.getGame().getSymbol(), product.getGame().getDiscount()));
        }
        // The struck-through original price hides when it equals the current price or is 0, so a
        // full-price game shows a single price.
        if (product.getGame().getInitial() == product.getGame().getDiscount() || product.getGame().getInitial() == 0) {
            original_price.setVisibility(View.GONE);
        } else {
            original_price.setVisibility(View.VISIBLE);
            original_price.setText(FormatUtils.formatPrice(product.getGame().getSymbol(), product.getGame().getInitial()));
        }
        // Single-region products show only the discount end, or nothing when it is 0. Other
        // products put the region name into the format string. With no end time the string stands
        // alone, with a blank region when there is no price. With an end time, the string comes
        // first and is joined to the end time with " · ", and it is dropped when c_name is null or
        // empty.
        if (PlatformUtils.isSingleRegion(product.getPlatform())) {
            if (product.getGame().getDiscount_end() == 0) {
                tvTimeArea.setText("");
            } else {
                tvTimeArea.setText(FormatUtils.formatDiscountEnd(" ", product.getGame().getDiscount_end()));
            }
        } else {
            if (product.getGame().getDiscount_end() == 0) {
                if (product.getGame().getDiscount() == -1) {
                    tvTimeArea.setText(String.format(MyApplication.getAppString(R.string.format_discount_game_region), ""));
                } else {
                    tvTimeArea.setText(String.format(MyApplication.getAppString(R.string.format_discount_game_region), product.getGame().getC_name()));
                }

            } else {
                tvTimeArea.setText((product.getGame().getC_name() != null && !product.getGame().getC_name().equals("") ? String.format(MyApplication.getAppString(R.string.format_discount_game_region), product.getGame().getC_name()) : "") + FormatUtils.formatDiscountEnd(" · ", product.getGame().getDiscount_end()));
            }
        }
        // The score is a string; only "0" and "0.0" hide it.
        if (product.getGame().getScore().equals("0") || product.getGame().getScore().equals("0.0")) {
            tvGameScore.setVisibility(View.GONE);
        } else {
            tvGameScore.setVisibility(View.VISIBLE);
            tvGameScore.setText(product.getGame().getScore());
        }
        ImageLoader.loadIcon(view.getContext(), PlatformIconMapper.getPlatformImageUrl(product.getGame().getOperating_platform(), ""), rivDiscountGamePlatform);
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductNavigator.toProduct(view.getContext(), product.getGame().getProduct_id());
            }
        });
    }

    /**
     * The section hides when productNum is 0. Otherwise its header opens the full related list for
     * this spu and the given platform, and a horizontal list shows getAboutProduct().
     */
    public static void bindRelatedProducts(View relatedProductsView, GameProductBean product, int platform) {
        if (product.getProductNum() == 0) {
            relatedProductsView.setVisibility(View.GONE);
            return;
        }
        TextView head = relatedProductsView.findViewById(R.id.tv_head);
        View ll_head = relatedProductsView.findViewById(R.id.ll_head);
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductNavigator.toRelatedProducts(view.getContext(), product.getSpu_id(), platform);
            }
        });
        head.setText("相关商品");
        RecyclerView rvGames = relatedProductsView.findViewById(R.id.hr_game);
        rvGames.setLayoutManager(new LinearLayoutManager(relatedProductsView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvGames.setAdapter(new MoreProductAdapter(product.getAboutProduct()));
    }

    /**
     * Draws the history chart through setupHistoryPriceTabs, then fills the current price list
     * with one tab per regional price. A tab click shows only that region's price, and a price row
     * click asks GameProductActivity for that region's buy link. With no price list the whole
     * section is hidden, chart included.
     */
    public static void bindPriceSection(View view, GameProductBean product, ProductPriceListener mListener) {
        RecyclerView rv_price = view.findViewById(R.id.recyclerview);
        LineChart lineChart = view.findViewById(R.id.lc_game_detail_history_price);
        LinearLayout llPriceBottomTab = view.findViewById(R.id.ll_chart);
        TextView tvTabTip = view.findViewById(R.id.tv_tab_tip);
        LinearLayout llLocalPriceTab = view.findViewById(R.id.ll_local_price_tab);
        // The tab hint hides when there is at most one history header, since then no region tabs
        // are shown; when the history or its header is null it stays as the layout has it.
        if (product.getHistory_price() != null && product.getHistory_price().getHeader() != null && product.getHistory_price().getHeader().size() <= 1) {
            tvTabTip.setVisibility(View.GONE);
        }

        LinearLayout chartTagLlayout = view.findViewById(R.id.ll_area);
        setupHistoryPriceTabs(llPriceBottomTab, chartTagLlayout, lineChart, product.getHistory_price(), product.getPlatform());
        //全国各区价格
        GamePriceListAdapter game_price_adapter = new GamePriceListAdapter(product.getPlatform());
        rv_price.setLayoutManager(new LinearLayoutManager(rv_price.getContext()));
        rv_price.setAdapter(game_price_adapter);
        game_price_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getContext() instanceof GameProductActivity) {
                    GameDetailPriceBean bean = (GameDetailPriceBean) adapter.getItem(position);
                    ((GameProductActivity) view.getContext()).fetchBuyLink(bean.getRegion());
                }
            }
        });
        if (product.getPrice_list() != null && product.getPrice_list().size() > 0) {
            rv_price.setVisibility(View.VISIBLE);
            llLocalPriceTab.setVisibility(View.VISIBLE);
            for (int j = 0; j < product.getPrice_list().size(); j++) {
                // Inflated against rv_price only so layout params get resolved; it is not attached
                // there and goes into llLocalPriceTab below.
                TextView reTagView = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.layout_loacl_price_tab, rv_price, false);
                GameDetailPriceBean bean = product.getPrice_list().get(j);
                // Three region codes get fixed names, compared case-insensitively; every other
                // region uses the bean's c_name.
                if (bean.getRegion().equalsIgnoreCase("CN")) {
                    reTagView.setText("国区");
                } else if (bean.getRegion().equalsIgnoreCase("AR")) {
                    reTagView.setText("阿根廷区");
                } else if (bean.getRegion().equalsIgnoreCase("RU")) {
                    reTagView.setText("俄区");
                } else {
                    reTagView.setText(bean.getC_name());
                }
                int finalJ = j;
                reTagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selection is exclusive: the tapped index is selected and all other tabs
                        // are cleared, then the list shows just that price.
                        for (int i = 0; i < llLocalPriceTab.getChildCount(); i++) {
                            llLocalPriceTab.getChildAt(i).setSelected(finalJ == i);
                        }
                        List<GameDetailPriceBean> list = new ArrayList<>();
                        list.add(product.getPrice_list().get(finalJ));
                        game_price_adapter.setList(list);
                    }
                });
                llLocalPriceTab.addView(reTagView);
                // After addView, LinearLayout has converted the params to its own type, which is
                // why the cast and margin come after adding.
                if (j == 0) reTagView.setSelected(true);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) reTagView.getLayoutParams();
                params.setMarginEnd(DensityUtils.dp2px(8));
            }
            // The list starts with the first price, matching the first tab being selected.
            List<GameDetailPriceBean> list = new ArrayList<>();
            list.add(product.getPrice_list().get(0));
            game_price_adapter.setList(list);
        } else {
            rv_price.setVisibility(View.GONE);
            llLocalPriceTab.setVisibility(View.GONE);
        }
        //当前不存在价格,直接隐藏
        if (product.getPrice_list() == null || product.getPrice_list().size() == 0)
            view.setVisibility(View.GONE);
    }

    /**
     * Fills the player score section: the user's own review or a prompt to rate, the site average,
     * the number of raters, and a bar for each star grade. Taps on the prompt, the touch rating
     * bar and the section all open the score page with the argument 2. Returns the section
     * container view.
     */
    public static View bindPlayerScore(View sectionView, GameProductBean product) {
        TextView tvGameDetailScore = sectionView.findViewById(R.id.tv_game_detail_player_score);
        TextView tvScoreMeber = sectionView.findViewById(R.id.tv_score_menber);
        MHorProgressBar mpbGameOneStar = sectionView.findViewById(R.id.mpb_game_detail_score_one_star);
        MHorProgressBar mpbGameDetailScoreTwoStar = sectionView.findViewById(R.id.mpb_game_detail_score_two_star);
        MHorProgressBar mpbGameDetailScoreThreeStar = sectionView.findViewById(R.id.mpb_game_detail_score_three_star);
        MHorProgressBar mpbGameDetailScoreFourStar = sectionView.findViewById(R.id.mpb_game_detail_score_four_star);
        MHorProgressBar mpbGameDetailScoreFiveStar = sectionView.findViewById(R.id.mpb_game_detail_score_five_star);
        LinearLayout llGameDetailPlayerScore = sectionView.findViewById(R.id.ll_game_detail_player_score);
        ScaleRatingBar ratingbar = sectionView.findViewById(R.id.ratingbar);
        ScaleRatingBar scaleratingbar = sectionView.findViewById(R.id.scalerating);
        TextView tvTime = sectionView.findViewById(R.id.tv_time);
        TextView tvContent = sectionView.findViewById(R.id.tv_content);
        LinearLayout llPlayed = sectionView.findViewById(R.id.ll_played);
        LinearLayout llNoScore = sectionView.findViewById(R.id.ll_no_score);
        if (product.getMyReview() == null) {
            llPlayed.setVisibility(View.GONE);
            llNoScore.setVisibility(View.VISIBLE);
        } else {
            llPlayed.setVisibility(View.VISIBLE);
            llNoScore.setVisibility(View.GONE);
            // tvTime and tvContent are null-checked because findViewById returns null when the
            // layout lacks them. The time comes from getReivew(), while the rating comes from
            // getMyReview().
            if (tvTime != null)
                tvTime.setText(FormatUtils.formatTime(product.getReivew().getUpdateTime() + "000", "yyyy-MM-dd"));
            ratingbar.setRating(product.getMyReview().getScore());
        }
        llNoScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductNavigator.toScore(view.getContext(), product, 2);
            }
        });
        // Returning true consumes every touch, so the bar never changes its rating by touch;
        // lifting a finger opens the score page.
        scaleratingbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ProductNavigator.toScore(view.getContext(), product, 2);
                }
                return true;
            }
        });
        if (tvContent != null) {
            if (!TextUtils.isEmpty(product.getReivew().getContent())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(product.getReivew().getContent());
            } else {
                tvContent.setVisibility(View.GONE);
            }
        }
        // Same rule as the detail header: a zero average, or fewer than 10 ratings, leaves the
        // score blank on the not-enough background.
        String avg = product.getCount_list().getAvg();
        tvGameDetailScore.setTypeface(FontUtils.getInstance().getScoreTypeface());
        if (avg.equals("0") || avg.equals("0.0")) {
            llGameDetailPlayerScore.setBackgroundResource(R.drawable.bg_vgn_score_not_enough);
            tvGameDetailScore.setText("");
        } else {
            if (product.getCount_list().getNum() < 10) {
                llGameDetailPlayerScore.setBackgroundResource(R.drawable.bg_vgn_score_not_enough);
                tvGameDetailScore.setText("");
            } else {
                llGameDetailPlayerScore.setBackgroundResource(R.drawable.bg_vgn_score);
                tvGameDetailScore.setText(avg);
            }
        }
        tvScoreMeber.setText("已有" + product.getCount_list().getPlayed() + "人参与评价");
        for (GameDetailRatingBean bean : product.getSpu_grade()) {
            // The share of all ratings as a percent, in integer math that rounds down: 3 of 12
            // gives 25, and 1 of 3 gives 33. A total of 0 divides by 1 instead, so it cannot
            // throw.
            int rate = bean.getNum() * 100 / (product.getCount_list().getNum() == 0 ? 1 : product.getCount_list().getNum());
            // Grades 1 to 5 each drive their own bar. Other scores are ignored, and a grade absent
            // from the list leaves its bar untouched.
            switch (bean.getScore()) {
                case 1:
                    mpbGameOneStar.setDurProgressWithAnim(rate);
                    break;
                case 2:
                    mpbGameDetailScoreTwoStar.setDurProgressWithAnim(rate);
                    break;
                case 3:
                    mpbGameDetailScoreThreeStar.setDurProgressWithAnim(rate);
                    break;
                case 4:
                    mpbGameDetailScoreFourStar.setDurProgressWithAnim(rate);
                    break;
                case 5:
                    mpbGameDetailScoreFiveStar.setDurProgressWithAnim(rate);
                    break;
            }
        }
        sectionView.findViewById(R.id.rl_game_detail_player_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductNavigator.toScore(view.getContext(), product, 2);
            }
        });
        return sectionView.findViewById(R.id.rl_game_detail_player_score);
    }
}
