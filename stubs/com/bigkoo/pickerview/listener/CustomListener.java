// Stand-in for CustomListener of the Android-PickerView library, which no registry serves: given
// the picker's custom layout once it is inflated, to wire up its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
