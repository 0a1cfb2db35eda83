/*
 * Shows the comments on a game's detail page, using the hot-comment layout or the normal layout as
 * chosen when the adapter is built. A tap on a comment body opens the comment detail page. A tap
 * on the like area posts a like or unlike request on the event bus and does not change the bean.
 * updateLikeState is the method that changes the matching bean's like count and state, and then
 * rebinds the list. A long press copies a non-empty comment text.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.AppUtils;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameTagFormatter;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情评论适配器
 */
public class GameDetailCommentAdapter extends BaseQuickAdapter<GameDetailCommentBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Game name passed to the comment detail page. It is filled lazily from the first tapped
     * comment's game name, and once non-empty it is reused for every later tap.
     */
    private String gameName;

    public GameDetailCommentAdapter(boolean isHotComment) {
        super(isHotComment ? R.layout.adapter_comment_game_detail_hot : R.layout.adapter_comment_game_detail);
        addChildClickViewIds(R.id.ll_item, R.id.ll_like);
        this.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GameDetailCommentBean gameDetailCommentBean = getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (TextUtils.isEmpty(gameName)) {
                            gameName = gameDetailCommentBean.getGamename();
                        }
                        ProductNavigator.openCommentDetail(view.getContext(), gameDetailCommentBean, gameName);
                        break;
                    case R.id.ll_like:
                        // When the user must log in first, the like request is dropped.
                        if (UserManager.needLogin(view.getContext())) {
                            return;
                        }
                        RxBusEvent.CommentOperateEvent event = new RxBusEvent.CommentOperateEvent(
                                gameDetailCommentBean.getId(), gameDetailCommentBean.getIs_like() == 1 ? 2 : 1, position);
                        // Posted under the "update_gamedetail_like" tag together with the comment
                        // id, the requested state and the adapter position.
                        RxBus.get().post("update_gamedetail_like", event);
                        break;
                }
            }
        });
        this.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GameDetailCommentBean item = (GameDetailCommentBean) adapter.getItem(position);
                if (!TextUtils.isEmpty(item.getContent())) {
                    AppUtils.copyText(item.getContent());
                }
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, GameDetailCommentBean item) {
        helper.setText(R.id.tv_game_comment_name, item.getNickname());
        helper.setText(R.id.tv_comment_detail_release_time, FormatUtils.formatReleaseTime((int) item.getUpdate_time()));
        ImageLoader.load(getContext(), item.getImg(), (ImageView) helper.getView(R.id.riv_game_comment_head));
        helper.setText(R.id.tv_game_comment_details, item.getContent());
        // The tag list holds only the progress, difficulty and time-spent labels whose formatted
        // values are non-empty, in that order. It can end up empty, and then no chips are shown.
        List<String> tags = new ArrayList<>();
        String progress = GameTagFormatter.formatProgress(item.getProgress());
        if (!TextUtils.isEmpty(progress)) {
            tags.add("进度：" + progress);
        }
        String difficulty = GameTagFormatter.formatDifficulty(item.getDifficulty());
        if (!TextUtils.isEmpty(difficulty)) {
            tags.add("难度：" + difficulty);
        }
        String length = GameTagFormatter.formatLength(item.getLength());
        if (!TextUtils.isEmpty(length)) {
            tags.add("用时：" + length);
        }
        helper.setText(R.id.tv_like_num, item.getLike_num() + "");

        // Only is_like 1 counts as liked (red text, filled icon); 0 and 2 both show the grey
        // unliked look.
        if (item.getIs_like() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_like_new);
            helper.setTextColor(R.id.tv_like_num, Color.parseColor("#FFFF2626"));
        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.icon_like_normal);
            helper.setTextColor(R.id.tv_like_num, Color.parseColor("#FFCCCCCC"));
        }

        ZFlowLayout mFlowLayout = helper.getView(R.id.tv_game_tags);
        addTagViews(mFlowLayout, tags);

        // A score of 0 hides the star image; any other score picks its icon from the mapper.
        if (item.getScore() == 0) {
            helper.getView(R.id.img_star).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_star).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.img_star, PlatformIconMapper.getStarIcon(item.getScore()));
        }
    }

    /**
     * 更新点赞信息
     */
    public void updateLikeState(int id, int state) {
        // Updates the first comment whose id matches and then stops; if nothing matches, nothing
        // changes. State 1 adds one like, and any other state removes one. For example, 5 likes
        // with state 1 becomes 6 with is_like 1, while state 2 gives 4 with is_like 2, which is
        // shown as unliked.
        if (getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                GameDetailCommentBean bean = getData().get(i);
                if (bean.getId() == id) {
                    int likeNum = bean.getLike_num();
                    bean.setLike_num(state == 1 ? likeNum + 1 : likeNum - 1);
                    bean.setIs_like(state);
                    // Rebinds every row, not only the changed one.
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Bolding is skipped when the inflated layout has no name view.
        if (viewHolder.getViewOrNull(R.id.tv_game_comment_name) != null) {
            TextView tv = viewHolder.getView(R.id.tv_game_comment_name);
            tv.getPaint().setFakeBoldText(true);
        }
        return viewHolder;
    }

    /**
     * Rebuilds the comment's chips with a fixed grey text colour and a fixed background. Each chip
     * is 20 dp tall with a right-side gap, and is limited to one line ending in an ellipsis.
     */
    private void addTagViews(ZFlowLayout mFlowLayout, List<String> data) {
        mFlowLayout.removeAllViews();
        if (data == null || data.size() == 0)
            return;
        ViewGroup.MarginLayoutParams mLayoutParams =
                new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, DensityUtils.dp2px(20));
        mLayoutParams.setMargins(0, 0, PlatformIconMapper.tagGapComment, 0);
        for (int i = 0; i < data.size(); i++) {
            View tagTv = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tv = tagTv.findViewById(R.id.tv_tag);
            tv.setTextColor(Color.parseColor("#7E7F81"));
            tv.setBackgroundResource(R.drawable.bg_comment_reivew_st);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(data.get(i));
            mFlowLayout.addView(tv, mLayoutParams);
        }
    }

}
