/*
 * Binds a list of integral-shop orders to RecyclerView rows, each showing product name, creation
 * time, total points, product image and a colored status badge. setOrderList appends to a list the
 * adapter owns, getItemCount and getItem read it, and ViewHolder.setContent fills one row. The
 * Resources used for badge colors are captured in onCreateViewHolder, so binding relies on a
 * holder having been created first, which RecyclerView always does. Neither setOrderList nor clear
 * calls a notify method, so the caller must refresh the RecyclerView after changing data.
 */
package com.tj.tcm.ui.integral.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Order;
import com.tj.tcm.ui.integral.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Order> orderList;
    private Context context;
    private Resources res;

    /**
     * Appends instead of replacing, so successive pages accumulate; call clear first to replace
     * the contents. The backing ArrayList is created on the first call, and the caller's list is
     * only read, not kept. The argument must be non-null.
     */
    public void setOrderList(List<Order> orderList) {
        if (this.orderList == null) {
            this.orderList = new ArrayList<Order>();
        }
        this.orderList.addAll(orderList);
    }

    public MyOrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_order_list_item,parent,false);
        // Cached because setContent reads every badge color from res; it is refreshed on each
        // holder creation.
        res = parent.getContext().getResources();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Order order = getItem(position);
        if (order!=null){
            viewHolder.setContent(order);
        }
    }

    @Override
    public int getItemCount() {
        return orderList!=null?orderList.size():0;
    }


    public Order getItem(int position){
        // Null is returned only when no list was ever set; an out-of-range position still throws
        // from List.get.
        return orderList!=null?orderList.get(position):null;
    }

    public void clear() {
        if (orderList!=null){
            orderList.clear();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @ViewInject(R.id.product_img)
        private ImageView img;

        @ViewInject(R.id.time)
        private TextView time;  //订单创建时间
        @ViewInject(R.id.order_name)
        private TextView name;  // 商品名称
        @ViewInject(R.id.integral)
        private TextView integral; //积分
        @ViewInject(R.id.status)
        private TextView status; //订单状态

        public ViewHolder(View itemView) {
            super(itemView);
            x.view().inject(this,itemView);
        }
        public void setContent(Order order) {
            name.setText(order.getCommodityName());
            time.setText(order.getOrderFormTime());
            // Points are quantity times unit price, for example 2 × 150 shows "300". The
            // empty-string prefix makes the argument a String, so setText always receives text.
            integral.setText(""+order.getCommodityNumber()*order.getPrice());
            GlideUtils.loaderImage(context,order.getPicUrl(),img);
            // mutate() gives this row its own drawable state, so recoloring one badge does not
            // change other badges that share the same background.
            GradientDrawable bgShape = (GradientDrawable) status.getBackground().mutate();
            int state = order.getStatus(); //1=未发货，2=未兑换，3=已发货，4=已兑换
            // The fill is reset to white on every bind. A status outside 1–4 leaves the text, text
            // color and stroke that this recycled holder showed for an earlier order.
            bgShape.setColor(res.getColor(R.color.white));
            // Each known status sets the label, the text color and a 1-pixel stroke, all in the
            // same color.
            if (state==4){
                status.setText("已兑换");
                status.setTextColor(res.getColor(R.color.color_2db38f));
                bgShape.setStroke(1,res.getColor(R.color.color_2db38f));
            }else if (state==1){
                status.setText("未发货");
                status.setTextColor(res.getColor(R.color.color_e60606));
                bgShape.setStroke(1,res.getColor(R.color.color_e60606));
            }else if (state==2){
                status.setText("未兑换");
                status.setTextColor(res.getColor(R.color.color_007aff));
                bgShape.setStroke(1,res.getColor(R.color.color_007aff));
            }else if (state==3){
                status.setText("已发货");
                status.setTextColor(res.getColor(R.color.order_orange));
                bgShape.setStroke(1,res.getColor(R.color.order_orange));
            }
        }
    }
}
