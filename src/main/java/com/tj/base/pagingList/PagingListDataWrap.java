/*
 * Drives paged loading for three server styles chosen by getInterfaceType(): 0 uses a zero-based
 * page, 1 a one-based page with page/perpage keys, and any other value a one-based pageNo for the
 * ebook call. reloadData resets the cursor and loadMoreData advances it; both then call
 * loadListData, which adds paging keys and sends the request through NetWorkUtil. On success the
 * callbacks update the total-page field, and after a failed load-more they step the cursor back.
 * Results go to dataInterface unless the Activity is finishing.
 */
package com.tj.base.pagingList;

import android.app.Activity;
import android.content.Context;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.vo.CommonResultListBody;

import java.util.HashMap;
import java.util.List;

public class PagingListDataWrap {
	private int page = 0;// 注意：从0开始
	/**
	 * Set on type-0 success as ceil(total / pageSize); starting at 1 means loadMoreData does
	 * nothing before the first response (page 0 < 0 is false).
	 */
	private int totalPage = 1;
	private int pageSize = 20;
	private int pagePhp = 1;
	/**
	 * Same ceiling rule for type 1, from the body's count; starting at 1 blocks load-more until a
	 * response arrives.
	 */
	private int totalPagePhp = 1;
	private int pageNo = 1; //电子书接口分页索引（1开始 ）

	private int totalEbookPage = 1; //电子书总页数
	/**
	 * Set only by loadMoreData and cleared by reloadData and resetPageVo; it is passed to every
	 * callback and gates the cursor rollback on failure.
	 */
	private boolean isLoadMore = false;

	private Context mContext;
	private PagingListDataInterface dataInterface;

	private NetWorkUtil netWorkUtil;

	//加载数据前的初始化设置
	public PagingListDataWrap(Context context, PagingListDataInterface dataInterface) {
		this.mContext = context;
		this.dataInterface = dataInterface;
	}

	/**
	 * Puts the current type's cursor back on its first page without sending a request; the totals
	 * keep their last values.
	 */
	public void resetPageVo(){
		isLoadMore = false;
		if (dataInterface.getInterfaceType() == 1) {
			pagePhp = 1;
		}else if (dataInterface.getInterfaceType() == 0) {
			page = 0;
		}else{
			pageNo = 1;
		}
	}

    //刷新全部数据
	public void reloadData(){
		isLoadMore = false;
		if (dataInterface.getInterfaceType() == 1) {
			pagePhp = 1;
		}else if (dataInterface.getInterfaceType() == 0) {
			page = 0;
		}else{
			pageNo = 1;
		}
		loadListData();
	}

	//加载更多数据
	public void loadMoreData(){
		// Advances only while the cursor is below the last page; with type 0 and totalPage 3, page
		// can reach 2, since pages are zero-based. Otherwise nothing is loaded and isLoadMore is
		// unchanged.
		if (dataInterface.getInterfaceType() == 1) {
			if(pagePhp < totalPagePhp){
				isLoadMore = true;
				// Clamps a cursor that fell below page 1 before incrementing.
				if(pagePhp <= 1){
					pagePhp = 1;
				}
				pagePhp = pagePhp+1;
				loadListData();
			}
		}else if (dataInterface.getInterfaceType() == 0) {
			if(page < totalPage-1){
				isLoadMore = true;
				if(page <= 0){
					page = 0;
				}
				page = page+1;
				loadListData();
			}
		}else{
			if(pageNo < totalEbookPage){
				isLoadMore = true;
				if(pageNo <= 1){
					pageNo = 1;
				}
				pageNo = pageNo + 1;
				loadListData();
			}
		}
	}

	/****
	 * false--表示设置RV不上拉  true--表示设置RV可以上拉
	 */
	public boolean isHasMore(){
		// Uses the same bounds as loadMoreData, so a true result means a load-more call will
		// actually send a request.
		boolean b = true;
		if (dataInterface.getInterfaceType() == 1) {
			if(pagePhp >= totalPagePhp){
				b = false;
			}
		}else if (dataInterface.getInterfaceType() == 0) {
			if(page >= totalPage-1){
				b = false;
			}
		}else{
			if(pageNo >= totalEbookPage){
				b = false;
			}
		}
		return b;
	}

	public int getPage(){
		// Returns the cursor in the current type's own numbering, so the first page is 0 for type
		// 0 and 1 otherwise.
		return (dataInterface.getInterfaceType()== 1 ) ? pagePhp:((dataInterface.getInterfaceType() == 0)?page:pageNo);
	}

	public boolean isFirstPage(){
		boolean b = true;
		if (dataInterface.getInterfaceType() == 1) {
			if(pagePhp != 1){
				b = false;
			}
		}else if (dataInterface.getInterfaceType() == 0) {
			if(page != 0){
				b = false;
			}
		}else{
			if(pageNo != 1){
				b = false;
			}
		}
		return b;
	}

	public int getPageSize(){
		return pageSize;
	}

