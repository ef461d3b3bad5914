/*
 * Shows a live session's comment list with pull-to-refresh and paged load-more, and posts new
 * comments from the input box under the same id. initView reads the id, builds the adapter and
 * both listeners, then starts the first refresh. Both listeners go through refreshOrLoadMore,
 * which sends the page number, page size and last leftCount to the comment list endpoint and
 * passes the parsed list to setData. mPageVo, leftCount and mLoadMorePending carry paging state
 * from one request to the next: the listeners move the page, each response updates leftCount, and
 * setData decides whether the adapter may ask for more. Posting a comment does not reload the
 * list.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.adapter.KnowledgeLiveInteractiveAdapter;
import com.tj.tcm.ui.knowledge.entity.KnowledgeLiveInteractiveEntity;
import com.tj.tcm.vo.PageVo;
import com.tj.tcm.vo.comment.CommentListData;
import com.tj.tcm.vo.comment.CommentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：知识类--直播--互动
 */

public class LiveInteractiveFragment extends BaseFragment {

    /**
     * Number of comments asked for per page; setData also compares each response's size against it
     * to decide whether another page can exist.
     */
    private static final int PAGE_SIZE = 2;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_list)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;

    private KnowledgeLiveInteractiveAdapter mAdapter;
    private PageVo mPageVo;
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Count returned by the previous response and sent back as the leftCount parameter of the next
     * request; starts at 0 and is overwritten by every successful response, refresh or load-more.
     */
    private int leftCount = 0;
    /**
     * True while the page advanced by load-more has not yet loaded, so a retry asks for it again.
     */
    private boolean mLoadMorePending = false;

    private String realId; //直播id，评论实体id

    /**
     * Stores the id in the arguments under REAL_ID; initView reads it back, falling back to an
     * empty string when the key is absent, and leaves realId null when there are no arguments at
     * all.
     */
    public static LiveInteractiveFragment newInstance(String realId) {
        LiveInteractiveFragment liveInteractiveFragment = new LiveInteractiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("REAL_ID", realId);
        liveInteractiveFragment.setArguments(bundle);
        return liveInteractiveFragment;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            realId = arguments.getString("REAL_ID", "");
        }
        // The page state is rebuilt on each call to initView, so paging restarts from the first
        // page.
        mPageVo = new PageVo(PAGE_SIZE);

        mAdapter = new KnowledgeLiveInteractiveAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);

        // Load-more advances the page only when no advanced page is outstanding: from page N the
        // first attempt asks for N+1, and if it fails the retry footer asks for N+1 again instead
        // of skipping to N+2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!mLoadMorePending) {
                    mPageVo.nextPage();
                    mLoadMorePending = true;
                }
                refreshOrLoadMore(false);
            }
        }, rvList);

        // A refresh returns to the first page and drops any pending load-more page, so the next
        // load-more advances from the first page again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageVo.setFirstPage();
                mLoadMorePending = false;
                refreshOrLoadMore(true);
            }
        });

        refreshOrLoadMore(true); //第一次进页面的时候自动加载
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_live_interactive;
    }

    /**
     * Builds one request from the current page state; isRefresh chooses whether results replace or
     * extend the list and which UI state each callback restores.
     */
    private void refreshOrLoadMore(final boolean isRefresh) {
        HashMap<String, String> mapParams = new HashMap<>(4);
        mapParams.put("realId", realId);
        mapParams.put("contentType", "3");
        mapParams.put("pageSize", String.valueOf(mPageVo.getPageSize()));
        mapParams.put("pageNo", String.valueOf(mPageVo.getPageNo()));
        mapParams.put("leftCount", String.valueOf(leftCount));

        // Load-more is disabled while a refresh is in flight so the list cannot also fire a
        // load-more that would advance the page; every refresh outcome below turns it back on.
        if (isRefresh) {
            swipeRefresh.setRefreshing(true);
            mAdapter.setEnableLoadMore(false);
        }

        loadData("/client/listCommentByContentIdAndType", mapParams, new NetWorkAbstactCallBack() {
            // Each failure callback undoes what its request started: a refresh re-enables
            // load-more and stops the spinner, while a load-more shows the adapter's retry footer
            // and leaves mLoadMorePending set so the retry repeats the same page.
            @Override
            public void onNetFail(Activity ownerActivity) {
                super.onNetFail(ownerActivity);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeRefresh.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onRequestFail(Activity ownerActivity) {
                super.onRequestFail(ownerActivity);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeRefresh.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onServerFail(Activity ownerActivity) {
                super.onServerFail(ownerActivity);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeRefresh.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onServerResponseFail(Activity ownerActivity) {
                super.onServerResponseFail(ownerActivity);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeRefresh.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onServerResultFail(Activity ownerActivity, String resultMsg) {
                super.onServerResultFail(ownerActivity, resultMsg);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeRefresh.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onServerResultEnd() {
                super.onServerResultEnd();
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (body != null) {
                    CommentListData mCommentListData = (CommentListData) body.getData();
                    // The server sends leftCount as a string; it is parsed and kept for the next
                    // request. A non-numeric value makes Integer.parseInt throw before the list is
                    // applied.
                    leftCount = Integer.parseInt(mCommentListData.getLeftCount());
                    List list = mCommentListData.getList();
                    // Clearing the pending flag only after a successful load-more lets the next
                    // scroll advance to a new page.
                    if (!isRefresh) {
                        mLoadMorePending = false;
                    }
                    setData(isRefresh, list);
                    if (isRefresh) {
                        mAdapter.setEnableLoadMore(true);
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_comment_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_send: //发表评论
                sendComment();
                break;
        }
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // Whitespace-only input trims to empty and sends nothing. The post carries the same realId
        // and content type 3 as the list request, plus the stored user id as memberId.
        String contentStr = etCommentContent.getText().toString().trim();
        if (!TextUtils.isEmpty(contentStr)) {
            HashMap<String, String> mapParams = new HashMap<>(16);
            mapParams.put("contentType", "3");
            mapParams.put("realId", realId);
            mapParams.put("comment", contentStr);
            mapParams.put("memberId", getSharedPreferencesUtil().getUserId());
            OkHttpUtil.getInstance().loadDataByPost(context, "/client/addCommentData", mapParams, new HttpCallback<String>() {

                @Override
                public void onSucce(String response) {
                    try {
                        // The toast shows the server's message whatever the suc flag holds, and
                        // the box is cleared after it; if either key is missing the JSONException
                        // skips both, leaving the text in place.
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getString("suc"); //成功失败标记字段，此处不使用
                        String message = jsonObject.getString("message"); //此为提示语
                        ToastTools.showToast(context, message);
                        etCommentContent.setText(""); //清空
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    ToastTools.showToast(context, errMsg);
                }
            });
        }
    }

    /**
     * Wraps each CommentVo as an entity of the comment item type. A refresh replaces the adapter
     * contents and a load-more appends them.
     */
    private void setData(boolean isRefresh, List listData) {
        // A null list counts as empty, so a refresh with no data still replaces the adapter
        // contents with an empty list.
        int size = listData == null ? 0 : listData.size();
        List<MultiItemEntity> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < size; i++) {
            CommentVo commentVo = (CommentVo) listData.get(i);
            data.add(new KnowledgeLiveInteractiveEntity(KnowledgeLiveInteractiveEntity.ITEM_TYPE_COMMENT_HEAD, commentVo));
            list.add(new KnowledgeLiveInteractiveEntity(KnowledgeLiveInteractiveEntity.ITEM_TYPE_COMMENT_HEAD, commentVo));
        }
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            // An empty load-more page adds nothing but still reaches the end check below.
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // A page shorter than PAGE_SIZE means no more comments: with PAGE_SIZE 2, a response of 0
        // or 1 items ends loading, while 2 items calls loadMoreComplete so scrolling can request
        // the next page. Passing isRefresh hides the end footer when it was a refresh that came
        // back short.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
