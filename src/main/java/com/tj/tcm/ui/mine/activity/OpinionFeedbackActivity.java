/*
 * Collects free-text feedback and posts it with the logged-in user id to /client/addFeedback. A
 * text watcher sets the commit button's selected state from whether the trimmed text is non-empty.
 * Clicking does not depend on that state: it checks the trimmed text again and either shows a
 * prompt or calls commit. On a successful response a thank-you toast is shown and the screen
 * closes.
 */
package com.tj.tcm.ui.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;

import java.util.HashMap;

public class OpinionFeedbackActivity extends BaseActivity {
    /**
     * Bound through ButterKnife annotations, so these fields must stay non-private and non-static.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    protected String getViewTitle() {
        return "意见反馈";
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {
        tvCommit.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Whitespace-only input counts as empty, and the trimmed text is what gets sent.
                if (StringUtil.isEmpty(etContent.getText().toString().trim())){
                    ToastTools.showToast(context,"请输入您的意见反馈");
                }else {
                    commit(etContent.getText().toString().trim());
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etContent.getText().toString().trim())){
                    tvCommit.setSelected(true);
                }else {
                    tvCommit.setSelected(false);
                }
            }
        });
    }

    private void commit(String text) {
        HashMap<String,String> map=new HashMap<>();
        map.put("content",text);
        map.put("memberId",getSharedPreferencesUtil().getUserId());
        loadData("/client/addFeedback", map, "正在提交", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                ToastTools.showToast(context,"提交成功，感谢您的反馈");
                finish();
            }
        });
    }
}
