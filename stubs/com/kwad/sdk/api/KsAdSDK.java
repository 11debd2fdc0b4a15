// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
