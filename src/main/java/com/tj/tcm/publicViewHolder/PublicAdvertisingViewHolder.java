/*
 * Binds an advertising banner row. The image height is scaled to the screen width, the image URL
 * is loaded, and taps are handed to Navigate.enterAndertisingActivity with the bound ContentVo.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.vo.ContentVo;

public class PublicAdvertisingViewHolder extends RecyclerView.ViewHolder {
    private SimpleImageView ivPhoto;
    private TextView titleTV;

    public PublicAdvertisingViewHolder(View itemView) {
        super(itemView);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        titleTV = (TextView)  itemView.findViewById(R.id.tv_title);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        // The cast requires ivPhoto's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPhoto.getLayoutParams();
        // The height keeps an 89:320 ratio to the screen width, and the multiplication comes first
        // to avoid integer truncation. For example, width 1080 gives 89*1080/320 = 300 px.
        layoutParams.height = 89*DeviceInfoUtil.getScreenWidth(context)/320;
        ivPhoto.setLayoutParams(layoutParams);

        // contentVo is dereferenced without a check, so callers must pass a non-null item.
        ivPhoto.setImageURI(contentVo.getImgUrl());
        ivPhoto.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Navigate.enterAndertisingActivity(context, contentVo);
            }
        });
    }
}
