/*
 * Offers a choice between taking a photo with the camera and picking one from the gallery. It
 * turns the result into a local file path for PhotoSelectCallBack. showDialog creates a fresh
 * AlertDialog, shows it, then sizes it and installs the dialog_select_photo view. Each choice
 * dismisses the dialog and starts an activity on the host Activity with its own request code. The
 * host must forward its onActivityResult to onActivityReuslt, which sends the camera's temporary
 * file path or the resolved gallery path to the callback. The camera file path is stored in
 * LocalStorageUtil between the launch and the result.
 */
package com.tj.base.uiBase.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.tj.base.fresco.ImageLoader;
import com.tj.base.utils.BitmapUtils;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.LocalStorageUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;

import java.io.File;
import java.io.IOException;

public class DialogPhotoSelect {
    private Activity mActivity;
    private AlertDialog dialog;

    private PhotoSelectCallBack photoSelectCallBack;

    /**
     * startActivityForResult is called on mActivity, so results arrive in the host Activity and
     * must be passed on to onActivityReuslt with these codes unchanged.
     */
    private final int REQUEST_CODE_TO_CAMEAR = 1001;
    private final int REQUEST_CODE_TO_PHOTOS = 1010;

    public DialogPhotoSelect(Activity activity, PhotoSelectCallBack callBack) {
        mActivity = activity;
        photoSelectCallBack = callBack;
    }

    public void showDialog() {
        // Every call creates a new dialog and overwrites the field, so dialogDismiss and isShowing
        // only track the most recent one.
        dialog = generateLoginDialog();
        dialog.show();
        setDialoglayout();
        setDialogContentView("");
    }

    /**
     * A non-empty title replaces the title text from the layout.
     */
    public void showDialog(String title) {
        dialog = generateLoginDialog();
        dialog.show();
        setDialoglayout();
        // The content view is installed only after show(), because showing an AlertDialog sets up
        // its own window content, which would replace a view set earlier.
        setDialogContentView(title);
    }

