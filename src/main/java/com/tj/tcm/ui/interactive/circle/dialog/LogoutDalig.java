/*
 * Shows a centered confirm dialog from the dialog_logout layout, with an icon, a message and two
 * buttons. The constructor sizes the window, onCreate inflates the layout and binds its views with
 * ButterKnife, and dismiss releases that binding. The close icon only dismisses, while either
 * button dismisses and then reports to the OnDalogListener if one is set. The text and icon
 * setters change nothing until onCreate has bound the views.
 */
package com.tj.tcm.ui.interactive.circle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tj.tcm.R;

public class LogoutDalig extends Dialog {

    private Context mContext;
    @BindView(R.id.iv_icon)
    ImageView iconIV;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private Unbinder unbinder;

    public LogoutDalig(@NonNull Context context) {
        super(context, R.style.Dialog_Logout);
        mContext = context;
        // The window exists once the Dialog constructor returns, so its layout params can be
        // changed here before onCreate.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        //设置窗口宽度为屏幕宽度的85%
        params.width = (int) (d.widthPixels * 0.85);
        // Together with the width above, a 1080x1920 display gives a window 918 pixels wide and
        // 384 pixels high.
        params.height = (int) (d.heightPixels * 0.2);
        // The two flags together center the window both horizontally and vertically.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and bound against this view, so the bound fields
        // point into the dialog's content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_logout, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Nulling the Unbinder lets dismiss run again without a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_right, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                if (mOnDalogListener != null) {
                    mOnDalogListener.onRightClick(view);
                }
                break;
            case R.id.tv_left:
                dismiss();
                if (mOnDalogListener != null) {
                    mOnDalogListener.onLeftClick(view);
                }
                break;
        }
    }

    public void setMsgIcon(int ResId) {
        if(iconIV != null) {
            iconIV.setVisibility(View.VISIBLE);
            iconIV.setImageResource(ResId);
        }
    }

    public void setMsg(String msg) {
        if(tvMsg != null) {
            // Concatenating with "" shows a null msg as the text null instead of throwing.
            tvMsg.setText("" + msg);
        }
    }

    public void setLeftBtn(String s) {
        if(tvLeft != null) {
            tvLeft.setText("" + s);
        }
    }

    public void setRightBtn(String s) {
        if(tvRight != null) {
            tvRight.setText("" + s);
        }

    }

    private OnDalogListener mOnDalogListener;

    /**
     * Both callbacks run after the dialog has been dismissed and receive the clicked button.
     */
    public interface OnDalogListener{
        void onLeftClick(View v);
        void onRightClick(View v);
    }

    public void setmOnDalogListener(OnDalogListener mOnDalogListener) {
        this.mOnDalogListener = mOnDalogListener;
    }
}
