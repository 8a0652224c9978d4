/*
 * Unit tests for DiskFileHelper, SharedPreferencesHelper and FileItem's suffix parsing. They cover
 * size formatting with units, icon choice by folder or suffix, the order and filtering of a
 * directory listing, round-tripping a list of FileItem through preferences with a fallback for
 * missing or unreadable data, and suffix extraction. Each test makes its own temp directory or
 * preferences, so the tests share no state.
 */
package com.mellatia.reader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellatia.reader.R;
import com.mellatia.reader.components.filebrowser.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void unitSizeScalesAndClampsAtTheLastUnit() {
        assertEquals("500 B", DiskFileHelper.getUnitSize(0, 500));
        assertEquals("1024 B", DiskFileHelper.getUnitSize(0, 1024));
        assertEquals("1.50 KB", DiskFileHelper.getUnitSize(0, 1536));
        assertEquals("2 MB", DiskFileHelper.getUnitSize(1, 2048));
        assertEquals("2 **", DiskFileHelper.getUnitSize(5, 2048f * 1024));
    }

    @Test
    public void iconFollowsFolderAndSuffixInAnyCase() throws Exception {
        // Only the directory exists on disk and the other files are never created, so each icon
        // comes from the name alone. A name with no dot falls back to the default icon.
        File dir = Files.createTempDirectory("icons").toFile();
        assertEquals(R.drawable.icon_folder, DiskFileHelper.getResIdByFileSuffix(new FileItem(dir)));
        assertEquals(R.drawable.icon_file_doc, DiskFileHelper.getResIdByFileSuffix(new FileItem(new File(dir, "a.DOCX"))));
        // Both xls and DOCX checks show that icon lookup ignores letter case and covers more than
        // one extension per type.
        assertEquals(R.drawable.icon_file_xlsx, DiskFileHelper.getResIdByFileSuffix(new FileItem(new File(dir, "a.xls"))));
        assertEquals(R.drawable.icon_file_pdf, DiskFileHelper.getResIdByFileSuffix(new FileItem(new File(dir, "a.Pdf"))));
        assertEquals(R.drawable.icon_file_null, DiskFileHelper.getResIdByFileSuffix(new FileItem(new File(dir, "a.abc"))));
        assertEquals(R.drawable.icon_file_null, DiskFileHelper.getResIdByFileSuffix(new FileItem(new File(dir, "README"))));
    }

    @Test
    public void loadChildrenSortsFoldersFirstAndHidesDotNames() throws Exception {
        File dir = Files.createTempDirectory("children").toFile();
        for (String name : new String[]{"b.txt", "Zeta", "alpha", ".hidden", "A.txt"}) {
            File file = new File(dir, name);
            if (name.endsWith(".txt") || name.startsWith(".")) {
                file.createNewFile();
            } else {
                file.mkdir();
            }
        }
        // Folders come before files, and each group is in case-sensitive name order, where
        // uppercase sorts first: Zeta before alpha, A.txt before b.txt. The dot-named entry is
        // left out. A plain file or a missing path gives null rather than an empty list.
        List<String> names = DiskFileHelper.loadChildren(dir, null).stream().map(File::getName).collect(Collectors.toList());
        assertEquals(Arrays.asList("Zeta", "alpha", "A.txt", "b.txt"), names);
        assertNull(DiskFileHelper.loadChildren(new File(dir, "b.txt"), null));
        assertNull(DiskFileHelper.loadChildren(new File(dir, "missing"), null));
    }

    @Test
    public void sharedDataRoundTripsAndFallsBackToTheDefault() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        SharedPreferencesHelper<List<FileItem>> helper = new SharedPreferencesHelper<>();
        helper.setSharedPreferences(prefs);
        FileItem item = new FileItem();
        item.setFilePath("/sdcard/a.pdf");
        item.setName("a.pdf");
        item.setFavorite(true);
        // A LinkedList is saved, and the loaded element keeps its path and favorite flag.
        helper.saveSharedData("KEY", new LinkedList<>(Arrays.asList(item)));

        FileItem loaded = helper.loadSharedData("KEY", null).get(0);
        assertEquals("/sdcard/a.pdf", loaded.getFilePath());
        assertEquals(true, loaded.isFavorite());
        List<FileItem> fallback = new LinkedList<>();
        // A missing key returns the exact fallback object that was passed in.
        assertEquals(fallback, helper.loadSharedData("MISSING", fallback));
        // A stored string that the helper cannot turn back into a list also yields the fallback
        // instead of an exception.
        prefs.edit().putString("BROKEN", "bm90IGFuIG9iamVjdA==").apply();
        assertEquals(fallback, helper.loadSharedData("BROKEN", fallback));
    }

    @Test
    public void fileSuffixIsTheTextAfterTheLastDot() {
        // The suffix keeps its case, and a name with no dot gives an empty string rather than
        // null. For archive.tar.GZ, only the part after the last dot is returned.
        FileItem item = new FileItem();
        item.setName("README");
        assertEquals("", item.getFileSuffix());
        item.setName("archive.tar.GZ");
        assertEquals("GZ", item.getFileSuffix());
    }
}
