// Stand-in for TimePickerView of the Android-PickerView library, which no registry serves.
// Instead of wheels it shows a dialog holding the caller's custom layout (if any) with an
// android DatePicker set to the start date and range (in the layout's "timepicker" group if it
// has one, else below it); returnData() hands the shown date to the
// listener. Only the date is offered: the app picks days only.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final int layoutRes;
    private final CustomListener customListener;
    private final int gravity;
    private Dialog dialog;
    private DatePicker datePicker;
    private View customView;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start,
                          Calendar end, int layoutRes, CustomListener customListener, int gravity) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.start = start;
        this.end = end;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.gravity = gravity;
    }

    public void show() {
        if (dialog == null) {
            dialog = makeDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void returnData() {
        if (datePicker == null) return;
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(picked.getTime(), customView != null ? customView : datePicker);
    }

    private Dialog makeDialog() {
        datePicker = new DatePicker(context);
        Calendar shown = date != null ? date : Calendar.getInstance();
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        Dialog made;
        if (layoutRes != 0) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(customView);
            // The custom layout may keep a place for the picker: a ViewGroup with id "timepicker".
            int slotId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View slot = slotId != 0 ? customView.findViewById(slotId) : null;
            if (slot instanceof ViewGroup) {
                ((ViewGroup) slot).addView(datePicker);
            } else {
                root.addView(datePicker);
            }
            made = new Dialog(context);
            made.requestWindowFeature(Window.FEATURE_NO_TITLE);
            made.setContentView(root);
            if (customListener != null) {
                customListener.customLayout(customView);
            }
        } else {
            made = new AlertDialog.Builder(context)
                    .setView(datePicker)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            returnData();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        if (gravity != 0 && made.getWindow() != null) {
            made.getWindow().setGravity(gravity);
        }
        return made;
    }
}
