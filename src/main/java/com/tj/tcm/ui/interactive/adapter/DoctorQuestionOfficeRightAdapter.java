package com.tj.tcm.ui.interactive.adapter;

/**
 * Right (department) column of the expert home screen's department picker. The screen only
 * declares fields of this type and never builds one, so the class has no members.
 */
public class DoctorQuestionOfficeRightAdapter {
}
