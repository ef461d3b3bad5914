package com.tj.tcm.interfaceurl;

/**
 * Marks the class that maps each service address (request path or PHP command) to the body
 * class of its reply: InterfaceResultParser.
 */
public interface InterfaceUrlDefine {
}
