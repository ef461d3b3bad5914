/*
 * Shows the user's saved courses in a refreshable list; these overrides supply the request, the
 * backing list and the view holders to the base class. Each row binds through
 * MineCurriculumHolder, which calls back here to delete an item on the server or to rebind the
 * list. A title-bar button toggles an edit mode that is passed to every holder on bind.
 */
package com.tj.tcm.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.viewholder.MineCurriculumHolder;
import com.tj.tcm.ui.mine.vo.mineCurriculum.MineCurriculumVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineCurriculumActivity extends RefreshListBaseActivity implements MineCurriculumHolder.ItemDeleteCallBack, MineCurriculumHolder.refreshAdapterCallBack {
    /**
     * The same instance is returned from getViewListData and used for the item count and binding,
     * so rows removed here disappear on the next updateListView.
     */
    private ArrayList<MineCurriculumVo> list = new ArrayList<>();
    private boolean isEdit = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.container_view)
    LinearLayout containerView;

    /**
     * Every row uses one layout, so a single view type of 0 is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The activity passes itself as both the delete and the refresh callback, along with the
        // current isEdit, so rows render in or out of edit mode.
        if (holder instanceof MineCurriculumHolder) {
            ((MineCurriculumHolder) holder).onBindVIewHolder(this, position, list, isEdit, this, this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.mine_curriculum_item, parent, false);
        MineCurriculumHolder mineCurriculumHolder = new MineCurriculumHolder(inflate);
        return mineCurriculumHolder;
    }


    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> badyMap = new HashMap<>();
        // The request is scoped to the logged-in user's id, read from shared preferences.
        badyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        return badyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listMyAudiovisualClass";
    }

    @Override
    public List getViewListData() {
        return list;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_curriculum;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "我的课程";
    }

    @Override
    protected void initDataView() {
        if (tvRight != null) {
            tvRight.setText(isEdit ? "完成" : "编辑");
        }
        // Each tap flips edit mode and rebinds all rows so the holders pick up the new flag; the
        // button text switches between its two labels.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                updateListView();
                tvRight.setText(isEdit ? "完成" : "编辑");
            }
        });
        // Starts the first load only after the edit button is wired.
        loadListData();
    }

    @Override
    public void itemDelete(final int position) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("audiovisualClassId", "" + list.get(position).getId());
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        loadData("/client/deleteMyAudiovisualClass", bodyMap, "正在删除……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                list.remove(position);
                updateListView();
                ToastTools.showToast(context, "删除成功");
            }
        });
    }

    @Override
    public void refreshAdapter(int position) {
        // Ignores position and rebinds the whole list.
        updateListView();
    }


}
