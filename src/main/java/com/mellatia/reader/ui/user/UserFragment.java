/*
 * Shows the user tab. onCreateView takes a view model scoped to this fragment, inflates the
 * binding and copies the model's text into the text view on every change; onDestroyView drops the
 * binding.
 */
package com.mellatia.reader.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mellatia.reader.databinding.FragmentUserBinding;

public class UserFragment extends Fragment {

    private FragmentUserBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = FragmentUserBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Tying the observer to the view lifecycle stops updates once the view is destroyed.
        userViewModel.getText().observe(getViewLifecycleOwner(), binding.textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
