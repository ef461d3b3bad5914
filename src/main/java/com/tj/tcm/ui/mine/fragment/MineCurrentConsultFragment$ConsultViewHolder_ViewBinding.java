/*
 * Binds the views of one consultation row to the fields of
 * MineCurrentConsultFragment.ConsultViewHolder and later clears them. The constructor runs when
 * the holder calls ButterKnife.bind; it looks up each view by id in the row and assigns it, and
 * unbind nulls every field. Each findRequiredViewAsType lookup throws an exception naming the
 * field if the id is absent or the view has another type. The row layout must therefore contain
 * all ten ids with matching view classes.
 */
package com.tj.tcm.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class MineCurrentConsultFragment$ConsultViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private MineCurrentConsultFragment.ConsultViewHolder target;

    @UiThread
    public MineCurrentConsultFragment$ConsultViewHolder_ViewBinding(MineCurrentConsultFragment.ConsultViewHolder target, View source) {
        this.target = target;
        
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.mSimpleImageView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mSimpleImageView'",SimpleImageView.class);//target是    import com.tj.base.fresco.SimpleImageView;的
        target.stateIV = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'stateIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
        target.departmentTV = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentTV'", TextView.class);
        target.hospitalTV = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hospitalTV'", TextView.class);
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        // The id tv_tags is bound as a plain TextView, so the view at that id must be a TextView
        // or a subclass of it.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'flowLayout'", TextView.class);
        target.tvFinishConsult = Utils.findRequiredViewAsType(source, R.id.tv_finish_consult, "field 'tvFinishConsult'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MineCurrentConsultFragment.ConsultViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so the check above catches any later call.
        this.target = null;
        target.ll_root = null;
        target.mSimpleImageView = null;
        target.stateIV = null;
        target.nameTV = null;
        target.departmentTV = null;
        target.hospitalTV = null;
        target.typeTV = null;
        target.timeTV = null;
        target.flowLayout = null;
        target.tvFinishConsult=null;

    }
}
