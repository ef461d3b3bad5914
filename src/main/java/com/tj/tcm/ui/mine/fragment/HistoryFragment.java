/*
 * Shows one kind of saved item (article, video, audio, expert or hospital) from the local
 * database, as either browsing history or favorites, chosen by the "type" and "itemType" arguments
 * read in initView. getData queries DbMgr for the current user's rows. It then either shows a
 * tap-to-retry message when the result is empty or refreshes the inner adapter. The adapter reads
 * the shared voList and isEdit fields, picks one view holder class per itemType, and passes itself
 * to each holder as the delete callback. A delete therefore removes the database row, drops the
 * item from voList and redraws the list, while setEditStatus flips isEdit and rebinds every row.
 */
package com.tj.tcm.ui.mine.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.mine.viewholder.HistoryArticleViewHolder;
import com.tj.tcm.ui.mine.viewholder.HistoryAudioViewHolder;
import com.tj.tcm.ui.mine.viewholder.HistoryExpertViewHolder;
import com.tj.tcm.ui.mine.viewholder.HistoryHospitalViewHolder;
import com.tj.tcm.ui.mine.viewholder.HistoryVideoViewHolder;
import com.tj.tcm.vo.HistoryVo;

import java.util.List;

public class HistoryFragment extends BaseFragment {
    private RecyclerView rvList;
    private TextView tvLoading;
    private ListBaseAdapter adapter;
    private List<HistoryVo> voList;
    /**
     * Item type codes. itemType holds one of them, is sent to the database as a string (3 becomes
     * "3") and also serves as the RecyclerView view type.
     */
    private final int RESULT_TYPE_ARTICLE = 1;//文字文章
    private final int RESULT_TYPE_VIDEO = 2;//视频
    private final int RESULT_TYPE_AUDIO = 3;//音频
    private final int RESULT_TYPE_EXPERT = 4;//专家
    private final int RESULT_TYPE_HOSPITAL = 5;//院所
    /**
     * Record kind sent to the database query and to the delete call. "1" picks browsing history,
     * and any other value picks the favorites message in getData.
     */
    private String type = "1";//1：浏览历史 2：收藏
    private int itemType = RESULT_TYPE_ARTICLE;
    /**
     * Passed to every holder on bind and changed only through setEditStatus.
     */
    private boolean isEdit = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView() {
        // Both arguments must be set by whoever creates the fragment. A missing "itemType" reads
        // as 0, which falls to the article layout in onCreateViewHolder, and a missing "type"
        // reads as null, which getData treats as favorites.
        itemType = getArguments().getInt("itemType");
        type = getArguments().getString("type");

        tvLoading = (TextView) fragmentView.findViewById(R.id.tv_loadingmsg);
        // The message view starts disabled so taps do nothing until getData finds an empty result
        // and enables it as a retry button.
        tvLoading.setEnabled(false);
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Disabled again before reloading so repeated taps start no further queries until
                // getData decides the outcome.
                tvLoading.setEnabled(false);
                tvLoading.setText("正在全力加载中……");
                // 重新获取数据
                getData();
            }
        });
        rvList = (RecyclerView) fragmentView.findViewById(R.id.rv_list);
        // A one-column grid lays the rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new ListBaseAdapter();
        rvList.setAdapter(adapter);
        // The first load runs only after the adapter is attached, because getData may call
        // adapter.notifyDataSetChanged.
        getData();
    }

    /**
     * 获取数据库收藏或浏览历史记录
     */
    public void getData() {
        // Replaces voList with a fresh query for the current user, this record kind and this item
        // type. The adapter reads this field directly, so the reassignment is what it sees on the
        // next refresh.
        voList = DbMgr.getInstance().getHistoryTblMgr().getListHistory(getSharedPreferencesUtil().getUserId(), type, itemType + "");
        // An empty list shows the retry message and leaves the adapter untouched; any other result
        // hides the message and redraws the rows.
        if (voList != null && voList.size() <= 0) {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setEnabled(true);

            if ("1".equals(type)) {
                tvLoading.setText("没有查到您的浏览历史记录，稍后点击重试");
            } else {
                tvLoading.setText("没有查到您的收藏记录，稍后点击重试");
            }
        } else {
            tvLoading.setVisibility(View.GONE);
            tvLoading.setEnabled(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 每次状态改变  通知更新 ui
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        // adapter is null until initView runs, so a call made before the view exists only stores
        // the flag for later binds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets a row holder ask the adapter to delete the entry at its position.
     */
    public interface ItemDeleteCallBack {
        void itemDelete(int position);
    }

    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDeleteCallBack {

        @Override
        public int getItemViewType(int position) {
            // Every row in one fragment has the same view type, so the list never mixes layouts.
            return itemType;
        }

        @Override
        public int getItemCount() {
            return voList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class made in onCreateViewHolder. Each branch passes the
            // row's record, the edit flag and this adapter as the delete callback.
            if (holder instanceof HistoryArticleViewHolder) {
                ((HistoryArticleViewHolder) holder).onBindViewHolder(context, position, voList.get(position), isEdit, this);
            } else if (holder instanceof HistoryVideoViewHolder) {
                ((HistoryVideoViewHolder) holder).onBindViewHolder(context, position, voList.get(position), isEdit, this);
            } else if (holder instanceof HistoryAudioViewHolder) {
                ((HistoryAudioViewHolder) holder).onBindViewHolder(context, position, voList.get(position), isEdit, this);
            } else if (holder instanceof HistoryExpertViewHolder) {
                ((HistoryExpertViewHolder) holder).onBindViewHolder(context, position, voList.get(position), isEdit, this);
            } else if (holder instanceof HistoryHospitalViewHolder) {
                ((HistoryHospitalViewHolder) holder).onBindViewHolder(context, position, voList.get(position), isEdit, this);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View itemView = null;
            // Codes 2 to 5 get their own layout and holder; 1 and any unknown code fall to the
            // text article layout.
            switch (viewType) {
                case RESULT_TYPE_VIDEO:// 视频
                    itemView = mInflater.inflate(R.layout.item_public_article_video_list_layout, null);
                    holder = new HistoryVideoViewHolder(itemView);
                    break;
                case RESULT_TYPE_AUDIO:
                    itemView = mInflater.inflate(R.layout.item_public_article_audio_list_layout, null);
                    holder = new HistoryAudioViewHolder(itemView);
                    break;
                case RESULT_TYPE_EXPERT:// 专家
                    itemView = mInflater.inflate(R.layout.item_public_expert_list_layout, null);
                    holder = new HistoryExpertViewHolder(itemView);
                    break;
                case RESULT_TYPE_HOSPITAL:// 门诊
                    itemView = mInflater.inflate(R.layout.item_public_hospital_list_layout, null);
                    holder = new HistoryHospitalViewHolder(itemView);
                    break;
                default:
                    itemView = mInflater.inflate(R.layout.item_public_article_text_list_layout, null);
                    holder = new HistoryArticleViewHolder(itemView);
                    break;
            }
            return holder;
        }

        @Override
        public void itemDelete(int position) {
            // The database row is removed first, keyed by the content id plus the same user,
            // record kind and item type as the query, and only then is the item dropped from
            // voList. position must be a valid index into voList.
            DbMgr.getInstance().getHistoryTblMgr().deleteHistory0rCollect(voList.get(position).getContentId(), getSharedPreferencesUtil().getUserId(), type, "" + itemType);
            // Removing an entry shifts every later position down by one, and holders were bound
            // with their positions, so the whole list is redrawn rather than a single row.
            voList.remove(position);
            // 通知界面刷新
            adapter.notifyDataSetChanged();
        }
    }

}
