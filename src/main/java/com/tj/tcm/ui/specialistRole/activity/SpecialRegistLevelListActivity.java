/*
 * Shows a list of technical titles fetched from /client/getTechnicalTitleList and returns the one
 * the user taps. A selectLevel passed in the bundle marks the current choice; the list starts
 * empty and is filled only by a non-empty server response. Tapping a row sets the result and
 * closes the screen.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.SpecialRegistLevelViewHolder;
import com.tj.tcm.vo.SpecialRegistRoomBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 职称列表
 */

public class SpecialRegistLevelListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Title strings from the server, used by ListAdapter both for the row count and for the row
     * text.
     */
    private List<String> levelList = new ArrayList<>();

    /**
     * Current choice passed to each row so the matching title is marked. It stays empty when the
     * bundle has none.
     */
    private String selectLevel = "";

    @Override
    protected String getViewTitle() {
        return "职称";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_room_list;
    }

    @Override
    protected void initView() {
        // A missing bundle or an empty value leaves selectLevel as "", so no row is marked.
        if(bundle != null && !StringUtil.isEmpty(bundle.getString("selectLevel"))) {
        	selectLevel = bundle.getString("selectLevel");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        final ListAdapter adapter = new ListAdapter();
        recyclerview.setAdapter(adapter);

        // No request parameters are sent. The failure callbacks are not overridden, so failures
        // get the base callback's handling.
        loadData("/client/getTechnicalTitleList", null, "正在获取职称信息", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The list is replaced only when the data list is present and non-empty. An empty
                // response keeps the current rows, which on first load means an empty screen.
                if (body != null && ((SpecialRegistRoomBody) body).getData() != null && ((SpecialRegistRoomBody) body).getData().getList() != null && ((SpecialRegistRoomBody) body).getData().getList().size() > 0) {
                    levelList.clear();
                    levelList.addAll(((SpecialRegistRoomBody) body).getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void addListener() {

    }

    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SpecialRegistLevelViewHolder.itemClickCallBack {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same item layout and holder as the job name screen.
            return new SpecialRegistLevelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_regist_level_layout, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are bound only when the holder is a SpecialRegistLevelViewHolder.
            if (holder instanceof SpecialRegistLevelViewHolder) {
                ((SpecialRegistLevelViewHolder) holder).onBindViewHolder(position, levelList.get(position), selectLevel, this);
            }
        }

        @Override
        public int getItemCount() {
            return levelList.size();
        }

        /**
         * A tap returns at once with result REQUEST_LEVEL and the chosen title string. There is
         * no separate confirm step.
         */
        @Override
        public void itemClick(int position) {
            // The tapped title is stored before the Intent is built, so the Intent carries the new
            // value.
            selectLevel = levelList.get(position);
            Intent intent=new Intent();
            intent.putExtra("selectLevel",selectLevel);
            setResult(SpecialRegistSecondActivity.REQUEST_LEVEL,intent);
            finish();
        }
    }
}
