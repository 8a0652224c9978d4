/*
 * Binds the recent-files page layout, whose root is a FileBrowser. bind skips any id lookup and
 * keeps the one root view under both getRoot and fileBrowser.
 */
package com.mellatia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellatia.reader.components.filebrowser.FileBrowser;
import com.mellatia.reader.R;

/**
 * Binding for R.layout.fragment_home_recent.
 */
public final class FragmentHomeRecentBinding implements ViewBinding {
  @NonNull
  private final FileBrowser rootView;

  @NonNull
  public final FileBrowser fileBrowser;

  private FragmentHomeRecentBinding(@NonNull FileBrowser rootView, @NonNull FileBrowser fileBrowser) {
    this.rootView = rootView;
    this.fileBrowser = fileBrowser;
  }

  @Override
  @NonNull
  public FileBrowser getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it shape the root's layout params; addView then
    // attaches the root only on request.
    View root = inflater.inflate(R.layout.fragment_home_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecentBinding bind(@NonNull View rootView) {
    // The root itself is the fileBrowser.
    FileBrowser fileBrowser = (FileBrowser) rootView;
    // A root that is not a FileBrowser throws ClassCastException here rather than a missing-view
    // error.
    return new FragmentHomeRecentBinding((FileBrowser) rootView, fileBrowser);
  }
}
