/*
 * Shows a live room's guest review entries as a paged list with pull-to-refresh. initView reads
 * the room id and hands over to initLiveRoomUI, which wires the adapter, the load-more and refresh
 * listeners and starts the first refresh. Both listeners go through refreshOrLoadMore, which sends
 * the room id, page and last leftCount and passes the parsed list to setData. mPageVo, leftCount
 * and lastLoadSucceeded carry paging state from one request to the next.
 */
package com.tj.tcm.ui.knowledge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.adapter.KnowledgeLiveRoomAdapter;
import com.tj.tcm.ui.knowledge.entity.KnowledgeLiveRoomEntity;
import com.tj.tcm.vo.PageVo;
import com.tj.tcm.vo.knowledge.LiveRoomIdAndSpeechIdListVo;
import com.tj.tcm.vo.knowledge.LiveRoomIdAndSpeechIdVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明：知识类--直播间
 */

public class LiveRoomFragment extends BaseFragment {

    /**
     * Rows per request; setData also treats a response shorter than this as the last page.
     */
    private static final int PAGE_SIZE = 2;

    @BindView(R.id.recyclerview)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private KnowledgeLiveRoomAdapter mAdapter;
    private PageVo mPageVo;
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Count from the previous response, sent back as the leftCount parameter of the next request;
     * starts at 0.
     */
    private int leftCount = 0;

    /**
     * False while a load-more has not yet succeeded, so a retry asks for the same page.
     */
    private boolean lastLoadSucceeded = true;

    private String liveRoomId;

    /**
     * Stores the room id under LIVE_ROOM_ID for initView to read back.
     */
    public static LiveRoomFragment newInstance(String liveRoomID) {
        LiveRoomFragment liveRoomFragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LIVE_ROOM_ID", liveRoomID);
        liveRoomFragment.setArguments(bundle);
        return liveRoomFragment;
    }

    @Override
    protected void initView() {
        mPageVo = new PageVo(PAGE_SIZE);
        // The arguments set by newInstance are expected here; a missing key yields an empty id.
        liveRoomId = getArguments().getString("LIVE_ROOM_ID", "");
        initLiveRoomUI();
    }

    private void initLiveRoomUI() {
        mAdapter = new KnowledgeLiveRoomAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Unless the last load-more failed, the page number is advanced before the request
                // is built, so the request asks for the following page.
                if (lastLoadSucceeded) {
                    mPageVo.nextPage();
                }
                // The flag is cleared for every attempt, retries included, and only
                // onResponseSuccess sets it back, so from page N a failed request for N+1 is
                // retried as N+1 rather than N+2.
                lastLoadSucceeded = false;
                refreshOrLoadMore(false);
            }
        }, rvList);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts at the first page and marks the last load as succeeded, so the
                // next load-more advances from there.
                mPageVo.setFirstPage();
                lastLoadSucceeded = true;
                refreshOrLoadMore(true);
            }
        });

        refreshOrLoadMore(true); //第一次进页面的时候自动加载
    }

    private void refreshOrLoadMore(final boolean isRefresh) {
        HashMap<String, String> mapParams = new HashMap<>(3);
        mapParams.put("liveroomid", liveRoomId);
        mapParams.put("pageSize", String.valueOf(mPageVo.getPageSize())); //每页条数
        mapParams.put("pageNo", String.valueOf(mPageVo.getPageNo()));     //页码
        mapParams.put("leftCount", String.valueOf(leftCount));           //剩余条数

        // Load-more is turned off until the refresh finishes so the two kinds of request can't
        // overlap; every refresh outcome below turns it back on.
        if (isRefresh) {
            swipeRefresh.setRefreshing(true);
            mAdapter.setEnableLoadMore(false);
        }

        loadData("/client/listGuestReviewByLiveroomidAndSpeechId", mapParams, new NetWorkAbstactCallBack() {
            // For a refresh each failure stops the spinner and re-enables load-more; for a
            // load-more it shows the retry footer, and lastLoadSucceeded stays false so the retry
            // keeps the same page.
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
            public void onResponseSuccess(CommonResultBody body) {
                if (body != null) {
                    LiveRoomIdAndSpeechIdVo mLiveRoomIdAndSpeechIdVo = (LiveRoomIdAndSpeechIdVo) body.getData();
                    // leftCount is taken from every successful response, refresh or load-more, and
                    // marking the load as succeeded lets the next load-more move to a new page.
                    leftCount = mLiveRoomIdAndSpeechIdVo.getLeftCount();
                    lastLoadSucceeded = true;
                    List<LiveRoomIdAndSpeechIdListVo> list = mLiveRoomIdAndSpeechIdVo.getList();
                    setData(isRefresh, list);
                    if (isRefresh) {
                        mAdapter.setEnableLoadMore(true);
                        swipeRefresh.setRefreshing(false);
                    }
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
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.refresh_list_layout;
    }

    /**
     * Wraps each entry as a KnowledgeLiveRoomEntity of the live room item type. A refresh
     * replaces the adapter contents and a load-more appends them.
     */
    private void setData(boolean isRefresh, List<LiveRoomIdAndSpeechIdListVo> listData) {
        // A null list counts as empty; a refresh then clears the adapter, while an empty load-more
        // adds nothing.
        int size = listData == null ? 0 : listData.size();
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveRoomIdAndSpeechIdListVo liveRoomIdAndSpeechIdListVo = listData.get(i);
            // Each entry gets span size one together with the live room item type.
            list.add(new KnowledgeLiveRoomEntity(KnowledgeLiveRoomEntity.ITEM_TYPE_LIVE_ROOM, KnowledgeLiveRoomEntity.SPAN_SIZE_ONE, liveRoomIdAndSpeechIdListVo));
        }
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // With PAGE_SIZE 2, a response of 0 or 1 entries ends paging and 2 entries allows another
        // load-more; on a refresh, loadMoreEnd(true) hides the end footer.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
