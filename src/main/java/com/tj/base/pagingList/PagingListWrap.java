/*
 * Joins a list view controller and a paging data loader, passing the screen's PagingListInterface
 * callbacks between them. The view side asks through PagingListViewInterfaceImpl for rows, view
 * holders, reloads and next pages. The data side asks through PagingListDataInterfaceImpl for the
 * request details and reports each outcome, which becomes a list, footer, error or empty view or a
 * toast, ending with notifyLoadListEnd. Results land in the list from getViewListData, which is
 * cleared on refresh and appended to on load more. Head data, when the interface wants it, is
 * reloaded with each full reload and updated from each refresh response.
 */
package com.tj.base.pagingList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;

import java.util.HashMap;
import java.util.List;

public class PagingListWrap {
    private Context mContext;
    private LayoutInflater mInflater;

    private PagingListViewWrap listViewWrap;
    private PagingListDataWrap listDataWrap;
    private PagingListInterface listInterface;
    /**
     * Used only to turn a total item count into a page count in onResponseSuccess. The footer's
     * short-list check uses the data wrap's page size instead.
     */
    private int pageSize = 20;


    public PagingListWrap(Context context, LayoutInflater inflater, PagingListInterface pagingListInterface) {
        mContext = context;
        mInflater = inflater;
        listInterface = pagingListInterface;
        // Both wraps get inner-class adapters bound to this instance, so view events reach the
        // data wrap and data results reach the view wrap.
        listViewWrap = new PagingListViewWrap(mContext, mInflater, new PagingListViewInterfaceImpl());
        listDataWrap = new PagingListDataWrap(mContext, new PagingListDataInterfaceImpl());
    }

    public void resetPageVo() {
        listDataWrap.resetPageVo();
    }

    public int getPage() {
        return listDataWrap.getPage();
    }

    public boolean isFristPage() {
        return listDataWrap.isFirstPage();
    }

    /**
     * 重新重头开始加载列表数据
     */
    public void reloadListData() {
        // resetPageVo runs before loadListData, so the load uses the reset page state; head data
        // is reloaded alongside when needed.
        listDataWrap.resetPageVo();
        if (listInterface.isNeedHeadData()) {
            listInterface.reloadHeadData();
        }
        loadListData();
    }

    /**
     * 加载列表数据
     */
    public void loadListData() {
        listDataWrap.loadListData();
    }

    /**
     * 更新列表显示
     */
    public void updateListView() {
        listViewWrap.updateListView();
    }

    public RecyclerView.Adapter getAdapter() {
        return listViewWrap.getAdapter();
    }

    public void setCanRefresh(boolean isCanRefresh) {
        listViewWrap.setCanRefresh(isCanRefresh);
    }

    private class PagingListViewInterfaceImpl implements PagingListViewInterface {

        @Override
        public int getItemViewType(int position) {
            //这里处理了使一个Adapter，使用多种ViewHolder的方式
            return listInterface.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return listInterface.getItemCount();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            listInterface.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            listInterface.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return listInterface.onCreateViewHolder(parent, viewType);
        }

        /**
         * Reached from the refresh gesture and from the loading view. It reloads head data when
         * asked, then leaves the list request to the data wrap.
         */
        @Override
        public void reloadData() {
            if (listInterface.isNeedHeadData()) {
                listInterface.reloadHeadData();
            }
            listDataWrap.reloadData();
        }

        /**
         * When the data wrap reports no more pages, no request is sent and the footer goes
         * straight to the no-more state.
         */
        @Override
        public void loadMoreData() {
            if (listDataWrap.isHasMore()) {
                listDataWrap.loadMoreData();
            } else {
                listViewWrap.updateListFootEmptyView();
            }
        }

        @Override
        public ViewGroup getContainerView() {
            return listInterface.getContainerView();
        }

        @Override
        public int getItemSpanCount() {
            return listInterface.getItemSpanCount();
        }

