/*
 * Lets the user edit profile data. initView fills the form from values stored in shared
 * preferences, listeners open photo and sex pickers whose callbacks write back into this activity,
 * and the right title button saves. Saving first uploads a newly picked photo and passes the
 * returned id to the member-info request; with no new photo it sends the form alone. On success
 * the stored nickname, sex and email are updated to match what was sent, and the screen closes.
 */
package com.tj.tcm.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogPhotoSelect;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.activity.UserAddressActivity;
import com.tj.tcm.ui.interactive.circle.bean.UpImageBody;
import com.tj.tcm.ui.interactive.circle.bean.UpImageData;
import com.tj.tcm.ui.mine.vo.updateUserData.UpdateUserDataBody;
import com.tj.tcm.ui.userGuide.dialog.DialogSexInfoUitl;

import java.io.File;
import java.util.HashMap;

public class EditInfoActivity extends BaseActivity implements DialogPhotoSelect.PhotoSelectCallBack,DialogSexInfoUitl.DialogSexCallBack{


    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;
    @BindView(R.id.tv_change_photo)
    TextView tvChangePhoto;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.view_wx)
    View viewWx;
    @BindView(R.id.view_qq)
    View viewQq;
    @BindView(R.id.view_sina)
    View viewSina;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Created on first tap and reused afterwards; the change-photo text and the avatar open the
     * same photo dialog.
     */
    private DialogPhotoSelect dialogPhotoSelect;
    private DialogSexInfoUitl dialogSexInfoUitl;
    /**
     * Set only by photoSelectFinish; a non-null value means a new avatar must be uploaded before
     * saving.
     */
    private String photoPath = null;
    private File file;

    @Override
    protected void initView() {
        tvRight.setText("保存");
        ivPhoto.setImageUrl(getSharedPreferencesUtil().getUserPhoto());
        etName.setText(getSharedPreferencesUtil().getUserNickName());//用户名
        // A stored sex of "1" shows 男; any other value, including none, shows 女.
        if ("1".equals(getSharedPreferencesUtil().getUserSex())) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        etEmail.setText(getSharedPreferencesUtil().getUserEmail());//邮箱
        tvPhone.setText(getSharedPreferencesUtil().getUserPhone());
        showThirdPlatform();
    }

    /**
     * 判断是否绑定第三方登录
     */
    private void showThirdPlatform() {
        // Each of the three platform slots may hold "1", "2" or "3", and a view is shown when any
        // slot holds its value. For example, slots "2", "", "1" show viewWx and viewQq but hide
        // viewSina.
        String bir1 = "";
        String bir2 = "";
        String bir3 = "";
        // An empty slot stays "", so the equals checks below never compare against null.
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getUserPlatformflagFirst())) {
            bir1 = getSharedPreferencesUtil().getUserPlatformflagFirst();
        }
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getUserPlatformflagSecond())) {
            bir2 = getSharedPreferencesUtil().getUserPlatformflagSecond();
        }
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getUserPlatformflagThird())) {
            bir3 = getSharedPreferencesUtil().getUserPlatformflagThird();
        }
        if ("1".equals(bir1) || "1".equals(bir2) || "1".equals(bir3)) {
            viewWx.setVisibility(View.VISIBLE);
        } else {
            viewWx.setVisibility(View.GONE);
        }
        if ("2".equals(bir1) || "2".equals(bir2) || "2".equals(bir3)) {
            viewQq.setVisibility(View.VISIBLE);
        } else {
            viewQq.setVisibility(View.GONE);
        }
        if ("3".equals(bir1) || "3".equals(bir2) || "3".equals(bir3)) {
            viewSina.setVisibility(View.VISIBLE);
        } else {
            viewSina.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addListener() {
        tvChangePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPhotoSelect == null) {
                    // context is handed to the dialog together with this activity, which receives
                    // photoSelectFinish once a photo is picked.
                    dialogPhotoSelect = new DialogPhotoSelect(context, EditInfoActivity.this);
                }
                dialogPhotoSelect.showDialog();
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPhotoSelect == null) {
                    dialogPhotoSelect = new DialogPhotoSelect(context, EditInfoActivity.this);
                }
                dialogPhotoSelect.showDialog();
            }
        });
        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSexInfoUitl == null) {
                    // This activity is passed as the callback, so the chosen label arrives in
                    // sexCallBack.
                    dialogSexInfoUitl = new DialogSexInfoUitl(context, EditInfoActivity.this);
                }
                dialogSexInfoUitl.showDialog();
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(UserAddressActivity.class);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataUserInfo();
            }
        });
    }

    @Override
    protected String getViewTitle() {
        return "编辑资料";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void photoSelectFinish(String path) {
        photoPath = path;
        // The picked local path is previewed as a file URI and is uploaded only when the user
        // saves.
        ivPhoto.setImageURI("file:///" + path);
    }

    @Override
    public void sexCallBack(String selectString) {
        tvSex.setText(selectString);
    }

    /**
     * Forwards every result to the photo dialog, if it exists, so it can handle the result of a
     * screen it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogPhotoSelect != null) {
            dialogPhotoSelect.onActivityReuslt(requestCode, resultCode, data);
        }
    }

    /**
     * 修改用户信息
     */
    private void updataUserInfo() {
        // The progress dialog stays up across both requests: upload failures hide it, and the
        // member-info request hides it in onServerResultEnd.
        showProgressDialog("正在保存……");
        if (photoPath != null) {
            file = new File(photoPath);
            HashMap<String, String> bodyMap = new HashMap<>();
            loadData("/client/uploadPicture", bodyMap, file, false, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    // The upload result is cast to UpImageBody, and its URL is saved locally as
                    // the avatar before the profile request runs.
                    UpImageBody resultBody = (UpImageBody) body;
                    UpImageData data = resultBody.getData();
                    getSharedPreferencesUtil().setUserPhoto(data.getUrl());//保存用户头像
                    updataUser(data.getId());
                }
                @Override
                public void onNetFail(Activity context) {
                    super.onNetFail(context);
                    hideProgressDialog();
                }

                @Override
                public void onRequestFail(Activity context) {
                    super.onRequestFail(context);
                    hideProgressDialog();
                }

                @Override
                public void onServerFail(Activity context) {
                    super.onServerFail(context);
                    hideProgressDialog();
                }

                @Override
                public void onServerResponseFail(Activity context) {
                    super.onServerResponseFail(context);
                    hideProgressDialog();
                }

                @Override
                public void onServerResultFail(Activity context, String resultMsg) {
                    super.onServerResultFail(context, resultMsg);
                    hideProgressDialog();
                }
            });
        } else {
            // With no new photo, the empty id makes updataUser leave out resourceId.
            updataUser("");
        }
    }

    /**
     * 修改用户信息
     *
     * @param photoID
     */
    private void updataUser(String photoID) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        if (!StringUtil.isEmpty(photoID)) {
            bodyMap.put("resourceId", "" + photoID);
        }
        bodyMap.put("nickName", etName.getText().toString().trim());
        // Sex is sent according to the label text: 男 maps to "1" and anything else to "2", the
        // same rule used when it is saved locally below.
        if (tvSex.getText().toString().trim().equals("男")) {
            bodyMap.put("sex", "1");
        } else {
            bodyMap.put("sex", "2");
        }
        bodyMap.put("email", etEmail.getText().toString().trim());
        loadData("/client/modifyMemberInfo", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Local preferences change only when the response is an UpdateUserDataBody; the
                // values are read again from the form so they match what was sent.
                if (body instanceof UpdateUserDataBody) {
                    UpdateUserDataBody resultBody = (UpdateUserDataBody) body;
                    getSharedPreferencesUtil().setUserNickName(etName.getText().toString().trim());
                    if (tvSex.getText().toString().trim().equals("男")) {
                        getSharedPreferencesUtil().setUserSex("1");
                    } else {
                        getSharedPreferencesUtil().setUserSex("2");
                    }
                    getSharedPreferencesUtil().setUserEmail(etEmail.getText().toString().trim());
                    ToastTools.showToast(context, resultBody.getResultMsg());
                    finish();
                }
            }

            @Override
            public void onServerResultEnd() {
                super.onServerResultEnd();
                hideProgressDialog();
            }
        });
    }
}
