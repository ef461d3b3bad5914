/*
 * Shows one medical institution: a banner row with the store details and, below it, that store's
 * groups. store_id comes from the bundle and is sent with both requests. The group list goes to
 * o2o_allgroup_lists with gettype "3", and the store details go to o2o_store_detail from
 * loadHeadData. updateHeadData always puts a placeholder item of type "1" at position 0; that row
 * becomes the banner, bound from detailsVo, while the other rows are bound from their own
 * AllOrgVo. A non-empty store name from the details also replaces the title.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.viewholder.orgDetails.MedicalBannerHolder;
import com.tj.tcm.ui.healthservice.viewholder.orgDetails.MedicalListHolder;
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgVo;
import com.tj.tcm.ui.healthservice.vo.medicalOrganizationDetails.OrganizationDetailBody;
import com.tj.tcm.ui.healthservice.vo.medicalOrganizationDetails.OrganizationDetailsVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医疗机构
 */

public class MedicalOrganizationActivity extends RefreshListBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int MEDICAL_BANNER = 1;
    private int MEDICAL_LIST = 2;
    /**
     * Passed to the banner holder on every bind; as a field, it keeps the same map across binds.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private List<AllOrgVo> voList = new ArrayList<>();
    private String store_id;
    /**
     * Filled asynchronously by loadHeadData, so it may still be null when the banner row is first
     * bound; the banner row is bound again when it arrives.
     */
    private OrganizationDetailsVo detailsVo;

    @Override
    public int getItemViewType(int position) {
        // Only the placeholder added in updateHeadData has type "1", so only position 0 gets the
        // banner layout.
        return "1".equals(voList.get(position).getItemType()) ? MEDICAL_BANNER : MEDICAL_LIST;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner is bound from detailsVo, not from its placeholder item, so it can show null
        // details until loadHeadData's response lands.
        if (holder instanceof MedicalBannerHolder) {
            ((MedicalBannerHolder) holder).onBindViewHolder(context, position, map, detailsVo);
        } else if (holder instanceof MedicalListHolder) {
            ((MedicalListHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == MEDICAL_BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.medical_banner_item, parent, false);
            holder = new MedicalBannerHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.medical_list_recy_item, parent, false);
            holder = new MedicalListHolder(view);
        }
        return holder;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void initDataView() {
        if (bundle != null) {
            // If store_id is missing or empty, it stays null and is put as null into both request
            // maps.
            if (!StringUtil.isEmpty(bundle.getString("store_id")))
                store_id = bundle.getString("store_id");
        }
        // The store details and the list are requested independently, and neither waits for the
        // other: whichever answers second, the banner row shows the details.
        loadHeadData();
        loadListData();
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> map = new HashMap<>();
        // Mode "3" with store_id, unlike the category and nearby modes used by the health-service
        // list screen.
        map.put("gettype", "3");
        map.put("store_id", store_id);
        return map;
    }

    @Override
    public String getRequestServerUrl() {
        return "o2o_allgroup_lists";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected void loadHeadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", store_id);
        // Fetches the store details for the banner, binds the banner row again if the list is
        // already there, and replaces the title only when the store name is non-empty.
        loadData("o2o_store_detail", map, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody biz_content) {
                // If the response has no details, detailsVo and the title are left as they were.
                if (((OrganizationDetailBody) biz_content).getDatas() != null) {
                    detailsVo = ((OrganizationDetailBody) biz_content).getDatas();
                    // The check skips notifying when the details arrive before the list has any
                    // rows; the banner row then picks up detailsVo when it is first bound.
                    if (!voList.isEmpty()) getAdapter().notifyItemChanged(0);
                    if (tvTitle != null && !StringUtil.isEmpty(detailsVo.getStore_name())) {
                        tvTitle.setText(detailsVo.getStore_name());
                    }
                }
            }
        });
    }

    @Override
    public boolean isNeedHeadData() {
        return true;
    }

    @Override
    public void updateHeadData(CommonResultListBody body) {
        super.updateHeadData(body);
        // Unlike the health-service list screen, the banner placeholder is added unconditionally,
        // even if the store details never arrive.
        AllOrgVo allOrgVo = new AllOrgVo();
        allOrgVo.setItemType("1");
        voList.add(0, allOrgVo);
    }
}
