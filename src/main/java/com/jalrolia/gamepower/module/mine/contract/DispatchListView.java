/*
 * Contract of the dispatch list screen: it receives each loaded page and is told when to stop its
 * refresh indicator.
 */
package com.jalrolia.gamepower.module.mine.contract;

import com.jalrolia.gamepower.base.BaseView;
import com.jalrolia.gamepower.bean.DispatchBean;

import java.util.List;

public interface DispatchListView extends BaseView {
    void showDispatchList(List<DispatchBean> dispatchList);

    /** Called after every request, success or failure. */
    void finishRefresh();
}
