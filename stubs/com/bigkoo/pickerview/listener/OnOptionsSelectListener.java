// Stand-in for OnOptionsSelectListener of the Android-PickerView library, which no registry
// serves: told the index chosen at each level of an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
