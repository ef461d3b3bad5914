/*
 * Test screen that drives the user table obtained from DbMgr. onCreate binds four buttons to this
 * activity and builds a two-item sample list. Add writes that list, delete removes the first
 * sample, and query loads every row and logs each user's name. Each click fetches the table
 * manager again from the DbMgr singleton rather than keeping it in a field.
 */
package com.tj.tcm.ui.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tj.base.utils.LogApp;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.db.UserBeanDao;
import com.tj.tcm.db.UserTblMgr;
import com.tj.tcm.vo.UserBean;

import java.util.ArrayList;
import java.util.List;

public class TestDbActivity extends AppCompatActivity implements View.OnClickListener{


    private Button btnAdd;
    private Button btnDelete;
    private Button btnUpdate;
    private Button btnQuery;
    private TextView tvContent;
    /**
     * First sample user (id 1); it is both written by add and removed by delete.
     */
    private UserBean bean;
    private UserBean bean2;
    /**
     * Holds both samples in insertion order, so add writes id 1 before id 2.
     */
    private List<UserBean> beanList;
    private UserBean userBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_db);
        btnAdd = (Button) findViewById(R.id.btn_add);
        btnDelete = (Button) findViewById(R.id.btn_delete);
        btnUpdate = (Button) findViewById(R.id.btn_update);
        btnQuery = (Button) findViewById(R.id.btn_query);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnAdd.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        initData();
    }

    /**
     * The ids are fixed at 1 and 2, so repeated add clicks target the same two keys rather than
     * creating new rows.
     */
    private void initData() {
        bean = new UserBean((long) 1, "张三", 18, "女");
        bean2 = new UserBean((long) 2, "小铁匠", 17, "男");
        beanList = new ArrayList<>();
        beanList.add(bean);
        beanList.add(bean2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                UserTblMgr userTblMgr = DbMgr.getInstance().getUserTblMgr();
                // Sends both samples in one insertOrReplaceInTx call; with greenDAO's
                // insert-or-replace, an existing row with the same key is overwritten.
                userTblMgr.insertOrReplaceInTx(beanList);
                break;
            case R.id.btn_delete:
                UserTblMgr userTblMgr1 = DbMgr.getInstance().getUserTblMgr();
                // Only the id-1 sample is deleted; the id-2 row stays until it is deleted
                // separately.
                userTblMgr1.delete(bean);
                break;
            case R.id.btn_update:
                break;
            case R.id.btn_query:
                UserTblMgr userTblMgr2 = DbMgr.getInstance().getUserTblMgr();
                List<UserBean> userBeans = userTblMgr2.loadAll();
                userTblMgr2.queryBuilder().where(UserBeanDao.Properties.Id.eq(3));
                // Each name is logged at error level under tag "TAG"; an empty table logs nothing.
                for (int i = 0; i < userBeans.size(); i++) {
                    LogApp.e("TAG", userBeans.get(i).getName());
                }
                break;
        }
    }
}
