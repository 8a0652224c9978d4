/*
 * Shows the recent-files page inside the home tabs. It hands the app-wide RecentFileViewModel to a
 * FileBrowser, so listing and opening files run through that shared model, which also receives
 * files opened from the favorites page.
 */
package com.mellatia.reader.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mellatia.reader.MainActivity;
import com.mellatia.reader.components.filebrowser.FileBrowser;
import com.mellatia.reader.databinding.FragmentHomeRecentBinding;
import com.mellatia.reader.model.RecentFileViewModel;

public class RecentFragment extends Fragment {
    private FragmentHomeRecentBinding binding;
    private RecentFileViewModel recentFileViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // 获取ViewModel，以传递设置参数
        recentFileViewModel = MainActivity.getGlobalViewModel(RecentFileViewModel.class);
        // Each new view binds the shared model to this view's lifecycle, so the model follows the
        // latest view.
        recentFileViewModel.setLifecycleOwner(getViewLifecycleOwner());

        binding = FragmentHomeRecentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        this.init();

        return root;
    }

    private void init() {
        FileBrowser fileBrowser = binding.fileBrowser;
        // The browser takes its list and actions from the model; nothing else is set up here.
        fileBrowser.setFileItemViewModel(recentFileViewModel);
    }
}
