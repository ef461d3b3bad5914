/*
 * Shows a list of ExpertListBean entries as rows of office_situation_item, one row per entry, with
 * mList.size() as the row count. Each bind fills name, head image, department and title, joined
 * hospital names and tags, and toggles the consult and column markers. Tapping a row opens
 * ExpertDetailsActivity with the expert id as a string under "expertId", inside a Bundle passed as
 * the "initValues" extra. The adapter keeps the list object it was given rather than its own list,
 * so rows reflect that object.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.expert.ExpertDetailsActivity;
import com.tj.tcm.ui.interactive.healthMap.bean.ExpertListBean;

import java.util.ArrayList;
import java.util.List;

public class OfficeSituationAdapter extends RecyclerView.Adapter<OfficeSituationAdapter.ViewHodler> {

    List<ExpertListBean> mList;
    private Context context;

    public OfficeSituationAdapter(Context context, List<ExpertListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public OfficeSituationAdapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.office_situation_item, parent, false);
        OfficeSituationAdapter.ViewHodler viewHodler = new OfficeSituationAdapter.ViewHodler(inflate);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(OfficeSituationAdapter.ViewHodler holder, final int position) {
        ExpertListBean expertListBean = mList.get(position);
        String name = expertListBean.getName();
        String headImgUrl = expertListBean.getListImgUrl();
        String hospitalName = expertListBean.getHospitalName();
        String department = expertListBean.getDepartment();
        String technicalTitle = expertListBean.getTechnicalTitle();
        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it keep
        // the same layout.
        if (expertListBean.isConsult()) {
            holder.tv_can_consult.setVisibility(View.VISIBLE);
        } else {
            holder.tv_can_consult.setVisibility(View.INVISIBLE);
        }
        // A special count of zero or below hides the column marker; only a positive count shows
        // it.
        if (expertListBean.getSpecialSum() > 0) {
            holder.tv_column.setVisibility(View.VISIBLE);
        } else {
            holder.tv_column.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText("" + name);
        holder.ivHead.setImageUrl(headImgUrl);
        // Joins each non-empty hospital name followed by two spaces. For example, names "A", ""
        // and "B" give "A  B  ". If the list is null or empty, or every name is empty, the view is
        // GONE.
        if (expertListBean.getHospitalList() != null && expertListBean.getHospitalList().size() > 0) {
            String hospitaiNames = "";
            for (int i = 0; i < expertListBean.getHospitalList().size(); i++) {
                if (!StringUtil.isEmpty(expertListBean.getHospitalList().get(i).getHospitalName())) {
                    hospitaiNames += expertListBean.getHospitalList().get(i).getHospitalName() + "  ";
                }
            }
            if (!StringUtil.isEmpty(hospitaiNames)) {
                holder.tvHospitalName.setText(hospitaiNames);
                holder.tvHospitalName.setVisibility(View.VISIBLE);
            } else {
                holder.tvHospitalName.setVisibility(View.GONE);
            }
        } else {
            holder.tvHospitalName.setVisibility(View.GONE);
        }

        // Department and technical title are shown side by side with one space between them.
        holder.tvSubName.setText(department + " " + technicalTitle);
        List<String> list = new ArrayList<>();
        String professional = expertListBean.getProfessional();
        // An empty value sets "" explicitly, so a recycled row does not keep the tags of the entry
        // it showed before.
        if (!StringUtil.isEmpty(professional)) {
            holder.tvTags.setText(professional);
        } else {
            holder.tvTags.setText("");
        }
        // A new listener is set on each bind. It captures the bind-time position and reads mList
        // at click time, so it opens whichever entry sits at that index when tapped.
        holder.llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("expertId", "" + mList.get(position).getId());
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding,
     * and they stay null until then.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        SimpleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sub_name)
        TextView tvSubName;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_can_consult)
        TextView tv_can_consult;
        @BindView(R.id.tv_column)
        TextView tv_column;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
