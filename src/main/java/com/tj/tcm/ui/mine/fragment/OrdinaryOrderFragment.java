/*
 * Lists the member's orders for one category, chosen by the "type" fragment argument. initView
 * reads the argument before the base setup and the first load, so every later request body already
 * uses it. getRequestBodyMap turns the argument into the value sent to the server. Rows are bound
 * by MyOrderListHolder, which gets the same type. A returned result whose request and result codes
 * are both 6 reloads the list.
 */
package com.tj.tcm.ui.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.viewholder.MyOrderListHolder;
import com.tj.tcm.ui.mine.vo.mineOrder.MyOrderVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrdinaryOrderFragment extends RefreshListBaseFragment {

    /**
     * Category used when the argument is absent or empty.
     */
    private String type="1";
    private ArrayList<MyOrderVo> list=new ArrayList<MyOrderVo>();

    @Override
    protected void initView() {
        // The type must be set before super.initView and loadListData, because the request body
        // built for that load reads it.
        if(getArguments()!=null&&!StringUtil.isEmpty(getArguments().getString("type"))){
            type=getArguments().getString("type");
            LogApp.i("TYPE","type===="+type);
        }
        super.initView();
        // Starts the first load right after setup, using the type chosen above.
        loadListData();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder gets the whole list plus the position and picks its own item; it also
        // receives the type so it can show the row for this category.
        if(holder instanceof MyOrderListHolder) {
            ((MyOrderListHolder) holder).onBindViewHolder(getContext(),position, list,type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ordinary_order_item, parent, false);
        MyOrderListHolder myOrderListHolder=new MyOrderListHolder(inflate);
        return myOrderListHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        String userId = getSharedPreferencesUtil().getUserId();
        HashMap<String, String> bodyMap=new HashMap<>();
        bodyMap.put("member_id","" +userId);
        // Argument "2" is sent as " 3 " and "3" as "4 ", with the spaces exactly as written; any
        // other value, such as the default "1", is sent unchanged.
        if(type.equals("2")){
            bodyMap.put("type"," 3 ");
        }else if(type.equals("3")){
            bodyMap.put("type","4 ");
        }else{
            bodyMap.put("type",""+type);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {

        return "o2o_myOrder";
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public List getViewListData() {
        return list;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 6 and result code 6 triggers a reload; any other result is
        // passed to the base class and nothing more.
        if(requestCode==6&&resultCode==6){
            reloadListData();
        }
    }
}
