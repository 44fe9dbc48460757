/*
 * Binds the activity_noise_detector layout to public final fields for twelve required views: an
 * on/off switch, an AdView and its container, a button, three radio buttons, a RadioGroup, a seek
 * bar and several text views. Either inflate overload loads that layout and passes its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind checks the views
 * in a fixed order and throws on the first missing one, so a returned binding never holds a null
 * view. getRoot exposes the root as a RelativeLayout.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityNoiseDetectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat NOISETURNONOFFSWITCH;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button alarmSetBtn;

  /**
   * The three RadioButton fields and sensibility come from separate lookups by id; bind never
   * checks whether the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton hightRadio;

  @NonNull
  public final RadioButton lowRadio;

  @NonNull
  public final RadioButton mediumRadio;

  @NonNull
  public final SeekBar noiseDelay;

  @NonNull
  public final TextView noiseDelayTv;

  @NonNull
  public final TypeWriterTextView noiseDscTextView;

  @NonNull
  public final RadioGroup sensibility;

  @NonNull
  public final TextView txtActivate;

  /**
   * Private, so instances come only from bind, after every view passed here has been found.
   */
  private ActivityNoiseDetectorBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat NOISETURNONOFFSWITCH, @NonNull com.google.android.gms.ads.AdView adView,
      @NonNull FrameLayout adViewContainer, @NonNull Button alarmSetBtn,
      @NonNull RadioButton hightRadio, @NonNull RadioButton lowRadio,
      @NonNull RadioButton mediumRadio, @NonNull SeekBar noiseDelay, @NonNull TextView noiseDelayTv,
      @NonNull TypeWriterTextView noiseDscTextView, @NonNull RadioGroup sensibility,
      @NonNull TextView txtActivate) {
    this.rootView = rootView;
    this.NOISETURNONOFFSWITCH = NOISETURNONOFFSWITCH;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.alarmSetBtn = alarmSetBtn;
    this.hightRadio = hightRadio;
    this.lowRadio = lowRadio;
    this.mediumRadio = mediumRadio;
    this.noiseDelay = noiseDelay;
    this.noiseDelayTv = noiseDelayTv;
    this.noiseDscTextView = noiseDscTextView;
    this.sensibility = sensibility;
    this.txtActivate = txtActivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static ActivityNoiseDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added to the parent when attachToParent is
   * true, so a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivityNoiseDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_noise_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up in turn under rootView; id is updated before every lookup so
   * that a break leaves it naming the view that was not found.
   */
  @NonNull
  public static ActivityNoiseDetectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NOISE_TURN_ON_OFF_SWITCH;
      SwitchCompat NOISETURNONOFFSWITCH = ViewBindings.findChildViewById(rootView, id);
      if (NOISETURNONOFFSWITCH == null) {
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

      id = R.id.alarm_set_btn;
      Button alarmSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmSetBtn == null) {
        break missingId;
      }

      id = R.id.hight_radio;
      RadioButton hightRadio = ViewBindings.findChildViewById(rootView, id);
      if (hightRadio == null) {
        break missingId;
      }

      id = R.id.low_radio;
      RadioButton lowRadio = ViewBindings.findChildViewById(rootView, id);
      if (lowRadio == null) {
        break missingId;
      }

      id = R.id.medium_radio;
      RadioButton mediumRadio = ViewBindings.findChildViewById(rootView, id);
      if (mediumRadio == null) {
        break missingId;
      }

      // Example: if only noise_delay is absent, the seven lookups before it succeed, this eighth
      // one breaks out, and the exception names noise_delay.
      id = R.id.noise_delay;
      SeekBar noiseDelay = ViewBindings.findChildViewById(rootView, id);
      if (noiseDelay == null) {
        break missingId;
      }

      id = R.id.noiseDelayTv;
      TextView noiseDelayTv = ViewBindings.findChildViewById(rootView, id);
      if (noiseDelayTv == null) {
        break missingId;
      }

      id = R.id.noise_dsc_textView;
      TypeWriterTextView noiseDscTextView = ViewBindings.findChildViewById(rootView, id);
      if (noiseDscTextView == null) {
        break missingId;
      }

      id = R.id.sensibility;
      RadioGroup sensibility = ViewBindings.findChildViewById(rootView, id);
      if (sensibility == null) {
        break missingId;
      }

      id = R.id.txt_activate;
      TextView txtActivate = ViewBindings.findChildViewById(rootView, id);
      if (txtActivate == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException if the layout's root has another type.
      return new ActivityNoiseDetectorBinding((RelativeLayout) rootView, NOISETURNONOFFSWITCH,
          adView, adViewContainer, alarmSetBtn, hightRadio, lowRadio, mediumRadio, noiseDelay,
          noiseDelayTv, noiseDscTextView, sensibility, txtActivate);
    }
    // Turns the saved int id into its full resource name, for example one ending in
    // ":id/sensibility", so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
