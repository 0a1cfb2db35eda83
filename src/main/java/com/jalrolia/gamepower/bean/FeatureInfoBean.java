/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.jalrolia.gamepower.bean;

public class FeatureInfoBean {
}
