/*
 * Shows search results for a single category picked by the "type" fragment argument, using the
 * refresh-list base fragment for loading and paging. type decides the one item layout used for
 * every row, the request endpoint and body keys, the grid span per item, and whether the sort bar
 * is shown. The search word comes in through setSearchWord, and the two sort controls change
 * sortType and sortOrder. Each of these triggers reloadListData, which rebuilds the request from
 * getRequestBodyMap.
 */
package com.tj.tcm.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.publicViewHolder.PublicArticleTextViewHolder;
import com.tj.tcm.publicViewHolder.PublicAudioViewHolder;
import com.tj.tcm.publicViewHolder.PublicCircleViewHolder;
import com.tj.tcm.publicViewHolder.PublicColumnViewHolder;
import com.tj.tcm.publicViewHolder.PublicExpertViewHolder;
import com.tj.tcm.publicViewHolder.PublicHospitalViewHolder;
import com.tj.tcm.publicViewHolder.PublicLiveViewHolder;
import com.tj.tcm.publicViewHolder.PublicVideoViewHolder;
import com.tj.tcm.ui.healthservice.viewholder.HealthServiceViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The RESULT_TYPE constants use the same numbers as the type argument, so type can be handed
 * straight to onCreateViewHolder as the view type.
 */
public class SearchResultFragment extends RefreshListBaseFragment {
    private final int RESULT_TYPE_ARTICLE = 1;
    private final int RESULT_TYPE_VIDEO = 2;
    private final int RESULT_TYPE_AUDIO = 3;
    private final int RESULT_TYPE_COLUMN = 4;
    private final int RESULT_TYPE_LIVE = 5;
    private final int RESULT_TYPE_EXPERT = 6;
    private final int RESULT_TYPE_SERVICE = 7;
    private final int RESULT_TYPE_HOSPITAL = 8;
    private final int RESULT_TYPE_CIRCLE = 9;
    /**
     * This single list drives getItemCount, binding and getViewListData.
     */
    private List<ContentVo> voList = new ArrayList<>();
    private int type = 1;
    private String search = "";
    private LinearLayout llSort;
    private LinearLayout llHot;
    private LinearLayout llTime;
    private String sortType = "1";//1热门2最新
    private String sortOrder = "1";//1降序2升序
    private View viewHotSort;
    private View viewTimeSort;

    @Override
    protected void initView() {
        // Bundle.getInt returns 0 when "type" is missing. Type 0 then falls to the article
        // defaults in every switch here, but the sort bar stays hidden because only type 1 shows
        // it.
        type = getArguments().getInt("type");
        super.initView();
        llSort = (LinearLayout) fragmentView.findViewById(R.id.ll_sort);
        llHot = (LinearLayout) fragmentView.findViewById(R.id.ll_hot);
        llTime = (LinearLayout) fragmentView.findViewById(R.id.ll_time);
        viewHotSort = fragmentView.findViewById(R.id.view_hot_sort);
        viewTimeSort = fragmentView.findViewById(R.id.view_time_sort);
        if (type == 1) {
            llSort.setVisibility(View.VISIBLE);
        } else {
            llSort.setVisibility(View.GONE);
        }
        // search starts as "", so a load happens here only if setSearchWord ran before the view
        // was created.
        if (!StringUtil.isEmpty(search)) {
            reloadListData();
        }
        addListener();
    }

