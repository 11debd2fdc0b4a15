// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
