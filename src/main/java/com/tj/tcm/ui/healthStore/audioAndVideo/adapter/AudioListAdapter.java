/*
 * Binds a list of audio entries to RecyclerView rows and opens the shared audio/video details
 * screen when a row is tapped. The constructor keeps the caller's list and context.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the child views once.
 * onBindViewHolder then fills those views from the entry at the given position. The row count
 * follows the list's current size, so changes to that list only show after the caller notifies the
 * adapter.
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

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and read directly by getItemCount and every bind, so it must
     * not be null.
     */
    private List<AudioVideoHomeVo.AudioListBean> audioList;
    private Context context;

    public AudioListAdapter(Context context, List<AudioVideoHomeVo.AudioListBean> audioList) {
        this.context = context;
        this.audioList = audioList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.audio_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every field comes from the entry at this position, and the total period count is wrapped
        // in brackets with its label text.
        holder.tv_audio_num.setText("["+"共"+audioList.get(position).getTotalPeriods()+"期"+"]");
        holder.tv_audio.setText(audioList.get(position).getAudiovisualName());
        holder.tv_advantage.setText(audioList.get(position).getDescription());
        holder.tv_sale_num.setText("已更新"+audioList.get(position).getCurrentPeriods()+"期");
        holder.tv_price.setText("￥"+audioList.get(position).getPrice());
        holder.tv_price.setTextColor(context.getResources().getColor(R.color.color_f56f31));
         holder.iv_photo.setImageUrl(audioList.get(position).getListImgUrl());
        // The listener keeps this bind's position and sends that entry's id with flag "0", the
        // value the details screen gets for audio. VideoListAdapter sends "1" to the same screen.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AudioVideoDetailsActivity.class);
                intent.putExtra("audiovideo_id",audioList.get(position).getId());
                intent.putExtra("flag","0");//音频
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row reuses them
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleImageView iv_photo;
        private TextView tv_time,tv_audio,tv_audio_num,tv_advantage,tv_sale_num,tv_price;
        private RelativeLayout rl_parent;
        private LinearLayout ll_parent;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rl_parent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            tv_audio = itemView.findViewById(R.id.tv_audio);
            tv_audio_num = itemView.findViewById(R.id.tv_audio_num);
            tv_advantage = itemView.findViewById(R.id.tv_advantage);
            tv_sale_num = itemView.findViewById(R.id.tv_sale_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_parent = itemView.findViewById(R.id.ll_parent);
        }
    }
}
