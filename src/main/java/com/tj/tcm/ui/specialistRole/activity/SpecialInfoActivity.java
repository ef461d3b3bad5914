/*
 * Shows the specialist's stored profile for viewing. initView takes the SpecialInfoVo passed under
 * "special_info" and closes the screen with a toast if it is absent. It then fills the text
 * fields, up to three hospital names and up to three certificate images. addListener makes several
 * fields tappable; each tap opens the matching registration screen with the current value and
 * isShowSubmit false, so the value is shown rather than edited. The listeners read infoVo when
 * tapped, so they rely on initView having set it.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoVo;

public class SpecialInfoActivity extends BaseActivity {
    /**
     * Butter Knife assigns these views by id from activity_special_info; they are null until
     * bound.
     */
    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_idCard)
    TextView tvIdCard;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_hospital1)
    TextView tvHospital1;
    @BindView(R.id.tv_hospital2)
    TextView tvHospital2;
    @BindView(R.id.tv_hospital3)
    TextView tvHospital3;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_advantage)
    TextView tvAdvantage;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_photo1)
    SimpleImageView ivPhoto1;
    @BindView(R.id.iv_photo2)
    SimpleImageView ivPhoto2;
    @BindView(R.id.iv_photo3)
    SimpleImageView ivPhoto3;


    /**
     * Set once in initView from the bundle and read later by the click listeners in addListener.
     */
    private SpecialInfoVo infoVo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_info;
    }

    @Override
    protected String getViewTitle() {
        return "我的信息";
    }

    @Override
    protected void initView() {
        // A missing bundle or missing "special_info" value shows the "程序异常" toast and finishes the
        // screen. The return stops the rest of initView from touching absent data.
        if (bundle == null || bundle.getSerializable("special_info") == null) {
            ToastTools.showToast(context, "程序异常");
            finish();
            return;
        }
        infoVo = (SpecialInfoVo) bundle.getSerializable("special_info");
        if (infoVo == null) {
            return;
        }
        tvName.setText(infoVo.getName());
        // Sex code 1 shows "女"; every other value, 0 included, shows "男".
        tvSex.setText(infoVo.getSex() == 1 ? "女" : "男");
        tvPhone.setText(infoVo.getMobilephone());
        tvIdCard.setText(infoVo.getIdNumber());
        tvEmail.setText(infoVo.getEmail());
        // Province and city are joined with no separator.
        tvArea.setText(infoVo.getProvince() + infoVo.getCity());
        /*医院*/
        if (infoVo.getHospitalList() != null && infoVo.getHospitalList().size() > 0) {
            // Hospital slots 1 to 3 map to list indexes 0 to 2. A slot is VISIBLE only when the
            // list reaches its index and the name there is non-empty; otherwise it is GONE.
            // Entries past index 2 are not shown.
            if (!StringUtil.isEmpty(infoVo.getHospitalList().get(0).getHospitalName())) {
                tvHospital1.setVisibility(View.VISIBLE);
                tvHospital1.setText(infoVo.getHospitalList().get(0).getHospitalName());
            } else {
                tvHospital1.setVisibility(View.GONE);
            }
        } else {
            tvHospital1.setVisibility(View.GONE);
        }
        // For example, a two-entry list whose second name is blank leaves slot 2 GONE, and slot 3
        // is GONE too, since size 2 is not greater than 2.
        if (infoVo.getHospitalList() != null && infoVo.getHospitalList().size() > 1) {
            if (!StringUtil.isEmpty(infoVo.getHospitalList().get(1).getHospitalName())) {
                tvHospital2.setVisibility(View.VISIBLE);
                tvHospital2.setText(infoVo.getHospitalList().get(1).getHospitalName());
            } else {
                tvHospital2.setVisibility(View.GONE);
            }
        } else {
            tvHospital2.setVisibility(View.GONE);
        }
        if (infoVo.getHospitalList() != null && infoVo.getHospitalList().size() > 2) {
            if (!StringUtil.isEmpty(infoVo.getHospitalList().get(2).getHospitalName())) {
                tvHospital3.setVisibility(View.VISIBLE);
                tvHospital3.setText(infoVo.getHospitalList().get(2).getHospitalName());
            } else {
                tvHospital3.setVisibility(View.GONE);
            }
        } else {
            tvHospital3.setVisibility(View.GONE);
        }

        // The remaining text fields are copied straight from the vo without checks.
        tvAccount.setText(infoVo.getBankCardNumber());
        tvBank.setText(infoVo.getBank());
        tvExperience.setText(infoVo.getDescribe());
        tvAdvantage.setText(infoVo.getProfessional());
        tvRecommend.setText(infoVo.getRecommendedReason());
        tvRoom.setText(infoVo.getDepartment());
        tvLevel.setText(infoVo.getTechnicalTitle());

        // The header photo is loaded from its URL by the SimpleImageView.
        ivPhoto.setImageUrl(infoVo.getHeadPictureUrl());


        // Certificate slots also map to list indexes 0 to 2, but missing ones become INVISIBLE
        // rather than GONE, so they keep their layout space. For example, one certificate shows
        // ivPhoto1 and hides the other two, and a null or empty list hides all three.
        if (infoVo.getCertificateUrlList() != null && infoVo.getCertificateUrlList().size() > 0) {
            ivPhoto1.setImageUrl(infoVo.getCertificateUrlList().get(0).getCertificateUrl());
            ivPhoto1.setVisibility(View.VISIBLE);
            if (infoVo.getCertificateUrlList().size() > 1) {
                ivPhoto2.setImageUrl(infoVo.getCertificateUrlList().get(1).getCertificateUrl());
                ivPhoto2.setVisibility(View.VISIBLE);
            } else {
                ivPhoto2.setVisibility(View.INVISIBLE);
            }
            if (infoVo.getCertificateUrlList().size() > 2) {
                ivPhoto3.setImageUrl(infoVo.getCertificateUrlList().get(2).getCertificateUrl());
                ivPhoto3.setVisibility(View.VISIBLE);
            } else {
                ivPhoto3.setVisibility(View.INVISIBLE);
            }
        } else {
            ivPhoto1.setVisibility(View.INVISIBLE);
            ivPhoto2.setVisibility(View.INVISIBLE);
            ivPhoto3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void addListener() {
        // Each tap builds a fresh Bundle with the field's current value and isShowSubmit false.
        // The key must match what the target screen reads; here it is "selectAdvantage", which
        // SpecialRegistAdvantageActivity uses to pre-fill its disabled editor.
        tvAdvantage.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selectAdvantage", infoVo.getProfessional());
                bundle.putBoolean("isShowSubmit", false);
                enterPage(SpecialRegistAdvantageActivity.class, bundle);
            }
        });
        // Same pattern with the key "selectExperience", which SpecialRegistExperienceActivity
        // reads to pre-fill its editor.
        tvExperience.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selectExperience", infoVo.getDescribe());
                bundle.putBoolean("isShowSubmit", false);
                enterPage(SpecialRegistExperienceActivity.class, bundle);
            }
        });
        tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selectRecommend", infoVo.getRecommendedReason());
                bundle.putBoolean("isShowSubmit", false);
                enterPage(SpecialRegistRecommendActivity.class, bundle);
            }
        });
        // Opens the job-title screen with the current technical title under "selectJobName".
        tvLevel.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selectJobName", infoVo.getTechnicalTitle());
                bundle.putBoolean("isShowSubmit", false);
                enterPage(SpecialRegistJobNameActivity.class, bundle);
            }
        });
        // Only the first hospital slot gets a listener; it passes the vo's getHospitalName value
        // under "selectHospital".
        tvHospital1.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selectHospital", infoVo.getHospitalName());
                bundle.putBoolean("isShowSubmit", false);
                enterPage(SpecialRegistHospitalActivity.class, bundle);
            }
        });
    }
}
