/*
 * Shows two locally stored message lists, notifications and comments, as switchable tabs on one
 * screen, each with an unread badge. Both lists are read from the notification table on every
 * onResume and on tab or retry clicks. Each load reverses the rows, counts the unopened ones and
 * hands them to a fresh adapter. Tapping a row marks it opened, writes it back to the table and
 * opens either a notice page or a content detail page. The type field keeps the selected tab
 * across these rebuilds so onResume can restore which list is visible.
 */
package com.tj.tcm.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.mine.adapter.MessageCommentAdapter;
import com.tj.tcm.ui.mine.adapter.MessageNotificationAdapter;
import com.tj.tcm.ui.mine.utils.Utils;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.NotificationInfoVo;

import java.util.Collections;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sry_notification)
    SwipeRefreshLayout sry_notification;
    @BindView(R.id.rv_notification)
    RecyclerView rv_notification;
    @BindView(R.id.tv_not_accept)
    TextView tv_not_accept;
    @BindView(R.id.tv_accepted)
    TextView tv_accepted;
    @BindView(R.id.rl_not_accept)
    RelativeLayout rl_not_accept;
    @BindView(R.id.rl_accepted)
    RelativeLayout rl_accepted;
    @BindView(R.id.notification_num)
    TextView notification_num;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.sry_comment)
    SwipeRefreshLayout sry_comment;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.v_not_accept_select)
    View v_not_accept_select;
    @BindView(R.id.v_accepted_select)
    View v_accepted_select;

    /**
     * Only initView and the two tab listeners write this; onResume reads it to choose the visible
     * list and tab styling after rebuilding.
     */
    private int type = 1;//1是通知 2是评论

    /**
     * Both adapters are replaced by new instances on every rebuild; the click handlers read items
     * through these fields, which point at the adapter just attached.
     */
    MessageNotificationAdapter mListAdapter_notification;
    MessageCommentAdapter mListAdapter_comment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_center;
    }

    /**
     * Only selects the notification tab's label and indicator; which list is visible is decided in
     * onResume from type.
     */
    @Override
    protected void initView() {
        type = 1;
        setChecked(tv_not_accept);
        setCheckedDrawable(v_not_accept_select);
    }

    @Override
    protected String getViewTitle() {
        return "消息中心";
    }

    @Override
    protected void addListener() {
        // Passing null registers the two tab click listeners without loading any list; onResume
        // does the loading.
        onClick(null);
    }

    /**
     * Loads category "1" rows from the notification table, shows them in rv_notification and sets
     * the notification badge; called from onResume, the first tab's click and the retry button.
     */
    private void initRecyclerView_notification(){
        List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationInfoList("1");
        // Reverses the list in place, so the adapter shows rows in the opposite order from the
        // table query.
        Collections.reverse(notificationInfoVoList);
        // Counts unopened rows: for example, three rows with two unopened give a badge of "2"; a
        // count of zero hides the badge.
        int i = 0;
        for (NotificationInfoVo notificationInfoVo : notificationInfoVoList) {
            if (notificationInfoVo.getIsOpen() == false){
                i++;
            }
        }
        if (i > 0){
            notification_num.setVisibility(View.VISIBLE);
            notification_num.setText("" + i);
        }else {
            notification_num.setVisibility(View.GONE);
        }
        rv_notification.setLayoutManager(new LinearLayoutManager(context));
        mListAdapter_notification = new MessageNotificationAdapter(context,notificationInfoVoList);
        rv_notification.setAdapter(mListAdapter_notification);
        mListAdapter_notification.setEmptyView(getEmptyView());
        // Pull-to-refresh is switched off; reloading happens only through onResume, the tabs or
        // the retry view.
        sry_notification.setRefreshing(false);
        sry_notification.setEnabled(false);

        mListAdapter_notification.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the object held in the adapter's data list, so setting isOpen
                // changes the row drawn after notifyDataSetChanged. The badge is not recounted
                // here; it updates on the next rebuild, such as onResume on return.
                NotificationInfoVo bean = mListAdapter_notification.getItem(position);

                bean.setIsOpen(true);
                DbMgr.getInstance().getNotificationInfoTblMgr().update(bean);
                mListAdapter_notification.notifyDataSetChanged();

                // Notice type "2" opens SystemNoticeActivity with title and content extras; every
                // other type is routed as a content item by id, content id, content type and media
                // flag.
                if ("2".equals(bean.getNoticeType())){
                    Intent intent = new Intent(MessageCenterActivity.this, SystemNoticeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",bean.getNoticeTitle());
                    bundle.putString("content",bean.getNoticeContent());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    ContentVo contentVo = new ContentVo();
                    contentVo.setId(bean.getId());
                    contentVo.setContentId(bean.getContentId());
                    contentVo.setContentType(bean.getContentType());
                    contentVo.setMediaFlag(bean.getMediaFlag());
                    Navigate.enterDetailActivityWithFlag(context, contentVo);
                }
            }
        });

    }

    /**
     * Same flow as the notification list, but for category "2" rows, the comment badge and
     * rv_comment; clicked rows always go to content detail, with no media flag set.
     */
    private void initRecyclerView_comment(){
        List<NotificationInfoVo> notificationInfoVoList = DbMgr.getInstance().getNotificationInfoTblMgr().getNotificationInfoList("2");
        Collections.reverse(notificationInfoVoList);
        int i = 0;
        for (NotificationInfoVo notificationInfoVo : notificationInfoVoList) {
            if (notificationInfoVo.getIsOpen() == false){
                i++;
            }
        }
        if (i > 0){
            comment_num.setVisibility(View.VISIBLE);
            comment_num.setText("" + i);
        }else {
            comment_num.setVisibility(View.GONE);
        }
        rv_comment.setLayoutManager(new LinearLayoutManager(context));
        mListAdapter_comment = new MessageCommentAdapter(context,notificationInfoVoList);
        rv_comment.setAdapter(mListAdapter_comment);
        mListAdapter_comment.setEmptyView(getEmptyView());
        sry_comment.setRefreshing(false);
        sry_comment.setEnabled(false);

        mListAdapter_comment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NotificationInfoVo bean = mListAdapter_comment.getItem(position);

                bean.setIsOpen(true);
                DbMgr.getInstance().getNotificationInfoTblMgr().update(bean);
                mListAdapter_comment.notifyDataSetChanged();

                ContentVo contentVo = new ContentVo();
                contentVo.setId(bean.getId());
                contentVo.setContentId(bean.getContentId());
                contentVo.setContentType(bean.getContentType());
                Navigate.enterDetailActivityWithFlag(context, contentVo);
            }
        });

    }


    /**
     * Builds the placeholder shown when a list is empty. Without network it shows a no-network
     * hint and a retry button wired to this activity's onClick; otherwise it shows a no-data hint.
     * A new view is inflated per call because one view can have only one parent.
     */
    @SuppressLint("WrongConstant")
    private View getEmptyView() {
        // The parent is passed only so the layout params resolve; attachToRoot is false, so the
        // adapter places the view.
        View dataView = LayoutInflater.from(context)
                .inflate(R.layout.activity_no_information, (ViewGroup) rv_notification.getParent(), false);
        TextView tvTips = dataView.findViewById(R.id.tv_baby_manage_tips);
        TextView tvAgainRefresh = dataView.findViewById(R.id.tv_baby_manage_refresh);

        if (!Utils.isAccessNetwork(context)) {
            tvAgainRefresh.setVisibility(View.VISIBLE);
            tvAgainRefresh.setOnClickListener(this);

            tvTips.setText(getString(R.string.baby_no_net_tips));
            tvAgainRefresh.setText(R.string.baby_refresh);
        } else {
            tvAgainRefresh.setVisibility(View.GONE);

            tvTips.setText(R.string.without_data);
        }
        return dataView;
    }

    @Override
    public void onClick(View view) {
        // A non-null view means the retry button in an empty view was tapped, so both lists
        // reload; the null call from addListener skips this.
        if (view != null) {
            initRecyclerView_notification();
            initRecyclerView_comment();
        }
        // setOnClickListener replaces any earlier listener, so repeated retries do not stack
        // handlers.
        rl_not_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRecyclerView_notification();
                sry_notification.setVisibility(View.VISIBLE);
                sry_comment.setVisibility(View.GONE);
                type = 1;
                setChecked(tv_not_accept);
                setCheckedDrawable(v_not_accept_select);
            }
        });

        rl_accepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRecyclerView_comment();
                sry_notification.setVisibility(View.GONE);
                sry_comment.setVisibility(View.VISIBLE);
                type = 2;
                setChecked(tv_accepted);
                setCheckedDrawable(v_accepted_select);
            }
        });
    }


    /**
     * Rebuilds both lists on each resume so read states and badges reflect rows opened meanwhile,
     * then restores the visible list and tab styling from type; type is only ever set to 1 or 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView_notification();
        initRecyclerView_comment();
        switch (type){
            case 1:
                sry_notification.setVisibility(View.VISIBLE);
                sry_comment.setVisibility(View.GONE);
                setChecked(tv_not_accept);
                setCheckedDrawable(v_not_accept_select);
                break;

            case 2:
                sry_notification.setVisibility(View.GONE);
                sry_comment.setVisibility(View.VISIBLE);
                setChecked(tv_accepted);
                setCheckedDrawable(v_accepted_select);
                break;

            default:
                break;

        }

    }

    /**
     * Resets both tab labels to the unselected color, then colors only the passed label, so
     * exactly one is highlighted.
     */
    private void setChecked(TextView textView) {
        tv_not_accept.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        tv_accepted.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_2EB390));
    }

    /**
     * Same pattern for the underline indicators: hide both, then show the passed one.
     */
    private void setCheckedDrawable(View view) {
        v_not_accept_select.setVisibility(View.GONE);
        v_accepted_select.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }
}
