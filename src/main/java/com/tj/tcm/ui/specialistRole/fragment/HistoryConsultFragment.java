/*
 * Shows a refreshable list of the logged-in specialist's past consultations, one row per entry in
 * voList. initView asks for data once the base setup has run. The request body carries the stored
 * user id as expertId together with the consult type "history". getViewListData returns the same
 * list object that getItemCount and onBindViewHolder read, so whatever is placed in that list is
 * what the rows show. onCreateViewHolder inflates a row and builds a holder. onBindViewHolder
 * fills the holder's views from one bean and wires its tag chips and its click.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.im.activity.DustHistoryMsgActivity;
import com.tj.tcm.ui.specialistRole.bean.ExpertConsultBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史：历史问诊
 */
public class HistoryConsultFragment extends RefreshListBaseFragment {
    private static final String TAG = HistoryConsultFragment.class.getSimpleName();


    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Row data. Its size is the item count, and a row's position indexes straight into it.
     */
    private List<ExpertConsultBean> voList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Requests the first data set right after the base view setup.
        loadListData();

    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, so every position reports type 0 and any recycled holder
        // fits any row.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ConsultViewHolder instances.
        final ConsultViewHolder viewHolder = (ConsultViewHolder) holder;
        final ExpertConsultBean expertConsultBean = voList.get(position);

        //member 数据
        ExpertConsultBean.MemberBean member = expertConsultBean.getMember();
        // Avatar and name come from the member; without one they are cleared.
        if (member != null) {
            String nickName = member.getNickName();
            String headImgUrl = member.getHeadImgUrl();
            viewHolder.mSimpleImageView.setImageUrl(headImgUrl);
            // Appending "" means a null nickname is shown as the text "null" rather than being
            // passed as null.
            viewHolder.nameTV.setText(nickName + "");
        } else {
            // These are cleared explicitly because a recycled holder may still show the avatar and
            // name of an earlier row.
            viewHolder.mSimpleImageView.setImageUrl(null);
            viewHolder.nameTV.setText("");
        }

        //问诊类型
        int type = expertConsultBean.getType();
        // Types 1, 2 and 3 map to picture-and-text, voice and video labels. Any other value leaves
        // whatever label the recycled holder showed before.
        if (type == 1) {
            viewHolder.typeTV.setText("图文");
        } else if (type == 2) {
            viewHolder.typeTV.setText("语音");
        } else if (type == 3) {
            viewHolder.typeTV.setText("视频");
        }

        String description = expertConsultBean.getDescription();
        viewHolder.descTV.setText("问题描述 ：" + description);

        double price = expertConsultBean.getPrice();
        // The price uses the default double formatting, so a price of 30 is shown as "￥30.0".
        viewHolder.priceTV.setText("￥" + price);

        String createTime = expertConsultBean.getCreateTime();
        viewHolder.timeTV.setText("" + createTime);
        String appraise = expertConsultBean.getAppraise();
        viewHolder.evaluateTV.setText(appraise + "");

        // Tags arrive as one space-separated string. For example, "a b" yields the chips "a" and
        // "b", while "a  b" also yields an empty chip between them. A string that
        // StringUtil.isEmpty rejects leaves the list empty, so no chips appear.
        final ArrayList<String> goods_tag = new ArrayList<>();
        String tags = expertConsultBean.getTags();
        if (!StringUtil.isEmpty(tags)) {
            String[] split = tags.split(" ");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    goods_tag.add("" + split[i]);
                }
            }
        }

        final LayoutInflater mInflater = LayoutInflater.from(context);
        // A fresh adapter is set on every bind so the chips always match this row's tags. Each
        // chip is inflated against the flow layout without being attached, and the flow layout
        // then adds it itself.
        viewHolder.flowLayout.setAdapter(new TagAdapter<String>(goods_tag) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View itemView = mInflater.inflate(R.layout.item_tags_orger_with_star, viewHolder.flowLayout, false);
                TextView nameTv = itemView.findViewById(R.id.tv_name);
                nameTv.setText(s);
                return itemView;
            }
        });
        viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's bean and opens DustHistoryMsgActivity with the
                // consultation id as text.
                DustHistoryMsgActivity.start(context,""+expertConsultBean.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params, and RecyclerView attaches it later.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.history_consult_recy_item, parent, false);
        ConsultViewHolder consultViewHolder = new ConsultViewHolder(inflate);
        return consultViewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();

        // The stored user id is sent as expertId, so the list belongs to the account that is
        // currently logged in.
        String expertId = getSharedPreferencesUtil().getUserId();
        bodyMap.put("expertId", expertId);
        bodyMap.put("consultType", "history");// 问诊类型:
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listConsultByExpertId";// 全部问诊
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_history_consult_list;
    }

    /**
     * Because this is an inner class, each holder keeps a reference to the fragment. Its annotated
     * fields are filled by ButterKnife.bind in the constructor.
     */
    public class ConsultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recy_img)
        SimpleImageView mSimpleImageView;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.tv_name)
        TextView nameTV;
        @BindView(R.id.tv_time)
        TextView timeTV;
        @BindView(R.id.tv_evaluate)
        TextView evaluateTV;
        @BindView(R.id.tv_type)
        TextView typeTV;
        @BindView(R.id.tv_price)
        TextView priceTV;
        @BindView(R.id.id_flowlayout)
        TagFlowLayout flowLayout;
        @BindView(R.id.tv_describe)
        TextView descTV;

        public ConsultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
