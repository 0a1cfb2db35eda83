/*
 * Lists circles in a five-column grid. initView attaches the shared adapter to the RecyclerView.
 * initData calls loadList, which subscribes to circles() and passes each list it receives to the
 * adapter. circles() is the one hook a subclass replaces; here it asks CircleApi for the tab named
 * in the arguments. The subscription is disposed when the fragment reaches ON_DESTROY, so a
 * response arriving after that is never delivered.
 */
package com.jalrolia.gamepower.module.home;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.CircleEntranceAdapter;
import com.jalrolia.gamepower.api.CircleApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * A tab of the circle home: the circles of the "tab_id" argument (-2 is the hot tab), five to a
 * row.
 */
public class CircleFollowListFragment extends BaseFragment {

    private RecyclerView rvCircleList;
    /**
     * Created with the fragment rather than with its view, so it outlives a recreated view;
     * initView only attaches it again.
     */
    private final CircleEntranceAdapter adapter = new CircleEntranceAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_list;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rvCircleList = rootView.findViewById(R.id.rv_circle_list);
        rvCircleList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvCircleList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadList();
    }

    /** The circles this tab lists. */
    protected Observable<List<CircleBean>> circles() {
        // Falls back to -2 when there are no arguments or no tab_id. With no arguments this calls
        // getCircleList(-2); with tab_id 7 it calls getCircleList(7).
        int tabId = getArguments() == null ? -2 : getArguments().getInt("tab_id", -2);
        return CircleApi.getInstance().getCircleList(tabId);
    }

    private void loadList() {
        circles()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<CircleBean>>() {
                    @Override
                    public void onNext(List<CircleBean> list) {
                        adapter.setList(list);
                    }
                });
    }
}
