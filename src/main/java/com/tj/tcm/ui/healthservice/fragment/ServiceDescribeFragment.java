package com.tj.tcm.ui.healthservice.fragment;

import android.text.Html;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.vo.serviceProject.ServiceProjectDetailDataVo;

/**
 * "服务详情" tab of the service project screen. It is handed the project detail as JSON and shows
 * the project's service notes (group_help).
 */
public class ServiceDescribeFragment extends BaseFragment {
    private TextView tvServiceHelp;
    /**
     * The detail JSON last handed over by setData. It may arrive before the view exists, so it is
     * kept and shown once initView runs.
     */
    private String data;

    @Override
    protected int getContentViewId() {
        return R.layout.service_describe_fragment;
    }

    @Override
    protected void initView() {
        tvServiceHelp = $(R.id.tv_service_help);
        showData();
    }

    /**
     * @param data 服务项目详情（ServiceProjectDetailDataVo的json）
     */
    public void setData(String data) {
        this.data = data;
        if (tvServiceHelp != null) {
            showData();
        }
    }

    private void showData() {
        if (StringUtil.isEmpty(data)) {
            return;
        }
        ServiceProjectDetailDataVo detailDataVo = new Gson().fromJson(data, ServiceProjectDetailDataVo.class);
        if (detailDataVo != null && !StringUtil.isEmpty(detailDataVo.getGroup_help())) {
            // group_help may hold markup, so it is shown as styled text.
            tvServiceHelp.setText(Html.fromHtml(detailDataVo.getGroup_help()));
        }
    }
}
