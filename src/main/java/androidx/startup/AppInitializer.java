/*
 * Reads the meta-data of the InitializationProvider component declared in the app's own package
 * and, for each entry whose value equals a marker resource string, loads the class named by the
 * key and, if it is an a_2, initializes it. doInitialize builds each component with its
 * no-argument constructor. It first recursively initializes every class in the component's a()
 * list that is not yet in the initialized map. It then stores the object returned by b(context),
 * so later requests get that cached object. One lazily created instance holds the application
 * context and both collections, and all initialization runs under the shared static LOCK.
 */
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.res.a_2;
import app.res.c_2;

import w0.b_2;

/**
 * Initializer 组件初始化的入口点。
 */
public final class AppInitializer {

    /**
     * Guards both singleton creation and every doInitialize call, so component initialization is
     * serialized across threads; nested doInitialize calls re-enter it on the same thread.
     */
    private static final Object LOCK = new Object();
    /**
     * volatile so a thread reading instance outside the lock sees a fully constructed object.
     */
    private static volatile AppInitializer instance;

    // 根上下文 (Application)
    final Context context;

    // 发现的 Initializer 组件类
    final Set discovered;

    // 已初始化完成的的 Initializer 组件
    final Map initialized;

    AppInitializer(Context context) {
        // Only the application context is kept, so a passed-in Activity context is not held by the
        // long-lived singleton.
        this.context = context.getApplicationContext();
        // 初始化
        discovered = new HashSet();
        initialized = new HashMap();
    }

    /* 获取 AppInitializer 单例实例 */
    public static AppInitializer getInstance(Context context) {
        // Fast path without locking; the second null check inside the lock stops two threads that
        // both saw null from creating two instances. Once the instance exists, later context
        // arguments are ignored.
        if (instance == null) {
            // 同步方式创建 AppInitializer实例。
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    /* 入口点，用于发现并初始化 Initializer组件 */
    void discoverAndInitialize() {
        try {
            b_2.a("Startup");
            // 获取 InitializationProvider的类名
            ComponentName provider = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());

            // 获取meta-data
            BaseBundle metadata = context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA).metaData;

            // meta-data 的标记值
            String startup = context.getString(v0.b_2.a);

            // A provider with no meta-data gives a null bundle, and nothing is discovered.
            if (metadata != null) {
                // One in-progress set is shared by all entries; components are removed from it
                // once they finish, so it only holds the chain currently being built.
                Set initializing = new HashSet();
                for (String key : metadata.keySet()) {

                    // Calling equals on startup keeps a missing or non-string value, read back as
                    // the null default, from throwing; such entries are skipped.
                    if (startup.equals(metadata.getString(key, null))) {
                        Class<?> clazz = Class.forName(key);

                        // Classes that are not a_2 are skipped rather than failing discovery.
                        if (a_2.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                            doInitialize(clazz, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            // Both a missing provider and an unloadable class name are wrapped in c_2 and
            // rethrown.
            throw new c_2(exception);
        } finally {
            b_2.b();
        }
    }

    /* 初始化 Initializer组件 */
    Object doInitialize(Class<?> component, Set initializing) {

        synchronized (LOCK) {
            boolean traceEnabled = b_2.d();
            try {
                if (traceEnabled) {
                    b_2.a(component.getSimpleName());
                }

                // Seeing a component that is still in progress means a dependency leads back to
                // it: A starts, B starts as A's dependency, B lists A, A is found in the set and
                // the exception is thrown.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName()
                    );

                    throw new IllegalStateException(message);
                }

                Object result;

                // Cached components are returned without being re-created, so shared dependencies
                // and repeated requests run b(context) once.
                if (!initialized.containsKey(component)) {

                    initializing.add(component);

                    try {
                        // The component needs a no-argument constructor; any failure here, in a()
                        // or in b(context) lands in the catch below.
                        Object instance = component.getDeclaredConstructor().newInstance();
                        a_2 initializer = (a_2) instance;

                        List dependencies = initializer.a();

                        if (!dependencies.isEmpty()) {
                            for (Class<?> dependency : (List<Class<?>>) dependencies) {
                                // Dependencies are initialized before this component's b(context)
                                // runs; their results are only cached, not passed in.
                                if (!initialized.containsKey(dependency)) {
                                    doInitialize(dependency, initializing);
                                }
                            }
                        }

                        result = initializer.b(context);

                        // Removed from the in-progress set only on success.
                        initializing.remove(component);

                        // 将创建好的实例添加到 initialized集合中。
                        initialized.put(component, result);
                    } catch (Throwable throwable) {
                        // Catches Throwable, so a cycle error raised in a nested doInitialize
                        // reaches the caller wrapped in c_2, while a cycle on the component passed
                        // in directly is thrown unwrapped.
                        throw new c_2(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }

                return result;
            } finally {
                b_2.b();
            }
        }
    }

    /**
     * 用于手动初始化 Initializer 组件的 API。
     * @param component 需要初始化的 Initializer 组件。
     */
    public Object initialize(Class component) {
        // A fresh in-progress set is used for each manual call; an already initialized component
        // returns its cached result.
        return doInitialize(component, new HashSet());
    }
}
