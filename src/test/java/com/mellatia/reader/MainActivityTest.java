/*
 * Launches the main activity under Robolectric and checks its bottom navigation: it starts on
 * HomeFragment with that tab's title on the toolbar, and selecting each other tab through
 * AppDriver shows that tab's fragment and retitles the same toolbar.
 */
package com.mellatia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mellatia.reader.ui.files.FilesFragment;
import com.mellatia.reader.ui.home.HomeFragment;
import com.mellatia.reader.ui.tool.ToolFragment;
import com.mellatia.reader.ui.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toolbar is looked up once and reused, so each check in the loop proves that
        // switching tabs changes the title on this one view.
        Toolbar toolbar = activity.findViewById(R.id.nav_header_bar);
        assertEquals("首页", toolbar.getTitle().toString());
        assertTrue(AppDriver.shownFragment(activity) instanceof HomeFragment);

        // The three arrays are parallel. Index i pairs a menu id with its expected fragment class
        // and toolbar title, so they must keep the same length and order.
        int[] items = {R.id.navigation_files, R.id.navigation_tool, R.id.navigation_user};
        Class<?>[] fragments = {FilesFragment.class, ToolFragment.class, UserFragment.class};
        String[] titles = {"文件", "工具", "我的"};
        for (int i = 0; i < items.length; i++) {
            assertTrue(fragments[i].isInstance(AppDriver.tab(activity, items[i])));
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
        // After the loop the shown fragment is the last tab's, UserFragment, so its text view is
        // the one read here.
        TextView userText = AppDriver.shownFragment(activity).getView().findViewById(R.id.textView);
        assertEquals("This is notifications fragment", userText.getText().toString());
    }
}
