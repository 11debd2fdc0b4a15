/*
 * End-to-end Robolectric tests that drive each public ad class against a local PocketAdServer and
 * the network SDK classes on the test classpath. Before each test the server URL system property
 * is reset, PocketSdk is initialised, and the test waits until the ad/config placements are
 * stored. Listener calls are captured by a dynamic proxy into a string log. waitFor pumps the main
 * looper until an expected entry appears or five seconds pass. Slot ids such as "fallback" and
 * "all_fail" are the ones the server reads from stubs/slots.json.
 */
package com.zh.pocket.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdIdResolver;
import ads.GdtRewardVideoAd;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.sun.net.httpserver.HttpServer;
import com.zh.pocket.PocketSdk;
import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD;
import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pocket.server.PocketAdServer;

/**
 * 各广告形式从公开类起，经口袋广告服务端替身与各平台 SDK 替身跑通
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /** 第一家平台分别是广点通、穿山甲、快手的广告位 */
    static final String[] NETWORK_SLOTS = {"gdt", "tt", "ks"};

    /**
     * One server is shared by every test in the class; it is started before the first test and
     * stopped after the last.
     */
    private static PocketAdServer server;
    Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getUrl() later supplies the resulting
        // address.
        server = new PocketAdServer(0, Paths.get("stubs/slots.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initSdk() {
        // Set again before every test because serverErrorsReachOnFailed points this property at
        // other addresses.
        System.setProperty("pocket.server.url", server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PocketSdk.init();
        // Waits until key "placement_ks_3", the "ks" slot with source 3, is non-empty, and treats
        // that as the sign that ad/config has been applied.
        waitFor(() -> !AdIdResolver.resolveId("ks", 3).isEmpty(), new ArrayList<>(), "ad/config");
    }

    /** 把监听器的每次回调按方法名记入 log（onFailed 带上错误；不在主线程的回调另加前缀） */
    @SuppressWarnings("unchecked")
    static <T> T record(Class<T> type, List<String> log) {
        // The proxy implements the listener interface by recording each call and returning null
        // from every method.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A prefix marks callbacks delivered off the main thread, so exact log comparisons
            // fail if any callback arrives on another thread.
            String thread = Looper.myLooper() == Looper.getMainLooper() ? "" : "off main thread: ";
            // onFailed entries carry the error's string form, for example "onFailed " +
            // requestError, which the last test compares exactly.
            log.add(thread + (method.getName().equals("onFailed") ? "onFailed " + args[0] : method.getName()));
            return null;
        });
    }

    /** 驱动主线程消息，直到条件成立（最多 5 秒） */
    static void waitFor(java.util.function.BooleanSupplier done, List<String> log, String what) {
        long end = System.currentTimeMillis() + 5000;
        // Each round idles the main looper to deliver posted callbacks, then sleeps 5 ms so
        // background HTTP work can progress.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout the failure message names what was awaited and shows the log collected so
        // far.
        assertTrue("no " + what + " in " + log, done.getAsBoolean());
    }

    static void waitFor(List<String> log, String event) {
        // Matching is by prefix, so waiting for "onFailed" matches whatever error text follows it.
        waitFor(() -> log.stream().anyMatch(e -> e.startsWith(event)), log, event);
    }

    @Test
    public void rewardVideoLoadsAndShowsOnEachNetwork() {
        new GdtRewardVideoAd(activity, "1001", true).showAD(); // 未加载时展示不应崩溃
        for (String slot : NETWORK_SLOTS) {
            List<String> log = new ArrayList<>();
            RewardVideoAD ad = new RewardVideoAD(activity, slot);
            ad.setRewardVideoADListener(record(RewardVideoADListener.class, log));
            ad.loadAD();
            waitFor(log, "onADLoaded");
            ad.showAD();
            // Networks differ in which display callback they send, so either one is accepted.
            assertTrue(slot + log, log.contains("onADShow") || log.contains("onADExposure"));
            // No wait follows showAD, so these three entries must already be the last ones when
            // showAD returns.
            assertEquals(slot, List.of("onReward", "onVideoComplete", "onADClosed"), log.subList(log.size() - 3, log.size()));
        }
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnEachNetwork() {
        for (String slot : NETWORK_SLOTS) {
            List<String> log = new ArrayList<>();
            InterstitialAD ad = new InterstitialAD(activity, slot);
            ad.setInterstitialADListener(record(InterstitialADListener.class, log));
            ad.load();
            waitFor(log, "onADLoaded");
            ad.showAD();
            ad.close();
            // The whole log must match exactly: one load, one exposure and one close, with nothing
            // extra and nothing off the main thread.
            assertEquals(slot, List.of("onADLoaded", "onADExposure", "onADClosed"), log);
        }
    }

    @Test
    public void fullscreenVideoLoadsAndPlaysOnEachNetwork() {
        for (String slot : NETWORK_SLOTS) {
            List<String> log = new ArrayList<>();
            FullscreenVideoAD ad = new FullscreenVideoAD(activity, slot);
            ad.setFullscreenVideoADListener(record(FullscreenVideoADListener.class, log));
            ad.loadAD();
            waitFor(log, "onADLoaded");
            ad.showAD(activity);
            assertTrue(slot + log, log.contains("onADShow") || log.contains("onADExposure"));
            // Only the last two entries are fixed; earlier display callbacks may vary by network.
            assertEquals(slot, List.of("onVideoComplete", "onADClosed"), log.subList(log.size() - 2, log.size()));
        }
    }

    @Test
    public void splashShowsInItsContainerOnEachNetwork() {
        for (String slot : NETWORK_SLOTS) {
            List<String> log = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            SplashAD ad = new SplashAD(activity, slot);
            ad.setSplashADListener(record(SplashADListener.class, log));
            ad.show(container);
            waitFor(log, "onADDismissed");
            assertTrue(slot + log, log.contains("onADExposure"));
            // Exactly one child shows the splash view was added once.
            assertEquals(slot, 1, container.getChildCount());
        }
    }

    @Test
    public void bannerLoadsIntoItsContainerOnEachNetwork() {
        for (String slot : NETWORK_SLOTS) {
            List<String> log = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            BannerAD ad = new BannerAD(activity, slot);
            ad.setBannerADListener(record(BannerADListener.class, log));
            ad.loadAD(container);
            waitFor(log, "onSuccess");
            // Exactly one child shows the banner view was added once.
            assertEquals(slot, 1, container.getChildCount());
        }
        // 广点通横幅自动刷新时再次回调 onADReceive，横幅已在容器中
        List<String> log = new ArrayList<>();
        FrameLayout container = new FrameLayout(activity);
        BannerAD ad = new BannerAD(activity, "gdt");
        ad.setBannerADListener(record(BannerADListener.class, log));
        ad.loadAD(container);
        waitFor(log, "onSuccess");
        ((UnifiedBannerView) container.getChildAt(0)).loadAD();
        // After the banner view receives a second time, the container must still hold exactly one
        // child.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeAdLoadsIntoItsContainerOnEachNetwork() {
        for (String slot : NETWORK_SLOTS) {
            List<String> log = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            NativeAD ad = new NativeAD(activity, slot, container);
            ad.setNativeADListener(record(NativeADListener.class, log));
            ad.loadAD();
            // Waits for exposure; onADLoaded must also be in the log by then.
            waitFor(log, "onADExposure");
            assertTrue(slot + log, log.contains("onADLoaded"));
            assertEquals(slot, 1, container.getChildCount());
        }
    }

    @Test
    public void failedNetworkFallsBackToTheNextOnce() throws InterruptedException {
        List<String> served = new ArrayList<>();
        // Reward video and banner share one log, and each must reach its success event on the
        // "fallback" slot.
        RewardVideoAD reward = new RewardVideoAD(activity, "fallback");
        reward.setRewardVideoADListener(record(RewardVideoADListener.class, served));
        reward.loadAD();
        waitFor(served, "onADLoaded");
        FrameLayout container = new FrameLayout(activity);
        BannerAD banner = new BannerAD(activity, "fallback");
        banner.setBannerADListener(record(BannerADListener.class, served));
        banner.loadAD(container);
        waitFor(served, "onSuccess");
        assertEquals(1, container.getChildCount());

        List<String> failed = new ArrayList<>();
        InterstitialAD interstitial = new InterstitialAD(activity, "all_fail");
        interstitial.setInterstitialADListener(record(InterstitialADListener.class, failed));
        interstitial.load();
        waitFor(failed, "onFailed");
        FullscreenVideoAD fullscreen = new FullscreenVideoAD(activity, "all_fail");
        fullscreen.setFullscreenVideoADListener(record(FullscreenVideoADListener.class, failed));
        fullscreen.loadAD();
        waitFor(() -> failed.size() >= 2, failed, "second onFailed");
        // The pause and extra idle give any late callbacks time to arrive. Exactly two entries
        // means each of the two ads reported a single failure.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(failed.toString(), 2, failed.size());
    }

    @Test
    public void serverErrorsReachOnFailed() throws Exception {
        List<String> log = new ArrayList<>();
        RewardVideoAD unknown = new RewardVideoAD(activity, "no_such_slot");
        unknown.setRewardVideoADListener(record(RewardVideoADListener.class, log));
        unknown.loadAD();
        waitFor(log, "onFailed");
        // A slot the server does not know must surface the server's message in the first entry.
        assertTrue(log.toString(), log.get(0).contains("unknown adsense_id"));

        log.clear();
        FullscreenVideoAD noId = new FullscreenVideoAD(activity, "no_id");
        noId.setFullscreenVideoADListener(record(FullscreenVideoADListener.class, log));
        noId.loadAD();
        waitFor(log, "onFailed");
        // The "no_id" slot must surface code 40004 in the failure text.
        assertTrue(log.toString(), log.get(0).contains("40004"));

        log.clear();
        System.setProperty("pocket.server.url", server.getUrl() + "missing/"); // 服务端回 404 错误页（非 JSON）
        RewardVideoAD errorPage = new RewardVideoAD(activity, "gdt");
        errorPage.setRewardVideoADListener(record(RewardVideoADListener.class, log));
        errorPage.loadAD();
        // For the error page, only the arrival of onFailed is checked.
        waitFor(log, "onFailed");

        log.clear();
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1); // 空响应体
            exchange.close();
        });
        empty.start();
        // A 200 response with no body must also end in onFailed.
        System.setProperty("pocket.server.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        RewardVideoAD emptyBody = new RewardVideoAD(activity, "gdt");
        emptyBody.setRewardVideoADListener(record(RewardVideoADListener.class, log));
        emptyBody.loadAD();
        waitFor(log, "onFailed");
        empty.stop(0);

        log.clear();
        // The socket reserves a free port and is closed when the block ends, so connections to
        // that port are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("pocket.server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        InterstitialAD down = new InterstitialAD(activity, "gdt");
        down.setInterstitialADListener(record(InterstitialADListener.class, log));
        down.load();
        waitFor(log, "onFailed");
        // A refused connection must produce exactly one onFailed carrying requestError and no
        // other callback.
        assertEquals(Collections.singletonList("onFailed " + com.zh.pocket.error.ADError.requestError), log);
    }
}
