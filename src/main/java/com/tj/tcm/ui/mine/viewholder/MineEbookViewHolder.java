/*
 * Shows one book of the user's ebook list: a cover image, a delete control visible in edit mode,
 * and a tap that opens EbookDetailActivity. The binder receives the whole list and a position
 * rather than a single item. It reads the element at bind time for the cover and again at tap time
 * for the details. Before starting the detail screen, the tap path copies the nested EbookInfo
 * into a new EbookVo, so the screen receives both the list item and the EbookVo. Deletes are
 * reported through the nested ItemDeleteCallBack interface.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookDetailActivity;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;
import com.tj.tcm.ui.mine.vo.mineEbook.MineEbookVo;

import java.io.Serializable;
import java.util.ArrayList;

public class MineEbookViewHolder extends RecyclerView.ViewHolder {
    private SimpleImageView iv_photo;
    private View view_delete;
    private FrameLayout fl_parent;

    public MineEbookViewHolder(View itemView) {
        super(itemView);
        iv_photo = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        view_delete = itemView.findViewById(R.id.view_delete);
        fl_parent = (FrameLayout) itemView.findViewById(R.id.fl_parent);
    }

    public void onBindViewHodler(final Context context, final int postion, boolean isEdit, final ItemDeleteCallBack callBack, final ArrayList<MineEbookVo> voList) {
        // postion must be a valid index into voList, or get throws IndexOutOfBoundsException.
        iv_photo.setImageUrl(voList.get(postion).getEbookImgUrl());
        view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.itemDelete(postion);
                }
            }
        });
        if (isEdit) {
            view_delete.setVisibility(View.VISIBLE);
        } else {
            view_delete.setVisibility(View.GONE);
        }
        fl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at tap time, so the element at postion at the moment of
                // the tap is the one opened.
                MineEbookVo mineEbookVo=voList.get(postion);
                MineEbookVo.EbookInfo ebookInfo=mineEbookVo.getEbookInfo();
                // Each field of EbookInfo is copied one by one into a fresh EbookVo, which is sent
                // under the "ebook" extra.
                EbookVo ebookVo=new EbookVo();
                ebookVo.setClassify(ebookInfo.getClassify());
                ebookVo.setAuthor(ebookInfo.getAuthor());
                ebookVo.setOrigin(ebookInfo.getOrigin());
                ebookVo.setPubDate(ebookInfo.getPubDate());
                ebookVo.setIsVip(ebookInfo.getIsVip());
                ebookVo.setContentIntro(ebookInfo.getContentIntro());
                ebookVo.setPaperPrice(ebookInfo.getPaperPrice());
                ebookVo.setEpubTrial(ebookInfo.getEpubTrial());
                ebookVo.setActivityPrice(ebookInfo.getActivityPrice());
                ebookVo.setISBN(ebookInfo.getISBN());
                ebookVo.setPrice(ebookInfo.getPrice());
                ebookVo.setName(ebookInfo.getName());
                ebookVo.setPaperBookLink(ebookInfo.getPaperBookLink());
                ebookVo.setId(ebookInfo.getId());
                ebookVo.setOtherLinks(ebookInfo.getOtherLinks());
                ebookVo.setReadUrl(ebookInfo.getReadUrl());
                ebookVo.setTitleImgUrl(ebookInfo.getTitleImgUrl());
                ebookVo.setDirectory(ebookInfo.getDirectory());

                Intent intent = new Intent(context, EbookDetailActivity.class);
                // The cast needs the runtime MineEbookVo to implement Serializable, otherwise it
                // throws ClassCastException.
                intent.putExtra("mine_ebook", (Serializable) voList.get(postion));
                intent.putExtra("ebook",ebookVo);
                context.startActivity(intent);

            }
        });
    }

    /**
     * Receives the bound position when the delete view is tapped; a null callback makes those taps
     * do nothing.
     */
    public interface ItemDeleteCallBack {
        void itemDelete(int postion);
    }
}
