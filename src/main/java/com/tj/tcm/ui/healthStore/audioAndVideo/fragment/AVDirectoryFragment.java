/*
 * Lists the episodes of one audio or video item in a refreshable list and decides what happens
 * when an episode is tapped. The item id and the audio-or-video flag come from the fragment
 * arguments. getRequestBodyMap puts the id and the chosen sort order into the request body for the
 * list endpoint. getViewListData exposes the same list that the adapter methods read. Tapping an
 * episode opens KnowledgeAudioActivity or KnowledgeVodActivity when the item is marked paid or the
 * episode allows a trial; otherwise it shows a toast.
 */
package com.tj.tcm.ui.healthStore.audioAndVideo.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.fragment.RefreshListBaseFragment;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.viewHolder.AudioVideoDetailsViewHolder;
import com.tj.tcm.ui.healthStore.vo.audioVideoDetailsList.AudioVideoDetailsLVo;
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeVodActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AVDirectoryFragment extends RefreshListBaseFragment implements AudioVideoDetailsViewHolder.ItemClickListener{
    @BindView(R.id.tv_sort)
    TextView tvSort;
    /**
     * When false, the request sends orderSort "1"; when true, it sends "0". Each tap on tvSort
     * flips it.
     */
    private Boolean start = false;
    private View inflate;
    private String id;
    private ArrayList<AudioVideoDetailsLVo> list = new ArrayList<>();
    private LinearLayout ll_points;
    /**
     * Only "1" unlocks every episode. The empty default leaves episodes locked until setIsLook is
     * called.
     */
    private String isLook = "";//0未支付 1已支付
    private String flag;
    @Override
    protected void initView() {
        super.initView();
        // The arguments must carry "id" and "flag", and a missing bundle fails here.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        flag = bundle.getString("flag");
        loadListData();
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start is flipped before the reload because getRequestBodyMap reads it to pick
                // orderSort.
                start = !start;//切换排序
                if(start){
                    Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_sort_up_bg);
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    reloadListData();
                }else {
                    Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_sort_down_bg);
                    tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    reloadListData();
                }
            }
        });
    }



    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so every row is built by onCreateViewHolder as an
        // AudioVideoDetailsViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The fragment passes itself as the click listener, so row taps arrive in itemClick.
        if (holder instanceof AudioVideoDetailsViewHolder) {
            ((AudioVideoDetailsViewHolder) holder).onBindViewHolder(getContext(), position, list.get(position),this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflate = LayoutInflater.from(context).inflate(R.layout.avdirectory_recy_item, parent, false);
        AudioVideoDetailsViewHolder viewHolder = new AudioVideoDetailsViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("audiovisualClassId", id);
        if (start){
            bodyMap.put("orderSort","0");
        }else {
            bodyMap.put("orderSort","1");
        }

        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listAudiovisualContent";
    }
    @Override
    public List getViewListData() {
        return list;
    }
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_avdirectory;
    }

    public void setIsLook(String isLook) {
        this.isLook = isLook;
    }

    @Override
    public void itemClick(int position,String id,int tryFlag) {
        if(isLook.equals("1")){
            if(flag.equals("0")){
                KnowledgeAudioActivity.lounch(context, id,"2");
            }else if(flag.equals("1")){
                KnowledgeVodActivity.lounch(context, id,"2");
            }
        }else if(tryFlag==1){
            if(flag.equals("0")){
                KnowledgeAudioActivity.lounch(context, id,"2");
            }else if(flag.equals("1")){
                KnowledgeVodActivity.lounch(context, id,"2");
            }
        }else {
            ToastTools.showToast(context,"支付后才可观看");
        }
    }
}
