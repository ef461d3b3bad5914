/*
 * Lets a new member pick health-knowledge tags from a paged grid and then completes their profile
 * setup. initView reads the member id, sex, age group and identity from the bundle. getLabelData
 * then fetches the tag names, and updataViewForData wraps them in LabelVo objects, slices them
 * into pages of eight for the ViewPager and adds one indicator dot per page. The commit button
 * gathers the selected labels across all pages, and the skip button sends none. Both go through
 * commitInfo, which posts the profile and, on a success result, may log in to IM before toHomePage
 * stores the user and opens MainActivity.
 */
package com.tj.tcm.ui.userGuide;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.vo.label.LabelListBody;
import com.tj.tcm.vo.label.LabelVo;
import com.tj.tcm.vo.user.UserInfoVo;
import com.tj.tcm.vo.user.UserVoBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户对健康知识标签的选择
 */
public class UserLabelSelectActivity extends BaseActivity {
    private android.support.v4.view.ViewPager viewPager;
    private TextView tvCommit, tvJump;
    private LinearLayout llPoint;

    /**
     * Index of the page whose indicator dot is currently marked selected; -1 until the labels have
     * loaded.
     */
    private int selectPosition = -1;
    private List<LabelVo> list = new ArrayList<>();//属性数据

    /**
     * Pages of at most eight labels each, built as subList views over list. They hold the same
     * LabelVo objects whose selected flags are read on commit.
     */
    private List<List<LabelVo>> endList = new ArrayList<>();

    /**
     * Stays 0 when the tag request returns no labels, so the commit loop reads nothing and shows
     * the prompt toast.
     */
    private int pageSize = 0;//页数

    private String selectList = "";

    /**
     * Defaults used when the bundle lacks a value; an empty default is still sent as-is in
     * commitInfo.
     */
    private String sex = "1";
    private String age = "";
    private String indentity = "";
    private String id = "";

