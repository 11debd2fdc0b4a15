/*
 * Process-wide thread pool that runs tasks by priority and can be paused and resumed. Every task
 * is wrapped in a PriorityTask and queued on a PriorityBlockingQueue, so the order follows how
 * PriorityTask compares. BackgroundTasks also receive a main-looper Handler before they are
 * queued. Pausing never interrupts running work: a worker checks the paused flag just before
 * starting each task and waits on resumeCondition until resume signals.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TaskExecutor {
    private static volatile TaskExecutor instance;
    private final ThreadPoolExecutor executor;
    private final AtomicLong threadCounter; //线程起名字
    private final Handler mainHandler;
    private final ReentrantLock pauseLock = new ReentrantLock();
    private final Condition resumeCondition = pauseLock.newCondition();
    private volatile boolean paused;

    private TaskExecutor() {
        threadCounter = new AtomicLong();
        // Example: with 8 processors the pool keeps 9 core threads and allows 19 at most.
        // ThreadPoolExecutor adds threads beyond the core count only when the queue refuses a
        // task, and an unbounded PriorityBlockingQueue never refuses, so at most 9 run at once.
        int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        executor = new ThreadPoolExecutor(corePoolSize,
                corePoolSize * 2 + 1,
                30,
                TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread t = new Thread(runnable);
                        t.setName("ya-executor-" + threadCounter.getAndIncrement());
                        return t;
                    }
                }
        ) {
            @Override
            public void afterExecute(Runnable r, Throwable t) {
            }

            @Override
            public void beforeExecute(Thread t, Runnable r) {
                // The lock-free read of the volatile flag keeps the normal path cheap. The while
                // loop rechecks under the lock to handle spurious wakeups.
                if (paused) {
                    pauseLock.lock();
                    try {
                        while (paused) {
                            resumeCondition.await();
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait, and the task then runs even though the pool
                        // is still paused.
                        e.printStackTrace();
                    } finally {
                        pauseLock.unlock();
                    }
                }
            }
        };
        mainHandler = new Handler(Looper.getMainLooper());
        // 提交一个空任务
        executor.execute(new PriorityTask());

    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 以默认优先级提交任务
     */
    public void execute(BackgroundTask<?> task) {
        // The default priority is 0.
        execute(0, task);
    }

    public void execute(int priority, BackgroundTask<?> task) {
        // The main-looper Handler is attached before queuing, so it is already set by the time a
        // worker runs the task.
        task.setHandler(mainHandler);
        executor.execute(new PriorityTask(priority, task));
    }

    public void execute(Runnable task) {
        execute(0, task);
    }

    public void execute(int priority, Runnable task) {
        executor.execute(new PriorityTask(priority, task));
    }

    public void pause() {
        // Only sets the flag; tasks already running go on, and workers block when they pick up
        // their next task.
        pauseLock.lock();
        try {
            if (!paused) {
                paused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pauseLock.unlock();
        }
    }

    public void resume() {
        pauseLock.lock();
        try {
            if (paused) {
                paused = false;
                // signalAll wakes every worker waiting in beforeExecute, and each one rechecks the
                // flag before running its task.
                resumeCondition.signalAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pauseLock.unlock();
        }
    }
}
