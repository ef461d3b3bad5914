/*
 * Second registration step: takes the member id passed in by the first step and lets the user pick
 * a sex, an age band from a string-array resource and an identity from a list fetched from the
 * server. It then forwards all four values to UserLabelSelectActivity. The view fields are filled
 * by the generated UserRegistInfoActivity_ViewBinding, so they must be bound before initView uses
 * them. The identity list is requested when the screen starts and again on a tap while it is still
 * empty.
 */
package com.tj.tcm.ui.userGuide;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.userGuide.dialog.DialogInfoUitl;
import com.tj.tcm.vo.indentity.IndentityVoBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户注册信息补充页面
 */
public class UserRegistInfoActivity extends BaseActivity {

    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_indentity)
    TextView tvIndentity;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * sex is "1" for the man button and "2" otherwise. It starts at "1" to match rbMan being
     * checked in initView, and id stays empty when no id was passed in.
     */
    private String sex = "1", age = "", indentity = "", id = "";

    private List<String> ageList = new ArrayList<>(), indentityList = new ArrayList<>();

    private DialogInfoUitl ageDialog, indentityDialog;

    @Override
    protected void initView() {
        // A missing or empty id in the incoming extras leaves id as an empty string.
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("id"))) {
            id = bundle.getString("id");
        }
        rbMan.setChecked(true);
        if (context.getResources().getStringArray(R.array.age_info).length > 0) {
            for (int i = 0; i < context.getResources().getStringArray(R.array.age_info).length; i++) {
                ageList.add(context.getResources().getStringArray(R.array.age_info)[i]);
            }
        }
        // Starts loading identities now so the list is usually ready before the first tap.
        getIndentityData();
    }

    @Override
    protected void addListener() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_man) {
                    sex = "1";
                } else {
                    sex = "2";
                }
            }
        });
        tvAge.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Each dialog is built on the first tap and reused afterwards, so its callback
                // keeps writing to the same field.
                if (ageDialog == null) {
                    ageDialog = new DialogInfoUitl(context, new DialogInfoUitl.DialogInfoCallBack() {
                        @Override
                        public void itemClickCallBack(String selectString) {
                            age = selectString;
                            tvAge.setText(selectString);
                        }
                    });
                }
                ageDialog.showDialog(ageList);
            }
        });
        tvIndentity.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // While the list is empty, a tap only fetches again; the user has to tap once more
                // after the data arrives to see the dialog.
                if (indentityList.size() <= 0) {
                    getIndentityData();
                } else {
                    if (indentityDialog == null) {
                        indentityDialog = new DialogInfoUitl(context, new DialogInfoUitl.DialogInfoCallBack() {
                            @Override
                            public void itemClickCallBack(String selectString) {
                                indentity = selectString;
                                tvIndentity.setText(selectString);
                            }
                        });
                    }
                    indentityDialog.showDialog(indentityList);
                }
            }
        });
        tvCommit.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Sex is not checked because it always holds a value; age and identity must both
                // be chosen.
                if (StringUtil.isEmpty(age)) {
                    ToastTools.showToast(context, "请选择年龄段");
                } else {
                    if (StringUtil.isEmpty(indentity)) {
                        ToastTools.showToast(context, "请选择基本身份");
                    } else {
                        commitInfo();
                    }
                }
            }
        });
    }

    /**
     * 将填写的信息带到标签选择页面
     */
    private void commitInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        bundle.putString("age", age);
        bundle.putString("indentity", indentity);
        bundle.putString("id", id);
        enterPage(UserLabelSelectActivity.class, bundle);
        // finish closes this step, so going back from the label page does not return here.
        finish();
    }

    private void getIndentityData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        loadData("/client/getIdentityList", bodyMap, "正在奋力获取中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                // Items are appended only when the list is non-empty. An empty or missing list
                // leaves indentityList empty, so the next tap fetches again.
                if (((IndentityVoBody) resultBody).getData() != null && ((IndentityVoBody) resultBody).getData().getList() != null
                        && ((IndentityVoBody) resultBody).getData().getList().size() > 0) {
                    indentityList.addAll(((IndentityVoBody) resultBody).getData().getList());
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_regist_info;
    }
}
