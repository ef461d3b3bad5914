/*
 * Final step of the application flow. It takes a SpecialInfoVo from the "special_info" extra,
 * collects a bank name and card number, and requires the agreement toggle before posting
 * everything to /client/addExpertApplicationInfo. On success it shows a DialogSpecialAuditUitl,
 * and that dialog's dismissal opens SpecialistLoginActivity. The selected state of viewAgree is
 * the agreement flag, and changeNextButtonState copies it onto tvNext after every toggle and every
 * edit in either text field.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoVo;
import com.tj.tcm.ui.userGuide.dialog.DialogSpecialAuditUitl;

import java.util.HashMap;

/**
 * Implementing the dialog callback lets the success dialog call dialogDismiss on this activity.
 */
public class SpecialRegistThirdActivity extends BaseActivity implements DialogSpecialAuditUitl.DialogSpecialAuditCallBack
{

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.view_agree)
    View viewAgree;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Assigned only in initView; if the extra is missing it stays null and the activity is asked
     * to finish.
     */
    private SpecialInfoVo specialInfoVo;
    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_special_regist_third;
    }

    @Override
    protected String getViewTitle()
    {
        return "申请入驻";
    }

    @Override
    protected void initView()
    {
        tvAgreement.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        // Both the bundle and the extra must be present; otherwise there is no applicant data to
        // submit.
        if(bundle!=null && bundle.getSerializable("special_info")!=null)
        {
            specialInfoVo=(SpecialInfoVo) bundle.getSerializable("special_info");
        }else
        {
            // The toast explains the failure before the screen closes.
            ToastTools.showToast(context,"程序异常");
            finish();
        }
    }

    @Override
    protected void addListener()
    {
        tvAgreement.setOnClickListener(new OnClickLimitListener()
        {
            @Override
            public void onClickLimit(View v)
            {
                // This local bundle shadows the activity's bundle field; it carries the "url" and
                // "title" extras for WebDetailActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app-vendor.example/app/special/cooperate.html");
                bundle.putString("title", "医生注册协议");
                enterPage(WebDetailActivity.class, bundle);
            }
        });

        viewAgree.setOnClickListener(new OnClickLimitListener()
        {
            @Override
            public void onClickLimit(View v)
            {
                // Each tap flips the selected state, so the view works as a checkbox, and the
                // next-button state is then refreshed at once.
                viewAgree.setSelected(!viewAgree.isSelected());
                changeNextButtonState();
            }
        });

        etBank.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit to the bank field re-runs changeNextButtonState.
                changeNextButtonState();
            }
        });

        etAccount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each edit to the account field re-runs changeNextButtonState as well.
                changeNextButtonState();
            }
        });

        tvNext.setOnClickListener(new OnClickLimitListener()
        {
            @Override
            public void onClickLimit(View v)
            {
                // The agreement is checked again at click time, so commitInfo only runs while
                // viewAgree is selected.
                if(!viewAgree.isSelected())
                {
                    ToastTools.showToast(context,"请阅读并同意《医生注册协议》");
                }else
                {
                    commitInfo();
                }
            }
        });
    }

    /**
     * tvNext's enabled and selected states both follow viewAgree.isSelected() alone; the text in
     * the two fields does not affect the result.
     */
    private void changeNextButtonState()
    {
        if(viewAgree.isSelected())
        {
            tvNext.setEnabled(true);
            tvNext.setSelected(true);
        }else
        {
            tvNext.setEnabled(false);
            tvNext.setSelected(false);
        }
    }

    /**
     * Builds a string-to-string form body from specialInfoVo plus the two trimmed fields and posts
     * it. Sex is turned into a string by concatenation, so a value of 1 becomes "1". Nothing here
     * requires the bank fields to be filled before sending.
     */
    private void commitInfo()
    {
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("expertName",specialInfoVo.getName());
        bodyMap.put("headPictureId",specialInfoVo.getHeadPictureUrl());
        bodyMap.put("sex",specialInfoVo.getSex()+"");
        bodyMap.put("mobilephone",specialInfoVo.getMobilephone());
        bodyMap.put("authCode",specialInfoVo.getCode());
        bodyMap.put("email",specialInfoVo.getEmail());
        bodyMap.put("password",specialInfoVo.getPassword());
        bodyMap.put("province",specialInfoVo.getProvince());
        bodyMap.put("city",specialInfoVo.getCity());
        bodyMap.put("hospitalIds",specialInfoVo.getHospitalId());
        bodyMap.put("department",specialInfoVo.getDepartment());
        bodyMap.put("technicalTitle",specialInfoVo.getTechnicalTitle());
        bodyMap.put("showTitle",specialInfoVo.getShowTitle());
        bodyMap.put("tags",specialInfoVo.getProfessional());
        bodyMap.put("description",specialInfoVo.getDescribe());
        bodyMap.put("idNumber",specialInfoVo.getIdNumber());
        bodyMap.put("recommendedReason",specialInfoVo.getRecommendedReason());
        // The card number comes from etAccount and the bank name from etBank, both with
        // surrounding spaces removed.
        bodyMap.put("bankCardNumber",etAccount.getText().toString().trim());
        bodyMap.put("bank",etBank.getText().toString().trim());
        // Only onResponseSuccess is overridden, so other outcomes are handled however
        // NetWorkAbstactCallBack handles them by default.
        loadData("/client/addExpertApplicationInfo", bodyMap, "正在提交……", new NetWorkAbstactCallBack()
        {
            @Override
            public void onResponseSuccess(CommonResultBody model)
            {
                // Passing this activity as the callback ties the dialog's dismissal to
                // dialogDismiss below.
                new DialogSpecialAuditUitl(context,SpecialRegistThirdActivity.this).showDialog();
            }
        });
    }

    @Override
    public void dialogDismiss()
    {
        // Opens the login screen once the audit dialog is dismissed; this activity is not finished
        // here.
        enterPage(SpecialistLoginActivity.class);
    }
}
