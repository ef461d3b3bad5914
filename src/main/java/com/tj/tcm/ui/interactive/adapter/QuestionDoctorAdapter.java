/*
 * Declares a class with no fields or methods.
 */
package com.tj.tcm.ui.interactive.adapter;

public class QuestionDoctorAdapter {
}
