/*
 * Fills the header row of a discussion detail: poster avatar and nickname, date, title, body,
 * view, like and comment counts, and a horizontal strip of attached images. onBindViewHolder reads
 * everything from one DataBean and does nothing when it is null. Tapping the like count sends the
 * like through ClickStarHelper; a successful callback updates both the row and the bean, so a
 * later rebind from the same bean shows the liked state. The image strip gets a new adapter on
 * each bind but its divider only once, tracked by imageDividerAdded.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.ClickStarHelper;
import com.tj.base.utils.StarCallBack;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.adapter.InvitationImageLsitAdapter;
import com.tj.tcm.ui.interactive.circle.bean.DiscussDetialResponseBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationHeadHolder extends RecyclerView.ViewHolder {
    TextView headNameTv, dateTv, titleTv, subTitleTv,
            lookNumTV, comment_numTV, star_numTV;

    SimpleImageView headIv;
    RecyclerView recycleViewForImage;
    /**
     * Set after the first divider is attached; a RecyclerView keeps every decoration added to it,
     * so without this flag each rebind of a recycled holder would stack another divider.
     */
    private boolean imageDividerAdded;
    public InvitationHeadHolder(View itemView) {
        super(itemView);
       headNameTv= itemView.findViewById(R.id.tv_head_name);
        headIv=itemView.findViewById(R.id.iv_head);
        dateTv= itemView.findViewById(R.id.tv_date);
       titleTv= itemView.findViewById(R.id.tv_title_name);
titleTv= itemView.findViewById(R.id.tv_title_name);
subTitleTv=itemView.findViewById(R.id.tv_sub_title);

       lookNumTV= itemView.findViewById(R.id.tv_look_num);
        star_numTV= itemView.findViewById(R.id.tv_star_num);
        comment_numTV= itemView.findViewById(R.id.tv_comment_num);
        recycleViewForImage=itemView.findViewById(R.id.image_recycleView);

    }

    public void onBindViewHolder(Context context, final DiscussDetialResponseBean.DataBean bean) {
if(bean!=null) {

    String imgUrl=bean.getMember().getImgUrl();
    // A null or empty URL is turned into "" before it reaches the image view.
    headIv.setImageUrl(TextUtils.isEmpty(imgUrl)?"":imgUrl);
    // The "" prefix converts the value to text, so a null nickname shows as the word null instead
    // of throwing.
    headNameTv.setText(""+bean.getMember().getNickName());
    dateTv.setText(""+bean.getCreateTime());
    titleTv.setText(bean.getTitle());
    subTitleTv.setText(""+bean.getContent());

   int looCount= bean.getPlayCount();
    int starCount= bean.getTopCount();
    int commonCount= bean.getCommentCount();
    lookNumTV.setText(looCount+"");
    star_numTV.setText(starCount+"");
    // Only the liked case swaps in the checked icon; the unliked icon comes from the layout.
    if(bean.isToped()){
        Drawable drawable1 =context.getResources().getDrawable(R.mipmap.ic_zan_check);
        star_numTV.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
    }
    comment_numTV.setText(commonCount+"");
    star_numTV.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The label stays disabled until the request answers, so repeated taps cannot send a
            // second like while one is pending.
            star_numTV.setEnabled(false);
            // Reads the bean at tap time, so a like recorded by an earlier successful callback on
            // this same bean is caught here.
            if(bean.isToped()){
                ToastTools.showToast(context,"您已经赞过了");
                star_numTV.setEnabled(true);
            }else{
                String id=bean.getId()+"";
                ClickStarHelper.zanInvitationOrDisscuss(context, id, new StarCallBack() {
                    @Override
                    public void call(boolean isSucess, int curentStar) {
                        star_numTV.setEnabled(true);
                        if(isSucess){
                            star_numTV.setText(curentStar+"");
                            Drawable drawable1 =context.getResources().getDrawable(R.mipmap.ic_zan_check);
                            star_numTV.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                            // Writes the result back so the isToped check above and any rebind see
                            // the new state; if the callback reports 5, the label shows 5 and
                            // topCount becomes 5.
                            bean.setToped(true);
                            bean.setTopCount(curentStar);

                        }else {
                            ToastTools.showToast(context,"点赞失败");
                        }
                    }
                });
            }
        }
    });
    List<DiscussDetialResponseBean.DataBean.picBean> picList = bean.getPicList();
            // With no pictures the strip is left as it was, keeping whatever adapter an earlier
            // bind gave it.
            if (picList != null && picList.size() > 0) {
        ArrayList<String> dataList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            String imageUrl = picList.get(i).getPicUrl();
            dataList.add(imageUrl);
        }
        //list为图片地址
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        if (!imageDividerAdded) {
            recycleViewForImage.addItemDecoration(divider);
            imageDividerAdded = true;
        }

        recycleViewForImage.setLayoutManager(layoutManager);
        recycleViewForImage.setHasFixedSize(true);
      // A fresh adapter over the collected URLs replaces the previous one on each bind.
      InvitationImageLsitAdapter imgListAdapter=new InvitationImageLsitAdapter(context,dataList);
        recycleViewForImage.setAdapter(imgListAdapter);
    }

}
    }
}
