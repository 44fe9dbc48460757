/*
 * Binds the activity_feedback layout: a ConstraintLayout root with an ad view, two EditText
 * fields, a button and a text view. inflate creates the tree and passes it to bind. bind checks
 * the five views in order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText feedbackMsg;

  @NonNull
  public final EditText feedbackSubject;

  @NonNull
  public final Button sendFeedback;

  @NonNull
  public final TextView textView12;

  /**
   * Private, called only from bind once all five views are found, so every field is non-null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull EditText feedbackMsg, @NonNull EditText feedbackSubject,
      @NonNull Button sendFeedback, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.adView = adView;
    this.feedbackMsg = feedbackMsg;
    this.feedbackSubject = feedbackSubject;
    this.sendFeedback = sendFeedback;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break the exception reports that view.
    int id;
    missingId: {
      // The order is adView, feedbackMsg, feedbackSubject, send_feedback, textView12; if both
      // EditText views are absent, feedbackMsg is the one reported.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.feedbackMsg;
      // A view found under this id but not an EditText fails the cast on assignment with
      // ClassCastException, not the null check.
      EditText feedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMsg == null) {
        break missingId;
      }

      id = R.id.feedbackSubject;
      EditText feedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubject == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      Button sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout, the type getRoot returns.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, adView, feedbackMsg,
          feedbackSubject, sendFeedback, textView12);
    }
    // Reached only through a break. The message names the id, e.g.
    // com.bravanex.antitheftalert:id/feedbackMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
