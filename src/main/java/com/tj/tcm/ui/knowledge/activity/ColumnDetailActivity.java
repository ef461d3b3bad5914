/*
 * Shows one column (专栏) as a list: a header row describing it, followed by the column's content
 * items, all loaded from /client/getSpecialInfo. The list reloads on pull-to-refresh, when the
 * retry text is tapped, and after a subscription or payment succeeds. Each successful load
 * replaces columnListVo, isCharge, isSubscribe and voList, and the adapter and header read those
 * fields when they bind. Tapping the header's subscribe button on a free column calls
 * freeSpecialSubscribe. On a paid column it first calls isUsePackage, then either redeems the
 * package through usePackage or opens the payment dialog, whose chosen way leads to buySpecial and
 * then the pay utility.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.payUtils.DialogPay;
import com.tj.base.payUtils.JavaPayUtil;
import com.tj.base.payUtils.vo.PayJavaBody;
import com.tj.base.payUtils.vo.PayVo;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicAdvertising1ViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicArticleVideoViewHolder;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.publicBean.IsUsePackage.IsUsePackageBody;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.column.ColumnListBody;
import com.tj.tcm.vo.column.ColumnListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专栏详情
 */
public class ColumnDetailActivity extends BaseActivity implements ShareUtilCallBack, DialogPay.DialogPayCallBack, JavaPayUtil.PaySuccessCallBack {

    private RecyclerView rvList;
    private TextView tvLoading;
    private SwipeRefreshLayout refreshLayout;
    private ListBaseAdapter adapter;
    /**
     * Rows shown by the adapter, so getItemCount and every bind index into this list; a
     * placeholder ContentVo("1") is put first on each load, ahead of the column's own items.
     */
    private List<ContentVo> voList = new ArrayList<>();
    /**
     * Last non-null detail payload; null until the first load succeeds, and read by the header,
     * the share dialog and requestOrder.
     */
    private ColumnListVo columnListVo;

    /**
     * Starts empty and is replaced only by a non-empty "columnId" extra; without one, requests
     * carry an empty specialId.
     */
    private String columnId = "";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    private final int RESULT_TYPE_ADVERSING = 5;
    private final int RESULT_TYPE_VIDEO = 3;
    private final int RESULT_TYPE_AUDIO = 4;
    private final int RESULT_TYPE_TEXT = 2;
    private final int RESULT_TYPE_HEAD = 1;

    /**
     * Copied from each successful detail response and passed to every content row holder's bind
     * alongside its item.
     */
    private boolean isCharge = false;
    private boolean isSubscribe = false;
    private DialogShare dialogShare;
    private DialogPay dialogPay;
    private JavaPayUtil javaPayUtil;

