/*
 * Collects the first page of a specialist sign-up form (photo, name, phone with SMS code, sex, ID
 * number, mail and a password typed twice) and hands it to the second page. Every input change
 * goes through changeNextButtonState, which keeps the next button disabled until all nine values
 * are non-empty. Pressing next checks the passwords, then uploads the photo. Only the returned
 * photo id, not the local path, goes into the SpecialInfoVo passed on in a Bundle. Requesting a
 * code starts a one-second countdown driven by handler and the shared second field, which
 * onDestroy stops.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogPhotoSelect;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.UpImageBody;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoVo;
import com.tj.tcm.ui.specialistRole.dialog.DialogSpecilaSexSeclectUitl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SpecialRegistFirstActivity extends BaseActivity implements DialogPhotoSelect.PhotoSelectCallBack {
    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_second_pwd)
    EditText etSecondPwd;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Created on the first tap of the photo and then reused; the activity hands it this as the
     * callback, so picked photos arrive in photoSelectFinish.
     */
    private DialogPhotoSelect dialogPhotoSelect;
    /**
     * Local path of the chosen picture; it stays empty until a photo is picked, which keeps the
     * next button disabled.
     */
    private String photoPath = "";
    /**
     * Text picked in the sex dialog; it is empty until a choice is made, and goNext turns it into
     * a numeric code.
     */
    private String sex = "";
    /**
     * Countdown value shared by updateCodeState and handler; it is reset to 60 once the countdown
     * ends.
     */
    private int second = 60;
    private final int TIME_MESSAGE = 1001;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_first;
    }

    @Override
    protected String getViewTitle() {
        return "申请入驻";
    }

    @Override
    protected void initView() {
        // Starts disabled because every field is empty at launch; changeNextButtonState controls
        // it from here on.
        tvNext.setEnabled(false);
        tvNext.setSelected(false);
    }

    @Override
    protected void addListener() {
        tvNext.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The mismatch is checked before the password rule, so two different invalid
                // passwords show only the mismatch message.
                if (!etSecondPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "密码不一致");
                } else if (!StringUtil.isPwdConformsToTheRule(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入8到20位数字+字母的密码");
                } else {
                    // The upload comes first because the second page is given the server id of the
                    // picture.
                    uploadPhoto();
                }
            }
        });

        tvGetCode.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Only emptiness is checked here; the number's format is not validated on this
                // page.
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入手机号");
                } else {
                    getCode(etPhone.getText().toString().trim());
                }
            }
        });

        // All seven text fields get the same watcher so that each edit re-evaluates the next
        // button; the before and on change hooks are left empty.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        etMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        etSecondPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNextButtonState();
            }
        });

        ivPhoto.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (dialogPhotoSelect == null) {
                    dialogPhotoSelect = new DialogPhotoSelect(context, SpecialRegistFirstActivity.this);
                }
                dialogPhotoSelect.showDialog();
            }
        });
        tvSex.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The dialog is built once; its callback stores the choice in sex, shows it and
                // re-runs the button check.
                if (dialogSpecilaSexSeclectUitl == null) {
                    dialogSpecilaSexSeclectUitl = new DialogSpecilaSexSeclectUitl(context, new DialogSpecilaSexSeclectUitl.DialogSexCallBack() {
                        @Override
                        public void sexCallBack(String selectString) {
                            tvSex.setText(selectString);
                            sex = selectString;
                            changeNextButtonState();
                        }
                    });
                }
                // Passing the current sex lets the dialog start from the previous choice.
                dialogSpecilaSexSeclectUitl.showDialog(sex);
            }
        });
    }

    private DialogSpecilaSexSeclectUitl dialogSpecilaSexSeclectUitl;

    /**
     * Called by dialogPhotoSelect with the chosen file; stores the path for the later upload,
     * previews it and re-runs the button check.
     */
    @Override
    public void photoSelectFinish(String path) {
        photoPath = path;
        ivPhoto.setImageURI("file:///" + path);
        changeNextButtonState();
    }

    /**
     * Enabled and selected are always set together; the button turns on only when all seven
     * trimmed texts plus sex and photoPath are non-empty, and any one blank turns it back off.
     */
    private void changeNextButtonState() {
        if (
                !StringUtil.isEmpty(etName.getText().toString().trim()) &&
                        !StringUtil.isEmpty(etPhone.getText().toString().trim()) &&
                        !StringUtil.isEmpty(etCode.getText().toString().trim()) &&
                        !StringUtil.isEmpty(etIdCard.getText().toString().trim()) &&
                        !StringUtil.isEmpty(etMail.getText().toString().trim()) &&
                        !StringUtil.isEmpty(etPwd.getText().toString().trim()) &&
                        !StringUtil.isEmpty(etSecondPwd.getText().toString().trim()) &&
                        !StringUtil.isEmpty(sex) &&
                        !StringUtil.isEmpty(photoPath)

                ) {
            tvNext.setEnabled(true);
            tvNext.setSelected(true);
        } else {
            tvNext.setEnabled(false);
            tvNext.setSelected(false);
        }
    }

    /**
     * Sends the picked file with an empty form map; photoPath is non-empty here because next is
     * only enabled after a photo is chosen.
     */
    private void uploadPhoto() {
        File file = new File(photoPath);
        Map<String, String> bodyMap = new HashMap<>();
        loadData("/client/uploadPicture", bodyMap, file, "正在上传图片……", false, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The response is cast to UpImageBody; when the body, its data or the id is
                // missing, goNext is not called and the user stays on this page.
                if (body != null && ((UpImageBody) body).getData() != null && !StringUtil.isEmpty(((UpImageBody) body).getData().getId())) {
                    goNext(((UpImageBody) body).getData().getId());
                }
            }
        });
    }

    /**
     * Copies the trimmed form values into a SpecialInfoVo, storing the uploaded photo id in the
     * head picture field, and opens SpecialRegistSecondActivity with it under the key
     * special_info.
     */
    private void goNext(String photoId) {
        SpecialInfoVo specialInfoVo = new SpecialInfoVo();
        specialInfoVo.setName(etName.getText().toString().trim());
        specialInfoVo.setHeadPictureUrl(photoId);
        specialInfoVo.setMobilephone(etPhone.getText().toString().trim());
        specialInfoVo.setCode(etCode.getText().toString().trim());
        specialInfoVo.setPassword(etPwd.getText().toString().trim());
        specialInfoVo.setEmail(etMail.getText().toString().trim());
        // The selection 男 becomes 0 and any other selection becomes 1.
        specialInfoVo.setSex(sex.equals("男") ? 0 : 1);
        specialInfoVo.setIdNumber(etIdCard.getText().toString().trim());

        Bundle bundle = new Bundle();
        bundle.putSerializable("special_info", specialInfoVo);
        enterPage(SpecialRegistSecondActivity.class, bundle);
    }

    /**
     * Requests a register-type code for the phone with loginType 2; the countdown starts only when
     * the request succeeds, so after a failed call the button stays usable.
     */
    private void getCode(String phone) {
        final Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", phone);
        bodyMap.put("type", "register");
        bodyMap.put("loginType", "2");
        loadData("/client/getAuthCode", bodyMap, "正在获取验证码……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                updateCodeState();
            }
        });
    }

    /**
     * Starts the countdown: with second at 60 it shows 60s, drops the value to 59 and schedules
     * the first tick one second later.
     */
    private void updateCodeState() {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second + "s后重试");
        second--;
        // 1001 equals TIME_MESSAGE, so this is the message handler reacts to.
        handler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * Each tick shows the current second, decrements it and schedules the next one. After the
     * label reaches 0 the value is -1, so the following tick re-enables the button, restores 60
     * and the original label, about 61 seconds after the first 60s.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIME_MESSAGE) {
                if (second >= 0) {
                    tvGetCode.setText(second + "s后重试");
                    second--;
                    handler.sendEmptyMessageDelayed(1001, 1000);
                } else {
                    tvGetCode.setEnabled(true);
                    second = 60;
                    // Clears any tick still queued, so a leftover message cannot restart the
                    // count.
                    handler.removeMessages(TIME_MESSAGE);
                    tvGetCode.setText("发送验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so none fire after the page is destroyed.
        if (handler != null) {
            handler.removeMessages(TIME_MESSAGE);
            handler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the photo dialog when one exists; before the photo is
        // first tapped there is none, and only the base class sees the result.
        if (dialogPhotoSelect != null) {
            dialogPhotoSelect.onActivityReuslt(requestCode, resultCode, data);
        }
    }
}
