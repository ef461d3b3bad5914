/*
 * Builds the user's personal page. initView binds views, registers with EventBus, fills the avatar
 * and nickname from shared preferences, and starts two network requests (VIP status and score
 * total) whose callbacks update the header and score text. Clicks either go through the
 * fragment-wide onClick switch or through the listeners set in addListener; the sign button posts
 * a sign request and then reloads the score. onResume and the EventBus handler both recompute
 * three red dots from the local notification table. Two screens are started for a result, so
 * onActivityResult can react to their codes, and the EventBus registration made in initView is
 * dropped in onDestroy.
 */
package com.tj.tcm.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.interactive.circle.activity.MineFreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.bean.evenbus.MessageBean;
import com.tj.tcm.ui.mine.activity.EditInfoActivity;
import com.tj.tcm.ui.mine.activity.MessageCenterActivity;
import com.tj.tcm.ui.mine.activity.MineConsultActivity;
import com.tj.tcm.ui.mine.activity.MineCurriculumActivity;
import com.tj.tcm.ui.mine.activity.MineEbookActivity;
import com.tj.tcm.ui.mine.activity.MineOrderActivity;
import com.tj.tcm.ui.mine.activity.MineSubscribeActivity;
import com.tj.tcm.ui.mine.activity.MyCircleListActivity;
import com.tj.tcm.ui.mine.activity.MyHistoryAndCollectActivity;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;
import com.tj.tcm.ui.mine.activity.SettingActivity;
import com.tj.tcm.ui.mine.activity.UserIntegralActivity;
import com.tj.tcm.ui.mine.vo.isVip.IsVipBody;
import com.tj.tcm.ui.mine.vo.isVip.IsVipVo;
import com.tj.tcm.ui.mine.vo.memberSign.MemberSignBody;
import com.tj.tcm.ui.mine.vo.mineIntegral.MineIntegralListBody;
import com.tj.tcm.vo.NotificationInfoVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the score screen; onActivityResult only acts when the result code equals
     * this same 1001.
     */
    private final int USER_INTEGRAL = 1001;
    /**
     * Dot on the message-center entry, shown while any stored notification is unopened.
     */
    private ImageView point;
    private View view_setting;
    private SimpleImageView iv_photo;
    private View iv_uservip;
    private TextView tv_name;
    private View view_edit;
    private TextView tv_sign;
    private LinearLayout ll_history;
    private TextView tv_my_collect;
    private TextView tv_my_order;
    private TextView tv_my_consulting;
    private TextView tv_my_subscribe;
    /**
     * Dot on the subscription entry, driven by the content-type "15" lookup.
     */
    private ImageView point_my_subscribe;
    private TextView tv_my_course;
    private TextView tv_my_e_book;
    /**
     * Dot on the course entry, driven by the content-type "16" lookup.
     */
    private ImageView point_my_course;
    private LinearLayout ll_integral;
    private TextView tv_integral;
    private android.widget.LinearLayout ll_circle;
    private LinearLayout ll_free_discuss;
    private android.widget.LinearLayout ll_about;
    private android.widget.LinearLayout ll_setting;
    private android.widget.LinearLayout ll_share;
    private RelativeLayout rl_open_member;
    private TextView tv_member_title;
    private TextView tv_member_time;

    @Override
    protected void initView() {
        // Without this registration refreshLingdang never receives MessageBean posts; it pairs
        // with the unregister in onDestroy.
        EventBus.getDefault().register(MineFragment.this);
        point = (ImageView) fragmentView.findViewById(R.id.point);
        view_setting = fragmentView.findViewById(R.id.view_setting);
        iv_photo = (SimpleImageView) fragmentView.findViewById(R.id.iv_photo);
        iv_uservip=fragmentView.findViewById(R.id.iv_uservip);
        tv_name = (TextView) fragmentView.findViewById(R.id.tv_name);
        view_edit = fragmentView.findViewById(R.id.view_edit);
        // This listener is replaced later by addListener, because a view keeps only one click
        // listener.
        view_edit.setOnClickListener(this);
        tv_sign = (TextView) fragmentView.findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);
        tv_my_collect = (TextView) fragmentView.findViewById(R.id.tv_my_collect);
        tv_my_order = (TextView) fragmentView.findViewById(R.id.tv_my_order);
        tv_my_order.setOnClickListener(this);
        tv_my_consulting = (TextView) fragmentView.findViewById(R.id.tv_my_consulting);
        tv_my_consulting.setOnClickListener(this);
        tv_my_subscribe = (TextView) fragmentView.findViewById(R.id.tv_my_subscribe);
        point_my_subscribe = (ImageView) fragmentView.findViewById(R.id.point_my_subscribe);
        tv_my_subscribe.setOnClickListener(this);
        tv_my_course = (TextView) fragmentView.findViewById(R.id.tv_my_course);
        point_my_course = (ImageView) fragmentView.findViewById(R.id.point_my_course);
        tv_my_course.setOnClickListener(this);
        tv_my_e_book = (TextView) fragmentView.findViewById(R.id.tv_my_e_book);
        tv_my_e_book.setOnClickListener(this);
        ll_integral = (LinearLayout) fragmentView.findViewById(R.id.ll_integral);
        ll_integral.setOnClickListener(this);
        tv_integral = (TextView) fragmentView.findViewById(R.id.tv_integral);
        ll_circle = (android.widget.LinearLayout) fragmentView.findViewById(R.id.ll_circle);
        ll_free_discuss = (LinearLayout) fragmentView.findViewById(R.id.ll_free_discuss);
        ll_free_discuss.setOnClickListener(this);
        ll_history = (LinearLayout) fragmentView.findViewById(R.id.ll_history);
        ll_about = (android.widget.LinearLayout) fragmentView.findViewById(R.id.ll_about);
        ll_setting = (android.widget.LinearLayout) fragmentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        tv_member_title = (TextView) fragmentView.findViewById(R.id.tv_member_title);
        tv_member_time = (TextView) fragmentView.findViewById(R.id.tv_member_time);
        rl_open_member = (RelativeLayout) fragmentView.findViewById(R.id.rl_open_member);
        rl_open_member.setOnClickListener(this);
        ll_share = (android.widget.LinearLayout) fragmentView.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);
        // Initial fill from stored profile data; onResume repeats these two lines, so edits made
        // on other screens appear on return.
        iv_photo.setImageUrl(getSharedPreferencesUtil().getUserPhoto());
        tv_name.setText(getSharedPreferencesUtil().getUserNickName());
        // Both requests are asynchronous, so the VIP views and score text keep their layout values
        // until the callbacks arrive.
        isVip();
       getUserScore();
       // Only the stored value "1" selects the signed text and grey background; null or any other
       // value shows the earn-points prompt.
       String isSign=getSharedPreferencesUtil().getIsSign();
        if(isSign!=null&&isSign.equals("1")){
            tv_sign.setText("已签到");
            tv_sign.setBackground(getResources().getDrawable(R.drawable.shape_left_r12_ffbfbfbf));
        }else{
            tv_sign.setText("签到赚积分");
            tv_sign.setBackground(getResources().getDrawable(R.drawable.shape_left_r12_2db38f));
        }
        // Must run after the views are bound. It replaces the listeners set above on view_edit and
        // tv_sign.
        addListener();
    }

    /**
     * Scans every stored notification and stops at the first one whose isOpen flag is false. For
     * example, three rows with the second one unopened return true after two checks; an empty list
     * returns false.
     */
    private boolean isHasMsg() {
        List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationInfoList();
        boolean isHasData = false;
        for (NotificationInfoVo notificationInfoVo : notificationInfoVoList) {
            if (!notificationInfoVo.getIsOpen()) {
                isHasData = true;
                break;
            }
        }
        return isHasData;
    }

    /**
     * Returns true when the table holds at least one row for the given content type; no row
     * contents are inspected.
     */
    private boolean isSubscribHasMsg(String contentType) {
        List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationSubcribAndCurriList(contentType);
        if (notificationInfoVoList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for the first page of 20 score records but uses only the total score from the response.
     * A body of any other type leaves the score text unchanged.
     */
    private void getUserScore() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("pageNo", "1");
        bodyMap.put("pageSize", "20");
        loadData("/client/listMyScore", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                if (commonResultBody instanceof MineIntegralListBody) {
                    tv_integral.setText(((MineIntegralListBody) commonResultBody).getData().getTotalScore());
                }
            }
        });
    }

    private void isVip() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // With no stored user id, no request is sent and the VIP views keep their layout state.
        if(getSharedPreferencesUtil().getUserId()!=null) {
            bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
            loadData("/client/isVipMember", bodyMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody commonResultBody) {
                    // Null data leaves every VIP view untouched.
                    if (((IsVipBody) commonResultBody).getData() != null) {
                        IsVipVo isVipVo = ((IsVipBody) commonResultBody).getData();
                        boolean isVipMember = isVipVo.isIsVipMember();
                        // The expiry text is set before the membership check and is then hidden
                        // for non-members, so it is only visible when isVipMember is true.
                        tv_member_time.setText(isVipVo.getLastPackageEndDate() + "到期");
                        if (isVipMember) {
                            iv_uservip.setVisibility(View.VISIBLE);
                            tv_member_time.setVisibility(View.VISIBLE);
                        } else {
                            iv_uservip.setVisibility(View.GONE);
                            tv_member_time.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Android keeps one click listener per view, so these replace any set in initView. Clicks on
     * view_edit and tv_sign therefore land here, not in onClick.
     */
    private void addListener() {
        view_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(MessageCenterActivity.class);
            }
        });
        view_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(EditInfoActivity.class);
            }
        });
        ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(MyCircleListActivity.class);
            }
        });
        // History and collection open the same activity; the only difference is the "type" string,
        // "1" here and "2" below.
        ll_history.setOnClickListener(new View.OnClickListener() {   //历史记录
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("type","1");
                enterPage(MyHistoryAndCollectActivity.class,bundle);
            }
        });
        tv_my_collect.setOnClickListener(new View.OnClickListener() {   //我的收藏
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("type","2");
                enterPage(MyHistoryAndCollectActivity.class,bundle);
            }
        });
        //签到
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberSign();
            }
        });
    }

    /**
     * Sends the member id and today's date, formatted year-month-day, under the key "month". The
     * device clock and default time zone decide the day.
     */
    private void memberSign() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        bodyMap.put("month", str);
        loadData("/client/memberSign", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                // A response of any other body type changes nothing on screen.
                if (commonResultBody instanceof MemberSignBody) {
                    ((MemberSignBody) commonResultBody).getData();
                    // The signed look is applied as soon as the server answers, without waiting
                    // for initView to read the stored flag again.
                    tv_sign.setText("已签到");
                    tv_sign.setBackground(getResources().getDrawable(R.drawable.shape_left_r12_ffbfbfbf));
                    ToastTools.showToast(getContext(), ((MemberSignBody) commonResultBody).getResultMsg());
                    // Reloads the total so the score text matches the server after signing.
                    getUserScore();
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onClick(View v) {
        // Only views whose click listener is still this fragment reach this switch.
        switch (v.getId()) {
            case R.id.view_setting: //消息中心
                enterPage(MessageCenterActivity.class);
                break;
            case R.id.rl_open_member: //开通会员
                // Request code 6 is matched in onActivityResult to reload the VIP status.
                enterPageForResult(OpenMemberActivity.class, 6);
                break;
            case R.id.tv_my_order: //我的订单
                enterPage(MineOrderActivity.class);
                break;
            case R.id.tv_my_consulting: //我的咨询
                enterPage(MineConsultActivity.class);
                break;
            case R.id.tv_my_subscribe: //我的订阅
                enterPage(MineSubscribeActivity.class);
                break;
            case R.id.tv_my_course: //我的课程
                enterPage(MineCurriculumActivity.class);
                break;
            case R.id.tv_my_e_book: //我的电子书
                enterPage(MineEbookActivity.class);
                break;
            case R.id.ll_integral: //我的积分
                enterPageForResult(UserIntegralActivity.class, USER_INTEGRAL);
                break;
            case R.id.ll_free_discuss: //自由讨论
                enterPage(MineFreedomDiscussActivity.class);
                break;
            case R.id.ll_setting: //设置
                enterPage(SettingActivity.class);
                break;
            case R.id.ll_about: //关于我们
                Bundle b=new Bundle();
                b.putString("url","https://www.tcm-app.example/app/about_us/about.html");
                b.putString("title","关于我们");
                enterPage(WebDetailActivity.class,b);
                break;
            case R.id.ll_share: //推广中心
                Bundle bundle2 = new Bundle();
                // The user id is appended as is, while the nickname passes through
                // StringUtil.getEncoderString before being joined into the query.
                bundle2.putString("url", "https://www.tcm-app.example/invite/list/index.html" + "?userId=" + getSharedPreferencesUtil().getUserId()+"&userName="+StringUtil.getEncoderString(getSharedPreferencesUtil().getUserNickName()));
                enterPage(WebDetailActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 6 to refresh the VIP state; a cancelled return with result 0 skips
        // it.
        if (requestCode == 6 && resultCode == 6) {
            isVip();
        }
        if (requestCode == USER_INTEGRAL && resultCode == USER_INTEGRAL) {
            if (data != null) {
                if (!StringUtil.isEmpty(data.getStringExtra("USER_INTEGRAL"))) {
                }
            }
        }
    }

    /**
     * Runs on every return to the page and refreshes the header and dots from local data only,
     * with no network request.
     */
    @Override
    public void onResume() {
        super.onResume();
        iv_photo.setImageUrl(getSharedPreferencesUtil().getUserPhoto());
        tv_name.setText(getSharedPreferencesUtil().getUserNickName());
        // Each dot is shown or hidden explicitly, so a dot cleared elsewhere disappears on return.
        if (isHasMsg()) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
        if (isSubscribHasMsg("15")) {
            point_my_subscribe.setVisibility(View.VISIBLE);
        } else {
            point_my_subscribe.setVisibility(View.GONE);
        }
        if (isSubscribHasMsg("16")) {
            point_my_course.setVisibility(View.VISIBLE);
        } else {
            point_my_course.setVisibility(View.GONE);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the visibility changes are allowed.
     * The event's contents are not read; any post simply recomputes the same three dots as
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void refreshLingdang(MessageBean MessageBean) {
        if (isHasMsg()) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
        if (isSubscribHasMsg("15")) {
            point_my_subscribe.setVisibility(View.VISIBLE);
        } else {
            point_my_subscribe.setVisibility(View.GONE);
        }
        if (isSubscribHasMsg("16")) {
            point_my_course.setVisibility(View.VISIBLE);
        } else {
            point_my_course.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super; once unregistered, later MessageBean posts no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
