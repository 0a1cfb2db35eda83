/*
 * Binds each CircleArticleBean to an item_my_post row in a list that supports load-more paging,
 * and opens the post's detail screen when a whole row is tapped. The constructor registers the
 * comment, like and more views as child-click targets, so a listener set on the adapter elsewhere
 * receives those taps apart from the row click. convert fills the avatar, name, formatted time,
 * content, circle logo and name, like state, cover image and both counters each time a row is
 * bound.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

public class MyPostAdapter extends BaseQuickAdapter<CircleArticleBean, BaseViewHolder> implements LoadMoreModule {
    public MyPostAdapter( ) {
        super(R.layout.item_my_post);
        addChildClickViewIds(R.id.ll_comment,R.id.ll_giveup,R.id.iv_more);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is looked up by the clicked position and cast; its id is all the detail
                // screen is given.
                CircleArticleBean circleArticleBean=(CircleArticleBean)adapter.getItem(position);
                ProductNavigator.openPostDetail(getContext(),circleArticleBean.getId());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CircleArticleBean circleArticleBean) {
        ImageLoader.loadImage(getContext(), circleArticleBean.getMember_img(), (ImageView) viewHolder.getView(R.id.iv_head));
        viewHolder.setText(R.id.tv_name, circleArticleBean.getMember_nickname());
        viewHolder.setText(R.id.tv_time, FormatUtils.formatTime(circleArticleBean.getCreate_time()));
        viewHolder.setText(R.id.tv_content, circleArticleBean.getContent());
        ImageLoader.loadImage(getContext(), circleArticleBean.getCircle_log(), (ImageView) viewHolder.getView(R.id.iv_circle));
        viewHolder.setText(R.id.tv_circle_name, circleArticleBean.getName());
        // The like icon and its label are both selected only when is_like equals 1; any other
        // value, such as 0, leaves both unselected.
        viewHolder.getView(R.id.iv_giveup).setSelected(circleArticleBean.getIs_like()==1);
        viewHolder.getView(R.id.tv_giveup).setSelected(circleArticleBean.getIs_like()==1);
        // Only the first image is used as the cover. A null or empty list hides the cover with
        // GONE so it takes no space. The else branch is needed because rows are recycled: without
        // it, a row reused from a post with images would keep showing the old cover.
        if(circleArticleBean.getImg()!=null&&circleArticleBean.getImg().size()>0) {
            viewHolder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), circleArticleBean.getImg().get(0), (ImageView) viewHolder.getView(R.id.iv_cover));
        }else{
            viewHolder.getView(R.id.iv_cover).setVisibility(View.GONE);
        }
        // A review count of 3 shows as "3"; zero or a negative count shows a fixed placeholder
        // text instead of a number.
        if (circleArticleBean.getReview_num() > 0)
            viewHolder.setText(R.id.tv_comment, ""+circleArticleBean.getReview_num());
        else
            viewHolder.setText(R.id.tv_comment, "抢沙发");
        // Same rule for likes: any positive count is shown as a number, otherwise a fixed
        // placeholder text.
        if (circleArticleBean.getLike_num() > 0)
            viewHolder.setText(R.id.tv_giveup, ""+circleArticleBean.getLike_num());
        else
            viewHolder.setText(R.id.tv_giveup, "首赞");
    }
}
