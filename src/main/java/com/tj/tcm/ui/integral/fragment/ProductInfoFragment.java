/*
 * Shows the top part of a product page: a picture carousel, then name, point price, remaining
 * stock, supplier and delivery method. getIInstance stores the Product both as a Serializable
 * argument and directly in the field. onViewCreated falls back to the argument when the field is
 * null, for example after recreation, and then fills the views through setCommodityDetailed. A
 * null product leaves every view untouched.
 */
package com.tj.tcm.ui.integral.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.bean.Product;
import com.tj.tcm.ui.integral.utils.GlideUtils;
import com.tj.tcm.ui.view.RatioImageView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_product_info)
public class ProductInfoFragment extends BaseFragment
{
    @ViewInject(R.id.convenientBanner)
    private ConvenientBanner convenientBanner;
    @ViewInject(R.id.product_name)
    private TextView product_name;
    @ViewInject(R.id.integral)
    private TextView integral;
    @ViewInject(R.id.remain)
    private TextView remain;
    @ViewInject(R.id.merchantName)
    private TextView merchantName;
    @ViewInject(R.id.deliveryType)
    private TextView deliveryType;

    private Product product;

    private void setProduct(Product mproduct) {
        this.product=mproduct;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (product == null && getArguments() != null) {
            product = (Product) getArguments().getSerializable("product");
        }
        setCommodityDetailed();
    }

    public static ProductInfoFragment getIInstance(Product mproduct) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        // Storing the product in the arguments lets onViewCreated recover it when the system
        // recreates the fragment and the field set by setProduct is gone.
        args.putSerializable("product", mproduct);
        fragment.setArguments(args);
        fragment.setProduct(mproduct);
        return fragment;
    }


    private void setCommodityDetailed() {
        if (product!=null) {
            initTopPics();
            product_name.setText(product.getName());
            integral.setText(""+product.getPrice());
            remain.setText("剩余"+product.getRemain()+"个");
            merchantName.setText("供货商："+product.getMerchantName());
            // Delivery type 1 shows 自提 (self pickup); every other value, including unknown ones,
            // shows 快递 (courier).
            deliveryType.setText(product.getDeliveryType()==1?"自提":"快递");
        }
    }

    private void initTopPics() {
        // The banner is hidden when there are no pictures. With more than one picture it
        // auto-advances every 3000 ms, loops and shows indicator dots. With exactly one picture
        // the indicators use transparent colors, looping is off and turning never starts, so no
        // paging cues appear.
        if (product.getPics()!=null&&product.getPics().size()>0){
            convenientBanner.setVisibility(View.VISIBLE);
            if (product.getPics().size() > 1) {
                convenientBanner.startTurning(3000);
                convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused_blue});
                convenientBanner.setCanLoop(true);
            } else {
                convenientBanner.setPageIndicator(new int[]{R.color.transparent, R.color.transparent});
                convenientBanner.setCanLoop(false);
            }
            // Each URL in getPics becomes one page, rendered by a TopItemHolder from
            // cbViewHolderCreator.
            convenientBanner.setPages(cbViewHolderCreator,product.getPics());
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        }else{
            convenientBanner.setVisibility(View.GONE);
        }
    }

    private CBViewHolderCreator<TopItemHolder> cbViewHolderCreator = new CBViewHolderCreator<TopItemHolder>() {
        @Override
        public TopItemHolder createHolder() {
            return new TopItemHolder();
        }
    };


    /**
     * One holder per banner page: createView builds a 16:9 center-cropped image, then UpdateUI
     * loads that page's URL into it and also stores the URL as a tag under R.id.indexTag. UpdateUI
     * depends on createView having run first, because image is assigned only there.
     */
    class TopItemHolder implements com.bigkoo.convenientbanner.holder.Holder<String>{
        private RatioImageView image;

        @Override
        public View createView(Context context) {
            image = new RatioImageView(context);
            image.setHorizontalWeight(16);
            image.setVerticalWeight(9);
            image.setScaleType( ImageView.ScaleType.CENTER_CROP);
            return  image;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            image.setTag(R.id.indexTag, data);
            GlideUtils.loaderImage(context,data,image);
        }
    }

    /**
     * Does nothing; the views are filled from onViewCreated through setCommodityDetailed.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_product_info;
    }
}
