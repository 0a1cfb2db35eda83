/*
 * Shows a paged list of the games on a user's want list, each row with add, remove, price-alert
 * and open actions. Add and remove each send one request and update only that row, but only when
 * the server answers true. The alert switch shares the host PersonalActivity's drop-down menu. The
 * tapped row is kept in currentPosition, and the menu's selection writes the new notice_type into
 * that row and sends it to the server. Pull-to-refresh also asks the host to refresh its counts.
 */
package com.jalrolia.gamepower.module.game_detail;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;

import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api.CollectionService;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.mine.DepreciateManagerAdapter;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import common.ui.list.refresh.paging.PageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameWanttoFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private DepreciateManagerAdapter adapter;
    private int userId;
    private PageLoader pageLoader;
    /**
     * Shared between the click listener and the menu callback: set when a row's alert switch is
     * tapped and read back when a menu item is chosen.
     */
    private int currentPosition;

    @Override
    protected void initParams() {
        super.initParams();
        userId = getArguments().getInt("id");
    }

    @Override
    protected void reloadData() {
        pageLoader.autoRefresh();
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        adapter = new DepreciateManagerAdapter();
        // When the list belongs to someone other than the logged-in user, the row controls are
        // hidden.
        if (userId != UserManager.getUserId()){
            adapter.hideControls();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
            DiscountGameBean bean = (DiscountGameBean) clickedAdapter.getItem(position);
            switch (view.getId()){
                case R.id.ll_add:
                    // have_status 1 marks a row whose add already succeeded (set in addProduct),
                    // so a repeat tap sends nothing.
                    if (bean.getHave_status() == 1){
                        return;
                    }
                    addProduct(bean.getSpu_id(),position);
                    break;
                case R.id.ll_remove:
                    removeProduct(bean.getSpu_id(),position);
                    break;
                case R.id.ll_depreciate_switch:
                    // The row is recorded before the menu opens, because onSelected receives no
                    // position of its own.
                    currentPosition = position;
                    if (getActivity() instanceof PersonalActivity){
                        ((PersonalActivity)getActivity()).getDropDownMenu().setSelect(bean.getNotice_type());
                        if (!((PersonalActivity) getActivity()).getDropDownMenu().isShown()){
                            ((PersonalActivity) getActivity()).getDropDownMenu().show();
                        }else {
                            ((PersonalActivity) getActivity()).getDropDownMenu().hide();
                        }
                    }
                    break;
                case R.id.cl_discount_game:
                    ProductNavigator.openProduct(getContext(),bean.getSpu_id());
                    break;
            }
        });

        pageLoader = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }

            @Override
            public void onRefresh() {
                // Only a refresh updates the host's counts; load-more just fetches the next page.
                if (getActivity() instanceof PersonalActivity){
                    ((PersonalActivity) getActivity()).refreshCounts();
                }
                loadData();
            }
        });

        if (getActivity() instanceof PersonalActivity){
            // The menu ids "0" to "3" are the notice_type values, parsed back to int in
            // onSelected.
            List<DropDownMenuBean> datas = new ArrayList<>();
            datas.add(new DropDownMenuBean("0", "关闭"));
            datas.add(new DropDownMenuBean("1", "当任意价格"));
            datas.add(new DropDownMenuBean("2", "当持平史低"));
            datas.add(new DropDownMenuBean("3", "当新史低"));
            ((PersonalActivity)getActivity()).getDropDownMenu().setMenuData(datas, new DropDownMenuAdapter.OnMenuSelectListener() {
                @Override
                public void onSelected() {
                    DiscountGameBean bean = adapter.getData().get(currentPosition);
                    // The selected menu id string is parsed, e.g. "2" becomes notice_type 2, and
                    // written into the row before the server is asked.
                    bean.setNotice_type(Integer.parseInt(((PersonalActivity) getActivity()).getDropDownMenu().getCurSelectItem().getMenuId()));
                    // A non-null payload makes RecyclerView deliver a partial bind for that row
                    // instead of a full rebind.
                    adapter.notifyItemChanged(currentPosition,"");
                    ((PersonalActivity) getActivity()).getDropDownMenu().hide();
                    // The request body is a one-element JSON array such as
                    // [{"product_id":123,"notice_type":2}], sent as a string.
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("product_id",bean.getSpu_id());
                        object.put("notice_type",bean.getNotice_type());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(object);
                    updateNoticeSettings(array.toString());
                }
            });
        }


    }

    @Override
    public void onDestroy() {
        // Paired with RxBus.get().register(this) in initView.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    private void loadData(){
        Map<String,Object> map = new HashMap<>();
        map.put("page",pageLoader.getPage());
        // Pages are 20 items. The user_id is sent only when the argument was non-zero.
        map.put("page_size",20);
        if (userId != 0){
            map.put("user_id",userId);
        }
        CollectionService.getInstance().getWantList(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<DiscountGameBean>>(){
                    @Override
                    public void onSuccess(List<DiscountGameBean> list) {
                        // PageLoader chooses the callback: replace sets the whole list plus an
                        // empty layout, and append adds the page after the existing rows.
                        pageLoader.handleData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(list);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageLoader.showError();
                    }
                });
    }


    private void addProduct(int productId, int position){
        // hideLoading runs on both success and error, so the loading indicator is always cleared.
        showLoading(true, false);
        Map<String,Object> map = new HashMap<>();
        map.put("product_id", productId);
        CollectionService.getInstance().addWant(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>(){
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean){
                            // The row is updated only on a true answer. The position was captured
                            // when the row was tapped.
                            adapter.getItem(position).setHave_status(1);
                            adapter.notifyItemChanged(position,"");
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void removeProduct(int productId, int position){
        showLoading(true, false);
        Map<String,Object> map = new HashMap<>();
        map.put("product_id", productId);
        CollectionService.getInstance().removeWant(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>(){
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean){
                            // removeAt also shifts the positions of every later row down by one.
                            adapter.removeAt(position);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void updateNoticeSettings(String jsonList){
        // The list's notice_type was already changed before this request is sent; a false result
        // reloads the list, so it shows what the server kept.
        showLoading(true, false);
        Map<String,Object> map = new HashMap<>();
        map.put("notice_list", jsonList);
        CollectionService.getInstance().updateNotice(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtils.showToast("设置成功");
                        } else {
                            ToastUtils.showToast("设置失败");
                            reloadData();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the list is not reloaded, so the row keeps the
                        // notice_type chosen locally.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initListener() {


    }


    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_wantto;
    }
}
