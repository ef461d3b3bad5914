/*
 * Binds one ExpertVo, taken by index from a list, to a doctor row. The row shows the name, the
 * department in two views, the technical title, the joined hospital names, the photo and the
 * professional tags, and it shows or hides badges for consultation and columns. The constructor
 * looks up the views once. onBindViewHolder reads doctorList.get(position) for every field, so
 * position must be a valid index into that list. Tapping the row opens ExpertDetailsActivity with
 * the expert's id.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.entity.doctorList.ExpertVo;
import com.tj.tcm.ui.interactive.expert.ExpertDetailsActivity;
import com.tj.tcm.vo.HospitalVo;

import java.util.ArrayList;

public class DoctorListViewHolder extends RecyclerView.ViewHolder {
	private LinearLayout llParent;
	private ViewGroup.MarginLayoutParams lp;
	private TextView tvName;
	private TextView tv_department;
	private TextView tv_technicalTitle;
	private TextView tv_department2;
	private TextView tv_can_consult;
	private TextView tv_column;
	private TextView tvHospital;
	private TextView tvAdvantage;
	private SimpleImageView ivPhoto;
	private String[] string;
	private TextView tv_tags;

	public DoctorListViewHolder(View itemView) {
		super(itemView);
		tvName = (TextView) itemView.findViewById(R.id.tv_name);
		tv_department = (TextView) itemView.findViewById(R.id.tv_department);
		tv_technicalTitle = (TextView) itemView
				.findViewById(R.id.tv_technicalTitle);
		tv_department2 = (TextView) itemView.findViewById(R.id.tv_department2);
		tv_can_consult = (TextView) itemView.findViewById(R.id.tv_can_consult);
		tv_column = (TextView) itemView.findViewById(R.id.tv_column);
		tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
		tvAdvantage = (TextView) itemView.findViewById(R.id.tv_advantage);
		ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
		llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
		llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
		tv_tags = (TextView) itemView.findViewById(R.id.tv_tags);
		llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
	}

	/**
	 * The click listener captures doctorList and position and reads the list again when tapped, so
	 * it uses whichever expert is at that index at click time.
	 */
	public void onBindViewHolder(final Context context, final int position,
			final ArrayList<ExpertVo> doctorList) {
		ExpertVo vo = doctorList.get(position);
		tvName.setText(doctorList.get(position).getName());

		if (doctorList.get(position).isConsult()) {
			// INVISIBLE keeps the badge's space, so the row layout is the same whether or not
			// consultation is offered.
			tv_can_consult.setVisibility(View.VISIBLE);
		} else {
			tv_can_consult.setVisibility(View.INVISIBLE);
		}
		// The column badge shows only when specialSum is positive; zero or a negative value hides
		// it.
		if (doctorList.get(position).getSpecialSum() > 0) {
			tv_column.setVisibility(View.VISIBLE);
		} else {
			tv_column.setVisibility(View.INVISIBLE);
		}

		tv_department.setText(doctorList.get(position).getDepartment());
		tv_department2.setText(doctorList.get(position).getDepartment());
		tv_technicalTitle
				.setText(doctorList.get(position).getTechnicalTitle());
		// Joins the non-empty hospital names, each followed by two spaces. For example, ["A", "",
		// "B"] gives "A  B  ". When the list is null or empty, or every name is empty, the
		// hospital view is hidden.
		if (doctorList.get(position).getHospitalList() != null
				&& doctorList.get(position).getHospitalList().size() > 0) {
			String hospitaiNames = "";
			for (int i = 0; i < doctorList.get(position).getHospitalList()
					.size(); i++) {
				if (!StringUtil.isEmpty(((HospitalVo) doctorList.get(position)
						.getHospitalList().get(i)).getHospitalName())) {
					hospitaiNames = hospitaiNames
							+ ((HospitalVo) doctorList.get(position).getHospitalList().get(i))
									.getHospitalName() + "  ";
				}
			}
			if (!StringUtil.isEmpty(hospitaiNames)) {
				tvHospital.setText(hospitaiNames);
				tvHospital.setVisibility(View.VISIBLE);
			} else {
				tvHospital.setVisibility(View.GONE);
			}

		} else {
			tvHospital.setVisibility(View.GONE);
		}
		ivPhoto.setImageUrl(doctorList.get(position).getListImgUrl());
		llParent.setOnClickListener(new OnClickLimitListener() {
			@Override
			public void onClickLimit(View v) {
			}
		});

		// Null or empty tags set empty text, so a reused row does not keep the tags from the
		// expert it showed before.
		if (doctorList.get(position).getProfessional() != null
				&& doctorList.get(position).getProfessional().length() > 0) {
			tv_tags.setText(doctorList.get(position).getProfessional());
		} else {
			tv_tags.setText("");
		}
		// Sets the row's click listener, replacing the one set earlier in this method.
		llParent.setOnClickListener(new OnClickLimitListener() {
			@Override
			public void onClickLimit(View v) {
				Intent intent = new Intent(context, ExpertDetailsActivity.class);
				Bundle bundle = new Bundle();
				// The id is turned into a string and sent under "expertId", inside a Bundle stored
				// as the "initValues" extra.
				bundle.putString("expertId",
						"" + doctorList.get(position).getId());
				intent.putExtra("initValues", bundle);
				context.startActivity(intent);

			}
		});
	}
}
