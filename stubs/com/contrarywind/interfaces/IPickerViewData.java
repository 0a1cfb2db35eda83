// Stand-in for Android-PickerView's wheel item (com.contrarywind.interfaces.IPickerViewData).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text a picker wheel shows for this item. */
    String getPickerViewText();
}
