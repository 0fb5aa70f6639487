// Stand-in for com.hjq.http (EasyHttp), not served by any registry: builds, sends and answers one request over OkHttp.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.ResponseClass;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: the host comes from the request class (when it is an IRequestServer) or from
 * EasyConfig's server, the path from getApi(), the parameters from the request object's fields
 * (named by HttpRename, else by the field name), the headers from EasyConfig and its interceptor.
 * A request that cannot reach its host is sent again up to the retry count, after the retry time,
 * to the server's getAnotherHost(). The answer goes through EasyConfig's handler; the callbacks run
 * on the main thread and are dropped once the lifecycle owner is destroyed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    private static final Set<HttpRequest<?>> RUNNING = ConcurrentHashMap.newKeySet();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    private static Handler sMainHandler;

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private Object mTag;
    private volatile Call mCall;
    private volatile boolean mCancelled;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public Object getTag() {
        return mTag;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void cancel() {
        mCancelled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /** How many requests are sent or still being parsed (their answer not yet posted to the main thread). */
    public static int runningCount() {
        return RUNNING.size();
    }

    public static void cancelByTag(Object tag) {
        for (HttpRequest<?> request : RUNNING) {
            if (tag != null && tag.equals(request.mTag)) {
                request.cancel();
            }
        }
    }

    /** Puts the method, the url and the parameters into the OkHttp request. */
    protected abstract void fillRequest(Request.Builder builder, HttpUrl url, HttpParams params);

    /**
     * Sends the request off the main thread; the listener's type argument is the type the answer
     * is parsed into.
     */
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        if (isLifecycleDestroyed()) {
            return;
        }
        final OnHttpListener callback = listener;
        final Type type = listenerType(listener.getClass());
        RUNNING.add(this);
        runOnMain(() -> callback.onHttpStart(mRequestApi));
        EXECUTOR.execute(() -> {
            Object result = null;
            Throwable error = null;
            try {
                result = send(type);
            } catch (Throwable throwable) {
                error = config.getHandler().requestFail(this, throwable);
            }
            RUNNING.remove(this);
            final Object finalResult = result;
            final Throwable finalError = error;
            mainHandler().post(() -> {
                // Once the owner is destroyed, this stub lets the call run to the end and only
                // drops the callbacks, unlike EasyHttp, which cancels an owner's requests when
                // that owner is destroyed.
                if (isLifecycleDestroyed()) {
                    return;
                }
                if (finalError == null) {
                    callback.onHttpSuccess(finalResult);
                } else {
                    callback.onHttpFail(finalError);
                }
                callback.onHttpEnd(mRequestApi);
            });
        });
    }

    /** Sends the request on the calling thread and returns the answer, or throws what the handler made of the failure. */
    public <Bean> Bean execute(ResponseClass<Bean> responseClass) throws Throwable {
        Type type = Object.class;
        Type superclass = responseClass.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        RUNNING.add(this);
        try {
            return (Bean) send(type);
        } catch (Throwable throwable) {
            throw EasyConfig.getInstance().getHandler().requestFail(this, throwable);
        } finally {
            RUNNING.remove(this);
        }
    }

    private Object send(Type type) throws Throwable {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = mRequestApi instanceof IRequestServer
                ? (IRequestServer) mRequestApi : config.getServer();
        HttpParams params = collectParams();
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(this, params, headers);
        }

        String host = server.getHost();
        int retriesLeft = config.getRetryCount();
        while (true) {
            if (mCancelled) {
                throw new IOException("Canceled");
            }
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            if (mTag != null) {
                builder.tag(mTag);
            }
            fillRequest(builder, HttpUrl.get(joinUrl(host, mRequestApi.getApi())), params);
            Request request = builder.build();
            if (config.isLogEnabled()) {
                Log.d(TAG, request.method() + " " + request.url() + " " + params.getParams());
            }
            Call call = config.getClient().newCall(request);
            mCall = call;
            try (Response response = call.execute()) {
                if (config.isLogEnabled()) {
                    Log.d(TAG, response.code() + " " + request.url());
                }
                return config.getHandler().requestSuccess(this, response, type);
            } catch (IOException e) {
                if (mCancelled || retriesLeft <= 0) {
                    throw e;
                }
                retriesLeft--;
                if (config.isLogEnabled()) {
                    Log.d(TAG, "retry after " + e + " on " + host);
                }
                Thread.sleep(config.getRetryTime());
                host = server.getAnotherHost();
            }
        }
    }

    private static String joinUrl(String host, String path) {
        if (path.isEmpty() || host.endsWith("/") || path.startsWith("/")) {
            return host + path;
        }
        return host + "/" + path;
    }

    /** The request object's own fields (up its class chain), static ones left out. */
    private HttpParams collectParams() throws IllegalAccessException {
        HttpParams params = new HttpParams();
        for (Class<?> clazz = mRequestApi.getClass(); clazz != null && clazz != Object.class;
                clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Every remaining non-null field becomes a parameter here, unlike EasyHttp, which
                // leaves out fields marked HttpIgnore and sends fields marked HttpHeader as
                // headers.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mRequestApi);
                if (value == null) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                params.put(rename != null ? rename.value() : field.getName(), value);
            }
        }
        return params;
    }

    private boolean isLifecycleDestroyed() {
        return mLifecycleOwner != null
                && mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    /** The type argument the listener's class gives OnHttpListener, through its superclasses. */
    private static Type listenerType(Class<?> listenerClass) {
        Type found = findArgument(listenerClass, new HashMap<>());
        return found == null || found instanceof TypeVariable ? Object.class : found;
    }

    private static Type findArgument(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> own = bindings;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            own = new HashMap<>();
            for (int i = 0; i < variables.length; i++) {
                Type argument = arguments[i];
                own.put(variables[i], bindings.containsKey(argument) ? bindings.get(argument) : argument);
            }
            if (raw == OnHttpListener.class) {
                return own.get(variables[0]);
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            if (raw == OnHttpListener.class) {
                return Object.class;
            }
        } else {
            return null;
        }
        for (Type face : raw.getGenericInterfaces()) {
            Type found = findArgument(face, own);
            if (found != null) {
                return found;
            }
        }
        Type superclass = raw.getGenericSuperclass();
        return superclass == null ? null : findArgument(superclass, own);
    }
}
