/*
 * Helps browse files on local storage. It lists a directory's children through a default
 * hidden-file filter plus an optional caller filter, sorts them folders first and then by name,
 * picks an icon resource from a file's extension, and formats byte counts with a unit. It also
 * keeps a map from document group keys to case-insensitive extension patterns. Every member is
 * static, and loadChildren reads the public comparator and default filter fields at call time.
 */
package com.mellatia.reader.utils;

import android.util.Log;

import com.mellatia.reader.R;
import com.mellatia.reader.components.filebrowser.FileItem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 物理存储设备上的文件帮助类。
 * 本类包含对物理存储设备的访问属性
 */

public class DiskFileHelper {

    // 文档类型分组的正则表达式配置，用来过滤筛选支持的文档 通过一个分组key获取一组正则表达式
    public static Map<String,Pattern> fileTypeGroupPatterns = new HashMap<>();
    static {
        // 文档类型的正则表达式配置
        fileTypeGroupPatterns.put("doc",Pattern.compile("\\.(doc|docx|odt)$",Pattern.CASE_INSENSITIVE));
        // Each pattern ends in $, so when searched it matches only an extension at the end of the
        // name: "a.DOCX" falls in the doc group, "a.docx.bak" in none.
        fileTypeGroupPatterns.put("xls",Pattern.compile("\\.(xls|xlsx|ods)$",Pattern.CASE_INSENSITIVE));
        fileTypeGroupPatterns.put("ppt",Pattern.compile("\\.(ppt|pptx|odp)$",Pattern.CASE_INSENSITIVE));
        fileTypeGroupPatterns.put("pdf",Pattern.compile("\\.(pdf)$",Pattern.CASE_INSENSITIVE));
        fileTypeGroupPatterns.put("ofd",Pattern.compile("\\.(ofd)$",Pattern.CASE_INSENSITIVE));
        fileTypeGroupPatterns.put("html",Pattern.compile("\\.(html)$",Pattern.CASE_INSENSITIVE));
        fileTypeGroupPatterns.put("img",Pattern.compile("\\.(png|jpg|jpeg|bmp)$",Pattern.CASE_INSENSITIVE));
    }


    /**
     * 根据文件扩展名获得对应的图标资源ID。
     *
     * @param fileItem  文件项
     */
    public static int getResIdByFileSuffix(FileItem fileItem) {
        // Directories get the folder icon before any extension is read.
        if(fileItem.isDirectory()) {
            return R.drawable.icon_folder;
        }
        String fileSuffix = fileItem.getFileSuffix();// 获取文件的扩展名称
        // 根据文件的扩展名称来使用不同的图标
        switch (fileSuffix.toLowerCase()) {
            case "doc":
            case "docx":
                return R.drawable.icon_file_doc;
            case "xls":
            case "xlsx":
                return R.drawable.icon_file_xlsx;
            case "ppt":
            case "pptx":
                return R.drawable.icon_file_ppt;
            case "pdf":
                return R.drawable.icon_file_pdf;
            case "csv":
                return R.drawable.icon_file_csv;
            case "gif":
                return R.drawable.icon_file_gif;
            case "psd":
                return R.drawable.icon_file_psd;
            case "eps":
                return R.drawable.icon_file_eps;
            default:
                return R.drawable.icon_file_null;
        }
    }


    /**
     * Java将文件大小转为合适的单位
     */
    private static final String[] UNITS = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "**"};
    /**
     * Index of the last unit label; larger indices are clamped to it.
     */
    private static final int LAST_IDX = UNITS.length - 1;

    /**
     * idx is the unit of the given size, 0 for bytes, and the size is divided by 1024 while it
     * exceeds 1024, moving one unit up each time. For idx 0 and 1536 the loop runs once, giving
     * 1.5 and idx 1, printed as "1.50 KB". 2048 gives exactly 2.0 and prints "2 KB". 1024 itself
     * stays "1024 B" because the test is strict.
     */
    public static String getUnitSize(int idx, float size) {
        while (size > 1024) {
            idx++;
            size /= 1024;
        }
        // Clamping changes only the label. The size is not scaled further, so values beyond the
        // last real unit are shown with the last label.
        if (idx >= LAST_IDX) {
            idx = LAST_IDX;
        }
        int sizeInt = (int)size;
        // A whole number prints without decimals, and anything with a fraction prints with two.
        boolean isfloat = (size - sizeInt > 0);
        return isfloat ? String.format("%1$-1.2f %2$s", size, UNITS[idx]) : String.format("%1$-1d %2$s", sizeInt, UNITS[idx]);
    }

    /**
     * 列出目录下的所有文件。文件会按照文件名称进行排序。
     *
     * @param parentFile 当前目录
     */
    public static List<File> loadChildren(File parentFile, FilenameFilter fileQueryFilter) {
        // A null directory and a directory that cannot be listed both give null, not an empty
        // list, so callers must check for null.
        if(parentFile != null) {
            File[] childFiles = parentFile.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    Log.i("file",name);
                    // 1、检查文件是否符合显示要求的要求
                    if(!fileNameDefaultFilter.accept(dir,name)) {
                        return false;
                    }
                    // 2、检查文件是否符合要求的查询
                    if(fileQueryFilter != null && !fileQueryFilter.accept(dir, name)) {
                        return false;
                    }
                    return true;
                }
            });
            // 目录不可读或不是目录时无法列出
            if(childFiles == null) {
                return null;
            }
            // Arrays.asList wraps the array in a fixed-size list. It is sorted in place, and
            // callers cannot add or remove entries.
            List<File> childFileList = Arrays.asList(childFiles);
            Collections.sort(childFileList,fileSortDefaultComparator);
            return childFileList;
        }
        return null;
    }

    // 默认的文件排序规则，文件夹在前、文件在后，文件按照文件名进行排序
    public static Comparator<File> fileSortDefaultComparator = new Comparator<File>() {
        @Override
        public int compare(File o1, File o2) {
            // Folders sort before regular files. Two entries of the same kind compare by name with
            // case-sensitive String.compareTo, so "B" sorts before "a".
            if(o1.isDirectory()) { // 文件夹在前面
                if(o2.isFile()) {
                    return -1;
                }
                else {
                    return o1.getName().compareTo(o2.getName());
                }
            }
            else {
                if(o2.isDirectory()) {
                    return 1;
                }
                else {
                    return o1.getName().compareTo(o2.getName());
                }
            }
        }
    };

    // 默认的文件名过滤规则，隐藏以.开头的文件
    public static FilenameFilter fileNameDefaultFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            // Any name starting with a dot counts as hidden and is rejected.
            if(name.startsWith(".")) {
                return false;
            }
            return true;
        }
    };

}
