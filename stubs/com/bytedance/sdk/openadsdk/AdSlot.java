// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

/**
 * Unlike the real SDK, the builder drops orientation, user ID and load type, and fill is decided
 * locally by hasFill.
 */
public class AdSlot {
    private String codeId;
    private float expressViewWidth;
    private float expressViewHeight;

    public String getCodeId() {
        return codeId;
    }

    /**
     * 替身规则：代码位id是正整数即有广告填充
     */
    boolean hasFill() {
        return codeId != null && codeId.matches("[1-9][0-9]*");
    }

    float getExpressViewWidth() {
        return expressViewWidth;
    }

    float getExpressViewHeight() {
        return expressViewHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setUserID(String userID) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
