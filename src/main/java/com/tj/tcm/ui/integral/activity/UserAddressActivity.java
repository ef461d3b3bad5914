/*
 * Lists the user's receive addresses in a RecyclerView with pull-to-refresh, reloading on every
 * onResume so that changes made in AddUserAddressActivity appear on return. Resume,
 * pull-to-refresh and setting a default all end in the same listAddress request, which replaces
 * addressList and hands it to the adapter. Item clicks are routed by the clicked view's id: set as
 * default, open the editor, delete, or return the tapped address to the caller as the activity
 * result. Replies count as successful when their suc field is "1"; otherwise the message field is
 * shown as a toast.
 */
package com.tj.tcm.ui.integral.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.adapter.UserReceiveAddressAdapter;
import com.tj.tcm.ui.integral.bean.UserReceiveAddress;
import com.tj.tcm.ui.integral.listeners.MyOnItemClickListener;
import com.tj.tcm.ui.integral.utils.JSONObject;
import com.tj.tcm.ui.integral.utils.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * =======================================
 * 
 * @Description:用户地址列表
 * 
 *                              =======================================
 */
@ContentView(R.layout.activity_user_address)
public class UserAddressActivity extends BaseActivity implements MyOnItemClickListener,SwipeRefreshLayout.OnRefreshListener{
	@ViewInject(R.id.userAddressList)
	private RecyclerView userAddressList;
	@ViewInject(R.id.userAddressList_srf)
	private SwipeRefreshLayout userAddressList_srf;
	private UserReceiveAddressAdapter adapter;
	/**
	 * Replaced whole by each successful list load. Adapter positions index into it, so it has to
	 * be the same list the adapter was given.
	 */
	private List<UserReceiveAddress> addressList;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_user_address;
	}

	@Override
	protected void initView() {
		tvTitle.setText("收货地址");
        tvRight.setText("+ 新增");
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserAddressActivity.this,AddUserAddressActivity.class);
				startActivity(intent);
			}
		});
        userAddressList_srf.setOnRefreshListener(this);
        userAddressList.setLayoutManager(new LinearLayoutManager(this));
		adapter = new UserReceiveAddressAdapter(this);
		adapter.setListener(this);
		userAddressList.setAdapter(adapter);
	}

	@Override
	protected void addListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The spinner shown here is cleared in the callback's finally block and in
		// onServerResultEnd.
		userAddressList_srf.setRefreshing(true);
		initData();
	}

	private void initData() {
		// Keeps addressList non-null before the first response arrives.
		if (addressList == null) {
			addressList = new ArrayList<>();
		}
		HashMap<String, String> bodyMap = new HashMap<>();
		bodyMap.put("memberId",getSharedPreferencesUtil().getUserId());
		loadData("/client/listAddress?", bodyMap, new NetWorkAbstactCallBack() {
			@Override
			public void onResponseSuccess(CommonResultBody result) {
                try {
                    // This JSONObject is the project's own utils class. The same response string
                    // is parsed again by JsonParser on success.
                    JSONObject obj = new JSONObject(result.getResponseString());
                    String resultCode = obj.getString("suc");
                    String msg = obj.getString("message");
                    if ("1".equals(resultCode)) {
						// JsonParser's result replaces the list reference, and the adapter is
						// given the new list before being notified.
						addressList = JsonParser.getAddresses(result.getResponseString());
						adapter.setAddressList(addressList);
						adapter.notifyDataSetChanged();
						// An empty result also shows a toast.
						if(addressList.size() == 0){
							ToastTools.showToast(context,"暂无收货地址");
						}
                    }else{
                        ToastTools.showToast(context, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }finally {
					// Runs whether or not parsing throws, so a malformed reply does not leave the
					// spinner showing.
					userAddressList_srf.setRefreshing(false);
				}
			}

			@Override
			public void onServerResultEnd() {
				super.onServerResultEnd();
				userAddressList_srf.setRefreshing(false);
			}
		});
	}

	@Override
	public void onItemClick(View view, int pos) {
		switch (view.getId()){
			case R.id.chooseDefauleAddress:
				setDefaultAddress(pos);
				break;
			case R.id.useraddress_modify:
				// The editor gets the serialized entry together with comeFrom 1, whereas the "+
				// 新增" button opens it with no extras.
				UserReceiveAddress userReceiveAddress = addressList.get(pos);
				Intent intent = new Intent();
				intent.setClass(this,AddUserAddressActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("userReceiveAddress",userReceiveAddress);
				intent.putExtras(bundle);
				intent.putExtra("comeFrom", 1);
				startActivity(intent);
				break;
			case R.id.useraddress_delete:
				deleteUserAddress(pos);
				break;
			case R.id.item_view:
				// The address is read from the view's tag rather than from pos. If the tag is null
				// the click does nothing; otherwise the address goes back as the result and the
				// screen closes.
				UserReceiveAddress address = (UserReceiveAddress) view.getTag();
				if(address != null){
					Intent add_intent = new Intent();
					add_intent.putExtra("address",address);
					setResult(Activity.RESULT_OK, add_intent);
					finish();
				}
				break;
		}
	}

	/**
	 * On success the entry is removed locally by index instead of reloading the whole list.
	 */
	private void deleteUserAddress(final int pos){
		HashMap<String, String> bodyMap = new HashMap<>();
		bodyMap.put("id",addressList.get(pos).getAddressId());
		loadData("/client/deleteAddress?", bodyMap, new NetWorkAbstactCallBack() {
			@Override
			public void onResponseSuccess(CommonResultBody result) {
				try {
					JSONObject obj = new JSONObject(result.getResponseString());
					String resultCode = obj.getString("suc");
					String msg = obj.getString("message");
					if ("1".equals(resultCode)) {
						ToastTools.showToast(context,"删除成功");
						// Because pos is an int, this is remove(int), which removes by index.
						addressList.remove(pos);
						adapter.notifyDataSetChanged();
					}else{
						ToastTools.showToast(context, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void setDefaultAddress(int pos) {
		// status "1" marks the address as the default. A successful reply triggers a full reload
		// so every entry's default flag refreshes, and that reload clears the spinner set here.
		userAddressList_srf.setRefreshing(true);
		HashMap<String, String> bodyMap = new HashMap<>();
		bodyMap.put("status","1");
		bodyMap.put("id",addressList.get(pos).getAddressId());
		loadData("/client/updateDefaultAddress?", bodyMap, new NetWorkAbstactCallBack() {
			@Override
			public void onResponseSuccess(CommonResultBody result) {
				initData();
			}
		});
	}

	@Override
	public void onRefresh() {
		// Marks the refresh as running before loading, since setRefreshing(true) is also needed
		// when this is called directly.
		userAddressList_srf.setRefreshing(true);
		initData();
	}
}
