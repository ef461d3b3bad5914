/*
 * Fills one episode row from an AudioVideoDetailsLVo and passes taps on its points area to a
 * caller-supplied ItemClickListener, together with the row position, content id and try flag.
 */
package com.tj.tcm.ui.healthStore.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.vo.audioVideoDetailsList.AudioVideoDetailsLVo;

public class AudioVideoDetailsViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_num;
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_avdio_num;
    private TextView tv_avdio_time;
    private LinearLayout ll_points;
    private TextView tv_fee;

    public AudioVideoDetailsViewHolder(View itemView) {
        super(itemView);
        tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        tv_avdio_num = (TextView) itemView.findViewById(R.id.tv_avdio_num);
        tv_avdio_time = (TextView) itemView.findViewById(R.id.tv_avdio_time);
        ll_points = (LinearLayout) itemView.findViewById(R.id.ll_points);
        tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
    }

    public void onBindViewHolder(final Context context, final int position, final AudioVideoDetailsLVo audioVideoDetailsLVo, final ItemClickListener itemClickListener) {
        // Shows a 1-based number, so position 0 reads "1". Concatenating with "" passes text,
        // because setText with a bare int would be treated as a string resource id.
        tv_num.setText(""+(position+1));
        tv_avdio_num.setText(""+audioVideoDetailsLVo.getPlayCount());
        tv_avdio_time.setText(audioVideoDetailsLVo.getDuration());
        tv_date.setText(audioVideoDetailsLVo.getCreationTime());
        tv_title.setText(audioVideoDetailsLVo.getTitle());
        // Both branches are set because rows are recycled; a tryFlag of 1 shows the fee label, and
        // any other value removes it from the layout.
        if(1==audioVideoDetailsLVo.getTryFlag()){
            tv_fee.setVisibility(View.VISIBLE);
        }else {
            tv_fee.setVisibility(View.GONE);
        }
         ll_points.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // With a null listener a tap does nothing instead of failing.
              if (itemClickListener != null) {
                  itemClickListener.itemClick(position,audioVideoDetailsLVo.getContentId(),audioVideoDetailsLVo.getTryFlag());
              }
          }
      });
    }
    /**
     * Callback that receives the tapped row's position, content id and try flag, so the caller
     * decides what a tap on a trial or non-trial item does.
     */
    public interface ItemClickListener {
        void itemClick(int position,String  contentId,int tryFlag);
    }
}
