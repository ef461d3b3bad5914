/*
 * Shows the department names returned by the server, with a "无" entry added on top, and returns
 * the tapped entry to the caller under the result code REQUEST_ROOM. initView reads any earlier
 * choice from the launch bundle, attaches the adapter, then requests the list. The success
 * callback rebuilds roomList and refreshes the adapter. The inner adapter both renders rows with
 * SpecialRegistLevelViewHolder and receives their clicks.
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

public class SpecialRegistRoomListActivity extends BaseActivity {

    /**
     * Filled only by the network callback and read by the adapter; position 0 is the "无" entry
     * once data has loaded.
     */
    private List<String> roomList = new ArrayList<>();

    /**
     * Seeded from the "selectRoom" extra and passed to each row so it can mark the current choice.
     */
    private String selectRoom = "";//选择的科室名称


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @Override
    protected String getViewTitle() {
        return "所属科室";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_room_list;
    }

    @Override
    protected void initView() {
        // A missing bundle or an empty extra leaves selectRoom unchanged.
        if(bundle != null){
            if(!StringUtil.isEmpty(bundle.getString("selectRoom"))){
                selectRoom = bundle.getString("selectRoom");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        ListAdapter adapter = new ListAdapter();
        recyclerview.setAdapter(adapter);
        //获取科室列表
        loadData("/client/getDepartmentList", null, "正在获取职称信息", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody model) {
                if(model!=null){
                    // The rows are rebuilt only for a non-empty server list; a null body, null
                    // data or an empty list leaves the rows as they were.
                    if(model!=null && ((SpecialRegistRoomBody)model).getData()!=null && ((SpecialRegistRoomBody)model).getData().getList()!=null && ((SpecialRegistRoomBody)model).getData().getList().size()>0){
                        roomList.clear();
                        roomList.addAll(((SpecialRegistRoomBody)model).getData().getList());
                        // "无" is inserted after the copy, so every server entry shifts down by
                        // one. For example, a server list [A, B] becomes ["无", A, B], and tapping
                        // position 1 returns A. Because this happens only inside the non-empty
                        // branch, an empty response shows no rows at all, not even "无".
                        roomList.add(0,"无");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void addListener() {

    }

    /**
     * Acts as the holder's click callback so a tap can set the result and close the activity.
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SpecialRegistLevelViewHolder.itemClickCallBack{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SpecialRegistLevelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_regist_level_layout,null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof SpecialRegistLevelViewHolder){
                ((SpecialRegistLevelViewHolder)holder).onBindViewHolder(position,roomList.get(position),selectRoom,this);
            }
        }

        @Override
        public int getItemCount() {
            return roomList.size();
        }

        @Override
        public void itemClick(int pos) {
            // Tapping position 0 returns the literal "无" as the chosen department.
            selectRoom = roomList.get(pos);
            Intent intent = new Intent();
            intent.putExtra("selectRoom", selectRoom);
            // Using SpecialRegistSecondActivity.REQUEST_ROOM as the result code lets that screen
            // tell this result apart from the others it receives.
            setResult(SpecialRegistSecondActivity.REQUEST_ROOM, intent);
            finish();
        }
    }
}
