package com.tj.tcm.ui.interactive.circle.bean.evenbus;

/**
 * EventBus event that tells the mine tab to count its unread messages again. It carries nothing.
 */
public class MessageBean {
}
