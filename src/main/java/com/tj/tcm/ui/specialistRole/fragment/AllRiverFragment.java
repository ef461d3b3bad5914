/*
 * Shows one flow type as a refreshable list of paid orders, with a running total above it. The
 * base fragment drives the list through getRequestServerUrl, getRequestBodyMap and
 * getViewListData, while the total comes from a separate request to another endpoint. Both
 * requests send the same expertId and type, so the total and the list cover the same flow. Every
 * row uses one view holder type that turns the consult type code into a label.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.GetAllPriceBean;
import com.tj.tcm.vo.WaterList.WaterVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One page of the expert's flow (RiverFragment): the total amount on top and the paid orders
 * below. The "type" argument picks the flow: "1" all, "2" settled, "3" not settled.
 */
public class AllRiverFragment extends RefreshListBaseFragment {

    /**
     * The adapter methods read this same list, so whatever loads the data has to fill this
     * instance, not replace it.
     */
    private List<WaterVo> voList = new ArrayList<>();
    /**
     * Stays "1" when the argument is missing or empty.
     */
    private String type = "1";
    private TextView tvTotalAmount;

    @Override
    protected int getContentViewId() {
        return R.layout.all_river_fragment;
    }

    @Override
    protected void initView() {
        // Set before super.initView(), so that every reload of the list also reloads the total.
        isNeedHeadData = true;
        if (getArguments() != null && !StringUtil.isEmpty(getArguments().getString("type"))) {
            type = getArguments().getString("type");
        }
        super.initView();
        // Must be found before loadHeadData runs, because the reply callback writes into this
        // view.
        tvTotalAmount = (TextView) fragmentView.findViewById(R.id.tv_total_amount);
        loadHeadData();
        loadListData();
    }

    /**
     * The total is requested on its own, next to the list.
     */
    @Override
    protected void loadHeadData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("expertId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("type", type);
        loadData("/client/getTotalAmountByExpert", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Assumes the reply was parsed as GetAllPriceBean. A null body or empty data
                // leaves the previous text in place. For example, data "120.50" shows
                // "合计：￥120.50".
                if (body != null && !StringUtil.isEmpty(((GetAllPriceBean) body).getData())) {
                    tvTotalAmount.setText("合计：￥" + ((GetAllPriceBean) body).getData());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout and holder, so there is a single view type.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RiverViewHolder) holder).onBindViewHolder(voList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RiverViewHolder(mInflater.inflate(R.layout.all_river_fragment_item, parent, false));
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // The same two keys as the total request, so the list matches the figure shown above it.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("expertId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("type", type);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listPayOrderByExpert";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    /**
     * One paid order: the kind of consult and who paid, the amount and the time.
     */
    private class RiverViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTime;

        RiverViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

        void onBindViewHolder(WaterVo vo) {
            // The consult types are those of the consult lists: 1 text, 2 voice, 3 video.
            String consultType = String.valueOf(vo.getType());
            // Example: type 2 gives "语音咨询". Any value other than 1, 2 or 3, such as 0, falls back
            // to "咨询".
            String typeName = "1".equals(consultType) ? "图文咨询" : "2".equals(consultType) ? "语音咨询" : "3".equals(consultType) ? "视频咨询" : "咨询";
            // With a member name "A", type 1 reads "图文咨询 - A". With no name, only the type label
            // is shown.
            tvName.setText(StringUtil.isEmpty(vo.getMemberName()) ? typeName : typeName + " - " + vo.getMemberName());
            tvPrice.setText("￥" + vo.getPrice());
            // Sets an empty string instead of skipping the call, so a reused row does not keep the
            // time of an earlier order.
            tvTime.setText(StringUtil.isEmpty(vo.getCreateTime()) ? "" : vo.getCreateTime());
        }
    }
}
