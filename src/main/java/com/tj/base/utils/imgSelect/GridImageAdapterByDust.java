package com.tj.base.utils.imgSelect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a post or a rating, followed by an add tile while fewer than
 * selectMax are picked. Tapping the add tile calls onAddPicClick; the delete mark of a picture
 * removes it from the list given to setList.
 */
public class GridImageAdapterByDust extends RecyclerView.Adapter<GridImageAdapterByDust.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 3;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapterByDust(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Does not refresh the grid; call before setList or notify afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so deleting a picture here removes it from the caller's
     * selection too.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : selectMax;
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageUrl(R.mipmap.upload_img);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            holder.iv_del.setVisibility(View.INVISIBLE);
        } else {
            holder.mImg.setOnClickListener(null);
            holder.mImg.setImageUrl("file://" + list.get(position).getPath());
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        int count = getItemCount();
                        list.remove(index);
                        notifyItemRemoved(index);
                        if (getItemCount() == count) {
                            // A full grid gets its last slot back, the add tile or a hidden picture.
                            notifyItemInserted(count - 1);
                        }
                        notifyItemRangeChanged(index, getItemCount());
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleImageView mImg;
        View iv_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (SimpleImageView) view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }
}
