/*
 * Shows a list of DustMsgBean chat messages in a RecyclerView as sent or received text or image
 * bubbles. getItemViewType turns a bean's role and message type into one of four ITEM_TYPE
 * ordinals. onCreateViewHolder inflates the matching layout into a TextViewHolder or
 * ImageViewHolder, and onBindViewHolder fills that holder from the bean at the same position. The
 * constructor keeps the caller's list reference, so later changes to that list show up only after
 * the adapter is notified.
 */
package com.tj.tcm.im.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.tj.base.utils.ImageLoaderUtil;
import com.tj.tcm.R;

import java.util.List;

public class DustMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 数据源集
    private List<DustMsgBean> mList;
    private Context mContext;
    private MyItemClickListener mItemClickListener;

    /**
     * View types are the ordinals of these constants, for example ITEM_REC_IMG is 3, and both
     * getItemViewType and onCreateViewHolder compare through ordinal().
     */
    public enum ITEM_TYPE {
        ITEM_SEND_TEXT,
        ITEM_REC_TEXT,
        ITEM_SEND_IMG,
        ITEM_REC_IMG
    }
    
    public DustMsgAdapter(Context context, List<DustMsgBean> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_SEND_IMG.ordinal()) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.send_image_msg_item, parent, false);
            holder = new ImageViewHolder(itemView);
        } else if (viewType == ITEM_TYPE.ITEM_REC_IMG.ordinal()) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.rec_image_msg_item, parent, false);
            holder = new ImageViewHolder(itemView);
        } else if (viewType == ITEM_TYPE.ITEM_REC_TEXT.ordinal()) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.rec_text_msg_item, parent, false);
            holder = new TextViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.send_text_msg_item, parent, false);
            holder = new TextViewHolder(itemView);
        }
        return holder;
    }

    public int getItemViewType(int position) {  // 判断 一条数据在第几种视图类型中
        DustMsgBean bean=mList.get(position);
        int messageType=bean.getMessageType();
        // Role 1 maps to the received layouts, and every other role, such as 0 or 2, maps to the
        // sent ones. messageType 0 means text and any other value means image, so role 1 with
        // messageType 5 gives ITEM_REC_IMG, ordinal 3.
        if(bean.getRole()==1){
            return messageType==0?ITEM_TYPE.ITEM_REC_TEXT.ordinal(): ITEM_TYPE.ITEM_REC_IMG.ordinal();
        }else{
            return messageType==0? ITEM_TYPE.ITEM_SEND_TEXT.ordinal() : ITEM_TYPE.ITEM_SEND_IMG.ordinal();
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch. Sent and received image layouts
        // share ImageViewHolder, so both bind the same way.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder topViewHolder = (ImageViewHolder) holder;
            DustMsgBean orderBean = mList.get(position);

            String sendtime = orderBean.getSendtime();
            String name = orderBean.getName();
            String picUrl = orderBean.getPicUrl();
            String headPicture = orderBean.getHeadPicture();

            // Prefixing an empty string makes a null field show as the text "null" instead of
            // throwing.
            topViewHolder.timeTV.setText(""+sendtime);
            topViewHolder.nicknameTV.setText(""+name);
            // Avatar loading is left to HeadImageView, and the picture goes through
            // ImageLoaderUtil with the adapter's context.
            topViewHolder.avterIV.loadAvatar(headPicture);
            ImageLoaderUtil.load(mContext,picUrl,topViewHolder.imageIV);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mItemClickListener) {
                    }
                }
            });
        } else if(holder instanceof TextViewHolder){
            // Text bubbles get no click listener, so a recycled holder never carries one from an
            // image bubble.
            TextViewHolder topViewHolder = (TextViewHolder) holder;
            DustMsgBean orderBean = mList.get(position);
            String sendtime = orderBean.getSendtime();
            String name = orderBean.getName();
            String content = orderBean.getContent();
            String headPicture = orderBean.getHeadPicture();

            topViewHolder.timeTV.setText(""+sendtime);
            topViewHolder.nicknameTV.setText(""+name);
            topViewHolder.avterIV.loadAvatar(headPicture);
            topViewHolder.contentTV.setText(""+content);
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return mList.size();
    }

    // 条目点击事件监听器
    public interface MyItemClickListener {
        // 普通Item点击事件
        public void onItemClick(View view, int position);
        // 饮尘Item中 子Item点击事件
        public void onChildItemClick(View view, int groupPosition, int childPosition);
    }
    // 设置监听器
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        // Replaces any earlier listener. Null is accepted because the only use checks for it.
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Both text layouts must declare these four ids, since one holder class serves sent and
     * received text.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_time)
        TextView timeTV;
        @BindView(R.id.message_item_av)
        HeadImageView avterIV;
        @BindView(R.id.message_item_nickname)
        TextView nicknameTV;
        @BindView(R.id.message_item_content)
        TextView contentTV;
        public TextViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // DustMsgAdapter$TextViewHolder_ViewBinding, which throws if a required view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both image layouts must declare these four ids, since one holder class serves sent and
     * received images.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_time)
        TextView timeTV;
        @BindView(R.id.message_item_av)
        HeadImageView avterIV;
        @BindView(R.id.message_item_nickname)
        TextView nicknameTV;
        @BindView(R.id.message_item_image)
        ImageView imageIV;
        public ImageViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // DustMsgAdapter$ImageViewHolder_ViewBinding, which throws if a required view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
