/*
 * Shows the user's score records in a refreshable list and the current total score.
 * RefreshListBaseActivity does the loading and paging, and this class supplies the endpoint, the
 * request body with the member id, the backing list, and the view holder creation and binding.
 * updateListData also picks up the total from the response and shows it. When the page closes, a
 * positive total is handed back to the caller as result 1001. Two header links open the score mall
 * and a rules web page.
 */
package com.tj.tcm.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.integral.activity.IntegralMainActivity;
import com.tj.tcm.ui.mine.viewholder.MyIntegerViewHolder;
import com.tj.tcm.ui.mine.vo.mineIntegral.MineIntegralListBody;
import com.tj.tcm.ui.mine.vo.mineIntegral.MineIntegralVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Description: 用户积分列表信息页面
 */
public class UserIntegralActivity extends RefreshListBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_integral_amount)
    TextView tvIntegralAmount;
    @BindView(R.id.tv_get_integral)
    TextView tvGetIntegral;
    /**
     * Returned by getViewListData, so the base class and the adapter methods here share this same
     * instance for item count and binding.
     */
    private ArrayList<MineIntegralVo> list = new ArrayList<>();

    /**
     * Starts at "0" so finish() returns no result unless a positive total has been loaded.
     */
    private String totalScore = "0";
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的积分");
        tvRight.setText("进入积分商城");
        // The first load is started here, after super.initView() has set up the list.
        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single user_integral_item layout, so one view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyIntegerViewHolder) {
            ((MyIntegerViewHolder) holder).onBindViewHolder(context, list, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.user_integral_item, parent, false);
        MyIntegerViewHolder myIntegerViewHolder = new MyIntegerViewHolder(inflate);
        return myIntegerViewHolder;
    }

    @Override
    public void updateListData(CommonResultListBody body) {
        super.updateListData(body);
        // Assumes the response body is a MineIntegralListBody. A null body, null data or empty
        // total keeps both the displayed and the stored total unchanged.
        if (body != null && ((MineIntegralListBody) body).getData() != null && !StringUtil.isEmpty(((MineIntegralListBody) body).getData().getTotalScore())) {
            tvIntegralAmount.setText(((MineIntegralListBody) body).getData().getTotalScore());
            totalScore = ((MineIntegralListBody) body).getData().getTotalScore();
        }
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // The list is filtered by the logged-in user's stored id, sent as memberId.
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listMyScore";
    }

    @Override
    public List getViewListData() {
        return list;
    }

    @Override
    protected void initDataView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_integral;
    }

    @Override
    protected void addListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(IntegralMainActivity.class);
            }
        });
        tvGetIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The rules page opens in WebDetailActivity, using the "url" and "title" bundle
                // keys that page reads.
                bundle.putString("url", "https://www.integral.example/app/integral/rule.html");
                bundle.putString("title", "积分规则");
                enterPage(WebDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void finish() {
        // For example, a loaded total of "120" becomes 120, so result 1001 is set with
        // USER_INTEGRAL "120". A total of "0", or none loaded, sets no result, and the caller
        // receives Android's default canceled result.
        if (StringUtil.string2int(totalScore) > 0) {
            Intent intent = new Intent();
            intent.putExtra("USER_INTEGRAL", totalScore);
            setResult(1001, intent);
        }
        super.finish();
    }
}
