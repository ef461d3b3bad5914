/*
 * Shows the circle page as a vertical list of sections, one per first-level bean in the
 * CircleUIBean, where each section's type picks one of four row layouts. getItemViewType reads the
 * bean's type, onCreateViewHolder maps it to a holder, and onBindViewHolder fills the title and
 * gives the section its own nested RecyclerView over the bean's second-level list. My-circle and
 * hot-circle sections reuse MyCircleAdapter, in a horizontal list and a four-column grid; the two
 * discussion sections use DiscussAdapter. The "more" links of the hot-circle and free-discussion
 * sections open MoreCircleActivity and FreedomDiscussActivity.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.activity.FreedomDiscussActivity;
import com.tj.tcm.ui.interactive.circle.activity.MoreCircleActivity;
import com.tj.tcm.ui.interactive.circle.bean.CircleFirstLevelUIBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleSecondLevelUIBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleUIBean;

import java.util.List;

public class HealthyCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * View-type codes; getItemViewType returns the bean's getType value unchanged, so the bean
     * data must use these same numbers 1 to 4.
     */
    private int myCircle = 1;
    private int hotCircle = 2;
    private int discuss = 3;
    private int freeDiscuss = 4;

    /**
     * Shared source for count, view type and binding; the adapter keeps this reference and reads
     * the list on each call, so later list changes show only after the adapter is notified.
     */
    private CircleUIBean circleUIBean;

    public HealthyCircleAdapter(Context context, CircleUIBean circleUIBean) {
        mContext = context;
        this.circleUIBean = circleUIBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(myCircle == viewType){
            View view = inflater.inflate(R.layout.my_circle_item, parent, false);
            holder = new MyCircleHolder(view);
        } else if(hotCircle == viewType){
            View view = inflater.inflate(R.layout.hot_circle_item, parent, false);
            holder = new HotCircleHolder(view);
        } else if(discuss == viewType){
            View view = inflater.inflate(R.layout.discuss_item, parent, false);
            holder = new DiscussHolder(view);
        } else{
            View view = inflater.inflate(R.layout.free_discuss_item, parent, false);
            holder = new FreeDiscussHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // Each branch reads the bean at the same position used by getItemViewType, so the holder
        // type and the bean data line up.
        List<CircleFirstLevelUIBean> firstLeveBeanList = circleUIBean.getFirstLeveBeanList();

        if (holder instanceof MyCircleHolder)
        {
            MyCircleHolder viewHolder = (MyCircleHolder) holder;
            CircleFirstLevelUIBean circleFirstLevelUIBean = firstLeveBeanList.get(position);
            List<CircleSecondLevelUIBean> secondLeveBeanList = circleFirstLevelUIBean.getSecondLeveBeanList();
            String  title = circleFirstLevelUIBean.getTitle();
            String  num = circleFirstLevelUIBean.getNum();

            // Appending "" turns a null title into the text "null" instead of passing null to
            // setText.
            viewHolder.titleNameTV.setText(title+"");
            // The count is wrapped in parentheses, e.g. a num of "12" shows as "(12)".
            viewHolder.NumTV.setText("("+num+")");

            // A new layout manager and child adapter are built on every bind, so a recycled holder
            // never keeps the previous section's items.
            LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.myCircleRecycleView.setLayoutManager(linearLayoutManager);
            MyCircleAdapter myCircleAdapter = new MyCircleAdapter(mContext,secondLeveBeanList);
            viewHolder.myCircleRecycleView.setAdapter(myCircleAdapter);
        }
        else if(holder instanceof HotCircleHolder)
        {
            HotCircleHolder viewHolder = (HotCircleHolder) holder;
            CircleFirstLevelUIBean circleFirstLevelUIBean = firstLeveBeanList.get(position);
            List<CircleSecondLevelUIBean> secondLeveBeanList = circleFirstLevelUIBean.getSecondLeveBeanList();
            String  title = circleFirstLevelUIBean.getTitle();
            viewHolder.titleNameTV.setText(title+"");

            // Hot circles lay out in a vertical grid of 4 columns, e.g. 9 circles fill rows of 4,
            // 4 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            viewHolder.myHotCircleRecycleView.setLayoutManager(gridLayoutManager);
            MyCircleAdapter myCircleAdapter = new MyCircleAdapter(mContext,secondLeveBeanList);
            viewHolder.myHotCircleRecycleView.setAdapter(myCircleAdapter);

            // setOnClickListener replaces the listener set on an earlier bind, so rebinding does
            // not stack handlers.
            viewHolder.hot_circle_moreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, MoreCircleActivity.class);
                    mContext.startActivity(mIntent);
                }
            });
        }
        else if(holder instanceof DiscussHolder)
        {
            DiscussHolder viewHolder = (DiscussHolder) holder;
            CircleFirstLevelUIBean circleFirstLevelUIBean = firstLeveBeanList.get(position);
            List<CircleSecondLevelUIBean> secondLeveBeanList = circleFirstLevelUIBean.getSecondLeveBeanList();
            String  title = circleFirstLevelUIBean.getTitle();
            viewHolder.titleNameTV.setText(title+"");

            // The default LinearLayoutManager is vertical, so discussions stack under the title,
            // unlike the horizontal my-circle row.
            LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(mContext);
            viewHolder.discussRecycleView.setLayoutManager(linearLayoutManager);
            DiscussAdapter discussAdapter = new DiscussAdapter(mContext,secondLeveBeanList);
            viewHolder.discussRecycleView.setAdapter(discussAdapter);
        }
        else if(holder instanceof FreeDiscussHolder)
        {
            FreeDiscussHolder viewHolder = (FreeDiscussHolder) holder;
            CircleFirstLevelUIBean circleFirstLevelUIBean = firstLeveBeanList.get(position);
            List<CircleSecondLevelUIBean> secondLeveBeanList = circleFirstLevelUIBean.getSecondLeveBeanList();
            String  title = circleFirstLevelUIBean.getTitle();
            viewHolder.titleNameTV.setText(title+"");

            LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(mContext);
            viewHolder.freeDiscussRecycleView.setLayoutManager(linearLayoutManager);
            DiscussAdapter discussAdapter = new DiscussAdapter(mContext,secondLeveBeanList);
            viewHolder.freeDiscussRecycleView.setAdapter(discussAdapter);

            // Like the hot-circle link, this opens a fixed screen with no extras; nothing from the
            // section bean is passed along.
            viewHolder.free_disscus_moreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, FreedomDiscussActivity.class);
                    mContext.startActivity(mIntent);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // The section count is the first-level list size; an empty list shows no rows and
        // onBindViewHolder is never called.
        return circleUIBean.getFirstLeveBeanList().size();
    }


    @Override
    public int getItemViewType(int position)
    {
        CircleFirstLevelUIBean circleFirstLevelUIBean = circleUIBean.getFirstLeveBeanList().get(position);
        // The bean's own type code becomes the view type, which onCreateViewHolder then matches
        // against the four constants.
        return circleFirstLevelUIBean.getType();
    }

    public class  MyCircleHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title_name)TextView titleNameTV;
        @BindView(R.id.tv_num)TextView NumTV;
        @BindView(R.id.my_circle_recy)RecyclerView myCircleRecycleView;

        public MyCircleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class  HotCircleHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title_name)TextView titleNameTV;
        @BindView(R.id.hot_circle_recy)RecyclerView myHotCircleRecycleView;
        @BindView(R.id.tv_hot_circle_more)TextView hot_circle_moreTV;

        public HotCircleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The two discussion holders bind tv_title, while the two circle holders bind tv_title_name,
     * matching their different layouts.
     */
    public class  DiscussHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)TextView titleNameTV;
        @BindView(R.id.discuss_recy)RecyclerView discussRecycleView;

        public DiscussHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public class  FreeDiscussHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)TextView titleNameTV;
        @BindView(R.id.free_discuss_recy)RecyclerView freeDiscussRecycleView;
        @BindView(R.id.tv_free_disscus_more)TextView free_disscus_moreTV;

        public FreeDiscussHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
