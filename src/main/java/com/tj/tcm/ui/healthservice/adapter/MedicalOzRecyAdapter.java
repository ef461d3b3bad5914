/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.tj.tcm.ui.healthservice.adapter;

public class MedicalOzRecyAdapter
{

}
