/*
 * The contract the presenter uses to hand a loaded product to its screen.
 */
package com.jalrolia.gamepower.module.gameproduct;

import com.jalrolia.gamepower.base.BaseView;
import com.jalrolia.gamepower.bean.GameProductBean;

interface GameProductView extends BaseView {
    void showProduct(GameProductBean product);
}
