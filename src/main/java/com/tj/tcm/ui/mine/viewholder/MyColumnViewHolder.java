/*
 * Renders one column entry in a RecyclerView list. It shows or hides a delete overlay for edit
 * mode, sizes the header area from the screen width, and shows an unread dot when the local
 * notification table holds a matching id. It then fills the title, intro, image and paid tag from
 * a ContentVo. Tapping the overlay reports the position through ItemDeleteCallBack. Tapping the
 * row marks the matching notifications as opened, asks the adapter to refresh that position
 * through refreshAdapterCallBack, and opens ColumnDetailActivity.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.knowledge.activity.ColumnDetailActivity;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.NotificationInfoVo;

import java.util.List;

public class MyColumnViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle, tvName, tvNum, tvContent, tvPay;
    private ImageView point;
    private SimpleImageView  ivPhoto;
    private RelativeLayout rlParent;
    private LinearLayout llParent;
    private View viewDelete;

    public MyColumnViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvName = itemView.findViewById(R.id.tv_name);
        tvNum = itemView.findViewById(R.id.tv_num);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvPay = itemView.findViewById(R.id.tv_pay);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        rlParent = itemView.findViewById(R.id.rl_parent);
        llParent = itemView.findViewById(R.id.ll_parent);

        viewDelete = itemView.findViewById(R.id.view_delete);
        point = itemView.findViewById(R.id.point);
    }
    /**
     * The adapter calls this on every bind. Both listeners are replaced each time, so a recycled
     * view reports the position and item of its latest binding.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, final int position, boolean isEdit, final ItemDeleteCallBack callBack, final refreshAdapterCallBack refreshAdapterCallBack) {
        if(isEdit){
            viewDelete.setVisibility(View.VISIBLE);
        }else{
            viewDelete.setVisibility(View.GONE);
        }
        // With a null callBack the overlay stays clickable but a tap does nothing.
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.itemDelete(position);
                }
            }
        });


        // The cast requires rlParent to sit directly inside a LinearLayout. The height uses
        // integer math on the screen width: a screen 1080 px wide gives 1080 * 150 / 320 = 506 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        params.height = DeviceInfoUtil.getScreenWidth(context) * 150 / 320;
        rlParent.setLayoutParams(params);

        // The dot is reset first because a recycled view may still show it from its previous item.
        point.setVisibility(View.GONE);
        // This runs a database query on every bind. The dot appears if any returned notification
        // id equals this item's id, and the loop stops at the first match.
        List<NotificationInfoVo>  notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationSubcribAndCurriList("15");
        for(int i=0;i<notificationInfoVoList.size();i++){
            if(notificationInfoVoList.get(i).getId().equals(contentVo.getId())){
                point.setVisibility(View.VISIBLE);
                break;
            }
        }
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Every stored notification for this column is flagged as opened and written back
                // one at a time, before the adapter is asked to refresh this position.
                List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationById(contentVo.getId());
                for (NotificationInfoVo infoVo : notificationInfoVoList) {
                    infoVo.setIsOpen(true);
                    DbMgr.getInstance().getNotificationInfoTblMgr().update(infoVo);
                }
                // refreshAdapterCallBack must be non-null here; unlike callBack, it is not
                // checked.
                refreshAdapterCallBack.refreshAdapter(position);
                // ColumnDetailActivity receives the column id inside a Bundle stored under the
                // "initValues" extra, not as a direct extra.
                Bundle bundle=new Bundle();
                bundle.putString("columnId",contentVo.getId());
                Intent intent=new Intent(context,ColumnDetailActivity.class);
                intent.putExtra("initValues",bundle);
                context.startActivity(intent);
            }
        });
        if (contentVo != null) {
            if(!StringUtil.isEmpty(contentVo.getName())){
                tvTitle.setText(contentVo.getName());
                tvName.setText(contentVo.getName());
            }else{
                // An empty or missing name falls back to two spaces in both title views.
                tvTitle.setText("  ");
                tvName.setText("  ");
            }
            if(!StringUtil.isEmpty(contentVo.getIntroduction())){
                tvContent.setText(contentVo.getIntroduction());
            }else{
                tvContent.setText("");
            }
            if(!StringUtil.isEmpty(contentVo.getImgUrl())){
                ivPhoto.setImageUrl(contentVo.getImgUrl());
            }else{
                // Without an image URL, the local default image is shown instead.
                ivPhoto.setImageUrl(R.mipmap.default_image);
            }
            tvPay.setVisibility(contentVo.isCharge()?View.VISIBLE:View.GONE);
        }
    }
    /**
     * Receives the bound position when the delete overlay is tapped.
     */
    public interface ItemDeleteCallBack{
        void itemDelete(int position);
    }
    /**
     * Receives the bound position after the row's notifications are marked as opened.
     */
    public interface  refreshAdapterCallBack{
        void refreshAdapter(int position);
    }
}
