package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.healthStore.audioAndVideo.activity.AudioVideoDetailsActivity;
import com.tj.tcm.ui.mine.vo.mineCurriculum.MineCurriculumVo;
import com.tj.tcm.vo.NotificationInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for an audio or video course in the user's list. It has a red dot for unread notifications
 * and a delete control in edit mode.
 */
public class MineCurriculumHolder extends RecyclerView.ViewHolder {
    private SimpleImageView iv_photo;
    private TextView tv_title;
    private TextView tv_describe;
    private TextView tv_time;
    private RelativeLayout ll_parent;
    private View viewDelete;
    private View viewFlag;
    private ImageView point;

    public MineCurriculumHolder(View itemView) {
        super(itemView);
        iv_photo = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        ll_parent = (RelativeLayout) itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
        viewFlag = itemView.findViewById(R.id.view_flag);
        point = (ImageView) itemView.findViewById(R.id.point);
    }

    /**
     * postion must be a valid index into list, since every field is read through
     * list.get(postion).
     */
    public void onBindVIewHolder(final Context context, final int postion, final ArrayList<MineCurriculumVo> list, boolean isEdit, final ItemDeleteCallBack callBack, final refreshAdapterCallBack refreshAdapterCallBack) {
        iv_photo.setImageUrl(list.get(postion).getImgUrl());
        tv_title.setText(list.get(postion).getAudiovisualName());
        tv_describe.setText(list.get(postion).getDescription());
        tv_time.setText(list.get(postion).getCreationTime());

        // Flag "0" picks the audio badge and "1" the video badge. An empty flag or any other value
        // hides the badge with INVISIBLE, so it keeps its space.
        if (!StringUtil.isEmpty(list.get(postion).getFlag())) {
            viewFlag.setVisibility(View.VISIBLE);
            if (list.get(postion).getFlag().equals("0")) {
                viewFlag.setBackgroundResource(R.mipmap.ic_audio_play_bg);
            } else if (list.get(postion).getFlag().equals("1")) {
                viewFlag.setBackgroundResource(R.mipmap.ic_video_play_bg);
            } else {
                viewFlag.setVisibility(View.INVISIBLE);
            }
        } else {
            viewFlag.setVisibility(View.INVISIBLE);
        }
        // The dot is reset before the lookup so a recycled row never keeps another course's dot.
        point.setVisibility(View.GONE);
//红点
        List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationSubcribAndCurriList(16 + "");
        for (int i = 0; i < notificationInfoVoList.size(); i++) {
            //通知记录中有该课程的id时显示红点
            if (notificationInfoVoList.get(i).getId().equals(list.get(postion).getId() + "")) {
                point.setVisibility(View.VISIBLE);
                break;
            }
        }
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap marks every notification for this course as opened, then refreshes this
                // row so the dot clears. Unlike callBack, refreshAdapterCallBack must be non-null.
                List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationById(list.get(postion).getId() + "");
                for (NotificationInfoVo infoVo : notificationInfoVoList) {
                    infoVo.setIsOpen(true);
                    DbMgr.getInstance().getNotificationInfoTblMgr().update(infoVo);
                }
                refreshAdapterCallBack.refreshAdapter(postion);
                Intent intent = new Intent(context, AudioVideoDetailsActivity.class);
                intent.putExtra("audiovideo_id", list.get(postion).getId());
                // Only flag "1" is passed as "1"; every other value is sent as "0". getFlag must
                // be non-null here, even though the badge logic above tolerates an empty flag.
                if (list.get(postion).getFlag().equals("1")) {
                    intent.putExtra("flag", "1");
                } else {
                    intent.putExtra("flag", "0");
                }
                context.startActivity(intent);
            }
        });
        if (isEdit) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.itemDelete(postion);
                }
            }
        });
    }

    /**
     * Implemented by the list owner to remove the course at the given position.
     */
    public interface ItemDeleteCallBack {
        void itemDelete(int postion);
    }
    /**
     * Implemented by the list owner to redraw the row at the given position after its
     * notifications are opened.
     */
    public interface refreshAdapterCallBack{
        void refreshAdapter(int postion);
    }
}
