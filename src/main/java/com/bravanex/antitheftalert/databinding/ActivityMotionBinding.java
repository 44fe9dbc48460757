/*
 * Binds the views of the activity_motion layout to typed fields, so a screen can reach its two
 * switches, seek bar, text views, button, frame layouts and two AdViews without looking each one
 * up again. Both inflate overloads load that layout and end in bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up twelve views by id in a fixed order and throws on the
 * first one that is absent. An instance therefore exists only when every field refers to a real
 * view, and getRoot returns the root that bind cast to RelativeLayout.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;

public final class ActivityMotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor, so it keeps pointing
   * at the view found when bind ran.
   */
  @NonNull
  public final SwitchCompat MOTIONTURNONOFFSWITCH;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * A second AdView found under its own id, separate from adView; the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final com.google.android.gms.ads.AdView adViewLarge;

  @NonNull
  public final Button alarmSetBtn;

  @NonNull
  public final TextView autoMotionDescriptionTv;

  @NonNull
  public final SwitchCompat autoMotionSwitch;

  @NonNull
  public final FrameLayout framelayoutCra;

  @NonNull
  public final SeekBar motionDelaySeek;

  @NonNull
  public final TextView motionDelayTv;

  @NonNull
  public final TypeWriterTextView motionDscTextView;

  @NonNull
  public final TextView txtActivate;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected any null
   * argument.
   */
  private ActivityMotionBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat MOTIONTURNONOFFSWITCH, @NonNull com.google.android.gms.ads.AdView adView,
      @NonNull FrameLayout adViewContainer, @NonNull com.google.android.gms.ads.AdView adViewLarge,
      @NonNull Button alarmSetBtn, @NonNull TextView autoMotionDescriptionTv,
      @NonNull SwitchCompat autoMotionSwitch, @NonNull FrameLayout framelayoutCra,
      @NonNull SeekBar motionDelaySeek, @NonNull TextView motionDelayTv,
      @NonNull TypeWriterTextView motionDscTextView, @NonNull TextView txtActivate) {
    this.rootView = rootView;
    this.MOTIONTURNONOFFSWITCH = MOTIONTURNONOFFSWITCH;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.adViewLarge = adViewLarge;
    this.alarmSetBtn = alarmSetBtn;
    this.autoMotionDescriptionTv = autoMotionDescriptionTv;
    this.autoMotionSwitch = autoMotionSwitch;
    this.framelayoutCra = framelayoutCra;
    this.motionDelaySeek = motionDelaySeek;
    this.motionDelayTv = motionDelayTv;
    this.motionDscTextView = motionDscTextView;
    this.txtActivate = txtActivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the root element's XML layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to resolve layout parameters, with attachToRoot always
   * false; the root is then added by hand when attachToParent is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the same root whether or not it was attached.
    return bind(root);
  }

  /**
   * Each lookup first stores its id and then searches under rootView; a null result leaves the
   * labelled block with id still holding the id that failed.
   */
  @NonNull
  public static ActivityMotionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.MOTION_TURN_ON_OFF_SWITCH;
      SwitchCompat MOTIONTURNONOFFSWITCH = ViewBindings.findChildViewById(rootView, id);
      if (MOTIONTURNONOFFSWITCH == null) {
        break missingId;
      }

      id = R.id.adView;
      com.google.android.gms.ads.AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Example: if the layout has the switch and adView but no ad_view_container, this third
      // lookup breaks out and id stays R.id.ad_view_container.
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

      id = R.id.auto_motion_description_tv;
      TextView autoMotionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (autoMotionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.autoMotionSwitch;
      SwitchCompat autoMotionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoMotionSwitch == null) {
        break missingId;
      }

      id = R.id.framelayout_cra;
      FrameLayout framelayoutCra = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutCra == null) {
        break missingId;
      }

      id = R.id.motion_delay_seek;
      SeekBar motionDelaySeek = ViewBindings.findChildViewById(rootView, id);
      if (motionDelaySeek == null) {
        break missingId;
      }

      id = R.id.motion_delay_tv;
      TextView motionDelayTv = ViewBindings.findChildViewById(rootView, id);
      if (motionDelayTv == null) {
        break missingId;
      }

      id = R.id.motion_dsc_textView;
      TypeWriterTextView motionDscTextView = ViewBindings.findChildViewById(rootView, id);
      if (motionDscTextView == null) {
        break missingId;
      }

      id = R.id.txt_activate;
      TextView txtActivate = ViewBindings.findChildViewById(rootView, id);
      if (txtActivate == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new ActivityMotionBinding((RelativeLayout) rootView, MOTIONTURNONOFFSWITCH, adView,
          adViewContainer, adViewLarge, alarmSetBtn, autoMotionDescriptionTv, autoMotionSwitch,
          framelayoutCra, motionDelaySeek, motionDelayTv, motionDscTextView, txtActivate);
    }
    // The missing view is reported by resource name, such as
    // "com.bravanex.antitheftalert:id/adView", rather than by its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
