/*
 * Lets the user create or edit a delivery address and send it to the server. initView reads the
 * "comeFrom" extra: 0 means a new address, and 1 means editing the UserReceiveAddress passed in
 * the intent, whose values fill the form. The area picker dialog sets the province, city and
 * county fields. The save button checks every input in order, then posts to the add or the update
 * endpoint, and the activity finishes when the server reports success.
 */
package com.tj.tcm.ui.integral.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.UserAddressPickerDialog;
import com.tj.tcm.ui.integral.bean.UserReceiveAddress;
import com.tj.tcm.ui.integral.listeners.OnAreaPickedListener;
import com.tj.tcm.ui.integral.utils.JSONObject;

import java.util.HashMap;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：添加地址
 */
@ContentView(R.layout.activity_add_user_address)
public class AddUserAddressActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView userHeaderText;
    //保存
    @ViewInject(R.id.userAddressAdd)
    private TextView userAddressAdd;
    //所在地区
    @ViewInject(R.id.useraddress_belongArea)
    private LinearLayout useraddress_belongArea;
    //所在地区
    @ViewInject(R.id.text_belongarea)
    private TextView text_belongarea;
    //收货人
    @ViewInject(R.id.user_address_receivername)
    private EditText user_receivername;
    //联系电话
    @ViewInject(R.id.user_address_receiverphone)
    private EditText user_receiverphone;
    //详细收货地址
    @ViewInject(R.id.user_address_receiver_detailaddress)
    private EditText user_detailaddress;

    //收货人
    private String receiverName;
    //收货人联系电话
    private String receiverPhone;
    //收货地址
    private String receiverDetailAddress;
    private String userId;

    /**
     * 0 means add and 1 means edit; any other value leaves the title unset, and a save that passes
     * every check then sends nothing, because both branches test only these two values.
     */
    private int comeFrom;
    private UserReceiveAddress userReceiveAddress;

    private String belongProvince;//所属省
    private String belongCity;//所属市
    private String belongCounty ;//所属地区
    /**
     * Province, city and county joined into one string; the save check treats an empty value as no
     * area chosen.
     */
    private String belongArea ;//所属地区
    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_user_address;
    }

    @Override
    protected void initView() {
        userAddressAdd.setVisibility(View.VISIBLE);
        userId = userId = getSharedPreferencesUtil().getUserId();
        Intent intent = getIntent();

        // A missing extra defaults to 0, so the screen opens in add mode.
        comeFrom = intent.getIntExtra("comeFrom", 0);
        if (0 == comeFrom){
            userHeaderText.setText("新增地址");
        }else if (1 == comeFrom){
            userHeaderText.setText("编辑地址");
            // Edit mode needs this extra, because the form is filled straight from it.
            userReceiveAddress = (UserReceiveAddress) intent.getSerializableExtra("userReceiveAddress");
            user_receivername.setText(userReceiveAddress.getNikeName());
            user_receiverphone.setText(userReceiveAddress.getPhone());
            belongProvince = userReceiveAddress.getProvince();
            belongCity = userReceiveAddress.getCity();
            belongCounty = userReceiveAddress.getCounty();
            belongArea = belongProvince + belongCity + belongCounty;
            text_belongarea.setText(belongArea);
            user_detailaddress.setText(userReceiveAddress.getDetailAddress());

        }
        userAddressAdd.setText("保存");
    }

    @Override
    protected void addListener() {
    }
    //跳转所在地区
    @Event(R.id.useraddress_belongArea)
    private void onAreaClicked(View view){
        // The callback overwrites all three parts and rebuilds belongArea, so a request sends the
        // last area picked.
        UserAddressPickerDialog dialog =new UserAddressPickerDialog(AddUserAddressActivity.this, new OnAreaPickedListener() {
            @Override
            public void getPickedArea(String province, String city, String district) {
                ToastTools.showToast(context, "当前选中："+province+city+district);//获取选中数据
                belongProvince = province;
                belongCity = city;
                belongCounty = district;
                belongArea = belongProvince + belongCity + belongCounty;
                text_belongarea.setText(belongArea);
            }
        });

        // 设置弹窗位于界面底部显示
        Window win = dialog.getWindow();
        // Gravity is set before show so the dialog opens at the bottom.
        win.setGravity(Gravity.BOTTOM);
        dialog.show();

        // Clearing the decor padding and setting a MATCH_PARENT width make the dialog span the
        // full screen width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

    }
    //返回键
    @Event(R.id.btnBackIcon)
    private void onBackIconClick(View view) {
        finish();
    }
    //保存添加的地址
    @Event(R.id.userAddressAdd)
    private void OnSaveClick(View view) {

        // Values are trimmed, so input of only spaces counts as empty.
        receiverName = user_receivername.getText().toString().trim();
        receiverPhone = user_receiverphone.getText().toString().trim();
        receiverDetailAddress = user_detailaddress.getText().toString().trim();

        // Checks run in order and only the first failure is shown, e.g. an empty name together
        // with a bad phone reports only the name.
        if (TextUtils.isEmpty(receiverName)){
            ToastTools.showToast(context, "请输入收货人姓名");
        }else if (TextUtils.isEmpty(receiverPhone)){
            ToastTools.showToast(context, "请输入收货人手机号码");
        }else if (!isMobileNumber(receiverPhone)){
            ToastTools.showToast(context, "手机号码格式不正确，请从新输入");
        }else if (TextUtils.isEmpty(belongArea)){
            ToastTools.showToast(context, "请选择所在地区");
        }else if (TextUtils.isEmpty(receiverDetailAddress)){
            ToastTools.showToast(context, "请输入收货人详细地址");
        }else {
            if (0 == comeFrom){
                sendAddAddressToServer();
            }else if (1 == comeFrom){
                //编辑地址
                editUserAddress();
            }

        }
    }

    /**
     * 校验手机号格式
     */
    public static boolean isMobileNumber(String mobiles) {
        // Accepts exactly 11 digits, a listed three-digit prefix followed by eight digits. A "138"
        // start matches through 13[0-9], while "154" fails because 15[0-35-9] skips 4; spaces or a
        // leading "+86" also fail.
        String telRegex = "^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(14[57]))\\d{8}$";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    //编辑地址
    private void editUserAddress(){
        // Same body as the add request plus "id", which tells the server which stored address to
        // update.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("id", userReceiveAddress.getAddressId());
        bodyMap.put("nickName", receiverName);
        bodyMap.put("phone", receiverPhone);
        bodyMap.put("province", belongProvince);
        bodyMap.put("city", belongCity);
        bodyMap.put("county", belongCounty);
        bodyMap.put("address", receiverDetailAddress);

        // "suc" equal to "1" means success; any other value shows the server's "message". A
        // JSONException is only printed, so the user sees nothing.
        loadData("/client/updateAddress?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                try {
                    JSONObject obj = new JSONObject(body.getResponseString());
                    String resultCode = obj.getString("suc");
                    String msg = obj.getString("message");
                    if ("1".equals(resultCode)) {
                        ToastTools.showToast(context, "修改成功");
                        finish();
                    } else {
                        ToastTools.showToast(context, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //发送到服务器端
    private void sendAddAddressToServer(){
        // Uses the same keys as editUserAddress without "id"; memberId is read again from shared
        // preferences, not from the userId field.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        bodyMap.put("nickName",receiverName);
        bodyMap.put("phone",receiverPhone);
        bodyMap.put("province",belongProvince);
        bodyMap.put("city",belongCity);
        bodyMap.put("county",belongCounty);
        bodyMap.put("address",receiverDetailAddress);

        loadData("/client/addAddress?", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                try {
                    JSONObject obj = new JSONObject(body.getResponseString());
                    String resultCode = obj.getString("suc");
                    String msg = obj.getString("message");
                    if ("1".equals(resultCode)) {

                        ToastTools.showToast(context, "添加成功");
                        finish();
                    } else {
                        ToastTools.showToast(context, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
