/*
 * Shows the comments of one content item with paging, replying, posting and liking. The item id
 * and content type come from the bundle and go into every list request with the user id and a
 * leftCount cursor. updateListData copies that cursor from each response, and getRequestBodyMap
 * resets it on the first page. The publish bar and each row's reply link open their pages with
 * request code 1001, and a 1001 result reloads the list. A successful like refreshes only that row
 * through a "zan" payload, whose bind updates count and liked state alone.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.util.TimeAgoUtils;
import com.tj.tcm.vo.comment.CommentListBody;
import com.tj.tcm.vo.comment.CommentListData;
import com.tj.tcm.vo.comment.CommentVo;
import com.tj.tcm.vo.zan.ZanBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述： 评论列表页
 */
public class CommentListActivity extends RefreshListBaseActivity {

    private LinearLayout llComment;


    /**
     * Content id, sent as realId in list requests and passed on to the publish pages as contentId
     * or realId.
     */
    private String id = "";

    /**
     * Paging cursor returned by the server and kept as a string; "0" means start from the
     * beginning.
     */
    private String leftCount = "0";
    private String contentType = "1";

    private List<CommentVo> voList = new ArrayList<>();

    /**
     * Same value as the literal 1001 used when launching the publish pages and checked in
     * onActivityResult.
     */
    private final int REQUEST_COMMENT_CODE = 1001;