    @Override
    protected void initView() {
        // Reads the column id from the launch bundle; a missing or empty value keeps the empty
        // default.
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("columnId"))) {
            columnId = bundle.getString("columnId");
        }
        // The share icon is set only when the base layout supplied a right-hand image view.
        if (null != ivRight) {
            ivRight.setImageResource(R.mipmap.ic_article_share_bg);
        }
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvLoading = (TextView) findViewById(R.id.tv_loadingmsg);
        // Starts disabled so taps on the message do nothing; a failed or empty load re-enables it
        // and turns it into a retry button.
        tvLoading.setEnabled(false);

        initRefreshView();

        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        adapter = new ListBaseAdapter();
        rvList.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so the notifyDataSetChanged
        // call in its callback reaches this adapter.
        getColumnDetailData();
    }

    private void initRefreshView() {

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);

        // A pull starts the same request as the first load; the spinner is stopped from
        // onServerResultEnd through setRefreshComplete.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getColumnDetailData();
            }
        });
    }

    /**
     * 拉取专栏详情
     */
    private void getColumnDetailData() {
        // Both the column id and the current member id are sent, so the response can carry this
        // member's subscription state.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("specialId", columnId);
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        loadData("/client/getSpecialInfo", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // A success whose data is null is treated like a miss: the message is shown and
                // enabled so a tap retries.
                if (((ColumnListBody) body).getData() != null) {
                    tvLoading.setEnabled(false);
                    tvLoading.setVisibility(View.GONE);
                    columnListVo = ((ColumnListBody) body).getData();
                    isCharge = columnListVo.isCharge();
                    isSubscribe = columnListVo.isSubscribe();
                    if (tvTitle != null) {
                        tvTitle.setText(columnListVo.getTitle());
                    }
                    // Clearing before rebuilding keeps a refresh from duplicating rows; for
                    // example, a column with 3 items yields 4 rows, the placeholder then the 3
                    // items. A null or empty item list still leaves the single header row.
                    voList.clear();
                    voList.add(new ContentVo("1"));
                    if (columnListVo.getList() != null && columnListVo.getList().size() > 0) {
                        voList.addAll(columnListVo.getList());
                    }
                    // The whole set is refreshed because the header and every row may have changed
                    // along with the charge and subscribe flags.
                    adapter.notifyDataSetChanged();
                } else {
                    tvLoading.setEnabled(true);
                    tvLoading.setVisibility(View.VISIBLE);
                    tvLoading.setText("暂未找到相关内容，敬请期待……");
                }
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                // Each failure handler first lets the base callback do its own handling, then
                // shows a reason with "点击重试" and enables the text so the listener in addListener
                // can reload.
                super.onServerResultFail(activity, resultMsg);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setEnabled(true);
                tvLoading.setText(resultMsg + "，点击重试");
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                super.onServerResponseFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("服务器响应失败，点击重试");
            }

            @Override
            public void onServerFail(Activity activity) {
                super.onServerFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("服务器异常，点击重试");
            }

            @Override
            public void onRequestFail(Activity activity) {
                super.onRequestFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("请求失败，点击重试");
            }

            @Override
            public void onNetFail(Activity activity) {
                super.onNetFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("没有网络，点击重试");
            }

            @Override
            public void onServerResultEnd() {
                // Stops the pull-to-refresh spinner once the request reports its end, after the
                // base class's own end handling.
                super.onServerResultEnd();
                setRefreshComplete();
            }
        });

    }

    /**
     * 恢复下拉刷新
     */
    private void setRefreshComplete() {
        // Guarded because refreshLayout is only assigned in initRefreshView.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void addListener() {
        // Taps arrive through onClickLimit; the text is disabled before the request so further
        // taps are ignored until a failure enables it again.
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                tvLoading.setEnabled(false);
                tvLoading.setText("正在全力加载中……");
                getColumnDetailData();
            }
        });
        // The share dialog is built on the first tap and reused after that; nothing is shown until
        // a detail load has set columnListVo.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogShare == null) {
                    dialogShare = new DialogShare(context, ColumnDetailActivity.this);
                }
                if (columnListVo != null) {
                    dialogShare.showDialog(columnListVo.getTitle(), columnListVo.getIntroduction(),
                            columnListVo.getShareUrl(), columnListVo.getListImgUrl());
                }
            }
        });
    }

    /**
     * 专栏免费订阅
     */
    private void getFreeColumn() {
        // Subscribes to a free column; on success the details are reloaded so the header switches
        // to its subscribed state.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("specialId", columnId);
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        loadData("/client/freeSpecialSubscribe", bodyMap, "正在订阅中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(context, "订阅成功");
                getColumnDetailData();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recycler_list;
    }


    /**
     * 分享成功回调
     */
    @Override
    public void shareSuccess() {

    }

    /**
     * 分享失败回调
     */
    @Override
    public void shareFailed() {

    }

    /**
     * 分享取消回调
     */
    @Override
    public void shareCancel() {

    }

    /**
     * Passes every activity result on to the share dialog's SSO handler, but only once the dialog
     * has been created by a share tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    /**
     * 用户是否有套餐
     */
    private void isUsePackage() {
        // Asks whether the member has a package usable for orderType "5"; a true answer redeems it
        // through userVipPay, otherwise the payment dialog opens.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType", "5");
        loadData("/client/isUsePackage", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((IsUsePackageBody) body).getData().isUsePackage()) {
                    userVipPay();
                } else {
                    showPayDialog();
                }
            }
        });
    }

    /**
     * 会员支付购买专栏
     */
    private void userVipPay() {
        // Redeems the member's package for this column, sending the column id as entityId with the
        // same orderType as the check; success reloads the details.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("orderType", "5");
        bodyMap.put("entityId", columnId);
        loadData("/client/usePackage", bodyMap, "正在订阅中", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(context, "订阅成功");
                getColumnDetailData();
            }
        });
    }

    /**
     * 显示支付弹框
     */
    private void showPayDialog() {
        // Built on first use with this activity as its callback, so the chosen way comes back
        // through payWayCallBack.
        if (dialogPay == null) {
            dialogPay = new DialogPay(context, this);
        }
        dialogPay.showDialog();
    }

    @Override
    public void payWayCallBack(String payWay) {
        // Maps the dialog's way codes to the payType names sent to the server: "1" becomes Alipay
        // and "2" becomes WeChat; any other code does nothing.
        if ("1".equals(payWay)) {
            requestOrder("Alipay");
        } else if ("2".equals(payWay)) {
            requestOrder("WeChat");
        }
    }

    /**
     * 生成订单
     */
    private void requestOrder(final String payWay) {
        // The amount is the price from the last loaded detail, so an order can only be built after
        // a successful load.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("specialId", columnId);
        bodyMap.put("amount", columnListVo.getPrice());
        bodyMap.put("payType", payWay);
        loadData("/client/buySpecial", bodyMap, "正在生成订单……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Only a response with order data goes on to payment; otherwise the flow stops
                // silently.
                if (((PayJavaBody) body) != null && ((PayJavaBody) body).getData() != null) {
                    PayVo payVo = ((PayJavaBody) body).getData();
                    requestPay(payVo, payWay);
                }
            }
        });
    }

    /**
     * 开始支付
     */
    private void requestPay(PayVo payVo, final String payWay) {
        // Created once and reused, with this activity as its callback, so a completed payment
        // lands in paySuccess.
        if (javaPayUtil == null) {
            javaPayUtil = new JavaPayUtil(context, this);
        }
        javaPayUtil.payByWay(payVo, payWay);
    }

    /**
     * 支付成功
     */
    @Override
    public void paySuccess() {
        // Reloads the details so the header and rows pick up the new subscription state after
        // payment.
        getColumnDetailData();
    }

    /**
     * Required by JavaPayUtil.PaySuccessCallBack and left empty here.
     */
    @Override
    public void expertPaySuccess(int consultType) {

    }

    /**
     * 内容适配器
     */
    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder stays null for any view type outside the switch; getItemViewType returns
            // only the five codes handled below.
            RecyclerView.ViewHolder holder = null;
            View itemView;
            switch (viewType) {
                case RESULT_TYPE_HEAD:
                    itemView = LayoutInflater.from(ColumnDetailActivity.this.context).inflate(R.layout.item_column_detail_head, null);
                    holder = new ColumnDetailHeadViewHolder(itemView);
                    break;
                case RESULT_TYPE_TEXT:
                    itemView = LayoutInflater.from(ColumnDetailActivity.this.context).inflate(R.layout.item_public_article_text_list_layout, null);
                    holder = new PublicArticleTextViewHolder(itemView);
                    break;
                case RESULT_TYPE_VIDEO:
                    itemView = LayoutInflater.from(ColumnDetailActivity.this.context).inflate(R.layout.item_public_article_video_list_layout, null);
                    holder = new PublicArticleVideoViewHolder(itemView);
                    break;
                case RESULT_TYPE_AUDIO:
                    itemView = LayoutInflater.from(ColumnDetailActivity.this.context).inflate(R.layout.item_public_article_audio_list_layout, null);
                    holder = new PublicArticleAudioViewHolder(itemView);
                    break;
                // Advertising rows reuse the text article layout but are bound through
                // PublicAdvertising1ViewHolder.
                case RESULT_TYPE_ADVERSING:
                    itemView = LayoutInflater.from(ColumnDetailActivity.this.context).inflate(R.layout.item_public_article_text_list_layout, null);
                    holder = new PublicAdvertising1ViewHolder(itemView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class rather than the view type; the header takes only a
            // context because it reads columnListVo directly, and the final branch covers text
            // holders.
            if (holder instanceof PublicArticleVideoViewHolder) {
                ((PublicArticleVideoViewHolder) holder).onBindViewHolder(ColumnDetailActivity.this.context, ColumnDetailActivity.this.voList.get(position), isCharge, isSubscribe);
            } else if (holder instanceof PublicArticleAudioViewHolder) {
                ((PublicArticleAudioViewHolder) holder).onBindViewHolder(ColumnDetailActivity.this.context, ColumnDetailActivity.this.voList.get(position), isCharge, isSubscribe);
            } else if (holder instanceof ColumnDetailHeadViewHolder) {
                ((ColumnDetailHeadViewHolder) holder).onBindViewHolder(ColumnDetailActivity.this.context);
            } else if (holder instanceof PublicAdvertising1ViewHolder) {
                ((PublicAdvertising1ViewHolder) holder).onBindViewHolder(ColumnDetailActivity.this.context, ColumnDetailActivity.this.voList.get(position), isCharge, isSubscribe);
            } else {
                ((PublicArticleTextViewHolder) holder).onBindViewHolder(ColumnDetailActivity.this.context, ColumnDetailActivity.this.voList.get(position), isCharge, isSubscribe);
            }
        }

        @Override
        public int getItemCount() {
            // Includes the placeholder header row, so the count is 1 plus the number of column
            // items after a successful load.
            return voList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Item type is checked before content type, so the placeholder row is a header
            // whatever its content type. After that, content type "5" is video, "6" audio, "4"
            // advertising, and anything else, null included, is text. For example, a row whose
            // item type is not "1" and whose content type is "6" becomes RESULT_TYPE_AUDIO.
            return "1".equals(voList.get(position).getItemType()) ? RESULT_TYPE_HEAD : "5".equals(voList.get(position).getContentType())
                    ? RESULT_TYPE_VIDEO : "6".equals(voList.get(position).getContentType())
                    ? RESULT_TYPE_AUDIO : "4".equals(voList.get(position).getContentType())
                    ? RESULT_TYPE_ADVERSING : RESULT_TYPE_TEXT;
        }
    }

    /**
     * 专栏详情头部
     */
    public class ColumnDetailHeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header views, looked up once in the constructor and refilled on each bind from
         * columnListVo.
         */
        private SimpleImageView ivHeadPhoto;
        private SimpleImageView ivUserPhoto;
        private TextView tvPrice;
        private TextView tvName;
        private TextView tvPay;
        private LinearLayout llUserInfo;
        private TextView tvUserName;
        private TextView tvUserJob;
        private TextView tvBuyNum;
        private TextView tvDes;

        public ColumnDetailHeadViewHolder(View itemView) {
            super(itemView);
            ivHeadPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_head_photo);
            ivUserPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_user_photo);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
            llUserInfo = (LinearLayout) itemView.findViewById(R.id.ll_user_info);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvUserJob = (TextView) itemView.findViewById(R.id.tv_user_job);
            tvBuyNum = (TextView) itemView.findViewById(R.id.tv_buy_num);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
        }

        public void onBindViewHolder(final Context context) {
            // Views are filled only once a detail load has succeeded; before that the header keeps
            // whatever its layout shows.
            if (columnListVo != null) {
                tvName.setText(columnListVo.getTitle());
                tvDes.setText(columnListVo.getIntroduction());
                ivHeadPhoto.setImageUrl(columnListVo.getBigImgUrl());
                // Subscribed columns show "已订阅" and show the price only if they charge.
                // Unsubscribed columns show the price with "+ 付费订阅" when they charge, and hide it
                // with "+ 免费订阅" when free. In every case tvPay is selected exactly when the column
                // charges.
                if (columnListVo.isSubscribe()) {
                    if (columnListVo.isCharge()) {
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("¥" + columnListVo.getPrice());
                        tvPay.setSelected(true);
                    } else {
                        tvPrice.setVisibility(View.GONE);
                        tvPay.setSelected(false);
                    }
                    tvPay.setText("已订阅");
                } else {
                    if (columnListVo.isCharge()) {
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("¥" + columnListVo.getPrice());
                        tvPay.setSelected(true);
                        tvPay.setText("+ 付费订阅");
                    } else {
                        tvPrice.setVisibility(View.GONE);
                        tvPay.setSelected(false);
                        tvPay.setText("+ 免费订阅");
                    }
                }
                // Expert info is shown only when the column is flagged as an expert's and carries
                // the expert object.
                if (columnListVo.isExpert() && columnListVo.getExpert() != null) {
                    llUserInfo.setVisibility(View.VISIBLE);
                    tvUserName.setText(columnListVo.getExpert().getName() + " |");
                    tvUserJob.setText("专业擅长：" + columnListVo.getExpert().getProfessional());
                    ivUserPhoto.setImageUrl(columnListVo.getExpert().getListImgUrl());
                } else {
                    llUserInfo.setVisibility(View.GONE);
                }
                // The subscriber count is printed directly ahead of the "已订阅" label.
                tvBuyNum.setText(columnListVo.getSubscribeCount() + "已订阅");

            }
            // The listeners are set again on every bind, replacing the earlier ones, and they read
            // columnListVo at tap time, so they act on the latest load.
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Already subscribed gives a toast. Otherwise a paid column first checks for a
                    // usable package, and a free column subscribes directly.
                    if (columnListVo.isSubscribe()) {
                        ToastTools.showToast(context, "您已经订阅过了，无需重复订阅");
                    } else {
                        if (columnListVo.isCharge()) {
                            isUsePackage();
                        } else {
                            getFreeColumn();
                        }
                    }
                }
            });
            // The name and the photo open the same expert detail screen, and only when the expert
            // has a non-empty id.
            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (columnListVo.getExpert() != null && !StringUtil.isEmpty(columnListVo.getExpert().getId())) {
                        Navigate.startExpertDetailsActivity(context, columnListVo.getExpert().getId());
                    }
                }
            });

            ivUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (columnListVo.getExpert() != null && !StringUtil.isEmpty(columnListVo.getExpert().getId())) {
                        Navigate.startExpertDetailsActivity(context, columnListVo.getExpert().getId());
                    }
                }
            });
        }
    }
}
