/*
 * Keeps the favorite-files list on top of the shared base view model, plus a map keyed by file
 * path that says whether any file item is a favorite. Tapping the star goes through
 * onFileItemCommand, which flips the item's flag and hands it to addFileItem. That method drops
 * any old entry for the path, puts the item first if it is still a favorite, keeps the map in
 * step, reruns search and saves under this model's config key. Opening a file also records it in
 * the RecentFileViewModel taken from MainActivity.
 */
package com.mellatia.reader.model;

import android.view.View;
import android.widget.ImageView;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.R;
import com.mellatia.reader.components.filebrowser.FileItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteFileViewModel extends BaseFileItemConfigViewModel {
    final private String FAVORITE_FILE_KEY = "FAVORITE_FILE_LIST";
    /**
     * Keyed by file path, so two different FileItem objects for the same path count as one
     * favorite.
     */
    private Map<String, FileItem> favoriteFilePathCache = null;
    private RecentFileViewModel recentFileViewModel;

    public FavoriteFileViewModel() {
        favoriteFilePathCache = new HashMap<>();

        recentFileViewModel = MainActivity.getGlobalViewModel(RecentFileViewModel.class);

        // 更新缓存
        updateFavoriteCache();
    }

    @Override
    public void goBack() {
    }

    @Override
    public void openFile(FileItem fileItem) {
        // 打开文件，放入最近列表
        recentFileViewModel.addFileItem(fileItem);
        // 父类实现打开文件
        super.openFile(fileItem);
    }

    @Override
    public void openFolder(FileItem fileItem) {
    }

    @Override
    public void addFileItem(FileItem fileItem) {
        // The whole list is changed in place, then the shown list is filtered from it again so that
        // observers are notified.
        List<FileItem> addFileItems = sourceFileItems;
        // The size is read once, so the loop must stop right after its one removal, because later
        // indexes shift and this count goes stale.
        int ilen = addFileItems.size();

        //判断项是否已在收藏列表中，若在则从原位置删除
        for (int i = 0; i < ilen; i++) {
            FileItem addFileItem = addFileItems.get(i);
            if(addFileItem.getFilePath().equals(fileItem.getFilePath())){ //按文件路径判断，而非对象地址
                addFileItems.remove(i);
                favoriteFilePathCache.remove(addFileItem.getFilePath());
                break;
            }
        }

        //如果为收藏，则添加到列表头部
        if(fileItem.isFavorite()){
            // Worked example: with [a, b], favoriting b again gives [b, a], and unfavoriting b
            // gives [a].
            addFileItems.add(0,fileItem);
            favoriteFilePathCache.put(fileItem.getFilePath(),fileItem);
        }

        // 更新内存列表
        search();

        //保存配置
        save();
    }

    //更新缓存
    public void updateFavoriteCache() {
        // Reads whatever fileItemList holds once the base constructor has finished, since this
        // runs from the constructor body.
        List<FileItem> cacheFileItems = fileItemList.getValue();
        int ilen = cacheFileItems.size();

        for (int i = 0; i < ilen; i++) {
            FileItem cacheFileItem = cacheFileItems.get(i);
            favoriteFilePathCache.put(cacheFileItem.getFilePath(), cacheFileItem);
        }
    }

    //检查配置缓存，并更新当前项是否收藏
    public boolean hasFavoriteCache(FileItem fileItem){
        // Sets the flag as a side effect, so items built elsewhere pick up their star state just
        // by being checked.
        fileItem.setFavorite(favoriteFilePathCache.containsKey(fileItem.getFilePath()));
        return fileItem.isFavorite();
    }

    // 获取保存配置的key
    @Override
    public String getConfigKey() {
        return FAVORITE_FILE_KEY;
    }

    @Override
    public void onFileItemCommand(View view,int actionCode, String actionName, FileItem fileItem) {
        // 收藏更新
        switch (actionName) {
            case CMD_FAVORITE:
                // 切换收藏状态，并更新收藏列表
                fileItem.setFavorite(!fileItem.isFavorite());
                // One call covers both directions: the old entry is always removed, and the item
                // is added back only when the new flag is true.
                addFileItem(fileItem);

                ImageView ivIcon = view.findViewById(R.id.btn_file_star_icon);
                // The tapped row's icon is set here from the new flag.
                ivIcon.setImageResource(fileItem.isFavorite() ? R.drawable.ic_star_fill : R.drawable.ic_star_none);
                break;
        }
    }
}
