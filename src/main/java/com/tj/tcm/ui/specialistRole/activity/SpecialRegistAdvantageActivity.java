/*
 * Screen for entering the "专业擅长" text. initView pre-fills the editor from "selectAdvantage" and
 * uses isShowSubmit to choose one of two modes: the right title button becomes "保存" with the
 * editor enabled, or the editor stays disabled for viewing. Saving trims the input and rejects an
 * empty result with a toast; otherwise it returns the text under "selectAdvantage" and finishes.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;

public class SpecialRegistAdvantageActivity extends BaseActivity {
    @BindView(R.id.et_advantage)
    EditText etAdvantage;

    private String selectAdvantage = "";
    private boolean isSHowSubmit = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_advantage;
    }

    @Override
    protected String getViewTitle() {
        return "专业擅长";
    }

    @Override
    protected void initView() {
        // A null or empty incoming value leaves the editor blank and selectAdvantage as the empty
        // string.
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("selectAdvantage"))) {
            selectAdvantage = bundle.getString("selectAdvantage");
            etAdvantage.setText(selectAdvantage);
        }
        // This is true when there is no bundle or no "isShowSubmit" key; SpecialInfoActivity
        // passes false to open the screen read-only.
        isSHowSubmit = bundle == null || bundle.getBoolean("isShowSubmit", true);
        if (isSHowSubmit && tvRight != null) {
            tvRight.setText("保存");
            etAdvantage.setEnabled(true);
        } else {
            etAdvantage.setEnabled(false);
        }
    }

    @Override
    protected void addListener() {
        tvRight.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Input is trimmed before the check, so whitespace-only text counts as empty.
                if (StringUtil.isEmpty(etAdvantage.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入您的专业擅长");
                } else {
                    selectAdvantage = etAdvantage.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("selectAdvantage", selectAdvantage);
                    // Callers must match this result code and read the extra "selectAdvantage".
                    setResult(SpecialRegistSecondActivity.REQUEST_ADVANTAGE, intent);
                    finish();
                }
            }
        });
    }
}
