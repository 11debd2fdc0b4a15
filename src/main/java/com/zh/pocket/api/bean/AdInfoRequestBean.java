/*
 * Mutable request holder pairing an adsense_id string with an int source, accessed only through
 * plain getters and setters.
 */
package com.zh.pocket.api.bean;

public class AdInfoRequestBean {

    private String adsense_id;

    /**
     * Stays 0 until setSource is called.
     */
    private int source;

    public String getAdsense_id() {
        return adsense_id;
    }

    public int getSource() {
        return source;
    }

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
