/*
 * Adds nothing to BasePresenter; it only fixes the view type to BaseView.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.BaseView;

/**
 * Presenter type of MineGameActivity. The screen's lists load in their own fragments, so the
 * screen creates none (createPresenter returns null).
 */
public class MineGamePresenter extends BasePresenter<BaseView> {
    /**
     * Hands the view to BasePresenter unchanged.
     */
    public MineGamePresenter(BaseView view) {
        super(view);
    }
}
