/*
 * Shows a doctor's special columns in a RecyclerView. Each row gets the item's title as text and
 * an image loaded from its list image URL, and tapping the image opens the column detail screen
 * for that item's id. The ViewHolder caches both views once per inflated row, and binding reads
 * the constructor's list on every call.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsBody;

import java.util.List;

public class DoctorDetailsSpecialAdapter extends RecyclerView.Adapter<DoctorDetailsSpecialAdapter.ViewHolder> {
    private Context context;
    private List<DoctorDetailsBody.SpecialListBean> specialList;

    public DoctorDetailsSpecialAdapter(Context context, List<DoctorDetailsBody.SpecialListBean> specialList) {
        this.context = context;
        this.specialList = specialList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.doctor_details_special_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(specialList.get(position).getTitle());
        holder.img.setImageUrl(specialList.get(position).getListImgUrl());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a String by concatenating it with "".
                Navigate.startColumnDetailActivity(context, specialList.get(position).getId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return specialList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private SimpleImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view comes from doctor_special_iv and the image from doctor_special_ic; the
            // layout must keep these ids on a TextView and a SimpleImageView, or the implicit
            // casts fail.
            name = itemView.findViewById(R.id.doctor_special_iv);
            img = itemView.findViewById(R.id.doctor_special_ic);
        }
    }
}
