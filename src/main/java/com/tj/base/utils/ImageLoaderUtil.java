/*
 * Wraps Glide so callers can load a URL into an ImageView with one call, shown center-cropped,
 * with rounded corners or as a circle. Each method builds a RequestOptions and hands the URL,
 * options and view to Glide.
 */
package com.tj.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.healthMap.bean.GlideCircleTransform;
import com.tj.tcm.ui.interactive.healthMap.bean.GlideRoundTransform;

public class ImageLoaderUtil {
    public static void load(final Context context, String imageUrl,
			ImageView imageView) {
		// An empty URL or a missing view returns without touching the view, so whatever it showed
		// before stays.
		if (TextUtils.isEmpty(imageUrl) || imageView == null) {
			return;
		}
		
		RequestOptions options = new RequestOptions() 				
				.placeholder(R.mipmap.ic_launcher) 

				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop();
		Glide.with(context).load(imageUrl).apply(options).into(imageView);
		//.centerCrop() 先将图片缩放到合适的尺寸（缩放过程中会去除多余的像素），然后保证图片的中心始终显示在ImageView容器的中心点；
	}

	public static void loadRoundedCorner(final Context context,
			String imageUrl, ImageView imageView, int fallResourceId) {
		// Only the view is checked, so a null or empty URL still goes to Glide. No disk cache
		// strategy is set, so Glide's default applies.
		if (imageView == null) {
			return;
		}
		RequestOptions options = new RequestOptions()
				.placeholder(fallResourceId) 

				.transform(new GlideRoundTransform(context,10));

		Glide.with(context).load(imageUrl).apply(options).into(imageView);
	}


   public static void loadCircle(Context context,String imageUrl,ImageView icon, int defaultimg){
         if (TextUtils.isEmpty(imageUrl) || icon == null) {
            return;
        }

        // The same resource is shown while loading and when loading fails.
        RequestOptions options = new RequestOptions() 				
                .placeholder(defaultimg) 
                .error(defaultimg) 
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context));

        Glide.with(context).load(imageUrl).apply(options).into(icon);
         
   }

}
