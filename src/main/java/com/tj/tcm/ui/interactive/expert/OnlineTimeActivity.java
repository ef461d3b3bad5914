/*
 * Shows a weekly grid of hourly slots taken from a DoctorDetailsVo passed in the launching Intent,
 * marking each slot with one of two mipmap images. initView reads the extra, pulls one list per
 * weekday, and passes each list to its own per-day method, Monday through Sunday in that order.
 * Each per-day method reads indices 0 to 11, checks that the entry's time string equals the
 * expected hourly range from "08:00-09:00" to "19:00-20:00", and sets that day's ImageView for the
 * slot to ic_lack when the value is 0 or to ic_out otherwise. The only shared state is the
 * ButterKnife-bound views and the onlineTime field, which initView sets once.
 */
package com.tj.tcm.ui.interactive.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsDateVo;
import com.tj.tcm.ui.interactive.entity.doctorDetails.DoctorDetailsVo;

import java.util.List;

/**
 * Screen that renders the slot grid; in this class the only input it reads is the "onlineTime"
 * Intent extra, and nothing here edits or sends the schedule back.
 */
public class OnlineTimeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * The twelve icYi* fields, from here down to icYiShijiu, are the cells monday() writes, taking
     * indices 0 to 11 of the Monday list in declaration order. Renaming or reordering these fields
     * means changing monday() as well.
     */
    @BindView(R.id.ic_yi_ba)
    ImageView icYiBa;
    @BindView(R.id.ic_yi_jiu)
    ImageView icYiJiu;
    @BindView(R.id.ic_yi_shi)
    ImageView icYiShi;
    @BindView(R.id.ic_yi_shiyi)
    ImageView icYiShiyi;
    @BindView(R.id.ic_yi_shier)
    ImageView icYiShier;
    @BindView(R.id.ic_yi_shisan)
    ImageView icYiShisan;
    @BindView(R.id.ic_yi_shisi)
    ImageView icYiShisi;
    @BindView(R.id.ic_yi_shiwu)
    ImageView icYiShiwu;
    @BindView(R.id.ic_yi_shiliu)
    ImageView icYiShiliu;
    @BindView(R.id.ic_yi_shiqi)
    ImageView icYiShiqi;
    @BindView(R.id.ic_yi_shiba)
    ImageView icYiShiba;
    @BindView(R.id.ic_yi_shijiu)
    ImageView icYiShijiu;
    /**
     * The twelve icEr* fields are the cells tuesday() writes, with index 0 to 11 in the same
     * declaration order as the Monday block.
     */
    @BindView(R.id.ic_er_ba)
    ImageView icErBa;
    @BindView(R.id.ic_er_jiu)
    ImageView icErJiu;
    @BindView(R.id.ic_er_shi)
    ImageView icErShi;
    @BindView(R.id.ic_er_shiyi)
    ImageView icErShiyi;
    @BindView(R.id.ic_er_shier)
    ImageView icErShier;
    @BindView(R.id.ic_er_shisan)
    ImageView icErShisan;
    @BindView(R.id.ic_er_shisi)
    ImageView icErShisi;
    @BindView(R.id.ic_er_shiwu)
    ImageView icErShiwu;
    @BindView(R.id.ic_er_shiliu)
    ImageView icErShiliu;
    @BindView(R.id.ic_er_shiqi)
    ImageView icErShiqi;
    @BindView(R.id.ic_er_shiba)
    ImageView icErShiba;
    @BindView(R.id.ic_er_shijiu)
    ImageView icErShijiu;
    /**
     * The twelve icSan* fields are the cells wednesday() writes, with index 0 to 11 in declaration
     * order.
     */
    @BindView(R.id.ic_san_ba)
    ImageView icSanBa;
    @BindView(R.id.ic_san_jiu)
    ImageView icSanJiu;
    @BindView(R.id.ic_san_shi)
    ImageView icSanShi;
    @BindView(R.id.ic_san_shiyi)
    ImageView icSanShiyi;
    @BindView(R.id.ic_san_shier)
    ImageView icSanShier;
    @BindView(R.id.ic_san_shisan)
    ImageView icSanShisan;
    @BindView(R.id.ic_san_shisi)
    ImageView icSanShisi;
    @BindView(R.id.ic_san_shiwu)
    ImageView icSanShiwu;
    @BindView(R.id.ic_san_shiliu)
    ImageView icSanShiliu;
    @BindView(R.id.ic_san_shiqi)
    ImageView icSanShiqi;
    @BindView(R.id.ic_san_shiba)
    ImageView icSanShiba;
    @BindView(R.id.ic_san_shijiu)
    ImageView icSanShijiu;
    /**
     * The twelve icSi* fields are the cells thursday() writes, with index 0 to 11 in declaration
     * order.
     */
    @BindView(R.id.ic_si_ba)
    ImageView icSiBa;
    @BindView(R.id.ic_si_jiu)
    ImageView icSiJiu;
    @BindView(R.id.ic_si_shi)
    ImageView icSiShi;
    @BindView(R.id.ic_si_shiyi)
    ImageView icSiShiyi;
    @BindView(R.id.ic_si_shier)
    ImageView icSiShier;
    @BindView(R.id.ic_si_shisan)
    ImageView icSiShisan;
    @BindView(R.id.ic_si_shisi)
    ImageView icSiShisi;
    @BindView(R.id.ic_si_shiwu)
    ImageView icSiShiwu;
    @BindView(R.id.ic_si_shiliu)
    ImageView icSiShiliu;
    @BindView(R.id.ic_si_shiqi)
    ImageView icSiShiqi;
    @BindView(R.id.ic_si_shiba)
    ImageView icSiShiba;
    @BindView(R.id.ic_si_shijiu)
    ImageView icSiShijiu;
    /**
     * The twelve icWu* fields are the cells friday() writes, with index 0 to 11 in declaration
     * order.
     */
    @BindView(R.id.ic_wu_ba)
    ImageView icWuBa;
    @BindView(R.id.ic_wu_jiu)
    ImageView icWuJiu;
    @BindView(R.id.ic_wu_shi)
    ImageView icWuShi;
    @BindView(R.id.ic_wu_shiyi)
    ImageView icWuShiyi;
    @BindView(R.id.ic_wu_shier)
    ImageView icWuShier;
    @BindView(R.id.ic_wu_shisan)
    ImageView icWuShisan;
    @BindView(R.id.ic_wu_shisi)
    ImageView icWuShisi;
    @BindView(R.id.ic_wu_shiwu)
    ImageView icWuShiwu;
    @BindView(R.id.ic_wu_shiliu)
    ImageView icWuShiliu;
    @BindView(R.id.ic_wu_shiqi)
    ImageView icWuShiqi;
    @BindView(R.id.ic_wu_shiba)
    ImageView icWuShiba;
    @BindView(R.id.ic_wu_shijiu)
    ImageView icWuShijiu;
    /**
     * The twelve icLiu* fields are the cells saturday() writes, with index 0 to 11 in declaration
     * order.
     */
    @BindView(R.id.ic_liu_ba)
    ImageView icLiuBa;
    @BindView(R.id.ic_liu_jiu)
    ImageView icLiuJiu;
    @BindView(R.id.ic_liu_shi)
    ImageView icLiuShi;
    @BindView(R.id.ic_liu_shiyi)
    ImageView icLiuShiyi;
    @BindView(R.id.ic_liu_shier)
    ImageView icLiuShier;
    @BindView(R.id.ic_liu_shisan)
    ImageView icLiuShisan;
    @BindView(R.id.ic_liu_shisi)
    ImageView icLiuShisi;
    @BindView(R.id.ic_liu_shiwu)
    ImageView icLiuShiwu;
    @BindView(R.id.ic_liu_shiliu)
    ImageView icLiuShiliu;
    @BindView(R.id.ic_liu_shiqi)
    ImageView icLiuShiqi;
    @BindView(R.id.ic_liu_shiba)
    ImageView icLiuShiba;
    @BindView(R.id.ic_liu_shijiu)
    ImageView icLiuShijiu;
    /**
     * The twelve icRi* fields are the cells sunday() writes, with index 0 to 11 in declaration
     * order.
     */
    @BindView(R.id.ic_ri_ba)
    ImageView icRiBa;
    @BindView(R.id.ic_ri_jiu)
    ImageView icRiJiu;
    @BindView(R.id.ic_ri_shi)
    ImageView icRiShi;
    @BindView(R.id.ic_ri_shiyi)
    ImageView icRiShiyi;
    @BindView(R.id.ic_ri_shier)
    ImageView icRiShier;
    @BindView(R.id.ic_ri_shisan)
    ImageView icRiShisan;
    @BindView(R.id.ic_ri_shisi)
    ImageView icRiShisi;
    @BindView(R.id.ic_ri_shiwu)
    ImageView icRiShiwu;
    @BindView(R.id.ic_ri_shiliu)
    ImageView icRiShiliu;
    @BindView(R.id.ic_ri_shiqi)
    ImageView icRiShiqi;
    @BindView(R.id.ic_ri_shiba)
    ImageView icRiShiba;
    @BindView(R.id.ic_ri_shijiu)
    ImageView icRiShijiu;
    @BindView(R.id.lack_clinical)
    TextView lackClinical;
    @BindView(R.id.out_clinical)
    TextView outClinical;
    /**
     * Schedule received through the Intent, assigned once in initView. It is null when the extra
     * is absent, and in that case every cell keeps the image declared in the layout.
     */
    private DoctorDetailsVo onlineTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_time;
    }

    /**
     * Sets the title, then fills the grid from the extra. If any day list is null or shorter than
     * 12, or holds a null entry or an entry with a null time, that day's call throws out of
     * initView and the days after it in the sequence are never drawn.
     */
    @Override
    protected void initView() {
        tvTitle.setText("在线时间");
        // The key "onlineTime" must match the key the caller used when putting the extra. A
        // missing key yields null, which the check below handles. An extra of another Serializable
        // class makes this cast throw ClassCastException.
        onlineTime = (DoctorDetailsVo) getIntent().
                getSerializableExtra("onlineTime");
        // Only a null DoctorDetailsVo is guarded here. The seven lists it returns are passed on
        // without any size or null check.
        if (onlineTime != null) {
            // Each day's list is expected to hold at least 12 entries ordered by hour, with index
            // 0 for "08:00-09:00" and index 11 for "19:00-20:00".
            List<DoctorDetailsDateVo> monday = onlineTime.getMonday();
            List<DoctorDetailsDateVo> tuesday = onlineTime.getTuesday();
            List<DoctorDetailsDateVo> wednesday = onlineTime.getWednesday();
            List<DoctorDetailsDateVo> thursday = onlineTime.getThursday();
            List<DoctorDetailsDateVo> friday = onlineTime.getFriday();
            List<DoctorDetailsDateVo> saturday = onlineTime.getSaturday();
            List<DoctorDetailsDateVo> sunday = onlineTime.getSunday();

            // Each call touches only its own day's views, so the order matters only when one of
            // them throws. For example, a Wednesday list of 5 entries leaves Monday and Tuesday
            // fully drawn and Wednesday's first five cells drawn, then get(5) throws and Thursday
            // to Sunday stay as the layout declares.
            monday(monday);
            tuesday(tuesday);
            wednesday(wednesday);
            thursday(thursday);
            friday(friday);
            saturday(saturday);
            sunday(sunday);

        }

    }

    /**
     * Writes the icRi* cells from the Sunday list. The 12 checks are independent: for index i the
     * entry's time must equal the i-th hourly range exactly, and then a value of 0 selects ic_lack
     * while any other value selects ic_out. On a mismatch the cell's image is left unchanged and
     * the next index is checked.
     */
    private void sunday(List<DoctorDetailsDateVo> time) {
        // String.equals requires an exact match. "8:00-9:00" or "08:00 - 09:00" would not match,
        // so the incoming strings need two-digit hours and no spaces. The call also throws
        // NullPointerException if getTime() returns null.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            // Worked example: a value of 0 shows ic_lack, while 1, 2 or -1 all show ic_out,
            // because only zero is singled out.
            if (time.get(0).getValue() == 0) {
                icRiBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiBa.setImageResource(R.mipmap.ic_out);

            }
        }
        // The lookup goes by position and never searches for the time string. If the 09:00-10:00
        // entry sits at index 2 and the 10:00-11:00 entry at index 1, both checks fail, so neither
        // icRiJiu nor icRiShi changes.
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icRiJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icRiShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icRiShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icRiShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icRiShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icRiShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icRiShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icRiShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icRiShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        // The index 11 check starts on this block's closing line, but it is a separate if and not
        // an else branch, so it runs whether or not this check matched.
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icRiShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShiba.setImageResource(R.mipmap.ic_out);

            }
        }if (time.get(11).getTime().equals("19:00-20:00")) {
            // Index 11 is the last one read. Entries at index 12 and beyond are never examined, so
            // a 13-entry list draws the same grid as its first 12 entries.
            if (time.get(11).getValue() == 0) {
                icRiShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icRiShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    /**
     * Follows the same twelve-step pattern as sunday(), for the Saturday list, writing the icLiu*
     * cells so that index i maps to the i-th icLiu field in declaration order.
     */
    private void saturday(List<DoctorDetailsDateVo> time) {
        // A list with fewer than 12 entries throws IndexOutOfBoundsException at the first missing
        // index. Every cell before that index has already been updated, so the row is left partly
        // drawn.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            if (time.get(0).getValue() == 0) {
                icLiuBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuBa.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icLiuJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icLiuShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icLiuShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        // Example: an entry at index 4 of {time "12:00-13:00", value 0} gives icLiuShier the
        // ic_lack image, and the same entry with value 3 gives it ic_out.
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icLiuShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icLiuShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icLiuShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icLiuShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icLiuShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icLiuShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icLiuShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShiba.setImageResource(R.mipmap.ic_out);

            }
        }
        // Last slot of the Saturday row. With exactly 12 entries this is the final list access, so
        // a correctly sized list never goes out of bounds.
        if (time.get(11).getTime().equals("19:00-20:00")) {
            if (time.get(11).getValue() == 0) {
                icLiuShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icLiuShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    /**
     * Writes the icWu* cells from the Friday list, using the same index-to-hour mapping and the
     * same zero/non-zero image choice as the other day methods.
     */
    private void friday(List<DoctorDetailsDateVo> time) {
        // A null element in the list, rather than a short list, fails here with
        // NullPointerException when getTime() is called on it.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            if (time.get(0).getValue() == 0) {
                icWuBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuBa.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icWuJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icWuShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icWuShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        // Example: if index 4 holds "13:00-14:00" because the 12:00 slot was left out upstream,
        // this check fails and icWuShier keeps its layout image. Every later index is then also
        // off by one hour, so those checks fail too.
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icWuShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icWuShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icWuShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icWuShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icWuShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icWuShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icWuShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShiba.setImageResource(R.mipmap.ic_out);

            }
        }
        // With no exception earlier, this is the last cell set for Friday, after which initView
        // continues with saturday().
        if (time.get(11).getTime().equals("19:00-20:00")) {
            if (time.get(11).getValue() == 0) {
                icWuShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icWuShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    /**
     * Writes the icSi* cells from the Thursday list. Each of the 12 steps reads one fixed index,
     * compares its time with one fixed hourly string and picks ic_lack for value 0 or ic_out
     * otherwise.
     */
    private void thursday(List<DoctorDetailsDateVo> time) {
        // If the Thursday list is empty, get(0) throws at once and no Thursday, Friday, Saturday
        // or Sunday cell is changed.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            if (time.get(0).getValue() == 0) {
                icSiBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiBa.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icSiJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icSiShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icSiShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        // The 12:00-13:00 slot is treated like every other hour, with no separate handling for
        // midday.
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icSiShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icSiShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icSiShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icSiShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icSiShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icSiShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icSiShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShiba.setImageResource(R.mipmap.ic_out);

            }
        }
        // The last check for Thursday. Its cell, icSiShijiu, is written only when index 11 carries
        // exactly "19:00-20:00".
        if (time.get(11).getTime().equals("19:00-20:00")) {
            if (time.get(11).getValue() == 0) {
                icSiShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSiShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    /**
     * Writes the icSan* cells from the Wednesday list, with the same fixed-position checks used by
     * the other day methods.
     */
    private void wednesday(List<DoctorDetailsDateVo> time) {
        // Because every cell is set through setImageResource, calling this again with new data
        // would overwrite only the cells whose time strings match and leave the rest unchanged.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            if (time.get(0).getValue() == 0) {
                icSanBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanBa.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icSanJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icSanShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icSanShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        // Example: an entry {time "12:00-13:00", value 1} at index 4 shows ic_out on icSanShier.
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icSanShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icSanShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icSanShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icSanShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icSanShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icSanShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icSanShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShiba.setImageResource(R.mipmap.ic_out);

            }
        }
        // The last Wednesday slot. A list of exactly 11 entries fails on this line after the first
        // 11 cells have been set.
        if (time.get(11).getTime().equals("19:00-20:00")) {
            if (time.get(11).getValue() == 0) {
                icSanShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icSanShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    /**
     * Writes the icEr* cells from the Tuesday list, mapping index 0 to icErBa and index 11 to
     * icErShijiu.
     */
    private void tuesday(List<DoctorDetailsDateVo> time) {
        // The Tuesday list is used only if the Monday call returned normally, since initView calls
        // the day methods one after another without catching exceptions.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            if (time.get(0).getValue() == 0) {
                icErBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icErBa.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icErJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icErJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icErShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icErShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        // Example: an entry at index 4 with value 0 but time "12:00-13:30" fails the equality
        // check, so icErShier keeps the layout default instead of showing ic_lack.
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icErShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icErShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icErShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icErShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icErShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icErShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icErShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShiba.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(11).getTime().equals("19:00-20:00")) {
            if (time.get(11).getValue() == 0) {
                icErShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icErShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    /**
     * Writes the icYi* cells from the Monday list and runs first in initView, so any exception
     * here leaves the whole grid as the layout declares it.
     */
    private void monday(List<DoctorDetailsDateVo> time) {
        // Index 0 must be "08:00-09:00". The time string is checked before the value, so an entry
        // with a wrong time is skipped whatever its value is.
        if (time.get(0).getTime().equals("08:00-09:00")) {
            if (time.get(0).getValue() == 0) {
                icYiBa.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiBa.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(1).getTime().equals("09:00-10:00")) {
            if (time.get(1).getValue() == 0) {
                icYiJiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiJiu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(2).getTime().equals("10:00-11:00")) {
            if (time.get(2).getValue() == 0) {
                icYiShi.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(3).getTime().equals("11:00-12:00")) {
            if (time.get(3).getValue() == 0) {
                icYiShiyi.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShiyi.setImageResource(R.mipmap.ic_out);

            }
        }
        // Example: an entry at index 4 of {time "12:00-13:00", value 0} sets icYiShier to ic_lack,
        // and with any non-zero value it sets ic_out instead.
        if (time.get(4).getTime().equals("12:00-13:00")) {
            if (time.get(4).getValue() == 0) {
                icYiShier.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShier.setImageResource(R.mipmap.ic_out);
            }
        }
        if (time.get(5).getTime().equals("13:00-14:00")) {
            if (time.get(5).getValue() == 0) {
                icYiShisan.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShisan.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(6).getTime().equals("14:00-15:00")) {
            if (time.get(6).getValue() == 0) {
                icYiShisi.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShisi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(7).getTime().equals("15:00-16:00")) {
            if (time.get(7).getValue() == 0) {
                icYiShiwu.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShiwu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(8).getTime().equals("16:00-17:00")) {
            if (time.get(8).getValue() == 0) {
                icYiShiliu.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShiliu.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(9).getTime().equals("17:00-18:00")) {
            if (time.get(9).getValue() == 0) {
                icYiShiqi.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShiqi.setImageResource(R.mipmap.ic_out);

            }
        }
        if (time.get(10).getTime().equals("18:00-19:00")) {
            if (time.get(10).getValue() == 0) {
                icYiShiba.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShiba.setImageResource(R.mipmap.ic_out);

            }
        }
        // The final Monday check. After it, initView goes on to tuesday().
        if (time.get(11).getTime().equals("19:00-20:00")) {
            if (time.get(11).getValue() == 0) {
                icYiShijiu.setImageResource(R.mipmap.ic_lack);
            } else {
                icYiShijiu.setImageResource(R.mipmap.ic_out);

            }
        }
    }

    @Override
    protected void addListener() {

    }


    /**
     * ButterKnife calls this method for clicks on both iv_back and iv_right. The switch tells the
     * two apart by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.iv_right:
                break;
        }
    }
}
