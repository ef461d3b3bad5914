/*
 * Submits a refund request for one order. The order number and member id come from the launching
 * intent's "order_sn" and "member_id" extras, and the submit button posts them with the trimmed
 * reason text to "o2o_orderrefund". Only when the response code equals "200" is the message from
 * getDatas toasted and the screen closed; any other code leaves the screen open.
 */
package com.tj.tcm.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.vo.orderRefund.OrderRefundBody;

import java.util.HashMap;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_reason)
    EditText tvReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String order_sn;
    private String member_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // getStringExtra returns null for an absent extra, and that value goes into the request
        // map as is.
        order_sn = intent.getStringExtra("order_sn");
        member_id = intent.getStringExtra("member_id");
        tvTitle.setText("退款");
    }

    @Override
    protected void addListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> map=new HashMap<>();
                map.put("order_sn",order_sn);
                map.put("member_id",member_id);
                // The reason is trimmed but has no emptiness or length check before sending.
                map.put("describe",tvReason.getText().toString().trim());
        loadData("o2o_orderrefund", map, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                // The body is cast to OrderRefundBody and its code compared as a string, so a
                // reply with any other code shows nothing to the user.
                if (((OrderRefundBody) commonResultBody).getCode().equals("200")) {
                    Toast.makeText(context, ((OrderRefundBody) commonResultBody).getDatas(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
            }
        });
    }
}
