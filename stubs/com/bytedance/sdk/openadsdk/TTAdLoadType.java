// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