    @Override
    protected void initView() {
        // Each value is copied only when non-empty, so an absent or blank extra keeps the default
        // above.
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("sex"))) {
                sex = bundle.getString("sex");
            }
            if (!StringUtil.isEmpty(bundle.getString("age"))) {
                age = bundle.getString("age");
            }
            if (!StringUtil.isEmpty(bundle.getString("indentity"))) {
                indentity = bundle.getString("indentity");
            }
            if (!StringUtil.isEmpty(bundle.getString("id"))) {
                id = bundle.getString("id");
            }
        }
        viewPager = (android.support.v4.view.ViewPager) findViewById(R.id.viewpager);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        tvJump = (TextView) findViewById(R.id.tv_jump);
        llPoint = (LinearLayout) findViewById(R.id.ll_points);
        // Cleared before loading so the only dots are the ones updataViewForData adds.
        llPoint.removeAllViews();
        getLabelData();
    }

    @Override
    protected void addListener() {
        tvCommit.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View view) {
                // Reset on each click so repeated taps do not append to an earlier result.
                selectList = "";
                // pageSize is set in updataViewForData together with the pages added to endList,
                // so the loop stays within endList.
                for (int i = 0; i < pageSize; i++) {
                    List<LabelVo> childList = endList.get(i);

                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            if (childList.get(j).isSelected()) {
                                // Each selected label is followed by one space, e.g. selecting A
                                // and C builds "A C ".
                                selectList += childList.get(j).getLabel() + " ";
                            }
                        }
                    }

                }
                if (selectList.length() > 0) {
                    // Drops the trailing space, so "A C " is sent as "A C".
                    commitInfo(selectList.substring(0, selectList.length() - 1));
                } else {
                    //请选择您感兴趣的健康知识
                    ToastTools.showToast(context, "请选择您感兴趣的健康知识");
                }
            }
        });

        tvJump.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View view) {
                // Skipping passes an empty tag string, which commitInfo leaves out of the request.
                commitInfo("");
            }
        });
    }

    /**
     * 标签加载
     */
    private void getLabelData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        loadData("/client/getKnowledgeTagList", bodyMap, "正在奋力获取中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                // Only a non-null, non-empty list reaches updataViewForData; otherwise the pager
                // stays empty and no dots are added.
                if (((LabelListBody) result).getData() != null && ((LabelListBody) result).getData().getList() != null && ((LabelListBody) result).getData().getList().size() > 0) {
                    updataViewForData(((LabelListBody) result).getData().getList());
                }
            }
        });
    }

    private void updataViewForData(List<String> lables) {
        for (int i = 0; i < lables.size(); i++) {
            list.add(new LabelVo(lables.get(i), false));
        }
        //根据属性集合长度显示点的个数
        pageSize = (list.size() % 8 == 0) ? list.size() / 8 : list.size() / 8 + 1;//8个一组返回页码

        for (int i = 0; i < pageSize; i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(point);

            // Every page but the last takes exactly eight labels and the last takes the remainder,
            // so 19 labels split as indices 0–8, 8–16 and 16–19.
            if (i < pageSize - 1) {
                endList.add(list.subList(i * 8, (i + 1) * 8));
            } else {
                endList.add(list.subList(i * 8, list.size()));
            }
        }

        LabelViewPagerAdapter labelViewPagerAdapter = new LabelViewPagerAdapter(context, endList);
        viewPager.setAdapter(labelViewPagerAdapter);

        viewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the highlight from the previous dot to the new page's dot; the guard
                // ignores a repeat of the same page.
                if (selectPosition != i) {
                    llPoint.getChildAt(i).setSelected(true);
                    if (selectPosition >= 0) {
                        llPoint.getChildAt(selectPosition).setSelected(false);
                    }
                    selectPosition = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置第一个为选中项
        selectPosition = 0;
        // Marks the first dot directly to match page 0 shown after setAdapter. This is reached
        // only with a non-empty list, so at least one dot exists.
        llPoint.getChildAt(selectPosition).setSelected(true);

    }

    /**
     * 提交信息
     *
     * @param selectList
     */
    private void commitInfo(String selectList) {
        HashMap<String, String> bodyMap = new HashMap<>();

        // sex, ageGroup and identityInfo come from the bundle or the defaults above.
        bodyMap.put("memberId", id);
        bodyMap.put("sex", sex);
        bodyMap.put("ageGroup", age);
        bodyMap.put("identityInfo", indentity);
        if (!StringUtil.isEmpty(selectList)) {
            bodyMap.put("tags", selectList);
        }
        loadData("/client/initMemberInfo", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                // Only a result string of exactly "1" counts as success; anything else, including
                // missing data, sends the user back to the login screen.
                if (((UserVoBody) result).getData() != null && !StringUtil.isEmpty(((UserVoBody) result).getData().getResult()) && "1".equals(((UserVoBody) result).getData().getResult())) {
                    UserInfoVo.ConsultBean consultBean = ((UserVoBody) result).getData().getMemberInfo().getConsult();
                    Boolean exist = consultBean.getExist();
                    String wyAccID = consultBean.getMemberWyAccid();
                    String wyToken = consultBean.getMemberWyToken();
                    // When an IM account exists, navigation waits for the login helper's
                    // hideLoading callback; otherwise the home page opens at once.
                    if (exist) {
                        //需要登录IM
                        ImHelper.getInstance(context).login(wyAccID, wyToken, new LoadingCallBack() {
                            @Override
                            public void startLoading() {
                                showProgressDialog("请稍后...");
                            }

                            @Override
                            public void hideLoading() {
                                hideProgressDialog();
                                //跳转首页
                                toHomePage((UserVoBody) result);
                            }
                        });
                    } else {
                        //直接跳转首页
                        toHomePage((UserVoBody) result);
                    }
                } else {
                    ToastTools.showToast(context, "请您重新登录");
                    enterPage(UserLoginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * 去首页
     *
     * @param result
     */
    private void toHomePage(UserVoBody result) {
        //更改用户登录类型为普通用户
        if (!StringUtil.isEmpty(result.getData().getMemberInfo().getPassword()) && !StringUtil.isEmpty(result.getData().getMemberInfo().getMobilePhone())) {
            // The user type is switched to ordinary and the phone and password are stored only
            // when the reply includes both.
            getSharedPreferencesUtil().setUserTypeOrdinary();
            getSharedPreferencesUtil().setUserLoginPwd(result.getData().getMemberInfo().getPassword());
            getSharedPreferencesUtil().setUserLoginPhone(result.getData().getMemberInfo().getMobilePhone());
        }
        //保存当前信息
        getSharedPreferencesUtil().clearUserInfo();
        getSharedPreferencesUtil().setUserInfo(result.getData());
        enterPage(MainActivity.class);
        // finish removes this screen, so going back from MainActivity does not return to tag
        // selection.
        finish();
    }

    @Override
    protected String getViewTitle() {
        return "健康知识标签";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_label_select;
    }
}
