// Stand-in for OptionsPickerView of the Android-PickerView library, which no registry serves.
// Instead of linked wheels it shows a plain list dialog of the first-level options, then one of
// the chosen option's second-level options, and hands the chosen indices to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(texts(options1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chooseSecond(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void chooseSecond(final int first) {
        if (options2 == null) {
            listener.onOptionsSelect(first, 0, 0, null); // one level only
            return;
        }
        if (first >= options2.size() || options2.get(first) == null || options2.get(first).isEmpty()) {
            return; // nothing to choose at the second level
        }
        new AlertDialog.Builder(context)
                .setItems(texts(options2.get(first)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(first, which, 0, ((AlertDialog) dialog).getListView());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static CharSequence[] texts(List<?> items) {
        CharSequence[] texts = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
