/*
 * Lists an expert's current consultations in a refreshable list and lets the expert open a text
 * chat, call a voice or video client back, or end a consult. The base list fragment drives loading
 * with the request parameters, endpoint and list supplied here, and the inner holder draws each
 * row from voList. Row taps and call-back confirmations pass the row's chat accounts and consult
 * id to the chat helper after a permission check. Ending a consult posts the id and reloads the
 * list on success.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.im.PermissionCallBack;
import com.tj.tcm.ui.interactive.circle.dialog.LogoutDalig;
import com.tj.tcm.ui.specialistRole.bean.ExpertConsultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrentConsultFragment extends RefreshListBaseFragment {
    /**
     * Backing list for the adapter methods. The position passed to each row indexes into it, so
     * both must refer to the same loaded data.
     */
    private List<ExpertConsultBean> voList = new ArrayList<>();

    private static final String TAG = CurrentConsultFragment.class.getSimpleName();
    private final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ask_list;
    }

    @Override
    protected void initView() {
        super.initView();
        loadListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so returning to it shows the latest list.
        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row is created by onCreateViewHolder below as a
        // consult holder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast; any other holder type is left unbound.
        if (holder instanceof ConsultViewHolder) {
            ((ConsultViewHolder) holder).onBindViewHolder(getContext(), position, voList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the list attaches the row itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.consult_recy_item, parent, false);
        ConsultViewHolder consultViewHolder = new ConsultViewHolder(inflate);
        return consultViewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // The logged-in user's id serves as the expert id, and consultType is fixed to current, so
        // this list asks for the current set.
        String expertId = getSharedPreferencesUtil().getUserId();
        bodyMap.put("expertId", expertId);
        bodyMap.put("consultType", "current");
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listConsultByExpertId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    public class ConsultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recy_img)
        SimpleImageView mSimpleImageView;
        @BindView(R.id.iv_status)
        ImageView statusIV;
        @BindView(R.id.tv_name)
        TextView nameTV;
        @BindView(R.id.tv_describe)
        TextView descTV;
        @BindView(R.id.tv_type)
        TextView typeTV;
        @BindView(R.id.tv_price)
        TextView priceTV;
        @BindView(R.id.tv_create_time)
        TextView timeTV;
        @BindView(R.id.tv_callback)
        TextView callBackTV;
        @BindView(R.id.tv_finish_consult)
        TextView finishConsultV;

        public ConsultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindViewHolder(final Context context, final int position, List<ExpertConsultBean> voList) {
            // Reads the row's consult and captures the values the click listeners below need as
            // final locals. For id 42 the consult id becomes the string 42.
            final ExpertConsultBean expertConsultBean = voList.get(position);
            final String consultId = "" + expertConsultBean.getId();
            final ExpertConsultBean.MemberBean member = expertConsultBean.getMember();
            // With no member, the avatar and name are cleared for this row.
            if (member != null) {
                String nickName = member.getNickName();
                String headImgUrl = member.getHeadImgUrl();
                mSimpleImageView.setImageUrl(headImgUrl);
                nameTV.setText("" + nickName);
            } else {
                mSimpleImageView.setImageUrl(null);
                nameTV.setText("");
            }

            // Status 0 and status 1 each show their own icon. Any other value hides the icon, so a
            // recycled row does not keep an old one.
            int status = expertConsultBean.getStatus();
            if (status == 0) {
                statusIV.setVisibility(View.VISIBLE);
                statusIV.setImageResource(R.mipmap.ic_ask_wait);
            } else if (status == 1) {
                statusIV.setVisibility(View.VISIBLE);
                statusIV.setImageResource(R.mipmap.ic_ask_underway);
            } else {
                statusIV.setVisibility(View.GONE);
            }

            // Type 1 is text chat with no call or finish buttons. Types 2 and 3 are voice and
            // video, and both show the two buttons.
            final int type = expertConsultBean.getType();
            if (type == 1) {
                typeTV.setText("图文");
                callBackTV.setVisibility(View.GONE);
                finishConsultV.setVisibility(View.GONE);
            } else if (type == 2) {
                typeTV.setText("语音");
                callBackTV.setVisibility(View.VISIBLE);
                finishConsultV.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                typeTV.setText("视频");
                callBackTV.setVisibility(View.VISIBLE);
                finishConsultV.setVisibility(View.VISIBLE);
            }

            String description = expertConsultBean.getDescription();
            descTV.setText("问题描述 ：" + description);

            // The double is appended as is, so a price of 50 shows as ￥50.0.
            double price = expertConsultBean.getPrice();
            priceTV.setText("￥" + price);

            String createTime = expertConsultBean.getCreateTime();
            timeTV.setText("" + createTime);

            final String expertWyAccid = expertConsultBean.getExpertWyAccid();
            final String expertWyToken = expertConsultBean.getExpertWyToken();
            final String memberWyAccid = expertConsultBean.getMemberWyAccid();
            final String memberWyToken = expertConsultBean.getMemberWyToken();

            // Calling back first asks for confirmation. The left button starts the chat with the
            // call type mapped from the row type, and the right one only shows a toast.
            callBackTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogoutDalig logoutDalig = new LogoutDalig(context);
                    logoutDalig.setmOnDalogListener(new LogoutDalig.OnDalogListener() {
                        @Override
                        public void onLeftClick(View v) {
                            toDoImChat(getIMTypeByStringType(type + ""), expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId);
                        }

                        @Override
                        public void onRightClick(View v) {
                            ToastTools.showToast(context, "取消");
                        }
                    });
                    logoutDalig.show();
                    // The icon, button labels and message are set after show. The message depends
                    // on whether the row is voice (2) or video (3).
                    logoutDalig.setMsgIcon(R.mipmap.ic_call_icon);
                    logoutDalig.setLeftBtn("确定");
                    logoutDalig.setRightBtn("取消");
                    if (type == 2)
                        logoutDalig.setMsg("是否接通语音咨询？");
                    else if (type == 3)
                        logoutDalig.setMsg("是否接通视频咨询？");
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only text consults open from a row tap; voice and video rows start through
                    // the call-back button.
                    if (type == 1) {//图文聊天
                        toDoImChat(AVChatType.UNKNOWN, expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId);
                    }
                }
            });

            finishConsultV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ends the consult on the server; the list reloads only if that call succeeds.
                    finishConsultForNet(consultId);
                }
            });
        }

        /**
         * Rebuilds the chat parameters from the row at position in the fragment's list. It shows a
         * progress dialog first, then starts the chat with the type mapped from the row type.
         */
        private void readlyImParams(int position) {
            showProgressDialog("");
            ExpertConsultBean expertConsultBean = voList.get(position);
            int type = expertConsultBean.getType();
            String expertWyAccid = expertConsultBean.getExpertWyAccid();
            String expertWyToken = expertConsultBean.getExpertWyToken();
            String memberWyAccid = expertConsultBean.getMemberWyAccid();
            String memberWyToken = expertConsultBean.getMemberWyToken();
            String consultId = "" + expertConsultBean.getId();

            AVChatType imType = getIMTypeByStringType(type + "");
            toDoImChat(imType, expertWyAccid, expertWyToken, memberWyAccid, memberWyToken, consultId);
        }

        /**
         * Asks the chat helper for the needed permissions first. Only on success does it log in
         * with the expert and member accounts and open the chat for this consult, passing the
         * user's login type as a string. The loading callback ties the helper's connect phase to
         * the fragment's progress dialog.
         */
        private void toDoImChat(final AVChatType avChatType, final String expertWyAccid, final String expertWyToken, final String memberWyAccid, final String memberWyToken, final String consultId) {
            ImHelper.getInstance(context).getIMPermission(getActivity(), new PermissionCallBack() {
                @Override
                public void onSuccess() {
                    ImHelper.getInstance(context).loginAndToChatByExpert(expertWyAccid, expertWyToken, memberWyAccid, memberWyToken,
                            avChatType, consultId, getSharedPreferencesUtil().getUserLoginType() + "", new LoadingCallBack() {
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
    }

    /**
     * Maps the row type, given as a string, to a call type: 1 gives UNKNOWN, which is used for
     * text chat, 2 gives AUDIO, and anything else, including 3, gives VIDEO.
     */
    private AVChatType getIMTypeByStringType(String imType) {
        AVChatType avChatType;
        if (imType.equals("1")) {//图文
            avChatType = AVChatType.UNKNOWN;
        } else if (imType.equals("2")) {//语音
            avChatType = AVChatType.AUDIO;
        } else {//视频
            avChatType = AVChatType.VIDEO;
        }
        return avChatType;
    }

    /**
     * Posts the consult id to the end endpoint behind a progress dialog that both callbacks close.
     * Success shows a toast and calls loadListData so the list reflects the ended consult; failure
     * shows the error message passed back.
     */
    private void finishConsultForNet(String consultId) {
        showProgressDialog("加载中");
        HashMap<String, String> body = new HashMap<>();
        body.put("consultId", consultId);
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/endConsult?", body, new HttpCallback<String>() {
            @Override
            public void onSucce(String t) {
                hideProgressDialog();
                ToastTools.showToast(context, "结束成功！");
                loadListData();
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }
}
