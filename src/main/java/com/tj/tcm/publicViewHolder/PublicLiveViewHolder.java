/*
 * Binds one live-broadcast card from a ContentVo. It sizes the card from the screen width and
 * fills the title (with search highlighting), start times, counts, cover image, charge badge and
 * status tag, then wires the card tap. A tap goes through enterLive. For a free item, enterLive
 * opens the live room directly. For a charged item, it first asks the server whether the stored
 * member has live-room access, then either opens the room or offers the membership purchase
 * screen. The context given to the bind is used for resources and is also cast to Activity for
 * that request.
 */
package com.tj.tcm.publicViewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.knowledge.activity.KnowledgeLiveActivity;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;
import com.tj.tcm.ui.publicBean.isLiveOrEbookPower.IsLiveOrEbookPowerBody;
import com.tj.tcm.vo.ContentVo;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe: 直播（回顾）的公共类
 */

public class PublicLiveViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvBottomTime;
    private TextView tvDuration;//时长
    private TextView tvZanNum;//点赞数
    private TextView tvBrowseNum;//观看次数
    private TextView tvCommentNum;//评论次数
    private TextView tvPay;//收费的样式;
    private TextView tvLiveStatus;
    private SimpleImageView ivPhoto;
    private RelativeLayout rlParent;


    /**
     * Caches each child view once per holder, so the item layout must contain every id.
     */
    public PublicLiveViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvBottomTime = itemView.findViewById(R.id.tv_bottom_time);
        tvDuration = itemView.findViewById(R.id.tv_duration);
        tvZanNum = itemView.findViewById(R.id.tv_zan_num);
        tvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
        tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
        tvPay = itemView.findViewById(R.id.tv_pay);
        tvLiveStatus = itemView.findViewById(R.id.tv_live_status);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        rlParent = itemView.findViewById(R.id.rl_parent);
    }

    /**
     * The search text colours each literal occurrence in the title. The two-argument overload
     * passes an empty string here.
     */
    public void onBindViewHolder(final Context context, final ContentVo liveVo, String search) {

        // This cast requires rlParent to sit inside a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        // Keeps a 320:150 width-to-height ratio. Multiplying before dividing stops integer
        // division from truncating the ratio to zero. Example: a screen width of 1080 gives
        // 1080*150/320 = 506 pixels (506.25 truncated).
        layoutParams.height = (DeviceInfoUtil.getScreenWidth(context) * 150) / 320;
        rlParent.setLayoutParams(layoutParams);

        // The listener is attached before the null check. The click hands liveVo to enterLive
        // only when it is not null.
        rlParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                //判断是否收费
                if (liveVo != null) {
                    enterLive(context, liveVo);
                }
            }
        });

        if (liveVo != null) {
            tvDuration.setText("预计时长：" + liveVo.getExpectDuration());

            String title = liveVo.getTitle();
            // Pattern.quote makes the search literal, so "1+1" matches only that text. Each find
            // adds its own red span. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text
            // is inserted at its edges.
            if (!StringUtil.isEmpty(search) && title.contains(search)) {
                SpannableString ss = new SpannableString(title);
                Pattern pattern = Pattern.compile(Pattern.quote(search));
                Matcher matcher = pattern.matcher(ss);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(ss);
            } else {
                tvTitle.setText(title);
            }
            tvTime.setText("开始时间 " + liveVo.getStartTime());
            tvBottomTime.setText("开始时间 " + liveVo.getStartTime());

            // An empty play count shows "0". The like and comment counts are set as they come.
            if (!StringUtil.isEmpty(liveVo.getPlayCount())) {
                tvBrowseNum.setText(liveVo.getPlayCount());
            } else {
                tvBrowseNum.setText("0");
            }

            tvZanNum.setText(liveVo.getTopCount());
            tvCommentNum.setText(liveVo.getCommentCount());
            ivPhoto.setImageURI(liveVo.getListImgUrl());

            // The charge badge shows only when the state is present and the item is charged; an
            // empty state always hides it. State "2" gets the upcoming tag and "1" the on-air tag.
            // Any other value falls back to the replay tag, as an empty state does.
            if (!StringUtil.isEmpty(liveVo.getLiveState())) {
                tvPay.setVisibility(liveVo.isCharge() ? View.VISIBLE : View.GONE);
                if ("2".equals(liveVo.getLiveState())) {
                    tvLiveStatus.setText("即将开播");
                    tvLiveStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_r5_dc1b13));
                } else if ("1".equals(liveVo.getLiveState())) {
                    tvLiveStatus.setText("正在直播");
                    tvLiveStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_r5_e29446));
                } else {
                    tvLiveStatus.setText("直播回顾");
                    tvLiveStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_r5_41b897));
                }
            } else {
                tvPay.setVisibility(View.GONE);
                tvLiveStatus.setText("直播回顾");
                tvLiveStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_r5_41b897));
            }
        }
    }

    /**
     * Same as the full bind with an empty search string.
     */
    public void onBindViewHolder(final Context context, final ContentVo liveVo) {
        onBindViewHolder(context, liveVo, "");

    }

    /**
     * 功能描述：判断权限 并进入
     * @param context
     * @param liveVo
     */
    private void enterLive(final Context context, final ContentVo liveVo) {
        // For a charged item, nothing opens until the server callback arrives. A free item
        // launches at once. On both paths the launch is skipped when the id is empty.
        if (liveVo.isCharge()) {

            // Requires the context passed to the bind to be an Activity.
            NetWorkUtil netWorkUtil = new NetWorkUtil((Activity) context);
            Map<String, String> bodyMap = new HashMap<String, String>();
            // The access check is keyed by the user id stored in shared preferences, sent as
            // memberId.
            String currentId = SharedPreferencesUtil.getInstance(context).getUserId();
            bodyMap.put("memberId", currentId);
            String api = "/client/isLiveroomPower";
            netWorkUtil.loadData(api, bodyMap, null, null, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    // The callback casts the body to IsLiveOrEbookPowerBody, so the response for
                    // this api must be parsed into that type.
                    IsLiveOrEbookPowerBody powerBody = (IsLiveOrEbookPowerBody) body;
                    if (powerBody.getData().isIsLiveroomPower()) {
                        String id = liveVo.getId();
                        if (!TextUtils.isEmpty(id)) {
                            KnowledgeLiveActivity.lounch(context, id);
                        }

                    } else {
                        // Without access, a two-button dialog appears. The left callback does
                        // nothing, and the right one starts OpenMemberActivity.
                        DialogCustom.showDoubleDialog(context,
                                "提示",
                                "需要购买VIP套餐",
                                "残忍拒绝",
                                "立即购买",
                                new DialogCustom.CustomDialogDouble() {
                                    @Override
                                    public void rightButtonClicked() {
                                        Intent intent = new Intent(context, OpenMemberActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void leftButtonClicked() {
                                    }
                                }
                        );
                    }
                }
            });
        } else {
            String id = liveVo.getId();
            if (!TextUtils.isEmpty(id)) {
                KnowledgeLiveActivity.lounch(context, id);
            }

        }
    }
}
