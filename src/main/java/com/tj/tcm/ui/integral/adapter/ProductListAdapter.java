/*
 * Shows integral-shop products in a RecyclerView, one row per Product with image, name, point
 * price and remaining count. Data enters through setProducts, which appends to an adapter-owned
 * list, and clear empties that list. Neither call refreshes the view, so the caller must notify
 * the adapter afterwards.
 */
package com.tj.tcm.ui.integral.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Product;
import com.tj.tcm.ui.integral.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<Product> products;
    private Context context;

    /**
     * Creates the backing list on the first call and then appends, so repeated calls accumulate. A
     * null argument only makes sure the list exists.
     */
    public void setProducts(List<Product> mproducts) {
        if (products==null){
            products = new ArrayList<Product>();
        }
        if (mproducts!=null){
            products.addAll(mproducts);
        }
    }

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (products!=null){
            products.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_product_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Product product = getItem(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        // A null item, including a null stored in the list, is not bound, so the recycled holder
        // keeps its previous content.
        if (product!=null){
            viewHolder.setproduct(product);
        }

    }
    public Product getItem(int position){
        return products!=null?products.get(position):null;
    }

    @Override
    public int getItemCount() {
        return products!=null?products.size():0;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        @ViewInject(R.id.product_img)
        private ImageView img;

        @ViewInject(R.id.product_name)
        private TextView name;
        @ViewInject(R.id.integral)
        private TextView integral;
        @ViewInject(R.id.remain)
        private TextView remain;

        public ViewHolder(View itemView) {
            super(itemView);
            x.view().inject(this,itemView);
        }

        private void setproduct(Product product) {
            name.setText(product.getName());
            GlideUtils.loaderImage(context,product.getPicUrl(),img);
            integral.setText(""+product.getPrice());
            // The label reads 剩余N个 (N left), for example a remain of 5 shows 剩余5个.
            remain.setText("剩余"+product.getRemain()+"个");
        }
    }
}
