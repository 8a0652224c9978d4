/*
 * Runs the app under Robolectric against a storage folder filled before each test. The tests check
 * the Files tab, the Home tab's Recent and Favorites pages, search and type filtering, persistence
 * across a new activity, and the storage permission flow. Each test starts an activity through
 * AppDriver, switches tabs, and reads list names or row views. The helpers that act on the screen
 * idle the main looper so that posted work finishes before the assertions.
 */
package com.mellatia.reader;

import static com.mellatia.reader.AppDriver.filesList;
import static com.mellatia.reader.AppDriver.homeList;
import static com.mellatia.reader.AppDriver.names;
import static com.mellatia.reader.AppDriver.open;
import static com.mellatia.reader.AppDriver.row;
import static com.mellatia.reader.AppDriver.start;
import static com.mellatia.reader.AppDriver.tab;
import static com.mellatia.reader.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.utils.DateTimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilesAndHomeTest {
    private File root;

    @Before
    public void makeFiles() throws Exception {
        // The FileProvider cache must be cleared before any activity starts in this test, or the
        // provider resolves the previous test's storage folder.
        AppDriver.clearFileProviderCache();
        root = Environment.getExternalStorageDirectory();
        new File(root, "a_dir").mkdirs();
        new File(root, "b_dir").mkdirs();
        Files.write(new File(root, "b_dir/inner.pdf").toPath(), new byte[10]);
        Files.write(new File(root, "z.docx").toPath(), new byte[2048]);
        Files.write(new File(root, "c.pdf").toPath(), new byte[1536]);
        Files.write(new File(root, "report.pdf").toPath(), new byte[1]);
        // The fixture holds two folders, with one 10-byte file inside b_dir. It also holds files
        // of 2048, 1536 and 1 bytes, plus a dot-file that the lists are expected to leave out.
        Files.write(new File(root, ".hidden").toPath(), new byte[1]);
    }

    private static void search(View page, String query) {
        ((SearchView) page.findViewById(R.id.search_view_main)).setQuery(query, !query.isEmpty());
        ShadowLooper.idleMainLooper();
    }

    private static void tag(View page, String tagValue) {
        page.findViewById(R.id.tag_bar_main).findViewWithTag(tagValue).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void star(ListView list, String name) {
        View row = row(list, name);
        // Only an ACTION_DOWN event is sent to the star, so this relies on the star reacting to
        // the press itself rather than to a full click.
        row.findViewById(R.id.btn_file_star).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static int starIcon(ListView list, String name) {
        ImageView icon = row(list, name).findViewById(R.id.btn_file_star_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void openAndStarInFiles(MainActivity activity, String... names) {
        ListView files = filesList(tab(activity, R.id.navigation_files));
        for (String name : names) {
            open(files, name);
            star(files, name);
        }
    }

    @Test
    public void filesTabBrowsesFoldersAndGoesBackToTheRoot() {
        MainActivity activity = start();
        Fragment files = tab(activity, R.id.navigation_files);
        ListView list = filesList(files);
        TextView path = files.getView().findViewById(R.id.file_browser_path);

        assertEquals("内部存储", path.getText().toString());
        // .hidden is missing and inner.pdf stays inside b_dir, so the root lists five entries.
        assertEquals(Arrays.asList("a_dir", "b_dir", "c.pdf", "report.pdf", "z.docx"), names(list));
        View docx = row(list, "z.docx");
        // 2048 bytes read as 2 KB, and the second info line shows the date of the file's
        // last-modified time.
        assertEquals("2 KB", text(docx, R.id.file_info_1));
        assertEquals(DateTimeUtils.getDate(new File(root, "z.docx").lastModified()), text(docx, R.id.file_info_2));
        assertEquals(View.GONE, docx.findViewById(R.id.file_arrow).getVisibility());
        assertEquals(R.drawable.icon_file_doc,
                shadowOf(((ImageView) docx.findViewById(R.id.file_img)).getDrawable()).getCreatedFromResId());
        View folder = row(list, "b_dir");
        // For folders, the first info line is the child count: b_dir holds only inner.pdf, hence
        // 1.
        assertEquals("子项：1", text(folder, R.id.file_info_1));
        assertEquals(View.VISIBLE, folder.findViewById(R.id.file_arrow).getVisibility());

        open(list, "b_dir");
        assertEquals("内部存储/b_dir", path.getText().toString());
        assertEquals(Arrays.asList("inner.pdf"), names(list));

        // The first back press climbs from b_dir to the root. The second, at the root, is
        // absorbed, so the path stays and the activity is not finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("内部存储", path.getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("内部存储", path.getText().toString());
        assertEquals(5, names(list).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filesSearchAndTypeFilterCombine() {
        Fragment files = tab(start(), R.id.navigation_files);
        View page = files.getView();
        ListView list = filesList(files);

        search(page, "c");
        // A search for c matches c.pdf and z.docx, whose name contains c in docx, but not the
        // folders or report.pdf.
        assertEquals(Arrays.asList("c.pdf", "z.docx"), names(list));
        tag(page, "pdf");
        assertEquals(Arrays.asList("c.pdf"), names(list));
        search(page, "");
        // Clearing the search keeps the pdf tag, so both root pdf files show and the folders stay
        // hidden.
        assertEquals(Arrays.asList("c.pdf", "report.pdf"), names(list));
        tag(page, "*");
        assertEquals(5, names(list).size());
    }

    @Test
    public void starInFilesAddsAndRemovesAFavorite() {
        MainActivity activity = start();
        ListView files = filesList(tab(activity, R.id.navigation_files));
        assertEquals(R.drawable.ic_star_none, starIcon(files, "z.docx"));

        star(files, "z.docx");
        star(files, "c.pdf");
        assertEquals(R.drawable.ic_star_fill, starIcon(files, "c.pdf"));
        // Favorites are listed newest-starred first: z.docx was starred before c.pdf but comes
        // after it.
        assertEquals(Arrays.asList("c.pdf", "z.docx"), names(homeList(tab(activity, R.id.navigation_home), 1)));

        files = filesList(tab(activity, R.id.navigation_files));
        assertEquals(R.drawable.ic_star_fill, starIcon(files, "c.pdf"));
        star(files, "c.pdf");
        assertEquals(R.drawable.ic_star_none, starIcon(files, "c.pdf"));
        assertEquals(Arrays.asList("z.docx"), names(homeList(tab(activity, R.id.navigation_home), 1)));
    }

    @Test
    public void openingFilesRecordsThemInRecentNewestFirstOnce() {
        MainActivity activity = start();
        ListView files = filesList(tab(activity, R.id.navigation_files));
        long before = System.currentTimeMillis();
        open(files, "c.pdf");
        open(files, "report.pdf");
        // Opening c.pdf again moves it to the front instead of adding a second entry.
        open(files, "c.pdf");

        ListView recent = homeList(tab(activity, R.id.navigation_home), 0);
        assertEquals(Arrays.asList("c.pdf", "report.pdf"), names(recent));
        FileItem newest = (FileItem) recent.getAdapter().getItem(0);
        // The stored time for a recent entry is the time it was opened, so it is at least the
        // clock reading taken before the first open.
        assertTrue(newest.getCreateTime() >= before);
        // The row's date comes from that open time, not from the file's own timestamp.
        assertEquals(DateTimeUtils.getDate(newest.getCreateTime()), text(row(recent, "c.pdf"), R.id.file_info_2));
    }

    @Test
    public void homeSearchAndTypeFilterApplyToRecentAndFavorites() {
        MainActivity activity = start();
        openAndStarInFiles(activity, "z.docx", "c.pdf", "report.pdf");
        Fragment home = tab(activity, R.id.navigation_home);
        View page = home.getView();
        // The files were opened and starred in the order z.docx, c.pdf, report.pdf, so both pages
        // list them newest first.
        List<String> all = Arrays.asList("report.pdf", "c.pdf", "z.docx");
        assertEquals(all, names(homeList(home, 0)));

        search(page, "c");
        assertEquals(Arrays.asList("c.pdf", "z.docx"), names(homeList(home, 0)));
        assertEquals(Arrays.asList("c.pdf", "z.docx"), names(homeList(home, 1)));
        tag(page, "pdf");
        // Search and type tag combine on both pages: c narrows the lists to c.pdf and z.docx, and
        // then pdf leaves only c.pdf.
        assertEquals(Arrays.asList("c.pdf"), names(homeList(home, 0)));
        assertEquals(Arrays.asList("c.pdf"), names(homeList(home, 1)));
        search(page, "");
        assertEquals(Arrays.asList("report.pdf", "c.pdf"), names(homeList(home, 1)));
        tag(page, "*");
        assertEquals(all, names(homeList(home, 0)));
        assertEquals(all, names(homeList(home, 1)));
    }

    @Test
    public void openingOrStarringInAFilteredListKeepsTheHiddenEntries() {
        MainActivity activity = start();
        openAndStarInFiles(activity, "z.docx", "c.pdf", "report.pdf");
        Fragment home = tab(activity, R.id.navigation_home);
        tag(home.getView(), "doc");
        // With only doc files shown, opening z.docx moves it to the front of Recent, and pressing
        // its star removes it from Favorites.
        open(homeList(home, 0), "z.docx");
        star(homeList(home, 1), "z.docx");
        tag(home.getView(), "*");
        // The entries the filter hid are still there once every type is shown again.
        assertEquals(Arrays.asList("z.docx", "report.pdf", "c.pdf"), names(homeList(home, 0)));
        assertEquals(Arrays.asList("report.pdf", "c.pdf"), names(homeList(home, 1)));

        // A new activity reads the same saved lists, so the changes were stored and not just held
        // in the views.
        home = tab(start(), R.id.navigation_home);
        assertEquals(Arrays.asList("z.docx", "report.pdf", "c.pdf"), names(homeList(home, 0)));
        assertEquals(Arrays.asList("report.pdf", "c.pdf"), names(homeList(home, 1)));
    }

    @Test
    public void recentAndFavoritesAreKeptAcrossRestarts() {
        MainActivity first = start();
        ListView files = filesList(tab(first, R.id.navigation_files));
        open(files, "z.docx");
        star(files, "c.pdf");

        // The second start() builds a fresh activity in the same test, and that activity sees what
        // the first one recorded.
        Fragment home = tab(start(), R.id.navigation_home);
        assertEquals(Arrays.asList("z.docx"), names(homeList(home, 0)));
        assertEquals(Arrays.asList("c.pdf"), names(homeList(home, 1)));
        // The restored favorite still carries its flag, shown as a filled star.
        assertEquals(R.drawable.ic_star_fill, starIcon(homeList(home, 1), "c.pdf"));
    }

    @Test
    public void filesTabAsksForStoragePermissionAndRefreshesOnGrant() throws IOException {
        MainActivity activity = start();
        ListView files = filesList(tab(activity, R.id.navigation_files));
        // By the time the Files tab shows, the activity has asked only for READ_EXTERNAL_STORAGE.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // new.pdf is written after the list was built, so it appears only if a later result
        // refreshes the list.
        Files.write(new File(root, "new.pdf").toPath(), new byte[1]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(names(files).contains("new.pdf"));

        // The grant is also recorded in the shadow application, so a check of the real permission
        // state agrees with the result passed next.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(names(files).contains("new.pdf"));
    }
}
