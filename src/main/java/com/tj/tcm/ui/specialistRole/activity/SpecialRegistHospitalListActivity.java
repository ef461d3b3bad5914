/*
 * Runs a hospital picker on top of a refreshable list base class. getRequestServerUrl and
 * getRequestBodyMap give that base class the list endpoint and the current filters, and
 * getViewListData hands it voList, whose rows this class binds. Search text and the chosen type
 * live in searchStr and type, and each change calls reloadListData so the next request carries
 * them. Row taps go through itemClick, which edits selectList and asks SpecialRegistHosptialUtil
 * to redraw the ListView of picks. Type choices come from a grid, filled after a separate type
 * request, and from a popup, and both work on the same arrayList.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.widget.RecycleViewDividerForList;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.healthMap.bean.OrganTypeListBean;
import com.tj.tcm.ui.specialistRole.SpecialRegistHospitalViewHolder;
import com.tj.tcm.ui.specialistRole.SpecialRegistHosptialUtil;
import com.tj.tcm.ui.specialistRole.adapter.HospitalPopAdapter;
import com.tj.tcm.ui.specialistRole.adapter.HospitalTypeAdapter;
import com.tj.tcm.ui.specialistRole.bean.HospitalTypeBean;
import com.tj.tcm.ui.specialistRole.bean.SpecialRegistHospitalVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick up to three hospitals from a list that can be searched and filtered by type.
 * Picked hospitals are kept in selectList. On finish, their names and ids are returned as two
 * comma-joined strings with result code SpecialRegistSecondActivity.REQUEST_HOSPTIAL.
 */
