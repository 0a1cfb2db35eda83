package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * Marks a bean of a list reply. Serializable, so such a bean can travel in an Intent or Bundle.
 */
public interface BaseBean extends Serializable {
}
