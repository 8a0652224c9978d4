/*
 * Picks a viewer for a file by asking each registered IFileViewer, in registration order, whether
 * it supports the file. It returns the first that does, or null when none does.
 */
package com.mellatia.reader.fileViewer;

import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.viewer.YongZhongFileViewer;
import com.mellatia.reader.fileViewer.viewer.YouHongOFDFileViewer;
import com.mellatia.reader.fileViewer.viewer.YouHongOfficeFileViewer;

import java.util.LinkedList;
import java.util.List;

public class FileViewerManager {
    private static List<IFileViewer> fileViewerList = new LinkedList<>();

    static {
        // 此处调用器打开的顺序很重要
        fileViewerList.add(new YouHongOFDFileViewer());
        // Order settles overlaps: a name like report.docx is accepted by both viewers below, but
        // YouHongOfficeFileViewer is asked first and wins.
        fileViewerList.add(new YouHongOfficeFileViewer());
        fileViewerList.add(new YongZhongFileViewer());
    }

    public static IFileViewer getFileViewer(FileItem fileItem) {
        int ilen=fileViewerList.size();
        for(int i=0;i<ilen;i++) {
            IFileViewer aViewer=fileViewerList.get(i);
            if(aViewer.checkSupport(fileItem)) {
                return aViewer;
            }
        }
        return null;
    }

}
