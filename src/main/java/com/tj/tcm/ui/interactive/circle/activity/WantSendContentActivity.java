/*
 * Shows one circle's page: a header, four tabs and actions to post or leave. initView reads
 * circleId from the intent and builds parallel title and fragment lists for the tab adapter. It
 * then requests the circle details, which fill the header and push the introduction text into the
 * first tab. The back icon opens a confirm dialog that quits the circle and finishes the activity
 * on success. The send button opens the post editor for the same circle.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.circle.adapter.TabLayoutAdater;
import com.tj.tcm.ui.interactive.circle.bean.CircleDetialsResonseBean;
import com.tj.tcm.ui.interactive.circle.dialog.LogoutDalig;
import com.tj.tcm.ui.interactive.circle.fragment.CircleIntroduceFragment;
import com.tj.tcm.ui.interactive.circle.fragment.CommInvitationListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WantSendContentActivity extends BaseActivity {
    @BindView(R.id.banner_image)
    SimpleImageView bannerIV;
    @BindView(R.id.heand_image)
    SimpleImageView headIV;
    @BindView(R.id.circle_name)
    TextView circleNameTV;
    @BindView(R.id.tv_circle_age)
    TextView circleAgeTV;
    @BindView(R.id.tv_memberCount)
    TextView memberCountTV;
    @BindView(R.id.tv_playCount)
    TextView playCountTV;
    @BindView(R.id.btn_send_content)
    Button btnSendContent;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private TabLayoutAdater myAdater;

    /**
     * The two lists are paired by index, so the nth title labels the nth fragment; they must be
     * added in the same order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * circleName stays null until the detail request succeeds; the quit dialog falls back to an
     * empty name until then.
     */
    private String circleId;
    private String circleName;


    /**
     * Kept as a field so the detail response can hand it the introduction text.
     */
    private CircleIntroduceFragment circleIntroduceFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_want_send_content;
    }

    @Override
    protected void initView() {
        ivBack.setImageResource(R.mipmap.common_back_write);
        circleId = getIntent().getStringExtra("circleId");
        //添加数据
        titleList.add("圈子介绍");
        titleList.add("全部帖子");
        titleList.add("精华帖");
        titleList.add("我的帖子");
        //初始化fragment
        circleIntroduceFragment = new CircleIntroduceFragment();

        // The "all posts" tab uses memberId "0" and postType "0".
        CommInvitationListFragment allFragment = new CommInvitationListFragment();
        Bundle allBundle = new Bundle();
        allBundle.putString("memberId", "0");
        allBundle.putString("postType", "0");
        allBundle.putString("circleId", circleId);
        allFragment.setArguments(allBundle);

        // The featured tab differs from the "all posts" tab only in using postType "1".
        CommInvitationListFragment gooodFragment = new CommInvitationListFragment();
        Bundle gooodBundle = new Bundle();
        gooodBundle.putString("memberId", "0");
        gooodBundle.putString("postType", "1");
        gooodBundle.putString("circleId", circleId);
        gooodFragment.setArguments(gooodBundle);


        CommInvitationListFragment myFragment = new CommInvitationListFragment();
        Bundle myBundle = new Bundle();
        // The "my posts" tab filters by the signed-in user's id and sends an empty postType.
        myBundle.putString("memberId", getSharedPreferencesUtil().getUserId());
        myBundle.putString("postType", "");
        myBundle.putString("circleId", circleId);

        myFragment.setArguments(myBundle);

        // The fragment order matches titleList: introduction, all, featured, mine.
        fragmentList.add(circleIntroduceFragment);
        fragmentList.add(allFragment);
        fragmentList.add(gooodFragment);
        fragmentList.add(myFragment);

        //初始化适配器
        myAdater = new TabLayoutAdater(getSupportFragmentManager(), fragmentList, titleList);
        mainVp.setAdapter(myAdater);
        //设置默认选中的VP
        mainVp.setCurrentItem(0);
        // The offscreen limit equals the tab count (4), so all pages stay created while the user
        // switches tabs.
        mainVp.setOffscreenPageLimit(titleList.size());
        //设置TabLayout和VP的关联
        mTablayout.setupWithViewPager(mainVp);


        // The details load after the fragments exist, so the introduction fragment is non-null
        // when the response arrives.
        getCircleDetialsForNet(circleId);
    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The name is captured before the dialog is built, so the message uses the title known at
        // tap time, or "" if details have not loaded.
        final String name = TextUtils.isEmpty(circleName) ? "" : circleName;

        LogoutDalig logoutDalig = new LogoutDalig(context);
        logoutDalig.setmOnDalogListener(new LogoutDalig.OnDalogListener() {
            @Override
            public void onLeftClick(View v) {
                //再看看
            }

            @Override
            public void onRightClick(View v) {
                //退圈
                logoutCircleForNet(circleId);
            }
        });
        logoutDalig.show();
        logoutDalig.setMsg("确定退出" + name + "吗?");
        logoutDalig.setLeftBtn("再看看");
        logoutDalig.setRightBtn("确定退出");
    }

    private void getCircleDetialsForNet(String circleId) {
        //获取圈子详情
        HashMap<String, String> params = new HashMap<>();
        params.put("meberId", getSharedPreferencesUtil().getUserId());
        params.put("circleId", circleId);
        // The progress dialog is hidden in both the success and the failure callback.
        showProgressDialog("正在奋力获取中……");

        OkHttpUtil.getInstance().loadDataByPost(context, "/client/getCircleInfo", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                // The raw response is parsed with Gson; a null data object leaves the header
                // unchanged.
                CircleDetialsResonseBean circleDetialsResonseBean = new Gson().fromJson(response, CircleDetialsResonseBean.class);
                CircleDetialsResonseBean.DataBean data = circleDetialsResonseBean.getData();
                if (null != data) {
                    circleName = data.getTitle();
                    int circleAge = data.getCircleAge();
                    int memberCount = data.getMemberCount();
                    int playCount = data.getPlayCount();
                    String introduction = data.getIntroduction();
                    circleNameTV.setText(TextUtils.isEmpty(circleName) ? "" : circleName);
                    // The numeric counts are turned into text by string concatenation, for example
                    // 120 becomes "120".
                    circleAgeTV.setText(circleAge + "");
                    memberCountTV.setText(memberCount + "");
                    playCountTV.setText(playCount + "");
                    if (null != circleIntroduceFragment) {
                        circleIntroduceFragment.setData(introduction);
                    }
                    String bigPictureUrl = data.getBigImgUrl();
                    String listResourceUrl = data.getListImgUrl();
                    // The banner uses the large image URL and the avatar uses the list image URL.
                    bannerIV.setImageUrl(bigPictureUrl);
                    headIV.setImageUrl(listResourceUrl);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    private void logoutCircleForNet(String circleId) {
        //退圈
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", getSharedPreferencesUtil().getUserId());
        params.put("circleId", circleId);
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/quitCircle", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                // The activity closes only after the server accepts the quit; on failure the user
                // stays and sees the error text.
                finish();

            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    @OnClick(R.id.btn_send_content)
    public void onSendClicked() {
        //发布帖子
        Navigate.startEditInvitationActivity(context, circleId);
    }
}
