/*
 * Wraps one shared OkHttpClient for plain GET calls and JSON POST calls to a configured server.
 * postAsync serializes the payload with Gson and runs the request on TaskExecutor. post then adds
 * the app package name and sends the body to the base URL from the pocket.server.url system
 * property plus the given path. A reply whose code is 1 has its data field deserialized into the
 * type that the callback's onSuccess declares. Results and failures are handed to the callback
 * through MainThreadExecutor.
 */
package ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.ResponseBean;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp3 的单例封装类
 */
public class HttpClient {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpClient instance;
    //设置请求头的类型
    private final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    //OkHttp客户端的实例
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Gson gson = new Gson();
    private HttpClient(){}
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Throws JSONException when json is not a JSON object, for example when data serialized to an
     * array. Returns null for a reply without a body.
     */
    private String post(String url, String json) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject(json);
        jsonObject.put("app_package_name", PackageUtils.getPackageName(AppContext.getApplication()));
        RequestBody body = RequestBody.create(jsonObject.toString(), jsonMediaType);
        Request request = new Request.Builder().url(System.getProperty("pocket.server.url", "https://sdk-api.example/") + url).post(body).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            // 响应体不为空
            if (response.body() != null) {
                // 返回请求到的字符串
                return response.body().string();
            }

        }
        return null;
    }

    /**
     * Returns the data field as text, or null if the reply has none.
     */
    private String parseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if(object.has("data")) {
            return object.getString("data");
        }
        return null;
    }
    /**
     * get同步请求
     */
    public String get(String url) throws IOException {
        // Blocks the calling thread until the reply arrives; network failures surface as
        // IOException.
        Request request = new Request.Builder().url(url).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response.body() != null) {
                return response.body().string();
            }
        }
        return null;
    }

    /**
     * post异步请求
     */
    public <T> void postAsync(String url, Object data, RequestCallback<T> cb) {
        if(TextUtils.isEmpty(url)) throw new IllegalArgumentException("url can't be null");
        if(cb == null) throw new IllegalArgumentException("callback can't be null");
        TaskExecutor.getInstance().execute(() -> {
            String json = "{}";
            if(data!= null) {
                json = gson.toJson(data);
            }
            try {
                // An empty or missing reply becomes onFailure with "request fail", and so does a
                // code-1 reply without data.
                String result = post(url, json);
                if(TextUtils.isEmpty(result)) {
                    MainThreadExecutor.post(() -> cb.onFailure(new Throwable("request fail")));
                } else {
                    ResponseBean responseBean = gson.fromJson(result, ResponseBean.class);
                    // Code 1 marks success; for any other code, the server's message becomes the
                    // failure.
                    if(responseBean.getCode() == 1) {
                        String dataJson = parseData(result);
                        if(TextUtils.isEmpty(dataJson)) {
                            MainThreadExecutor.post(() -> cb.onFailure(new Throwable("request fail")));
                            return;
                        }
                        // 通过反射取回调方法的参数类型，用于反序列化 data 字段
                        Method[] methods = cb.getClass().getDeclaredMethods();
                        // A callback written as new RequestCallback<User>() declares
                        // onSuccess(User) plus a synthetic bridge onSuccess(Object). The Object
                        // check skips the bridge, so data is parsed once into User. Only methods
                        // declared directly on the callback's class are searched.
                        for(Method method: methods) {
                            if(method.getName().equals("onSuccess") || method.getName().equals("a")) {
                                Class<?>[] tClass = method.getParameterTypes();
                                if(!tClass[0].getSimpleName().equals("Object")) {
                                    Object t = gson.fromJson(dataJson, tClass[0]);
                                    MainThreadExecutor.post(() -> ((RequestCallback) cb).onSuccess(t));
                                }
                            }
                        }

                    } else {
                        MainThreadExecutor.post(() -> cb.onFailure(new Throwable(responseBean.getMessage())));
                    }
                }
            } catch (IOException | JSONException | JsonParseException e) {
                // Transport errors, JSON errors and Gson parse errors all become onFailure
                // carrying the exception message.
                MainThreadExecutor.post(() -> cb.onFailure(new Throwable(e.getMessage())));
            }
        });
    }
}
