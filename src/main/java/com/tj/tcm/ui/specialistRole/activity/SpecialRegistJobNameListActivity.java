/*
 * Lets the user choose a professional title for one title type and attach up to two photos, then
 * uploads the photos and returns the choice to the calling screen. For type "5" the title is typed
 * into a text field; for other types it is picked from a list fetched from the server, with a "无"
 * entry added at the top. The selected name, the two local photo paths, the collected upload URLs
 * and the incoming urllocal string are shared by the handlers, and each change re-runs
 * changeNextButtonState to enable or disable the finish button. Pressing finish starts a chain in
 * uploadPhoto: photo 1 is uploaded first when present, photo 2 follows on success, and after the
 * last upload the result Intent is set and the screen closes.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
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
import com.tj.tcm.ui.specialistRole.SpecialRegistLevelViewHolder;
import com.tj.tcm.ui.specialistRole.bean.JobNameListBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 特邀登记中的职称选择
 */

public class SpecialRegistJobNameListActivity extends BaseActivity implements DialogPhotoSelect.PhotoSelectCallBack {

    /**
     * List of server titles; it is visible only when typeId is not "5".
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.tv_finish)
    TextView tv_finish;
    /**
     * Container for the free-text title field, shown only for type "5" in place of the list.
     */
    @BindView(R.id.ll_jobname)
    LinearLayout ll_jobname;
    @BindView(R.id.et_other_name)
    EditText et_other_name;

    /**
     * Preview of the first photo; its visibility flips with viewAddPhoto1 and viewDeletePhoto1 so
     * that only the add view or the preview with its delete view is shown.
     */
    @BindView(R.id.iv_photo1)
    SimpleImageView ivPhoto1;
    @BindView(R.id.iv_photo2)
    SimpleImageView ivPhoto2;

    @BindView(R.id.view_add_photo1)
    View viewAddPhoto1;
    @BindView(R.id.view_add_photo2)
    View viewAddPhoto2;

    @BindView(R.id.view_delete_photo1)
    View viewDeletePhoto1;
    @BindView(R.id.view_delete_photo2)
    View viewDeletePhoto2;

    /**
     * Rows shown by ListAdapter. Each fetch replaces the whole list, and index 0 is always the
     * local "无" entry, so each server row sits one position lower than in the response.
     */
    private List<JobNameListBean.DataBean.TitleListBean> titleListBeanList = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Filled from the bundle, from a list tap or from typed text. When it is empty the finish
     * button stays disabled, and the adapter marks the row whose title matches it.
     */
    private String selectName = "";//选择的名称
    private String selectNameId = "";//选择的名称的id
    /**
     * Comma-joined local paths returned by an earlier visit, in the form "path1,path2". A
     * non-empty value counts as having a photo in changeNextButtonState.
     */
    private String urllocal = "";
    private String typeId = "1";//职务的类型id
    /**
     * Sent as the request parameters of addExpertTitle.
     */
    private String expertId = "";
    private String titleId = "";//职务id
    private String titleType = "";//职务类型
    private String otherTitle = "";//其它职务名称
    private String imgUrl = "";//职务图片
    private DialogPhotoSelect dialogPhotoSelect;
    /**
     * Set by the add and preview click handlers before the picker opens, and read by
     * photoSelectFinish to choose which slot receives the path.
     */
    private int photoPosition = 0;// 0是第一个上传的图，1是第二个上传图
    private String photoPath1 = "";//第一张图本地的路径
    private String photoPath2 = "";//第二张图本地的路径
    /**
     * Server URLs of the uploaded photos, in upload order. It is cleared on each finish click, so
     * a retry starts from an empty list.
     */
    List<String> urlList = new ArrayList<>();
    /**
     * Reads typeId from the bundle and maps 1 to 5 to a fixed heading. For example "4" gives "教师".
     * Any other number falls through the switch and gives an empty title.
     */
    @Override
    protected String getViewTitle() {
        typeId = bundle.getString("typeId");
        int id = Integer.valueOf(typeId);
        String title = "";
        switch (id) {
            case 1:
                title = "卫生技术人员";
                break;
            case 2:
                title = "新闻出版";
                break;
            case 3:
                title = "科学研究";
                break;
            case 4:
                title = "教师";
                break;
            case 5:
                title = "其它职称";
                break;
        }
        return title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_jobname_list;
    }

