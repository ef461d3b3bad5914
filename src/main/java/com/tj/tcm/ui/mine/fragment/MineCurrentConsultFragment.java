/*
 * Lists the member's current expert consultations fetched from the server and lets the member act
 * on each one. The class supplies its refresh base class with the request path, a body holding the
 * member id and consultType "current", and voList as the data list, while it creates and binds the
 * rows itself. Tapping a row either opens a popup for writing the illness description, which is
 * posted before the list reloads, or starts the IM chat through ImHelper. The finish button ends a
 * voice or video consultation and then opens a rating dialog, whose submit or close leads to
 * another list reload. setBackgroundAlpha dims the activity window while the description popup is
 * open.
 */
package com.tj.tcm.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.FinishDialog;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.fragment.RefreshListLazyBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.im.PermissionCallBack;
import com.tj.tcm.ui.interactive.entity.doctorDetails.AddConsultResonseBean;
import com.tj.tcm.ui.specialistRole.bean.ExpertConsultBean;
import com.tj.tcm.util.TimeAgoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家诊断
 */

public class MineCurrentConsultFragment extends RefreshListLazyBaseFragment {

    /**
     * Returned from getViewListData; the row count and every bind read from it.
     */
    private List<ExpertConsultBean> voList = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // All consultations share one row layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsultViewHolder) {
            final ConsultViewHolder viewHolder = (ConsultViewHolder) holder;
            ExpertConsultBean expertConsultBean = voList.get(position);
            // Captured as finals so the click listeners below keep this row's values even after
            // the holder is rebound to another row.
            final String consultId = "" + expertConsultBean.getId();
            final String orderId = expertConsultBean.getOrderId();
            final int status = expertConsultBean.getStatus();
            // Status 0 shows the waiting icon, 1 the in-progress icon, and any other status hides
            // the icon.
            if (status == 0) {
                viewHolder.stateIV.setVisibility(View.VISIBLE);
                viewHolder.stateIV.setImageResource(R.mipmap.ic_ask_wait);
            } else if (status == 1) {
                viewHolder.stateIV.setVisibility(View.VISIBLE);
                viewHolder.stateIV.setImageResource(R.mipmap.ic_ask_underway);
            } else {
                viewHolder.stateIV.setVisibility(View.GONE);
            }
            ExpertConsultBean.ExpertBean expert = expertConsultBean.getExpert();
            // When the expert is missing, expertId is empty and is still passed on to the
            // description popup. The expert views are cleared when no expert exists.
            final String expertId = expert != null ? "" + expert.getId() : "";
            if (expert != null) {
                String nickName = expert.getName();
                String headImgUrl = expert.getHeadImgUrl();
                String hospitalName = expert.getHospitalName();
                String department = expert.getDepartment();
                String technicalTitle = expert.getTechnicalTitle();
                viewHolder.mSimpleImageView.setImageUrl(headImgUrl);
                // Prefixing with "" turns a null name into the text "null" rather than passing
                // null to setText; the same holds for the hospital name and for both parts of the
                // department line.
                viewHolder.nameTV.setText("" + nickName);
                viewHolder.hospitalTV.setText("" + hospitalName);
                viewHolder.departmentTV.setText(department + "   " + technicalTitle);
                List<String> tags = new ArrayList<>();
                String professional = expert.getProfessional();
                // The professional field fills the tag text; an empty or missing value clears it
                // so a recycled row shows no old text.
                if(!StringUtil.isEmpty(professional)){
                    viewHolder.flowLayout.setText(professional);
                }else{
                    viewHolder.flowLayout.setText("");
                }

            } else {
                viewHolder.mSimpleImageView.setImageUrl(null);
                viewHolder.nameTV.setText("");
                viewHolder.hospitalTV.setText("");
                viewHolder.departmentTV.setText("");
                viewHolder.flowLayout.setText("");
            }
            final int type = expertConsultBean.getType();
            // Text consultations (type 1) hide the finish button; voice (2) and video (3) show it.
            if (type == 1) {
                viewHolder.typeTV.setText("图文");
                viewHolder.tvFinishConsult.setVisibility(View.GONE);
            } else if (type == 2) {
                viewHolder.typeTV.setText("语音");
                viewHolder.tvFinishConsult.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                viewHolder.typeTV.setText("视频");
                viewHolder.tvFinishConsult.setVisibility(View.VISIBLE);
            }
            String createTime = expertConsultBean.getCreateTime();
            // The creation time string is shown in the form produced by TimeAgoUtils.format3.
            viewHolder.timeTV.setText(TimeAgoUtils.format3(createTime));

