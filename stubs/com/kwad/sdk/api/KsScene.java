// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private int adNum = 1;

    private KsScene(long posId) {
        this.posId = posId;
    }

    long getPosId() {
        return posId;
    }

    int getAdNum() {
        return adNum;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
