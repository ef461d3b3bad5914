/*
 * Shows one discussion above a paged list of its comments, in the RecyclerView that
 * RefreshListBaseActivity manages. initDataView first fetches the discussion from
 * /client/getDiscussInfo into discussDetail, and only on success calls loadListData. The requests
 * of loadListData are built by getRequestBodyMap, and their answers arrive through updateHeadData
 * and updateListData. Index 0 of mCommentList is a placeholder row filled from discussDetail,
 * while the other rows come from the comment entries, and leftCount carries the paging cursor
 * between pages. Sending a comment posts it and then reloads the list; a like on the discussion or
 * on a comment updates the counters in place through ClickStarHelper.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.ClickStarHelper;
import com.tj.base.utils.ImageLoaderUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StarCallBack;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.DiscussDetialResponseBean;
import com.tj.tcm.util.TimeAgoUtils;
import com.tj.tcm.vo.comment.CommentListBody;
import com.tj.tcm.vo.comment.CommentListData;
import com.tj.tcm.vo.comment.CommentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自由讨论详情: one free discussion (the "discussId" extra) with its comments below it. The
 * discussion and its comments can be liked, and a comment can be added from the bar at the bottom.
 * Comments on a free discussion are stored under content type "13".
 */
public class FreedomDiscussDetialActivity extends RefreshListBaseActivity {

    /**
     * Used both for listing and for adding comments, so a new comment lands in the same set the
     * list reads.
     */
    private static final String CONTENT_TYPE = "13";
    /**
     * TYPE_HEAD is returned for the placeholder entry and TYPE_COMMENT for every other entry.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_COMMENT = 2;

    /**
     * Index 0 is a placeholder with itemType "1" standing for the discussion itself; the comments
     * follow it.
     */
    private List<CommentVo> mCommentList = new ArrayList<>();
    /**
     * Sent as discussId when fetching the discussion, and as realId when listing or adding
     * comments.
     */
    private String discussId;
    /**
     * Paging cursor of the comment list, "0" for the first page.
     */
    private String leftCount = "0";
    /**
     * Null until getDiscussDetailForNet succeeds. Until then the head row stays unfilled and
     * sendComment refuses to send.
     */
    private DiscussDetialResponseBean.DataBean discussDetail;
    private EditText etComment;

