/*
 * Gives typed access to the nineteen named views of the activity_anti_theft_settings layout under
 * a RelativeLayout root: seek bars, switches, a check box, a text field, buttons, text views and
 * an ad view. inflate creates the tree and hands it to bind. bind looks each view up in a fixed
 * order and stops at the first one it cannot find. Only when all are present does it build the
 * binding, whose final public fields callers then read directly.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

public final class ActivityAntiTheftSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar SeekBarFreq;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView audioPath;

  @NonNull
  public final Button browseAudio;

  /**
   * Bound from id del_check; ids with underscores become camel-case fields, as flash_check,
   * pattern_check and vibror_check do.
   */
  @NonNull
  public final SwitchCompat delCheck;

  @NonNull
  public final SeekBar delay;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final Button editPattern;

  @NonNull
  public final CheckBox flashCheck;

  @NonNull
  public final SwitchCompat patternCheck;

  @NonNull
  public final SwitchCompat patternDrawHideCheck;

  /**
   * Holds the EditText widget itself, not its text, so callers read the current input whenever
   * they need it.
   */
  @NonNull
  public final EditText pwd;

  @NonNull
  public final Button reset;

  @NonNull
  public final SwitchCompat soundEffectSwitch;

  @NonNull
  public final Button svNumEmailBtn;

  @NonNull
  public final TextView textViewFreq;

  @NonNull
  public final SwitchCompat vibrorCheck;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeTextView;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view, so
   * none of the fields ends up null.
   */
  private ActivityAntiTheftSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar SeekBarFreq, @NonNull AdView adView, @NonNull TextView audioPath,
      @NonNull Button browseAudio, @NonNull SwitchCompat delCheck, @NonNull SeekBar delay,
      @NonNull TextView delayTv, @NonNull Button editPattern, @NonNull CheckBox flashCheck,
      @NonNull SwitchCompat patternCheck, @NonNull SwitchCompat patternDrawHideCheck,
      @NonNull EditText pwd, @NonNull Button reset, @NonNull SwitchCompat soundEffectSwitch,
      @NonNull Button svNumEmailBtn, @NonNull TextView textViewFreq,
      @NonNull SwitchCompat vibrorCheck, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeTextView) {
    this.rootView = rootView;
    this.SeekBarFreq = SeekBarFreq;
    this.adView = adView;
    this.audioPath = audioPath;
    this.browseAudio = browseAudio;
    this.delCheck = delCheck;
    this.delay = delay;
    this.delayTv = delayTv;
    this.editPattern = editPattern;
    this.flashCheck = flashCheck;
    this.patternCheck = patternCheck;
    this.patternDrawHideCheck = patternDrawHideCheck;
    this.pwd = pwd;
    this.reset = reset;
    this.soundEffectSwitch = soundEffectSwitch;
    this.svNumEmailBtn = svNumEmailBtn;
    this.textViewFreq = textViewFreq;
    this.vibrorCheck = vibrorCheck;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeTextView = volumeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiTheftSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, passing false for attachToParent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiTheftSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anti_theft_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiTheftSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labelled block: any break jumps past the return to the exception below, and normal flow
    // never leaves the block except through that return.
    missingId: {
      id = R.id.SeekBarFreq;
      // findChildViewById returns null when no view with the id is found; a view of another class
      // would instead fail the cast on assignment with ClassCastException.
      SeekBar SeekBarFreq = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarFreq == null) {
        break missingId;
      }

      // Each later lookup repeats this pattern; the order matters only for which id is reported
      // when several views are absent, here adView before audioPath and so on.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.audioPath;
      TextView audioPath = ViewBindings.findChildViewById(rootView, id);
      if (audioPath == null) {
        break missingId;
      }

      id = R.id.browseAudio;
      Button browseAudio = ViewBindings.findChildViewById(rootView, id);
      if (browseAudio == null) {
        break missingId;
      }

      id = R.id.del_check;
      SwitchCompat delCheck = ViewBindings.findChildViewById(rootView, id);
      if (delCheck == null) {
        break missingId;
      }

      id = R.id.delay;
      SeekBar delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.delayTv;
      TextView delayTv = ViewBindings.findChildViewById(rootView, id);
      if (delayTv == null) {
        break missingId;
      }

      id = R.id.editPattern;
      Button editPattern = ViewBindings.findChildViewById(rootView, id);
      if (editPattern == null) {
        break missingId;
      }

      id = R.id.flash_check;
      CheckBox flashCheck = ViewBindings.findChildViewById(rootView, id);
      if (flashCheck == null) {
        break missingId;
      }

      id = R.id.pattern_check;
      SwitchCompat patternCheck = ViewBindings.findChildViewById(rootView, id);
      if (patternCheck == null) {
        break missingId;
      }

      id = R.id.pattern_draw_hide_check;
      SwitchCompat patternDrawHideCheck = ViewBindings.findChildViewById(rootView, id);
      if (patternDrawHideCheck == null) {
        break missingId;
      }

      // If several views are missing, for example pwd and reset, the error names pwd, because it
      // is checked first.
      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.soundEffectSwitch;
      SwitchCompat soundEffectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectSwitch == null) {
        break missingId;
      }

      id = R.id.sv_num_email_btn;
      Button svNumEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (svNumEmailBtn == null) {
        break missingId;
      }

      id = R.id.textViewFreq;
      TextView textViewFreq = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreq == null) {
        break missingId;
      }

      id = R.id.vibror_check;
      SwitchCompat vibrorCheck = ViewBindings.findChildViewById(rootView, id);
      if (vibrorCheck == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeTextView;
      TextView volumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeTextView == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a RelativeLayout, the type getRoot returns.
      return new ActivityAntiTheftSettingsBinding((RelativeLayout) rootView, SeekBarFreq, adView,
          audioPath, browseAudio, delCheck, delay, delayTv, editPattern, flashCheck, patternCheck,
          patternDrawHideCheck, pwd, reset, soundEffectSwitch, svNumEmailBtn, textViewFreq,
          vibrorCheck, volumeSeekBar, volumeTextView);
    }
    // The resource name has the form package:type/entry, e.g. com.bravanex.antitheftalert:id/pwd
    // for the pwd field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
