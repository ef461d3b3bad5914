/*
 * Fragment that shows a circle's introduction in one bound TextView. setData writes the text,
 * turning null or empty input into an empty string, and needs introductionTV to be bound before it
 * is called.
 */
package com.tj.tcm.ui.interactive.circle.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;

public class CircleIntroduceFragment extends BaseFragment {

    @BindView(R.id.tv_introduction)
    TextView introductionTV;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_circle_introduce;
    }

    @Override
    protected void initView() {

    }

    public void setData(String introduction) {
        introductionTV.setText(TextUtils.isEmpty(introduction) ? "" : introduction);
    }
}
