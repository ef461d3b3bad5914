/*
 * Shows a filterable list of experts: three popup pickers (department, technical title, area)
 * write their choice into header text views, and each pick reloads the list through the base list
 * activity. initView builds all three popup contents and requests department tags, then
 * initDataView starts the first list load. The department and title pickers fill from server lists
 * with "全部" prepended, while the area picker is a local string array sorted by pinyin, searchable
 * through an edit box and jumpable through a letter side bar. getRequestBodyMap turns the header
 * texts back into request filters, leaving out "全部" and the placeholder labels.
 */
package com.tj.tcm.ui.interactive.expert;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.TagsLayout;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.adapter.DiseaseTypeAdapter;
import com.tj.tcm.ui.interactive.adapter.DoctorQuestionOfficeAdapter;
import com.tj.tcm.ui.interactive.adapter.DoctorQuestionOfficeRightAdapter;
import com.tj.tcm.ui.interactive.adapter.DoctorSelectAdapter;
import com.tj.tcm.ui.interactive.adapter.QuestionDoctorAdapter;
import com.tj.tcm.ui.interactive.adapter.SpinnerRecyAdapter;
import com.tj.tcm.ui.interactive.entity.doctorList.ExpertVo;
import com.tj.tcm.ui.interactive.sortrecycleview.ClearEditText;
import com.tj.tcm.ui.interactive.sortrecycleview.PinyinComparator;
import com.tj.tcm.ui.interactive.sortrecycleview.PinyinUtils;
import com.tj.tcm.ui.interactive.sortrecycleview.SideBar;
import com.tj.tcm.ui.interactive.sortrecycleview.SortAdapter;
import com.tj.tcm.ui.interactive.sortrecycleview.SortModel;
import com.tj.tcm.ui.interactive.viewHolder.DoctorListViewHolder;
import com.tj.tcm.ui.interactive.vo.DoctorTagsBody;
import com.tj.tcm.ui.search.SearchActivity;
import com.tj.tcm.vo.SpecialRegistRoomBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：专家介绍
 */

