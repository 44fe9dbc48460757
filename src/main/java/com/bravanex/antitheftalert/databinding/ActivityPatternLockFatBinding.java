/*
 * Binds the activity_pattern_lock_fat layout: five views are found by id under the root, and the
 * root itself is exposed a second time as relativeLockLayout. Either inflate overload loads that
 * layout and calls bind. bind checks the five lookups in order and throws on the first absent one,
 * so a binding never carries a null view. getRoot and relativeLockLayout return the same
 * RelativeLayout object, so changes made through either one affect the same view.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.bravanex.antitheftalert.R;

public final class ActivityPatternLockFatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descFat;

  @NonNull
  public final TextView errorTextFat;

  @NonNull
  public final LinearLayout headerLayoutFat;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PatternLockView patternLockViewEdit;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout relativeLockLayout;

  /**
   * Private; bind calls it once every looked-up view is known to be non-null.
   */
  private ActivityPatternLockFatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descFat, @NonNull TextView errorTextFat,
      @NonNull LinearLayout headerLayoutFat, @NonNull ImageView icon,
      @NonNull PatternLockView patternLockViewEdit, @NonNull RelativeLayout relativeLockLayout) {
    this.rootView = rootView;
    this.descFat = descFat;
    this.errorTextFat = errorTextFat;
    this.headerLayoutFat = headerLayoutFat;
    this.icon = icon;
    this.patternLockViewEdit = patternLockViewEdit;
    this.relativeLockLayout = relativeLockLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true, so a
   * true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityPatternLockFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pattern_lock_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups under rootView in a fixed order, storing each id before its search so that a
   * break leaves id naming the failed lookup.
   */
  @NonNull
  public static ActivityPatternLockFatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_fat;
      TextView descFat = ViewBindings.findChildViewById(rootView, id);
      if (descFat == null) {
        break missingId;
      }

      id = R.id.errorText_fat;
      TextView errorTextFat = ViewBindings.findChildViewById(rootView, id);
      if (errorTextFat == null) {
        break missingId;
      }

      id = R.id.headerLayout_fat;
      LinearLayout headerLayoutFat = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutFat == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Example: if desc_fat, errorText_fat, headerLayout_fat and icon are all found but this view
      // is absent, the block breaks out with id equal to R.id.pattern_lock_view_edit.
      id = R.id.pattern_lock_view_edit;
      PatternLockView patternLockViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (patternLockViewEdit == null) {
        break missingId;
      }

      // The root layout itself is the relative lock layout
      RelativeLayout relativeLockLayout = (RelativeLayout) rootView;

      // The root is cast twice, once as rootView and once as relativeLockLayout; both casts throw
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityPatternLockFatBinding((RelativeLayout) rootView, descFat, errorTextFat,
          headerLayoutFat, icon, patternLockViewEdit, relativeLockLayout);
    }
    // The first missing view is reported by resource name, for example
    // "com.bravanex.antitheftalert:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
