/*
 * Binds article rows (cover, title, pin flag, release time, comment count, platform name, discount
 * end, worth percent and tags) into one of two item layouts. Each bind runs convert, which sets
 * the click target, background, rank badge and the optional views, then calls bindDetails for the
 * end-time badge, cover and tag chips. Views that only one layout may hold are looked up with
 * getViewOrNull and skipped when absent. Rows are recycled, so every bind resets each view it
 * touches.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

public class DisclosureListAdapter extends BaseQuickAdapter<ArticleListBean,BaseViewHolder> implements LoadMoreModule {
    float radius=DensityUtils.dp(8);
    int inforImgWidth= DensityUtils.dp(370);
    /**
     * Chooses the row background in convert: false, which the list constructor leaves in place,
     * gives the rounded drawable, and true gives flat white.
     */
    private boolean plainBackground;

    /**
     * Uses the horizontal item layout and starts with the given list; plainBackground stays false.
     */
    public DisclosureListAdapter(List<ArticleListBean> data) {
        super(R.layout.item_disclosure_horizontal,data);
    }
    /**
     * Uses the other item layout and starts with no data.
     */
    public DisclosureListAdapter(boolean plainBackground){
        super(R.layout.item_disclosure);
        this.plainBackground = plainBackground;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder= super.onCreateDefViewHolder(parent, viewType);
        // Runs once per created holder, not once per bind, so the bold title paint is set a single
        // time; a layout without the title view is skipped.
        if(holder.getViewOrNull(R.id.tv_info_content)!=null) {
            TextView id = holder.getView(R.id.tv_info_content);
            TextPaint tp = id.getPaint();
            tp.setFakeBoldText(true);
        }
        return holder;
    }
    @Override
    protected void convert(BaseViewHolder holder, ArticleListBean bean) {
        RelativeLayout relativeLayout= (RelativeLayout) holder.getView(R.id.rl_content);
        // The listener is replaced on every bind and captures the current bean, so a recycled row
        // opens the article it now shows, by id and type.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.openArticle(getContext(),bean.getId(),bean.getType());
            }
        });
        if(!plainBackground){
            relativeLayout.setBackgroundResource(R.drawable.bg_white_r8);
        } else {
            relativeLayout.setBackgroundColor(Color.WHITE);
        }
        ImageView imageView=holder.getView(R.id.iv_top);
        imageView.setVisibility(View.VISIBLE);
        // getItemPosition(bean) results 0, 1 and 2 pick the three badge images. Any other value
        // hides the badge.
        if (getItemPosition(bean)==0){
            imageView.setImageResource(R.drawable.top1);
        }else if (getItemPosition(bean)==1){
            imageView.setImageResource(R.drawable.top2);
        }else if (getItemPosition(bean)==2){
            imageView.setImageResource(R.drawable.top3);
        }else {
            imageView.setVisibility(View.GONE);
        }
        bindDetails(holder, bean);

        // The pinned label is hidden only when isTop is 0; any other value shows it.
        if ((TextView)holder.getViewOrNull(R.id.tv_top)!=null){
            holder.setGone(R.id.tv_top,bean.getIsTop()==0);
        }
        if ((TextView)holder.getViewOrNull(R.id.tv_info_time)!=null){
            holder.setText(R.id.tv_info_time, FormatUtils.formatTime(bean.getRelease_time()));
        }
        holder
                .setText(R.id.tv_info_content, bean.getTitle())
                .setText(R.id.tv_comment,bean.getCount()+"");
        if ((TextView)holder.getViewOrNull(R.id.tv_platform)!=null){
            if (!TextUtils.isEmpty(bean.getPlatform())){
                // Only the first comma-separated code counts: "3,5" gives 3, which is shown by
                // name, while "0,2" gives 0, which hides the label. A first entry that is not an
                // integer makes parseInt throw.
                int pos=Integer.parseInt(bean.getPlatform().split(",")[0]);
                if (pos>0){
                    holder.setGone(R.id.tv_platform,false);
                    holder.setText(R.id.tv_platform, PlatformIconMapper.platformName(pos));
                }else {
                    holder.setGone(R.id.tv_platform,true);
                }
            }else {
                holder.setGone(R.id.tv_platform,true);
            }

        }
    }
    private void bindDetails(BaseViewHolder holder,ArticleListBean bean){
        // An empty formatted end date counts as ended and gets a light background with gray text.
        // Otherwise the row gets a dark background and the remaining time. The view's background
        // must be a GradientDrawable for this cast, mutated so that the colour stays with this row.
        final String formattedEndDate = FormatUtils.formatDiscountEnd(bean.getEnd_time());
        TextView tvEnd=holder.getView(R.id.tv_end);
        GradientDrawable gradientDrawable = (GradientDrawable) tvEnd.getBackground().mutate();
        if (TextUtils.isEmpty(formattedEndDate)) {
            gradientDrawable.setColor(Color.parseColor("#e6ffffff"));
            tvEnd.setTextColor(Color.parseColor("#717171"));
            tvEnd.setText("已结束");
        } else {
            gradientDrawable.setColor(Color.parseColor("#CC111111"));
            tvEnd.setTextColor(Color.WHITE);
            tvEnd.setText("优惠剩余：" + formattedEndDate);
        }

        holder.setText(R.id.tv_desc,bean.getKeywords());
        final ImageView infoImage = (ImageView) holder.getView(R.id.riv_info_image);
        ImageLoader.load(getContext(), FormatUtils.imageUrl(bean.getCover()), infoImage);

        // The give-up block is hidden whenever the layout has one.
        LinearLayout llGiveUp= (LinearLayout) holder.getViewOrNull(R.id.ll_giveup);
        if (llGiveUp!=null){
            llGiveUp.setVisibility(View.GONE);
        }
        // The worth label is always shown; a subRate of 85 reads "值 85%".
        holder.setGone(R.id.tv_worth_percent,false);
        holder.setText(R.id.tv_worth_percent, "值 " + bean.getSubRate()+"%");
        //设置标签
        ZFlowLayout tagLayout = holder.getView(R.id.tv_tags);
        // Cleared first because a recycled row still holds the previous item's tags; a null or
        // empty list leaves the layout empty.
        tagLayout.removeAllViews();
        List<String> tagList = bean.getTag();
        if (tagList != null && tagList.size() != 0) {
            // One params object is shared by every tag: 20dp high, with a right margin of
            // tagMargin between chips.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp(20));
            layoutParams.setMargins(0,0,PlatformIconMapper.tagMargin,0);
            for (int i = 0; i < tagList.size(); i++) {
                View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
                TextView tvTag = tagView.findViewById(R.id.tv_tag);
                // The background is reset and then mutated, so the gray recolor stays on this chip
                // and does not leak into other views built from the same drawable.
                tvTag.setBackgroundResource(R.drawable.tag_bg_light_blue);
                GradientDrawable gd = (GradientDrawable) tvTag.getBackground().mutate();
                tvTag.setTextColor(Color.parseColor("#FF717171"));
                gd.setColor(Color.parseColor("#FFF6F6F6"));
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setText(tagList.get(i).toString());
                tagLayout.addView(tvTag, layoutParams);
            }
        }
    }
}
