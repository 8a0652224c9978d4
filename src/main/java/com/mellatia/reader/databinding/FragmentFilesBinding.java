/*
 * Binds the files screen layout. inflate parses R.layout.fragment_files, optionally adds it to a
 * parent, and passes the root to bind, which looks up the file browser, path label, search view
 * and tag bar in that order. The first view not found stops the lookup and raises a
 * NullPointerException carrying its resource name, so a returned binding never holds a null view.
 */
package com.mellatia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellatia.reader.components.filebrowser.FileBrowser;
import com.mellatia.reader.components.tagbar.TagBar;
import com.mellatia.reader.R;

/**
 * Binding for R.layout.fragment_files.
 */
public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FileBrowser fileBrowser;

  @NonNull
  public final TextView fileBrowserPath;

  @NonNull
  public final SearchView searchViewMain;

  @NonNull
  public final TagBar tagBarMain;

  private FragmentFilesBinding(@NonNull LinearLayout rootView, @NonNull FileBrowser fileBrowser, @NonNull TextView fileBrowserPath, @NonNull SearchView searchViewMain, @NonNull TagBar tagBarMain) {
    this.rootView = rootView;
    this.fileBrowser = fileBrowser;
    this.fileBrowserPath = fileBrowserPath;
    this.searchViewMain = searchViewMain;
    this.tagBarMain = tagBarMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent provide layout params
    // while the caller decides whether the root joins the tree.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_browser;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      FileBrowser fileBrowser = ViewBindings.findChildViewById(rootView, id);
      if (fileBrowser == null) {
        break missingId;
      }

      id = R.id.file_browser_path;
      TextView fileBrowserPath = ViewBindings.findChildViewById(rootView, id);
      if (fileBrowserPath == null) {
        break missingId;
      }

      id = R.id.search_view_main;
      SearchView searchViewMain = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMain == null) {
        break missingId;
      }

      id = R.id.tag_bar_main;
      TagBar tagBarMain = ViewBindings.findChildViewById(rootView, id);
      if (tagBarMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another view type fails
      // here with ClassCastException.
      return new FragmentFilesBinding((LinearLayout) rootView, fileBrowser, fileBrowserPath, searchViewMain, tagBarMain);
    }
    // This line is reached only through a break. id then names the missing view; for example, it
    // names the tag bar when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
