/*
 * Binds the home screen layout. inflate parses R.layout.fragment_home, optionally adds the root to
 * a parent, and bind fetches the search view, tag bar, tab layout and view pager beneath the root.
 * Lookups run in declaration order and stop at the first absent view, which turns into a
 * NullPointerException with that view's resource name; otherwise all four views are stored in
 * final fields.
 */
package com.mellatia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mellatia.reader.components.tagbar.TagBar;
import com.mellatia.reader.R;

/**
 * Binding for R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchViewMain;

  @NonNull
  public final TagBar tagBarMain;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final ViewPager2 tlMainVp;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchViewMain, @NonNull TagBar tagBarMain, @NonNull TabLayout tlMain, @NonNull ViewPager2 tlMainVp) {
    this.rootView = rootView;
    this.searchViewMain = searchViewMain;
    this.tagBarMain = tagBarMain;
    this.tlMain = tlMain;
    this.tlMainVp = tlMainVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view. For
    // example, if the tab layout is missing, the view pager is never looked up and the message
    // names the tab layout.
    missingId: {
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

      id = R.id.tl_main;
      TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMain == null) {
        break missingId;
      }

      id = R.id.tl_main_vp;
      ViewPager2 tlMainVp = ViewBindings.findChildViewById(rootView, id);
      if (tlMainVp == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one.
      return new FragmentHomeBinding((LinearLayout) rootView, searchViewMain, tagBarMain, tlMain, tlMainVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
