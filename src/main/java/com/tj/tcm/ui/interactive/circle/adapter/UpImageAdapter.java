/*
 * RecyclerView adapter for a grid of picked images followed by one trailing add slot. For a list
 * of n beans it shows n+1 rows. A row whose bean has a non-null pic_url shows the display and
 * delete images, while the trailing row and any bean with a null url show the add image and count
 * text. Taps on those images go through ViewHolder methods to whichever of the add, display or
 * delete listeners is set, with getAdapterPosition. A tap on the row view itself goes to
 * MyItemClickListener with the position held in the view tag.
 */
package com.tj.tcm.ui.interactive.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tj.base.widget.SquareRelativeLayout;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.ImageResposeBean;

import java.util.List;

public class UpImageAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Stored as passed to the constructor; null or empty leaves only the add slot.
     */
    private List<ImageResposeBean> imageBeans;

    private Context mContext;
    private MyItemClickListener myItemClickListener;

    /**
     * Package-private and read by the inner ViewHolder; while null, taps on the add image do
     * nothing.
     */
    AddPhotoClickListener addPhotoClickListener;

    DisplayItemPhotoListener displayItemPhotoListener;

    DeleteItemPhotoListener deleteItemPhotoListener;

    public UpImageAdapter(Context mContext, List<ImageResposeBean> imgPaths) {
        this.mContext = mContext;
        this.imageBeans = imgPaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_up_image, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rewritten on each bind because holders are reused; onClick reads it back.
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The trailing slot has position == size, so this check sends it to the add-slot branch
        // below.
        if (imageBeans != null && position < imageBeans.size()) {
            String path = imageBeans.get(position).getPic_url();
            // Example: beans with urls [a, b] give rows 0 and 1 with display and delete shown and
            // row 2 with add and count shown.
            if (path != null) {
                viewHolder.ivAddPhoto.setVisibility(View.GONE);
                viewHolder.tvPhotoCount.setVisibility(View.GONE);
                viewHolder.ivDisPlayItemPhoto.setVisibility(View.VISIBLE);
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivDisPlayItemPhoto.setVisibility(View.GONE);
                viewHolder.ivDelete.setVisibility(View.GONE);
                viewHolder.ivAddPhoto.setVisibility(View.VISIBLE);
                viewHolder.tvPhotoCount.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.ivDisPlayItemPhoto.setVisibility(View.GONE);
            viewHolder.ivDelete.setVisibility(View.GONE);
            viewHolder.ivAddPhoto.setVisibility(View.VISIBLE);
            viewHolder.tvPhotoCount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Example: 3 beans give 4 rows; a null or empty list gives 1 row, the add slot alone.
        return imageBeans != null && imageBeans.size() > 0 ? imageBeans.size() + 1 : 1;
    }


    @Override
    public void onClick(View v) {
        // The cast runs before the listener check, so it needs the tag written by onBindViewHolder
        // even when no listener is set.
        int postion = (Integer) v.getTag();
        if (myItemClickListener != null) {
            myItemClickListener.onItemClick(v, postion);
        }
    }

    /**
     * Non-static so its click methods can read the adapter's three listener fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDisPlayItemPhoto)
        ImageView ivDisPlayItemPhoto;
        @BindView(R.id.ivAddPhoto)
        ImageView ivAddPhoto;
        @BindView(R.id.tv_photo_count)
        TextView tvPhotoCount;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.rootView)
        SquareRelativeLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.ivDisPlayItemPhoto)
        public void ivDisPlayItemPhoto() {
            if (displayItemPhotoListener != null) {
                // getAdapterPosition gives the holder's current position rather than the one
                // captured at bind; it can be RecyclerView.NO_POSITION (-1) while the data is
                // changing.
                int adapterPosition = getAdapterPosition();
                displayItemPhotoListener.onDisplayPhotoClick(adapterPosition);
            }
        }

        @OnClick(R.id.ivAddPhoto)
        public void ivAddPhoto() {
            if (addPhotoClickListener != null) {
                // For the trailing slot this equals the list size, one past the last bean index.
                int adapterPosition = getAdapterPosition();
                addPhotoClickListener.onAddPhotoClick(adapterPosition);
            }
        }

        @OnClick(R.id.ivDelete)
        public void ivDelete() {
            if (deleteItemPhotoListener != null) {
                // Only reaches here for a bean with a non-null url, since the delete image is
                // hidden otherwise.
                int adapterPosition = getAdapterPosition();
                deleteItemPhotoListener.onDeletePhotoClick(adapterPosition);
            }
        }
    }

    public void setOnAddPhotoClickListener(AddPhotoClickListener listener) {
        this.addPhotoClickListener = listener;
    }

    public void setOnDisplayPhotoClickListener(DisplayItemPhotoListener listener) {
        this.displayItemPhotoListener = listener;
    }


    public void setOnDeleteItemPhotoListener(DeleteItemPhotoListener listener) {
        this.deleteItemPhotoListener = listener;
    }



    public void setOnItemClickListener(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    //自定义的RecyclerView的Item选项的点击监听   ，item被点击的时候调用
    public static interface MyItemClickListener {
        public void onItemClick(View view, int Position);
    }


    /**
     * 点击添加图片的接口回调
     */
    public interface AddPhotoClickListener {
        /**
         * Receives the adapter position of the tapped add slot.
         */
        void onAddPhotoClick(int position);
    }

    /**
     * 显示图片的接口回调
     */
    public interface DisplayItemPhotoListener {
        /**
         * Receives the adapter position of the tapped image, which is also that bean's index in
         * the list.
         */
        void onDisplayPhotoClick(int position);
    }

    /**
     * 删除显示的图片回调
     */
    public interface DeleteItemPhotoListener {
        /**
         * Receives the adapter position of the image whose delete mark was tapped.
         */
        void onDeletePhotoClick(int position);
    }


}
