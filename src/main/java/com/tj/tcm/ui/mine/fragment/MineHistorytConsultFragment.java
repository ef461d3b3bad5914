/*
 * Shows the signed-in member's past consultations as a list on top of RefreshListLazyBaseFragment.
 * The base fragment gets the request body from getRequestBodyMap and the path from
 * getRequestServerUrl. getViewListData gives it voList, and getItemCount and onBindViewHolder read
 * that same list. Each row is a ConsultViewHolder whose views are bound by ButterKnife. Binding
 * fills in the expert, consult type, time and description, and tapping a row opens the message
 * history only for type 1 consultations.
 */
package com.tj.tcm.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.uiBase.fragment.RefreshListLazyBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.im.activity.DustHistoryMsgActivity;
import com.tj.tcm.ui.specialistRole.bean.ExpertConsultBean;
import com.tj.tcm.util.TimeAgoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineHistorytConsultFragment extends RefreshListLazyBaseFragment {

    /**
     * Backing list for all rows. It is shared with the base fragment through getViewListData, so
     * item count and binding always follow its current contents.
     */
    private List<ExpertConsultBean> voList = new ArrayList();

    /**
     * Only one row layout exists, so every position reports type 0 and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsultViewHolder) {
            ConsultViewHolder viewHolder = (ConsultViewHolder) holder;
            ExpertConsultBean expertConsultBean = voList.get(position);
            // The id is turned into a final string here because the click listener below runs
            // later and needs its own captured copy.
            final String consultId = "" + expertConsultBean.getId();
            ExpertConsultBean.ExpertBean expert = expertConsultBean.getExpert();
            // With no expert, the avatar, name, hospital, department and tag views are cleared so a
            // recycled row does not keep what it showed before.
            if (null != expert) {
                String nickName = expert.getName();
                String headImgUrl = expert.getHeadImgUrl();
                String hospitalName = expert.getHospitalName();
                String department = expert.getDepartment();
                String technicalTitle = expert.getTechnicalTitle();
                viewHolder.mSimpleImageView.setImageUrl(headImgUrl);
                viewHolder.nameTV.setText(nickName + "");
                viewHolder.hospitalTV.setText(hospitalName + "");
                // Department and technical title share one view, joined by three spaces; for
                // example, department A and title B display as "A   B".
                viewHolder.departmentTV.setText(department + "   " + technicalTitle);
                List<String> tags = new ArrayList<>();
                String professional = expert.getProfessional();
                // The professional text goes into the tag view; when it is empty the view is
                // cleared so a recycled row does not keep the earlier text.
                if(!StringUtil.isEmpty(professional)){
                    viewHolder.flowLayout.setText(professional);
                }else {
                    viewHolder.flowLayout.setText("");
                }
            } else {
                viewHolder.mSimpleImageView.setImageUrl(null);
                viewHolder.nameTV.setText("");
                viewHolder.hospitalTV.setText("");
                viewHolder.departmentTV.setText("");
                viewHolder.flowLayout.setText("");
            }

            // Types 1, 2 and 3 each map to a fixed label. Any other value leaves typeTV with
            // whatever text it already had.
            final int type = expertConsultBean.getType();
            if (type == 1) {
                viewHolder.typeTV.setText("图文");
            } else if (type == 2) {
                viewHolder.typeTV.setText("语音");
            } else if (type == 3) {
                viewHolder.typeTV.setText("视频");
            }
            String createTime = expertConsultBean.getCreateTime();
            // The creation time string is passed to TimeAgoUtils.format3, and its result is
            // displayed unchanged.
            viewHolder.timeTV.setText(TimeAgoUtils.format3(createTime));
            String description = expertConsultBean.getDescription();
            // The description block is always made visible, and a fixed label prefix is put in
            // front of the description text.
            viewHolder.LLdescribe.setVisibility(View.VISIBLE);
            viewHolder.describeTV.setText("问题描述:" + description);

            // A new listener is set on each bind and replaces the previous one, so its captured
            // type and consultId always belong to the item currently shown.
            viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type 1 opens DustHistoryMsgActivity with the consult id; every other
                    // type shows a toast instead.
                    if (type == 1) {
                        DustHistoryMsgActivity.start(context, consultId);
                    } else {
                        ToastTools.showToast(context,"该类型无法查看历史记录！");
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params; the RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.mine_his_consult_item, parent,false);
        ConsultViewHolder mineConsultHolder=new ConsultViewHolder(inflate);
        return mineConsultHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // The body asks for history consults of the member whose user id is stored in the shared
        // preferences.
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        String memberId = getSharedPreferencesUtil().getUserId();
        bodyMap.put("memberId", memberId);
        bodyMap.put("consultType", "history");
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listConsultByMemberId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_list;
    }

    /**
     * The fields are package-private so the ButterKnife binding class can assign them directly.
     */
    public class ConsultViewHolder extends RecyclerView.ViewHolder {
        // 头像
        @BindView(R.id.iv_photo)
        SimpleImageView mSimpleImageView;
        // 姓名
        @BindView(R.id.tv_name)
        TextView nameTV;
        // 科室
        @BindView(R.id.tv_department)
        TextView departmentTV;
        // 医院
        @BindView(R.id.tv_hospital)
        TextView hospitalTV;
        @BindView(R.id.tv_type)
        TextView typeTV;
        @BindView(R.id.tv_time)
        TextView timeTV;
        // 擅长
        @BindView(R.id.tv_tags)
        TextView flowLayout;
        @BindView(R.id.ll_describe)
        LinearLayout LLdescribe;
        @BindView(R.id.tv_describe)
        TextView describeTV;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        public ConsultViewHolder(View itemView) {
            super(itemView);
            // The bind call must happen in the constructor, before onBindViewHolder reads any of
            // the fields.
            ButterKnife.bind(this, itemView);
        }
    }

}
