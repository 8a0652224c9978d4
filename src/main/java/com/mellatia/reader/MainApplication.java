/*
 * Logs application creation after the platform's own onCreate and holds no state.
 */
package com.mellatia.reader;

import android.app.Application;
import android.util.Log;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("yhread","Application onCreate");
    }
}
