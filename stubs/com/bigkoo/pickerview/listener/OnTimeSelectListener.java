// Stand-in for OnTimeSelectListener of the Android-PickerView library, which no registry serves:
// told the date chosen in a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
