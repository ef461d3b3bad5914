/*
 * Lets the user view or edit a free-text reason and hand it back. initView pre-fills the field
 * from the launch bundle and uses the "isShowSubmit" flag to decide whether the field is editable
 * and the right-hand title view reads "保存". addListener then wires that view to check the text and
 * return it.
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
 * Edits the self-recommendation text. Returns the trimmed text with result code
 * SpecialRegistSecondActivity.REQUEST_RECOMMEND under the "selectRecommend" extra.
 */
public class SpecialRegistRecommendActivity extends BaseActivity {
    private String selectRecommend = "";//自荐理由

    //是否显示提交按钮
    private boolean isSHowSubmit = true;

    @BindView(R.id.et_recommend)
    EditText etRecommend;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_recommend;
    }

    @Override
    protected String getViewTitle() {
        return "自荐理由";
    }

    @Override
    protected void initView() {
        if(bundle != null){
            if(!StringUtil.isEmpty(bundle.getString("selectRecommend"))){
                selectRecommend = bundle.getString("selectRecommend");
                etRecommend.setText(selectRecommend);
            }
        }
        // For example, a null bundle gives true, and a bundle carrying isShowSubmit=false gives
        // false.
        isSHowSubmit = bundle == null || bundle.getBoolean("isShowSubmit",true);
        // If tvRight is null the else branch runs, so the field is disabled even when submitting
        // is allowed.
        if(isSHowSubmit && tvRight!=null){
            tvRight.setText("保存");
            etRecommend.setEnabled(true);
        }else{
            etRecommend.setEnabled(false);
        }
    }

    @Override
    protected void addListener() {
        // The listener is attached whether or not submitting is shown.
        tvRight.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Text that is empty or only whitespace shows a toast and keeps the screen open;
                // otherwise the trimmed text is returned.
                if(StringUtil.isEmpty(etRecommend.getText().toString().trim())){
                    ToastTools.showToast(context,"请输入您的自荐理由");
                    return;
                }else{
                    selectRecommend = etRecommend.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("selectRecommend", selectRecommend);
                    setResult(SpecialRegistSecondActivity.REQUEST_RECOMMEND, intent);
                    finish();
                }
            }
        });
    }
}
