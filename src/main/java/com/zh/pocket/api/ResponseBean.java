/*
 * Read-only response status: a numeric code and a message, with getters only.
 */
package com.zh.pocket.api;

public class ResponseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
