/*
 * Shows a file list inside a frame. The constructor reads this view's styled attributes and
 * inflates the list layout into itself. setFileItemViewModel later builds the view model's list
 * adapter from those attributes; until that call the list has no adapter and shows nothing.
 */
package com.mellatia.reader.components.filebrowser;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.mellatia.reader.R;
import com.mellatia.reader.model.BaseFileItemViewModel;

/**
 * 文件列表视图：显示一个BaseFileItemViewModel的文件列表。
 */
public class FileBrowser extends FrameLayout {
    private final ListView listView;
    // 布局中的FileBrowser属性（enableFavorite），交给列表适配器读取
    private final TypedArray typedArray;

    public FileBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.FileBrowser);
        inflate(context, R.layout.filebrowser, this);
        listView = findViewById(R.id.file_browser_list);
    }

    public void setFileItemViewModel(BaseFileItemViewModel fileItemViewModel) {
        // The adapter doubles as the item click listener, so row taps reach the same object that
        // holds the rows.
        BaseFileItemViewModel.FileItemListAdapter adapter = fileItemViewModel.new FileItemListAdapter(getContext(), typedArray) {};
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
    }
}
