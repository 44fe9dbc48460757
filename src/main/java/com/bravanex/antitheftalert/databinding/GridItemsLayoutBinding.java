/*
 * Binds the grid_items_layout layout, a card holding a text view and an image view, to a typed
 * holder. inflate creates the views, optionally attaches them to a parent, and calls bind. bind
 * finds both children by id in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;

@SuppressWarnings("unused")
public final class GridItemsLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, cast to CardView in bind; any other root class throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Field name TextViewDate comes from the id TextView_date, which bind uses for the lookup.
   */
  @NonNull
  public final TextView TextViewDate;

  @NonNull
  public final ImageView imageViewGrid;

  private GridItemsLayoutBinding(@NonNull CardView rootView, @NonNull TextView TextViewDate,
      @NonNull ImageView imageViewGrid) {
    this.rootView = rootView;
    this.TextViewDate = TextViewDate;
    this.imageViewGrid = imageViewGrid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params so the root is returned; attaching happens below, and
    // attachToParent true requires parent non-null.
    View root = inflater.inflate(R.layout.grid_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The text view is checked first, so if both children are absent the message names
      // TextView_date.
      id = R.id.TextView_date;
      TextView TextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (TextViewDate == null) {
        break missingId;
      }

      id = R.id.imageViewGrid;
      ImageView imageViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGrid == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new GridItemsLayoutBinding((CardView) rootView, TextViewDate, imageViewGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
