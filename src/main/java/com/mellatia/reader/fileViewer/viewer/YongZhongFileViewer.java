/*
 * Accepts doc, docx, xls, xlsx, ppt and pptx names in any case. It opens them by sending an
 * implicit intent with a custom action string plus path and option extras, started for a result
 * from the activity that MainActivity.getRootActivity() returns.
 */
package com.mellatia.reader.fileViewer.viewer;

import android.content.Intent;
import android.util.Log;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.IFileViewer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YongZhongFileViewer implements IFileViewer {

    private Pattern supportPattern=Pattern.compile("\\.(doc|docx|xls|xlsx|ppt|pptx)$", Pattern.CASE_INSENSITIVE);

    @Override
    public String getKey() {
        return "YongZhong";
    }

    @Override
    public boolean checkSupport(FileItem fileItem) {
        Matcher m=supportPattern.matcher(fileItem.getName());
        return m.find();
    }

    @Override
    public void openViewer(FileItem fileItem) {
        Log.i("yhreader", "打开永中Office");
        // The intent names no component, so the system resolves it from the action; if no
        // installed activity handles it, startActivityForResult throws ActivityNotFoundException.
        Intent aIntent=new Intent("Start_YOZO_Office");
        aIntent.putExtra("File_Path",fileItem.getFilePath());
        aIntent.putExtra("Start_Type", 1);
        aIntent.putExtra("User_Name", "默认用户");
        aIntent.putExtra("Revise_Status", 0);
        MainActivity.getRootActivity().startActivityForResult(aIntent,0);
    }

}
