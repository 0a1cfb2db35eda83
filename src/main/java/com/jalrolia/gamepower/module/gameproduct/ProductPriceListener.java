package com.jalrolia.gamepower.module.gameproduct;

/**
 * Has no methods. Callers of bindPrice pass an empty anonymous instance.
 */
public interface ProductPriceListener {

}
