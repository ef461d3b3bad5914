/*
 * Shows a details text in one bound TextView.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;

public class AVDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_details)
    TextView tv_details;
    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_avdetails;
    }
    /**
     * Prefixes two spaces to indent the text. tv_details is null until binding has run.
     */
    public void setDetailsData(String data) {
        tv_details.setText("  "+data);
    }
}
