/*
 * Shows the favorites page inside the home tabs. It hands the app-wide FavoriteFileViewModel to a
 * FileBrowser, so listing, star toggles and file opening all run through that one shared view
 * model.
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
import com.mellatia.reader.databinding.FragmentHomeFavoriteBinding;
import com.mellatia.reader.model.FavoriteFileViewModel;

public class FavoriteFragment extends Fragment {
    private FragmentHomeFavoriteBinding binding;
    private FavoriteFileViewModel favoriteFileViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // 获取ViewModel，以传递设置参数
        favoriteFileViewModel = MainActivity.getGlobalViewModel(FavoriteFileViewModel.class);
        // Each new view binds the shared model to this view's lifecycle, so the model follows
        // whichever view was created last.
        favoriteFileViewModel.setLifecycleOwner(getViewLifecycleOwner());

        binding = FragmentHomeFavoriteBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        this.init();

        return root;
    }

    private void init() {
        FileBrowser fileBrowser = binding.fileBrowser;
        // The browser reads the list from the model and acts on it; no other wiring is done here.
        fileBrowser.setFileItemViewModel(favoriteFileViewModel);
    }
}
