/*
 * Defers the first list load until the fragment is both visible to the user and attached.
 * setUserVisibleHint and onAttach each record their half of that state and call loadData, which
 * acts only when both flags are true and the list is still empty. onResume and onPause switch the
 * attached flag without loading.
 */
package com.tj.base.uiBase.fragment;

import android.app.Activity;
import android.os.Handler;

/**
 * fragment 懒加载
 */
public abstract class RefreshListLazyBaseFragment extends RefreshListBaseFragment {

    protected boolean isVisibleToUser = false;
    /**
     * 是否已附着到Activity且处于活动状态
     */
    protected boolean isOnAttach = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadData();
    }

    public void loadData() {
        if (isVisibleToUser && isOnAttach) {
            // A list that already has items is left alone, so switching back to this page does not
            // reload it.
            if (getViewListData() == null || getViewListData().size() <= 0) {
                // new Handler() uses the calling thread's looper; the head data, page reset and
                // first page run 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isNeedHeadData()){
                            loadHeadData();// 加载头部数据
                        }
            
                        resetPageVo();// 重置pageVo
                        loadListData();
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isOnAttach = true;
        // Handles a pager setting the visible hint before attach: that earlier call was skipped,
        // so loading starts here.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnAttach = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnAttach = false;
    }
}
