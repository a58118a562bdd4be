/*
 * Keeps a list of listeners and a package broadcast receiver on the application context. The
 * receiver is registered on the first addResultListener call, and again only if that context
 * object changes. Each install or update broadcast reaches every listener with the same request
 * code.
 */
package app.smallgame.core.plugin.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.ui.install.PluginInstaller;
import app.utils.ApplicationUtils;

/**
 * Tells its listeners when a plugin package was installed or updated: it listens, from its first
 * listener on, to the system's package-added and package-replaced broadcasts and reports each such
 * package with {@link PluginInstaller#REQUEST_INSTALL}.
 */
public final class PluginManager {

    public interface ResultListener {
        void onPluginResult(String packageName, int requestCode);
    }

    private static final PluginManager INSTANCE = new PluginManager();

    /**
     * Copy-on-write, so notifyResult can iterate over the list while another thread adds a
     * listener.
     */
    private final List<ResultListener> listeners = new CopyOnWriteArrayList<>();
    private Context registeredOn;

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addResultListener(ResultListener listener) {
        Context app = ApplicationUtils.getContext();
        // This is a reference comparison: a receiver is registered only when the context differs
        // from the one last used. Registration also happens when the listener passed in is null.
        if (registeredOn != app) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry a "package:" data URI, and a filter without this scheme
            // would not match them.
            filter.addDataScheme("package");
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // The scheme-specific part of a "package:" URI is the package name itself.
                        notifyResult(data.getSchemeSpecificPart(), PluginInstaller.REQUEST_INSTALL);
                    }
                }
            }, filter);
            registeredOn = app;
        }
        // A null listener is ignored, and a listener already in the list is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyResult(String packageName, int requestCode) {
        for (ResultListener listener : listeners) {
            listener.onPluginResult(packageName, requestCode);
        }
    }
}
