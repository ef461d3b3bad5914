/*
 * Shows a two-level browser of circles. A vertical list of tags sits on one side, and circles for
 * the selected tag fill the refreshable list that RefreshListBaseActivity drives. On start the
 * tags are fetched; the first tag is then checked and stored in `tag`, and the circle list is
 * reloaded. Tapping a tag moves the single check mark, stores that tag and reloads.
 * getRequestBodyMap sends the current `tag` with every circle request, so the circle list always
 * follows the last tag selected. Tapping a circle hands its id to CirclePermissionManager.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.manage.CirclePermissionManager;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.adapter.FirstLineAdapter;
import com.tj.tcm.ui.interactive.adapter.RecyclerItemClickListener;
import com.tj.tcm.ui.interactive.circle.bean.CircleListBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleTagsBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleTagsDataBean;
import com.tj.tcm.ui.interactive.circle.bean.CircleTagsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreCircleActivity extends RefreshListBaseActivity {
    @BindView(R.id.rv_recyclerview_one)
    RecyclerView rvRecyclerviewOne;
    private FirstLineAdapter firstLineAdapter;

    /**
     * mTagsList is the same list instance given to FirstLineAdapter; it is changed in place and
     * followed by notifyDataSetChanged. mCircleList backs the circle grid through getViewListData.
     */
    List<CircleTagsBean> mTagsList = new ArrayList<>();
    List<CircleListBean> mCircleList = new ArrayList<>();
    /**
     * Holds the name of the selected tag; it stays empty until a tag is picked or the first tag is
     * selected by default after the tag request.
     */
    private String tag = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_circle;
    }

    @Override
    protected String getViewTitle() {
        return "更多圈子";
    }

    @Override
    protected void initDataView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecyclerviewOne.setLayoutManager(layoutManager);
        firstLineAdapter = new FirstLineAdapter(this, mTagsList);
        rvRecyclerviewOne.setAdapter(firstLineAdapter);
        firstLineAdapter.setRecyclerItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // All check flags are cleared first so exactly one tag, the tapped one, ends up
                // checked.
                for (int i = 0; i < mTagsList.size(); i++) {
                    mTagsList.get(i).setCheck(false);
                }

                CircleTagsBean bean = mTagsList.get(position);
                tag = bean.getName();

                bean.setCheck(true);
                firstLineAdapter.notifyDataSetChanged();
                // Reloading after `tag` is updated makes the new request carry the newly chosen
                // tag name.
                reloadListData();
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        // Fetching tags last ensures the adapter and click listener exist before the response
        // fills the list.
        getCircleTagsForNet();
    }

    private void getCircleTagsForNet() {
        //请求网络 获取标签信息
        HashMap<String, String> params = new HashMap<>();
        params.put("meberId", getSharedPreferencesUtil().getUserId());
        loadData("/client/listCircleTags", params, "正在奋力获取中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                CircleTagsResponse responseBody = (CircleTagsResponse) body;
                // When the response has no data object, nothing changes and no circle list is
                // loaded.
                if (null != responseBody.getData()) {
                    CircleTagsDataBean data = responseBody.getData();
                    List<CircleTagsBean> list = data.getList();
                    // A null or empty tag list leaves the previous tags in place rather than
                    // clearing them.
                    if (null != list && list.size() > 0) {
                        mTagsList.clear();
                        mTagsList.addAll(list);
                    }
                    firstLineAdapter.notifyDataSetChanged();
                    // With no tags at all the method stops here, so the circle list is not
                    // requested.
                    if (null == mTagsList || mTagsList.size() < 1) {
                        return;
                    }

                    // The first tag becomes the default selection, and the circle list is then
                    // loaded for it.
                    CircleTagsBean bean = mTagsList.get(0);
                    tag = bean.getName();

                    bean.setCheck(true);
                    firstLineAdapter.notifyDataSetChanged();
                    reloadListData();
                }

            }
        });
    }

    @Override
    protected void addListener() {

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCircleList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyCircleHolder) {
            ((MyCircleHolder) holder).onBindViewHolder(context, mCircleList.get(position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.my_circle_childitem, parent, false);
        MyCircleHolder viewHolder = new MyCircleHolder(inflate);
        return viewHolder;
    }

    @Override
    public int getItemSpanCount() {
        // The list reports a span count of 3, and every item type takes a span of 1.
        return 3;
    }

    @Override
    public int getItemSpanCountFormItemType(int type) {
        return 1;
    }

    public class MyCircleHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private TextView tvName;
        private TextView tvNum;
        private SimpleImageView ivPhoto;
        private RelativeLayout rlPhoto;

        public MyCircleHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
            rlPhoto = (RelativeLayout) itemView.findViewById(R.id.rl_photo);

        }

        /**
         * The listener is bound before the null check on bean; the text and image are filled only
         * for a non-null bean.
         */
        public void onBindViewHolder(final Context context, final CircleListBean bean) {
            llParent.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    if(!StringUtil.isEmpty(bean.getId()+"")){
                        // The Context passed in is cast to Activity, so callers must pass an
                        // Activity or the cast throws.
                        CirclePermissionManager.getInstance().loadNet((Activity) context,bean.getId()+"");
                    }
                }
            });
            if (null != bean) {
                if (!StringUtil.isEmpty(bean.getTitle())) {
                    // A title is shown with a "+" prefix; an empty title shows a single space so
                    // the row keeps its text height.
                    tvName.setText("+" + bean.getTitle());
                } else {
                    tvName.setText(" ");
                }
                ivPhoto.setImageUrl( bean.getlistImgUrl());

                tvNum.setText(bean.getMemberCount() + "");
                // The photo container's selected state follows isCharge, so a selector on that
                // view can style paid circles.
                rlPhoto.setSelected(bean.isCharge());
            }

        }


    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("meberId", getSharedPreferencesUtil().getUserId());
        // `tag` is read at request time, so every reload uses the most recently selected tag.
        params.put("tag", tag);
        return params;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listCircle";
    }

    @Override
    public List getViewListData() {
        return mCircleList;
    }
}
