package com.tencent.qqmini.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK (not served by any registry here).
 * Marks the host app's implementation of an SDK proxy; the host names the class in a manifest
 * meta-data entry (see {@link com.tencent.qqmini.sdk.launcher.core.proxy.ProxyManager}) and the
 * stand-in checks this mark when it loads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProxyService {

    Class<?> proxy();
}
