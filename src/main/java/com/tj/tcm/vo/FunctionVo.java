/*
 * Read-only holder of a class entry's name, image and id strings; the fields have getters but no
 * setters.
 */
package com.tj.tcm.vo;

/**
 * Content类型
 *
 */

public class FunctionVo {

    private String class_name;
    private String class_image;
    private String class_id;

    public String getClass_name() {
        return class_name;
    }

    public String getClass_image() {
        return class_image;
    }

    public String getClass_id() {
        return class_id;
    }
}
