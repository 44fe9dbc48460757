/*
 * Binds the activity_cherger_headset layout: a RelativeLayout root with ten required views, among
 * them three switches, one button, an ad view with its containers and a TypeWriterTextView.
 * inflate builds the tree and hands it to bind. bind resolves the views in a fixed order and keeps
 * the id of the current lookup in a local. On the first view it cannot find it leaves the labelled
 * block to throw a NullPointerException naming that id; otherwise it returns a binding whose final
 * fields hold every view.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;
import com.google.android.gms.ads.AdView;

public final class ActivityChergerHeadsetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named from id TURN_ON_OFF_SWITCH with the underscores dropped and the upper case kept.
   */
  @NonNull
  public final SwitchCompat TURNONOFFSWITCH;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button alarmSetBtn;

  @NonNull
  public final SwitchCompat autoChargerSwitch;

  @NonNull
  public final SwitchCompat autoHeadsetSwitch;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Typed as the app's TypeWriterTextView; the assignment in bind casts to that class, so the view
   * under dsc_textView must be of it or bind throws ClassCastException.
   */
  @NonNull
  public final TypeWriterTextView dscTextView;

  @NonNull
  public final FrameLayout framelayoutCra;

  @NonNull
  public final TextView txtActivate;

  /**
   * Private, and reached only from bind after all ten lookups have returned views, so no field
   * here is null.
   */
  private ActivityChergerHeadsetBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat TURNONOFFSWITCH, @NonNull AdView adView,
      @NonNull FrameLayout adViewContainer, @NonNull Button alarmSetBtn,
      @NonNull SwitchCompat autoChargerSwitch, @NonNull SwitchCompat autoHeadsetSwitch,
      @NonNull LinearLayout bannerContainer, @NonNull TypeWriterTextView dscTextView,
      @NonNull FrameLayout framelayoutCra, @NonNull TextView txtActivate) {
    this.rootView = rootView;
    this.TURNONOFFSWITCH = TURNONOFFSWITCH;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.alarmSetBtn = alarmSetBtn;
    this.autoChargerSwitch = autoChargerSwitch;
    this.autoHeadsetSwitch = autoHeadsetSwitch;
    this.bannerContainer = bannerContainer;
    this.dscTextView = dscTextView;
    this.framelayoutCra = framelayoutCra;
    this.txtActivate = txtActivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChergerHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChergerHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; the attachment below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cherger_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChergerHeadsetBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return below and falls to the exception after the block, with id still
    // set to the failed lookup.
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // of them in this sequence.
      id = R.id.TURN_ON_OFF_SWITCH;
      SwitchCompat TURNONOFFSWITCH = ViewBindings.findChildViewById(rootView, id);
      if (TURNONOFFSWITCH == null) {
        break missingId;
      }

      id = R.id.adView;
      // The ad view and its two containers are looked up separately; bind fails if any of them is
      // absent, even when the others exist.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.alarm_set_btn;
      Button alarmSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmSetBtn == null) {
        break missingId;
      }

      id = R.id.autoChargerSwitch;
      SwitchCompat autoChargerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoChargerSwitch == null) {
        break missingId;
      }

      id = R.id.autoHeadsetSwitch;
      SwitchCompat autoHeadsetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoHeadsetSwitch == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.dsc_textView;
      TypeWriterTextView dscTextView = ViewBindings.findChildViewById(rootView, id);
      if (dscTextView == null) {
        break missingId;
      }

      id = R.id.framelayout_cra;
      FrameLayout framelayoutCra = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutCra == null) {
        break missingId;
      }

      id = R.id.txt_activate;
      TextView txtActivate = ViewBindings.findChildViewById(rootView, id);
      if (txtActivate == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a RelativeLayout, matching the return type of
      // getRoot.
      return new ActivityChergerHeadsetBinding((RelativeLayout) rootView, TURNONOFFSWITCH, adView,
          adViewContainer, alarmSetBtn, autoChargerSwitch, autoHeadsetSwitch, bannerContainer,
          dscTextView, framelayoutCra, txtActivate);
    }
    // The message names the id, e.g. com.bravanex.antitheftalert:id/alarm_set_btn when the button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
