/*
 * Lets the user tick game platforms and saves the choice locally and, when logged in, on the
 * server. initView reads the saved codes into the selected list, builds one row per platform code
 * that has a name, and wires the row clicks and the save button. Row clicks and convert both work
 * on the selected list, which is the only selection state. save joins that list into the same
 * comma-separated form initView reads back, so the local value always round-trips between visits.
 */
package com.jalrolia.gamepower.module.mine;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.PlatformSelectBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Choice of the user's game platforms; MineFragment's platform row opens it. Lists the store
 * platforms that PlatformIconMapper knows, ticked from "user_platforms"; saving stores the ticked
 * codes there comma-separated and, logged in, sends them to the server.
 */
public class SelectPlatformActivity extends BaseActivity<IPresenter> {
    /**
     * Platform codes as text, in tick order, such as "1" and "3". Rows are matched by
     * String.valueOf of their id, so ints and text never mix here.
     */
    private final List<String> selected = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_platform;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("我的平台");
        // Nothing saved leaves the list empty; otherwise "1,3" becomes the entries "1" and "3".
        String saved = SpUtils.getInstance().getString("user_platforms", "");
        if (!TextUtils.isEmpty(saved)) {
            selected.addAll(Arrays.asList(saved.split(",")));
        }
        List<PlatformSelectBean> platforms = new ArrayList<>();
        // Codes are probed from 1 upward, and the list stops at the first code without a name. If
        // names exist for 1 to 4 and 5 has none, four rows are shown, and a named code after such
        // a gap never appears.
        for (int code = 1; !TextUtils.isEmpty(PlatformIconMapper.getPlatformName(code)); code++) {
            platforms.add(new PlatformSelectBean(code, PlatformIconMapper.getPlatformName(code)));
        }
        BaseQuickAdapter<PlatformSelectBean, BaseViewHolder> adapter = new BaseQuickAdapter<PlatformSelectBean, BaseViewHolder>(R.layout.item_select_platform, platforms) {
            @Override
            protected void convert(BaseViewHolder holder, PlatformSelectBean item) {
                holder.setImageResource(R.id.iv_platform, item.getIcon());
                holder.setText(R.id.tv_platform, item.getName());
                // The tick is recomputed from the selected list on every bind, so recycled rows
                // never keep a stale state.
                holder.getView(R.id.iv_check).setSelected(selected.contains(String.valueOf(item.getPlatformId())));
            }
        };
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            String code = String.valueOf(platforms.get(position).getPlatformId());
            // Toggle: remove succeeds when the code was ticked; otherwise the code is appended.
            // With "1","3" ticked, clicking code 2 gives "1","3","2", which save stores as
            // "1,3,2".
            if (!selected.remove(code)) {
                selected.add(code);
            }
            // Only the clicked row is redrawn, because no other row's tick depends on it.
            clickedAdapter.notifyItemChanged(position);
        });
        RecyclerView list = findViewById(R.id.rv_platform);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Order follows the tick order, and with nothing ticked the joined text is empty.
        String codes = TextUtils.join(",", selected);
        // The local value is written before the login check, so a logged-out user keeps the choice
        // on this device.
        SpUtils.getInstance().put("user_platforms", codes);
        if (!UserManager.isLogin()) {
            finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("platform", codes);
        // The request is bound to this page's lifecycle. The page closes only in onSuccess, so it
        // stays open when the request does not succeed.
        CommentApi.getInstance().savePlatform(map).as(bindAutoDispose())
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        finish();
                    }
                });
    }
}
