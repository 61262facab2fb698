/*
 * Wraps a broadcast receiver for package installs. registerInstallReceiver listens on the given
 * context for package-added broadcasts; each broadcast is turned into an AppInfo (name, icon and
 * launch intent from PackageManager) and passed to the InstallCallback. unregisterInstallReceiver
 * undoes the registration and must follow it.
 */
package com.ralrovik.playertv.tv.vm.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ralrovik.playertv.tv.http.AppInfo;

/**
 * Listens for package installs and hands each new app to the InstallCallback.
 */
public class InstallReceiverManager {
    private final Context context;
    private final InstallCallback callback;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without data names no package, so it is ignored.
            if (intent.getData() == null) {
                return;
            }
            // the data is "package:<name>"
            String packageName = intent.getData().getSchemeSpecificPart();
            PackageManager pm = context.getPackageManager();
            AppInfo appInfo = new AppInfo();
            appInfo.setPackageName(packageName);
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                appInfo.setIco(info.loadIcon(pm));
                appInfo.setName(info.loadLabel(pm).toString());
                // The launch intent is null for a package with no launcher activity.
                appInfo.setIntent(pm.getLaunchIntentForPackage(packageName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            callback.installSuccessCallback(appInfo);
        }
    };

    public InstallReceiverManager(Context context, InstallCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void registerInstallReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // The "package" scheme is needed, since package broadcasts carry a package: URI as their
        // data.
        context.registerReceiver(receiver, filter);
    }

    public void unregisterInstallReceiver() {
        // Call only after registerInstallReceiver; Android throws for a receiver that is not
        // registered.
        context.unregisterReceiver(receiver);
    }

    public interface InstallCallback {
        void installSuccessCallback(AppInfo appInfo);
    }
}
