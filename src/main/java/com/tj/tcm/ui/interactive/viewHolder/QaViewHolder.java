/*
 * Binds a question-and-answer list row: its title, optional read and like counts, and a tap that
 * opens QaDetailActivity for that item. The constructor keeps the count views only when the
 * inflated layout contains them, so one holder serves layouts with and without counts, and
 * onBindViewHolder skips whichever are missing.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.qa.QaDetailActivity;
import com.tj.tcm.vo.ContentVo;

public class QaViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvBrowseNum;
    private TextView tvZanNum;
    private LinearLayout llParent;

    public QaViewHolder(View itemView) {
        super(itemView);
        tvTitle=itemView.findViewById(R.id.tv_title);
        llParent=itemView.findViewById(R.id.ll_parent);
        // A layout without this id leaves the field null, which the bind checks before writing the
        // count.
        if (itemView.findViewById(R.id.tv_browse_num)!=null) {
            tvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
        }
        if (itemView.findViewById(R.id.tv_zan_num)!=null) {
            tvZanNum = itemView.findViewById(R.id.tv_zan_num);
        }
}

public void onBindViewHolder(final Context context,final ContentVo qaVo){
if (qaVo!=null)
{
    tvTitle.setText(qaVo.getTitle());
    if (tvBrowseNum!=null) {
        tvBrowseNum.setText(qaVo.getPlayCount()+"已阅读");
    }
    if (tvZanNum!=null) {
        tvZanNum.setText(qaVo.getTopCount()+"点赞");
    }

    llParent.setOnClickListener(new OnClickLimitListener() {
        @Override
        public void onClickLimit(View v) {
            // The detail screen receives the item id under the key "id" inside a Bundle, which
            // travels as the "initValues" extra.
            Bundle bundle = new Bundle();
            bundle.putString("id", qaVo.getId());
            Intent intent = new Intent(context, QaDetailActivity.class);
            intent.putExtra("initValues", bundle);

            context.startActivity(intent);

        }
    });

}


}

}
