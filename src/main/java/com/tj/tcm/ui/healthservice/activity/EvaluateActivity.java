/*
 * Collects a written comment and up to three photos for an order and posts them to the server. The
 * order and item ids, the item picture and the item name arrive as intent extras. The picked
 * photos live in imgUrlList, which is the same list the grid adapter shows. On submit, an empty
 * comment is refused. With photos, doUpload sends them one at a time and collects the returned
 * URLs in imgUrlSubmitList; only after the last upload does it call submit, with the URLs joined
 * by commas. Without photos, submit is called at once. A successful submit returns result code 6
 * and closes the screen.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.LinesEditView;
import com.tj.base.utils.ToastTools;
import com.tj.base.utils.imgSelect.FullyGridLayoutManager;
import com.tj.base.utils.imgSelect.GridImageAdapterByDust;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.vo.UpLoadImgVo;
import com.tj.tcm.ui.interactive.circle.bean.ImageResposeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价
 */

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    LinesEditView etContent;
    @BindView(R.id.pay_order_img)
    SimpleImageView payOrderImg;
    @BindView(R.id.pay_order_title)
    TextView payOrderTitle;
    @BindView(R.id.rv_pic)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    private GridImageAdapterByDust adapter;
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Photos picked so far, in pick order. The adapter is handed this same list, and both the
     * upload order and the remaining pick allowance follow it.
     */
    private List<LocalMedia> imgUrlList = new ArrayList<>();
    /**
     * URLs the server returned for uploads in the current submit. Its size is also the index of
     * the next photo to upload, so it must start empty for each submit.
     */
    private List<ImageResposeBean> imgUrlSubmitList = new ArrayList<>();
    private List<File> selectedFiles = new ArrayList<>();
    private String group_id;
    private String order_sn;
    private String userId;
    private String group_pic;
    private String group_name;
    /**
     * Result code handed back to the caller on a successful submit; it is 6, not RESULT_OK.
     */
    private int COMMENT_CODE = 6;
    private static final int IMAGE = 1;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        group_id = intent.getStringExtra("group_id");
        order_sn = intent.getStringExtra("order_sn");
        group_pic = intent.getStringExtra("group_pic");
        group_name = intent.getStringExtra("group_name");
        // Sent as member_id both with each image upload and with the comment itself.
        userId = getSharedPreferencesUtil().getUserId();
        tvTitle.setText("评价");
        // The item header is filled only when both the picture and the name extras are present;
        // otherwise the layout's defaults stay.
        if (group_pic != null && group_name != null) {
            payOrderImg.setImageUrl(group_pic);
            payOrderTitle.setText(group_name);

        }

        RxPermissions rxPermission = new RxPermissions(this);
        // On grant, the picture library's cache directory is cleared. On denial only a toast is
        // shown, and the add-photo button still opens the picker.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //默认图片和裁剪图片使用后会被清空
                            PictureFileUtils.deleteCacheDirFile(EvaluateActivity.this.context);
                        } else {
                            Toast.makeText(EvaluateActivity.this.context, "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Four thumbnails per row in the photo grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        //顶部item图片选择
        adapter = new GridImageAdapterByDust(context, mOnAddPicClickListener);
        // The adapter gets imgUrlList itself, so photos appended in onActivityResult show up once
        // the adapter is notified.
        adapter.setList(imgUrlList);
        // This cap of 3 matches the picker allowance of 3 minus the photos already chosen.
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = null;
            switch (requestCode) {
                // Must match forResult(PictureConfig.CHOOSE_REQUEST) in mOnAddPicClickListener.
                case PictureConfig.CHOOSE_REQUEST:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias != null) {
                        // New picks are appended, not substituted. For example, 1 earlier photo
                        // plus 2 new picks gives 3 photos.
                        imgUrlList.addAll(localMedias);
                    }
                    for (LocalMedia localMedia : imgUrlList) {
                        Log.i("图片-----》", localMedia.getPath());
                    }
                    adapter.setList(imgUrlList);
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    // item图片操作
    GridImageAdapterByDust.onAddPicClickListener mOnAddPicClickListener = new GridImageAdapterByDust.onAddPicClickListener() {
        // The allowance shrinks with earlier picks: with 2 photos chosen, only 1 more can be
        // picked, keeping the total at 3. Compression is on, which pairs with the submit path
        // reading getCompressPath; images under 100 KB are left uncompressed.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(3 - imgUrlList.size())// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(false)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(260, 260)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.iv_back, R.id.submit_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.submit_btn:
                // Trimming makes a comment of only spaces count as empty.
                String content = etContent.getContentText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastTools.showToast(context, "评论内容不能为空");
                    return;
                }
                // Resetting the URL list restarts the upload index at 0, so a second tap after an
                // interrupted chain starts again from the first photo.
                imgUrlSubmitList.clear();
                if (imgUrlList.size() > 0) {
                    // Only the first photo is sent here; each later one is started from doUpload's
                    // success callback.
                    String compressPath = imgUrlList.get(0).getCompressPath();
                    File file = new File(compressPath);
                    doUpload(file);
                } else {
                    String userName = getSharedPreferencesUtil().getUserName();
                    String userPhoto = getSharedPreferencesUtil().getUserPhoto();
                    // If either id extra is missing, nothing is sent and no message is shown.
                    if (group_id != null && order_sn != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("comment", etContent.getContentText().trim());
                        map.put("member_id", userId);
                        map.put("member_name", userName);
                        map.put("user_photo", userPhoto);
                        map.put("group_id", group_id);
                        map.put("order_sn", order_sn);
                        // The score is always sent as "1".
                        map.put("amount_score", "1");
                        submit(map);
                    }
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void submit(HashMap<String, String> map) {
        loadData("o2o_addcomment", map, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody biz_content) {
                ToastTools.showToast(EvaluateActivity.this.context, "提交成功");
                Intent intent = new Intent();
                // The caller receives result code 6 with an empty intent.
                EvaluateActivity.this.setResult(COMMENT_CODE, intent);
                finish();
            }
        });
    }


    /**
     * Uploads one file with member_id to o2o_uploadImage, then either uploads the next photo or,
     * after the last one, submits the comment with every URL.
     */
    private void doUpload(File files) {
        HashMap<String, String> paramsParts = new HashMap<>();
        paramsParts.put("member_id", userId);
        loadData("o2o_uploadImage", paramsParts, files, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody biz_content) {
                // If the response has no URL, nothing is recorded and no further upload or submit
                // follows, so the chain ends there.
                if (((UpLoadImgVo) biz_content).getDatas() != null) {
                    ImageResposeBean imageResposeBean = new ImageResposeBean();
                    imageResposeBean.setPic_url("" + ((UpLoadImgVo) biz_content).getDatas());
                    imgUrlSubmitList.add(imageResposeBean);
                    // Worked through for 3 photos: after the first success the count is 1, which
                    // is less than 3, so index 1 goes next. After the second, index 2 goes next.
                    // After the third, 3 >= 3, so the URLs are joined and the comment is
                    // submitted.
                    if (imgUrlList.size() <= imgUrlSubmitList.size()) {
                        ToastTools.showToast(context, "图片全部上传成功！");
                        StringBuffer stringBuffer = new StringBuffer();
                        // Joins with commas and no trailing comma; for example, [u1, u2] becomes
                        // "u1,u2".
                        for (int i = 0; i < imgUrlSubmitList.size(); i++) {
                            String pic_url = imgUrlSubmitList.get(i).getPic_url();
                            if (i == imgUrlSubmitList.size() - 1) {
                                stringBuffer.append(pic_url);
                            } else {
                                stringBuffer.append(pic_url);
                                stringBuffer.append(",");
                            }
                        }
                        String userName = getSharedPreferencesUtil().getUserName();
                        String userPhoto = getSharedPreferencesUtil().getUserPhoto();
                        if (group_id != null && order_sn != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("comment", etContent.getContentText().trim());
                            map.put("member_id", userId);
                            map.put("member_name", userName);
                            map.put("user_photo", userPhoto);
                            map.put("group_id", group_id);
                            map.put("order_sn", order_sn);
                            map.put("pics", stringBuffer.toString());
                            map.put("amount_score", "1");
                            submit(map);
                        }

                    } else {
                        // 依次上传下一张图片
                        String compressPath = imgUrlList.get(imgUrlSubmitList.size()).getCompressPath();
                        File file = new File(compressPath);
                        doUpload(file);
                    }
                }

            }
        });
    }

}
