/*
 * Binds the activity_pattern_lock layout to public final fields for five views: an AdView, cancel
 * and save buttons, a PatternLockView from the com.andrognito.patternlockview library, and a text
 * view. The inflate overloads load that layout and pass its root to bind. bind returns a binding
 * only after every lookup succeeds; otherwise it throws and names the first view it could not
 * find.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.bravanex.antitheftalert.R;

public final class ActivityPatternLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final PatternLockView setPttView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * against null.
   */
  private ActivityPatternLockBinding(@NonNull RelativeLayout rootView,
      @NonNull com.google.android.gms.ads.AdView adView, @NonNull Button cancelBtn,
      @NonNull Button saveBtn, @NonNull PatternLockView setPttView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.adView = adView;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
    this.setPttView = setPttView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pattern_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order, starting with adView; the first null result breaks out with id
   * holding that view's id.
   */
  @NonNull
  public static ActivityPatternLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      com.google.android.gms.ads.AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.setPttView;
      PatternLockView setPttView = ViewBindings.findChildViewById(rootView, id);
      if (setPttView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPatternLockBinding((RelativeLayout) rootView, adView, cancelBtn, saveBtn,
          setPttView, textView);
    }
    // Reports the missing view by resource name in a NullPointerException; only the first absent
    // view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
