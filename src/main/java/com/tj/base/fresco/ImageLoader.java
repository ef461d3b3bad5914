package com.tj.base.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

/**
 * 图片加载
 */
public class ImageLoader {

    /**
     * Loads the picture blurred: it is decoded at a few pixels wide and stretched to the view.
     */
    public static void LoadImageFuzzy(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().override(24, 24).dontAnimate()).into(imageView);
    }

    /**
     * Decodes the picture at uri (file://...) scaled down to fit width x height and hands it to
     * the subscriber as the image pipeline would; a picture that can't be read goes to its failure.
     */
    public static void reLoadSizeImageBitmap(Context context, String uri, int width, int height, BaseBitmapDataSubscriber subscriber) {
        SimpleDataSource<CloseableReference<CloseableImage>> dataSource = SimpleDataSource.create();
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
        String path = Uri.parse(uri).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            dataSource.setFailure(new IllegalArgumentException("cannot decode " + uri));
        } else {
            dataSource.setResult(CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(bitmap,
                    SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0)));
        }
    }
}