    @Override
    public boolean isNeedHeadData() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.freedom_discuss_detial_activity;
    }

    @Override
    protected String getViewTitle() {
        return "讨论详情";
    }

    @Override
    protected void initDataView() {
        discussId = getIntent().getStringExtra("discussId");
        etComment = (EditText) findViewById(R.id.freedom_discuss_detial_activity_input);
        // The comments are asked for once the discussion itself has arrived.
        getDiscussDetailForNet(true);
    }

    @Override
    protected void addListener() {
        findViewById(R.id.freedom_discuss_detial_activity_send).setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                sendComment();
            }
        });
    }

    /**
     * On a pull to refresh the base class reloads the comments itself, so only the discussion is
     * asked for again.
     */
    @Override
    protected void loadHeadData() {
        getDiscussDetailForNet(false);
    }

    /**
     * thenLoadComments is true only on the first load, where the comment list must wait for the
     * discussion. On a refresh it is false, and the head row is just redrawn with the new data.
     */
    private void getDiscussDetailForNet(final boolean thenLoadComments) {
        HashMap<String, String> params = new HashMap<>();
        params.put("discussId", "" + discussId);
        params.put("userId", getSharedPreferencesUtil().getUserId());
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/getDiscussInfo", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String result) {
                DiscussDetialResponseBean responseBean = new Gson().fromJson(result, DiscussDetialResponseBean.class);
                // Gson returns null for an empty body, and a reply without data is handled the
                // same way. In both cases, on the first load, loadListData is never called and the
                // screen shows no comments.
                if (responseBean == null || responseBean.getData() == null) {
                    ToastTools.showToast(context, "该讨论不存在");
                    return;
                }
                discussDetail = responseBean.getData();
                if (thenLoadComments) {
                    loadListData();
                } else if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed fetch leaves discussDetail as it was, so after a refresh the previous
                // discussion is still shown.
                ToastTools.showToast(context, errorMsg);
            }
        });
    }

    @Override
    public void updateHeadData(CommonResultListBody commonResultListBody) {
        super.updateHeadData(commonResultListBody);
        // The placeholder only marks the position of the head; its content comes from
        // discussDetail in onBindViewHolder.
        CommentVo head = new CommentVo();
        head.setItemType("1");
        // Inserted at index 0 so the head comes first; getItemViewType recognises it by itemType
        // "1".
        mCommentList.add(0, head);
    }

    @Override
    public void updateListData(CommonResultListBody commonResultListBody) {
        CommentListData data = ((CommentListBody) commonResultListBody).getData();
        // The cursor is saved before super appends the page, so the next getRequestBodyMap sends
        // it. For example, a reply with leftCount "20" makes the next request send leftCount=20,
        // and a missing or empty value sends "0" again.
        if (data != null && !StringUtil.isEmpty(data.getLeftCount())) {
            leftCount = data.getLeftCount();
        } else {
            leftCount = "0";
        }
        super.updateListData(commonResultListBody);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> params = new HashMap<>();
        // A first-page request, such as a refresh or a reload, restarts from "0" even if the last
        // page left a later cursor.
        if (isFristPage()) {
            leftCount = "0";
        }
        params.put("realId", "" + discussId);
        params.put("contentType", CONTENT_TYPE);
        params.put("leftCount", leftCount);
        params.put("userId", getSharedPreferencesUtil().getUserId());
        return params;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listCommentByContentIdAndType";
    }

    @Override
    public List getViewListData() {
        return mCommentList;
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry whose itemType is "1" is drawn as the head. Calling equals on the literal also
        // handles a null itemType, which counts as a comment.
        return "1".equals(mCommentList.get(position).getItemType()) ? TYPE_HEAD : TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.freedom_discuss_detial_activity_head, parent, false));
        }
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.freedom_discuss_detial_activity_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The head holder ignores its list entry and binds discussDetail, which may still be null;
        // the comment holder binds the entry at that position.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).onBindViewHolder(discussDetail);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).onBindViewHolder(mCommentList.get(position));
        }
    }

    /**
     * Sends the typed comment as a top-level comment on the discussion, then shows it by loading
     * the comments again.
     */
    private void sendComment() {
        // Trimmed first, so input made only of spaces counts as empty.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastTools.showToast(context, "评论内容不能为空");
            return;
        }
        // The comment carries the discussion's title, so it can't be sent before the discussion
        // has loaded.
        if (discussDetail == null) {
            ToastTools.showToast(context, "暂未获取讨论内容，请稍后");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("contentTitle", "" + discussDetail.getTitle());
        params.put("comment", content);
        params.put("realId", "" + discussId);
        params.put("contentType", CONTENT_TYPE);
        params.put("contentId", "0");
        params.put("parentId", "0");
        params.put("memberId", getSharedPreferencesUtil().getUserId());
        showProgressDialog("正在提交中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addCommentData", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String result) {
                // The dialog is hidden on every reply path: success, error or an unparsable body.
                hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String suc = jsonObject.optString("suc");
                    String message = jsonObject.optString("message");
                    // suc is compared as text with the success code. Only on a match is the input
                    // cleared, the keyboard hidden and the list reloaded.
                    if (CommonResultBody.RESULT_JAVA_CODE_SUCCESS.equals(suc)) {
                        etComment.setText("");
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                        }
                        // Reloading from the first page is how the new comment becomes visible,
                        // since it is not added to the list locally.
                        reloadListData();
                    }
                    // The server's message is shown on success and on failure alike, whenever it
                    // is not empty.
                    if (!TextUtils.isEmpty(message)) {
                        ToastTools.showToast(context, message);
                    }
                } catch (JSONException e) {
                    // An unparsable reply only logs the stack trace, and the typed text stays in
                    // the box.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errorMsg);
            }
        });
    }

    private void showStarChecked(TextView textView, boolean checked) {
        Drawable drawable = context.getResources().getDrawable(checked ? R.mipmap.ic_zan_check : R.mipmap.ic_zan_no_check);
        // Only the left drawable is set; passing null for the other sides removes anything drawn
        // there.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * The discussion: "#title#" in green followed by its content, the author, the time and the
     * comment and like counts.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivHead;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvCommentNum;
        private TextView tvStarNum;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_head_title);
            ivHead = (ImageView) itemView.findViewById(R.id.freedom_discuss_detial_activity_head_avatar);
            tvName = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_head_name);
            tvTime = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_head_time);
            tvCommentNum = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_head_comment_num);
            tvStarNum = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_head_star_num);
        }

        public void onBindViewHolder(final DiscussDetialResponseBean.DataBean bean) {
            // With no discussion yet, the row keeps whatever it showed before.
            if (bean == null) {
                return;
            }
            String title = TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
            String content = TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent();
            // For example, title "abc" and content "xyz" give "#abc#xyz". Since title.length() + 2
            // = 5, characters 0 to 5 ("#abc#") are green and characters 5 to 8 ("xyz") are black.
            // An empty title still gives two green hash signs.
            String des = "#" + title + "#" + content;
            SpannableString ss = new SpannableString(des);
            ss.setSpan(new ForegroundColorSpan(0xFF2ED38F), 0, title.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), title.length() + 2, des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(ss);
            // Without a member, the name is cleared but the avatar is left as it was.
            if (bean.getMember() != null) {
                tvName.setText(TextUtils.isEmpty(bean.getMember().getNickName()) ? "" : bean.getMember().getNickName());
                ImageLoaderUtil.loadCircle(context, bean.getMember().getImgUrl(), ivHead, android.R.drawable.sym_def_app_icon);
            } else {
                tvName.setText("");
            }
            // TimeAgoUtils is called only with a non-empty time; an empty time shows nothing.
            tvTime.setText(TextUtils.isEmpty(bean.getCreateTime()) ? "" : TimeAgoUtils.format(bean.getCreateTime()));
            tvCommentNum.setText(bean.getCommentCount() + "参与");
            tvStarNum.setText(bean.getTopCount() + "");
            showStarChecked(tvStarNum, bean.isToped());
            // A new listener is set on every bind and replaces the previous one, so a tap acts on
            // the bean currently bound.
            tvStarNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local flag decides, and the server is not asked when the bean is already
                    // marked as liked.
                    if (bean.isToped()) {
                        ToastTools.showToast(context, "您已经赞过了");
                        return;
                    }
                    // Disabled until the answer comes, so a second tap sends nothing.
                    tvStarNum.setEnabled(false);
                    ClickStarHelper.zanInvitationOrDisscuss(context, bean.getId() + "", new StarCallBack() {
                        @Override
                        public void call(boolean isSucess, int topCount) {
                            // Re-enabled on success and on failure alike, so a failed like can be
                            // tried again.
                            tvStarNum.setEnabled(true);
                            if (isSucess) {
                                // Updating the bean keeps the liked state and the count when the
                                // row is bound again.
                                bean.setToped(true);
                                bean.setTopCount(topCount);
                                tvStarNum.setText(topCount + "");
                                showStarChecked(tvStarNum, true);
                            } else {
                                ToastTools.showToast(context, "点赞失败");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * One comment: the commenter's picture and name, the time, the text and its likes.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHead;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvStarNum;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.freedom_discuss_detial_activity_item_avatar);
            tvName = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_item_name);
            tvTime = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_item_time);
            tvContent = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_item_content);
            tvStarNum = (TextView) itemView.findViewById(R.id.freedom_discuss_detial_activity_item_star_num);
        }

        public void onBindViewHolder(final CommentVo commentVo) {
            // Cleared first so that a recycled row doesn't show the previous commenter's picture
            // while the new one loads.
            ivHead.setImageDrawable(null);
            ImageLoaderUtil.loadCircle(context, commentVo.getPortrait(), ivHead, android.R.drawable.sym_def_app_icon);
            tvName.setText(TextUtils.isEmpty(commentVo.getMemberName()) ? "" : commentVo.getMemberName());
            tvTime.setText(TextUtils.isEmpty(commentVo.getCreatedTime()) ? "" : TimeAgoUtils.format(commentVo.getCreatedTime()));
            tvContent.setText(TextUtils.isEmpty(commentVo.getComment()) ? "" : commentVo.getComment());
            tvStarNum.setText(commentVo.getTopCount() + "");
            showStarChecked(tvStarNum, commentVo.isToped());
            // A new listener is set on each bind, so it acts on the comment the row now shows.
            tvStarNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentVo.isToped()) {
                        ToastTools.showToast(context, "您已经赞过了");
                        return;
                    }
                    // A comment is liked by its own id through zanContentOrReply, while the head
                    // uses the discussion's id through zanInvitationOrDisscuss.
                    ClickStarHelper.zanContentOrReply(context, commentVo.getId(), new StarCallBack() {
                        @Override
                        public void call(boolean isSucess, int topCount) {
                            if (isSucess) {
                                // Written back to the CommentVo held in mCommentList, so scrolling
                                // away and back keeps the liked icon and the count.
                                commentVo.setToped(true);
                                commentVo.setTopCount(topCount);
                                tvStarNum.setText(topCount + "");
                                showStarChecked(tvStarNum, true);
                            } else {
                                ToastTools.showToast(context, "点赞失败");
                            }
                        }
                    });
                }
            });
        }
    }
}