    @Override
    protected void initView() {
        typeId = bundle.getString("typeId");
        selectNameId = bundle.getString("selectNameId");
        selectName = bundle.getString("selectName");
        urllocal = bundle.getString("urllocal");
        // Evaluated before any photo is restored, so with no restored photo and an empty urllocal
        // the button starts disabled.
        changeNextButtonState();
        // Restores photos written by the result at 383. For "/a.jpg,/b.jpg" both slots are filled.
        // For "/a.jpg," split drops the trailing empty piece, so only slot 1 is filled. For ","
        // the array is empty, and the length checks leave both slots in the add state.
        if (!"".equals(urllocal)) {
            String[] strings = urllocal.split(",");
            if (strings.length > 0) {
                ivPhoto1.setVisibility(View.VISIBLE);
                viewDeletePhoto1.setVisibility(View.VISIBLE);
                viewAddPhoto1.setVisibility(View.GONE);
                photoPath1 = strings[0];
                ivPhoto1.setImageURI("file:///" + strings[0]);
                changeNextButtonState();
            }
            if (strings.length > 1) {
                ivPhoto2.setVisibility(View.VISIBLE);
                viewDeletePhoto2.setVisibility(View.VISIBLE);
                viewAddPhoto2.setVisibility(View.GONE);
                photoPath2 = strings[1];
                ivPhoto2.setImageURI("file:///" + strings[1]);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ListAdapter();
        recyclerview.setAdapter(adapter);
        // Type "5" hides the list and pre-fills the text field with the previous name. Every other
        // type shows the list and requests its titles from the server.
        switch (typeId) {
            case "5":
                //其它职称
                recyclerview.setVisibility(View.GONE);
                ll_jobname.setVisibility(View.VISIBLE);
                et_other_name.setText(selectName);

                break;
            default:
                getJobNameList();
                recyclerview.setVisibility(View.VISIBLE);
                ll_jobname.setVisibility(View.GONE);
                getJobNameList();
                break;
        }

    }

    /**
     * POSTs typeId to /client/titleList and parses the response with Gson. It then replaces
     * titleListBeanList with the response list and inserts a "无" entry with id 0 and titleType 0
     * before refreshing the adapter. On failure the server message is shown as a toast and the
     * list is left unchanged.
     */
    private void getJobNameList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeId", typeId);
        showProgressDialog("正在努力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/titleList", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                Gson gson = new Gson();
                JobNameListBean jobNameList = gson.fromJson(response, JobNameListBean.class);
                titleListBeanList = jobNameList.data.titleList;
                JobNameListBean.DataBean.TitleListBean titleBean = new JobNameListBean.DataBean.TitleListBean();
                titleBean.id = 0;
                titleBean.title = "无";
                titleBean.titleType = 0;
                // The local entry goes in at index 0, so choosing it gives selectName "无" and
                // selectNameId "0".
                titleListBeanList.add(0, titleBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    /**
     * POSTs the expert title fields to /client/addExpertTitle. On success it only hides the
     * progress dialog; on failure it also shows the error message.
     */
    private void addExpertTitle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("expertId", expertId);
        params.put("titleId", titleId);
        params.put("titleType", titleType);
        params.put("otherTitle", otherTitle);
        params.put("imgUrl", imgUrl);
        showProgressDialog("正在努力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addExpertTitle", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();

            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    @Override
    protected void addListener() {
        // Each edit copies the whole text into selectName and re-checks the button, so clearing
        // the field disables finish again.
        et_other_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectName = editable.toString();
                changeNextButtonState();
            }
        });
        // The add view and the preview of the same slot both set the slot index and open the
        // picker, so tapping an existing photo replaces it.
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
        // Clearing photoPath1 makes the finish click start the upload at photo 2, and it can
        // disable the button when no other photo evidence remains.
        viewDeletePhoto1.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPath1 = "";
                viewAddPhoto1.setVisibility(View.VISIBLE);
                viewDeletePhoto1.setVisibility(View.GONE);
                ivPhoto1.setVisibility(View.GONE);
                changeNextButtonState();
            }
        });
        // Clearing photoPath2 makes the upload chain stop after photo 1.
        viewDeletePhoto2.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                photoPath2 = "";
                viewAddPhoto2.setVisibility(View.VISIBLE);
                viewDeletePhoto2.setVisibility(View.GONE);
                ivPhoto2.setVisibility(View.GONE);
            }
        });
        // Upload starts at photo 1 when it is set. Photo 2 is sent only after photo 1 succeeds.
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // URLs from an earlier, interrupted attempt are dropped so the result holds only
                // this attempt's uploads.
                urlList.clear();
                uploadPhoto(StringUtil.isEmpty(photoPath1) ? 1 : 0);
            }
        });
    }

    /**
     * The picker dialog is created once, with this activity as its callback, and reused.
     * onActivityResult forwards to it only after it exists.
     */
    private void showPhotoSelectDialog() {
        if (null == dialogPhotoSelect) {
            dialogPhotoSelect = new DialogPhotoSelect(context, this);
        }
        dialogPhotoSelect.showDialog("选择图片");
    }

    /**
     * Binds each title, passing selectName so the holder can mark the current choice. A tap stores
     * the choice and redraws every row, so the previous mark is cleared.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SpecialRegistLevelViewHolder.itemClickCallBack {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SpecialRegistLevelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_regist_level_layout, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SpecialRegistLevelViewHolder) {
                ((SpecialRegistLevelViewHolder) holder).onBindViewHolder(position, titleListBeanList.get(position).title, selectName, this);
            }
        }

        @Override
        public int getItemCount() {
            return titleListBeanList.size();
        }

        @Override
        public void itemClick(int position) {
            selectName = titleListBeanList.get(position).title;
            // The int id becomes a string through + "", so the "无" row yields "0".
            selectNameId = titleListBeanList.get(position).id + "";
            adapter.notifyDataSetChanged();
            changeNextButtonState();
        }
    }

    /**
     * Disables finish when there is no name, or when there is no sign of a photo at all:
     * photoPath1 empty, no uploaded URL and an empty urllocal. For example, a chosen name with
     * only photo 2 picked on a first visit leaves it disabled, while adding photo 1 enables it.
     * setSelected mirrors the enabled state.
     */
    private void changeNextButtonState() {
        if (StringUtil.isEmpty(selectName) || (StringUtil.isEmpty(photoPath1) && urlList.size() <= 0 && "".equals(urllocal))) {
            tv_finish.setEnabled(false);
            tv_finish.setSelected(false);

        } else {
            tv_finish.setEnabled(true);
            tv_finish.setSelected(true);
        }
    }

    @Override
    public void photoSelectFinish(String path) {
        if (photoPosition == 0) {
            ivPhoto1.setVisibility(View.VISIBLE);
            viewDeletePhoto1.setVisibility(View.VISIBLE);
            viewAddPhoto1.setVisibility(View.GONE);
            photoPath1 = path;
            ivPhoto1.setImageURI("file:///" + path);
        } else if (photoPosition == 1) {
            ivPhoto2.setVisibility(View.VISIBLE);
            viewDeletePhoto2.setVisibility(View.VISIBLE);
            viewAddPhoto2.setVisibility(View.GONE);
            photoPath2 = path;
            ivPhoto2.setImageURI("file:///" + path);
        }
        changeNextButtonState();
    }

    /**
     * Uploads one slot's file through loadData to /client/uploadPicture. Each success calls this
     * method again for the next slot or finishes. With both paths set, the trace is
     * uploadPhoto(0), then success, then uploadPhoto(1), then success, then the result with two
     * URLs. With only photo 2 set, uploadPhoto(1) leads straight to the result with one URL.
     */
    private void uploadPhoto(int position) {
        String path = "";
        if (position == 0) {
            path = photoPath1;
        } else if (position == 1) {
            path = photoPath2;
        }
        File file = new File(path);
        HashMap<String, String> bodyMap = new HashMap<>();
        loadData("/client/uploadPicture", bodyMap, file, "正在上传图片……", false, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {

                // A response without a data id adds nothing and neither continues nor finishes, so
                // the screen stays open.
                if (body != null && ((UpImageBody) body).getData() != null && !StringUtil.isEmpty(((UpImageBody) body).getData().getId())) {
                    urlList.add(((UpImageBody) body).getData().getUrl());
                    // Photo 2 is uploaded only when photo 1 has just succeeded and a second path
                    // exists.
                    if (position == 0 && !StringUtil.isEmpty(photoPath2)) {
                        uploadPhoto(1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selectName", selectName);
                        intent.putExtra("selectNameId", selectNameId);
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("url", (Serializable) urlList);
                        // The two local paths are joined with a comma even when one is empty, in
                        // the form that initView splits on a later visit.
                        intent.putExtra("urllocal", photoPath1 + "," + photoPath2);
                        // REQUEST_JOBNAME is sent as the result code, which lets the caller tell
                        // this result apart from the level screen's REQUEST_LEVEL.
                        setResult(SpecialRegistSecondActivity.REQUEST_JOBNAME, intent);
                        finish();
                    }
                }
            }

            // Each failure callback runs the base handling and then hides the progress dialog. The
            // chain stops with the screen open, and any URL already collected stays until the next
            // finish click clears it.
            @Override
            public void onNetFail(Activity activity) {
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
            public void onServerResultFail(Activity activity, String resultMsg) {

                super.onServerResultFail(activity, resultMsg);
                hideProgressDialog();
            }
        });
    }

    /**
     * The result is passed on to the picker dialog so it can handle data from the screens it
     * launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogPhotoSelect != null) {
            dialogPhotoSelect.onActivityReuslt(requestCode, resultCode, data);
        }
    }
}
