/*
 * Binds the tool page layout, which exposes no child views. inflate parses R.layout.fragment_tool
 * and optionally attaches it, and bind only checks and casts the root.
 */
package com.mellatia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellatia.reader.R;

/**
 * Binding for R.layout.fragment_tool.
 */
public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentToolBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView; without it, the
    // cast would let the null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The top element of fragment_tool must be a LinearLayout, or this cast throws.
    return new FragmentToolBinding((LinearLayout) rootView);
  }
}
