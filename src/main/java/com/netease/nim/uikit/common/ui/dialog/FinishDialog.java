/*
 * Consultation-rating dialog, centred and sized to 70% of the screen width, that collects a
 * written review plus optional tag choices. onCreate inflates the layout, fills goods_tag with six
 * unchecked tags and binds them to a TagFlowLayout, where each tap toggles one tag and redraws the
 * tags. The close icon reports onDialogClose and then dismisses. Submit requires non-empty trimmed
 * text, joins the checked tag names with single spaces and hands both strings to onSubmitClick.
 * The listener must be set before the user taps, because submit closes the dialog only when one is
 * present.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class FinishDialog extends Dialog {
    /**
     * Used to inflate the layout and to show the toast when the text is empty.
     */
    private Context mContext;
    private TagFlowLayout mFlowLayout;
    private EditText mEditText;

    private OnDalogListener mOnDalogListener;

    public FinishDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Logout);
        this.mContext = context;
        // The window is configured in the constructor, so its size and gravity are already in
        // place before onCreate sets the content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 获取屏幕的宽高
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 宽度设置为屏幕的70%
        params.width = (int) (d.widthPixels * 0.7);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;     //设置位置为居中位置
        dialogWindow.setAttributes(params);

    }

    /**
     * Backing list for the adapter; each tag's checked flag lives here, and both the click handler
     * and submit read it by index.
     */
    ArrayList<TagBean> goods_tag = new ArrayList<>();
    private TagAdapter<TagBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_finish, null);
        mFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        mEditText = (EditText) view.findViewById(R.id.edit_text);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDalogListener != null) {
                    mOnDalogListener.onDialogClose();
                }
                dismiss();

            }
        });
        setContentView(view);
        // Back press and outside taps cannot close the dialog, which leaves the close icon and
        // submit as the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        goods_tag.add(new TagBean("回复及时", false));
        goods_tag.add(new TagBean("非常专业", false));
        goods_tag.add(new TagBean("非常耐心", false));
        goods_tag.add(new TagBean("热心解答", false));
        goods_tag.add(new TagBean("专业", false));
        goods_tag.add(new TagBean("热心", false));
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        adapter = new TagAdapter<TagBean>(goods_tag) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean tagBean) {
                // Inflates with attachToRoot false so that the flow layout adds the returned view
                // itself.
                View item = mInflater.inflate(R.layout.item_tags_star, mFlowLayout, false);
                TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
                ImageView iv_start = (ImageView) item.findViewById(R.id.iv_start);
                LinearLayout ll_root = (LinearLayout) item.findViewById(R.id.ll_root);

                String name = tagBean.getName();
                Boolean check = tagBean.getCheck();

                tv_name.setText(name);
                // The checked state decides the text colour, the outline drawable and the heart
                // icon of each tag.
                if (check) {
                    tv_name.setTextColor(Color.parseColor("#fa952f"));
                    ll_root.setBackgroundResource(R.drawable.uikit_shape_orage_no_solid);
                    iv_start.setBackgroundResource(R.drawable.uilit_ic_love_heart);
                } else {
                    tv_name.setTextColor(Color.BLACK);
                    ll_root.setBackgroundResource(R.drawable.uikit_shape_gray_no_solid);
                    iv_start.setBackgroundResource(R.drawable.uikit_love_heart_gray);
                }
                return item;
            }
        };
        mFlowLayout.setAdapter(adapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes goods_tag directly, because the adapter was built from this
                // same list.
                TagBean tagBean = goods_tag.get(position);
                Boolean check = tagBean.getCheck();
                tagBean.setCheck(!check);
                // Redraws the tags so the toggled item switches between its orange and grey look.
                adapter.notifyDataChanged();

                // Returning true marks the tap as handled.
                return true;
            }
        });
        view.findViewById(R.id.tv_submmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = mEditText.getText().toString().trim();
                // Whitespace-only input trims to "", so it is rejected the same way as an empty
                // box.
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(mContext, "请填写评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                String sbStr = "";
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < goods_tag.size(); i++) {
                    TagBean tagBean = goods_tag.get(i);
                    Boolean aBoolean = tagBean.getCheck();
                    String name = tagBean.getName();
                    if (aBoolean) {
                        sb.append(name).append(" ");
                    }
                }
                sbStr = sb.toString();
                // Removes the single trailing space; for example, checking "专业" and "热心" gives "专业
                // 热心 ", which becomes "专业 热心", while no checked tags gives "".
                if (sbStr.endsWith(" ")) {
                    sbStr = sbStr.substring(0, sbStr.length() - 1);
                }
                // Without a listener the input is discarded and the dialog stays open.
                if (mOnDalogListener != null) {
                    mOnDalogListener.onSubmitClick(v, trim, sbStr);
                    dismiss();
                }


            }
        });
    }

    public void setmOnDalogListener(OnDalogListener mOnDalogListener) {
        this.mOnDalogListener = mOnDalogListener;
    }

    /**
     * Receives either the close event or the trimmed review text together with the space-joined
     * tag names.
     */
    public interface OnDalogListener {
        void onDialogClose();

        void onSubmitClick(View submit,String etStr,String tagStr);
    }
}
