/*
 * Base for file lists kept in SharedPreferences under a key chosen by the subclass.
 * sourceFileItems holds the full saved list. search publishes the part of it that passes the query
 * filter into fileItemList, and save writes the full list back.
 */
package com.mellatia.reader.model;

import android.view.View;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.utils.SharedPreferencesHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class BaseFileItemConfigViewModel extends BaseFileItemViewModel {
    protected List<FileItem> sourceFileItems = null;
    private SharedPreferencesHelper<List<FileItem>> sharedPreferencesHelper;

    public BaseFileItemConfigViewModel() {
        super();

        this.sharedPreferencesHelper = new SharedPreferencesHelper<>();
        // MainActivity.getPrefs must already return usable prefs when any subclass is constructed.
        sharedPreferencesHelper.setSharedPreferences(MainActivity.getPrefs());

        this.sourceFileItems = new LinkedList<>();
        // refresh runs inside this constructor and calls getConfigKey, so subclasses must return
        // the key without relying on their own fields, which are not yet set at this point.
        refresh();
    }

    /**
     * 获取配置属性key
     */
    public abstract String getConfigKey();

    /**
     * 将文件项添加到列表首位，已存在的同路径项先被移除，然后保存
     */
    public void addFileItem(FileItem fileItem) {
        List<FileItem> addFileItems = sourceFileItems;

        int ilen = addFileItems.size();
        // Removes the first item with the same path and then stops, so removing inside the index
        // loop is safe. Example: [a, b, c] plus a new b becomes [b, a, c].
        for (int i = 0; i < ilen; i++) {
            if (addFileItems.get(i).getFilePath().equals(fileItem.getFilePath())) {
                addFileItems.remove(i);
                break;
            }
        }

        fileItem.setCreateTime(System.currentTimeMillis());
        addFileItems.add(0, fileItem);

        search();

        save();
    }

    public void search() {
        List<FileItem> searchFileItemList = sourceFileItems.stream()
                .filter(fileItem -> fileQueryFilter.accept(fileItem.getFile(), fileItem.getName()))
                .collect(Collectors.toList());
        updateFileItemList(searchFileItemList);
    }

    @Override
    public void refresh() {
        String configKey = getConfigKey();
        List<FileItem> loadFileItems = this.sharedPreferencesHelper.loadSharedData(configKey, null);

        if (loadFileItems == null) {
            loadFileItems = new LinkedList<>();
        }

        this.sourceFileItems = loadFileItems;
        // Publishes the same list object, unfiltered; a later search replaces it with a filtered
        // copy.
        fileItemList.setValue(loadFileItems);
    }

    public void clean() {
        this.sourceFileItems.clear();
        search();
        save();
    }

    public void save() {
        String configKey = getConfigKey();
        sharedPreferencesHelper.saveSharedData(configKey, sourceFileItems);
    }

    @Override
    public void onFileItemCommand(View view, int actionCode, String command, FileItem fileItem) {

    }

}
