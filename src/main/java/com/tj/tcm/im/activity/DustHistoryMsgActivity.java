/*
 * Shows the saved message history of one consultation, chosen by the consultId extra, together
 * with a detail section (ll_top) and a comment section (ll_comment). onCreate binds the views and
 * then starts two independent POST requests through HttpHelper. One fills the description, tags,
 * appraisal and commenter name; the other loads page 0 of messages. Each pull-down on the
 * XRefreshView advances pageNo and fetches the next page, which is prepended to msgList, the list
 * the DustMsgAdapter renders. The refresh listener and the loader share pageNo; the loader rolls
 * it back when nothing new arrives or the request fails.
 */
package com.tj.tcm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.net.HttpHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import com.tj.tcm.interfaceurl.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 历史聊天界面
 */
public class DustHistoryMsgActivity extends UI {

    /**
     * Intent extra key written by start and read in onCreate.
     */
    private static final String EXTRA_DATA_CONSULTID = "consultId";
    private String consultId;
    private XRefreshView xRefreshView;
    private LinearLayout llTop,llComment;
    private TextView tv_illness_desc,tv_comment_content,tv_comment_name;
    private MultipleTextViewGroup tv_tags;

    private RecyclerView messageListView;
    private DustMsgAdapter adapter;
    /**
     * The adapter renders this same list object, so the loader changes it in place and then
     * notifies the adapter.
     */
    private List<DustMsgBean> msgList = new ArrayList<>();
    /**
     * Page sent to the server; 0 is the first load, and each pull-down adds one.
     */
    private int pageNo = 0;
    private int pageSize = 10;

    /**
     * Launches the history screen for one consultation; the id travels as an Intent extra.
     */
    public static void start(Context context, String consultId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA_CONSULTID, consultId);
        intent.setClass(context, DustHistoryMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        consultId = getIntent().getStringExtra(EXTRA_DATA_CONSULTID);
        View rootView = LayoutInflater.from(this).inflate(R.layout.message_history_activity_dust, null);
        setContentView(rootView);

        ToolBarOptions options = new NimToolBarOptions();
        options.titleId = R.string.message_history_query;
        setToolBar(R.id.toolbar, options);
        xRefreshView = (XRefreshView)rootView.findViewById(R.id.xrefreshview);

        messageListView = (RecyclerView)rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        messageListView.requestDisallowInterceptTouchEvent(true);

        // The adapter receives msgList itself rather than a copy, which is why adding to msgList
        // and calling notifyDataSetChanged updates the rows.
        adapter = new DustMsgAdapter(getBaseContext(),msgList);
        messageListView.setAdapter(adapter);
        xRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Pull-down fetches the next older page. pageNo is advanced first and rolled back
                // in loadFromRemoteByDust when nothing more is available or the request fails.
                pageNo = pageNo+1;
                loadFromRemoteByDust(consultId);
            }

