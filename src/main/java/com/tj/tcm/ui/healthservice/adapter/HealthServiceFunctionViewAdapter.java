package com.tj.tcm.ui.healthservice.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.vo.FunctionVo;

import java.util.List;

/**
 * Pages of the health service function entries. Each page is a grid of the functions the caller
 * put on that page (up to 10); a tap reports the function's class id and name.
 */
public class HealthServiceFunctionViewAdapter extends PagerAdapter {
    private Context context;
    private List<List<FunctionVo>> pageList;
    private FunctionViewClickCallBack callBack;

    public HealthServiceFunctionViewAdapter(Context context, List<List<FunctionVo>> pageList, FunctionViewClickCallBack callBack) {
        this.context = context;
        this.pageList = pageList;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.health_service_function_view_adapter_page, container, false);
        GridView gvFunction = (GridView) view.findViewById(R.id.gv_function);
        final List<FunctionVo> functionList = pageList.get(position);
        gvFunction.setAdapter(new FunctionGridAdapter(functionList));
        gvFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int itemPosition, long id) {
                if (callBack != null) {
                    FunctionVo functionVo = functionList.get(itemPosition);
                    callBack.itemClick(functionVo.getClass_id(), functionVo.getClass_name());
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The functions of one page: icon and name.
     */
    private class FunctionGridAdapter extends BaseAdapter {
        private List<FunctionVo> functionList;

        FunctionGridAdapter(List<FunctionVo> functionList) {
            this.functionList = functionList;
        }

        @Override
        public int getCount() {
            return functionList.size();
        }

        @Override
        public Object getItem(int position) {
            return functionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.health_service_function_view_adapter_item, parent, false);
            }
            SimpleImageView ivFunction = (SimpleImageView) convertView.findViewById(R.id.iv_function);
            TextView tvFunction = (TextView) convertView.findViewById(R.id.tv_function);
            ivFunction.setImageUrl(functionList.get(position).getClass_image());
            tvFunction.setText(functionList.get(position).getClass_name());
            return convertView;
        }
    }

    /**
     * Told the class id and name of the tapped function.
     */
    public interface FunctionViewClickCallBack {
        void itemClick(String id, String name);
    }
}
