/*
 * Shows a centered, dimmed dialog that lists strings and reports which one was tapped.
 * showDialog() creates and shows the AlertDialog, then resizes its window and installs a ListView
 * bound to DialogInfolListAdapter. A tap dismisses the dialog and passes the tapped string to the
 * DialogInfoCallBack. All methods share the dialog field, which is null before the first
 * showDialog() and after dialogDismiss().
 */
package com.tj.tcm.ui.userGuide.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.tcm.R;

import java.util.List;

public class DialogInfoUitl {

    /**
     * Null until showDialog() runs. A second showDialog() call replaces it, so dialogDismiss()
     * then reaches only the newest dialog.
     */
    private AlertDialog dialog;
    private Activity mActivity;
    private DialogInfoCallBack callBack;

    public interface DialogInfoCallBack{
        void itemClickCallBack(String str);
    }

    public DialogInfoUitl(Activity activity , DialogInfoCallBack dialogInfoCallBack){
        mActivity = activity;
        callBack = dialogInfoCallBack;
    }

    /**
     * The window is adjusted and its content set only after show(), because AlertDialog installs
     * its own layout while it is being shown and would replace a content view set earlier.
     */
    public void showDialog(List<String> list){
        dialog = generateLoginDialog();
        dialog.show();
        setDialoglayout();
        setDialogContentView(list);
    }

    private AlertDialog generateLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity , R.style.DialogStyle);
        return builder.create();
    }

    private void setDialoglayout() {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the display width less dip2px(mActivity, 80). If that returns 240 on a
        // 1080-pixel display, the dialog is 840 wide.
        lp.width = display.getWidth()-DeviceInfoUtil.dip2px(mActivity, 80);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = (float) 0.5;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
    }

    private void setDialogContentView( List<String> list) {
        View view = View.inflate(mActivity, R.layout.dialog_info_listview_layout, null);
        ListView lvList = view.findViewById(R.id.listview);
        DialogInfolListAdapter adapter = new DialogInfolListAdapter(mActivity , list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, so isShowing() already returns
                // false inside it. With a null callback, a tap only closes the dialog.
                dialogDismiss();
                if(callBack != null){
                    callBack.itemClickCallBack(list.get(position));
                }
            }
        });
        dialog.getWindow().setContentView(view);
    }

    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }
}
