/*
 * Lists a game's prices across regions from a parcelable list passed in the intent. initParams
 * reads the list and the platform id, and initView builds the adapter once with that platform id.
 * initData then shows either the list or an empty layout. The title text and the back button are
 * set up in initListener.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameDetailPriceAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;

import java.util.List;

public class GamePriceActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_game_price_list)
    RecyclerView rv_game_price_list;

    private GameDetailPriceAdapter adapter;
    private String gameName;
    private int platformId;
    /**
     * Shown as-is and never fetched here; the list comes only from the intent.
     */
    private List<GameDetailPriceBean> priceList;


    @Override
    protected void initParams() {
        // This is null when the extra is missing, and initData then shows the empty layout.
        priceList = getIntent().getParcelableArrayListExtra("game_price_list");
        // The platform id defaults to -1 when the extra is missing, and it is passed into the
        // adapter's constructor.
        platformId = getIntent().getIntExtra("platform_id", -1);
    }

    @Override
    protected void initData() {
        // A null list (missing extra) and an empty list both lead to the empty layout.
        if (priceList == null || priceList.isEmpty()){
            adapter.setEmptyView(R.layout.view_data_empty);
        }else {
            adapter.setNewInstance(priceList);
        }
    }

    @Override
    protected void initListener() {
        tv_title.setText("全区价格");
        iv_return.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.getPaint().setFakeBoldText(true);
        // initData dereferences adapter, so it relies on initView having created it.
        if (adapter == null) {
            adapter = new GameDetailPriceAdapter(platformId);
            adapter.setKeyword(gameName);
            rv_game_price_list.setLayoutManager(new LinearLayoutManager(this));
            rv_game_price_list.setAdapter(adapter);
        }
    }
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_price;
    }
}
