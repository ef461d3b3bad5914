/*
 * Shows a list of circle posts requested from /client/listDiscussOfCircle, filtered by the
 * circleId, postType and memberId read from the fragment arguments. The fragment gives
 * RefreshListLazyBaseFragment the request map from getRequestBodyMap, the path from
 * getRequestServerUrl and the backing list voList from getViewListData, and the adapter methods
 * read that same list. Each row shows the author, relative time, title, text, view, like and
 * comment counts, and a horizontal picture strip. Tapping a row opens InvitationDetialsActivity
 * with the post id, and tapping the like count sends a like through ClickStarHelper.
 */
package com.tj.tcm.ui.interactive.circle.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.fragment.RefreshListLazyBaseFragment;
import com.tj.base.utils.ClickStarHelper;
import com.tj.base.utils.StarCallBack;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.activity.InvitationDetialsActivity;
import com.tj.tcm.ui.interactive.circle.adapter.InvitationImageLsitAdapter;
import com.tj.tcm.ui.interactive.circle.bean.InvitationListBean;
import com.tj.tcm.util.TimeAgoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommInvitationListFragment extends RefreshListLazyBaseFragment {

    /**
     * This is the backing list for the rows. getViewListData returns this same instance, so
     * entries added through that reference are exactly what getItemCount and onBindViewHolder see.
     */
    private List<InvitationListBean> voList = new ArrayList<>();
    private final int REQUEST_COMMENT_CODE = 1001;
    /**
     * The filters default to empty strings so getRequestBodyMap can test them with isEmpty and
     * leave any unset one out of the request.
     */
    private String circleId = "";
    private String postType = "";
    private String memberId="";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_comm_invitation;
    }

    @Override
    protected void initView() {
        // Each argument replaces its default only when present and non-empty. All are copied
        // before super.initView is called, so the filter fields are already set when the base
        // setup runs.
        if (getArguments()!=null){
            if (!StringUtil.isEmpty(getArguments().getString("circleId"))){
                circleId = getArguments().getString("circleId");
            }
            if (!StringUtil.isEmpty(getArguments().getString("postType"))){
                postType = getArguments().getString("postType");
            }
            if (!StringUtil.isEmpty(getArguments().getString("memberId"))){
                memberId = getArguments().getString("memberId");
            }
        }
        super.initView();

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder mHolder = (MyViewHolder) holder;
            final InvitationListBean bean = voList.get(position);
            // The view is tagged with the bound bean so the like callback below can tell whether
            // this holder still shows the same post after being recycled.
            mHolder.star_numTV.setTag(bean);
            if (bean != null) {
                InvitationListBean.MemberBean member = bean.getMember();
                mHolder.headIv.setImageUrl(member.getImgUrl());
                mHolder.headNameTv.setText("" + member.getNickName());
                // The create time is turned into a string and passed to TimeAgoUtils.format for
                // display.
                mHolder.dateTv.setText(TimeAgoUtils.format("" + bean.getCreateTime()));
                mHolder.titleTv.setText("" + bean.getTitle());
                mHolder.subTitleTv.setText("" + bean.getContent());
                int playCount = bean.getPlayCount();
                int topCount = bean.getTopCount();
                int commentCount = bean.getCommentCount();
                mHolder.lookNumTV.setText("" + playCount);
                mHolder.star_numTV.setText("" + topCount);
                // A liked post gets the checked icon at its intrinsic size. Otherwise the row gets
                // back the drawables saved when the holder was built, because a recycled holder
                // may still carry the checked icon from another post.
                if (bean.isToped()) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_check);
                    mHolder.star_numTV.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                } else {
                    Drawable[] d = mHolder.starDrawables;
                    mHolder.star_numTV.setCompoundDrawables(d[0], d[1], d[2], d[3]);
                }
                mHolder.comment_numTV.setText("" + commentCount);
                List<InvitationListBean.PicListBean> picList = bean.getPicList();
                // The picture strip is rebuilt on every bind from this post's picture list.
                initImgRecycleView(mHolder.mRecyclerView, picList);
                // The reply label is hidden for every row in this list.
                mHolder.tvReply.setVisibility(View.GONE);
            }

            // The listener captures this bind's bean, and each bind sets a new one, so a recycled
            // row opens the post it currently shows.
            mHolder.llRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InvitationDetialsActivity.class);
                    // The id is sent as a string extra under the key id; a numeric id 42 arrives
                    // as "42".
                    intent.putExtra("id",""+ bean.getId());
                    startActivity(intent);

                }
            });


            // A post already marked as liked only gets a toast. Otherwise its id is sent through
            // ClickStarHelper, whose callback reports success and the new like count.
            mHolder.star_numTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞
                    if (voList.get(position).isToped()){
                        ToastTools.showToast(context,"您已经赞过了");
                    }else {
                        String id = ""+((InvitationListBean)voList.get(position)).getId();
                        ClickStarHelper.zanInvitationOrDisscuss(context,id,new StarCallBack() {
                            @Override
                            public void call(boolean isSucess, int topCount) {
                                // On success the count is stored in the bean first. The text and
                                // checked icon change only if the tag still holds this bean, since
                                // the holder may have been rebound to another post while the
                                // request ran. The entry at this position is then marked liked, so
                                // a later tap only shows the toast.
                                if (isSucess){
                                    bean.setTopCount(topCount);
                                    if (mHolder.star_numTV.getTag() == bean) {
                                        mHolder.star_numTV.setText(""+topCount);
                                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_check);
                                        mHolder.star_numTV.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                                    }
                                    ((InvitationListBean)voList.get(position)).setToped(true);
                                }else {
                                    ToastTools.showToast(context,"点赞失败");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Collects the picture URLs in list order; an absent or empty picList gives an empty list. It
     * then gives the RecyclerView a horizontal layout manager and a new InvitationImageLsitAdapter
     * over those URLs.
     */
    private void initImgRecycleView(RecyclerView mRecyclerView, List<InvitationListBean.PicListBean> picList) {
        ArrayList<String> imageList = new ArrayList<>();
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                InvitationListBean.PicListBean picListBean = picList.get(i);
                imageList.add(picListBean.getPicUrl());
            }
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The view's own id serves as a tag key marking that the divider was added, so rebinding a
        // recycled row adds it only once instead of stacking dividers.
        if (mRecyclerView.getTag(R.id.recyclerView) == null) {
            mRecyclerView.addItemDecoration(dividerItemDecoration);
            mRecyclerView.setTag(R.id.recyclerView, dividerItemDecoration);
        }
        // A new layout manager and adapter replace the old ones on every call, so no pictures from
        // a previously bound post remain.
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        InvitationImageLsitAdapter adapter = new InvitationImageLsitAdapter(getContext(), imageList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, leaving
        // attachment to the RecyclerView.
        View itemView = mInflater.inflate(R.layout.item_com_invitation_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // Only non-empty filters are added, while userId from shared preferences is always added.
        // With only circleId "7" set, the map holds circleId=7 and userId.
        HashMap<String, String> bodyMap = new HashMap<>();
        if (!TextUtils.isEmpty(memberId)) {
            bodyMap.put("memberId", memberId);
        }
        if (!TextUtils.isEmpty(circleId)) {
            bodyMap.put("circleId", circleId);
        }

        if (!TextUtils.isEmpty(postType)) {
            bodyMap.put("postType", postType);
        }
        bodyMap.put("userId", getSharedPreferencesUtil().getUserId());
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listDiscussOfCircle";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    private void zanInvitationOrDisscuss(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("discussId", id);
        // The progress dialog shown here is hidden first thing in both the success and failure
        // callbacks.
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/joinCircle", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String suc = jsonObject.getString("suc");
                    String message = jsonObject.getString("message");
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(response);
                    int topCount = jsonObject1.getInt("topCount");
                    ToastTools.showToast(context, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastTools.showToast(context, response);
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showToast(context, errMsg);

            }
        });
    }


    /**
     * Binds the row views with ButterKnife, then saves star_numTV's compound drawables while they
     * are still the layout's own. onBindViewHolder restores them for posts that are not liked.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_head_name)
        TextView headNameTv;
        @BindView(R.id.iv_head)
        SimpleImageView headIv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_sub_title)
        TextView subTitleTv;
        @BindView(R.id.tv_look_num)
        TextView lookNumTV;
        @BindView(R.id.tv_star_num)
        TextView star_numTV;
        @BindView(R.id.tv_comment_num)
        TextView comment_numTV;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        Drawable[] starDrawables;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            starDrawables = star_numTV.getCompoundDrawables();
        }
    }
}
