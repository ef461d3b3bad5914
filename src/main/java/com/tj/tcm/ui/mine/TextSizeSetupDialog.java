/*
 * Dialog offering four text sizes. It marks the saved size with a check image, and when a size is
 * tapped it saves that value to shared preferences, refreshes the checks, dismisses itself and
 * notifies an optional listener. init removes the title, inflates the layout, then lets xUtils
 * inject the image fields and bind the @Event click methods before reading the saved size.
 */
package com.tj.tcm.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TextSizeSetupDialog extends Dialog{

    /**
     * Filled by x.view().inject in init; these fields stay null until then, so initCheckedState
     * must not run before injection.
     */
    @ViewInject(R.id.checked_small)
    private ImageView checkedSmall;
    @ViewInject(R.id.checked_middle)
    private ImageView checkedMiddle;
    @ViewInject(R.id.checked_large)
    private ImageView checkedLarge;
    @ViewInject(R.id.checked_super_large)
    private ImageView checked_super_large;

    /**
     * Optional callback; every choice handler checks it for null, so the dialog works without one.
     */
    private onTextSizeSetupChangeListener onTextSizeSetupChangeListener;

    //小
    public static final int TEXT_ZOOM_SMALL = 90;

    //中
    public static final int TEXT_ZOOM_MIDDLE = 100;

    //大
    public static final int TEXT_ZOOM_LARGE = 110;

    //超大
    public static final int TEXT_ZOOM_SUPER_LARGE = 200;

    //默认
    public static final int TEXT_ZOOM_DEFAULT = 100;

    /**
     * Kept because initCheckedState and the choice handlers reach shared preferences through it.
     */
    private Context context;

    public TextSizeSetupDialog(Context context) {
        this(context,0);

    }

    public TextSizeSetupDialog(Context context, int themeResId) {
        // context is assigned before init, which needs it when initCheckedState reads the saved
        // size.
        super(context, R.style.MyDialogStyle);
        this.context = context;

        init();
    }

    protected TextSizeSetupDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    private void init(){
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_text_size_setup, null);
        setContentView(view);
        // Binds the @ViewInject fields and the @Event methods to the inflated view; click handling
        // depends on this call.
        x.view().inject(this, view);

        initCheckedState();
    }

    private void initCheckedState() {
        // Falls back to 100 (TEXT_ZOOM_DEFAULT) when no size has been saved, which checks the
        // middle option.
        int textZoom = SharedPreferencesUtil.getInstance(context).getUserFontSize(TEXT_ZOOM_DEFAULT);

        // A saved value matching none of the four constants changes no check image and leaves them
        // as inflated.
        switch (textZoom) {
            case TEXT_ZOOM_SMALL:
                checkedSmall.setVisibility(View.VISIBLE);
                checkedMiddle.setVisibility(View.GONE);
                checkedLarge.setVisibility(View.GONE);
                checked_super_large.setVisibility(View.GONE);
                break;
            case TEXT_ZOOM_MIDDLE:
                checkedSmall.setVisibility(View.GONE);
                checkedMiddle.setVisibility(View.VISIBLE);
                checkedLarge.setVisibility(View.GONE);
                checked_super_large.setVisibility(View.GONE);
                break;
            case TEXT_ZOOM_LARGE:
                checkedSmall.setVisibility(View.GONE);
                checkedMiddle.setVisibility(View.GONE);
                checkedLarge.setVisibility(View.VISIBLE);
                checked_super_large.setVisibility(View.GONE);
                break;
            case TEXT_ZOOM_SUPER_LARGE:
                checkedSmall.setVisibility(View.GONE);
                checkedMiddle.setVisibility(View.GONE);
                checkedLarge.setVisibility(View.GONE);
                checked_super_large.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Event(R.id.tv_small_text)
    private void onClickSmallText(View view){
        // Order: save first, so initCheckedState reads the new value (90 checks only the small
        // option), then dismiss, then tell the listener.
        SharedPreferencesUtil.getInstance(context).setUserFontSize(TEXT_ZOOM_SMALL);
        initCheckedState();
        dismiss();

        if (onTextSizeSetupChangeListener != null){
            onTextSizeSetupChangeListener.onTextSizeSetupChange(TEXT_ZOOM_SMALL);
        }
    }

    @Event(R.id.tv_middle_text)
    private void onClickMiddleText(View view){
        SharedPreferencesUtil.getInstance(context).setUserFontSize(TEXT_ZOOM_MIDDLE);
        initCheckedState();
        dismiss();
        if (onTextSizeSetupChangeListener != null){
            onTextSizeSetupChangeListener.onTextSizeSetupChange(TEXT_ZOOM_MIDDLE);
        }
    }

    @Event(R.id.tv_large_text)
    private void onClickLargeText(View view){
        SharedPreferencesUtil.getInstance(context).setUserFontSize(TEXT_ZOOM_LARGE);
        initCheckedState();
        dismiss();
        if (onTextSizeSetupChangeListener != null){
            onTextSizeSetupChangeListener.onTextSizeSetupChange(TEXT_ZOOM_LARGE);
        }
    }

    @Event(R.id.tv_super_large_text)
    private void onClickSuperLargeText(View view){
        SharedPreferencesUtil.getInstance(context).setUserFontSize(TEXT_ZOOM_SUPER_LARGE);
        initCheckedState();
        dismiss();
        if (onTextSizeSetupChangeListener != null){
            onTextSizeSetupChangeListener.onTextSizeSetupChange(TEXT_ZOOM_SUPER_LARGE);
        }
    }

    /**
     * Closing only dismisses; it neither saves a size nor calls the listener.
     */
    @Event(R.id.iv_close)
    private void onClickClose(View view){
        dismiss();
    }

    public void setOnTextSizeSetupChangeListener(onTextSizeSetupChangeListener listener){
        this.onTextSizeSetupChangeListener = listener;
    }

    /**
     * Receives the chosen value: 90, 100, 110 or 200.
     */
    public interface onTextSizeSetupChangeListener{
        void onTextSizeSetupChange(int textZoom);
    }
}
