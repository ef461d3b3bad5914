/*
 * Binds a list of video entries to RecyclerView rows and opens the shared audio/video details
 * screen for the tapped row. onCreateViewHolder inflates the video row layout, and the ViewHolder
 * resolves its child views once. onBindViewHolder copies the entry's name, description, period
 * counts, price and image URL into those views. The list is kept by reference, so getItemCount
 * follows its current size, and the caller must notify the adapter after changing it.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoDetailsActivity;
import com.tj.tcm.ui.healthStore.vo.audioVideoHome.AudioVideoHomeVo;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * Must be non-null: the constructor stores it without a check, and every bind and count reads
     * it.
     */
    private List<AudioVideoHomeVo.VedioListBean> vedioList;
    private Context context;

    public VideoListAdapter(Context context, List<AudioVideoHomeVo.VedioListBean> vedioList) {
        this.context = context;
        this.vedioList = vedioList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The total period count is shown in brackets, and the current count appears in a separate
        // label.
        holder.tv_video_num.setText("["+"共"+vedioList.get(position).getTotalPeriods()+"期"+"]");
        holder.tv_video.setText(vedioList.get(position).getAudiovisualName());
        holder.tv_advantage.setText(vedioList.get(position).getDescription());
        holder.tv_sale_num.setText("已更新"+vedioList.get(position).getCurrentPeriods()+"期");
        holder.tv_price.setText("￥"+vedioList.get(position).getPrice());
        // The price colour is set from a resource on every bind, so recycled rows always get the
        // same colour.
        holder.tv_price.setTextColor(context.getResources().getColor(R.color.color_f56f31));
        holder.iv_photo.setImageUrl(vedioList.get(position).getListImgUrl());
        // A tap sends this row's id with flag "1", the value the details screen gets for video.
        // AudioListAdapter passes "0" to the same screen.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AudioVideoDetailsActivity.class);
                intent.putExtra("audiovideo_id",vedioList.get(position).getId());
                intent.putExtra("flag","1");//视频
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vedioList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleImageView iv_photo;
        private TextView tv_time,tv_video,tv_video_num,tv_advantage,tv_sale_num,tv_price;
        private RelativeLayout rl_parent;
        private LinearLayout ll_parent;

        /**
         * Resolves each child view once per inflated row, so rebinding a recycled row does no
         * layout search.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rl_parent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            tv_video = itemView.findViewById(R.id.tv_video);
            tv_video_num = itemView.findViewById(R.id.tv_video_num);
            tv_advantage = itemView.findViewById(R.id.tv_advantage);
            tv_sale_num = itemView.findViewById(R.id.tv_sale_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_parent = itemView.findViewById(R.id.ll_parent);
        }
    }
}
