/*
 * Robolectric tests for the support helpers: TaskExecutor priority, pausing and background-to-main
 * hand-off; MainThreadExecutor ordering; ActivityTracker foreground and top-activity tracking;
 * PreferenceHelper storage and JSON reads; and ScreenUtils density conversion. Work posted to the
 * main looper runs only when a test idles that looper through its shadow, so such tests idle it
 * explicitly.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.zh.pocket.api.bean.AdInfoResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务、主线程投递、Activity 跟踪、存储与屏幕换算
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Test
    public void higherPriorityTaskQueuedBehindBusyPoolRunsFirst() throws InterruptedException {
        // Fills the pool with blocking tasks. The test expects processors + 1 of them to run at
        // once, for example 9 on an 8-core machine, with 9 latch counts.
        int poolSize = Runtime.getRuntime().availableProcessors() + 1;
        CountDownLatch busy = new CountDownLatch(poolSize);
        Semaphore release = new Semaphore(0);
        for (int i = 0; i < poolSize; i++) {
            TaskExecutor.getInstance().execute(() -> {
                busy.countDown();
                release.acquireUninterruptibly();
            });
        }
        // The two new tasks are queued only after every worker is blocked, so their run order
        // comes from priority, not submission order.
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        TaskExecutor.getInstance().execute(1, () -> {
            order.add("low");
            done.countDown();
        });
        TaskExecutor.getInstance().execute(5, () -> {
            order.add("high");
            done.countDown();
        });
        // One permit frees exactly one worker, which must take the priority-5 task before the
        // priority-1 task submitted earlier.
        release.release(1);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Releases the remaining blocked workers so they do not stay stuck after the test.
        release.release(poolSize);
        assertEquals(List.of("high", "low"), order);
    }

    @Test
    public void pausedExecutorRunsNothingUntilResumed() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        TaskExecutor.getInstance().pause();
        try {
            TaskExecutor.getInstance().execute(ran::countDown);
            // No run within 300 ms is taken as evidence that the paused executor is holding the
            // task.
            assertFalse(ran.await(300, TimeUnit.MILLISECONDS));
        } finally {
            // Resumed in finally so a failed assertion cannot leave the shared singleton paused
            // for later tests.
            TaskExecutor.getInstance().resume();
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void backgroundTaskResultReachesOnPostExecuteOnTheMainThread() throws InterruptedException {
        List<String> results = new ArrayList<>();
        TaskExecutor.getInstance().execute(new BackgroundTask<String>() {
            @Override
            public String doInBackground() {
                return Looper.myLooper() == Looper.getMainLooper() ? "main" : "background";
            }

            @Override
            public void onPostExecute(String data) {
                results.add(data + (Looper.myLooper() == Looper.getMainLooper() ? " -> main" : " -> background"));
            }
        });
        // Up to 500 rounds of 10 ms give about 5 seconds, and each round idles the main looper so
        // the posted onPostExecute can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The value must be computed off the main thread and delivered on it.
        assertEquals(List.of("background -> main"), results);
    }

    @Test
    public void postAtFrontRunsBeforeAnEarlierPost() {
        List<String> order = new ArrayList<>();
        MainThreadExecutor.post(() -> order.add("post"));
        // Both runnables are queued before the looper idles, so "front" can come first only if
        // postAtFront jumps the queue.
        MainThreadExecutor.postAtFront(() -> order.add("front"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("front", "post"), order);
    }

    @Test
    public void activityTrackerFollowsForegroundAndTopActivity() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.register(RuntimeEnvironment.getApplication());
        List<Boolean> changes = new ArrayList<>();
        tracker.addListener(changes::add);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        first.start().resume();
        // The stop and restart must be reported as false then true, and the initial setup must add
        // no entry.
        assertEquals(List.of(false, true), changes);

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The most recently resumed activity is the top one; once it is destroyed, the earlier
        // activity must be reported as top again.
        assertSame(second.get(), tracker.getTopActivity(true));
        second.pause().stop().destroy();
        assertSame(first.get(), tracker.getTopActivity(true));
    }

    @Test
    public void preferencesKeepNonEmptyValuesAndReadObjectsBack() {
        PreferenceHelper.putString("token", "kept");
        // An empty value must not overwrite the stored token.
        PreferenceHelper.putStringIfNotEmpty("token", "");
        assertEquals("kept", PreferenceHelper.getString("token"));

        PreferenceHelper.putString("info", "{\"source\":3,\"request_token\":\"abc\"}");
        // The stored JSON is parsed into the bean's fields; a key that was never stored yields
        // null.
        AdInfoResponseBean bean = PreferenceHelper.getObject("info", AdInfoResponseBean.class);
        assertEquals(3, bean.getSource());
        assertEquals("abc", bean.getRequest_token());
        assertNull(PreferenceHelper.getObject("missing", AdInfoResponseBean.class));
    }

    @Test
    public void dpAndPxAgreeAtTheDeviceDensity() {
        // ScreenUtils 读取 AppContext 持有的 Application，在它的显示参数上设定 3 倍密度
        DisplayMetrics metrics = AppContext.getApplication().getResources().getDisplayMetrics();
        float density = metrics.density;
        float scaledDensity = metrics.scaledDensity;
        // At density 3, 10 dp is 30 px, and 30 px converts back to 10 dp; at scaled density 3, 14
        // sp is 42 px.
        metrics.density = 3f;
        metrics.scaledDensity = 3f;
        try {
            assertEquals(30, ScreenUtils.dpToPx(10));
            assertEquals(10, ScreenUtils.pxToDp(ScreenUtils.dpToPx(10)));
            assertEquals(42, ScreenUtils.spToPx(14));
        } finally {
            // The display metrics are shared by the whole test run, so both densities are restored
            // even when an assertion fails.
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
        }
    }
}
