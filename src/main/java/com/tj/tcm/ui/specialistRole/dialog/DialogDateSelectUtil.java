/*
 * Shows a year-month-day wheel picker as a dialog and reports the chosen day, as formatted text,
 * to a DateSelectLinstener. showDialog rebuilds the picker through initDatePickerView and then
 * shows it. In the custom layout, OK makes the picker return its data, which runs onTimeSelect,
 * formats the date and calls selectDateFinish. Clear calls clearDate, and cancel only closes the
 * dialog. The button handlers all reach the picker through the shared timePickerView field.
 */
package com.tj.tcm.ui.specialistRole.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.tj.base.utils.DateUtil;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;

import java.util.Calendar;
import java.util.Date;

public class DialogDateSelectUtil {
    private Activity mActivity;
    private DateSelectLinstener mSelectLinsten;
    private String selectDate;
    /**
     * Pattern handed to DateUtil.getDateFromFromat, so the listener receives four-digit year,
     * two-digit month and two-digit day joined by dashes.
     */
    private String dateStyle = "yyyy-MM-dd";

    /**
     * Assigned by build() before any button can be clicked, so the click handlers can read it when
     * they run.
     */
    private TimePickerView timePickerView;

    public DialogDateSelectUtil(Activity context, DateSelectLinstener linsten) {
        this.mActivity = context;
        this.mSelectLinsten = linsten;
    }

    /**
     * Because the picker is rebuilt on every call, its initial position goes back to the current
     * day each time and does not keep the last pick.
     */
    public void showDialog() {
        initDatePickerView();
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    private void initDatePickerView() {
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar selectCalendar = Calendar.getInstance();

        // Calendar months are zero-based, so the month argument 1 here means February, not
        // January.
        startCalendar.set(2015, 1, 1);
        // The range ends at the current moment, so future days cannot be picked, and
        // selectCalendar (also now) is the initial position, which always lies inside the range.
        endCalendar.setTime(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间，也可使用当前时间戳
        // The builder shows only the year, month and day wheels (setType), labels each unit, opens
        // as a dialog, and takes its buttons from dialog_date_select_layout.
        timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectDate = DateUtil.getDateFromFromat(date, dateStyle);
                // An empty formatted string is never passed on, and selectDate is still
                // overwritten with it.
                if (mSelectLinsten != null && !StringUtil.isEmpty(selectDate)) {
                    mSelectLinsten.selectDateFinish(selectDate);
                }
            }
        }).setDividerColor(mActivity.getResources().getColor(R.color.color_2db38f))
                .setDividerType(WheelView.DividerType.WRAP)
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setGravity(Gravity.CENTER).setLayoutRes(R.layout.dialog_date_select_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout must define tv_cancle, tv_ok and tv_clear, or the
                        // setOnClickListener calls below fail on a null view.
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                        TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);
                        TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // returnData makes the picker fire onTimeSelect with the current
                                // wheel values; OK is the only button that delivers a date.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }

                        });
                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }

                        });
                        tv_clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear tells the listener to reset but leaves selectDate
                                // unchanged.
                                if (mSelectLinsten != null) {
                                    mSelectLinsten.clearDate();
                                }
                                timePickerView.dismiss();
                            }

                        });


                    }

                }).isDialog(true)

                .build();

    }


    public interface DateSelectLinstener {
        //日期选择回调
        public void selectDateFinish(String date);

        //清零日期
        public void clearDate();
    }
}