public class SpecialRegistHospitalListActivity extends RefreshListBaseActivity
        implements SpecialRegistHospitalViewHolder.itemClickCallBack, SpecialRegistHosptialUtil.RefreshCallBack, HospitalTypeAdapter.OnItemSelectedListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.lv_select)
    ListView lvSelect;
    @BindView(R.id.view_clear)
    View viewClear;
    @BindView(R.id.ll_type)
    RelativeLayout ll_type;
    @BindView(R.id.rc_type)
    RecyclerView rc_type;

    @BindView(R.id.type)
    TextView tvType;
    /**
     * Recreated on every tap of ll_type in showType, and kept as a field so the popup's own item
     * listener can dismiss it.
     */
    PopupWindow popupRelease;

    /**
     * An empty value means getRequestBodyMap sends no searchContent key. It is set from the
     * trimmed input on search and reset to empty by the clear button.
     */
    private String searchStr = "";
    /**
     * Holds the comma-joined names from the bundle at start, then is rebuilt from selectList when
     * the user finishes.
     */
    private String selectHospitalNames = "";
    private String selectHospitalIds = "";

    /**
     * The rows of the current list; getItemCount and both onBindViewHolder methods read from it by
     * position.
     */
    private List<SpecialRegistHospitalVo> voList = new ArrayList<>();
    /**
     * The same list object is passed to SpecialRegistHosptialUtil, so adds and removes here are
     * what that helper shows after updateListView. Entries are matched by id and name, not by
     * identity, because restored picks are new objects.
     */
    private List<SpecialRegistHospitalVo> selectList = new ArrayList<>();
    /**
     * Type entries shared by the grid adapter and the popup adapter. An adapter position is the
     * index into this list, and ids run from "0" to "9".
     */
    private ArrayList<HospitalTypeBean> arrayList = new ArrayList<>();
    private SpecialRegistHosptialUtil specialRegistHosptialUtil;
    /**
     * "0" stands for the all entry and is never sent to the server.
     */
    private String type = "0";

    private HospitalTypeAdapter hospitalTypeAdapter;
    private String hospitalType = "";
    /**
     * The HTTP callback needs this activity as a listener, but inside that anonymous class `this`
     * is the callback. The field keeps a reference to the activity.
     */
    HospitalTypeAdapter.OnItemSelectedListener onitemClick;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_regist_hospital_list;
    }

    @Override
    protected void initDataView() {
        onitemClick = this;
        if (tvRight != null) {
            tvRight.setText("完成");
        }
        // Cleared before the helper receives it, so the helper starts from the bundle's picks and
        // nothing else.
        selectList.clear();
        // The helper gets the same selectList and lvSelect, and `this` as its refresh callback.
        specialRegistHosptialUtil = new SpecialRegistHosptialUtil(context, lvSelect, selectList, this);
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("selectHospitalNames"))) {
                selectHospitalNames = bundle.getString("selectHospitalNames");
            }

            if (!StringUtil.isEmpty(bundle.getString("selectHospitalIds"))) {
                selectHospitalIds = bundle.getString("selectHospitalIds");
            }

            // Picks are restored only when both strings are present.
            if (!StringUtil.isEmpty(selectHospitalIds) && !StringUtil.isEmpty(selectHospitalNames)) {
                List<String> name = StringUtil.stringToList(selectHospitalNames, ",");
                List<String> id = StringUtil.stringToList(selectHospitalIds, ",");
                // Names and ids are paired by index, so their counts must match. Example: names
                // "A,B" with ids "7" split into 2 and 1 items, and nothing is restored.
                if (name != null && id != null && name.size() > 0 && name.size() == id.size()) {
                    for (int i = 0; i < name.size(); i++) {
                        SpecialRegistHospitalVo hospitalVo = new SpecialRegistHospitalVo();
                        hospitalVo.setId(id.get(i));
                        hospitalVo.setName(name.get(i));
                        // Marked as selected so the first bind of a matching row shows it checked.
                        hospitalVo.setSelect(true);
                        selectList.add(hospitalVo);
                    }
                }
            }

        }

        // Draws the restored picks before the first page of hospitals arrives.
        specialRegistHosptialUtil.updateListView();
        loadListData();
        // The type request runs alongside the list request; its success handler builds the grid.
        getOrganTypeList();
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showType(SpecialRegistHospitalListActivity.this);
            }
        });
    }

    private void getOrganTypeList() {
        HashMap<String, String> params = new HashMap<>();
        showProgressDialog("加载中……");
        // Sent with an empty parameter map.
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/hospital/listType?", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                OrganTypeListBean resonseBean = new Gson().fromJson(response, OrganTypeListBean.class);
                OrganTypeListBean.ListBean data = resonseBean.list;
                // When the response has no list, no entries are added, but the grid below is still
                // set up with an empty adapter.
                if (data != null) {
                    // The all entry starts checked, which matches the initial type of "0".
                    arrayList.add(new HospitalTypeBean("0", "所有", true));
                    // Ids "1" to "9" are paired in order with organType1 to organType9 from the
                    // response.
                    arrayList.add(new HospitalTypeBean("1", data.organType1, false));
                    arrayList.add(new HospitalTypeBean("2", data.organType2, false));
                    arrayList.add(new HospitalTypeBean("3", data.organType3, false));
                    arrayList.add(new HospitalTypeBean("4", data.organType4, false));
                    arrayList.add(new HospitalTypeBean("5", data.organType5, false));
                    arrayList.add(new HospitalTypeBean("6", data.organType6, false));
                    arrayList.add(new HospitalTypeBean("7", data.organType7, false));
                    arrayList.add(new HospitalTypeBean("8", data.organType8, false));
                    arrayList.add(new HospitalTypeBean("9", data.organType9, false));
                }
                // Four columns, so the ten entries fill rows of 4, 4 and 2.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(SpecialRegistHospitalListActivity.this, 4);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rc_type.setLayoutManager(gridLayoutManager);
                hospitalTypeAdapter = new HospitalTypeAdapter(SpecialRegistHospitalListActivity.this, arrayList);
                rc_type.setAdapter(hospitalTypeAdapter);
                hospitalTypeAdapter.setOnItemClickListener(onitemClick);
            }

            @Override
            public void onFailure(String errMsg) {
                // On failure the grid gets no adapter, so hospitalTypeAdapter stays null.
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    @Override
    protected void addListener() {
        //输入框内容监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It returns true to consume the
                // event, and any other action returns false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or blank input does not start a search. The only way back to an
                    // unfiltered list is the clear button.
                    if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                        ToastTools.showToast(context, "搜索内容不能为空");
                    } else {
                        closeInputSort();
                        // searchStr is set before reloadListData so the next request body includes
                        // it.
                        searchStr = etSearch.getText().toString().trim();
                        reloadListData();
                    }
                    return true;
                }
                return false;
            }
        });
        //搜索监听
        tvSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入要搜索的内容");
                } else {
                    closeInputSort();
                    searchStr = etSearch.getText().toString().trim();
                    reloadListData();
                }

            }
        });
        //清除按钮监听
        viewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInputSort();
                // Clearing the field makes searchStr empty, so the reload drops the searchContent
                // key.
                etSearch.setText("");
                searchStr = etSearch.getText().toString().trim();
                reloadListData();
            }
        });
        //右侧完成按钮监听
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing is refused while nothing is picked.
                if (selectList.size() <= 0) {
                    ToastTools.showToast(context, "请选择要入驻的医院");
                } else {
                    showProgressDialog("正在处理中……");
                    // Reset because these fields still hold the bundle values.
                    selectHospitalNames = "";
                    selectHospitalIds = "";
                    // The last item gets no trailing comma. Example: picks A (id 5) and B (id 9)
                    // give "A,B" and "5,9".
                    for (int i = 0; i < selectList.size(); i++) {
                        if (i == selectList.size() - 1) {
                            selectHospitalNames = selectHospitalNames + selectList.get(i).getName();
                            selectHospitalIds = selectHospitalIds + selectList.get(i).getId();

                        } else {
                            selectHospitalNames = selectHospitalNames + selectList.get(i).getName() + ",";
                            selectHospitalIds = selectHospitalIds + selectList.get(i).getId() + ",";

                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectHospitalNames", selectHospitalNames);
                    intent.putExtra("selectHospitalIds", selectHospitalIds);
                    // SpecialRegistSecondActivity.REQUEST_HOSPTIAL is passed as the result code
                    // instead of RESULT_OK, so the caller has to check for that code.
                    setResult(SpecialRegistSecondActivity.REQUEST_HOSPTIAL, intent);
                    hideProgressDialog();
                    finish();
                }

            }
        });

    }


    /**
     * 关闭输入法软键盘
     */
    private void closeInputSort() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the activity's focused view.
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, which matches onCreateViewHolder building one holder class.
        return 0;
    }


    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpecialRegistHospitalViewHolder) {
            // The flag is recomputed from selectList on every full bind, so rows in a newly loaded
            // page show picks that were restored or made before the reload.
            voList.get(position).setSelect(checkCustomHosptialIsSelect(voList.get(position)));
            ((SpecialRegistHospitalViewHolder) holder).onBindViewHolder(position, voList.get(position), this);
        }
    }

    /**
     * Reached from the payload given to notifyItemChanged in itemClick, so the holder can refresh
     * that row only.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof SpecialRegistHospitalViewHolder) {
            ((SpecialRegistHospitalViewHolder) holder).onBindViewHolder(voList.get(position), payloads);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view.
        return new SpecialRegistHospitalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_regist_hospital_layout, null));
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // Example: searchStr "x" and type "3" give {searchContent=x, type=3}. With both at their
        // defaults the map is empty.
        HashMap<String, String> bodyMap = new HashMap<>();
        if (!StringUtil.isEmpty(searchStr)) {
            bodyMap.put("searchContent", searchStr);
        }
        if (!"0".equals(type)) {
            bodyMap.put("type", type);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listHospitalByArea";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected String getViewTitle() {
        return "所属单位";
    }

    @Override
    public void itemClick(int position) {
        // Positions outside voList are ignored.
        if (voList.size() > 0 && position < voList.size()) {
            if (!voList.get(position).isSelect()) {
                // A fourth pick is rejected before the flag flip below, so the row stays
                // unselected. Unselecting is allowed at any count.
                if (selectList.size() >= 3) {
                    ToastTools.showToast(context, "最多可选择三所医院");
                    return;
                }
                selectList.add(voList.get(position));
                specialRegistHosptialUtil.updateListView();
            } else {
                removeSelectHosptial(voList.get(position));
            }
            // The flag is flipped after selectList changes, so both agree when the payload bind
            // runs.
            voList.get(position).setSelect(!voList.get(position).isSelect());
            getAdapter().notifyItemChanged(position, voList.get(position));
        }

    }

    // 从所选列表中移除该医院
    public void removeSelectHosptial(SpecialRegistHospitalVo hospitalVo) {
        // Stays -1 when no entry matches. In that case selectList is left as it is, but the helper
        // still redraws.
        int deleteIndex = -1;
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Only the first entry whose id and name both match is removed.
                if (selectList.get(i).getId().equals(hospitalVo.getId()) && selectList.get(i).getName().equals(hospitalVo.getName())) {
                    deleteIndex = i;
                    break;
                }
            }
        }
        if (deleteIndex >= 0) {
            selectList.remove(deleteIndex);
        }
        specialRegistHosptialUtil.updateListView();
    }

    // 检查该医院是否已在所选列表中
    public boolean checkCustomHosptialIsSelect(SpecialRegistHospitalVo hospitalVo) {
        boolean isSelect = false;
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // A linear scan using the same id-and-name rule as removeSelectHosptial, run once
                // per bound row.
                if (selectList.get(i).getId().equals(hospitalVo.getId()) && selectList.get(i).getName().equals(hospitalVo.getName())) {
                    isSelect = true;
                    break;
                }
            }
        }
        return isSelect;
    }

    @Override
    public void notifyListDataSetChanged() {
        // Implements the helper's refresh callback. A full rebind makes onBindViewHolder recompute
        // every row's flag from selectList.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Leaves exactly one entry checked and takes its id as type, then reloads the list with the
        // new type.
        for (int i = 0; i < arrayList.size(); i++) {
            HospitalTypeBean hospitalTypeBean = arrayList.get(i);
            if (position == i) {
                if (hospitalTypeBean.isChecked() == false) {
                    hospitalTypeBean.setChecked(true);
                }
                type = hospitalTypeBean.getId();
            } else {
                hospitalTypeBean.setChecked(false);
            }
        }
        // Redraws the grid so that only the chosen entry shows as checked.
        hospitalTypeAdapter.notifyDataSetChanged();
        reloadListData();
    }

    private void showType(Context context) {
        // Builds a new popup on every call; its adapter wraps the same arrayList, so checked state
        // carries over from the grid.
        popupRelease = new PopupWindow(context);
        //设置弹出窗体的宽
        popupRelease.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        popupRelease.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupRelease.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_hospitaltype, null);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Draws a one-pixel divider line between the popup rows.
        recyclerview.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#e2e2e2")));
        //添加adapter
        HospitalPopAdapter hospitalPopAdapter = new HospitalPopAdapter(context, arrayList);
        recyclerview.setAdapter(hospitalPopAdapter);
        hospitalPopAdapter.setOnItemClickListener(new HospitalPopAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Same single-check rule as onItemSelected, plus the label is updated. The list is
                // reloaded here as well.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (position != i) {
                        arrayList.get(i).setChecked(false);
                    } else {
                        arrayList.get(i).setChecked(true);
                    }
                }
                hospitalPopAdapter.notifyDataSetChanged();
                // The label shows the chosen type's name, then type takes its id for the reload.
                tvType.setText(arrayList.get(position).getName());
                type = arrayList.get(position).getId();
                reloadListData();

                // Dismissed after the reload has been started.
                popupRelease.dismiss();
            }
        });
        popupRelease.setContentView(view);
        // A non-null background lets touches outside the popup dismiss it, together with
        // setOutsideTouchable.
        popupRelease.setBackgroundDrawable(new BitmapDrawable());
        popupRelease.setOutsideTouchable(true);
        // Focusable, so the popup receives key events such as back.
        popupRelease.setFocusable(true);

        // Opens directly below the type bar.
        popupRelease.showAsDropDown(ll_type);
    }
}
