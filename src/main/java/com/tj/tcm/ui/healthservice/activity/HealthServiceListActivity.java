/*
 * Shows health-service groups, either for one category or from a nearby search, with an optional
 * banner row of recommended items on top. The bundle picks the query mode and the title, and
 * getRequestBodyMap turns the mode into request fields for o2o_allgroup_lists. When the head data
 * carries recommendations, updateHeadData stores them and inserts a placeholder item of type "1"
 * at position 0. getItemViewType maps that placeholder to the banner layout; every other row is a
 * list item bound from its own AllOrgVo.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.viewholder.classServiceList.ClassServiceBannerHolder;
import com.tj.tcm.ui.healthservice.viewholder.classServiceList.ClassServiceListHolder;
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgListBody;
import com.tj.tcm.ui.healthservice.vo.allOrgList.AllOrgVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthServiceListActivity extends RefreshListBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Recommendations from the head data, given to the banner holder; it stays null until a
     * non-empty list arrives.
     */
    private ArrayList<AllOrgVo> recommend_datas;
    private int BANNER = 1;
    private int LIST = 2;
    /**
     * Passed to the banner holder on every bind. Because it is a field, the holder sees the same
     * map each time.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private List<AllOrgVo> voList = new ArrayList<>();
    private String gettype;
    private String class_id;
    private String class_name;

    @Override
    protected void initDataView() {
        // Empty bundle values are skipped, so the field stays null rather than holding an empty
        // string.
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("gettype")))
                gettype = bundle.getString("gettype");
            if (!StringUtil.isEmpty(bundle.getString("class_id")))
                class_id = bundle.getString("class_id");
            if (!StringUtil.isEmpty(bundle.getString("class_name")))
                class_name = bundle.getString("class_name");

        }
        if (tvTitle != null)
            tvTitle.setText(class_name);
        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the placeholder inserted by updateHeadData carries type "1", so it alone becomes
        // the banner.
        return "1".equals(voList.get(position).getItemType()) ? BANNER : LIST;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner holder is bound from position, map and recommend_datas, not from its
        // placeholder item.
        if (holder instanceof ClassServiceBannerHolder) {
            ((ClassServiceBannerHolder) holder).onBindViewHolder(context, position, map, recommend_datas);
        } else if (holder instanceof ClassServiceListHolder) {
            ((ClassServiceListHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.china_doctor_banner_item, parent, false);
            holder = new ClassServiceBannerHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.china_doctor_list_item, parent, false);
            holder = new ClassServiceListHolder(view);
        }
        return holder;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        // Falls back to 健康服务 when no category name was passed.
        return !StringUtil.isEmpty(class_name) ? class_name : "健康服务";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public boolean isNeedHeadData() {
        return true;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // This local map shadows the banner map field; the two are unrelated.
        HashMap<String, String> map = new HashMap<>();
        // Mode "2" filters by class_id. Mode "1" sends fixed coordinates with distance "1000". Any
        // other mode, including null, sends an empty body.
        if ("2".equals(gettype)) {
            map.put("gettype", "2");
            map.put("class_id", class_id);
        } else if ("1".equals(gettype)) {
            map.put("gettype", "1");
            map.put("longitude", "116.478724");
            map.put("latitude", "40.026544");
            map.put("distance", "1000");
        }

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
    public void updateHeadData(CommonResultListBody body) {
        super.updateHeadData(body);
        // The banner row is added only for a non-null, non-empty recommendation list; otherwise
        // every row is a plain list item.
        if (((AllOrgListBody) body).getRecommend_datas() != null && ((AllOrgListBody) body).getRecommend_datas().size() > 0) {
            recommend_datas = ((AllOrgListBody) body).getRecommend_datas();
            AllOrgVo allOrgVo = new AllOrgVo();
            allOrgVo.setItemType("1");
            // Inserting at index 0 shifts the fetched items down by one, so the banner is always
            // the first row.
            voList.add(0, allOrgVo);
        }
    }
}
