/*
 * Drives the files tab and the tool tab to open documents, and checks which viewer each file type
 * launches. Before each test, three files are written to the external storage root. A PDF goes to
 * OFDViewerActivity by file path, a .docx goes to LOActivity through a content URI with read and
 * write grants, and a .txt gets only a toast but is still added to the home tab's list. The tool
 * tab forwards a picked document to LOActivity unchanged, and a cancelled pick starts nothing.
 */
package com.mellatia.reader;

import static com.mellatia.reader.AppDriver.filesList;
import static com.mellatia.reader.AppDriver.homeList;
import static com.mellatia.reader.AppDriver.names;
import static com.mellatia.reader.AppDriver.open;
import static com.mellatia.reader.AppDriver.start;
import static com.mellatia.reader.AppDriver.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.mellatia.reader.libofdviewer.OFDViewerActivity;

import org.caldavan.androidlib.LOActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OpenDocumentsTest {
    /**
     * External storage root, shared by the setup and by the path assertions.
     */
    private File root;

    @Before
    public void makeFiles() throws Exception {
        AppDriver.clearFileProviderCache();
        root = Environment.getExternalStorageDirectory();
        // Contents matter only for the .docx, whose bytes are read back through the content URI.
        // The other two files just have to exist.
        Files.write(new File(root, "c.pdf").toPath(), new byte[3]);
        Files.write(new File(root, "z.docx").toPath(), "docx bytes".getBytes());
        Files.write(new File(root, "notes.txt").toPath(), new byte[1]);
    }

    @Test
    public void pdfOpensInTheOfdViewerAndClosesThroughThePage() {
        MainActivity main = start();
        open(filesList(tab(main, R.id.navigation_files)), "c.pdf");
        assertEquals("打开友虹阅读器组件", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OFDViewerActivity.class.getName(), intent.getComponent().getClassName());
        String path = new File(root, "c.pdf").getAbsolutePath();
        assertEquals(path, intent.getStringExtra("filePath"));

        // Robolectric records started activities instead of launching them, so the captured intent
        // is replayed into a freshly built OFDViewerActivity.
        ActivityController<OFDViewerActivity> controller = Robolectric.buildActivity(OFDViewerActivity.class, intent).setup();
        OFDViewerActivity viewer = controller.get();
        ViewGroup box = viewer.findViewById(com.mellatia.reader.libofdviewer.R.id.ofd_viewer_box);
        WebView webView = (WebView) box.getChildAt(0);
        // Idling the main looper runs the posted work before the WebView's loaded URL and
        // evaluated script are read.
        ShadowLooper.idleMainLooper();
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("window.openByUrl('file://" + path + "','c.pdf','pdf');", shadowOf(webView).getLastEvaluatedJavascript());

        // Back does not finish the viewer directly. It asks the page to close the file, and only
        // the page's onDocumentClosed call through the hybrid interface finishes the activity.
        viewer.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("window.closeFile()", shadowOf(webView).getLastEvaluatedJavascript());
        assertFalse(viewer.isFinishing());
        ((OFDViewerActivity.HybridAPI) shadowOf(webView).getJavascriptInterface("hybrid")).onDocumentClosed();
        assertTrue(viewer.isFinishing());
        // Destroying the activity must detach the WebView from its container.
        controller.pause().stop().destroy();
        assertNull(webView.getParent());
    }

    @Test
    public void officeDocumentOpensInLOActivityThroughTheFileProvider() throws Exception {
        MainActivity main = start();
        open(filesList(tab(main, R.id.navigation_files)), "z.docx");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals(LOActivity.class.getName(), intent.getComponent().getClassName());
        // The URI combines the provider authority, the external root mapping and the file name. It
        // is read back below to show that it resolves to the bytes written in setup.
        assertEquals("content://com.mellatia.reader.fileprovider/external/z.docx", intent.getData().toString());
        // Masking keeps only the two grant bits, so other flags on the intent cannot affect the
        // check.
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, intent.getFlags() & grants);
        assertEquals("docx", intent.getStringExtra("fileType"));
        try (InputStream in = main.getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals("docx bytes".getBytes(), in.readAllBytes());
        }
        // Checks only that LOActivity can be created and set up from this intent.
        assertTrue(Robolectric.buildActivity(LOActivity.class, intent).setup().get() instanceof LOActivity);
    }

    @Test
    public void unknownSuffixShowsNoViewerToastAndIsStillRecorded() {
        MainActivity main = start();
        ListView files = filesList(tab(main, R.id.navigation_files));
        // Activities started earlier, during start and tab switching, are cleared so the null
        // check below sees only what opening the file started.
        shadowOf(main).clearNextStartedActivities();
        open(files, "notes.txt");
        assertEquals("未找到可用的阅读器组件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The file is recorded even though no viewer opened: it is the first name in the list that
        // homeList returns for index 0.
        assertEquals("notes.txt", names(homeList(tab(main, R.id.navigation_home), 0)).get(0));
    }

    @Test
    public void toolTabPicksADocumentAndOpensItInTheOfficeViewer() {
        MainActivity main = start();
        tab(main, R.id.navigation_tool).getView().findViewById(R.id.btnOpenFileTest).performClick();
        // The button launches the document picker for any MIME type and waits for a result.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("*/*", pick.getType());

        shadowOf(main).clearNextStartedActivities();
        // A cancelled result with no data intent must start nothing.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // An arbitrary content URI stands for the picked document. LOActivity must receive it
        // unchanged as the intent data.
        Uri picked = Uri.parse("content://com.example.documents/document/42");
        tab(main, R.id.navigation_tool).getView().findViewById(R.id.btnOpenFileTest).performClick();
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent office = shadowOf(main).getNextStartedActivity();
        assertEquals(LOActivity.class.getName(), office.getComponent().getClassName());
        assertEquals(picked, office.getData());
    }
}
