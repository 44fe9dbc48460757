/*
 * Binds the activity_pocket layout to public final fields for nine required views: two switches,
 * two AdViews, a FrameLayout ad container, a second FrameLayout, a button, a TypeWriterTextView
 * and a TextView. Both inflate overloads load that layout and hand the root to bind, which can
 * also wrap a root inflated elsewhere. bind checks the views one by one in a fixed order and
 * throws on the first one missing, so a returned binding holds no null view. getRoot returns the
 * root that bind cast to RelativeLayout.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;

public final class ActivityPocketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat POCKETTURNONOFFSWITCH;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * A second AdView, looked up by its own id independently of adView; bind needs both to succeed.
   */
  @NonNull
  public final com.google.android.gms.ads.AdView adViewLarge;

  @NonNull
  public final Button alarmSetBtn;

  @NonNull
  public final SwitchCompat autoPocketSwitch;

  @NonNull
  public final FrameLayout framelayoutCra;

  @NonNull
  public final TypeWriterTextView pocketDscTextView;

  @NonNull
  public final TextView txtActivate;

  /**
   * Private, so bind is the only way to build an instance, and only after all nine lookups have
   * succeeded.
   */
  private ActivityPocketBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat POCKETTURNONOFFSWITCH, @NonNull com.google.android.gms.ads.AdView adView,
      @NonNull FrameLayout adViewContainer, @NonNull com.google.android.gms.ads.AdView adViewLarge,
      @NonNull Button alarmSetBtn, @NonNull SwitchCompat autoPocketSwitch,
      @NonNull FrameLayout framelayoutCra, @NonNull TypeWriterTextView pocketDscTextView,
      @NonNull TextView txtActivate) {
    this.rootView = rootView;
    this.POCKETTURNONOFFSWITCH = POCKETTURNONOFFSWITCH;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.adViewLarge = adViewLarge;
    this.alarmSetBtn = alarmSetBtn;
    this.autoPocketSwitch = autoPocketSwitch;
    this.framelayoutCra = framelayoutCra;
    this.pocketDscTextView = pocketDscTextView;
    this.txtActivate = txtActivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is returned unattached.
   */
  @NonNull
  public static ActivityPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent by hand only when attachToParent is
   * true, so that case requires a non-null parent.
   */
  @NonNull
  public static ActivityPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required view; id is set before every search so that a break
   * reports the view that failed.
   */
  @NonNull
  public static ActivityPocketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.POCKET_TURN_ON_OFF_SWITCH;
      SwitchCompat POCKETTURNONOFFSWITCH = ViewBindings.findChildViewById(rootView, id);
      if (POCKETTURNONOFFSWITCH == null) {
        break missingId;
      }

      id = R.id.adView;
      com.google.android.gms.ads.AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adView_large;
      com.google.android.gms.ads.AdView adViewLarge = ViewBindings.findChildViewById(rootView, id);
      if (adViewLarge == null) {
        break missingId;
      }

      id = R.id.alarm_set_btn;
      Button alarmSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmSetBtn == null) {
        break missingId;
      }

      // Example: if the layout has everything up to alarm_set_btn but lacks autoPocketSwitch, this
      // sixth lookup breaks out and the message names autoPocketSwitch.
      id = R.id.autoPocketSwitch;
      SwitchCompat autoPocketSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPocketSwitch == null) {
        break missingId;
      }

      id = R.id.framelayout_cra;
      FrameLayout framelayoutCra = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutCra == null) {
        break missingId;
      }

      id = R.id.pocket_dsc_textView;
      TypeWriterTextView pocketDscTextView = ViewBindings.findChildViewById(rootView, id);
      if (pocketDscTextView == null) {
        break missingId;
      }

      id = R.id.txt_activate;
      TextView txtActivate = ViewBindings.findChildViewById(rootView, id);
      if (txtActivate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityPocketBinding((RelativeLayout) rootView, POCKETTURNONOFFSWITCH, adView,
          adViewContainer, adViewLarge, alarmSetBtn, autoPocketSwitch, framelayoutCra,
          pocketDscTextView, txtActivate);
    }
    // Builds the message from the failed id's full resource name; only the first absent view is
    // reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
