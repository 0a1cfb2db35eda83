/*
 * Tree node for a picker: each entry has a numeric code, a display label and a list of child
 * entries of the same type. getPickerViewText satisfies IPickerViewData by returning the label.
 */
package com.jalrolia.gamepower.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CountryBean implements IPickerViewData {


    /**
     * children : []
     * code : 1
     * label : 阿拉伯联合国
     */

    private int code;
    private String label;
    /**
     * Nests to any depth; a leaf may hold null or an empty list.
     */
    private List<CountryBean> children;

    public List<CountryBean> getChildren() {
        return children;
    }

    public void setChildren(List<CountryBean> children) {
        this.children = children;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getPickerViewText() {
        // Returns null when no label was set.
        return label;
    }
}
