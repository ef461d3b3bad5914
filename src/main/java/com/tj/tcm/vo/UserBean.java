/*
 * Stores one greenDAO test row with a Long key and name, age and sex columns. It is built either
 * empty and then filled through the setters, or all at once through the full constructor in field
 * order.
 */
package com.tj.tcm.vo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Row of the user test table (TestDbActivity): name, age and sex under a fixed id.
 */
@Entity
public class UserBean {
    /**
     * Boxed Long, so the key can be left null on a new object.
     */
    @Id
    private Long id;
    private String name;
    /**
     * Primitive int, so an age that was never set reads as 0 rather than null.
     */
    private int age;
    private String sex;

    public UserBean() {
    }

    public UserBean(Long id, String name, int age, String sex) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.sex = sex;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
