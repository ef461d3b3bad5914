/*
 * RecyclerView adapter that shows one image per URL in a list of strings. Each bind loads the URL
 * into the row's image. It also sets a click on that image which opens PictureListActivity,
 * passing a bundle under "initValues" that holds the whole list and the tapped position. The row
 * view carries this adapter as its click listener, which reads the row's position from the view
 * tag written in onBindViewHolder and passes it to the MyItemClickListener, if one is set.
 */
package com.tj.tcm.ui.interactive.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.PictureListActivity;

import java.util.ArrayList;
import java.util.List;

public class InvitationImageLsitAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Image URLs, stored as passed to the constructor; null is treated as an empty list by
     * getItemCount.
     */
    private List<String > logisticeListBeans;
    private Context mContext;
    private MyItemClickListener mItemClickListener;

    public InvitationImageLsitAdapter(Context mContext, List<String> logisticeListBeans) {
        this.mContext = mContext;
        this.logisticeListBeans = logisticeListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_image_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener, this adapter, serves every row; it tells rows apart through the view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Must be written on every bind because holders are reused for other positions; onClick
        // reads it back.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        String url=logisticeListBeans.get(position);
        viewHolder.photoIV.setImageUrl(url);
        viewHolder.photoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到图片详情页
                Intent intent=new Intent(mContext,PictureListActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("position",position);
                // The cast requires the constructor's list to be an ArrayList, or the tap fails
                // with ClassCastException.
                bundle.putStringArrayList("list", (ArrayList<String>) logisticeListBeans);
                intent.putExtra("initValues",bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (logisticeListBeans==null){
            return 0;
        }
        return logisticeListBeans.size();
    }



    @Override
    public void onClick(View v) {
        if (mItemClickListener!=null){
            // The tag holds the Integer written by onBindViewHolder.
            int position=(Integer)v.getTag();
            mItemClickListener.onItemClick(v,position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_image)
        SimpleImageView photoIV;


        ViewHolder(View view) {
            super(view);
            // Fills photoIV through InvitationImageLsitAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }


    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener=listener;
    }

    //自定义的RecyclerView的Item选项的点击监听   ，item被点击的时候调用
    public static interface MyItemClickListener{
        public void onItemClick(View view,int Position);
    }


}
