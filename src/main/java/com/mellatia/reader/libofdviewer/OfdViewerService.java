/*
 * Background service that creates its own WebView and loads a remote viewer page whenever a start
 * flag kept in private SharedPreferences is false. onCreate and onTaskRemoved reset the flag to
 * false. Each start command reads the flag and sets it, so only the first start command after a
 * reset builds the WebView. onDestroy releases the WebView if one was made.
 */
package com.mellatia.reader.libofdviewer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.webkit.WebView;

public class OfdViewerService extends Service {
    private static final String FREE_SERVICE_STARTED = "ofd_service_stated";

    private WebView webView;
    private SharedPreferences sharedPreferences;

    private void initPrefs() {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences("YHService", MODE_PRIVATE);
        }
    }

    /**
     * Returns the previous flag and sets it to true. The first call after a reset returns false
     * and later calls return true. initPrefs must have run before this.
     */
    private boolean checkAndUpdateRunStarted() {
        boolean serviceStarted = sharedPreferences.getBoolean(FREE_SERVICE_STARTED, false);

        if (!serviceStarted) {
            sharedPreferences.edit()
                .putBoolean(FREE_SERVICE_STARTED, true)
                .apply();
        }

        return serviceStarted;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The prefs must exist before any start command reads the flag, and onCreate always runs
        // before onStartCommand.
        initPrefs();
        // 新的服务实例尚未创建webview，清除上一实例留下的启动标记
        sharedPreferences.edit()
                .putBoolean(FREE_SERVICE_STARTED, false)
                .apply();
        Log.i("yhread", "Service onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("yhread", webView != null ? "webview已初始化" : "webview未初始化");
        if (!checkAndUpdateRunStarted()) {
            //service独立运行
            Log.i("yhread", "Service onStartCommand");
            //初始化webview
            webView = new WebView(getApplicationContext());
            webView.loadUrl("http://ofd-viewer.example");
        } else {
            Log.i("yhread", "Service 已启动");
        }
        Log.i("yhread", webView != null ? "webview已初始化" : "webview未初始化");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.i("yhread", "Service onDestroy");
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("yhread", "Service onTaskRemoved");
        super.onTaskRemoved(rootIntent);

        sharedPreferences.edit()
                .putBoolean(FREE_SERVICE_STARTED, false)
                .apply();

        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("yhread", "Service onBind");
        // Binding is not supported, so clients can only start the service.
        return null;
    }

}
