/*
 * Binds the dialog_rating layout to a holder for a rating bar, two buttons and a text view.
 * inflate creates the views and passes the root to bind. bind checks four child ids in order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it returns a holder
 * with those views in final fields.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;

@SuppressWarnings("unused")
public final class DialogRatingBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatRatingBar, so the view found under rating_bar_form_rating must be an
   * instance of that class for the assignment to work.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarFormRating;

  @NonNull
  public final Button ratingFormButton;

  @NonNull
  public final Button ratingFormCancel;

  @NonNull
  public final TextView ratingTextView;

  private DialogRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar ratingBarFormRating, @NonNull Button ratingFormButton,
      @NonNull Button ratingFormCancel, @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.ratingBarFormRating = ratingBarFormRating;
    this.ratingFormButton = ratingFormButton;
    this.ratingFormCancel = ratingFormCancel;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; attach it to a container or dialog separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only on request, so root is always
    // the layout root; a true attachToParent needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is rating bar, submit button, cancel button, text view; the first absent one in
      // that order is the one reported.
      id = R.id.rating_bar_form_rating;
      AppCompatRatingBar ratingBarFormRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFormRating == null) {
        break missingId;
      }

      id = R.id.rating_form_button;
      Button ratingFormButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingFormButton == null) {
        break missingId;
      }

      id = R.id.rating_form_cancel;
      Button ratingFormCancel = ViewBindings.findChildViewById(rootView, id);
      if (ratingFormCancel == null) {
        break missingId;
      }

      // The id rating_textView mixes underscore and camel case; the lookup must use it exactly as
      // declared in the layout.
      id = R.id.rating_textView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new DialogRatingBinding((LinearLayout) rootView, ratingBarFormRating, ratingFormButton,
          ratingFormCancel, ratingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
