/*
 * Accepts names ending in .ofd or .pdf, in any case, and opens them in OFDViewerActivity by an
 * explicit intent carrying the file name, suffix and path as extras. The toast is shown before the
 * activity starts, both on the activity from MainActivity.getRootActivity().
 */
package com.mellatia.reader.fileViewer.viewer;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.IFileViewer;
import com.mellatia.reader.libofdviewer.OFDViewerActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouHongOFDFileViewer implements IFileViewer {

    // 支持的文档类型后缀列表
    private Pattern supportPattern=Pattern.compile("\\.(ofd|pdf)$", Pattern.CASE_INSENSITIVE);
    @Override
    public String getKey() {
        return "YouHongOFD";
    }

    @Override
    public boolean checkSupport(FileItem fileItem) {
        Matcher m=supportPattern.matcher(fileItem.getName());
        // find with the $ anchor checks only the final extension: scan.PDF matches, scan.pdf.txt
        // does not.
        return m.find();
    }

    @Override
    public void openViewer(FileItem fileItem) {
        Log.i("yhreader", "打开YouHongFileReader");
        Intent intent = new Intent();
        intent.putExtra("fileName", fileItem.getName());
        intent.putExtra("fileType", fileItem.getFileSuffix());
        intent.putExtra("filePath", fileItem.getFilePath());
        // Activity
        String packageName = MainActivity.getRootActivity().getPackageName();
        String className = OFDViewerActivity.class.getName();
        // The component pairs this app's package with OFDViewerActivity's class name, so the
        // activity runs inside this app and must be declared in its manifest.
        intent.setComponent(new ComponentName(packageName, className));
        Toast.makeText(MainActivity.getRootActivity(), "打开友虹阅读器组件", Toast.LENGTH_SHORT).show();
        MainActivity.getRootActivity().startActivityForResult(intent,0);
    }
}
