package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.qqmini.sdk.annotation.ProxyService;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Finds the host's proxy for an SDK
 * proxy type: the host's manifest names it in an application meta-data entry whose name is the
 * proxy type's class name and whose value is the implementing class, which must carry
 * {@code @ProxyService(proxy = <that type>)}. One instance per type, made on first use.
 */
public final class ProxyManager {

    private static final Map<Class<?>, Object> PROXIES = new HashMap<>();

    private ProxyManager() {
    }

    public static synchronized <T> T get(Context context, Class<T> type) {
        Object proxy = PROXIES.get(type);
        if (proxy == null) {
            proxy = create(context, type);
            PROXIES.put(type, proxy);
        }
        return type.cast(proxy);
    }

    private static Object create(Context context, Class<?> type) {
        String name;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            name = metaData == null ? null : metaData.getString(type.getName());
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        if (name == null) {
            throw new IllegalStateException("no meta-data " + type.getName() + " names the host's proxy");
        }
        try {
            Class<?> cls = Class.forName(name);
            ProxyService mark = cls.getAnnotation(ProxyService.class);
            if (mark == null || mark.proxy() != type || !type.isAssignableFrom(cls)) {
                throw new IllegalStateException(name + " is no @ProxyService(proxy = " + type.getSimpleName() + ")");
            }
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the proxy " + name, e);
        }
    }
}
