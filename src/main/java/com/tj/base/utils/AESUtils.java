package com.tj.base.utils;

/**
 * AES helper held by EbookDetailActivity. The screen reads its downloaded books through ZipUtil
 * and calls nothing on this object.
 */
public class AESUtils {
}
