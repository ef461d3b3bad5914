/*
 * Builds an ebook home screen whose rows are served from voList through the
 * PagingListViewInterface callbacks that PagingListViewWrap calls. Loading is a chain of requests:
 * a token request, then a category request made with that token, then a second token request, then
 * a paged book request, and its result goes to updateListView. On the first page, a screen row is
 * put at the top when categories exist. That row shows a banner built from a separate
 * recommendation request, two sort tabs that switch orderBy between "41" and "42", and up to four
 * category tabs. Each tab changes catId or orderBy, resets pageNo to 1 and restarts from the
 * second token request. The retry label tvBaseLoad restarts the whole chain when the token or
 * category step fails.
 */
package com.tj.tcm.ui.healthStore.ebook.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.adapter.EbookBannerAdapter;
import com.tj.tcm.ui.healthStore.ebook.refreshviewutil.PagingListViewInterface;
import com.tj.tcm.ui.healthStore.ebook.refreshviewutil.PagingListViewWrap;
import com.tj.tcm.ui.healthStore.viewHolder.EbookViewHolder;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookListBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTokenBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTypeBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTypeVo;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;
import com.tj.tcm.ui.healthStore.vo.recommendEbook.RecommendEbookBody;
import com.tj.tcm.ui.healthStore.vo.recommendEbook.RecommendEbookListVo;
import com.tj.tcm.ui.healthStore.vo.recommendEbook.RecommendEbookVo;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * EbookHomeActivity
 *
 * 电子书主页
 *
 */
public class EbookHomeActivity extends BaseActivity implements PagingListViewInterface {

    /**
     * Created in initView with this activity as its PagingListViewInterface, so the wrap asks this
     * class for rows, view types and binding, and calls reloadData and loadMoreData for paging.
     */
    private PagingListViewWrap listViewWrap;
    private LinearLayout containerView;

    /**
     * Filled only by a successful category response and cleared first each time. The first entry
     * gives the default catId, and only the first four entries get tabs in the screen row.
     */
    private List<EbookTypeVo> typeVoList = new ArrayList<>(); // 分类列表

    /**
     * Stays empty until the category request succeeds. Category tab clicks then overwrite it, and
     * loadListData sends it as catId.
     */
    private String catId = ""; // 分类ID
    /**
     * Holds "41" or "42", set only by the two sort tabs. ScreenViewHolder checks for "41" to
     * choose which sort tab is highlighted when it is bound.
     */
    private String orderBy = "41"; // 排序
    /**
     * Backs every row of the list. After a first-page load, index 0 is a marker EbookVo("3") for
     * the screen row when categories exist, and book items follow, so list positions are used
     * directly as indexes here.
     */
    private List<EbookVo> voList = new ArrayList<>();  // 数据列表
    private TextView tvBaseLoad;
    /**
     * Replaced on each successful getToken response and passed to loadEbookData for the category
     * and book requests.
     */
    private String ebookToken = ""; //电子书Token

    /**
     * One-based page counter. loadMoreData raises it before asking, and updateListView lowers it
     * again when a later page comes back empty or fails, so the next load-more asks for the same
     * page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * getItemViewType maps the item type string "2" to this value and "3" to ITEM_SCREEN_TYPE. Any
     * other string maps to ITEM_EBOOK_LIST_TYPE.
     */
    private int ITEM_BANNER_TYPE = 2;//轮播图
    private int ITEM_SCREEN_TYPE = 3;//排序及分类筛选
    private int ITEM_EBOOK_LIST_TYPE = 1;//电子书列表

    /**
     * Stays null until getRecommendBook succeeds. While it is null, the screen row binds without
     * touching the banner.
     */
    private RecommendEbookListVo data;

    /**
     * The screen-row holder most recently created in onCreateViewHolder, kept so onDestroy can
     * stop its banner handler.
     */
    private ScreenViewHolder screenViewHolder;

