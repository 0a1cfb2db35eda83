/*
 * Fetches one product by its SPU id through GameApi and passes the result to the view's
 * showProduct. The subscription is bound to the view's auto-dispose scope, and failures go to
 * ResponseObserver's default onError, because onError is not overridden here.
 */
package com.jalrolia.gamepower.module.gameproduct;

import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.GameProductBean;

public class GameProductPresenter extends BasePresenter<GameProductView> {

    public GameProductPresenter(GameProductView view) {
        super(view);
    }

    public void loadProduct(int spuId) {
        GameApi.getInstance().getProduct(spuId)
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<GameProductBean>() {
                    @Override
                    public void onSuccess(GameProductBean productBean) {
                        view.showProduct(productBean);
                    }
                });
    }
}
