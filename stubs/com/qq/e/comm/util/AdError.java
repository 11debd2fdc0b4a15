// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 替身规则：广告位id是正整数即有广告填充，否则返回“无广告”错误
     */
    public static AdError noAD(String posId) {
        // The GDT SDK's AdError has no method like this one.
        return posId != null && posId.matches("[1-9][0-9]*") ? null : new AdError(5004, "没有匹配的广告：" + posId);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
