/*
 * Shows member plans as cards where one item is marked selected with a highlighted border and,
 * while selected, can be opened or folded to show its description. The selected and expanded
 * states live as flags on the MemberVo items themselves. The adapter keeps selectPosition as the
 * index of the selected item, updating it while binding and on each click. Every click rewrites
 * the flags and redraws the whole list.
 */
package com.tj.tcm.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.LogApp;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.vo.memberList.MemberVo;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    private  Context context;
    private List<MemberVo> list;
    /**
     * Starts at 0, so until a selected item has been bound, a click on another row clears the
     * flags of item 0 instead.
     */
    private  int selectPosition = 0;
    public MemberAdapter(Context context, List<MemberVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate= LayoutInflater.from(context).inflate(R.layout.member_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_combo_title.setText(list.get(position).getName());
        holder.tv_member_content.setText(list.get(position).getDescription());
        // The price is wrapped between a currency sign and a unit, so a price of 30 shows as
        // "￥30元".
        holder.tv_combo_price.setText("￥"+list.get(position).getPrice()+"元");

        LogApp.i("TAG","列表"+(position+1)+"的isSelect=="+list.get(position).isSelected());

        // A selected item gets the highlighted border and its panel follows isExpandable; an
        // unselected item is always folded with the plain border.
        if (list.get(position).isSelected()){

            if (list.get(position).isExpandable()){

                holder.iv_pull.setBackgroundResource(R.mipmap.ic_pull_up);
                holder.ll_member_content.setVisibility(View.VISIBLE);
            }else {
                holder.iv_pull.setBackgroundResource(R.mipmap.ic_pull_down);
                holder.ll_member_content.setVisibility(View.GONE);
            }
            holder.ll_member_select.setBackgroundResource(
                    R.drawable.shape_r8_s1_2ed38f);

            // Recording the index here lets a later click compare itself with whichever row was
            // last bound as selected.
            selectPosition =position;
        }else {
            holder.iv_pull.setBackgroundResource(R.mipmap.ic_pull_down);
            holder.ll_member_content.setVisibility(View.GONE);
            holder.ll_member_select.setBackgroundResource(
                    R.drawable.shape_r8_s1_dadada);

        }

        // The listener keeps the position from this bind, so it acts on the row's index as it was
        // when last bound.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the selected row toggles its panel; tapping another row clears and folds
                // the old one and opens the new one. Example: item 2 open, tap item 2 → folded;
                // then tap item 4 → item 2 cleared, item 4 selected and expanded.
                if (selectPosition==position){
                    list.get(selectPosition).setExpandable(!list.get(selectPosition).isExpandable());
                }else {
                    list.get(selectPosition).setSelected(false);
                    list.get(selectPosition).setExpandable(false);

                    list.get(position).setExpandable(true);
                }
                list.get(position).setSelected(true);
                selectPosition =position;
                // A full refresh is used because up to two rows change their look at once.
                notifyDataSetChanged();
            }
        });

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Moves only the index; no item flags change and nothing is redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View iv_pull;
        private TextView tv_combo_title;
        private TextView tv_combo_price;
        private TextView tv_member_content;
        private LinearLayout ll_member_content;
        private LinearLayout ll_parent;
        private LinearLayout ll_member_select;


        /**
         * Looks up the row's views once per inflated row, so binding only sets their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pull=itemView.findViewById(R.id.iv_pull);
            tv_combo_title = (TextView) itemView.findViewById(R.id.tv_combo_title);
            tv_combo_price = (TextView)itemView.findViewById(R.id.tv_combo_price);
            tv_member_content = (TextView)itemView.findViewById(R.id.tv_member_content);
            ll_member_content = (LinearLayout)itemView.findViewById(R.id.ll_member_content);
            ll_parent = (LinearLayout)itemView.findViewById(R.id.ll_parent);
            ll_member_select = (LinearLayout)itemView.findViewById(R.id.ll_member_select);

        }
    }
}
