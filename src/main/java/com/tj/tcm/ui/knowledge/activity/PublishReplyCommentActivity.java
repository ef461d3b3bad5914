/*
 * Reply composer with two targets, chosen by whether the bundle held a non-empty circleId. Without
 * it, a comment reply goes to "/client/addCommentData" with parentId, realId, contentType and
 * contentId, then result code 1001 is set and the screen closes. With it, a circle discussion
 * reply goes through OkHttpUtil to "/client/addDiscussOfCircle", and the raw JSON response is
 * parsed here. Emoji removal, the blank-input check and the animated finish match the comment
 * composer. The circle path closes on success without calling setResult.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishReplyCommentActivity extends BaseActivity {
    /**
     * All bundle-derived ids default to "" when the value is missing or empty.
     */
    private String realId = "";
    private String parentId = "";
    private String contentId = "";
    private String contentType = "";
    private TextView tvCommit;
    private LinearLayout llParent;
    private EditText etContent;
    private final int RESULT_COMMENT_CODE = 1001;
    /**
     * Left as "" when absent, which selects the comment-reply path in the send handler.
     */
    private String circleId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_reply_comment;
    }

    @Override
    protected void initView() {
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("realId"))) {
                realId = bundle.getString("realId");
            }
            if (!StringUtil.isEmpty(bundle.getString("parentId"))) {
                parentId = bundle.getString("parentId");
            }

            if (!StringUtil.isEmpty(bundle.getString("contentId"))) {
                contentId = bundle.getString("contentId");
            }
            if (!StringUtil.isEmpty(bundle.getString("contentType"))) {
                contentType = bundle.getString("contentType");
            }
            if (!StringUtil.isEmpty(bundle.getString("circleId"))) {
                circleId = bundle.getString("circleId");
            }
        }
        tvCommit = (TextView) findViewById(R.id.tv_send_reply);
        etContent = (EditText) findViewById(R.id.et_reply_content);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
    }

    @Override
    protected void addListener() {
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                if (StringUtil.isContainEmoji(context, etContent.getText().toString())) {
                    etContent.setText(StringUtil.replaceEmoji(etContent.getText().toString()));
                    etContent.setSelection(etContent.getText().toString().length());
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: blank input is rejected before any request, then circleId picks
                // the endpoint.
                if (StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入回复内容");
                } else if (TextUtils.isEmpty(circleId)) {
                    sendComment();
                } else {
                    sendInvitationToNet();
                }

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);//设置activity动画效果
    }

    /**
     * 发送回复
     */
    private void sendComment() {
        HashMap<String, String> map = new HashMap<>();
        // parentId names the comment being answered; realId and contentId identify the content it
        // belongs to.
        map.put("parentId", parentId);
        map.put("realId", realId);
        map.put("contentType", contentType);
        map.put("contentId", contentId);
        map.put("comment", etContent.getText().toString().trim());
        map.put("memberId", getSharedPreferencesUtil().getUserId());
        map.put("memberName", getSharedPreferencesUtil().getUserNickName());
        loadData("/client/addCommentData", map, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                if (!StringUtil.isEmpty(resultBody.getResultMsg())) {
                    ToastTools.showToast(context, resultBody.getResultMsg());
                } else {
                    ToastTools.showToast(context, "回复成功");
                }
                // Only this path sets the result code that tells the caller a reply was added.
                setResult(RESULT_COMMENT_CODE);
                finish();
            }
        });
    }

    /**
     * 回复帖子
     */
    private void sendInvitationToNet() {
        HashMap<String, String> params = new HashMap<>();
        // Title and picture ids are sent empty because a reply carries only text.
        params.put("title", "");
        params.put("circleId", circleId);
        params.put("content", etContent.getText().toString().trim());
        params.put("picIds", "");
        params.put("memberId", getSharedPreferencesUtil().getUserId());
        params.put("parentId", parentId);

        // The dialog is hidden first thing in both callbacks, so parse errors still dismiss it.
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addDiscussOfCircle", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String json) {
                hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException if "suc" is absent. That case is caught
                    // below, where a stack trace is printed and the failure toast is shown.
                    String suc = jsonObject.getString("suc");
                    // The empty check runs before equals; success means "suc" matches
                    // CommonResultBody.RESULT_JAVA_CODE_SUCCESS.
                    if (!StringUtil.isEmpty(suc) && suc.equals(CommonResultBody.RESULT_JAVA_CODE_SUCCESS)) {
                        ToastTools.showToast(context, "发布成功，审核通过后显示");
                        finish();
                    } else {
                        // A missing "message" also throws and is handled by the catch below.
                        String message = jsonObject.getString("message");
                        // An empty server message falls back to the generic failure text.
                        ToastTools.showToast(context, StringUtil.isEmpty(message) ? "发布失败，请重试" : message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastTools.showToast(context, "发布失败，请重试");
                }
            }

            @Override
            public void onFailure(String json) {
                hideProgressDialog();
                // The failure string from OkHttpUtil is shown as the toast text unchanged.
                ToastTools.showToast(context, json);
            }
        });
    }
}
