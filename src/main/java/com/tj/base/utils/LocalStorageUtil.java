/*
 * Resolves and creates the app's working directories once per process. The first getInstance call
 * picks external storage when DeviceInfoUtil reports space there, otherwise the internal files
 * directory. It then stores the base, image cache and upload photo paths for the getters to
 * return.
 */
package com.tj.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class LocalStorageUtil {
    /**
     * 图片缓存地址
     */
    private static final String FILE_CACHE_DIR = "caches";

    /**
     * 上传文件地址
     */
    private static final String FILE_UPLOAD_DIR = "upload";

    /**
     * SDCard应用目录
     */
    private static String BASE_DIR = "data/tj/tcm";

    private static LocalStorageUtil instance;

    /**
     * The base directory chosen in initLocalDir; the cache and upload paths sit under it.
     */
    private String mSdcardAbsolutePath;
    private String mImageCacheAbsoluteDir;
    private String mUploadUserPhotoTempFilePath;

    /**
     * Only the first call's context is used; later calls return the stored instance whatever
     * context they pass.
     */
    public static LocalStorageUtil getInstance(Context context){
        if(instance == null){
            instance = new LocalStorageUtil();
            instance.initLocalDir(context);
        }
        return instance;
    }

    private void initLocalDir(Context context) {
        long availableSDCardSpace = DeviceInfoUtil.getExternalStorageSpace();
        String sdcardBasePath;
        if (availableSDCardSpace != -1L) {
            sdcardBasePath = android.os.Environment.getExternalStorageDirectory()
                    + File.separator + BASE_DIR;
        } else if(DeviceInfoUtil.getInternalStorageSpace() != -1L) {
            sdcardBasePath = context.getFilesDir().getPath() + File.separator + BASE_DIR;
        } else {
            // When neither storage reports space, every path stays null and no directory is made,
            // so the getters return null.
            return ;
        }

        setSdcardAbsolutePath(sdcardBasePath);
        // For external storage this gives the external root followed by data/tj/tcm/caches.
        setImageCacheAbsoluteDir(sdcardBasePath + File.separator + FILE_CACHE_DIR);
        File sdcardBaseDir = new File(getSdcardAbsolutePath());
        if(!sdcardBaseDir.exists()){
            sdcardBaseDir.mkdirs();
        }

        File imageCacheDir = new File(getImageCacheAbsoluteDir());
        if(!imageCacheDir.exists()){
            imageCacheDir.mkdirs();
        }

        // Only the path is stored; the file itself is not created here.
        setUploadUserPhotoTempFilePath(sdcardBasePath + File.separator + "unhandled.jpg");
    }

    public String getSdcardAbsolutePath() {
        return mSdcardAbsolutePath;
    }

    public void setSdcardAbsolutePath(String sdcardAbsolutePath) {
        mSdcardAbsolutePath = sdcardAbsolutePath;
    }

    public String getImageCacheAbsoluteDir() {
        return mImageCacheAbsoluteDir;
    }

    public void setImageCacheAbsoluteDir(String imageCacheAbsoluteDir) {
        this.mImageCacheAbsoluteDir = imageCacheAbsoluteDir;
    }

    public String getUploadUserPhotoTempFilePath() {
        return mUploadUserPhotoTempFilePath;
    }

    public void setUploadUserPhotoTempFilePath(String uploadUserPhotoTempFilePath) {
        this.mUploadUserPhotoTempFilePath = uploadUserPhotoTempFilePath;
    }
}
