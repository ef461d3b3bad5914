/*
 * Maps a JSON reply whose data object holds a titleList of entries with id, title and titleType,
 * plus message and suc. @SerializedName fixes each field to that JSON key, so renaming a Java
 * field does not change parsing.
 */
package com.tj.tcm.ui.specialistRole.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobNameListBean {

    @SerializedName("data")
    public DataBean     data;
    @SerializedName("message")
    public String       message;
    @SerializedName("suc")
    public int          suc;

    public static class DataBean {

        @SerializedName("titleList")
        public List<TitleListBean> titleList;

        public static class TitleListBean {
            @SerializedName("id")
            public int     id;
            @SerializedName("title")
            public String  title;
            @SerializedName("titleType")
            public int     titleType;
        }
    }
}
