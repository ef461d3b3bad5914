/*
 * Shows one circle post with its comments, and lets the user like comments, post a new comment and
 * share the post. On opening, the screen reads the post id from the intent and fetches the post
 * details. Only after that succeeds does it ask the list base class to load comments. The post
 * itself is drawn as a head row at position 0 of mReplyList, marked by item type "1", ahead of the
 * comment rows. Comment paging is carried between requests in leftCount, which each response
 * overwrites and the first page resets.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.ClickStarHelper;
import com.tj.base.utils.StarCallBack;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.DiscussDetialResponseBean;
import com.tj.tcm.ui.interactive.circle.bean.InvitationListBean;
import com.tj.tcm.ui.interactive.viewHolder.InvitationHeadHolder;
import com.tj.tcm.ui.knowledge.Util;
import com.tj.tcm.vo.comment.CommentListBody;
import com.tj.tcm.vo.comment.CommentListData;
import com.tj.tcm.vo.comment.CommentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子帖子详细页面
 */

public class InvitationDetialsActivity extends RefreshListBaseActivity implements ShareUtilCallBack{
    public static String INTENT_KEY_INVITATION_INFOR = "invitation_data";
    /**
     * Shared list behind getItemCount, getItemViewType and onBindViewHolder, and also returned by
     * getViewListData; the head placeholder sits at index 0.
     */
    private List<CommentVo> mReplyList = new ArrayList<>();
    /**
     * Paging cursor sent with each comment request, kept as the server's string; it is "0" when
     * paging starts over or when a response carries no cursor.
     */
    private String leftCount = "0";
    private final int REQUEST_COMMENT_CODE = 1001;
    private InvitationListBean bean;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_reply_content)
    EditText etReplyContent;
    /**
     * Post title saved from the details response and sent with each new comment; it is null until
     * that response arrives.
     */
    private String contentTitle;
    /**
     * Post id from the intent extra "id". It is joined with "" before sending, so a missing extra
     * is sent as the text "null".
     */
    private String realId;
    /**分享对话框*/
    private DialogShare dialogShare;
    @Override public boolean isNeedHeadData() {
        return true;
    }

    @Override public void updateHeadData(CommonResultListBody commonResultListBody) {
        super.updateHeadData(commonResultListBody);
        CommentVo commentBean=new CommentVo();
        commentBean.setItemType("1");
        // Inserts a blank CommentVo with item type "1" at the front, so getItemViewType maps
        // position 0 to MEDICAL_BANNER and the post head is drawn there.
        mReplyList.add(0, commentBean);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_invitation_detial;
    }

    /**
     * 圈子详细资料展示
     */
    @Override protected void initDataView() {
        if (ivRight!= null) {
            ivRight.setImageResource(R.mipmap.ic_article_share_bg);
        }
        tvTitle.setText("回复--帖子详请");
        realId = getIntent().getStringExtra("id");
        // Starts the load chain: post details first, then the comment list, which is requested
        // from the success callback.
        loadHeadData();
    }

    @Override
    protected void loadHeadData() {
        getDiscussrDetialForNet("" + realId);
    }
    /**========================================================================
     * 访问网络,获取帖子
     * ========================================================================
     */
    DiscussDetialResponseBean.DataBean discussDetail;

    private void getDiscussrDetialForNet(String discussId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("discussId", discussId);
        params.put("userId", getSharedPreferencesUtil().getUserId());
        showProgressDialog("正在努力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/getDiscussInfo", params, new HttpCallback<String>() {
            @Override public void onSucce(String result) {
                hideProgressDialog();
                DiscussDetialResponseBean discussDetialResponseBean = new Gson().fromJson(result, DiscussDetialResponseBean.class);
                // An empty or data-less response stops here, so discussDetail keeps its old value
                // and no comment list is requested.
                if (discussDetialResponseBean == null || discussDetialResponseBean.getData() == null) {
                    return;
                }
                // Stored before loadListData so that the head row and the share button can read
                // it.
                discussDetail = discussDetialResponseBean.getData();
                contentTitle = discussDetail.getTitle();
                loadListData();
            }

            @Override public void onFailure(String errorMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errorMsg);
            }
        });
    }
    @Override
    protected void addListener() {
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The dialog is built on the first tap and reused afterwards; until the post
                // details have loaded, a tap creates it but shows nothing.
                if (dialogShare==null){
                    dialogShare=new DialogShare(context,InvitationDetialsActivity.this);
                }
                if (discussDetail!=null){
                    dialogShare.showDialog(discussDetail.getTitle(),discussDetail.getContent(),discussDetail.getShareURL(),"");
                }
            }
        });
    }

    /**
     * View types: MEDICAL_BANNER for the post head row, MEDICAL_LIST for comment rows.
     */
    final  int MEDICAL_BANNER = 1;
    final  int MEDICAL_LIST = 2;
    @Override public int getItemViewType(int position) {
        // Any item type other than "1", null included, is treated as a comment row.
        return "1".equals(mReplyList.get(position).getItemType()) ? MEDICAL_BANNER : MEDICAL_LIST;
    }

    @Override
    public int getItemCount() {
        return mReplyList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The head row is drawn from discussDetail, the post fetched over the network, not from
        // the placeholder stored in mReplyList.
        if (holder instanceof InvitationHeadHolder) {
            ((InvitationHeadHolder) holder).onBindViewHolder(context,discussDetail);
        } else if (holder instanceof InvitationViewHolder) {
            final CommentVo replyBean = mReplyList.get(position);
            final InvitationViewHolder invitationHolder = (InvitationViewHolder) holder;
            String memberImg = replyBean.getPortrait();
            String memberName = replyBean.getMemberName();
            String createdTime = replyBean.getCreatedTime();
            String comment = replyBean.getComment();
            final int topCount = replyBean.getTopCount();
            invitationHolder.headIv.setImageUrl(memberImg);
            // Null or empty text fields are shown as "", and the creation time is shortened with
            // Util.getShortTime only when it is present.
            invitationHolder.headNameTv.setText(TextUtils.isEmpty(memberName) ? "" : memberName);
            invitationHolder.dateTv.setText(TextUtils.isEmpty(createdTime) ? "" : Util.getShortTime(createdTime));
            invitationHolder.contentTv.setText(TextUtils.isEmpty(comment) ? "" : comment);
            invitationHolder.startNumTv.setText(topCount+"");
            // Both branches set the like icon from isToped, so a recycled holder always shows the
            // icon of the comment it now holds.
            if (replyBean.isToped()){
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_check);
                invitationHolder.startNumTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }else{
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_no_check);
                invitationHolder.startNumTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // The reply link is hidden on every comment row of this screen.
            invitationHolder.tvReply.setVisibility(View.GONE);
            final String id = replyBean.getId();
            invitationHolder.startNumTv.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // A comment already liked is not sent again; the user only gets a toast.
                    if (replyBean.isToped()) {
                        ToastTools.showToast(context, "您已经赞过了");
                    } else {
                        ClickStarHelper.zanContentOrReply(context, id, new StarCallBack() {
                            @Override public void call(boolean isSucess, int topCount) {
                                // On success the server's count replaces the one shown, for
                                // example 3 becomes the returned 4. The bean is updated as well,
                                // so a later rebind of this row shows the liked icon and the new
                                // count instead of the old values.
                                if (isSucess) {
                                    invitationHolder.startNumTv.setText(topCount+"");
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_check);
                                    invitationHolder.startNumTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    replyBean.setToped(true);
                                    replyBean.setTopCount(topCount);
                                } else {
                                    ToastTools.showToast(context, "点赞失败");
                                }
                            }
                        });
                    }

                }
            });
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // MEDICAL_BANNER inflates the post head layout into an InvitationHeadHolder; any other
        // type gets a comment row.
        if (viewType == MEDICAL_BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_invitation_head, parent, false);
            InvitationHeadHolder specialHolder = new InvitationHeadHolder(view);
            holder = specialHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_reply_list, parent, false);
            InvitationViewHolder commodityHolder = new InvitationViewHolder(view);
            holder = commodityHolder;
        }
        return holder;
    }

    @Override public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("realId", realId+"");
        // Content type "9" is the same value sent when posting a comment, so listing and posting
        // refer to the same kind of content.
        params.put("contentType", "9");
        boolean fristPage = isFristPage();
        // A first-page request restarts paging from "0" instead of continuing from the cursor of
        // the last response.
        if (fristPage){
            leftCount = "0";
        }
        params.put("leftCount", leftCount);
        params.put("userId", getSharedPreferencesUtil().getUserId());
        return params;
    }

    @Override public void updateListData(CommonResultListBody commonResultListBody) {
        // Takes the next cursor from the response before the base class handles the rows. A
        // missing body or an empty leftCount resets the cursor to "0".
        if (((CommentListBody)commonResultListBody).getData()!= null) {
            CommentListData  data = ((CommentListBody)commonResultListBody).getData();
            if (!StringUtil.isEmpty(data.getLeftCount())){
                leftCount = ((CommentListBody)commonResultListBody).getData().getLeftCount();
            }else{
                leftCount = "0";
            }
        }else{
            leftCount = "0";
        }
        super.updateListData(commonResultListBody);
    }

    @Override public String getRequestServerUrl() {
        return "/client/listCommentByContentIdAndType";
    }

    @Override
    public List getViewListData() {
        return mReplyList;
    }

    /**
     * Holds one comment row; its views are looked up when it is constructed, by binding to the
     * item view.
     */
    public class InvitationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        SimpleImageView headIv;
        @BindView(R.id.tv_head_name)
        TextView headNameTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_star_num)
        TextView startNumTv;

        public InvitationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views, ivBack and etReplyContent, and the click handler
        // of the send button.
        ButterKnife.bind(this);

    }
    @Override  public void shareSuccess() {

    }
    @Override  public void shareFailed() {

    }
    @Override  public void shareCancel() {

    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share dialog so that a share which left the app for a login can
        // finish; nothing happens if sharing was never opened.
        if (dialogShare!= null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // The text is trimmed, so a comment made only of spaces is rejected like an empty one.
        String content = etReplyContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastTools.showToast(context, "评论内容不能为空");
        }else{
            HashMap<String,String> params = new HashMap<>();
            params.put("contentTitle", contentTitle);//contentTitle	帖子标题
            params.put("comment", content);//comment	评论内容
            params.put("realId", realId+"");//realId	内容id
            params.put("contentType", "9");//contentType	内容类型
            params.put("contentId", "0");//contentId	回复的父亲ID
            params.put("parentId", "0");//parentId	被回复者ID
            params.put("memberId", getSharedPreferencesUtil().getUserId());//memberId	回复人ID
            sendReplyToNet(params);
        }
    }
    private void sendReplyToNet(final HashMap<String, String> params) {
        showProgressDialog("正在努力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addCommentData", params, new HttpCallback<String>() {
            @Override public void onSucce(String result) {
                hideProgressDialog();
                // The reply must be JSON with "suc" and "message". If either key is missing,
                // getString throws, the error is printed, and the input is left as typed with no
                // toast.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject.getString("suc");
                    String message = jsonObject.getString("message");
                    // After a reply has been parsed, the input is cleared and the keyboard closed
                    // before the server message is shown.
                    etReplyContent.setText("");
                    InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm!= null){
                        imm.hideSoftInputFromWindow(etReplyContent.getWindowToken(), 0);
                    }
                    ToastTools.showToast(context, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String errorMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errorMsg);
            }
        });
    }
}
