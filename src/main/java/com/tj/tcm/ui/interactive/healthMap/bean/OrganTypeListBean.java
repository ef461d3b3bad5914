/*
 * Gson target for a response with a status code, a message and a list object whose keys are the
 * strings "1" to "9", each mapped to its own String field.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import com.google.gson.annotations.SerializedName;

public class OrganTypeListBean {

    @SerializedName("suc")
    public int suc;
    @SerializedName("message")
    public String message;
    @SerializedName("list")
    public ListBean list;


    /**
     * A key missing from the JSON leaves its field null, and keys outside "1" to "9" are not kept.
     */
    public static class ListBean {

        @SerializedName("1")
        public String organType1;
        @SerializedName("2")
        public String organType2;
        @SerializedName("3")
        public String organType3;
        @SerializedName("4")
        public String organType4;
        @SerializedName("5")
        public String organType5;
        @SerializedName("6")
        public String organType6;
        @SerializedName("7")
        public String organType7;
        @SerializedName("8")
        public String organType8;
        @SerializedName("9")
        public String organType9;
    }
}
