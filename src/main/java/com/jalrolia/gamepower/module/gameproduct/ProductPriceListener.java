package com.jalrolia.gamepower.module.gameproduct;

/**
 * Has no methods. Callers of bindPriceSection pass an empty anonymous instance.
 */
public interface ProductPriceListener {

}