            // Only the no-argument onRefresh loads data; the other listener callbacks do nothing.
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        // Must run before loadDetailInfo, whose callback writes into these views.
        initTopAndBottomView();
        //加载头尾部数据
        loadDetailInfo();
        // 加载远程历史记录
        loadFromRemoteByDust(consultId);

    }

    /**
     * Fetches one page for the current pageNo and prepends it. Example with pageSize 10 and total
     * 25: page 0 gives 10 rows, page 1 gives 20, and page 2 gives 25. At page 3, 25 is not less
     * than 25, so "no more data" is shown and pageNo drops back to 2.
     */
    private void loadFromRemoteByDust(String consultId) {
        // A progress dialog is shown for every request and dismissed in both callbacks.
        DialogMaker.showProgressDialog(this, "加载中。。。");
        final String url = Constant.getJavaDataBaseInterfaceUrl()+"/client/listConsultMessageByConsultId";
        HashMap<String, String> map=new HashMap<>();
        map.put("consultId",consultId);
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        HttpHelper.getInstance(this).loadDataPost(url, null, map, new HttpHelper.ImHttpCallback() {
            @Override
            public void onSuccess(Object result) {
                DialogMaker.dismissProgressDialog();
                String data = (String) result;
                // Ends the pull-down animation for the first load as well as for later refreshes.
                xRefreshView.stopRefresh();
                try {
                    Gson gson = new Gson();
                    MsgResponseBean msgResponseBean = gson.fromJson(data, MsgResponseBean.class);
                    MsgResponseBean.DataBean responseBody = msgResponseBean.getData();
                    // When the body has no data object, nothing changes, not even pageNo.
                    if(responseBody != null){
                        List<DustMsgBean> list = responseBody.getList();
                        int total = responseBody.getTotal();
                        // The count already held, compared with the server total, decides whether
                        // this page is new.
                        if(msgList.size()<total){
                            // The page is reversed and then inserted at index 0, so it appears
                            // above the rows already shown, in the reverse of the order the server
                            // returned it.
                            Collections.reverse(list);
                            msgList.addAll(0,list);
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastTools.showToast(getBaseContext(),"没有更多数据了");
                            // This check keeps pageNo from going below 0 on this path.
                            if(pageNo>=1){
                                pageNo = pageNo-1;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the list and pageNo keep their values.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                DialogMaker.dismissProgressDialog();
                xRefreshView.stopRefresh();
                // Undoes the increment made by onRefresh, so the same page is requested on the
                // next pull.
                pageNo = pageNo-1;
            }
        });
    }

    /**
     * Looks the views up in the activity's content view, which was set in onCreate.
     */
    private void initTopAndBottomView() {
        llTop = (LinearLayout)findViewById(R.id.ll_top);
        llComment = (LinearLayout)findViewById(R.id.ll_comment);
        tv_illness_desc = (TextView)findViewById(R.id.tv_illness_desc);
        tv_comment_name = (TextView)findViewById(R.id.tv_comment_name);
        tv_comment_content = (TextView)findViewById(R.id.tv_comment_content);
        tv_tags = (MultipleTextViewGroup)findViewById(R.id.tvg_tags);

    }

    /**
     * Runs once per screen, separately from paging. It shows both sections only when the response
     * succeeds and carries data.
     */
    private void loadDetailInfo() {
        String url = Constant.getJavaDataBaseInterfaceUrl()+"/client/getImageTextConsultInfo";
        final HashMap<String, String> map = new HashMap<>();
        map.put("consultId",consultId);
        HttpHelper.getInstance(this).loadDataPost(url, null, map, new HttpHelper.ImHttpCallback() {
            @Override
            public void onSuccess(Object result) {

                String data = (String) result;
                try {
                    Gson gson = new Gson();
                    MsgDetailInfoBean msgDetailInfoBean = gson.fromJson(data, MsgDetailInfoBean.class);
                    // The suc field must be non-empty and equal to the Java success code, and data
                    // must be present; otherwise both sections are hidden.
                    if (msgDetailInfoBean != null && !StringUtil.isEmpty(msgDetailInfoBean.getSuc())
                            && CommonResultBody.RESULT_JAVA_CODE_SUCCESS.equals(msgDetailInfoBean.getSuc())
                            && msgDetailInfoBean.getData() != null) {
                        MsgDetailInfoBean.DataBean detailInfoBean = msgDetailInfoBean.getData();
                        llTop.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.VISIBLE);
                        // Empty fields fall back to fixed placeholder texts instead of leaving the
                        // view blank.
                        if (!StringUtil.isEmpty(detailInfoBean.getDescription())) {
                            tv_illness_desc.setText(detailInfoBean.getDescription());
                        } else {
                            tv_illness_desc.setText("暂无病情描述");
                        }
                        if (!StringUtil.isEmpty(detailInfoBean.getAppraise())) {
                            tv_comment_content.setText(detailInfoBean.getAppraise());
                        } else {
                            tv_comment_content.setText("暂无评价");
                        }
                        if (!StringUtil.isEmpty(detailInfoBean.getTags())) {
                            // Tags are split on single spaces, so "a b" becomes two tag views; an
                            // empty split hides the tag group.
                            if (StringUtil.stringToList(detailInfoBean.getTags()," ") != null && StringUtil.stringToList(detailInfoBean.getTags()," ").size() > 0) {
                                tv_tags.setTextViewsByString(StringUtil.stringToList(detailInfoBean.getTags()," "));
                                tv_tags.setVisibility(View.VISIBLE);
                            } else {
                                tv_tags.setVisibility(View.GONE);
                            }
                        } else {
                            tv_tags.setVisibility(View.GONE);
                        }
                        // The commenter name is blanked when the member or its nickname is
                        // missing.
                        if (detailInfoBean.getMember() != null) {
                            if (!StringUtil.isEmpty(detailInfoBean.getMember().getNickName())) {
                                tv_comment_name.setText(detailInfoBean.getMember().getNickName());
                            } else {
                                tv_comment_name.setText("");
                            }
                        } else {
                            tv_comment_name.setText("");
                        }
                    } else {
                        llTop.setVisibility(View.GONE);
                        llComment.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parse exception hides both sections, just like an unsuccessful response.
                    llTop.setVisibility(View.GONE);
                    llComment.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A network failure also hides both sections, so neither shows stale layout
                // content.
                llTop.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }

        });
    }

}
