/*
 * Lists a user's shipping addresses with receiver name, masked phone, full address and a
 * default-address marker, and forwards clicks to a MyOnItemClickListener. setAddressList keeps the
 * caller's list reference, so later changes to that list appear once the adapter is notified. The
 * listener is passed to each holder when the holder is created, so setListener must be called
 * before the RecyclerView creates holders; holders created earlier keep the old listener. Clicks
 * on the default marker, modify, delete and the whole row all reach the same callback with the
 * clicked view and the adapter position, so the listener tells them apart by view.
 */
package com.tj.tcm.ui.integral.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.UserReceiveAddress;
import com.tj.tcm.ui.integral.listeners.MyOnItemClickListener;

import java.util.List;

public class UserReceiveAddressAdapter extends RecyclerView.Adapter<UserReceiveAddressAdapter.MyViewHolder> {

    private List<UserReceiveAddress> addressList;
    private Context context;
    private MyOnItemClickListener listener;


    public UserReceiveAddressAdapter(Context context) {
        this.context = context;
    }

    public void setAddressList(List<UserReceiveAddress> addressList) {
        this.addressList = addressList;
    }

    public void setListener(MyOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and hands the listener
        // that is current at this moment to the holder.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_userreceiveaddress, parent, false),listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (addressList!=null){
            UserReceiveAddress userReceiveAddress = addressList.get(position);
            // Both check icons are loaded and sized on every bind, because setCompoundDrawables
            // draws only drawables that already have bounds.
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.ic_check_green);
            drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
            Drawable drawable2 = context.getResources().getDrawable(R.mipmap.ic_uncheck_green);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            holder.receiverName.setText(userReceiveAddress.getNikeName());
            String phone = userReceiveAddress.getPhone();
            // Phones of 11 or more characters show the first three characters, four asterisks,
            // then everything from index 7, so 12345678901 becomes 123****8901; shorter numbers
            // appear unchanged. When StringUtil.isEmpty reports the phone as empty, the text is
            // not set, so a recycled holder keeps its previous number.
            if (!StringUtil.isEmpty(phone)){
                if (phone.length()>=11){
                    holder.receiverPhone.setText(phone.substring(0,3)+"****"+phone.substring(7));
                }else{
                    holder.receiverPhone.setText(phone);
                }
            }
            // Province, city, county and detail are joined with no separators.
            holder.userdetailaddress.setText(userReceiveAddress.getProvince()+userReceiveAddress.getCity()+userReceiveAddress.getCounty()+userReceiveAddress.getDetailAddress());
            if (userReceiveAddress.isDefaultAddress()){
                holder.chooseDefauleAddress.setCompoundDrawables(drawable1,null,null,null);
            }else{
                holder.chooseDefauleAddress.setCompoundDrawables(drawable2,null,null,null);
            }
            // The bound address is stored as the row's tag, so click handling can read it from
            // item_view.
            holder.item_view.setTag(userReceiveAddress);
        }
    }

    @Override
    public int getItemCount() {
        return addressList != null ? addressList.size() : 0;
    }
    public UserReceiveAddress getItem(int position){
        // Returns null when there is no list or the list is empty; otherwise an out-of-range
        // position throws.
        return addressList!=null&&addressList.size()>0?addressList.get(position):null;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        MyOnItemClickListener myOnItemClickListener;

        TextView receiverName, receiverPhone, userdetailaddress, chooseDefauleAddress, useraddress_modify,
                useraddress_delete;
        RelativeLayout item_view;

        public MyViewHolder(View view, MyOnItemClickListener myOnItemClickListener) {
            super(view);
            this.myOnItemClickListener = myOnItemClickListener;
            receiverName = (TextView) view.findViewById(R.id.receiverName);
            receiverPhone = (TextView) view.findViewById(R.id.receiverPhone);
            userdetailaddress = (TextView) view.findViewById(R.id.userdetailaddress);
            chooseDefauleAddress = (TextView) view.findViewById(R.id.chooseDefauleAddress);
            useraddress_modify = (TextView) view.findViewById(R.id.useraddress_modify);
            useraddress_delete = (TextView) view.findViewById(R.id.useraddress_delete);
            item_view = (RelativeLayout) view.findViewById(R.id.item_view);
            chooseDefauleAddress.setOnClickListener(this);
            useraddress_modify.setOnClickListener(this);
            useraddress_delete.setOnClickListener(this);
            item_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the click arrives
            // while the data is changing; that value is passed through unchanged.
            if (myOnItemClickListener != null) {
                myOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
