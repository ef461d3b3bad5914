/*
 * Collects the second page of an expert registration: hospital, department, area, up to three
 * certificate photos, specialty, work history, recommendation reason and five professional-title
 * cards. Child pages opened with enterPageForResult send their values back through
 * onActivityResult, keyed by the REQUEST_ constants. Pressing next uploads the filled photo slots
 * one after another through chained callbacks, adding each returned id to the certificate list.
 * goNext then writes all field state into the incoming SpecialInfoVo and opens
 * SpecialRegistThirdActivity. The placeholder "无" marks an unchosen hospital, department or title
 * and is turned into an empty string before forwarding.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogPhotoSelect;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.UpImageBody;
import com.tj.tcm.ui.specialistRole.SpecialRegistJobNameViewHolder;
import com.tj.tcm.ui.specialistRole.bean.CertificateUrl;
import com.tj.tcm.ui.specialistRole.bean.JobNameBean;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoVo;
import com.tj.tcm.ui.specialistRole.dialog.DialogSpecialRegistArea;
import com.tj.tcm.vo.SpecialRegistAreaBody;
import com.tj.tcm.vo.SpecialRegistAreaVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 专家入驻信息第二页
 */

public class SpecialRegistSecondActivity extends BaseActivity implements DialogPhotoSelect.PhotoSelectCallBack, DialogSpecialRegistArea.SpecialRegistAreaSelectCallBack {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_photo1)
    SimpleImageView ivPhoto1;
    @BindView(R.id.iv_photo2)
    SimpleImageView ivPhoto2;
    @BindView(R.id.iv_photo3)
    SimpleImageView ivPhoto3;
    @BindView(R.id.view_add_photo1)
    View viewAddPhoto1;
    @BindView(R.id.view_add_photo2)
    View viewAddPhoto2;
    @BindView(R.id.view_add_photo3)
    View viewAddPhoto3;
    @BindView(R.id.view_delete_photo1)
    View viewDeletePhoto1;
    @BindView(R.id.view_delete_photo2)
    View viewDeletePhoto2;
    @BindView(R.id.view_delete_photo3)
    View viewDeletePhoto3;
    @BindView(R.id.tv_advantages)
    TextView tvAdvantages;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Local file paths of the three certificate slots. An empty string means the slot has no
     * photo, and both the next-button chain and uploadPhoto test for that with StringUtil.isEmpty.
     */
    private String photoPath1 = "";
    private String photoPath2 = "";
    private String photoPath3 = "";

    /**
     * Slot index from 0 to 2. The add and image click listeners set it before the photo dialog
     * opens, and photoSelectFinish reads it to decide which slot gets the returned file path.
     */
    private int photoPosition = 0;//拍照位置
    private DialogPhotoSelect dialogPhotoSelect;//拍照选择框
    private DialogSpecialRegistArea dialogSpecialRegistArea;//省市选择框
    private String province = "";//省
    private String city = "";//市
    private String selectLevel = "无";//职称级别
    /**
     * "无" is the not-chosen marker for department and title name. goNext and the hospital click
     * compare against it and substitute empty strings.
     */
    private String selectRoom = "无";//科室
    private String selectName = "无";//职称名称
    private String selectNameId = "";//职称名称id
    private String selectExperience = "";//工作经历
    private String selectAdvantage = "";//专业或特长
    private String selectRecommend = "";//推荐原因

    /**
     * Hospital names and ids stay "无" until the hospital list returns both of them non-empty. The
     * hospital click sends empty strings instead of the marker.
     */
    private String selectHospitalNames = "无";//医院名称
    private String selectHospitalIds = "无";//医院id
    /**
     * Filled by getAreaInfo. The area click fetches only while this list is empty, so later clicks
     * reuse the cached list and the same dialog.
     */
    private List<SpecialRegistAreaVo> areaVoList = new ArrayList<>();//县市区集合

    private SpecialInfoVo specialInfoVo;//入驻专家信息对象

    /**
     * Five cards at indexes 0 to 4, whose bean ids are index + 1. onActivityResult relies on this
     * to map a returned typeId back to a list position.
     */
    private List<JobNameBean> jobNameBeanList = new ArrayList<>();//职称名称集合，card
    private ListAdapter adapter;

    /**
     * Set by itemClick from the clicked card before the title list opens, overwritten from the
     * title list result, and sent as expertTitleId by updateJobName.
     */
    private String typeId = "1";//当前点击职业 的id，1,2,3,4,5代表各个职称
    private String isOpen = "0";//各个card开关



    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_second;
    }

    @Override
    protected String getViewTitle() {
        return "申请入驻";
    }

    @Override
    protected void initView() {
        // The page cannot build its result without the incoming SpecialInfoVo, so when it is
        // absent the page shows a toast and finishes instead of drawing anything.
        if (bundle != null && bundle.getSerializable("special_info") != null) {//传入的数据需要完整
            specialInfoVo = (SpecialInfoVo) bundle.getSerializable("special_info");//获取传过来的入驻信息
            tvHospital.setText(selectHospitalNames);
            tvRoom.setText(selectRoom);
            // Builds cards with ids 1 to 5. Each starts with the "无" title, an empty title id, a
            // closed switch ("0") and empty remote and local urls, and only the display name
            // differs per id.
            for (int i = 1; i < 6; i++) {
                JobNameBean bean = new JobNameBean();
                bean.setId(i);
                bean.setSelectName("无");
                bean.setSelectNameId("");
                bean.setIsOpen("0");
                bean.setUrl("");
                bean.setUrllocal("");
                switch (i){
                    case 1:
                        bean.setName("卫生技术人员");
                        break;
                    case 2:
                        bean.setName("新闻出版");
                        break;
                    case 3:
                        bean.setName("科学研究");
                        break;
                    case 4:
                        bean.setName("教师");
                        break;
                    case 5:
                        bean.setName("其它职称");
                        break;
                }
                jobNameBeanList.add(bean);
            }

            LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);  //这里用线性显示 类似于listview
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);  //设置 recyclerview 布局方式为竖直布局
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ListAdapter();  //创建适配器
            recyclerview.setAdapter(adapter);
        } else {
            ToastTools.showToast(context, "程序异常");
            finish();
        }
    }

    /**
     * 监听开关，更新职称是否显示
     * isOpen 0：不打开，1：打开
     */
    private void updateJobName(String isOpen) {
        // Posts the current typeId together with the given open flag. A "suc" of "1" needs no
        // further action, any other value shows the server's message, and parse errors are only
        // printed.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("expertTitleId", typeId);//职称id
        params.put("isOpen", isOpen);
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/updateExpertTitle", params, new HttpCallback<String>() {

            @Override
            public void onSucce(String result) {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonData = jsonObject.getJSONObject("response");
                    String success = jsonData.getString("suc");
                    String msg = jsonData.getString("message");
                    if ("1".equals(success)) {

                    } else {
                        ToastTools.showToast(context, msg);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // Network failure hides any progress dialog and shows the error text from the HTTP
                // layer.
                hideProgressDialog();
                ToastTools.showToast(context, errorMsg);
            }


        });
    }


    @Override
    protected void addListener() {
        // For each slot, both the add placeholder and the image view set photoPosition and open
        // the same dialog, so tapping an existing photo replaces it.
        viewAddPhoto1.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPosition = 0;
                showPhotoSelectDialog();
            }
        });

        viewAddPhoto2.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPosition = 1;
                showPhotoSelectDialog();
            }
        });

        viewAddPhoto3.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPosition = 2;
                showPhotoSelectDialog();
            }
        });

        ivPhoto1.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPosition = 0;
                showPhotoSelectDialog();
            }
        });

        ivPhoto2.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPosition = 1;
                showPhotoSelectDialog();
            }
        });

        ivPhoto3.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPosition = 2;
                showPhotoSelectDialog();
            }
        });

        // Deleting clears the path so the upload chain treats the slot as empty, and restores the
        // add placeholder. The next button is not touched, because its state depends only on the
        // area.
        viewDeletePhoto1.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPath1 = "";
                viewAddPhoto1.setVisibility(View.VISIBLE);
                viewDeletePhoto1.setVisibility(View.GONE);
                ivPhoto1.setVisibility(View.GONE);
            }
        });

        viewDeletePhoto2.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPath2 = "";
                viewAddPhoto2.setVisibility(View.VISIBLE);
                viewDeletePhoto2.setVisibility(View.GONE);
                ivPhoto2.setVisibility(View.GONE);
            }
        });

        viewDeletePhoto3.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPath3 = "";
                viewAddPhoto3.setVisibility(View.VISIBLE);
                viewDeletePhoto3.setVisibility(View.GONE);
                ivPhoto3.setVisibility(View.GONE);
            }
        });

        // Sends empty strings rather than the "无" marker, so the hospital list page starts with no
        // preselection when nothing has been chosen yet.
        tvHospital.setOnClickListener(new OnClickLimitListener() {//选择医院
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                if ("无".equals(selectHospitalNames)) {
                    bundle.putString("selectHospitalNames", "");
                } else {
                    bundle.putString("selectHospitalNames", selectHospitalNames);
                }

                if ("无".equals(selectHospitalIds)) {
                    bundle.putString("selectHospitalIds", "");
                } else {
                    bundle.putString("selectHospitalIds", selectHospitalIds);
                }

                enterPageForResult(SpecialRegistHospitalListActivity.class, bundle, REQUEST_HOSPTIAL);
            }
        });

        // Resets the certificate list on every press, so ids from an earlier, interrupted chain
        // are not kept. Uploading starts at the first filled slot; with no photo at all, goNext
        // runs directly.
        tvNext.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                specialInfoVo.setCertificateUrlList(new ArrayList<CertificateUrl>());
                if (!StringUtil.isEmpty(photoPath1)) {
                    uploadPhoto(0);
                } else if (!StringUtil.isEmpty(photoPath2)) {
                    uploadPhoto(1);
                } else if (!StringUtil.isEmpty(photoPath3)) {
                    uploadPhoto(2);
                } else {
                    goNext();
                }
            }
        });

        // Each text field passes its current value to its editor page for prefill. The result
        // returns through onActivityResult under the matching request code.
        tvAdvantages.setOnClickListener(new OnClickLimitListener() {//专业或特长
            @Override
            public void onClickLimit(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("selectAdvantage", selectAdvantage);
                enterPageForResult(SpecialRegistAdvantageActivity.class, bundle1, REQUEST_ADVANTAGE);
            }
        });

        tvExperience.setOnClickListener(new OnClickLimitListener() {//工作经历
            @Override
            public void onClickLimit(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("selectExperience", selectExperience);
                enterPageForResult(SpecialRegistExperienceActivity.class, bundle1, REQUEST_EXPERIENCE);
            }
        });

        tvRecommend.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("selectRecommend", selectRecommend);
                enterPageForResult(SpecialRegistRecommendActivity.class, bundle1, REQUEST_RECOMMEND);
            }
        });

        tvRoom.setOnClickListener(new OnClickLimitListener() {//科室
            @Override
            public void onClickLimit(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("selectRoom", selectRoom);
                enterPageForResult(SpecialRegistRoomListActivity.class, bundle1, REQUEST_ROOM);
            }
        });

        // Area data is loaded from the server only on first use or after an empty response;
        // otherwise the cached list is shown again.
        tvArea.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (areaVoList == null || areaVoList.size() <= 0) {//没有获取过地区，则获取
                    getAreaInfo();
                } else {//地区信息已经获取过
                    showAreaDialog();
                }
            }
        });

    }

    /**
     * 改变下一步按钮的状态
     */
    private void changeNextButtonState() {
        // Province and city are the only inputs that decide the button. Enabled and selected are
        // switched together, so the button's look follows whether it can be pressed.
        if (StringUtil.isEmpty(province) || StringUtil.isEmpty(city)) {//省市不能为空
            tvNext.setEnabled(false);
            tvNext.setSelected(false);
        } else {
            tvNext.setEnabled(true);
            tvNext.setSelected(true);
        }
    }

    private void getAreaInfo() {
        // Sends no parameters. Only a non-empty list replaces the cache and opens the dialog; a
        // null or empty response leaves the cache empty, so the next click fetches again.
        loadData("/client/listErpConAreaByParentId", null, "正在获取地区信息……", new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (body != null && ((SpecialRegistAreaBody) body).getData() != null && ((SpecialRegistAreaBody) body).getData().getList() != null && ((SpecialRegistAreaBody) body).getData().getList().size() > 0) {
                    areaVoList.clear();
                    areaVoList.addAll(((SpecialRegistAreaBody) body).getData().getList());
                    showAreaDialog();
                }
            }
        });
    }

    //显示地区选择框
    private void showAreaDialog() {
        // The dialog is built on first show from the areaVoList instance and reused afterwards.
        // Its choice comes back through areaSelect.
        if (dialogSpecialRegistArea == null) {
            dialogSpecialRegistArea = new DialogSpecialRegistArea(context, areaVoList, this);
        }
        dialogSpecialRegistArea.showAreaDialog();
    }

    //显示照相选择框
    private void showPhotoSelectDialog() {
        // The dialog is created lazily and reused. It gets camera or gallery results from
        // onActivityResult and reports the chosen file through photoSelectFinish.
        if (dialogPhotoSelect == null) {
            dialogPhotoSelect = new DialogPhotoSelect(context, this);
        }
        dialogPhotoSelect.showDialog("选择图片");
    }

    @Override
    public void photoSelectFinish(String filePath) {
        // Shows the chosen image in the slot picked by photoPosition, hides that slot's add
        // placeholder, shows its delete control and stores the path for uploading.
        if (photoPosition == 0) {
            ivPhoto1.setVisibility(View.VISIBLE);
            viewDeletePhoto1.setVisibility(View.VISIBLE);
            viewAddPhoto1.setVisibility(View.GONE);
            photoPath1 = filePath;
            ivPhoto1.setImageURI("file:///" + filePath);
        } else if (photoPosition == 1) {
            ivPhoto2.setVisibility(View.VISIBLE);
            viewDeletePhoto2.setVisibility(View.VISIBLE);
            viewAddPhoto2.setVisibility(View.GONE);
            photoPath2 = filePath;
            ivPhoto2.setImageURI("file:///" + filePath);
        } else if (photoPosition == 2) {
            ivPhoto3.setVisibility(View.VISIBLE);
            viewDeletePhoto3.setVisibility(View.VISIBLE);
            viewAddPhoto3.setVisibility(View.GONE);
            photoPath3 = filePath;
            ivPhoto3.setImageURI("file:///" + filePath);
        }
        changeNextButtonState();
    }


    /**
     * Each branch in onActivityResult requires the result code to equal the request code, so child
     * pages must finish with the same constant they were started with.
     */
    public static final int REQUEST_HOSPTIAL = 10000;
    public static final int REQUEST_ROOM = 10001;
    public static final int REQUEST_LEVEL = 10010;
    public static final int REQUEST_JOBNAME = 10012;
    public static final int REQUEST_ADVANTAGE = 10011;
    public static final int REQUEST_EXPERIENCE = 10100;
    public static final int REQUEST_RECOMMEND = 10101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the photo dialog first, whatever its code, so camera and
        // gallery results reach it before the selection branches run.
        if (dialogPhotoSelect != null) {
            dialogPhotoSelect.onActivityReuslt(requestCode, resultCode, data);
        }

        // A branch applies only when the codes match and its extra is non-empty. Otherwise the
        // previous value and label stay unchanged.
        if (requestCode == REQUEST_LEVEL && resultCode == REQUEST_LEVEL && data != null && !StringUtil.isEmpty(data.getStringExtra("selectLevel"))) {
            selectLevel = data.getStringExtra("selectLevel");
            changeNextButtonState();

        } else if (requestCode == REQUEST_ROOM && resultCode == REQUEST_ROOM && data != null && !StringUtil.isEmpty(data.getStringExtra("selectRoom"))) {
            selectRoom = data.getStringExtra("selectRoom");

            tvRoom.setText(selectRoom);
            changeNextButtonState();

        } else if (requestCode == REQUEST_EXPERIENCE && resultCode == REQUEST_EXPERIENCE && data != null && !StringUtil.isEmpty(data.getStringExtra("selectExperience"))) {
            selectExperience = data.getStringExtra("selectExperience");

            tvExperience.setText(selectExperience);
            changeNextButtonState();

        } else if (requestCode == REQUEST_ADVANTAGE && resultCode == REQUEST_ADVANTAGE && data != null && !StringUtil.isEmpty(data.getStringExtra("selectAdvantage"))) {
            selectAdvantage = data.getStringExtra("selectAdvantage");

            tvAdvantages.setText(selectAdvantage);
            changeNextButtonState();

        } else if (requestCode == REQUEST_RECOMMEND && resultCode == REQUEST_RECOMMEND && data != null && !StringUtil.isEmpty(data.getStringExtra("selectRecommend"))) {
            selectRecommend = data.getStringExtra("selectRecommend");

            tvRecommend.setText(selectRecommend);
            changeNextButtonState();

        } else if (requestCode == REQUEST_HOSPTIAL && resultCode == REQUEST_HOSPTIAL && data != null && !StringUtil.isEmpty(data.getStringExtra("selectHospitalNames")) && !StringUtil.isEmpty(data.getStringExtra("selectHospitalIds"))) {
            selectHospitalNames = data.getStringExtra("selectHospitalNames");
            selectHospitalIds = data.getStringExtra("selectHospitalIds");

            tvHospital.setText(selectHospitalNames);
            changeNextButtonState();

        } else if (requestCode == REQUEST_JOBNAME && resultCode == REQUEST_JOBNAME && data != null && !StringUtil.isEmpty(data.getStringExtra("selectName"))) {
            // typeId comes back from the title list, and subtracting 1 gives the card index. For
            // example, "3" maps to index 2, the 科学研究 card.
            selectName = data.getStringExtra("selectName");
            typeId = data.getStringExtra("typeId");
            selectNameId = data.getStringExtra("selectNameId");
            urlList = (List<String>) data.getSerializableExtra("url");
            String urllocal = data.getStringExtra("urllocal");
            int temp = Integer.valueOf(typeId) - 1;
            jobNameBeanList.get(temp).setUrllocal(urllocal);
            jobNameBeanList.get(temp).setSelectName(selectName);
            String url = "";
            // The url string is built from the returned list: one entry "a" gives "a,", two
            // entries "a" and "b" give "a,b", and any other size leaves it empty.
            if (urlList.size() == 1) {
                url = urlList.get(0) + ",";
            }
            if (urlList.size() == 2) {
                url = urlList.get(0) + "," + urlList.get(1);
            }

            jobNameBeanList.get(temp).setUrl(url);
            // 5是其他职称，返回的id直接存储selectName
            if (temp == 4) {
                jobNameBeanList.get(temp).setSelectNameId(selectName);
            }else{
                jobNameBeanList.get(temp).setSelectNameId(selectNameId);
            }
            // Redraws all cards so the chosen title name shows on its card.
            adapter.notifyDataSetChanged();

            changeNextButtonState();

        }
    }


    @Override
    public void areaSelect(String province, String city) {
        this.province = province;
        this.city = city;
        tvArea.setText(province + "-" + city);
        changeNextButtonState();
    }

    /**
     * Holds the url list from the last title-list result; its entries are joined into the card's
     * url string.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Uploads the file of slot i. When the response carries a non-empty id, a CertificateUrl with
     * that id is appended, and the chain continues to the next slot or ends in goNext. With all
     * three slots filled, the order is 0, 1, 2, then goNext, and the list holds three ids in slot
     * order. With only slots 1 and 2 filled, the order is 0, 1, then goNext.
     */
    private void uploadPhoto(int i) {

        File file = null;//选择文件

        String path = "";
        if (i == 0) {
            path = photoPath1;
        } else if (i == 1) {
            path = photoPath2;
        } else if (i == 2) {
            path = photoPath3;
        } else {
            goNext();
        }
        file = new File(path);

        HashMap<String, String> bodyData = new HashMap<>();
        loadData("/client/uploadPicture", bodyData, file, false, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (body != null && ((UpImageBody) body).getData() != null && !StringUtil.isEmpty(((UpImageBody) body).getData().getId())) {
                    // The list is recreated when null, so appending works even if the value object
                    // arrived without one.
                    if (specialInfoVo.getCertificateUrlList() == null) {
                        specialInfoVo.setCertificateUrlList(new ArrayList<CertificateUrl>());
                    }
                    CertificateUrl certificateUrl = new CertificateUrl();
                    certificateUrl.setCertificateUrl(((UpImageBody) body).getData().getId());
                    specialInfoVo.getCertificateUrlList().add(certificateUrl);
                    if (i == 0 && !StringUtil.isEmpty(photoPath2)) {//第一张图片上传成功，上传第二张
                        uploadPhoto(1);
                    } else if (i == 1 && !StringUtil.isEmpty(photoPath3)) {//第二张上传成功，开始上传第三张
                        uploadPhoto(2);
                    } else {//不需要上传其他图了，开始修改信息
                        goNext();
                    }
                }
            }

            @Override
            public void onNetFail(Activity activity) {
                // Each failure callback keeps the base handling and also hides the progress
                // dialog. The chain ends there, and the ids gathered so far are discarded on the
                // next press.
                super.onNetFail(activity);
                hideProgressDialog();
            }

            @Override
            public void onRequestFail(Activity activity) {
                super.onRequestFail(activity);
                hideProgressDialog();
            }


            @Override
            public void onServerFail(Activity activity) {
                super.onServerFail(activity);
                hideProgressDialog();
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                super.onServerResponseFail(activity);
                hideProgressDialog();
            }

            @Override
            public void onServerResultFail(Activity activity, String msg) {
                super.onServerResultFail(activity, msg);
                hideProgressDialog();
            }
        });
    }

    private void goNext() {
        // Hides the progress dialog left over from uploads, because this method is also the end of
        // the upload chain.
        hideProgressDialog();
        specialInfoVo.setProvince(province);
        specialInfoVo.setCity(city);
        // The "无" placeholders become empty hospital name, id and department, so the third page
        // never receives the marker text.
        if ("无".equals(selectHospitalNames)) {
            specialInfoVo.setHospitalName("");
            specialInfoVo.setHospitalId("");
        } else {
            specialInfoVo.setHospitalName(selectHospitalNames);
            specialInfoVo.setHospitalId(selectHospitalIds);
        }
        if ("无".equals(selectRoom)) {
            specialInfoVo.setDepartment("");
        } else {
            specialInfoVo.setDepartment(selectRoom);
        }
        // TechnicalTitle joins "id,selectNameId,url,isOpen" for every card with a chosen title,
        // separated by ";". showTitle joins the names of open cards with ",". Example: card 1 has
        // name X, id 7, url "a,b" and is open, and card 5 has name Y, url "" and is closed. This
        // gives "1,7,a,b,1;5,Y,,0" and "X".
        String TechnicalTitle = "";
        String showTitle = "";
        StringBuffer sb = new StringBuffer("");
        StringBuffer sbpinjie = new StringBuffer("");
        for (int i = 0; i < jobNameBeanList.size(); i++) {
            JobNameBean bean = jobNameBeanList.get(i);
            if (!"无".equals(bean.getSelectName())) {
                sb.append(bean.getId() + "," + bean.getSelectNameId() + "," + bean.getUrl() + "," + bean.getIsOpen() + ";");
                if ("1".equals(bean.getIsOpen())) {
                    sbpinjie.append(bean.getSelectName() + ",");
                }
            }
        }
        // Drops the trailing separator. The emptiness check keeps substring from getting an end
        // index of -1 when no card qualifies.
        if (!"".equals(sb.toString())) {
            TechnicalTitle = sb.toString().substring(0, sb.toString().length() - 1);
        }
        if (!"".equals(sbpinjie.toString())) {
            showTitle = sbpinjie.toString().substring(0, sbpinjie.toString().length() - 1);
        }
        specialInfoVo.setTechnicalTitle(TechnicalTitle);
        specialInfoVo.setShowTitle(showTitle);
        // Free-text fields are forwarded as they are, and stay empty strings if never edited.
        specialInfoVo.setProfessional(selectAdvantage);
        specialInfoVo.setDescribe(selectExperience);
        specialInfoVo.setRecommendedReason(selectRecommend);

        Bundle bundle = new Bundle();
        bundle.putSerializable("special_info", specialInfoVo);
        enterPage(SpecialRegistThirdActivity.class, bundle);


    }

    /**
     * Binds each JobNameBean to a SpecialRegistJobNameViewHolder and receives its button taps
     * through itemClick, which names the tapped control with a flag string.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SpecialRegistJobNameViewHolder.itemClickCallBack {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new SpecialRegistJobNameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_regist_jobname_layout, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SpecialRegistJobNameViewHolder) {


                ((SpecialRegistJobNameViewHolder) holder).onBindViewHolder(position, jobNameBeanList.get(position), this);
            }
        }

        @Override
        public int getItemCount() {
            return jobNameBeanList.size();
        }

        @Override
        public void itemClick(int position, String btnFlag) {
            // typeId is set before the switch, so both the title picker and any later result refer
            // to the tapped card.
            typeId = jobNameBeanList.get(position).getId() + "";
            switch (btnFlag) {
                case "tvSelect"://选择职称名称
                    // Passes the card's current name, title id and local url so the title list
                    // page can show the existing choice.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("typeId", typeId);
                    bundle1.putString("selectName", jobNameBeanList.get(position).getSelectName());
                    bundle1.putString("urllocal", jobNameBeanList.get(position).getUrllocal());
                    bundle1.putString("selectNameId", jobNameBeanList.get(position).getSelectNameId());
                    enterPageForResult(SpecialRegistJobNameListActivity.class, bundle1, REQUEST_JOBNAME);
                    break;

                case "ivIsopen"://打开、关闭
                    // A tap within 1000 ms of the previous one is ignored and also restarts the
                    // window, so steady rapid tapping stays ignored.
                    if (System.currentTimeMillis() - firstTime < 1000) {//1秒内只响应一次开关点击
                        firstTime = System.currentTimeMillis();
                        return;
                    }
                    firstTime = System.currentTimeMillis();
                    // Counts the open cards first. Closing is always allowed, but opening is
                    // refused with a toast when two are already open. For example, with cards 1
                    // and 3 open, tapping card 5 gives num 2 and only the toast.
                    int num = 0;
                    for (int i = 0; i < jobNameBeanList.size(); i++) {
                        if ("1".equals(jobNameBeanList.get(i).getIsOpen())) {
                            num = num + 1;
                        }
                    }
                    if ("1".equals(jobNameBeanList.get(position).getIsOpen())) {// 可以关闭
                        jobNameBeanList.get(position).setIsOpen("0");
                        num = num - 1;

                    } else {// 要改为打开
                        if (num > 1) {
                            ToastTools.showToast(SpecialRegistSecondActivity.this, "最多打开两种职称");
                            return;
                        } else {//小于等于1的话可以打开
                            // A card without a chosen title stays closed without any message, so
                            // only titled cards can reach showTitle.
                            if (!"无".equals(jobNameBeanList.get(position).getSelectName())) {//已选择职称名称才能打开
                                jobNameBeanList.get(position).setIsOpen("1");
                                num = num + 1;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Time of the last switch tap, accepted or ignored. It starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long firstTime = 0;

}
