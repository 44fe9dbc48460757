/*
 * Binds the include_admob_banner layout, a LinearLayout holding an ad view, to a typed holder.
 * inflate creates the views and calls bind. bind looks up the ad view by id and either returns the
 * holder or throws a NullPointerException naming that id.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public final class IncludeAdmobBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ad view from the Google Mobile Ads library, found under adView; bind builds no holder
   * without it.
   */
  @NonNull
  public final AdView adView;

  private IncludeAdmobBannerBinding(@NonNull LinearLayout rootView, @NonNull AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdmobBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching only when asked keeps the return value the root
    // itself; attachToParent true requires parent non-null.
    View root = inflater.inflate(R.layout.include_admob_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdmobBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The only lookup, so a break here always reports adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another class throws
      // ClassCastException here.
      return new IncludeAdmobBannerBinding((LinearLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
