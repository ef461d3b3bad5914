/*
 * Shows the first page of user comments for one service group in a vertical list, with a link to
 * the full comment screen. initView reads the group id from the fragment arguments and attaches
 * the list to the datas list through UserEvaluateListAdapter. It then requests page 1 with 20
 * items, and the response callback refills that same list and decides whether the link is shown.
 * The view fields marked with BindView are assigned by UserEvaluateFragment_ViewBinding, and the
 * layout comes from getContentViewId.
 */
package com.tj.tcm.ui.healthservice.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.UserEvaluateActivity;
import com.tj.tcm.ui.healthservice.adapter.UserEvaluateListAdapter;
import com.tj.tcm.ui.healthservice.vo.discussList.DiscussListBody;
import com.tj.tcm.ui.healthservice.vo.discussList.DiscussListVo;

import java.util.ArrayList;
import java.util.HashMap;

public class UserEvaluateFragment extends BaseFragment {
    @BindView(R.id.user_evaluate_recy)
    RecyclerView userEvaluateRecy;
    Unbinder unbinder;
    @BindView(R.id.tv_load_data)
    TextView tvLoadData;
    private ArrayList<DiscussListVo> datas = new ArrayList<>();
    private UserEvaluateListAdapter userEvaluateListAdapter;
    /**
     * Stays an empty string unless the arguments hold a non-empty group_id; the same value goes
     * into both the request body and the link intent.
     */
    private String group_id ="";
    @Override
    protected void initView() {
        if (getArguments() != null && !StringUtil.isEmpty(getArguments().getString("group_id"))) {
            group_id = getArguments().getString("group_id");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        userEvaluateRecy.setLayoutManager(linearLayoutManager);
        // The callback below refills this same datas instance and calls notifyDataSetChanged
        // instead of creating a new adapter.
        userEvaluateListAdapter = new UserEvaluateListAdapter(getContext(), datas);
        userEvaluateRecy.setAdapter(userEvaluateListAdapter);
        tvLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full comment list opens in UserEvaluateActivity, with the same group id
                // passed as an extra.
                Intent intent = new Intent(getContext(), UserEvaluateActivity.class);
                intent.putExtra("group_id", group_id);
                startActivity(intent);
            }
        });
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("group_id", group_id);
        // Only page 1 with 20 entries is requested here; the 20 matches the full-page check in the
        // response handler.
        bodyMap.put("page", "1");
        bodyMap.put("perpage", "20");
        loadData("o2o_getcomment_lists", bodyMap, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {

                // A null or empty result leaves the rows already shown and the link visibility
                // unchanged.
                if (((DiscussListBody) body).getDatas() != null
                        && ((DiscussListBody) body).getDatas().size() > 0) {
                    datas.clear();
                    datas.addAll(((DiscussListBody) body).getDatas());
                    userEvaluateListAdapter.notifyDataSetChanged();
                    // The link shows only when a full page came back and the server reports more;
                    // for example, 20 items with haveMore true show it, while 12 items hide it
                    // whatever the flag says.
                    if (datas.size() >= 20 && ((DiscussListBody) body).getHaveMore()) {
                        tvLoadData.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadData.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_user_evaluate;
    }
}
