/*
 * Hosts the app's navigation shell and exposes shared state to other code through static getters.
 * onCreate stores this activity and its private preferences in static fields, inflates the layout,
 * and wires the toolbar and bottom navigation to one nav controller. It then prepares the viewer's
 * WebView. The static getters return null until onCreate has run. Permission requests keep a
 * callback that runs at once if read storage is already granted, or later from
 * onRequestPermissionsResult.
 */
package com.mellatia.reader;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.mellatia.reader.databinding.ActivityMainBinding;
import com.mellatia.reader.libofdviewer.OFDViewerActivity;

import java.util.function.Function;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * Replaced on every onCreate, so it points at the most recently created instance, even after
     * an older one is destroyed.
     */
    private static MainActivity rootActivity;
    public static MainActivity getRootActivity(){
        return rootActivity;
    }

    private static SharedPreferences prefs;
    public static SharedPreferences getPrefs(){
        return prefs;
    }
    private static SharedPreferences appSPrefs;

    /**
     * ViewModels are scoped to whichever activity rootActivity holds, so callers asking for the
     * same class share one instance while that activity lives.
     */
    public static <T extends ViewModel> T getGlobalViewModel(Class<T> modelClass){
        return new ViewModelProvider(rootActivity).get(modelClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootActivity = this;
        // Uses preferences private to this activity class rather than the app-wide default file.
        prefs = this.getPreferences(MODE_PRIVATE);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar tb = findViewById(R.id.nav_header_bar);
        setSupportActionBar(tb);

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_files, R.id.navigation_tool, R.id.navigation_user)
                .build();
        // Must follow setContentView, since the nav host fragment only exists once the layout is
        // attached.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // ------------------ init libofdviewer ------------------
        OFDViewerActivity.initWebView(this);
        Log.i("yhread","MainActivity onCreate");

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("yhread","MainActivity onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("yhread","MainActivity onStop");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.i("yhread","MainActivity onPostResume");
    }

    @Override
    protected void onDestroy() {
        Log.i("yhread","MainActivity onDestroy");
        super.onDestroy();
    }

    /**
     * Only one pending callback is kept; a second request before the result arrives overwrites the
     * first.
     */
    private Function permissionCallback;
    private static final int PERMISSION_REQUEST_CODE = 999;

    public void requestPermission(Function callback) {
        permissionCallback = callback;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            // Applied with a null argument; the return value is ignored.
            callback.apply(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("file code", "" + requestCode);
        // Denial, or an empty result array from a cancelled request, skips the callback but leaves
        // it stored.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissionCallback != null) {
            permissionCallback.apply(null);
        }
    }
}
