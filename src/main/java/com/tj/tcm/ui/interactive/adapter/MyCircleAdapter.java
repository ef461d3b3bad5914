/*
 * Renders the second-level circles of one section as child rows with name, member count, photo and
 * a selected state, each taken from a CircleSecondLevelUIBean. Binding is delegated to the
 * ViewHolder's own onBindViewHolder, which also sets a click handler that asks
 * CirclePermissionManager to load the circle by id. HealthyCircleAdapter uses this adapter for
 * both the horizontal my-circle list and the four-column hot-circle grid.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.manage.CirclePermissionManager;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.CircleSecondLevelUIBean;

import java.util.List;

public class MyCircleAdapter extends RecyclerView.Adapter<MyCircleAdapter.ViewHolder> {

    private Context context;
    private List<CircleSecondLevelUIBean> secondLeveBeanList;

    public MyCircleAdapter(Context context,List<CircleSecondLevelUIBean> secondLeveBeanList) {
        this.context = context;
        this.secondLeveBeanList = secondLeveBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View inflate = LayoutInflater.from(context).inflate(R.layout.my_circle_childitem, parent,false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The list is read by position on each bind; getItemCount keeps position within its size.
        holder.onBindViewHolder(context,secondLeveBeanList.get(position));

    }

    @Override
    public int getItemCount() {
        return secondLeveBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llParent;
        private TextView tvName;
        private TextView tvNum;
        private SimpleImageView ivPhoto;
        private RelativeLayout rlPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
            rlPhoto = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
        }

        public void onBindViewHolder(final Context context,final CircleSecondLevelUIBean circleSecondLevelUIBean){

            // The listener closes over this bind's bean, and setOnClickListener replaces any from
            // an earlier bind, so a recycled row acts on its current item.
            llParent.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    if(!StringUtil.isEmpty(""+circleSecondLevelUIBean.getId())){
                        // The context is cast to Activity on each click, so this adapter must be
                        // built with an Activity context.
                        CirclePermissionManager.getInstance().loadNet((Activity) context,""+circleSecondLevelUIBean.getId());
                    }
                }
            });

            if(circleSecondLevelUIBean!=null){
                if(!StringUtil.isEmpty(circleSecondLevelUIBean.getName())){
                    // The name gets a leading plus sign, e.g. "Tea" shows as "+Tea".
                    tvName.setText("+"+circleSecondLevelUIBean.getName());
                }else{
                    // A blank name writes a single space rather than skipping, so text from a
                    // recycled row is overwritten.
                    tvName.setText(" ");
                }
                ivPhoto.setImageUrl(circleSecondLevelUIBean.getImgUrl());
                tvNum.setText(""+circleSecondLevelUIBean.getMemberCount());
                // Selected state mirrors isCharge and is set on every bind, so a reused row does
                // not keep the earlier item's state.
                rlPhoto.setSelected(circleSecondLevelUIBean.isCharge());
            }
        }
    }
}
