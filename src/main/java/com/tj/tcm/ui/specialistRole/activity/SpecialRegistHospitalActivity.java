/*
 * Shows or edits the name of the unit a specialist belongs to and returns it to the caller. The
 * initial text and whether editing is allowed both come from the launching Bundle. When saving is
 * allowed, the right title button reads 保存. Tapping it sends the trimmed, non-empty text back
 * under selectHospital with result code 10012 and then closes the page.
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
 * 所属医馆
 */
public class SpecialRegistHospitalActivity extends BaseActivity {
    @BindView(R.id.et_advantage)
    EditText etAdvantage;

    private String selectHospital = "";
    /**
     * True unless the Bundle sets isShowSubmit to false.
     */
    private boolean isSHowSubmit = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_advantage;
    }

    @Override
    protected String getViewTitle() {
        return "所属单位";
    }

    @Override
    protected void initView() {
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("selectHospital"))) {
            selectHospital = bundle.getString("selectHospital");
            etAdvantage.setText(selectHospital);
        }
        etAdvantage.setHint("请输入您的所属单位");
        // With no Bundle at all, editing stays allowed; with a Bundle that lacks the key, the
        // default true applies.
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
                // Blank or whitespace-only input only shows a toast, and the page stays open.
                if (StringUtil.isEmpty(etAdvantage.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入您的医院");
                } else {
                    selectHospital = etAdvantage.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("selectHospital", selectHospital);
                    setResult(10012, intent);
                    finish();
                }

            }
        });
    }
}
