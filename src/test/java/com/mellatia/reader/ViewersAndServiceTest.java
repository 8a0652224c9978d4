/*
 * Covers three pieces outside the main screens. It checks the started flag that OfdViewerService
 * keeps in its preferences along with its log output, the intent or log that YongZhongFileViewer
 * and WPSFileViewer produce, and how FileViewerManager picks a viewer key from a file name's
 * suffix. Items come from a helper that places the name under /sdcard, and log text is read back
 * through ShadowLog.
 */
package com.mellatia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.FileViewerManager;
import com.mellatia.reader.fileViewer.viewer.WPSFileViewer;
import com.mellatia.reader.fileViewer.viewer.YongZhongFileViewer;
import com.mellatia.reader.libofdviewer.OfdViewerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ViewersAndServiceTest {

    /**
     * Builds an item whose path is the name under /sdcard. No file is created on disk.
     */
    private static FileItem item(String name) {
        FileItem fileItem = new FileItem();
        fileItem.setName(name);
        fileItem.setFilePath("/sdcard/" + name);
        return fileItem;
    }

    /**
     * Joins every message logged under this tag with newlines, so an endsWith check matches the
     * last two messages in order.
     */
    private static String logs() {
        return ShadowLog.getLogsForTag("yhread").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void serviceStartsOnceAndResetsWhenItsTaskIsRemoved() {
        ServiceController<OfdViewerService> controller = Robolectric.buildService(OfdViewerService.class).create();
        OfdViewerService service = controller.get();
        SharedPreferences prefs = service.getSharedPreferences("YHService", Context.MODE_PRIVATE);

        // The first start sets the flag and logs the start-command message. A second start finds
        // the flag set and logs a different message instead. Both starts end with the same WebView
        // message.
        controller.startCommand(0, 1);
        assertTrue(prefs.getBoolean("ofd_service_stated", false));
        assertTrue(logs().endsWith("Service onStartCommand\nwebview已初始化"));
        controller.startCommand(0, 2);
        assertTrue(logs().endsWith("Service 已启动\nwebview已初始化"));

        // The flag is read with a default of true, so the assertion passes only if removing the
        // task stored false, not if the key were simply absent.
        service.onTaskRemoved(new Intent());
        assertFalse(prefs.getBoolean("ofd_service_stated", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void yongZhongSendsItsIntentAndWpsOnlyLogs() {
        MainActivity main = AppDriver.start();
        // Earlier started activities are cleared so the next one must come from
        // YongZhongFileViewer. It gets no context here, yet its intent is recorded on the main
        // activity.
        shadowOf(main).clearNextStartedActivities();
        new YongZhongFileViewer().openViewer(item("a.docx"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Start_YOZO_Office", intent.getAction());
        assertEquals("/sdcard/a.docx", intent.getStringExtra("File_Path"));
        assertEquals(1, intent.getIntExtra("Start_Type", 0));
        assertEquals("默认用户", intent.getStringExtra("User_Name"));
        assertEquals(0, intent.getIntExtra("Revise_Status", -1));

        // WPSFileViewer starts nothing. Its only checked effect is its last log message, which is
        // under a different tag from the service's.
        new WPSFileViewer().openViewer(item("a.docx"));
        assertNull(shadowOf(main).getNextStartedActivity());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("yhreader");
        assertEquals("打开wps Office", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void viewerIsChosenBySuffixOfdFirstCaseIgnored() {
        assertEquals("YouHongOFD", FileViewerManager.getFileViewer(item("a.PDF")).getKey());
        assertEquals("YouHongOFD", FileViewerManager.getFileViewer(item("b.ofd")).getKey());
        assertEquals("YouHongOffice", FileViewerManager.getFileViewer(item("report.pdf.docx")).getKey());
        assertEquals("YouHongOffice", FileViewerManager.getFileViewer(item("c.Docx")).getKey());
        assertEquals("YouHongOffice", FileViewerManager.getFileViewer(item("d.odp")).getKey());
        assertNull(FileViewerManager.getFileViewer(item("e.txt")));
    }
}
