/*
 * Accepts doc, docx, odt, xls, xlsx, ods, ppt, pptx and odp names in any case and opens them for
 * editing in LOActivity. openViewer first turns the file path into a content URI, converting plain
 * paths through FileProvider. It then sends an explicit ACTION_EDIT intent that grants read and
 * write access to that URI and repeats the name, suffix and original path as extras.
 */
package com.mellatia.reader.fileViewer.viewer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import org.caldavan.androidlib.LOActivity;
import com.mellatia.reader.MainActivity;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.IFileViewer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouHongOfficeFileViewer implements IFileViewer {
    // 支持的文档类型后缀列表
    private Pattern supportPattern=Pattern.compile("\\.(doc|docx|odt|xls|xlsx|ods|ppt|pptx|odp)$", Pattern.CASE_INSENSITIVE);
    @Override
    public String getKey() {
        return "YouHongOffice";
    }

    @Override
    public boolean checkSupport(FileItem fileItem) {
        Matcher m=supportPattern.matcher(fileItem.getName());
        return m.find();
    }

    @Override
    public void openViewer(FileItem fileItem) {
        Log.i("yhreader", "打开友虹Office");
        Uri fileUri = Uri.parse(fileItem.getFilePath());
        // A path already starting with content: is used as parsed. Anything else, such as
        // /sdcard/a.docx, is replaced by a FileProvider URI whose authority is the package name
        // plus .fileprovider, which must match a provider declared for this app.
        if(!fileItem.getFilePath().startsWith("content:")) {
            // 本地文件路径需通过FileProvider转换为content uri
            Context context = MainActivity.getRootActivity();
            fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", fileItem.getFile());
            Log.i("yhreader", context.getContentResolver().getType(fileUri));
        }
        Log.i("yhreader", fileUri.toString());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_EDIT);
        intent.setData( fileUri );
        // Both grants are needed because the target is asked to edit, not only read, the shared
        // content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("fileName", fileItem.getName());
        intent.putExtra("fileType", fileItem.getFileSuffix());
        intent.putExtra("filePath", fileItem.getFilePath());
        // Activity
        String packageName = MainActivity.getRootActivity().getPackageName();
        String className = LOActivity.class.getName();
        intent.setComponent(new ComponentName(packageName, className));
        MainActivity.getRootActivity().startActivityForResult(intent,0);
    }
}
