/*
 * Browses the external storage directory as a file list. currentFile is the folder being shown.
 * openFolder and goBack move it, updateCurrentPath publishes a display title for it, and refresh
 * loads its children through the query filter and marks each one with its favorite state. Opening
 * a file records it in the recent-files model first. Star taps toggle the favorite flag and save
 * the item into the favorites model.
 */
package com.mellatia.reader.model;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.R;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.utils.DiskFileHelper;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class DiskFileViewModel extends BaseFileItemViewModel {
    private File rootFile;
    private String rootFilePath;
    private File currentFile;

    private MutableLiveData<String> currentFilePath = new MutableLiveData<>();

    private RecentFileViewModel recentFileViewModel; //最近文件
    private FavoriteFileViewModel favoriteFileViewModel; //收藏文件


    public DiskFileViewModel() {
        // Both models come from MainActivity, so they must be available before this one is built.
        this.recentFileViewModel = MainActivity.getGlobalViewModel(RecentFileViewModel.class);
        this.favoriteFileViewModel = MainActivity.getGlobalViewModel(FavoriteFileViewModel.class);

        //可用外部存储
        this.rootFile = Environment.getExternalStorageDirectory();
        this.rootFilePath = rootFile.getAbsolutePath();
        this.currentFile = rootFile;

        updateCurrentPath();
        refresh();
    }

    private void updateCurrentPath() {
        String currentPathTitle = "内部存储";

        if (currentFile != null) {
            currentPathTitle = currentFile.getAbsolutePath();
            // Replaces the root prefix with the storage label. Example: root /storage/emulated/0
            // and current /storage/emulated/0/Download give the label followed by /Download.
            currentPathTitle = currentPathTitle.replaceFirst(rootFilePath, "内部存储");
        }

        this.currentFilePath.setValue(currentPathTitle);
    }

    public LiveData<String> getCurrentFilePath() {
        return this.currentFilePath;
    }

    private boolean currentIsRootFile() {
        return this.currentFile.getAbsolutePath().equals(this.rootFilePath);
    }

    @Override
    public void refresh() {
        // The query filter is applied while the folder is read. If loading returns null, the shown
        // list is left as it was.
        List<File> fileList = DiskFileHelper.loadChildren(currentFile, fileQueryFilter);
        FileItem updateFileItem;
        List<FileItem> updateChildFileList;
        if (fileList != null) {
            updateChildFileList = new LinkedList<>();
            int ilen = fileList.size();
            for (int i = 0; i < ilen; i++) {
                updateFileItem = new FileItem(fileList.get(i));

                //从收藏列表获取收藏状态
                favoriteFileViewModel.hasFavoriteCache(updateFileItem);

                updateChildFileList.add(updateFileItem);
            }

            updateFileItemList(updateChildFileList);
        }
    }

    @Override
    public void openFolder(FileItem fileItem) {
        if (fileItem != null && fileItem.isDirectory()) {
            currentFile = fileItem.getFile();
            updateCurrentPath();
            refresh();
        }
    }

    @Override
    public void goBack() {
        // Nothing happens at the root, so going back never leaves the storage directory.
        if (currentIsRootFile()) {
            return;
        }

        //返回父目录
        File parentFile = currentFile.getParentFile();
        openFolder(new FileItem(parentFile));
    }

    /**
     * 使用此方法触发打开
     * 用于记录阅读信息
     */
    @Override
    public void openFile(FileItem fileItem) {
        //手动打开才添加记录
        this.recentFileViewModel.addFileItem(fileItem);

        super.openFile(fileItem);
    }

    @Override
    public void onFileItemCommand(View view, int actionCode, String command, FileItem fileItem) {
        // The command is never null when it comes from the adapter's onTouch, and commands other
        // than favorite are ignored.
        switch (command) {
            case CMD_FAVORITE:
                //收藏当前文件
                fileItem.setFavorite(!fileItem.isFavorite());
                // The item goes to the favorites model after either toggle, which moves it to the
                // front and saves it with the new flag.
                this.favoriteFileViewModel.addFileItem(fileItem);

                ImageView ivIcon = view.findViewById(R.id.btn_file_star_icon);
                // view is the touched star box, so its own icon is updated at once without waiting
                // for a list refresh.
                ivIcon.setImageResource(fileItem.isFavorite() ? R.drawable.ic_star_fill : R.drawable.ic_star_none);

                break;
        }
    }

}
