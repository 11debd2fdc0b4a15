/*
 * Posts to ad/config with no body and writes the answer into preferences; a failure is only logged
 * and leaves any earlier stored ids in place.
 */
package com.zh.pocket;

import ads.AdIdResolver;
import ads.HttpClient;
import ads.PreferenceHelper;

import android.util.Log;

import com.google.gson.JsonObject;
import com.zh.pocket.api.RequestCallback;

/**
 * SDK 入口：在 Application.onCreate 中调用一次 init
 */
public class PocketSdk {

    /**
     * 拉取广告配置，保存每个口袋广告位在各平台的广告位id（AdIdResolver 从这里读取）
     */
    public static void init() {
        HttpClient.getInstance().postAsync("ad/config", null, new RequestCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject config) {
                // The config is read as placement id to an object of source number to platform id,
                // e.g. {"p1":{"2":"945"}} stores "945" under placement_p1_2. A non-object value
                // makes getAsJsonObject throw, and a non-numeric source key makes parseInt throw,
                // which ends the loop.
                for (String adsenseId : config.keySet()) {
                    JsonObject ids = config.getAsJsonObject(adsenseId);
                    for (String source : ids.keySet()) {
                        PreferenceHelper.putStringIfNotEmpty(AdIdResolver.key(adsenseId, Integer.parseInt(source)),
                                ids.get(source).getAsString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.d("PocketSdk", "广告配置获取失败：" + throwable.getMessage());
            }
        });
    }
}