    @Override
    protected void initDataView() {
        if (bundle != null ) {
            if (!StringUtil.isEmpty(bundle.getString("id")))
                id = bundle.getString("id");

            if (!StringUtil.isEmpty(bundle.getString("contentType")))
                contentType = bundle.getString("contentType");
        }
        // addListener attaches its click handler to this view, so it must be found before
        // addListener runs.
        llComment = (LinearLayout) this.findViewById(R.id.ll_publish_comment);

        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        // One row type for all comments.
        return 0;
    }


    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).onBindViewHolder(context,position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Routes to the partial bind, which refreshes only the like count and state whatever the
        // payload list holds.
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).onBindViewHolder(context,position, payloads);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment_list_layout, null);
        return new CommentViewHolder(itemView);
    }



    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap <String,String> bodyMap = new HashMap<>();
        bodyMap.put("realId",id);
        bodyMap.put("contentType",contentType);
        // Resetting on the first page makes a refresh start over instead of continuing from the
        // last cursor.
        if (isFristPage()) {
            leftCount = "0";
        }
        bodyMap.put("leftCount", leftCount);
        bodyMap.put("userId",getSharedPreferencesUtil().getUserId());
        return bodyMap;
    }

    /**
     * Example: a response with leftCount "12" makes the next page request send leftCount=12. A
     * missing data object or an empty leftCount resets the cursor to "0".
     */
    @Override
    public void updateListData(CommonResultListBody body) {
        super.updateListData(body);
        if (((CommentListBody)body).getData() != null) {
            CommentListData data = ((CommentListBody)body).getData();
            if (!StringUtil.isEmpty(data.getLeftCount())) {
                leftCount = data.getLeftCount();
            }
            else{
                leftCount="0";
            }
        }
        else{
            leftCount="0";
        }
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listCommentByContentIdAndType";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void addListener() {
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("contentId", id);
                bundle.putString("contentType", contentType);
                // Request code 1001 lets onActivityResult reload the list after a comment is
                // posted.
                enterPageForResult(PublishCommentActivity.class, bundle, 1001);
            }
        });
    }

    @Override
    protected String getViewTitle() {
        return "评论列表";
    }

    /**
     * The comment at the tapped position is captured and its current index is looked up again
     * when the response arrives. On success, the count and liked flag are updated locally and the
     * row is notified with a "zan" payload.
     */
    private void commentZan(final int position) {
        final CommentVo commentVo = voList.get(position);
        HashMap <String,String> bodyMap = new HashMap<>();
        bodyMap.put("commentId",commentVo.getId());
        bodyMap.put("userId", SharedPreferencesUtil.getInstance(context).getUserId());
        loadData("/client/addTopDataComment", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((ZanBody) body).getData() != null) {
                    // The server's count replaces the local one rather than being incremented
                    // locally.
                    int topCount = ((ZanBody) body).getData().getTopCount();
                    commentVo.setTopCount(topCount);
                    commentVo.setToped(true);
                    int index = voList.indexOf(commentVo);
                    if (getAdapter() != null && index >= 0)
                        getAdapter().notifyItemChanged(index, "zan");
                    ToastTools.showToast(context, "点赞成功");
                }
                else{
                    ToastTools.showToast(context, "点赞失败，请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The publish page and the reply page are both started with 1001, so a 1001 result from
        // either one reloads the list.
        if (requestCode == 1001 && resultCode == 1001) {
            reloadListData();
        }
    }

    /**
     * Holder with two bind paths. The full bind sets every field, the reply box and the click
     * handlers; the payload bind touches only the like count and selected state.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvName;
        private TextView tvComment;
        private TextView tvZanNum;
        private SimpleImageView ivPhoto;
        private LinearLayout llZan;
        private View viewZan;
        private LinearLayout llContainer;
        private TextView tvReply;
        public CommentViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvZanNum = (TextView) itemView.findViewById(R.id.tv_zan_num);
            ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
            llZan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            viewZan = itemView.findViewById(R.id.view_zan);

            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply);

        }


        public void onBindViewHolder(final Context context, int position, List<Object> payloads) {
            // Concatenating with "" turns the int count into text for setText.
            tvZanNum.setText(""+voList.get(position).getTopCount());
            viewZan.setSelected(voList.get(position).isToped());
        }

        public void onBindViewHolder(final Context context, final int position) {
            final CommentVo commentVo = voList.get(position);
            // Reset to the default head first, so a recycled row does not keep the previous
            // portrait when the new one is null or still loading.
            ivPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_default_head));
            if (commentVo != null) {
                // The tag records which portrait URL this row is currently bound to.
                ivPhoto.setTag(commentVo.getPortrait());
                tvZanNum.setText(""+commentVo.getTopCount());
                tvTime.setText(TimeAgoUtils.format(commentVo.getCreatedTime()));
                tvName.setText(commentVo.getMemberName());
                if (commentVo.getPortrait() != null) {
                    ivPhoto.setImageUrl(commentVo.getPortrait());
                }
                tvComment.setText(commentVo.getComment());
                viewZan.setSelected(commentVo.isToped());
            }
            // 如果有父亲评论，则显示父亲内容
            if (!TextUtils.isEmpty(commentVo.getParentMemberName())) {
                // Cleared before adding, so rebinding a recycled row does not stack a second reply
                // box.
                llContainer.removeAllViews();

                View itemReply = LayoutInflater.from(context).inflate(R.layout.item_reply_comment, null, false);
                TextView tv_content = (TextView) itemReply.findViewById(R.id.tv_content);
                SpannableStringBuilder ssb = new SpannableStringBuilder("@"+commentVo.getParentMemberName()+":"+commentVo.getParentComment());
                // The span covers "@", the name and ":". A name "Li" gives "@Li:…", and the span
                // 0..4 colours "@Li:" blue while the parent comment keeps its default colour.
                ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 0, commentVo.getParentMemberName().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                llContainer.addView(itemReply);
                tv_content.setText(ssb);
            } else {
                // 复用的条目可能还留着上一条的回复内容
                llContainer.removeAllViews();
            }

            // Listeners are reassigned on every bind, so the captured commentVo matches the
            // comment now shown in this row.
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // parentId links the reply to this comment, while realId and contentType tie
                    // it to the same content as the list.
                    bundle.putString("parentId",commentVo.getId());
                    bundle.putString("realId",id);
                    bundle.putString("contentType",contentType);
                    enterPageForResult(PublishReplyCommentActivity.class, bundle, 1001);
                }
            });

            llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local liked flag blocks a second request; commentZan sets it only after
                    // the server confirms.
                    if (commentVo.isToped()) {
                        ToastTools.showToast(context, "您已经赞过了");
                    } else {
                        // Passes the position captured at bind time; commentZan reads voList at
                        // that index when tapped.
                        commentZan(position);
                    }
                }
            });
        }
    }
}
