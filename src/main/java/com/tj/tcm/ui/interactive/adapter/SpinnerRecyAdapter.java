package com.tj.tcm.ui.interactive.adapter;

/**
 * Drop-down list of the expert home screen. The screen only declares fields of this type and never
 * builds one (its drop-downs use DoctorSelectAdapter and SortAdapter), so the class has no
 * members.
 */
public class SpinnerRecyAdapter {
}
