/*
 * Binds each view field of an OfficeSituationAdapter.ViewHodler to the child view with the
 * matching id inside a source view, and clears those fields again on unbind. The constructor runs
 * all lookups at once. unbind must follow the constructor, and it can succeed only once per
 * binding object.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;

public class OfficeSituationAdapter$ViewHodler_ViewBinding implements Unbinder {
    private OfficeSituationAdapter.ViewHodler target;

    /**
     * Looks up each id under source with findRequiredViewAsType. A view that is absent or of
     * another type fails at once, with the quoted field description in the message, rather than
     * leaving a field null.
     */
    @UiThread
    public OfficeSituationAdapter$ViewHodler_ViewBinding(OfficeSituationAdapter.ViewHodler target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tv_can_consult = Utils.findRequiredViewAsType(source, R.id.tv_can_consult, "field 'tv_can_consult'", TextView.class);
        target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
    }

    /**
     * Nulls the stored target before clearing the holder's fields, so a second call finds null and
     * throws IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        OfficeSituationAdapter.ViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvSubName = null;
        target.tvHospitalName = null;
        target.llParent = null;
        target.tvTags = null;
        target.tvDepartment = null;
        target.tv_can_consult = null;
        target.tv_column = null;
    }
}