    private void addListener() {
        // If hot sort is already active, a click flips the order. Otherwise it switches to hot,
        // descending. For example, starting from "1"/"1", one click gives order "2" with the up
        // icon, and a second click gives "1" with the down icon. Every click reloads.
        llHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(sortType)) {
                    if ("1".equals(sortOrder)) {
                        sortOrder = "2";
                        viewHotSort.setBackgroundResource(R.mipmap.ic_sort_up_bg);
                    } else {
                        viewHotSort.setBackgroundResource(R.mipmap.ic_sort_down_bg);
                        sortOrder = "1";
                    }
                } else {
                    sortType = "1";
                    sortOrder = "1";
                    viewHotSort.setBackgroundResource(R.mipmap.ic_sort_down_bg);
                    viewTimeSort.setBackgroundResource(R.mipmap.ic_sort_normal_bg);
                }
                reloadListData();
            }
        });
        // Works the same way for time sort ("2"). Switching from hot sets order back to "1" and
        // resets the hot icon to normal.
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(sortType)) {
                    if ("1".equals(sortOrder)) {
                        sortOrder = "2";
                        viewTimeSort.setBackgroundResource(R.mipmap.ic_sort_up_bg);
                    } else {
                        viewTimeSort.setBackgroundResource(R.mipmap.ic_sort_down_bg);
                        sortOrder = "1";
                    }
                } else {
                    sortType = "2";
                    sortOrder = "1";
                    viewTimeSort.setBackgroundResource(R.mipmap.ic_sort_down_bg);
                    viewHotSort.setBackgroundResource(R.mipmap.ic_sort_normal_bg);
                }
                reloadListData();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_result_list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so one list never mixes holder kinds.
        return type;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The search word goes to every holder except the circle holder, whose bind method takes
        // none.
        if (holder instanceof PublicArticleTextViewHolder) {
            ((PublicArticleTextViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicVideoViewHolder) {
            ((PublicVideoViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicAudioViewHolder) {
            ((PublicAudioViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicColumnViewHolder) {
            ((PublicColumnViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicLiveViewHolder) {
            ((PublicLiveViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicExpertViewHolder) {
            ((PublicExpertViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof HealthServiceViewHolder) {
            ((HealthServiceViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicHospitalViewHolder) {
            ((PublicHospitalViewHolder) holder).onBindViewHolder(context, voList.get(position), search);
        } else if (holder instanceof PublicCircleViewHolder) {
            ((PublicCircleViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder;
        // Any unknown view type, including 0, inflates the article text layout. Items are inflated
        // without a parent.
        switch (viewType) {
            case RESULT_TYPE_VIDEO:
                itemView = mInflater.inflate(R.layout.item_public_video_list_layout, null);
                holder = new PublicVideoViewHolder(itemView);
                break;
            case RESULT_TYPE_AUDIO:
                itemView = mInflater.inflate(R.layout.item_public_audio_list_layout, null);
                holder = new PublicAudioViewHolder(itemView);
                break;
            case RESULT_TYPE_COLUMN:
                itemView = mInflater.inflate(R.layout.item_public_column_list_layout, null);
                holder = new PublicColumnViewHolder(itemView);

                break;
            case RESULT_TYPE_LIVE:
                itemView = mInflater.inflate(R.layout.item_public_live_list_layout, null);
                holder = new PublicLiveViewHolder(itemView);
                break;
            case RESULT_TYPE_EXPERT:
                itemView = mInflater.inflate(R.layout.item_public_expert_list_layout, null);
                holder = new PublicExpertViewHolder(itemView);
                break;
            case RESULT_TYPE_SERVICE:
                itemView = mInflater.inflate(R.layout.item_public_health_service_list_layout, null);
                holder = new HealthServiceViewHolder(itemView);
                break;
            case RESULT_TYPE_HOSPITAL:
                itemView = mInflater.inflate(R.layout.item_public_hospital_list_layout, null);
                holder = new PublicHospitalViewHolder(itemView);
                break;
            case RESULT_TYPE_CIRCLE:
                itemView = mInflater.inflate(R.layout.item_public_circle_list_layout, null);
                holder = new PublicCircleViewHolder(itemView);
                break;
            case RESULT_TYPE_ARTICLE:
            default:
                itemView = mInflater.inflate(R.layout.item_public_article_text_list_layout, null);
                holder = new PublicArticleTextViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        // Type 7 goes to a different endpoint with the key "searchword" and no type field. Every
        // other type sends "keyWord" plus the server's own type code, which does not match the
        // local number. For example, local 2 (video) is sent as "5" and local 4 (column) as "2".
        if (type == 7) {
            bodyMap.put("searchword", search);
        } else {
            bodyMap.put("keyWord", search);
            switch (type) {
                case 2:
                    bodyMap.put("type", "5");//视频
                    break;
                case 3:
                    bodyMap.put("type", "6");//音频
                    break;
                case 4:
                    bodyMap.put("type", "2");//专栏
                    break;
                case 5:
                    bodyMap.put("type", "3");//直播
                    break;
                case 6:
                    bodyMap.put("type", "7");//名家
                    break;
                case 8:
                    bodyMap.put("type", "8");//医疗机构
                    break;
                case 9:
                    bodyMap.put("type", "9");//圈子
                    break;
                // Only articles send the sort fields, so the sort state has no effect on other
                // types.
                case 1:
                default:
                    bodyMap.put("type", "1");//文章
                    bodyMap.put("sortOrder", sortOrder);
                    bodyMap.put("sortType", sortType);
                    break;
            }
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        // This must choose type 7 the same way as getRequestBodyMap, so the keys match the
        // endpoint.
        if (type == 7) {
            return "o2o_searchs";
        } else {
            return "/client/searchContent";
        }
    }

    @Override
    public List getViewListData() {
        return voList;
    }


    @Override
    public int getItemSpanCountFormItemType(int type) {
        // The parameter is the view type, which hides the field. With 4 spans, a circle item (9)
        // takes 1, so four fit in a row. Video and audio (2, 3) take 2, so two fit in a row.
        // Everything else takes the full row.
        switch (type) {
            case 9:
                return 1;
            case 2:
            case 3:
                return getItemSpanCount() / 2;
            default:
                return getItemSpanCount();
        }
    }

    @Override
    public int getItemSpanCount() {
        // The value 4 sets the grid width that the per-type spans above divide.
        return 4;
    }

    public void setSearchWord(String searchWord) {
        this.search = searchWord;
        // An empty word is stored but sends no request, so the current results stay as they are.
        if (!StringUtil.isEmpty(searchWord)) {
            reloadListData();
        }
    }

    @Override
    public int getInterfaceType() {
        // Only type 7 returns 1, the same case that changes the endpoint and body keys.
        if (type == 7) {
            return 1;
        }
        return 0;
    }
}
