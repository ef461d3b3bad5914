package com.tj.tcm.ui.interactive.adapter;

/**
 * Left (department group) column of the expert home screen's department picker. The screen only
 * declares a field of this type and never builds one, so the class has no members.
 */
public class DoctorQuestionOfficeAdapter {
}
