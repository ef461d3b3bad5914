/*
 * Edits a job title in a single text field, prefilled from the bundle's selectJobName. When saved,
 * the trimmed text goes back to the caller with result code 10012. The bundle flag isShowSubmit
 * can make the field read-only.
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

/**
 * 填写职称
 **/
public class SpecialRegistJobNameActivity extends BaseActivity {
    @BindView(R.id.et_advantage)
    EditText etAdvantage;

    private String selectJobName = "";
    /**
     * Defaults to true, so when the extra is absent the field stays editable.
     */
    private boolean isSHowSubmit = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_advantage;
    }

    @Override
    protected String getViewTitle() {
        return "职称";
    }

    @Override
    protected void initView() {
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("selectJobName"))) {
            selectJobName = bundle.getString("selectJobName");
            etAdvantage.setText(selectJobName);
        }
        etAdvantage.setHint("请输入您的职称");
        if (bundle != null) {
            isSHowSubmit = bundle.getBoolean("isShowSubmit", true);
        }
        // When tvRight is null the field is disabled even if the flag is true.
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
                // A blank title is refused and the screen stays open.
                if (StringUtil.isEmpty(etAdvantage.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入您的职称");
                } else {
                    selectJobName = etAdvantage.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("selectJobName", selectJobName);
                    // The caller has to match result code 10012, not RESULT_OK.
                    setResult(10012, intent);
                    finish();
                }
            }
        });
    }
}