	public void loadListData(){
		if(netWorkUtil == null){
			// Created on first load; the cast requires the context to be an Activity.
			netWorkUtil = new NetWorkUtil((Activity)mContext);
		}

		HashMap<String, String> hashMap = getRequestBodyMap();
		// Paging keys are written into the map the interface returned; a null map is replaced by
		// an empty one.
		if(hashMap == null){
			hashMap = new HashMap<String, String>();
		}

		// Ebook loads are the only type that passes the token to the network call.
		if(dataInterface.getInterfaceType() == 2){
			hashMap.put("pageNo", pageNo+"");
			hashMap.put("pageSize", pageSize+"");
			netWorkUtil.loadEbookData(getRequestServerUrl(), hashMap,
					dataInterface.getToken(),null,new NetWorkAbstactCallBack() {
						@Override
						public void onResponseSuccess(CommonResultBody bodyResultData) {
							// Once the Activity is finishing, the response is dropped without
							// touching the page state.
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								CommonResultListBody resultBody = (CommonResultListBody)bodyResultData;
								// The ebook total page count comes straight from the server
								// instead of being computed.
								totalEbookPage =StringUtil.string2int(resultBody.getCommonResultList().getTotalPage());
								dataInterface.onResponseSuccess(resultBody,isLoadMore);
							}
						}

						@Override
						public void onServerResultFail(Activity activity, String code) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								// A failed load-more steps pageNo back, so the next loadMoreData
								// asks for the same page again; every failure callback repeats
								// this.
								if(pageNo > 1 && isLoadMore){
									pageNo = pageNo - 1;
								}
								dataInterface.onServerResultFail(code,isLoadMore);
							}
						}

						@Override
						public void onServerResponseFail(Activity activity) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(pageNo > 1 && isLoadMore){
									pageNo = pageNo - 1;
								}
								dataInterface.onServerResponseFail(isLoadMore);
							}
						}

						@Override
						public void onNetFail(Activity activity) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(pageNo > 1 && isLoadMore){
									pageNo = pageNo - 1;
								}
								dataInterface.onNetError(isLoadMore);
							}
						}

						@Override
						public void onServerFail(Activity activity) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(pageNo > 1 && isLoadMore){
									pageNo = pageNo - 1;
								}
								dataInterface.onServerFail(isLoadMore);
							}
						}
					});
		}else{
			// Types 0 and 1 share one call. isPhp picks the key names and is copied into a final
			// local so the anonymous callback can read it.
			boolean  isPhp = false;
			if (dataInterface.getInterfaceType() == 1) {
				isPhp = true;
				hashMap.put("page", pagePhp+"");
				hashMap.put("perpage", pageSize+"");
			}else{
				hashMap.put("pageNo", page+"");
				hashMap.put("pageSize", pageSize+"");
			}
			final boolean isPhpInterface = isPhp;
			netWorkUtil.loadData(getRequestServerUrl(), hashMap,
					null,null,isPhpInterface,new NetWorkAbstactCallBack() {
						@Override
						public void onResponseSuccess(CommonResultBody bodyResultData) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(isPhpInterface){
									CommonResultBody resultBody = bodyResultData;
									int num = StringUtil.string2int(resultBody.getCount());
									// Ceiling of count over pageSize: with pageSize 20, a count of
									// 45 gives 45/20 + 1 = 3 and a count of 40 gives 2.
									totalPagePhp = (num % pageSize == 0)? (num/pageSize):(num/pageSize + 1);
									dataInterface.onResponseSuccess((CommonResultListBody)resultBody,isLoadMore);
								}else{
									CommonResultListBody resultBody = (CommonResultListBody)bodyResultData;
									// Type 0 reads its item total from the nested list object, not
									// from the top-level count.
									int num = StringUtil.string2int(resultBody.getCommonResultList().getTotal());
									totalPage = (num % pageSize == 0)? (num/pageSize):(num/pageSize + 1);
									dataInterface.onResponseSuccess(resultBody,isLoadMore);
								}
							}
						}

						@Override
						public void onServerResultFail(Activity activity, String code) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(isPhpInterface){
									// Rollback after a failed load-more; the cursor never goes
									// below page 1 (type 1) or page 0 (type 0).
									if(pagePhp > 1 && isLoadMore){
										pagePhp = pagePhp - 1;
									}
								}else{
									if(page > 0 && isLoadMore){
										page = page - 1;
									}
								}
								dataInterface.onServerResultFail(code,isLoadMore);
							}
						}

						@Override
						public void onServerResponseFail(Activity activity) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(isPhpInterface){
									if(pagePhp > 1 && isLoadMore){
										pagePhp = pagePhp - 1;
									}
								}else{
									if(page > 0 && isLoadMore){
										page = page - 1;
									}
								}
								dataInterface.onServerResponseFail(isLoadMore);
							}
						}

						@Override
						public void onNetFail(Activity activity) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(isPhpInterface){
									if(pagePhp > 1 && isLoadMore){
										pagePhp = pagePhp - 1;
									}
								}else{
									if(page > 0 && isLoadMore){
										page = page - 1;
									}
								}
								dataInterface.onNetError(isLoadMore);
							}
						}

						@Override
						public void onServerFail(Activity activity) {
							if(!(mContext instanceof Activity) || !((Activity)mContext).isFinishing()){
								if(isPhpInterface){
									if(pagePhp > 1 && isLoadMore){
										pagePhp = pagePhp - 1;
									}
								}else{
									if(page > 0 && isLoadMore){
										page = page - 1;
									}
								}
								dataInterface.onServerFail(isLoadMore);
							}
						}
					});
		}
	}


	/**
	 * These private helpers just delegate to dataInterface.
	 */
	private HashMap<String, String> getRequestBodyMap() {
		return this.dataInterface.getRequestBodyMap();
	}

	private String getRequestServerUrl() {
		return this.dataInterface.getRequestServerUrl();
	}

	private List getViewListData() {
		return this.dataInterface.getViewListData();
	}

}
