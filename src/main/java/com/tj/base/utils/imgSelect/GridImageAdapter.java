/*
 * Shows picked image paths in a RecyclerView grid of at most selectMax tiles, with an add tile
 * after them while fewer paths than the cap are held. The host passes paths through setList and
 * LocalMedia picks through setmLocalList. The picks are matched to the tail of the path list, so
 * deleting a tile in that tail removes the entry from both lists. Tapping the add tile calls the
 * listener given to the constructor, and an OnItemClickListener, if set, gets taps on tiles bound
 * after it is set.
 */
package com.tj.base.utils.imgSelect;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Activity activity;
    /**
     * setList stores the caller's list itself, so deletions here also shrink that list.
     */
    private List<String> list = new ArrayList<>();
    private List<LocalMedia> mLocalList = new ArrayList<>();
    private int selectMax = 3;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;//声明接口变量

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    public GridImageAdapter(Activity activity, onAddPicClickListener mOnAddPicClickListener) {
        this.activity = activity;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public static final int TYPE_CAMERA = 1;//照相按钮类型
    public static final int TYPE_PICTURE = 2;//图片类型

    @Override
    public int getItemCount() {
        // With selectMax 3, two paths give 3 tiles, and the last one is the add tile. Three or
        // more paths give exactly 3 tiles with no add tile, and paths beyond the cap are not
        // shown.
        return list.size() < selectMax ? list.size() + 1 : selectMax;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    //返回本地的数据

    public List<LocalMedia> getmLocalList() {
        return mLocalList;
    }

    //设置当前的数据
    public void setmLocalList(List<LocalMedia> mLocalList) {
        this.mLocalList = mLocalList;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(activity, R.layout.item_select_img, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // True only for the slot just after the last path, and that slot exists only while the
        // list is below the cap.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder viewHolder, final int position) {
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {//添加按钮小的显示
            viewHolder.mImg.setImageUrl(R.mipmap.upload_img);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.iv_del.setVisibility(View.INVISIBLE);
        } else {//添加数据的显示
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取删除图片的位置，然后进行删除
                    int index = viewHolder.getAdapterPosition();
                    // The position is read when the tap happens, because earlier removals shift
                    // tiles. NO_POSITION means the holder is no longer tied to a slot, so the tap
                    // is ignored.
                    if (index != RecyclerView.NO_POSITION) {
                        // Paths before locSize are non-local, and the rest map in order onto
                        // mLocalList. For example, 4 paths and 2 picks give locSize 2, so deleting
                        // position 3 removes pick 1 and path 3.
                        int locSize = list.size() - mLocalList.size();
                        if (index >= locSize) {
                            // The count is taken before removal so the full-grid case below can be
                            // detected.
                            int count = getItemCount();
                            mLocalList.remove(index - locSize);
                            list.remove(index);

                            notifyItemRemoved(index);
                            if (getItemCount() == count) {
                                // A full grid gets its last slot back, the add tile or a hidden
                                // path.
                                notifyItemInserted(count - 1);
                            }
                            // Rebinds from the removed slot onward so each tile's captured
                            // position and image match the shifted list.
                            notifyItemRangeChanged(index, list.size());

                        } else {
                            deletePhoto(index);
                        }

                    }
                }
            });


            viewHolder.mImg.setImageUrl("file:///" + list.get(position));
        }
        //进行点击事件的处理
        if (mItemClickListener != null) {
            // The listener is attached only if it was set before this bind. Tiles bound earlier
            // keep no listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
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

    protected OnItemClickListener mItemClickListener;

    /**
     * 定义监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 删除列表中的一张图片
     *
     * @param index 图片的位置
     */
    public void deletePhoto(int index) {
        // Example with selectMax 3 and 3 paths: count is 3, and after removal the 2 paths still
        // give 3 tiles, so position 2 is announced as inserted for the add tile. Only the path
        // list changes here.
        int count = getItemCount();
        list.remove(index);
        notifyItemRemoved(index);
        if (getItemCount() == count) {
            // A full grid gets its last slot back, the add tile or a hidden path.
            notifyItemInserted(count - 1);
        }
        notifyItemRangeChanged(index, list.size());
    }
}