    //生成一个对话框
    private AlertDialog generateLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        return builder.create();
    }

    private void setDialoglayout() {
        //对话框宽度
        android.view.WindowManager wm = mActivity.getWindowManager();
        Display dm = wm.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the display width less the value DeviceInfoUtil.dip2px returns for 80. With
        // gravity CENTER, that margin is split evenly between the two sides.
        lp.width = dm.getWidth() - DeviceInfoUtil.dip2px(mActivity, 80);
        // Assigning flags replaces all existing window flags with FLAG_DIM_BEHIND alone. dimAmount
        // 0.5 darkens what lies behind to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        // Unlike DialogCustom, this dialog closes on back and on a touch outside it, without
        // calling the callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogStyle);
    }

    // 设置对话框显示布局内容
    private void setDialogContentView(String title) {
        View view = View.inflate(mActivity, R.layout.dialog_select_photo, null);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //点击拍照
        tvCamera.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                dialogDismiss();
                selectPhotoFromCamera();

            }
        });
        //点击开启本地相册
        tvPhoto.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                dialogDismiss();
                selectPhotoFromPhotos();
            }
        });

        dialog.getWindow().setContentView(view);
    }

    // 选择拍照
    private void selectPhotoFromCamera() {
        File basePath = new File(LocalStorageUtil.getInstance(mActivity).getSdcardAbsolutePath());
        try {
            if (!basePath.exists()) {
                basePath.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is the storage directory plus "<current millis>unhandled.jpg". It is kept in
        // LocalStorageUtil so onActivityReuslt can read it back when the camera returns. A later
        // call replaces it.
        LocalStorageUtil.getInstance(mActivity).setUploadUserPhotoTempFilePath(LocalStorageUtil.getInstance(mActivity).getSdcardAbsolutePath() +
                File.separator + System.currentTimeMillis() + "unhandled.jpg");
        //生成空文件
        final File newfile = new File(LocalStorageUtil.getInstance(mActivity).getUploadUserPhotoTempFilePath());
        try {
            // createNewFile returns false if the file already exists. An IOException is only
            // printed, and the camera is still launched.
            newfile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, "com.tj.tcm.provider", newfile));
        } else {
            Uri outputFileUri = Uri.fromFile(newfile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }
        // Without the CAMERA permission only the permission request (code 100) is made and the
        // camera is not started. The empty file and the stored path stay, and the user must tap
        // the camera option again after granting.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mActivity.startActivityForResult(cameraIntent, REQUEST_CODE_TO_CAMEAR);
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        }

    }

    // 选择从手机相册
    private void selectPhotoFromPhotos() {
        // If no app handles ACTION_PICK, startActivityForResult throws, and the catch shows a
        // toast instead.
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, null);
            pickPhoto.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mActivity.startActivityForResult(pickPhoto, REQUEST_CODE_TO_PHOTOS);
        } catch (Exception e) {
            e.printStackTrace();
            ToastTools.showToast(mActivity, "手机上未安装图库");
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored, and so is any request code
     * other than the two above.
     */
    public void onActivityReuslt(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TO_CAMEAR://点击照相按钮
                    // The camera wrote its picture to the EXTRA_OUTPUT file, so the stored temp
                    // path is reported and the returned Intent is not read.
                    if (photoSelectCallBack != null)
                        photoSelectCallBack.photoSelectFinish(LocalStorageUtil.getInstance(mActivity).getUploadUserPhotoTempFilePath());
                    break;
                case REQUEST_CODE_TO_PHOTOS://点击相册图片
                    try {
                        Uri uri = data.getData();
                        String img_path = "";
                        // A content Uri is resolved to a file path through the DATA column; a file
                        // Uri gives its path directly. Any other scheme hands an empty path to the
                        // callback.
                        if ("content".equals( uri.getScheme() )) {
                            String[] proj = { MediaStore.Images.Media.DATA };
                            Cursor cursor = mActivity.getContentResolver().query( uri, proj, null, null, null);
                            try {
                                // getColumnIndexOrThrow throws if the column is absent. That, a
                                // null cursor or a null data Intent all end in the outer catch and
                                // the toast.
                                int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                img_path = cursor.getString(actual_image_column_index);
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                        } else if ("file".equals( uri.getScheme() )) {
                            img_path = uri.getPath();
                        }
                        if (photoSelectCallBack != null)
                            photoSelectCallBack.photoSelectFinish(img_path);

                    } catch (Exception e) {
                        ToastTools.showToast(mActivity, mActivity.getString(R.string.pcikimagefrom_system_album));
                    }
                    break;
            }
        }
    }

    // 重新加载用户选取的头像
    private void reloadPhoto(final String imgPath, final String saveImgPath) {
        ImageLoader.reLoadSizeImageBitmap(mActivity, "file://" + imgPath, DeviceInfoUtil.getScreenWidth(mActivity),
                DeviceInfoUtil.getScreenHeightWithoutStatusBar(mActivity), new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(final Bitmap bitmap) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                generateUploadUserPhotoToLocal(saveImgPath, bitmap);
                            }
                        });
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> datasource) {

                    }
                });
    }

    // 保存将要上传的Bitmap
    private void generateUploadUserPhotoToLocal(String saveImgPath, Bitmap finalBitmap) {
        // 保存图片到本地文件
        BitmapUtils.saveBitmapToLocalFile(saveImgPath, finalBitmap, 50, false);
        if (finalBitmap != null && !finalBitmap.isRecycled()) {
            finalBitmap.recycle();
        }
        if (photoSelectCallBack != null)
            photoSelectCallBack.photoSelectFinish(saveImgPath);
    }

    /**
     * The field is cleared only when this method closes a showing dialog. A dialog closed by back
     * or an outside touch stays referenced, but isShowing then reports false.
     */
    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * Receives the local path of the chosen or captured image.
     */
    public interface PhotoSelectCallBack {
        void photoSelectFinish(String imgPath);
    }
}
