/*
 * Holds the ad info response: the source number RewardVideoAD uses to pick its delegate, and a
 * request token, with plain accessors.
 */
package com.zh.pocket.api.bean;

public class AdInfoResponseBean {

    private int source;
    private String request_token;

    public String getRequest_token() {
        return request_token;
    }

    public int getSource() {
        return source;
    }

    public void setRequest_token(String request_token) {
        this.request_token = request_token;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
