/*
 * Lists consultations on a doctor detail page, each row showing the nickname, creation time,
 * appraisal, question description and a group of tags. The tags arrive as one string that
 * StringUtil.stringToList splits on spaces. The tag group is shown only when that split yields at
 * least one entry and is hidden otherwise, so recycled rows do not keep another item's tags.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.utils.StringUtil;
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsBody;

import java.util.List;

public class DoctorDetailsUserAdapter extends RecyclerView.Adapter<DoctorDetailsUserAdapter.ViewHolder> {
    private Context context;
    private List<DoctorDetailsBody.ConsultListBean> consultList;

    public DoctorDetailsUserAdapter(Context context, List<DoctorDetailsBody.ConsultListBean> consultList) {
        this.context = context;
        this.consultList = consultList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.doctor_details_user_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.doctor_user_phone.setText(consultList.get(position).getNickName());
        holder.doctor_user_time.setText(consultList.get(position).getCreateTime());
        holder.doctor_user_reply.setText(consultList.get(position).getAppraise());
        holder.doctor_user_question.setText(consultList.get(position).getDescription());

        // The split result must be non-null and non-empty before it is handed to the tag group;
        // the null test comes first so size() is never read on a null result.
        String tags = consultList.get(position).getTags();
        if (StringUtil.stringToList(tags, " ") != null && StringUtil.stringToList(tags, " ").size() > 0) {
            holder.tvTags.setTextViewsByString(StringUtil.stringToList(tags, " "));
            holder.tvTags.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE here matters because holders are recycled; without it, a row with no
            // tags would still show the tags left from its previous item.
            holder.tvTags.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return consultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The doctor_user_phone field is filled with getNickName in onBindViewHolder, not with a
         * phone value.
         */
        private TextView doctor_user_phone;
        private TextView doctor_user_time;
        private TextView doctor_user_reply;
        private MultipleTextViewGroup tvTags;
        private TextView doctor_user_question;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            doctor_user_phone = itemView.findViewById(R.id.doctor_user_phone);
            doctor_user_time = itemView.findViewById(R.id.doctor_user_time);
            doctor_user_reply = itemView.findViewById(R.id.doctor_user_reply);
            tvTags = itemView.findViewById(R.id.tvg_tags);
            doctor_user_question = itemView.findViewById(R.id.doctor_user_question);
        }
    }
}
