/*
 * Shows the tool screen through view binding, and its test button lets the user pick any document
 * with the system document picker. The click handler starts the picker. onActivityResult wraps the
 * returned URI string in a FileItem, asks FileViewerManager for a viewer for that item and opens
 * it, or shows a toast when none is found.
 */
package com.mellatia.reader.ui.tool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.R;
import com.mellatia.reader.components.filebrowser.FileItem;
import com.mellatia.reader.databinding.FragmentToolBinding;
import com.mellatia.reader.fileViewer.FileViewerManager;
import com.mellatia.reader.fileViewer.IFileViewer;

public class ToolFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private FragmentToolBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentToolBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // 测试用代码
        Button btnOpenFile = root.findViewById(R.id.btnOpenFileTest);
        btnOpenFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                // 可以根据你想要打开的文件类型来设置类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // Request code 1002 comes back in onActivityResult, which only logs the request
                // and result codes and handles the returned data whatever they are.
                startActivityForResult(intent, 1002);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be garbage collected while the
        // fragment instance itself stays alive.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("file","打开文档："+requestCode+" === "+resultCode);

        // 用户取消选择时没有返回数据
        if(data == null) {
            return;
        }
        Uri filePath = data.getData();// 文档的路径
        if(filePath != null) {
            FileItem fileItem = new FileItem();
            fileItem.setFilePath(filePath.toString());
            // The name is fixed here and is not taken from the picked document.
            fileItem.setName("xxx.docx");
            // 用户选择要打开的文件
            IFileViewer viewer = FileViewerManager.getFileViewer(fileItem);
            if(viewer == null) {
                // The toast takes its context from MainActivity, not from this fragment.
                Toast.makeText(MainActivity.getRootActivity(), "未找到可用的阅读器组件", Toast.LENGTH_SHORT).show();
            }
            else {
                viewer.openViewer(fileItem);
            }
        }
    }

}
