/*
 * Holds one entry of a file list. Path, name, timestamp and favorite flag are plain stored values,
 * while getFile, isFile, isDirectory and getLength build a new File from the path on each call and
 * ask the file system at that moment.
 */
package com.mellatia.reader.components.filebrowser;

import java.io.File;
import java.io.Serializable;

/**
 * 文件列表中的一项。Serializable, so that lists of it can be saved through
 * SharedPreferencesHelper.
 */
public class FileItem implements Serializable {
    private String filePath;
    private String name;
    private long createTime;
    private boolean favorite;

    public FileItem() {
    }

    public FileItem(File file) {
        this.filePath = file.getAbsolutePath();
        this.name = file.getName();
        // The stored time is the file's last-modified time, not its creation time.
        this.createTime = file.lastModified();
    }

    public File getFile() {
        return new File(filePath);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 文件扩展名：名称中最后一个点之后的文字，没有点时为空
    public String getFileSuffix() {
        // For report.final.pdf this gives pdf, for .hidden it gives hidden, and for README, which
        // has no dot, it gives an empty string.
        int dotIndex = name.lastIndexOf('.');
        return dotIndex < 0 ? "" : name.substring(dotIndex + 1);
    }

    public boolean isFile() {
        return getFile().isFile();
    }

    public boolean isDirectory() {
        return getFile().isDirectory();
    }

    // 文件的字节数，文件夹的子项数
    public long getLength() {
        File file = getFile();
        if (file.isDirectory()) {
            String[] children = file.list();
            // list returns null when the path cannot be read as a directory, and that counts as
            // zero children.
            return children == null ? 0 : children.length;
        }
        return file.length();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
