/*
 * Shared model for file-list screens. It holds the rows shown in fileItemList, the current name
 * and type query, and the filter built from them. Subclasses supply how lists are loaded and
 * navigated. The inner adapter observes fileItemList, renders each row, sends row taps to
 * openFolder or openFile and sends star taps to onFileItemCommand. lifecycleOwner has to be set
 * before an adapter is created, because the adapter starts observing in its constructor.
 */
package com.mellatia.reader.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.R;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.fileViewer.FileViewerManager;
import com.mellatia.reader.fileViewer.IFileViewer;
import com.mellatia.reader.utils.DateTimeUtils;
import com.mellatia.reader.utils.DiskFileHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class BaseFileItemViewModel extends ViewModel {
    public static final String CMD_FAVORITE = "favorite";

    public LifecycleOwner lifecycleOwner;

    /** 筛选文件条件 */
    public FilenameFilter fileQueryFilter = new FilenameFilter() {
        @Override
        public boolean accept(File file, String name) {
            // A name matches when it contains the query text, case-sensitively, and a null or
            // empty query matches any name. Example: the query report accepts annual_report.pdf
            // but rejects Report.pdf.
            String fileName = BaseFileItemViewModel.this.queryFileName.getValue();
            if (fileName != null && fileName.isEmpty() == false) {
                if (name.contains(fileName) == false) {
                    return false;
                }
            }

            String fileType = BaseFileItemViewModel.this.queryFileType.getValue();
            // A type of *, empty or null means any type. Any other value is looked up as a group
            // pattern, and a key with no pattern rejects every name.
            if (fileType != null && fileType.isEmpty() == false && fileType.equals("*") == false) {
                Pattern pattern = DiskFileHelper.fileTypeGroupPatterns.get(fileType);

                if (pattern == null || !pattern.matcher(name).find()) {
                    return false;
                }
            }

            return true;
        }
    };

    public MutableLiveData<List<FileItem>> fileItemList = new MutableLiveData<>();

    //当前筛选条件
    private MutableLiveData<String> queryFileName = new MutableLiveData<>();
    private MutableLiveData<String> queryFileType = new MutableLiveData<>();

    public BaseFileItemViewModel() {
        // By default there is no name query and every type is allowed, so the filter accepts
        // everything until a query is set.
        queryFileName.setValue(null);
        queryFileType.setValue("*");
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setQueryFileName(String value) {
        queryFileName.setValue(value);
    }

    public void setQueryFileType(String value) {
        queryFileType.setValue(value);
    }

    abstract public void refresh();

    public void updateFileItemList(List updateFileItemList) {
        // Null or empty input publishes a new empty list rather than null.
        if (updateFileItemList == null || updateFileItemList.size() <= 0) {
            this.fileItemList.setValue(new LinkedList<>());
            return;
        }

        List tmpUpdateFileItemList = updateFileItemList;
        // The first element decides the element type. A list of File is wrapped into FileItem
        // objects, and any other list is published as given.
        Object itemObject = updateFileItemList.get(0);
        if (itemObject instanceof File) {
            tmpUpdateFileItemList = new LinkedList<FileItem>();
            int ilen = updateFileItemList.size();
            for (int i = 0; i < ilen; i++) {
                tmpUpdateFileItemList.add(new FileItem((File) updateFileItemList.get(i)));
            }
        }

        this.fileItemList.setValue(tmpUpdateFileItemList);
    }

    public abstract void openFolder(FileItem fileItem);

    public abstract void goBack();

    public abstract void onFileItemCommand(View view, int actionCode, String command, FileItem fileItem);

    public void openFile(FileItem fileItem) {
        IFileViewer fileViewer = FileViewerManager.getFileViewer(fileItem);

        // The viewer is looked up per item; when none is found, a short toast is shown on the root
        // activity.
        if (fileViewer == null) {
            Toast.makeText(MainActivity.getRootActivity(), "未找到可用的阅读器组件", Toast.LENGTH_SHORT).show();
        } else {
            fileViewer.openViewer(fileItem);
        }
    }

    /**
     * This is an inner class, so each adapter reads and observes the fileItemList of the model
     * that created it.
     */
    public abstract class FileItemListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnTouchListener {
        private LayoutInflater layoutInflater;
        private TypedArray typedArray;

        private boolean enableFavorite = false;

        public FileItemListAdapter(Context context, TypedArray typedArray) {
            super();

            this.layoutInflater = LayoutInflater.from(context);
            this.typedArray = typedArray;

            // Without attributes, the star button stays off.
            if (this.typedArray != null) {
                this.enableFavorite = this.typedArray.getBoolean(R.styleable.FileBrowser_enableFavorite, false);
            }

            // Each new list set on fileItemList redraws the rows while the lifecycle owner is
            // active.
            BaseFileItemViewModel.this.fileItemList.observe(BaseFileItemViewModel.this.lifecycleOwner, data -> this.notifyDataSetChanged());
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            List<FileItem> data = fileItemList.getValue();
            // A null or empty list counts as zero rows.
            if (data != null && !data.isEmpty()) {
                return data.size();
            }
            return 0;
        }

        @Override
        public FileItem getItem(int i) {
            List<FileItem> data = fileItemList.getValue();
            if (data != null && !data.isEmpty()) {
                return data.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            // Reuses the recycled row when one is given, and all child views are set again for the
            // current item.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.filebrowser_item, null);
            }

            ImageView ivFileIcon = view.findViewById(R.id.file_img);
            TextView tvFileName = view.findViewById(R.id.file_name);
            TextView txtFileInfo1 = view.findViewById(R.id.file_info_1);
            TextView txtFileInfo2 = view.findViewById(R.id.file_info_2);
            ImageView ivArrowRight = view.findViewById(R.id.file_arrow);

            LinearLayout btnStarBox = view.findViewById(R.id.btn_file_star);
            ImageView ivFavorite = view.findViewById(R.id.btn_file_star_icon);

            FileItem fileItem = getItem(i);
            if (fileItem != null) {
                final int defaultFileIconSize = 10;

                ivFileIcon.setImageResource(DiskFileHelper.getResIdByFileSuffix(fileItem));
                tvFileName.setText(fileItem.getName());

                // The star box carries its item and command in tags, so the shared onTouch handler
                // knows which row it belongs to.
                btnStarBox.setTag(R.id.tag_fileItem, fileItem);
                btnStarBox.setTag(R.id.tag_cmdKey, CMD_FAVORITE);
                btnStarBox.setOnTouchListener(this);

                if (fileItem.isFile()) {
                    txtFileInfo1.setText(DiskFileHelper.getUnitSize(0, fileItem.getLength()));
                    // The padding is in pixels and is applied to file icons only.
                    ivFileIcon.setPadding(defaultFileIconSize,defaultFileIconSize,defaultFileIconSize,defaultFileIconSize);
                    ivArrowRight.setVisibility(View.GONE);

                    //仅支持文件收藏
                    if (enableFavorite) {
                        btnStarBox.setVisibility(View.VISIBLE);
                        ivFavorite.setImageResource(fileItem.isFavorite() ? R.drawable.ic_star_fill : R.drawable.ic_star_none);
                    } else {
                        btnStarBox.setVisibility(View.GONE);
                    }
                } else {
                    // For folders, the length is shown with a child-count label, with no size and
                    // no star.
                    txtFileInfo1.setText("子项：" + fileItem.getLength());
                    ivArrowRight.setVisibility(View.VISIBLE);
                    btnStarBox.setVisibility(View.GONE);
                }
                txtFileInfo2.setText(DateTimeUtils.getDate(fileItem.getCreateTime()));
            }
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
            FileItem clickedFileItem = getItem(position);

            // Folders navigate inside the model. Other items go to openFile, which subclasses may
            // override.
            if (clickedFileItem != null) {
                if (clickedFileItem.isDirectory()) {
                    BaseFileItemViewModel.this.openFolder(clickedFileItem);
                } else {
                    BaseFileItemViewModel.this.openFile(clickedFileItem);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // String concatenation turns a missing tag into the text null, so the command
                // passed on is never null.
                String cmdKey = "" + v.getTag(R.id.tag_cmdKey);
                FileItem sourceFileItem = (FileItem) v.getTag(R.id.tag_fileItem);
                BaseFileItemViewModel.this.onFileItemCommand(v, event.getAction(), cmdKey, sourceFileItem);
            }

            // Returns true for every event, so the star box consumes the whole touch; the command
            // fires once, on the press.
            return true;
        }
    }
}
