/*
 * Binds the ad_simple_custom_template layout, whose root is a LinearLayout, to typed fields for
 * two text views and a FrameLayout. The inflate overloads load that layout and call bind. bind
 * looks up the three views in order and throws naming the first one missing, so a returned binding
 * never contains a null field.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;

public final class AdSimpleCustomTemplateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView simplecustomCaption;

  @NonNull
  public final TextView simplecustomHeadline;

  @NonNull
  public final FrameLayout simplecustomMediaPlaceholder;

  /**
   * Private; only bind creates instances, after checking all three views.
   */
  private AdSimpleCustomTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView simplecustomCaption, @NonNull TextView simplecustomHeadline,
      @NonNull FrameLayout simplecustomMediaPlaceholder) {
    this.rootView = rootView;
    this.simplecustomCaption = simplecustomCaption;
    this.simplecustomHeadline = simplecustomHeadline;
    this.simplecustomMediaPlaceholder = simplecustomMediaPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSimpleCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static AdSimpleCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_simple_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up caption, headline and media placeholder in that order; the first null result breaks
   * out with id set to that view's id.
   */
  @NonNull
  public static AdSimpleCustomTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simplecustom_caption;
      TextView simplecustomCaption = ViewBindings.findChildViewById(rootView, id);
      if (simplecustomCaption == null) {
        break missingId;
      }

      id = R.id.simplecustom_headline;
      TextView simplecustomHeadline = ViewBindings.findChildViewById(rootView, id);
      if (simplecustomHeadline == null) {
        break missingId;
      }

      id = R.id.simplecustom_media_placeholder;
      FrameLayout simplecustomMediaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (simplecustomMediaPlaceholder == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root
      // element has another type.
      return new AdSimpleCustomTemplateBinding((LinearLayout) rootView, simplecustomCaption,
          simplecustomHeadline, simplecustomMediaPlaceholder);
    }
    // Reports the first missing view by resource name instead of its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
