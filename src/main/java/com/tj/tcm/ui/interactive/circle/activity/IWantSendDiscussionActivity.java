/*
 * Collects a discussion title and body, checks that both are non-empty after trimming, and posts
 * them with the user id to the add-discussion endpoint. onViewClicked validates the input and
 * builds the parameters. sendDicussionToNet then shows a progress dialog, sends the request and
 * closes the screen when the reply reports success.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IWantSendDiscussionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_i_want_send_discuss;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我要发起讨论");
    }

    @Override
    protected void addListener() {
    }


    /**
     * An empty title is reported first, so with both fields blank only the title toast shows and
     * no request is sent. Because of the trimming, input made only of spaces counts as empty.
     */
    @OnClick(2131755348)
    public void onViewClicked() {
        String discussionTitle = etTitle.getText().toString().trim();
        String discussionContent = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(discussionTitle)){
            ToastTools.showToast(context,"讨论主题不能为空");
            return;
        }
        if(TextUtils.isEmpty(discussionContent)){
            ToastTools.showToast(context,"讨论内容不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("title", discussionTitle);
        params.put("content", discussionContent);
        params.put("memberId", getSharedPreferencesUtil().getUserId());
        sendDicussionToNet(params);
    }

    private void sendDicussionToNet(HashMap<String, String> params) {
        // The dialog is shown before the request and hidden first in both callbacks, so it goes
        // away on success, on malformed JSON and on failure alike.
        showProgressDialog("\u6b63\u5728\u594b\u529b\u83b7\u53d6\u4e2d\u2026\u2026");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addDiscuss", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String data) {
                hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException when "suc" or "message" is absent; the catch
                    // then skips the toast and finish, leaving the form open. The form closes only
                    // when "suc" is "1"; otherwise the message shows and the typed text stays.
                    String suc = jsonObject.getString("suc");
                    String message = jsonObject.getString("message");
                    ToastTools.showToast(context,message);
                    if ("1".equals(suc)) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // On failure, the callback's message is shown and the screen stays open with the
                // entered text kept.
                ToastTools.showToast(context,msg);
            }
        });
    }
}
