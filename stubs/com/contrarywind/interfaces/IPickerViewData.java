// Stand-in for IPickerViewData of the Android-PickerView library (com.contrarywind), which no
// registry serves: an option that gives the text a picker shows for it. Options that do not
// implement it are shown by their toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
