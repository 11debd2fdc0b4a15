/*
 * Runs work on the calling thread and posts the before and after hooks through a Handler set
 * beforehand with setHandler.
 */
package ads;

import android.os.Handler;

public abstract class BackgroundTask<T> implements Runnable {
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only queued here, so onPreExecute may run after doInBackground has started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPreExecute();
            }
        });

        // 在后台线程中执行任务
        T data = doInBackground();

        // 清除所有与handler关联的消息和回调，包括所有未执行的消息
        handler.removeCallbacksAndMessages(null);

        handler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(data);
            }
        });
    }

    // 在后台线程中执行的方法
    public abstract T doInBackground();

    // 在主线程中执行的方法，通常用于更新 UI
    public abstract void onPostExecute(T data);


    // 在主线程中执行的方法，doInBackground之前执行，通常用于更新 UI
    public void onPreExecute() {
    }
}