public class ExpertHomeActivity extends RefreshListBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.spinner_office_title)
    TextView spinnerOfficeTitle;
    @BindView(R.id.spinner_office_img)
    ImageView spinnerOfficeImg;
    @BindView(R.id.spinner_office)
    LinearLayout spinnerOffice;
    @BindView(R.id.spinner_doctor_title)
    TextView spinnerDoctorTitle;
    @BindView(R.id.spinner_doctor_img)
    ImageView spinnerDoctorImg;
    @BindView(R.id.spinner_doctor)
    LinearLayout spinnerDoctor;
    @BindView(R.id.spinner_area_title)
    TextView spinnerAreaTitle;
    @BindView(R.id.spinner_area_img)
    ImageView spinnerAreaImg;
    @BindView(R.id.spinner_area)
    LinearLayout spinnerArea;
    @BindView(R.id.question_spinner)
    LinearLayout questionSpinner;
    @BindView(R.id.container_view)
    LinearLayout containerView;
    /**
     * Layout manager of the area list, created in areaSelect; the side bar listener scrolls
     * through it, so it has to exist before any letter is touched.
     */
    LinearLayoutManager manager;


    private DiseaseTypeAdapter diseaseTypeAdapter;
    private QuestionDoctorAdapter questionDoctorAdapter;

    @BindView(R.id.fu)
    LinearLayout fu;           //父局部
    @BindView(R.id.tl_tags_list)
    TagsLayout tlTagsList;

    /**
     * Recreated by spinnerPop on every header click; the item click handlers dismiss whichever
     * instance was created last.
     */
    private PopupWindow popupWindow;
    /**
     * Popup contents inflated once in initView and reused each time the matching header is
     * clicked.
     */
    private View inflate_area;//区域view
    private View office_inflate, doctor_inflate;//科室，医生职称view
    private RecyclerView spinner_recy, doctor_select_recy;//下拉列表
    private SpinnerRecyAdapter spinnerRecyAdapter, spinnerRecyAdapter1, spinnerRecyAdapter2;//下拉列表适配器
    private List<String> area_list;     //区域
    private ClearEditText mClearEditText;  //区域选择的输入框
    private DoctorQuestionOfficeAdapter doctorQuestionOfficeAdapter;//科室左边
    private DoctorQuestionOfficeRightAdapter doctorQuestionOfficeRightAdapter, doctorQuestionOfficeRightAdapterTwo, doctorQuestionOfficeRightAdapterThree;//科室右边
    private DoctorSelectAdapter departmentAdapter, jobAdapter;//科室、职称适配器

    private SideBar sideBar;
    private TextView dialog;

    private RecyclerView mRecyclerView;

    /**
     * Area list adapter; filterData replaces the list it shows, so its positions may refer to a
     * filtered subset rather than to sourceDateList.
     */
    private SortAdapter adapter;
    /**
     * Full area list: the array resource sorted by pinyin, with a "全部" entry inserted at index 0
     * afterwards. filterData reads it but never reorders or changes it.
     */
    private List<SortModel> sourceDateList;
    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    /**
     * Expert list behind the main RecyclerView; getViewListData returns this same instance and
     * getItemCount reads its size.
     */
    private ArrayList<ExpertVo> doctorList = new ArrayList<ExpertVo>();


    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private ArrayList<String> list3 = new ArrayList<>();
    private List<String> list4 = new ArrayList<>();
    private RecyclerView recyclerView, recyclerViewTwo;

    private String hospitalId;

    /**
     * Shared wrap-content layout params for every tag view, rebuilt each time a tag response
     * arrives.
     */
    private ViewGroup.MarginLayoutParams lp;

    /**
     * Picker options shared by reference with departmentAdapter and jobAdapter; they are refilled
     * in place so notifyDataSetChanged shows the new items and a click position indexes the same
     * list.
     */
    private List<String> office_list = new ArrayList<>();
    private List<String> job_list = new ArrayList<>();

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {
        // getDoctorTags reads spinnerOfficeTitle immediately, so the header views have to be bound
        // by the time the steps below run.
        super.initView();
        officeSelect();
        jobSelect();
        areaSelect();
        getDoctorTags();
    }

    /**
     * Requests the tags for the department currently shown in the office header and renders each
     * as a green rounded TextView in tlTagsList. It is called only from initView, so later office
     * picks do not refresh the tags. A null data object or an empty list leaves existing tag views
     * untouched; otherwise removeAllViews runs first, so a repeated call replaces the tags instead
     * of appending.
     */
    private void getDoctorTags() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("department", spinnerOfficeTitle.getText().toString().trim());
        loadData("/client/getTagsByDepartment", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((DoctorTagsBody) body).getData() != null && ((DoctorTagsBody) body).getData().getList().size() > 0) {
                    List<String> list = ((DoctorTagsBody) body).getData().getList();
                    lp = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    tlTagsList.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        TextView textView = new TextView(context);
                        textView.setText(list.get(i));
                        // Caps each tag's width at 20 ems; the padding values are pixels, not dp.
                        textView.setMaxEms(20);
                        textView.setPadding(15, 5, 15, 5);
                        textView.setTextColor(Color.parseColor("#2ed38f"));
                        textView.setBackgroundResource(R.drawable.shape_r10_2ed38f);
                        tlTagsList.addView(textView, lp);
                    }
                }


            }
        });
    }

    @Override
    protected void initDataView() {
        // Swaps the right toolbar icon to a search icon, whose click opens SearchActivity, and
        // starts the first expert list load.
        ivRight.setImageResource(R.mipmap.ic_main_search);
        loadListData();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_specialist_question;
    }

    /**
     * Builds the area popup: converts the area array to SortModels with first letters, sorts them
     * by pinyin and puts "全部" on top. It then wires three inputs: side bar letters scroll the
     * list, item clicks set the area header and reload, and typing filters the list.
     */
    private void areaSelect() {
        inflate_area = LayoutInflater.from(ExpertHomeActivity.this).inflate(R.layout.area_aort, null);
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) inflate_area.findViewById(R.id.sideBar);
        dialog = (TextView) inflate_area.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //设置右侧SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no item starts with that letter, so the list stays where it is.
                if (position != -1) {
                    // Offset 0 puts the first matching item at the top edge instead of just
                    // scrolling it into view.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mRecyclerView = (RecyclerView) inflate_area.findViewById(R.id.recyclerView);


        /**
         * 设置RecyclerView布局管理器为线性管理器
         */
        sourceDateList = filledData(getResources().getStringArray(R.array.date));
        //对数据进行排序
        Collections.sort(sourceDateList, pinyinComparator);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Inserted after sorting so the comparator cannot move it; its letter is set to Q by hand
        // because filledData never sees it.
        SortModel sortModel = new SortModel();
        sortModel.setName("全部");
        sortModel.setLetters("Q");
        sourceDateList.add(0, sortModel);
        adapter = new SortAdapter(ExpertHomeActivity.this, sourceDateList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, whose list filterData may have replaced, so
                // the name is read through getItem rather than from sourceDateList.
                String name = adapter.getItem(position).getName();
                spinnerAreaTitle.setText(name);
                adapter.setSelectPosition(position);
                // setText runs before the reload so the header already holds the choice that
                // getRequestBodyMap reads.
                popupWindow.dismiss();
                reloadListData();
                adapter.notifyDataSetChanged();
            }
        });

        mClearEditText = (ClearEditText) inflate_area.findViewById(R.id.filter_edit);

        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            // Filtering runs on every keystroke, including deleting back to empty, which restores
            // the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    /**
     * Builds the department popup and fetches all departments; the list stays empty until the
     * response arrives. A pick writes the department name into the office header, marks it
     * selected and reloads the experts.
     */
    private void officeSelect() {
        office_inflate = LayoutInflater.from(ExpertHomeActivity.this).inflate(R.layout.spinner_list_item, null);
        RecyclerView office_select_recy = (RecyclerView) office_inflate.findViewById(R.id.office_select_recy);
        office_select_recy.setLayoutManager(new LinearLayoutManager(this));//这里还有另外两种模式，一个是grid，一个是瀑布
        departmentAdapter = new DoctorSelectAdapter(ExpertHomeActivity.this, office_list);
        office_select_recy.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                spinnerOfficeTitle.setText(office_list.get(position));
                departmentAdapter.setSelectPosition(position);
                popupWindow.dismiss();
                departmentAdapter.notifyDataSetChanged();
                reloadListData();
            }
        });

        //getDepartmentList  获取全部科室

        loadData("/client/getDepartmentList", new HashMap<String, String>(), new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Only a non-empty response replaces the options; "全部" goes first, so position 0
                // clears the department filter in getRequestBodyMap.
                if (((SpecialRegistRoomBody) body).getData().getList() != null &&
                        ((SpecialRegistRoomBody) body).getData().getList().size() > 0) {
                    office_list.clear();
                    office_list.add("全部");
                    office_list.addAll(((SpecialRegistRoomBody) body).getData().getList());
                    departmentAdapter.notifyDataSetChanged();
                }

            }
        });

    }


    /**
     * Same pattern as officeSelect for technical titles: fetched titles follow "全部", and a pick
     * sets the doctor header and reloads the list.
     */
    private void jobSelect() {
        doctor_inflate = LayoutInflater.from(ExpertHomeActivity.this).inflate(R.layout.doctor_select, null);
        RecyclerView doctor_select_recy = (RecyclerView) doctor_inflate.findViewById(R.id.doctor_select_recy);
        doctor_select_recy.setLayoutManager(new LinearLayoutManager(this));//这里还有另外两种模式，一个是grid，一个是瀑布
        jobAdapter = new DoctorSelectAdapter(ExpertHomeActivity.this, job_list);
        doctor_select_recy.setAdapter(jobAdapter);
        jobAdapter.notifyDataSetChanged();
        jobAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                spinnerDoctorTitle.setText(job_list.get(position));
                jobAdapter.setSelectPosition(position);
                jobAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                reloadListData();
            }
        });

        loadData("/client/getTechnicalTitleList", new HashMap<String, String>(), new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((SpecialRegistRoomBody) body).getData().getList() != null &&
                        ((SpecialRegistRoomBody) body).getData().getList().size() > 0) {
                    job_list.clear();
                    job_list.add("全部");
                    job_list.addAll(((SpecialRegistRoomBody) body).getData().getList());
                    jobAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Shows the view full-screen below the office header, whichever header was clicked; focusable
     * true gives the popup focus so back or an outside touch closes it. The translucent black
     * background dims the list behind. Dismissal resets all three arrows, since only one popup is
     * open at a time.
     */
    private void spinnerPop(View view) {
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(findViewById(R.id.spinner_office));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                spinnerOfficeImg.setImageResource(R.mipmap.pull_down);
                spinnerDoctorImg.setImageResource(R.mipmap.pull_down);
                spinnerAreaImg.setImageResource(R.mipmap.pull_down);
            }
        });

    }

    @Override
    protected String getViewTitle() {
        return "专家介绍";
    }

    /**
     * A single view type; every row is inflated from question_doctor_item into a
     * DoctorListViewHolder, which binds itself from doctorList by position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return doctorList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoctorListViewHolder) {
            ((DoctorListViewHolder) holder).onBindViewHolder(context, position, doctorList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.question_doctor_item, parent, false);
        DoctorListViewHolder viewHolder = new DoctorListViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Builds the list filters from the header texts. A header left at its placeholder ("科室", "职称",
     * "所在地") or set to "全部" adds no key. For example, office "全部", a chosen title and area "所在地"
     * give a map holding only technicalTitle; all three unset give an empty map.
     */
    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        if (!"全部".equals(spinnerOfficeTitle.getText().toString().trim()) && !"科室".equals(spinnerOfficeTitle.getText().toString().trim())) {
            bodyMap.put("department", spinnerOfficeTitle.getText().toString().trim());

        }

        if (!"全部".equals(spinnerDoctorTitle.getText().toString().trim()) && !"职称".equals(spinnerDoctorTitle.getText().toString().trim())) {
            bodyMap.put("technicalTitle", spinnerDoctorTitle.getText().toString().trim());

        }
        if (!"全部".equals(spinnerAreaTitle.getText().toString().trim()) && !"所在地".equals(spinnerAreaTitle.getText().toString().trim())) {
            bodyMap.put("area", spinnerAreaTitle.getText().toString().trim());
        }

        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listExpert";
    }

    @Override
    public List getViewListData() {
        return doctorList;
    }


    /**
     * Each spinner turns its arrow up before opening its popup, and spinnerPop's dismiss listener
     * turns it back. question_spinner is bound here too but matches no case, so its clicks do
     * nothing.
     */
    @OnClick({R.id.spinner_office, R.id.spinner_doctor, R.id.spinner_area, R.id.question_spinner, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                bundle.putString("page", "6");
                enterPage(SearchActivity.class, bundle);
                break;
            case R.id.spinner_office:
                spinnerOfficeImg.setImageResource(R.mipmap.up_down);
                spinnerPop(office_inflate);
                break;
            case R.id.spinner_doctor:
                spinnerDoctorImg.setImageResource(R.mipmap.up_down);
                spinnerPop(doctor_inflate);
                break;
            case R.id.spinner_area:
                spinnerAreaImg.setImageResource(R.mipmap.up_down);
                spinnerPop(inflate_area);
                break;

        }
    }

    /**
     * Turns each area name into a SortModel whose letter is the upper-cased first pinyin
     * character. For example, a name whose pinyin begins with "b" gets "B", while one whose first
     * converted character is not A-Z, such as a digit, gets "#".
     */
    private List<SortModel> filledData(String[] date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // With an empty filter, the source list itself is shown in its built order, "全部" first;
        // no copy is made.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        //不区分大小写
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        if (!TextUtils.isEmpty(filterStr)) {
            Collections.sort(filterDateList, pinyinComparator);
        }
        adapter.updateList(filterDateList);
    }
}
