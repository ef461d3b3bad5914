/*
 * Pages through recommended items given as ContentVo entries, each showing its commend name as a
 * title over its commend image. With more than one entry the page count is practically endless,
 * and each position maps back to an entry by position modulo list size. Tapping an image opens a
 * screen chosen by the entry's commend type, passing the commend id in a Bundle under
 * "initValues".
 */
package com.tj.tcm.ui.healthservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.MedicalOrganizationActivity;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class HealthServiceBannerAdapter extends PagerAdapter {
    private List<ContentVo> urlList;
    private Context mContext;

    public HealthServiceBannerAdapter(Context context, List<ContentVo> urlList) {
        mContext = context;
        this.urlList = urlList;
    }

    /**
     * More than one entry gives Integer.MAX_VALUE pages for near-endless swiping; a single entry
     * gives one page.
     */
    @Override
    public int getCount() {
        /*返回最大的页数*/
        return this.urlList.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Entry index is position modulo size, e.g. position 10 with 4 entries → entry 2; an empty
        // name keeps the layout's default title.
        if(!StringUtil.isEmpty(urlList.get(position % urlList.size()).getCommend_name())){
            tvTitle.setText(urlList.get(position % urlList.size()).getCommend_name());
        }
        SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
        banner_image.setImageUrl(urlList.get(position % urlList.size()).getCommend_image());
        banner_image.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // "store" opens MedicalOrganizationActivity with "store_id", and "group" opens
                // ServiceProjectActivity with "group_id". Any other type, including null, ignores
                // the tap, since equals is called on the literal.
                if ("store".equals(urlList.get(position % urlList.size()).getCommend_type())) {//店铺
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", urlList.get(position % urlList.size()).getCommend_id());
                    Intent intent = new Intent(mContext, MedicalOrganizationActivity.class);
                    intent.putExtra("initValues", bundle);
                    mContext.startActivity(intent);
                } else if ("group".equals(urlList.get(position % urlList.size()).getCommend_type())) {//服务
                    Bundle bundle = new Bundle();
                    bundle.putString("group_id", urlList.get(position % urlList.size()).getCommend_id());
                    Intent intent = new Intent(mContext, ServiceProjectActivity.class);
                    intent.putExtra("initValues", bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // Returns the same view that was added, matching isViewFromObject's identity check so
        // destroyItem can remove it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
