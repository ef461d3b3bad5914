/*
 * Fills a list row from the VideoVo at a given position with its cover, name, description, period
 * counts and price, and makes a tap on the row open AudioVideoDetailsActivity with that entry's id
 * and flag "0".
 */
package com.tj.tcm.ui.healthStore.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoDetailsActivity;
import com.tj.tcm.ui.healthStore.vo.videoList.VideoVo;

import java.util.ArrayList;

/**
 * Views are looked up once in the constructor, so each bind only sets their values.
 */
public class AudioListViewHolder extends RecyclerView.ViewHolder {

    private SimpleImageView iv_photo;
    private TextView tv_time;
    private RelativeLayout rl_parent;
    private TextView tv_audio;
    private TextView tv_audio_num;
    private TextView tv_advantage;
    private TextView tv_sale_num;
    private TextView tv_price;
    private LinearLayout ll_parent;

    public AudioListViewHolder(View itemView) {
        super(itemView);

        iv_photo = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        rl_parent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
        tv_audio = (TextView) itemView.findViewById(R.id.tv_audio);
        tv_audio_num = (TextView) itemView.findViewById(R.id.tv_audio_num);
        tv_advantage = (TextView) itemView.findViewById(R.id.tv_advantage);
        tv_sale_num = (TextView) itemView.findViewById(R.id.tv_sale_num);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    /**
     * Every field is read from list.get(position), so position must be a valid index into list.
     * For 12 total periods, 5 current periods and a price of 9.9, the texts are "[共12期]", "已更新5期"
     * and "￥9.9".
     */
    public void onBindViewHolder(final Context context, final int position, final ArrayList<VideoVo> list) {
        tv_audio_num.setText("[共"+list.get(position).getTotalPeriods()+"期]");
        tv_audio.setText(list.get(position).getAudiovisualName());
        tv_advantage.setText(list.get(position).getDescription());
        tv_sale_num.setText("已更新"+list.get(position).getCurrentPeriods()+"期");
        tv_price.setText("￥"+list.get(position).getPrice());
        iv_photo.setImageUrl(list.get(position).getListImgUrl());
        // The listener keeps the list and the position, so the id is read from the list at tap
        // time; each bind of a recycled row replaces the previous listener.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(context, AudioVideoDetailsActivity.class);
                intent.putExtra("audiovideo_id",list.get(position).getId());
                // VideoListViewHolder opens the same activity with "1"; this flag is the only
                // extra that differs between the two holders.
                intent.putExtra("flag","0");
                context.startActivity(intent);

            }
        });
    }
}
