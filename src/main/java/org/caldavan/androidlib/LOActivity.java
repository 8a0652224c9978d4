/*
 * Declares an activity whose native methods are implemented in the androidapp library. The library
 * is loaded once in a static initializer when the class is first initialized, so it is in place
 * before any native method can be called.
 */
package org.caldavan.androidlib;

import android.content.res.AssetManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mellatia.office.lok.LokClipboardData;

public class LOActivity extends AppCompatActivity
{
    static {
        // If the library cannot be found or loaded, this throws UnsatisfiedLinkError during class
        // initialization.
        System.loadLibrary("androidapp");
    }

    public native void createCOOLWSD(final String cacheDir, final String filesDir, final String apkFile,
                                     final AssetManager assetManager, final String logLevel, final String instdirPath, final String loadedLibsPath);

    public native void bindContext();

    public native void paste(String mimeType, byte[] data);

    public native void setOpenFilePath(String absolutePath);

    public native void saveAs(String toUrl, String format, String options);

    public native void postUnoCommand(String command, String arguments, boolean androidOnly);

    public native void setClipboardContent(LokClipboardData clipboardData);

    public native void postMobileMessageNative(String message);
}
