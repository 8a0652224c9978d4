package com.mellatia.reader;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mellatia.reader.components.filebrowser.FileItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Drives the app as a person would: starts it, switches tabs, reads and taps list rows. */
final class AppDriver {
    private AppDriver() {
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, while Robolectric gives every
     * test its own external storage folder: clear it so that the app's provider sees this test's.
     */
    static void clearFileProviderCache() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects a bottom-navigation tab and returns the fragment that it shows. */
    static Fragment tab(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        ShadowLooper.idleMainLooper();
        return shownFragment(activity);
    }

    /** The fragment that the nav host shows now. */
    static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list of the Home tab's page: 0 Recent, 1 Favorites. */
    static ListView homeList(Fragment home, int page) {
        return home.getChildFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.file_browser_list);
    }

    static ListView filesList(Fragment files) {
        return files.getView().findViewById(R.id.file_browser).findViewById(R.id.file_browser_list);
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((FileItem) adapter.getItem(i)).getName());
        }
        return names;
    }

    static View row(ListView list, String name) {
        return list.getAdapter().getView(names(list).indexOf(name), null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void open(ListView list, String name) {
        int position = names(list).indexOf(name);
        list.performItemClick(row(list, name), position, 0);
        ShadowLooper.idleMainLooper();
    }
}
