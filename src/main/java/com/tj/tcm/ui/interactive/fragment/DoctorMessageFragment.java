/*
 * Shows one message string in a bound text view; callers fill it through setMessage.
 */
package com.tj.tcm.ui.interactive.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;

public class DoctorMessageFragment extends BaseFragment {
    @BindView(R.id.message_tv)
    TextView messageTv;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_doctor_message;
    }

    @Override
    protected void initView() {

    }


    public void setMessage(String msg) {
        if (messageTv != null) {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null to setText. If the view is not bound yet, the call does nothing.
            messageTv.setText(""+msg);
        }
    }

}
