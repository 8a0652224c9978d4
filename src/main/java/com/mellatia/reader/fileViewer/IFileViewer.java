/*
 * Contract each document viewer meets: a key, a support check and an opening action.
 */
package com.mellatia.reader.fileViewer;

import com.mellatia.reader.components.filebrowser.FileItem;

public interface IFileViewer {
    String getKey();
    // 判断是否支持该文档的打开
    boolean checkSupport(FileItem fileItem);
    // 打开某个文档
    void openViewer(FileItem fileItem);
}
