// Stand-in for WheelView of the Android-PickerView library (com.contrarywind), which no registry
// serves. The pickers of this stand-in show plain lists instead of wheels, so the app only meets
// the divider style it names; the class is a View so that a layout may still hold it.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum DividerType {
        WRAP
    }
}
