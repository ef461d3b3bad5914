/*
 * Shows the user's history or favourites in five tabs (article, video, audio, expert,
 * institution), chosen by the "type" string in the launch bundle: "1" gives history and any other
 * value gives favourites. initView reads the type, sets the title and the edit-button label, then
 * builds the tabs, and the same type is handed to the adapter so every page is built for that
 * list. The right-hand button flips one shared isEdit flag and pushes it into each page the
 * adapter has already created. The activity registers with EventBus in initView and unregisters in
 * onDestroy; while registered, a HistoryMessageEvent naming a tab makes that tab's page reload its
 * data on the main thread.
 */
package com.tj.tcm.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.HistoryMessageEvent;
import com.tj.tcm.ui.mine.adapter.MyHistoryFragmentAdapter;
import com.tj.tcm.ui.mine.fragment.HistoryFragment;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHistoryAndCollectActivity extends BaseActivity {

    /**
     * Defaults to "1" (history) when the bundle has no non-empty "type"; any other value titles
     * the page as favourites.
     */
    private String type = "1";
    /**
     * Edit mode shared by all tab pages; it starts off, so the right button first shows the edit
     * label.
     */
    private boolean isEdit = false;

    private ViewPager vpChannel;
    private TabLayout tlChannel;

    private MyHistoryFragmentAdapter fragmentAdapter;

    /**
     * Tab ids "1" to "5" in display order; updateFragmentEditStatus uses this list's size to index
     * the adapter's pages.
     */
    private List<ChannelVo> tabList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_history_collect;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        if (bundle != null && !StringUtil.isEmpty(bundle.getString("type"))) {
            type = bundle.getString("type");
        }

        if (tvTitle != null) {
            tvTitle.setText("1".equals(type) ? "我的历史" : "我的收藏");
        }

        if (tvRight != null) {
            tvRight.setText(isEdit ? "完成" : "编辑");
        }

        initTabView();
    }

    private void initTabView() {
        vpChannel = findViewById(R.id.vp_channel);
        tlChannel = findViewById(R.id.tl_channel);

        tabList.add(new ChannelVo("1", "文章"));
        tabList.add(new ChannelVo("2", "视频"));
        tabList.add(new ChannelVo("3", "音频"));
        tabList.add(new ChannelVo("4", "专家"));
        tabList.add(new ChannelVo("5", "机构"));

        // The adapter takes the page type at construction, so type must be settled in initView
        // before this runs; setupWithViewPager comes last so the tabs are built from an adapter
        // that already holds the five channels.
        fragmentAdapter = new MyHistoryFragmentAdapter(getSupportFragmentManager(), type);
        vpChannel.setAdapter(fragmentAdapter);
        fragmentAdapter.setFragments(tabList);
        tlChannel.setupWithViewPager(vpChannel);
    }

    @Override
    protected void addListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                tvRight.setText(isEdit ? "完成" : "编辑");
                updateFragmentEditStatus();
            }
        });
    }

    /**
     * Pages the adapter has not created yet return null and are skipped, so they do not receive
     * the flag here.
     */
    private void updateFragmentEditStatus() {
        if (fragmentAdapter != null) {
            for (int i = 0; i < tabList.size(); i++) {
                if (fragmentAdapter.getFragment(i) != null) {
                    ((HistoryFragment) fragmentAdapter.getFragment(i)).setEditStatus(isEdit);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HistoryMessageEvent historyMessageEvent) {
        // Events with a null or empty type are ignored; otherwise the type string is passed to
        // getFragmentByTab to pick the page to reload.
        if (historyMessageEvent != null && !StringUtil.isEmpty(historyMessageEvent.getHistoryMessageType())) {
            // 若当前Fragment不存在或未加载完毕则直接返回不执行
            if (fragmentAdapter == null || fragmentAdapter.getFragmentByTab(historyMessageEvent.getHistoryMessageType()) == null
                    || !fragmentAdapter.getFragmentByTab(historyMessageEvent.getHistoryMessageType()).isAdded()) {
                return;
            }

            // 重新请求对应Tab的数据
            ((HistoryFragment) fragmentAdapter.getFragmentByTab(historyMessageEvent.getHistoryMessageType())).getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
