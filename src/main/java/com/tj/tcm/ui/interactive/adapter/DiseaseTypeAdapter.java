package com.tj.tcm.ui.interactive.adapter;

/**
 * Disease type list of the expert home screen. The screen only declares a field of this type and
 * never builds one, so the class has no members.
 */
public class DiseaseTypeAdapter {
}
