/*
 * Holds the list of recently opened files, saved by the shared base class under its own config
 * key; opening a file first adds it to this list, then lets the base class open it.
 */
package com.mellatia.reader.model;

import com.mellatia.reader.components.filebrowser.FileItem;

// 用于最近打开文件视图的模型数据
public class RecentFileViewModel extends BaseFileItemConfigViewModel {
    final private String RECENT_FILE_KEY = "RECENT_FILE_LIST";

    public RecentFileViewModel() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void openFile(FileItem fileItem) {
        // 打开文件,加入到最近列表
        addFileItem(fileItem);
        // 实现父类文件打开
        super.openFile(fileItem);
    }

    @Override
    public void openFolder(FileItem fileItem) {

    }

    // 获取保存配置的key
    @Override
    public String getConfigKey() {
        return RECENT_FILE_KEY;
    }
}