            // Set on every bind so a tap always ends the consultation of the row currently shown.
            viewHolder.tvFinishConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishConsultForNet(consultId);
                }
            });

            final String expertWyAccid = expertConsultBean.getExpertWyAccid();
            final String expertWyToken = expertConsultBean.getExpertWyToken();
            final String memberWyAccid = expertConsultBean.getMemberWyAccid();
            final String memberWyToken = expertConsultBean.getMemberWyToken();
            viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For text, status 0 means the expert has not taken the consultation yet, so
                    // the member first writes a description; otherwise the chat opens with the
                    // stored IM accounts. For voice or video, status 0 also asks for a
                    // description, and any later status only tells the member to wait for the
                    // expert's call back.
                    if (type == 1) {//图文
                        if (status == 0) {//未接诊
                            writeDescripation("1",  orderId,  expertId);
                        } else {
                            toDoImChat(AVChatType.UNKNOWN, expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId);
                        }
                    } else {
                        if (status == 0) {
                            // The type goes out in string form, for example 2 becomes "2", so
                            // addConsuleToNet opens the chat only for "1".
                            writeDescripation(type + "", orderId, expertId);
                        } else {
                            ToastTools.showToast(context, "请等待专家给您回拨！");
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.mine_cur_consult_item, parent, false);
        ConsultViewHolder mineConsultHolder = new ConsultViewHolder(inflate);
        return mineConsultHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        String memberId = getSharedPreferencesUtil().getUserId();
        // The request asks for this member's consultations of the "current" kind.
        bodyMap.put("memberId", memberId);
        bodyMap.put("consultType", "current");
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listConsultByMemberId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_list;
    }

    public class ConsultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-private so the binding class can assign them directly.
         */
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.iv_photo)
        SimpleImageView mSimpleImageView;
        @BindView(R.id.iv_state)
        ImageView stateIV;
        @BindView(R.id.tv_name)
        TextView nameTV;
        @BindView(R.id.tv_department)
        TextView departmentTV;
        @BindView(R.id.tv_hospital)
        TextView hospitalTV;
        @BindView(R.id.tv_type)
        TextView typeTV;
        @BindView(R.id.tv_time)
        TextView timeTV;
        @BindView(R.id.tv_tags)
        TextView flowLayout;
        @BindView(R.id.tv_finish_consult)
        TextView tvFinishConsult;

        public ConsultViewHolder(View itemView) {
            super(itemView);
            // Runs the binding class, whose constructor throws if any bound id is missing from the
            // row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 拉起IM聊天页面
     */
    private void toDoImChat(final AVChatType avChatType, final String expertWyAccid, final String expertWyToken, final String memberWyAccid, final String memberWyToken, final String consultId) {
        // The chat starts only from the permission callback's onSuccess; no other outcome is
        // handled here.
        ImHelper.getInstance(context).getIMPermission(getActivity(), new PermissionCallBack() {
            @Override
            public void onSuccess() {
                // Member and expert IM accounts, the call type, the consultation id and the user's
                // login type as a string are handed over, and the progress dialog follows the
                // helper's loading callbacks.
                ImHelper.getInstance(context).loginAndToChatByOrdinary(memberWyAccid, memberWyToken, expertWyAccid, expertWyToken, avChatType, consultId, getSharedPreferencesUtil().getUserLoginType() + "", new LoadingCallBack() {
                    @Override
                    public void startLoading() {
                        showProgressDialog("连接中...");
                    }

                    @Override
                    public void hideLoading() {
                        hideProgressDialog();
                    }
                });
            }
        });
    }


    /**
     * 撰写问题描述
     */
    private void writeDescripation(final String type, final String orderId, final String expertId) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.doctor_details_descripation_item, null);
        ImageView poster_cancel = (ImageView) inflate.findViewById(R.id.poster_cancel);
        final EditText contentET = (EditText) inflate.findViewById(R.id.et_content);
        // The last argument makes the popup focusable so the text field can take input.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window is dimmed to half alpha while the popup shows and restored to full in the
        // dismiss listener, which runs after both cancel and submit.
        setBackgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        poster_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        Window window = getActivity().getWindow();
        popupWindow.showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
        inflate.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String description = contentET.getText().toString();
                // An empty description keeps the popup open with a warning; otherwise the post
                // starts and the popup closes without waiting for the reply.
                if (TextUtils.isEmpty(description)) {
                    ToastTools.showToast(context,"病情描述不可为空！");
                }else{
                    addConsuleToNet(type, orderId, expertId, description);
                    popupWindow.dismiss();
                }

            }
        });


    }

    /**
     * 添加问题描述
     */
    private void addConsuleToNet(final String type, final String orderId, final String expertId, final String description) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("description", description);
        // The progress dialog is hidden again in both callbacks.
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addConsultDescription", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                // The reply is parsed with Gson; its data block carries the new consultation id
                // and the IM accounts of both sides.
                AddConsultResonseBean resonseBean = new Gson().fromJson(response, AddConsultResonseBean.class);
                AddConsultResonseBean.DataBean data = resonseBean.getData();
                String consultId = "" + data.getId();
                String expertWyAccid = data.getExpertWyAccid();
                String expertWyToken = data.getExpertWyToken();
                String memberWyAccid = data.getMemberWyAccid();
                String memberWyToken = data.getMemberWyToken();
                // For a text consultation ("1") the list reloads and the chat opens at once with
                // the new accounts; voice and video only reload the list.
                if (type.equals("1")) {
                    //文字
                    reloadListData();
                    toDoImChat(AVChatType.UNKNOWN, expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId);
                } else {
                    reloadListData();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the attributes of the whole activity window, so every view behind the popup
        // fades together.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 用于结束诊断
     */
    private void finishConsultForNet(final String consultId) {
        // Shown before posting and hidden in both callbacks.
        showProgressDialog("加载中");
        HashMap<String, String> body = new HashMap<>();
        body.put("consultId", consultId);
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/endConsult?", body, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                ToastTools.showToast(context,"结束成功！");
                // Only a successful end opens the rating dialog, keyed by the same consultation
                // id.
                showPublishCommentDialog(consultId);

            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context,errMsg);
            }
        });
    }

    private void showPublishCommentDialog(final String consultId) {
        FinishDialog finishDialog = new FinishDialog(context);
        finishDialog.setmOnDalogListener(new FinishDialog.OnDalogListener() {
            @Override
            public void onSubmitClick(View view, String content, String attitudeFlag) {
                //发布评论
                publishComment(consultId, content, attitudeFlag);
            }

            @Override
            public void onDialogClose() {
                // Closing the dialog without submitting still reloads the list.
                loadListData();
            }
        });
        finishDialog.show();

    }

    /**
     * 发布评论
     */
    private void publishComment(final String consultId, final String content, final String attitudeFlag) {
        HashMap<String, String> body = new HashMap<>();
        body.put("consultId", consultId);
        body.put("appraise", content);
        // The dialog's text is sent as the appraisal and its attitude flag as the tags value.
        body.put("tags", attitudeFlag);
        loadData("/client/addAppraiseForConsult", body, "正在提交评论", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(context,"提交成功");
            }

            @Override
            public void onServerResultEnd() {
                // The list reloads once the base callback reports that the request has ended,
                // after the base handling runs.
                super.onServerResultEnd();
                loadListData();
            }
        });
    }

}