    @Override
    protected void initView() {
        if (ivRight != null) {
            ivRight.setImageResource(R.mipmap.ic_main_search);
        }
        tvBaseLoad = (TextView) findViewById(R.id.tv_base_load);
        containerView = (LinearLayout) findViewById(R.id.container_view);

        // The wrap is created before either request starts, because the callbacks of both requests
        // may call into it.
        listViewWrap = new PagingListViewWrap(context, LayoutInflater.from(context), this);

        // Both requests run independently. The recommend result is stored, the list is refreshed
        // if it is already shown, and the screen row reads it when bound.
        getFirstEbookToken();
        getRecommendBook();
    }

    /**
     * Runs in parallel with the token chain and sends an empty body. The result is kept only when
     * the body is a RecommendEbookBody, and no failure callbacks are overridden, so a failure
     * leaves data null and the banner is not bound.
     */
    private void getRecommendBook() {
        HashMap<String, String> bodyMap = new HashMap<>();
        loadData("/client/listRecommendEbook", bodyMap, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody commonResult) {

                if (commonResult instanceof RecommendEbookBody) {
                    data = (RecommendEbookListVo) commonResult.getData();
                    // When rows already exist, the list is refreshed so the screen row is bound
                    // again and picks up the banner. When no rows exist yet, the first list load
                    // binds it later.
                    if (voList.size() > 0) {
                        listViewWrap.updateListView();
                    }
                }
            }
        });
    }

    /**
     * First link of the chain. It asks for a token with memberId and type ("1" when the login type
     * is 2, otherwise "0"). On success it moves on to the categories. A missing token or any
     * failure callback turns the retry label back on with a matching message.
     */
    private void getFirstEbookToken() {

        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        if (getSharedPreferencesUtil().getUserLoginType() == 2) {
            bodyMap.put("type", "1");
        } else {
            bodyMap.put("type", "0");
        }
        loadData("/client/ebook/getToken", bodyMap, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody commonResult) {
                // Casting null is legal in Java, so this one condition covers a null body, null
                // data and an empty token, and each of them ends the chain at the retry label.
                if (((EbookTokenBody) commonResult) == null || ((EbookTokenBody) commonResult).getData() == null || StringUtil.isEmpty(((EbookTokenBody) commonResult).getData().getToken())) {
                    tvBaseLoad.setVisibility(View.VISIBLE);
                    tvBaseLoad.setEnabled(true);
                    tvBaseLoad.setText("服务器响应失败，点击重试");
                    return;
                }
                ebookToken = ((EbookTokenBody) commonResult).getData().getToken();

                // Categories are requested only after a token exists, because loadEbookData sends
                // ebookToken with the request.
                getEbookTypeList();
            }

            @Override
            public void onServerResultFail(Activity context, String resultMsg) {
                super.onServerResultFail(context, resultMsg);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setText(resultMsg + "，点击重试");
            }

            @Override
            public void onServerResponseFail(Activity context) {
                super.onServerResponseFail(context);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setText("服务器响应失败，点击重试");
            }

            @Override
            public void onServerFail(Activity context) {
                super.onServerFail(context);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setText("服务器异常，点击重试");
            }

            @Override
            public void onRequestFail(Activity context) {
                super.onRequestFail(context);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setText("请求失败，点击重试");
            }

            @Override
            public void onNetFail(Activity context) {
                super.onNetFail(context);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setText("没有网络，点击重试");
            }
        });
    }

    /**
     * Fetches the category list with the token from the previous step. On success it replaces
     * typeVoList, picks the first category as the default, hides the retry label, and goes on to a
     * fresh token request before the first book page.
     */
    private void getEbookTypeList() {

        HashMap<String, String> bodyMap = new HashMap<>();
        loadEbookData("/app/queryClassify.jspx", bodyMap, ebookToken, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody commonResult) {
                // Missing or empty categories end the chain here. The list is never requested, and
                // the retry label is offered again.
                if (commonResult == null || ((EbookTypeBody) commonResult).getData() == null || ((EbookTypeBody) commonResult).getData().size() <= 0) {
                    tvBaseLoad.setVisibility(View.VISIBLE);
                    tvBaseLoad.setEnabled(true);
                    tvBaseLoad.setText("服务器响应失败，点击重试");
                    return;
                }
                // Clearing first keeps a retry from appending a second copy of the categories and
                // doubling the tabs.
                typeVoList.clear();
                typeVoList.addAll(((EbookTypeBody) commonResult).getData());
                // Defaulting to the first category matches tvType1 being selected in the
                // ScreenViewHolder constructor.
                catId = typeVoList.get(0).getId();
                tvBaseLoad.setVisibility(View.GONE);
                // Every book request, whether first load, refresh, load-more or tab change, goes
                // through getListEbookToken, so each one gets a newly issued token.
                getListEbookToken();
            }


            @Override
            public void onServerResultFail(Activity context, String resultMsg) {
                super.onServerResultFail(context, resultMsg);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setText(resultMsg + "，点击重试");
            }

            @Override
            public void onServerResponseFail(Activity context) {
                super.onServerResponseFail(context);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setText("服务器响应失败，点击重试");
            }

            @Override
            public void onServerFail(Activity context) {
                super.onServerFail(context);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setText("服务器异常，点击重试");
            }

            @Override
            public void onRequestFail(Activity context) {
                super.onRequestFail(context);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setText("请求失败，点击重试");
            }

            @Override
            public void onNetFail(Activity context) {
                super.onNetFail(context);
                tvBaseLoad.setEnabled(true);
                tvBaseLoad.setVisibility(View.VISIBLE);
                tvBaseLoad.setText("没有网络，点击重试");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook_home;
    }

    @Override
    protected String getViewTitle() {
        return "电子书";
    }

    @Override
    protected void addListener() {
        // The label is disabled while the chain runs, so further taps do nothing until a callback
        // enables it again together with a new message.
        tvBaseLoad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvBaseLoad.setEnabled(false);
                tvBaseLoad.setText("正在全力加载中……");
                getFirstEbookToken();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(EbookSearchActivity.class);
            }
        });
    }

    /**
     * Sends the same token request as getFirstEbookToken. A missing token or any failure is passed
     * to updateListView(false, null) instead of the retry label, so the paging state is rolled
     * back and an error row or footer is shown.
     */
    private void getListEbookToken() {

        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        if (getSharedPreferencesUtil().getUserLoginType() == 2) {
            bodyMap.put("type", "1");
        } else {
            bodyMap.put("type", "0");
        }
        loadData("/client/ebook/getToken", bodyMap, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody commonResult) {
                // Covers a null body, null data and an empty token in one check, the same way as
                // the first token request.
                if (((EbookTokenBody) commonResult) == null || ((EbookTokenBody) commonResult).getData() == null || StringUtil.isEmpty(((EbookTokenBody) commonResult).getData().getToken())) {
                    updateListView(false, null);
                    return;
                }
                ebookToken = ((EbookTokenBody) commonResult).getData().getToken();
                loadListData();
            }

            @Override
            public void onServerResultFail(Activity context, String resultMsg) {
                super.onServerResultFail(context, resultMsg);
                updateListView(false, null);
            }

            @Override
            public void onServerResponseFail(Activity context) {
                super.onServerResponseFail(context);
                updateListView(false, null);
            }

            @Override
            public void onServerFail(Activity context) {
                super.onServerFail(context);
                updateListView(false, null);
            }

            @Override
            public void onRequestFail(Activity context) {
                super.onRequestFail(context);
                updateListView(false, null);
            }

            @Override
            public void onNetFail(Activity context) {
                super.onNetFail(context);
                updateListView(false, null);
            }
        });
    }

    /**
     * Requests one page of books for the current catId, orderBy, pageNo and pageSize. A null body
     * or null data counts as failure. An empty or null list is passed on as a success with no
     * rows, and a non-empty list is passed on as it is.
     */
    private void loadListData() {

        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("catId", catId);
        bodyMap.put("orderBy", orderBy);
        bodyMap.put("pageNo", pageNo + "");
        bodyMap.put("pageSize", pageSize + "");
        loadEbookData("/app/queryBooks.jspx", bodyMap, ebookToken, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody commonResult) {
                if (commonResult == null || ((EbookListBody) commonResult).getData() == null) {
                    updateListView(false, null);
                    return;
                }

                // An empty list is a success with no new rows, not an error. On a later page this
                // shows the end-of-list footer instead of the error footer.
                if (((EbookListBody) commonResult).getData().getList() == null || ((EbookListBody) commonResult).getData().getList().size() <= 0) {
                    updateListView(true, null);
                    return;
                }

                updateListView(true, ((EbookListBody) commonResult).getData().getList());
            }


            @Override
            public void onServerResultFail(Activity context, String resultMsg) {
                super.onServerResultFail(context, resultMsg);
                updateListView(false, null);

            }

            @Override
            public void onServerResponseFail(Activity context) {
                super.onServerResponseFail(context);
                updateListView(false, null);
            }


            @Override
            public void onServerFail(Activity context) {
                super.onServerFail(context);
                updateListView(false, null);

            }

            @Override
            public void onRequestFail(Activity context) {
                super.onRequestFail(context);
                updateListView(false, null);
            }

            @Override
            public void onNetFail(Activity context) {
                super.onNetFail(context);
                updateListView(false, null);
            }
        });
    }

    /**
     * Merges a page result into voList and picks the view state. Example: a first page with 3
     * categories and 20 books gives a voList of 21 rows with the screen row at index 0. A first
     * page with no books but with categories keeps only the screen row, so the list is shown, not
     * the empty view. A failed page 3 sets pageNo back to 2.
     */
    private void updateListView(boolean isSuccess, List<EbookVo> dataList) {

        // Closes the dialog that tab clicks open. It runs for every outcome, so the dialog never
        // stays up after a reply.
        hideProgressDialog();

        if (isSuccess) {
            // pageNo at 1 means a refresh or a new filter, so the old rows are replaced instead of
            // added to.
            if (pageNo <= 1) {
                listViewWrap.setRefreshComplete();

                // Clearing and then calling updateMap, in that order, puts the screen row at index
                // 0 ahead of the new books.
                voList.clear();
                updateMap();
                if (dataList != null && dataList.size() > 0) {
                    voList.addAll(dataList);
                    listViewWrap.updateListView();
                } else {
                    if (voList.size() > 0) {
                        listViewWrap.updateListView();
                    } else {
                        listViewWrap.updateEmptyView();
                    }
                }
            } else {
                if (dataList != null && dataList.size() > 0) {
                    voList.addAll(dataList);
                    listViewWrap.updateListView();
                } else {
                    // Undoes the increment made in loadMoreData, for example 3 back to 2, so the
                    // next load-more asks for page 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    listViewWrap.updateListFootEmptyView();
                }
            }
        } else {
            if (pageNo <= 1) {
                // Also pulls a counter below 1 back to 1.
                pageNo = 1;
                listViewWrap.setRefreshComplete();
                // A failed refresh keeps the rows already shown. The full error view appears only
                // when there is nothing to show.
                if (voList.size() <= 0) {
                    listViewWrap.updateNetErrorView();
                }
            } else {
                if (pageNo > 1) {
                    pageNo--;
                }

                // A failed later page shows a footer error under the existing rows. The full error
                // view is used only when no rows exist.
                if (voList.size() <= 0) {
                    listViewWrap.updateNetErrorView();
                } else {
                    listViewWrap.updateListFootErrorView();
                }
            }
        }
    }

    // 有分类时在列表顶部加入筛选栏
    private void updateMap() {
        if (typeVoList.size() > 0) {
            // The marker's item type "3" makes getItemViewType return ITEM_SCREEN_TYPE for this
            // row, which gets a ScreenViewHolder in onCreateViewHolder.
            voList.add(new EbookVo("3"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row whose item type is "3" gives 3, "2" gives 2, and a book row with any
        // other item type, including null, gives 1.
        return "2".equals(voList.get(position).getItemType()) ? ITEM_BANNER_TYPE : ("3".equals(voList.get(position).getItemType()) ? ITEM_SCREEN_TYPE : ITEM_EBOOK_LIST_TYPE);
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    /**
     * Screen row holding the recommendation banner, the two sort tabs and up to four category
     * tabs. It reads data, orderBy and typeVoList from the activity, and its click handlers write
     * catId, orderBy and pageNo back before asking for a new list.
     */
    public class ScreenViewHolder extends RecyclerView.ViewHolder {
        private MyViewPager medicalVpBanner;// 顶部轮播图
        private LinearLayout llPoints;// 顶部轮播图底部点容器
        private EbookBannerAdapter bannerVpAdapter;//顶部轮播图适配器
        /**
         * -1 means no dot is highlighted yet, so the first page change only selects a dot and
         * clears none.
         */
        private int selectPosition = -1;// 当前轮播位置
        private final int BANNER_MESSAGE = 100;// 轮播滚动Handler message
        private FrameLayout fl_banner;// 轮播父容器
        private LinearLayout llScreen1;
        private TextView tvScreen1;
        private View viewScreen1;
        private LinearLayout llScreen2;
        private TextView tvScreen2;
        private View viewScreen2;
        private LinearLayout llType1;
        private TextView tvType1;
        private LinearLayout llType2;
        private TextView tvType2;
        private LinearLayout llType3;
        private TextView tvType3;
        private LinearLayout llType4;
        private TextView tvType4;
        private RecyclerView ebook_type_recy;
        private ViewPager.OnPageChangeListener pageChangeListener;

        /**
         * Tab 1 starts highlighted because getEbookTypeList sets catId to the first category by
         * default.
         */
        public ScreenViewHolder(View itemView) {
            super(itemView);

            llScreen1 = (LinearLayout) itemView.findViewById(R.id.ll_screen1);
            llScreen2 = (LinearLayout) itemView.findViewById(R.id.ll_screen2);
            tvScreen1 = (TextView) itemView.findViewById(R.id.tv_screen1);
            tvScreen2 = (TextView) itemView.findViewById(R.id.tv_screen2);
            viewScreen1 = itemView.findViewById(R.id.view_screen1);
            llType1 = (LinearLayout) itemView.findViewById(R.id.ll_type1);
            llType2 = (LinearLayout) itemView.findViewById(R.id.ll_type2);
            llType3 = (LinearLayout) itemView.findViewById(R.id.ll_type3);
            llType4 = (LinearLayout) itemView.findViewById(R.id.ll_type4);
            tvType1 = (TextView) itemView.findViewById(R.id.tv_type1);
            tvType2 = (TextView) itemView.findViewById(R.id.tv_type2);
            tvType3 = (TextView) itemView.findViewById(R.id.tv_type3);
            tvType4 = (TextView) itemView.findViewById(R.id.tv_type4);
            viewScreen2 = itemView.findViewById(R.id.view_screen2);

            ebook_type_recy = (RecyclerView) itemView.findViewById(R.id.ebook_type_recy);

            medicalVpBanner = (MyViewPager) itemView.findViewById(R.id.medical_vp_banner);
            llPoints = (LinearLayout) itemView.findViewById(R.id.ll_points);
            fl_banner = (FrameLayout) itemView.findViewById(R.id.fl_banner);

            tvType1.setSelected(true);
            tvType2.setSelected(false);
            tvType3.setSelected(false);
            tvType4.setSelected(false);
        }



        /**
         * Called on every bind of the screen row. The banner is rebuilt from data, the highlighted
         * sort tab is restored from orderBy, and the category tabs are filled from typeVoList.
         */
        public void onBindViewHolder() {
            if (data != null) {
                if (data.getList().size() > 0) {
                    List<BannerPhotoBaseVo> group_pics = new ArrayList<>();
                    // This local list shadows the activity's voList. It holds one EbookVo per
                    // banner page, in the same order as group_pics, so index i of both lists
                    // refers to the same book.
                    List<EbookVo> voList = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        // Entries with an empty image URL are skipped. For example, 5
                        // recommendations with 2 empty URLs give 3 banner pages and 3 EbookVo
                        // items.
                        if (!data.getList().get(i).getImgUrl().equals("")) {
                            BannerPhotoBaseVo bannerPhotoBaseVo = new BannerPhotoBaseVo();
                            bannerPhotoBaseVo.setImgUrl(data.getList().get(i).getImgUrl());
                            bannerPhotoBaseVo.setTitle(data.getList().get(i).getName());
                            EbookVo ebookVo = new EbookVo();
                            RecommendEbookVo.EbookInfoBean ebookInfo = data.getList().get(i).getEbookInfo();
                            ebookVo.setClassify(ebookInfo.getClassify());
                            ebookVo.setAuthor(ebookInfo.getAuthor());
                            ebookVo.setOrigin(ebookInfo.getOrigin());
                            ebookVo.setDirectory(ebookInfo.getDirectory());
                            ebookVo.setPubDate(ebookInfo.getPubDate());
                            ebookVo.setIsVip(ebookInfo.getIsVip());
                            ebookVo.setContentIntro(ebookInfo.getContentIntro());
                            // The price and id values are turned into strings by concatenating
                            // with "", because the EbookVo setters take strings.
                            ebookVo.setPaperPrice(ebookInfo.getPaperPrice() + "");
                            ebookVo.setEpubTrial(ebookInfo.getEpubTrial());
                            ebookVo.setActivityPrice(ebookInfo.getActivityPrice() + "");
                            ebookVo.setISBN(ebookInfo.getISBN());
                            ebookVo.setPrice(ebookInfo.getPrice() + "");
                            ebookVo.setName(ebookInfo.getName());
                            ebookVo.setPaperBookLink(ebookInfo.getPaperBookLink());
                            ebookVo.setId(ebookInfo.getId() + "");
                            ebookVo.setOtherLinks(ebookInfo.getOtherLinks());
                            ebookVo.setReadUrl(ebookInfo.getReadUrl());
                            ebookVo.setTitleImgUrl(ebookInfo.getTitleImgUrl());
                            voList.add(ebookVo);
                            group_pics.add(bannerPhotoBaseVo);
                        }
                    }
                    // Hides the banner area when no entry had an image.
                    if (group_pics != null && group_pics.size() > 0) {
                        banner(group_pics, voList);
                        fl_banner.setVisibility(View.VISIBLE);
                    } else {
                        fl_banner.setVisibility(View.GONE);
                    }
                }
            }

            // Setting the highlight from orderBy keeps it right when this holder is bound again
            // after a refresh.
            if ("41".equals(orderBy)) {
                tvScreen1.setSelected(true);
                tvScreen2.setSelected(false);
                viewScreen1.setSelected(true);
                viewScreen2.setSelected(false);
            } else {
                tvScreen1.setSelected(false);
                tvScreen2.setSelected(true);
                viewScreen1.setSelected(false);
                viewScreen2.setSelected(true);
            }

            llScreen1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvScreen1.setSelected(true);
                    tvScreen2.setSelected(false);
                    viewScreen1.setSelected(true);
                    viewScreen2.setSelected(false);
                    // The new order is stored before the request, and pageNo is set to 1 so that
                    // updateListView replaces the rows instead of appending them.
                    orderBy = "41";
                    pageNo = 1;
                    showProgressDialog("正在奋力获取中……");
                    getListEbookToken();
                }
            });
            llScreen2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvScreen1.setSelected(false);
                    tvScreen2.setSelected(true);
                    viewScreen1.setSelected(false);
                    viewScreen2.setSelected(true);
                    orderBy = "42";
                    pageNo = 1;
                    showProgressDialog("正在奋力获取中……");
                    getListEbookToken();
                }
            });

            // Tabs are filled from the fourth down, and a tab with no category is made INVISIBLE,
            // which keeps its space, and disabled. For example, 2 categories leave tabs 3 and 4
            // invisible.
            if (typeVoList.size() >= 4) {
                llType4.setVisibility(View.VISIBLE);
                tvType4.setText(typeVoList.get(3).getName());
                llType4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category is read from typeVoList when the tab is clicked, not when
                        // it is bound.
                        catId = typeVoList.get(3).getId();
                        pageNo = 1;
                        showProgressDialog("正在奋力获取中……");
                        getListEbookToken();

                        // The highlight moves as soon as the tab is clicked, without waiting for
                        // the request to finish.
                        tvType1.setSelected(false);
                        tvType2.setSelected(false);
                        tvType3.setSelected(false);
                        tvType4.setSelected(true);
                    }
                });
            } else {
                llType4.setVisibility(View.INVISIBLE);
                llType4.setEnabled(false);
            }

            if (typeVoList.size() >= 3) {
                llType3.setVisibility(View.VISIBLE);
                tvType3.setText(typeVoList.get(2).getName());
                llType3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catId = typeVoList.get(2).getId();
                        pageNo = 1;
                        showProgressDialog("正在奋力获取中……");
                        getListEbookToken();

                        tvType1.setSelected(false);
                        tvType2.setSelected(false);
                        tvType3.setSelected(true);
                        tvType4.setSelected(false);
                    }
                });
            } else {
                llType3.setVisibility(View.INVISIBLE);
                llType3.setEnabled(false);
            }

            if (typeVoList.size() >= 2) {
                llType2.setVisibility(View.VISIBLE);
                tvType2.setText(typeVoList.get(1).getName());
                llType2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catId = typeVoList.get(1).getId();
                        pageNo = 1;
                        showProgressDialog("正在奋力获取中……");
                        getListEbookToken();

                        tvType1.setSelected(false);
                        tvType2.setSelected(true);
                        tvType3.setSelected(false);
                        tvType4.setSelected(false);
                    }
                });
            } else {
                llType2.setVisibility(View.INVISIBLE);
                llType2.setEnabled(false);
            }

            if (typeVoList.size() >= 1) {
                llType1.setVisibility(View.VISIBLE);
                tvType1.setText(typeVoList.get(0).getName());
                llType1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        catId = typeVoList.get(0).getId();
                        pageNo = 1;
                        showProgressDialog("正在奋力获取中……");
                        getListEbookToken();

                        tvType1.setSelected(true);
                        tvType2.setSelected(false);
                        tvType3.setSelected(false);
                        tvType4.setSelected(false);
                    }
                });
            } else {
                llType1.setVisibility(View.INVISIBLE);
                llType1.setEnabled(false);
            }
        }

        /**
         * 顶部轮播图
         *
         * @param group_pics
         */
        private void banner(final List<BannerPhotoBaseVo> group_pics, List<EbookVo> voList) {
            // 根据不同设备设置轮播图尺寸
            ViewGroup.LayoutParams layoutParams = (FrameLayout.LayoutParams) medicalVpBanner
                    .getLayoutParams();
            // Sets the banner height to a 16:9 ratio of the screen width using integer math. For
            // example, a width of 1080 gives 1080 * 9 / 16 = 607.
            layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
            medicalVpBanner.setLayoutParams(layoutParams);

            // Copies the pages into a separate list that the adapter and the page listener share.
            final List<BannerPhotoBaseVo> list = new ArrayList<>();
            for (int i = 0; i < group_pics.size(); i++) {
                list.add(group_pics.get(i));
            }

            // 发消息，触发轮播
            if (list.size() > 2) {
                // Auto-scroll starts only with more than two pages. Removing pending messages
                // first keeps repeated binds from running several scroll loops at once.
                handler.removeMessages(BANNER_MESSAGE);
                // The first advance comes after 2000 ms. Later advances use
                // BannerConstant.BANNER_TIME.
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000);
            }


            bannerVpAdapter = new EbookBannerAdapter(context, list,voList);
            medicalVpBanner.setAdapter(bannerVpAdapter);

            // The dots are rebuilt on each bind, one per page, so their count matches the new
            // list.
            llPoints.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View point = LayoutInflater.from(context).inflate(
                        R.layout.item_public_banner_point, null);
                llPoints.addView(point);
            }

            // The previous listener is removed so repeated binds don't stack listeners that all
            // change the dots.
            if (pageChangeListener != null) {
                medicalVpBanner.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // The page position is taken modulo the page count to pick a dot. For example,
                    // with 3 pages, position 7 selects dot 1, and the dot selected before is
                    // cleared.
                    if (selectPosition != position % list.size()) {
                        llPoints.getChildAt(position % list.size()).setSelected(true);
                        if (selectPosition >= 0) {
                            llPoints.getChildAt(selectPosition).setSelected(
                                    false);
                        }
                        selectPosition = position % list.size();
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            medicalVpBanner.addOnPageChangeListener(pageChangeListener);
        }

        /**
         * 自动轮播handler
         */
        private Handler handler = new Handler() {

            // Each message moves the pager forward by one page and schedules the next message, so
            // the loop runs until its messages are removed.
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == BANNER_MESSAGE) {
                    int currentItem = medicalVpBanner.getCurrentItem() + 1;
                    medicalVpBanner.setCurrentItem(currentItem);
                    handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
                }
            }
        };
    }

    /**
     * Holder for view type 2. Its bind method does nothing.
     */
    public class EbookBannerHolder extends RecyclerView.ViewHolder {
        public EbookBannerHolder(View itemView) {
            super(itemView);
        }

        public void onBindViewHolder(int position) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Book rows get their EbookVo from voList at the same
        // position, and the screen row reads the activity's state itself.
        if (holder instanceof EbookViewHolder) {
            ((EbookViewHolder) holder).onBindViewHolder(context, voList.get(position));
        } else if (holder instanceof ScreenViewHolder) {
            ((ScreenViewHolder) holder).onBindViewHolder();
        }else if (holder instanceof EbookBannerHolder) {
            ((EbookBannerHolder) holder).onBindViewHolder(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_BANNER_TYPE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_public_banner_layout, null);
            holder = new EbookBannerHolder(itemView);
        } else if (viewType == ITEM_SCREEN_TYPE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_ebook_screen_layout, null);
            // Stored so that onDestroy can reach this holder's banner handler.
            screenViewHolder = new ScreenViewHolder(itemView);
            holder = screenViewHolder;
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_ebook_list_layout, parent, false);
            holder = new EbookViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Refresh from the wrap. Setting pageNo to 1 makes updateListView replace all rows.
     */
    @Override
    public void reloadData() {
        pageNo = 1;
        getListEbookToken();
    }

    @Override
    public void loadMoreData() {
        // The increment happens before the request, and updateListView reverts it if the page
        // comes back empty or fails.
        pageNo++;
        getListEbookToken();
    }

    @Override
    public ViewGroup getContainerView() {
        return containerView;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending banner message so the self-scheduling scroll loop stops once the
        // activity is destroyed.
        if (screenViewHolder != null) {
            screenViewHolder.handler.removeCallbacksAndMessages(null);
        }
    }

}
