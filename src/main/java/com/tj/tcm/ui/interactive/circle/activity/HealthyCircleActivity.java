/*
 * Fetches the member's circle home page once, when the view is built, and turns the response into
 * a two-level list shown in one RecyclerView. initView creates the shared CircleUIBean and gives
 * that same instance to HealthyCircleAdapter before any data arrives. The network callback then
 * only appends to that bean's first-level list and asks the adapter to redraw. Each non-empty list
 * in the response becomes one first-level section tagged with a type from 1 to 4, holding one
 * second-level entry per item.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.adapter.HealthyCircleAdapter;
import com.tj.tcm.ui.interactive.circle.bean.CircleDataBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleFirstLevelUIBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleHomePageResponse;
import com.tj.tcm.ui.interactive.circle.bean.CircleListBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleSecondLevelUIBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleUIBean;
import com.tj.tcm.ui.interactive.circle.bean.DiscussListBean;
import com.tj.tcm.util.TimeAgoUtils;

import java.util.HashMap;
import java.util.List;

public class HealthyCircleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.healty_circle_recy)
    RecyclerView healtyCircleRecy;
    private HealthyCircleAdapter healthyCircleAdapter;
    /**
     * Created in initView and shared with the adapter. The response callback fills its first-level
     * list in place, so it must exist before getCircleHomePageListData runs.
     */
    private CircleUIBean circleUIBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_healthy_circle;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.healthy_circle_title);
        // The bean must be built before the adapter, which takes it as its data, and before the
        // request is sent, since the callback writes into it.
        circleUIBean = new CircleUIBean();
        List<CircleFirstLevelUIBean> firstLeveBeanList = circleUIBean.getFirstLeveBeanList();
        healtyCircleRecy.setLayoutManager(new LinearLayoutManager(context));
        healthyCircleAdapter = new HealthyCircleAdapter(context, circleUIBean);
        healtyCircleRecy.setAdapter(healthyCircleAdapter);
        // Called last, so healthyCircleAdapter is already assigned on the line above when the
        // callback reads it to notify the change.
        getCircleHomePageListData();
    }

    /**
     * Posts the user id from shared preferences to the home-page endpoint through the base class's
     * loadData, which also takes a progress text. On success, sections are appended in a fixed
     * order of types 1, 2, 3, 4. A list that is null or empty adds no section, so a response with
     * only the two discussion lists gives the adapter two sections, types 3 and 4. Nothing clears
     * the first-level list first, so each response adds to what is already there.
     */
    private void getCircleHomePageListData() {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("meberId",getSharedPreferencesUtil().getUserId());
        loadData("/client/getCircleHomePage", parmas, "\u6b63\u5728\u594b\u529b\u83b7\u53d6\u4e2d\u2026\u2026", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                // The result body is cast without a check, so a body of another type raises
                // ClassCastException here. When getData returns null, nothing is added and the
                // adapter is not notified.
                CircleHomePageResponse circleHomePageResponse = (CircleHomePageResponse) resultBody;
                if (circleHomePageResponse.getData() != null) {
                    CircleDataBean data = ((CircleHomePageResponse) resultBody).getData();
                    List<CircleListBean> myCircleList = data.getMyCircleList();
                    if (myCircleList != null && myCircleList.size() > 0) {// 我的圈子
                        int myCircleSize = myCircleList.size();
                        List<CircleFirstLevelUIBean> firstLeveBeanList = circleUIBean.getFirstLeveBeanList();
                        // The second constructor argument is the item count as text; for example,
                        // three circles give "3". The other sections pass null there.
                        CircleFirstLevelUIBean firstLevelUIBean = new CircleFirstLevelUIBean("我的圈子", myCircleSize + "");
                        firstLevelUIBean.setType(1);
                        CircleSecondLevelUIBean secondLevelUIBean;
                        CircleListBean circleListBean;
                        List<CircleSecondLevelUIBean> secondLeveBeanList = firstLevelUIBean.getSecondLeveBeanList();
                        // Each circle maps to an entry carrying its id, image URL, member count,
                        // title as name and charge flag. The entries keep the response order.
                        for (int i = 0; i < myCircleSize; i++) {
                            circleListBean = myCircleList.get(i);
                            secondLevelUIBean = new CircleSecondLevelUIBean();
                            secondLevelUIBean.setId(circleListBean.getId());
                            secondLevelUIBean.setImgUrl(circleListBean.getlistImgUrl());
                            secondLevelUIBean.setMemberCount(circleListBean.getMemberCount());
                            secondLevelUIBean.setName(circleListBean.getTitle());
                            secondLevelUIBean.setCharge(circleListBean.isCharge());
                            secondLeveBeanList.add(secondLevelUIBean);
                        }
                        // The section is added only after its entries are filled. Because type 1
                        // is handled first, it sits at index 0 of the first-level list whenever it
                        // is present.
                        firstLeveBeanList.add(firstLevelUIBean);
                    }

                    List<CircleListBean> circleList = data.getCircleList();
                    if (circleList != null && circleList.size() > 0) {// 热门圈子
                        int corpArticleSize = circleList.size();
                        List<CircleFirstLevelUIBean> firstLeveBeanList = circleUIBean.getFirstLeveBeanList();
                        // Built the same way as type 1 but from the circle list, and with no count
                        // text.
                        CircleFirstLevelUIBean firstLevelUIBean = new CircleFirstLevelUIBean("热门圈子", null);
                        firstLevelUIBean.setType(2);

                        CircleSecondLevelUIBean secondLevelUIBean;
                        CircleListBean CorpArticleListBean;
                        List<CircleSecondLevelUIBean> secondLeveBeanList = firstLevelUIBean.getSecondLeveBeanList();

                        for (int i = 0; i < corpArticleSize; i++) {
                            CorpArticleListBean = circleList.get(i);
                            secondLevelUIBean = new CircleSecondLevelUIBean();
                            secondLevelUIBean.setId(CorpArticleListBean.getId());
                            secondLevelUIBean.setImgUrl(CorpArticleListBean.getlistImgUrl());
                            secondLevelUIBean.setMemberCount(CorpArticleListBean.getMemberCount());
                            secondLevelUIBean.setName(CorpArticleListBean.getTitle());
                            secondLevelUIBean.setCharge(CorpArticleListBean.isCharge());
                            secondLeveBeanList.add(secondLevelUIBean);
                        }
                        firstLeveBeanList.add(firstLevelUIBean);
                    }

                    List<DiscussListBean> myDiscusslist = data.getMyDiscusslist();
                    if (myDiscusslist != null && myDiscusslist.size() > 0) { // 我参与的讨论
                        int myDiscussSize = myDiscusslist.size();
                        List<CircleFirstLevelUIBean> firstLeveBeanList = circleUIBean.getFirstLeveBeanList();
                        CircleFirstLevelUIBean firstLevelUIBean = new CircleFirstLevelUIBean("我参与的讨论", null);
                        firstLevelUIBean.setType(3);
                        CircleSecondLevelUIBean secondLevelUIBean;
                        DiscussListBean discussListBean;
                        List<CircleSecondLevelUIBean> secondLeveBeanList = firstLevelUIBean.getSecondLeveBeanList();
                        // Discussion entries carry title, content, comment count and creation time
                        // instead of image and member fields. Here the creation time is stored as
                        // received.
                        for (int i = 0; i < myDiscussSize; i++) {
                            discussListBean = myDiscusslist.get(i);
                            secondLevelUIBean = new CircleSecondLevelUIBean();
                            secondLevelUIBean.setId(discussListBean.getId());
                            secondLevelUIBean.setTitle(discussListBean.getTitle());
                            secondLevelUIBean.setContent(discussListBean.getContent());
                            secondLevelUIBean.setCommentCount(discussListBean.getCommentCount());
                            secondLevelUIBean.setCreateTime(discussListBean.getCreateTime());
                            secondLeveBeanList.add(secondLevelUIBean);
                        }
                        firstLeveBeanList.add(firstLevelUIBean);
                    }

                    List<DiscussListBean> discusslist = data.getDiscusslist();
                    if (discusslist != null && discusslist.size() > 0) { // 自由讨论区
                        int discussSize = discusslist.size();
                        List<CircleFirstLevelUIBean> firstLeveBeanList = circleUIBean.getFirstLeveBeanList();
                        CircleFirstLevelUIBean firstLevelUIBean = new CircleFirstLevelUIBean("自由讨论区", null);
                        firstLevelUIBean.setType(4);
                        CircleSecondLevelUIBean secondLevelUIBean;
                        DiscussListBean discussListBean;
                        List<CircleSecondLevelUIBean> secondLeveBeanList = firstLevelUIBean.getSecondLeveBeanList();
                        // Empties the new section's entry list before the loop; only this section
                        // does so.
                        secondLeveBeanList.clear();
                        for (int i = 0; i < discussSize; i++) {
                            discussListBean = discusslist.get(i);
                            secondLevelUIBean = new CircleSecondLevelUIBean();
                            secondLevelUIBean.setId(discussListBean.getId());
                            secondLevelUIBean.setTitle(discussListBean.getTitle());
                            secondLevelUIBean.setContent(discussListBean.getContent());
                            secondLevelUIBean.setCommentCount(discussListBean.getCommentCount());
                            // Unlike type 3, the creation time goes through TimeAgoUtils.format
                            // before it is stored.
                            secondLevelUIBean.setCreateTime(TimeAgoUtils.format(discussListBean.getCreateTime()));
                            secondLeveBeanList.add(secondLevelUIBean);
                        }
                        firstLeveBeanList.add(firstLevelUIBean);
                    }
                    // Redraws once after all four lists are considered, even if no section was
                    // added.
                    healthyCircleAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
