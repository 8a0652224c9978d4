/*
 * Wraps the inflated tagbar layout: a HorizontalScrollView root holding the LinearLayout tagbarBox
 * and eight RadioButtons, each exposed as a final field. Both inflate overloads inflate
 * R.layout.tagbar and pass the root to bind. bind looks up every child by ID and only then calls
 * the private constructor, so a built instance never holds a null view. A missing child stops
 * construction with a NullPointerException naming that ID's resource.
 */
package com.mellatia.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellatia.reader.R;

public final class TagbarBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final LinearLayout tagbarBox;

  private TagbarBinding(@NonNull HorizontalScrollView rootView, @NonNull RadioButton radioButton10,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull RadioButton radioButton9, @NonNull LinearLayout tagbarBox) {
    this.rootView = rootView;
    this.radioButton10 = radioButton10;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton9 = radioButton9;
    this.tagbarBox = tagbarBox;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so its layout params apply, but attachToRoot is false, so the inflater
    // returns the tagbar root itself and not the parent. Attaching is done separately below, and
    // when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tagbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so on break id still holds the first missing
    // view's ID. For example, if radioButton4 is absent, the block exits after radioButton10,
    // radioButton2 and radioButton3 succeed, leaving id as R.id.radioButton4.
    missingId: {
      id = R.id.radioButton10;
      RadioButton radioButton10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton10 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButton6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioButton9;
      RadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      id = R.id.tagbar_box;
      LinearLayout tagbarBox = ViewBindings.findChildViewById(rootView, id);
      if (tagbarBox == null) {
        break missingId;
      }

      // The cast requires rootView to be a HorizontalScrollView; any other root fails here with a
      // ClassCastException instead of the missing-ID error.
      return new TagbarBinding((HorizontalScrollView) rootView, radioButton10, radioButton2,
          radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton9,
          tagbarBox);
    }
    // Reached only through a break, and turns the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
