/*
 * Comment composer for a piece of content identified by contentId and contentType from the
 * launching bundle. Emoji are removed while the user types, and blank input is refused with a
 * toast. Otherwise the trimmed text goes to "/client/addCommentData" with the user's id and
 * nickname from shared preferences. On success it sets result code 1001 and closes. Tapping the
 * parent layout or the cancel view also closes, and every close goes through the overridden
 * finish, which plays the bottom exit animation.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;

import java.util.HashMap;

public class PublishCommentActivity extends BaseActivity {
    /**
     * Kept as "" when the bundle value is missing or empty, so the request always carries these
     * keys.
     */
    private String contentId = "";
    private String contentType = "";
    private TextView tvCommit;
    private LinearLayout llParent;
    private TextView tvCancle;
    private EditText etContent;
    /**
     * Result code returned to the caller after a successful post.
     */
    private final int RESULT_COMMENT_CODE = 1001;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected void initView() {
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("contentId"))) {
                contentId = bundle.getString("contentId");
            }
            if (!StringUtil.isEmpty(bundle.getString("contentType"))) {
                contentType = bundle.getString("contentType");
            }
        }
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        etContent = (EditText) findViewById(R.id.et_content);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
    }

    @Override
    protected void addListener() {
        // A tap on the parent layout closes the screen without sending.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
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
                // Calling setText inside afterTextChanged fires this watcher again. That repeat
                // ends once isContainEmoji returns false for the replaced text.
                if (StringUtil.isContainEmoji(context, etContent.getText().toString())) {
                    etContent.setText(StringUtil.replaceEmoji(etContent.getText().toString()));
                    // setText moves the cursor back to the start, so it is put at the end again
                    // for continued typing.
                    etContent.setSelection(etContent.getText().toString().length());
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input such as "   " trims to empty and is refused; the text sent
                // is the same trimmed value.
                if (StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入评论内容");
                } else {
                    sendComment();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation (0) and a slide-down exit. It applies to every close, including the
        // one after a successful post.
        overridePendingTransition(0, R.anim.bottom_out);//设置activity动画效果
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        HashMap<String, String> map = new HashMap<>();
        // The server's "realId" key carries this screen's contentId.
        map.put("realId", contentId);
        map.put("contentType", contentType);
        map.put("comment", etContent.getText().toString().trim());
        map.put("memberId", getSharedPreferencesUtil().getUserId());
        map.put("memberName", getSharedPreferencesUtil().getUserNickName());
        loadData("/client/addCommentData", map, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                // A non-empty message from the server is shown instead of the local success text.
                if (!StringUtil.isEmpty(resultBody.getResultMsg())) {
                    ToastTools.showToast(context, resultBody.getResultMsg());
                } else {
                    ToastTools.showToast(context, "评论成功");
                }
                // The result is set before finish so the caller receives it when this screen
                // closes.
                setResult(RESULT_COMMENT_CODE);
                finish();
            }
        });
    }
}
