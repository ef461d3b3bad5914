package com.tj.tcm.im.activity;

import java.util.List;

/**
 * Reply with one page of a consult's message history: the messages, newest first, and how many
 * there are in all.
 */
public class MsgResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<DustMsgBean> list;

        public int getTotal() {
            return total;
        }

        public List<DustMsgBean> getList() {
            return list;
        }
    }
}
