/*
 * Shows a two-level picker of areas and their cities and reports the chosen area's picker text and
 * city name to a callback. showAreaDialog builds options2Items from areaVoList in the same index
 * order as the areas, so options2Items.get(i) always holds the cities of options1Items.get(i). The
 * selection listener depends on that alignment to turn the two wheel indices into names.
 */
package com.tj.tcm.ui.specialistRole.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.tj.tcm.R;
import com.tj.tcm.vo.SpecialRegistAreaVo;

import java.util.ArrayList;
import java.util.List;

public class DialogSpecialRegistArea {
    private List<SpecialRegistAreaVo> options1Items = new ArrayList<SpecialRegistAreaVo>();
    private List<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private Context context;
    private SpecialRegistAreaSelectCallBack specialRegistAreaSelectCallBack;
    /**
     * Must be non-null, and each entry's getCityList must be non-null, or the loop in
     * showAreaDialog throws.
     */
    private List<SpecialRegistAreaVo> areaVoList;

    public DialogSpecialRegistArea(Context context, List<SpecialRegistAreaVo> areaVoList, SpecialRegistAreaSelectCallBack selectCallBack) {
        this.context = context;
        this.areaVoList = areaVoList;
        this.specialRegistAreaSelectCallBack = selectCallBack;
    }

    /**
     * options1Items becomes the caller's list itself, not a copy. options2Items is rebuilt from
     * areaVoList on every call.
     */
    public void showAreaDialog() {
        options1Items = areaVoList;
        options2Items = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < areaVoList.size(); i++) {
            ArrayList<String> CityList = new ArrayList<String>();
            for (int c = 0; c < areaVoList.get(i).getCityList().size(); c++) {
                // Every city list element must be a String, or this cast throws
                // ClassCastException.
                String CityName = (String) areaVoList.get(i).getCityList().get(c);
                CityList.add(CityName);
            }
            options2Items.add(CityList);
        }

        // The dialog uses grey cancel text, the same green for submit and dividers, and dark
        // centre text at size 20.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (specialRegistAreaSelectCallBack != null) {
                    // For example, options1 = 2 and options2 = 0 report the third area's picker
                    // text together with that area's first city.
                    specialRegistAreaSelectCallBack.areaSelect(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(options2));
                }
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.color_999999))
                .setSubmitColor(context.getResources().getColor(R.color.color_2db38f))
                .setDividerColor(context.getResources().getColor(R.color.color_2db38f))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(context.getResources().getColor(R.color.color_333333))
                .setContentTextSize(20)
                .build();
        // The listener indexes these same lists, so they must stay unchanged between show and
        // selection.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    public interface SpecialRegistAreaSelectCallBack {
        public void areaSelect(String area, String city);
    }
}
