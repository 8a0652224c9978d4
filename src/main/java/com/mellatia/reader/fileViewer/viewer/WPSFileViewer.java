/*
 * Claims doc, docx, xls, xlsx, ppt and pptx files by name suffix, ignoring case; openViewer only
 * writes a log line and starts nothing.
 */
package com.mellatia.reader.fileViewer.viewer;

import android.util.Log;

import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.IFileViewer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WPSFileViewer implements IFileViewer {

    private Pattern supportPattern=Pattern.compile("\\.(doc|docx|xls|xlsx|ppt|pptx)$", Pattern.CASE_INSENSITIVE);

    @Override
    public String getKey() {
        return "WPS";
    }

    @Override
    public boolean checkSupport(FileItem fileItem) {
        Matcher m=supportPattern.matcher(fileItem.getName());
        // find with the end anchor matches only a final extension, so A.DOCX passes and a.docx.tmp
        // does not.
        return m.find();
    }

    @Override
    public void openViewer(FileItem fileItem) {
        Log.i("yhreader", "打开wps Office");
    }
}
