/*
 * Shows the store's verified group orders and lets the user submit a verification code.
 * RefreshListBaseFragment drives the list through the overridden hooks, which supply the endpoint
 * "o2o_myVerifyGroupOrder", a body holding store_id, the layout and voList. initView starts the
 * first load. The button sends the trimmed code with store_id to "o2o_verifyGroupOrder" and shows
 * the returned datas in a toast when code is "200".
 */
package com.tj.tcm.ui.businessRole.verification;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.verification.viewHolder.VerificationListViewHolder;
import com.tj.tcm.ui.businessRole.verification.vo.verificationListVo.VerificationVo;
import com.tj.tcm.ui.businessRole.verification.vo.verificationOrderVo.VerificationOrderBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VerificationFragment extends RefreshListBaseFragment {
    private TextView verification_btn;
    /**
     * One list object is shared by getItemCount, onBindViewHolder and getViewListData. Because
     * getViewListData returns it by reference, whatever is placed in it is exactly what the rows
     * show.
     */
    private List<VerificationVo> voList = new ArrayList<>();

    @BindView(R.id.et_verification_number)
    EditText etVerificationNumber;
    Unbinder unbinder1;
    @BindView(R.id.verification_btn)
    TextView verificationBtn;
    Unbinder unbinder;
    Unbinder unbinder2;


    @Override
    protected void initView() {
        super.initView();
        // Requesting the list right after view setup fills it on first display, without waiting
        // for a manual refresh.
        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means onCreateViewHolder always builds a VerificationListViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof VerificationListViewHolder){
            ((VerificationListViewHolder) holder).onBindViewHolder(getContext(),position,voList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.verification_recy_item, parent, false);
        VerificationListViewHolder viewHolder = new VerificationListViewHolder(view);
        return viewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // The store id is read from shared preferences each time a request is built, so the
        // request uses the current stored value.
        String stored_id = getSharedPreferencesUtil().getStoreUserId();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("store_id", stored_id);
        return map;
    }

    @Override
    public String getRequestServerUrl() {
        return "o2o_myVerifyGroupOrder";
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_verification;
    }



    /**
     * All three views are wired, but only verification_btn does anything. Clicks on the text field
     * or container_view fall to default and are ignored.
     */
    @OnClick({R.id.et_verification_number, R.id.verification_btn, R.id.container_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_btn:
                verificationInf();
                break;
            default:
                break;
        }
    }

    private void verificationInf() {
        String stored_id = getSharedPreferencesUtil().getStoreUserId();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("store_id", stored_id);

        // Trimming keeps spaces typed before or after the code out of order_pwd.
        map.put("order_pwd",etVerificationNumber.getText().toString().trim());

        loadData("o2o_verifyGroupOrder", map, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                // The cast assumes loadData delivers a VerificationOrderBody for this endpoint,
                // and getCode must not be null. Any other code produces no toast.
                if(((VerificationOrderBody) commonResultBody).getCode().equals("200")){
                    ToastTools.showToast(getContext(),((VerificationOrderBody) commonResultBody).getDatas());
                }
            }
        });
    }

}
