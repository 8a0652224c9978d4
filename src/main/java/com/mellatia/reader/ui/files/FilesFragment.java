/*
 * Shows the disk file browser screen and drives the app-wide DiskFileViewModel taken from
 * MainActivity. The search box and the type tag bar each store a filter in that view model and
 * then call refresh. The path label follows the view model's current path. The list is also
 * refreshed once the activity's permission request reports back. While this fragment lives, the
 * system back button is sent to the view model's goBack instead of the default handling.
 */
package com.mellatia.reader.ui.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.components.filebrowser.FileBrowser;
import com.mellatia.reader.components.tagbar.TagBar;
import com.mellatia.reader.databinding.FragmentFilesBinding;
import com.mellatia.reader.model.DiskFileViewModel;

public class FilesFragment extends Fragment {

    private DiskFileViewModel diskFileViewModel;
    private FragmentFilesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // 获取ViewModel，以传递设置参数
        diskFileViewModel = MainActivity.getGlobalViewModel(DiskFileViewModel.class);
        // The view lifecycle is used because it ends at onDestroyView, while the fragment itself
        // may outlive its view.
        diskFileViewModel.setLifecycleOwner(getViewLifecycleOwner());

        binding = FragmentFilesBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        this.init();

        return root;
    }

    private void init() {
        SearchView searchView = binding.searchViewMain;
        searchView.clearFocus(); // 不获取焦点，提升体验
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                doSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box passes null to drop the name filter at once; other typing
                // returns false and runs no search, so filtering waits for submit.
                if (newText == null || newText.isEmpty()) {
                    // 搜索框为空时重新搜索
                    doSearch(null);
                    return true;
                }
                return false;
            }

            // 两种搜索方式共用
            private void doSearch(String query) {
                // The filter must be set before refresh, or the refresh would still use the old
                // name.
                diskFileViewModel.setQueryFileName(query);
                diskFileViewModel.refresh();
            }
        });

        TagBar tagBar = binding.tagBarMain;
        tagBar.setOnTagValueListener(new TagBar.OnTagValueListener() {
            @Override
            public void onValueChanged(RadioButton radioButton, String tagValue) {
                // The type filter is kept together with any name filter already set, so both apply
                // on this refresh.
                diskFileViewModel.setQueryFileType(tagValue);
                // 重新搜索
                diskFileViewModel.refresh();
            }
        });

        //设置viewModel 以绑定文件列表内容
        FileBrowser fileBrowser = binding.fileBrowser;
        fileBrowser.setFileItemViewModel(diskFileViewModel);

        diskFileViewModel.getCurrentFilePath().observe(getViewLifecycleOwner(), path -> {
            binding.fileBrowserPath.setText(path);
        });

        // 外部存储需读取权限，授权后刷新文件列表
        ((MainActivity) getActivity()).requestPermission(result -> {
            // Runs whatever the result is; the lambda ignores it and returns null.
            diskFileViewModel.refresh();
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                diskFileViewModel.goBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the old view be freed; the path observer is tied to the view lifecycle, so it stops
        // before binding becomes null.
        binding = null;
    }
}