        @Override
        public int getItemSpanCountFormItemType(int itemType) {
            return listInterface.getItemSpanCountFormItemType(itemType);
        }

        @Override
        public int getPageSize() {
            return listDataWrap.getPageSize();
        }

    }

    private class PagingListDataInterfaceImpl implements PagingListDataInterface {

        @Override
        public HashMap<String, String> getRequestBodyMap() {
            return listInterface.getRequestBodyMap();
        }

        @Override
        public String getRequestServerUrl() {
            return listInterface.getRequestServerUrl();
        }

        @Override
        public List getViewListData() {
            return listInterface.getViewListData();
        }

        /**
         * Each failure picks its view from two facts: whether it was a load more, and whether rows
         * are already shown. With rows shown, the list stays and a toast appears, and load more
         * also gets a retry footer. With no rows, the error view replaces the list. A failed
         * refresh stops the spinner first.
         */
        @Override
        public void onNetError(boolean isLoadMore) {
            if (isLoadMore) {
                //加载更多
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    ToastTools.showToast(mContext, R.string.net_fail);
                    listViewWrap.updateListFootErrorView();
                } else {
                    //首次加载
                    listViewWrap.updateNetErrorView();
                }
            } else {
                //刷新
                listViewWrap.setRefreshComplete();
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    ToastTools.showToast(mContext, R.string.net_fail);
                } else {
                    //首次加载
                    listViewWrap.updateNetErrorView();
                }
            }
            notifyLoadListEnd();
        }

        /**
         * Same handling as onNetError with a different toast text.
         */
        @Override
        public void onServerFail(boolean isLoadMore) {
            if (isLoadMore) {
                //加载更多
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    ToastTools.showToast(mContext, R.string.request_fail);
                    listViewWrap.updateListFootErrorView();
                } else {
                    //首次加载
                    listViewWrap.updateNetErrorView();
                }
            } else {
                //刷新
                listViewWrap.setRefreshComplete();
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    ToastTools.showToast(mContext, R.string.request_fail);
                } else {
                    //首次加载
                    listViewWrap.updateNetErrorView();
                }
            }
            notifyLoadListEnd();
        }

        /**
         * Same shape as onNetError, except that with no rows shown it uses the empty view instead
         * of the error view.
         */
        @Override
        public void onServerResponseFail(boolean isLoadMore) {
            if (isLoadMore) {
                //加载更多
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    ToastTools.showToast(mContext, R.string.data_error);
                    listViewWrap.updateListFootErrorView();
                } else {
                    //首次加载
                    listViewWrap.updateEmptyView();
                }
            } else {
                //刷新
                listViewWrap.setRefreshComplete();
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    ToastTools.showToast(mContext, R.string.data_error);
                } else {
                    //首次加载
                    listViewWrap.updateEmptyView();
                }
            }
            notifyLoadListEnd();
        }

        /**
         * A non-empty server message is used as the toast; an empty one falls back to the generic
         * data error text.
         */
        @Override
        public void onServerResultFail(String errorMsg, boolean isLoadMore) {
            if (isLoadMore) {
                //加载更多
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    if (StringUtil.isEmpty(errorMsg)) {
                        ToastTools.showToast(mContext, R.string.data_error);
                    } else {
                        ToastTools.showToast(mContext, errorMsg);
                    }
                    listViewWrap.updateListFootErrorView();
                } else {
                    //首次加载
                    listViewWrap.updateEmptyView();
                }
            } else {
                //刷新
                listViewWrap.setRefreshComplete();
                if (getViewListData() != null && getViewListData().size() > 0) {
                    //非首次加载
                    if (StringUtil.isEmpty(errorMsg)) {
                        ToastTools.showToast(mContext, R.string.data_error);
                    } else {
                        ToastTools.showToast(mContext, errorMsg);
                    }
                } else {
                    //首次加载
                    listViewWrap.updateEmptyView();
                }
            }
            notifyLoadListEnd();
        }

        /**
         * The response goes to updateListData first. Its rows and page count are then read in a
         * layout chosen by getInterfaceType: type 1 reads them from the body with an item count,
         * type 0 from the nested result with a total item count, and any other type takes the
         * nested list with a ready-made page count.
         */
        @Override
        public void onResponseSuccess(CommonResultListBody body, boolean isLoadMore) {
            listInterface.updateListData(body);
            List themeList = null;
            if (getInterfaceType() == 1) {
                themeList = body.getList();
            } else {
                themeList = body.getCommonResultList().getList();
            }
            int totalPageSize = 0;
            if (getInterfaceType() == 1) {
                int count = StringUtil.string2int(body.getCount());
                // Page counts round up. With 45 items at 20 per page, 45 % 20 is 5, so the count
                // is 45 / 20 + 1 = 3; with 40 items it is exactly 2.
                if (count % pageSize == 0) {
                    totalPageSize = count / pageSize;
                } else {
                    totalPageSize = count / pageSize + 1;
                }
            } else if (getInterfaceType() == 0) {
                int totelCount = StringUtil.string2int(body.getCommonResultList().getTotal());
                if (totelCount % pageSize == 0) {
                    totalPageSize = totelCount / pageSize;
                } else {
                    totalPageSize = totelCount / pageSize + 1;
                }
            } else {
                totalPageSize = StringUtil.string2int(body.getCommonResultList().getTotalPage());
            }
            // Load more appends the new rows. The footer returns to pull-up only when this is not
            // the last page and the page returned rows.
            if (isLoadMore) {
                if (themeList != null && themeList.size() > 0) {
                    getViewListData().addAll(themeList);
                }
                if (getInterfaceType() == 1 || getInterfaceType() == 2) {
                    // For types 1 and 2, the last page is reached when getPage() equals the page
                    // count: page 3 of 3 sets the no-more footer.
                    if (getPage() != totalPageSize && themeList != null && themeList.size() != 0) {
                        listViewWrap.updateListView();
                    } else {
                        listViewWrap.updateListFootEmptyView();
                    }

                } else {
                    // For type 0, the last page is reached when getPage() equals the count minus
                    // one, so with 3 pages, page 2 is the last.
                    if (getPage() != totalPageSize - 1 && themeList != null && themeList.size() != 0) {
                        listViewWrap.updateListView();
                    } else {
                        listViewWrap.updateListFootEmptyView();
                    }
                }
            } else {
                // A refresh clears the shown rows before adding the new page, so it replaces the
                // list rather than extending it.
                getViewListData().clear();
                if (themeList != null && themeList.size() > 0) {
                    // Head data is updated whether or not the page has rows.
                    if (listInterface.isNeedHeadData()) {
                        listInterface.updateHeadData(body);
                    }
                    getViewListData().addAll(themeList);
                    listViewWrap.updateListView();
                } else {
                    if (listInterface.isNeedHeadData()) {
                        listInterface.updateHeadData(body);
                    }
                    // After the clear above, this size is zero unless updateListData or
                    // updateHeadData added rows, so an empty page normally shows the empty view.
                    if (getViewListData().size() <= 0) {
                        listViewWrap.updateEmptyView();
                    } else {
                        listViewWrap.updateListView();
                    }
                }
                // Only the refresh branch stops the spinner, after the view has changed.
                listViewWrap.setRefreshComplete();
            }
            // notifyLoadListEnd is the last step of every result callback here, success or
            // failure.
            notifyLoadListEnd();
        }

        @Override
        public void notifyLoadListEnd() {
            listInterface.notifyLoadListEnd();
        }

        @Override
        public int getInterfaceType() {
            return listInterface.getInterfaceType();
        }

        @Override
        public String getToken() {
            return listInterface.getToken();
        }
    }

}
