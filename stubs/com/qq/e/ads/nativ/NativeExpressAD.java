// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        AdError error = AdError.noAD(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        // The views are built locally and delivered at once here, whereas the real SDK fetches
        // them over the network.
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context, size, listener));
        }
        listener.onADLoaded(views);
    }
}
