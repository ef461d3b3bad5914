/*
 * Base response holder with a status code, a message, a success flag and counts, plus the raw
 * response text or stream stored through setters. getData returns null here, so subclasses provide
 * the payload, and the static constants hold the success codes for each backend kind.
 */
package com.tj.base.vo;

import java.io.InputStream;

public class CommonResultBody {

    /**
     * These are not final, so any code can reassign the success markers.
     */
    public static String RESULT_JAVA_CODE_SUCCESS = "1";
    public static String RESULT_PHP_CODE_SUCCESS = "200";
    public static String RESULT_EBOOK_CODE_SUCCESS = "success";

    private String code;
    private String message;
    private String suc;

    private String count;
    private String leftCount;

    public Object getData() {
        return null;
    }

    public String getSuc() {
        return suc;
    }

    public String getResultMsg() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    private String responseString;

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public String getResponseString() {
        return responseString;
    }

    private InputStream stream;

    public InputStream getStream() {
        return stream;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    public String getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(String leftCount) {
        this.leftCount = leftCount;
    }
}
