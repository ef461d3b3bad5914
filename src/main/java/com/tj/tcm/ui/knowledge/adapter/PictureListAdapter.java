/*
 * Backs a ViewPager of pictures from a list of addresses. instantiateItem inflates one page, has
 * Glide load the address at that position into its ImageView, and adds the page to the container;
 * destroyItem removes that same view. The page view itself serves as the pager's key object, which
 * is why isViewFromObject compares by identity. The list is kept by reference, so a change to it
 * reaches the pager only after notifyDataSetChanged.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tj.tcm.R;

import java.util.List;

/**
 * One page per picture address, each picture shown whole. A tap on a picture is passed to the
 * listener, which toggles the bars of PictureListActivity.
 */
public class PictureListAdapter extends PagerAdapter {

    private Context context;
    private List<String> list;
    private ImageViewTouchListener listener;

    public PictureListAdapter(Context context, List<String> list, ImageViewTouchListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page count follows the held list directly; an empty list gives a pager with no
        // pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_list_adapter_item, container, false);
        ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
        // fitCenter scales the whole picture to fit inside the view and keeps its aspect ratio, so
        // nothing is cropped.
        Glide.with(context).load(list.get(position)).apply(new RequestOptions().fitCenter()).into(ivPicture);
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and a tap then does nothing.
                if (listener != null) {
                    listener.onImageViewClick();
                }
            }
        });
        // The page must be added to the container here; returning it without adding would leave
        // the pager nothing to show.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so it can be removed as it is.
        container.removeView((View) object);
    }

    public interface ImageViewTouchListener {
        void onImageViewClick();
    }
}
