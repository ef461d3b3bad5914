/*
 * Runs a keyword search over products by embedding one ProductListFragment with auto-load off, so
 * nothing is listed until a keyword is submitted. initView must add the fragment before
 * searchClick can pass a keyword to it.
 */
package com.tj.tcm.ui.integral.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.integral.fragment.ProductListFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_search)
public class IntegralSearchActivity extends BaseActivity {


    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.search_close)
    private TextView search_close;

    @ViewInject(R.id.search_commit)
    private TextView search_commit;

    @ViewInject(R.id.input_search)
    private EditText input_search;

    private ProductListFragment fragment;

    @Event(R.id.back)
    private void backClick(View view){
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_search;
    }

    @Override
    protected void initView() {
        title.setText("搜索");
        search_close.setVisibility(View.GONE);
        search_commit.setVisibility(View.VISIBLE);


        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fragment = ProductListFragment.newInstance(0);
        fragment.setAutoLoad(false);
        fm.add(R.id.integral_fragment_container, fragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost that the change may be lost if that state is restored.
        fm.commitAllowingStateLoss();
    }

    @Override
    protected void addListener() {

    }

    @Event(R.id.search_commit)
    private void searchClick(View view){
        String word = input_search.getEditableText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a keyword made of spaces is
        // passed through.
        if(TextUtils.isEmpty(word)){
            ToastTools.showToast(context,"关键词不能为空");
        } else {
            fragment.setCommodityName(word);
            //隐藏软键盘
            InputMethodManager m = (InputMethodManager) input_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of the currently focused view.
            m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
