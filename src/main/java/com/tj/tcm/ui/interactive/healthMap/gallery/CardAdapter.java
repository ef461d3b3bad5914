package com.tj.tcm.ui.interactive.healthMap.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tj.base.utils.ImageLoaderUtil;
import com.tj.tcm.R;

import java.util.List;

/**
 * Picture cards of the hospital gallery, one per URL in the caller's list (kept by reference, so
 * the caller refills it and notifies). Each card is three quarters of the gallery's width, leaving
 * the neighbouring cards in view at both sides.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private static final float CARD_WIDTH_RATIO = 0.75f;

    private List<String> imgUrlList;

    public CardAdapter(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_adapter_item, parent, false);
        if (parent.getWidth() > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) (parent.getWidth() * CARD_WIDTH_RATIO);
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoaderUtil.loadRoundedCorner(holder.itemView.getContext(), imgUrlList.get(position), holder.imageView,
                R.mipmap.ic_launcher);
    }

    @Override
    public int getItemCount() {
        return imgUrlList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.card_adapter_item_image);
        }
    }
}
