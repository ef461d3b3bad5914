/*
 * Turns the four entry tiles of the interactive screen into navigation shortcuts. The constructor
 * looks up the tiles once, and onBindViewHolder must be called with a Context before any tile
 * reacts to taps; binding again replaces the listeners rather than adding more. Three tiles start
 * an activity directly from the given context, while the map tile hands off to Navigate.
 */
package com.tj.tcm.ui.interactive.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.circle.activity.HealthyCircleActivity;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.ui.interactive.qa.QaHomeActivity;

public class InteractiveFunctionViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout llExpert,llQa,llCircle,llMap;
    public InteractiveFunctionViewHolder(View itemView) {
        super(itemView);
        llExpert=itemView.findViewById(R.id.ll_expert);
        llQa=itemView.findViewById(R.id.ll_qa);
        llCircle=itemView.findViewById(R.id.ll_circle);
        llMap=itemView.findViewById(R.id.ll_map);

    }

    /**
     * The context is captured by every listener, so it must outlive the row; the map tile also
     * casts it to Activity, so callers pass an Activity here.
     */
    public void onBindViewHolder(Context context) {
        // 健康圈
        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, HealthyCircleActivity.class);
                context.startActivity(intent);
            }
        });
        //名医专栏
        llExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ExpertHomeActivity.class);
                context.startActivity(intent);
            }
        });
        //咨询答疑
        llQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, QaHomeActivity.class);
                context.startActivity(intent);
            }
        });
        // 养生地图
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through Navigate instead of building an Intent here, and Navigate takes an
                // Activity, hence the cast of the bound context.
                Navigate.startHealthyMapActivity((Activity) context);
            }
        });

    }
}
