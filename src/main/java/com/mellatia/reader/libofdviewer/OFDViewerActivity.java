/*
 * Shows an OFD document in one WebView that every instance shares through static fields.
 * initWebView has to run before the activity starts: it builds the WebView, loads the bundled page
 * and exposes HybridAPI to it as hybrid. onCreate reads the path, name and type from the Intent,
 * asks the page to open them and attaches the WebView. Back presses and onDestroy ask the page to
 * close the file, and the page's onDocumentClosed call finishes the current instance.
 */
package com.mellatia.reader.libofdviewer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class OFDViewerActivity extends AppCompatActivity {
    private static String fileName;
    private static String fileType;
    private static String filePath;

    private ConstraintLayout constraintLayout;
    private static WebView webView;
    private static HybridAPI hybridAPI;

    private static OFDViewerActivity ofdViewerActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ofd_viewer);
        constraintLayout = findViewById(R.id.ofd_viewer_box);
        ofdViewerActivity = this;

        Log.i("yhread", "OFDViewerActivity onCreate");

        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Needs the webView already built by initWebView, because doOpenFile posts to it.
        initFile();

        Log.i("yhread", "webview状态：" + (webView != null));
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A view can have only one parent, so onDestroy removes the shared WebView again before
        // the next instance adds it.
        constraintLayout.addView(webView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("yhread", "OFDViewerActivity onStart");
     // 使用OnBackPressedDispatcher注册回调，拦截按钮返回
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback is bound to this activity's lifecycle, so it only runs while the
            // activity is started and is dropped on destroy. Finishing is left to
            // onDocumentClosed.
            @Override
            public void handleOnBackPressed() {
                Log.i("yhread", "OFDViewerActivity onBack");
                doCloseFile();
                // 不调用父类方法，防止由onBackPressed后被调用finish()方法
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("yhread", "OFDViewerActivity onStop");
    }

    @Override
    protected void onDestroy() {
        doCloseFile();
        constraintLayout.removeView(webView);
        // A newer instance may have stored itself here already, so clearing only our own reference
        // keeps that one reachable from HybridAPI.
        if (ofdViewerActivity == this) {
            ofdViewerActivity = null;
        }
        super.onDestroy();
        Log.i("yhread", "OFDViewerActivity onDestroy");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.i("yhread", "OFDViewerActivity onPostResume");
    }

    private void initFile() {
        Intent intent = getIntent();
        fileName = intent.getStringExtra("fileName");
        fileType = intent.getStringExtra("fileType");
        filePath = intent.getStringExtra("filePath");

        doOpenFile();
    }

    // 转义单引号字符串中的特殊字符，避免拼接出的js语句被破坏
    private static String escapeJs(String value) {
        // Backslashes are doubled first so that the ones added for quotes and line breaks stay
        // single. For example, it's.ofd becomes it\'s.ofd, and null becomes the text null.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public void doOpenFile() {
        StringBuilder script = new StringBuilder()
                .append("window.openByUrl(")
                .append("'")
                .append("file://").append(escapeJs(filePath))
                .append("',")
                .append("'").append(escapeJs(fileName)).append("'")
                .append(",")
                .append("'").append(escapeJs(fileType)).append("'")
                .append(");");
        String command = script.toString();
        Log.i("yhread", command);
        // Queued through post so that evaluateJavascript runs on the WebView's UI thread; the
        // script's result is ignored.
        webView.post(() -> webView.evaluateJavascript(command, null));
    }

    public void doCloseFile() {
        String command = "window.closeFile()";
        Log.i("yhread", command);
        webView.post(() -> webView.evaluateJavascript(command, null));
    }

    public static void initWebView(Context context) {
        webView = new WebView(context);

        WebSettings webSettings = webView.getSettings();
        // Pages loaded from file URLs may read other file URLs but not other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);//开启与js交互
        webSettings.setDefaultTextEncodingName("utf-8");//设置网页的默认编码
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        hybridAPI = new HybridAPI();
        // Page scripts reach this object as window.hybrid, and only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(hybridAPI, "hybrid");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("yhread", "页面加载完成");
            }
        });

        webView.loadUrl("file:///android_asset/index.html");
    }

    public static class HybridAPI {
        @JavascriptInterface
        public void onLoaded() {
            Log.i("yhread", "加载完成通知");
        }

        /**
         * The page calls this off the UI thread; it does nothing when no instance is current.
         */
        @JavascriptInterface
        public void onDocumentClosed() {
            if (ofdViewerActivity != null) {
                ofdViewerActivity.finish();
            }
        }
    }
}
