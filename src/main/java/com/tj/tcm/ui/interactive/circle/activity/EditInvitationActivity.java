/*
 * Screen for writing a post in a circle. It takes a title and content, lets the user pick up to
 * three images, uploads them one at a time, then posts title, content, circle id, member id and
 * the comma-joined image ids to "/client/addDiscussOfCircle". Pressing send checks both fields,
 * bumps uploadGeneration and clears imageBeans. It then either starts the upload chain with the
 * first image or posts at once when nothing is selected. Each upload success records the returned
 * id and either uploads the next image or, once every selected image has a result, posts.
 * selectList is handed to the grid adapter and also drives the upload chain.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.utils.imgSelect.FullyGridLayoutManager;
import com.tj.base.utils.imgSelect.GridImageAdapterByDust;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.adapter.UpImageAdapter;
import com.tj.tcm.ui.interactive.circle.bean.ImageResposeBean;
import com.tj.tcm.ui.interactive.circle.bean.UpImageBody;
import com.tj.tcm.ui.interactive.circle.bean.UpImageData;
import com.tj.tcm.util.ContainsEmojiEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditInvitationActivity extends BaseActivity {


    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    private UpImageAdapter upImageAdapter;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Taken from the "circleId" intent extra, and sent in both posting paths.
     */
    private String circleId;
    /**
     * Images picked so far, in pick order; uploads follow this order.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapterByDust adapter;
    @BindView(R.id.rec_up_img)
    RecyclerView rcUploadImg;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Results of finished uploads in selectList order; its size is the index of the next image to
     * upload.
     */
    private List<ImageResposeBean> imageBeans=new ArrayList<>();
    // Bumped on each send so callbacks from an earlier upload chain are ignored.
    private int uploadGeneration = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_invitstion;
    }

    @Override
    protected void initView() {
        circleId = getIntent().getStringExtra("circleId");
        // The translucent backdrop closes the screen when tapped.
        emptyView.setAlpha(0.2f);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On grant, the picture selector's cache directory is cleared; on denial a toast is shown.
        // Errors from the request are ignored.
        RxPermissions permissions = new RxPermissions(this);
        // 申请读取内存卡权限
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(EditInvitationActivity.this.context);
                } else {
                    Toast.makeText(EditInvitationActivity.this.context,
                            "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Four-column grid whose adapter allows at most three images, which matches the picker's 3
        // - selectList.size() limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4,
                GridLayoutManager.VERTICAL, false);
        rcUploadImg.setLayoutManager(manager);
        adapter = new GridImageAdapterByDust(context, mOnAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        rcUploadImg.setAdapter(adapter);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves selectList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST is also the request code passed to forResult in the
                // add-picture listener. New picks are appended, so earlier selections are kept.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
                    if (tempList != null) {
                        selectList.addAll(tempList);
                    }
                    for (LocalMedia local : selectList) {
                        Log.i("图片-----》", local.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Both fields are trimmed, so a whitespace-only title or content is rejected like an empty
        // one.
        final String title = etTitle.getText().toString().trim();
        final String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastTools.showToast(context, "帖子标题不能为空");
        } else if (TextUtils.isEmpty(content)) {
            ToastTools.showToast(context, "帖子内容不能为空");
        } else {
            // The generation is bumped before imageBeans is cleared. This makes every callback of
            // an earlier chain stop, and the new chain starts at index 0.
            uploadGeneration++;
            imageBeans.clear();
            if (selectList.size() > 0) {
                PictureMimeType.isLongImg(selectList.get(0));
                String compressPath = selectList.get(0).getPath();
                File file = new File(compressPath);
                doUpload(file);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("circleId", circleId);
                params.put("content", content);
                params.put("memberId", getSharedPreferencesUtil().getUserId());
                sendInvitationToNet(params);
            }

        }
    }

    /**
     * Uploads one file with an empty body map. The generation captured here ties each callback to
     * the send press that started it.
     */
    private void doUpload(File files) {
        String url = "/client/uploadPicture";
        HashMap<String, String> bodyMap = new HashMap<>();
        final int generation = uploadGeneration;
        loadData(url, bodyMap, files, false, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // For example, after two taps on send the first chain's callback carries 1 while
                // the field is 2, so it adds nothing and uploads nothing.
                if (generation != uploadGeneration) {
                    return;
                }
                UpImageBody resultBody = (UpImageBody) body;
                UpImageData data = resultBody.getData();
                ImageResposeBean imageResposeBean = new ImageResposeBean();
                imageResposeBean.setId("" + data.getId());
                imageResposeBean.setPic_url("" + data.getUrl());
                imageBeans.add(imageResposeBean);

                // 循环走完发起请求
                if (selectList.size() <= imageBeans.size()) {
                    // Joins ids with commas and no trailing comma; ids 12 and 34 give "12,34".
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < imageBeans.size(); i++) {
                        String id = imageBeans.get(i).getId();
                        if(i == imageBeans.size()-1){
                            sb.append(id);
                        }else{
                            sb.append(id);
                            sb.append(",");
                        }
                    }
                    // Title and content are read again here, so edits made while images upload are
                    // what gets posted.
                    String title=etTitle.getText().toString().trim();
                    String content=etContent.getText().toString().trim();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("title", title);
                    params.put("circleId", circleId);
                    params.put("picIds", sb.toString());
                    params.put("content", content);
                    params.put("memberId", getSharedPreferencesUtil().getUserId());
                    sendInvitationToNet(params);
                } else {
                    // 没有走完继续上传图片
                    PictureMimeType.isLongImg(selectList.get(imageBeans.size()));
                    String compressPath = selectList.get(imageBeans.size()).getPath();
                    File file = new File(compressPath);
                    doUpload(file);
                }

            }
        });
    }

    /**
     * Shows a progress dialog, posts the params, and hides the dialog in both callbacks. On a
     * success code it toasts and closes the screen.
     */
    private void sendInvitationToNet(HashMap<String, String> params) {
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addDiscussOfCircle", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String suc = jsonObject.optString("suc");
                    if (!StringUtil.isEmpty(suc) && suc.equals(CommonResultBody.RESULT_JAVA_CODE_SUCCESS)) {
                        ToastTools.showToast(context, "发布成功，审核通过后显示");
                        finish();
                    } else {
                        // optString gives an empty string when a key is absent, so a response
                        // lacking "suc" or "message" shows the default failure text.
                        // The dialog is hidden before parsing.
                        String message = jsonObject.optString("message");
                        ToastTools.showToast(context, StringUtil.isEmpty(message) ? "发布失败，请重试" : message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }


    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        finish();
    }

    /**
     * Opens the gallery for images only and caps the pick at the remaining room. With one image
     * already chosen, 3 - 1 = 2 more can be picked. compress(false) means the chain uploads the
     * files at their original paths.
     */
    GridImageAdapterByDust.onAddPicClickListener mOnAddPicClickListener = new GridImageAdapterByDust.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 打开相册选择图片
            PictureSelector.create(EditInvitationActivity.this.context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(3-selectList.size())
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(false)//图片列表点击 缩放效果
                    .enableCrop(false)//是否裁剪
                    .compress(false)//是否压缩
                    .glideOverride(260, 260)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)//是否显示uCrop工具栏
                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                    .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
}
