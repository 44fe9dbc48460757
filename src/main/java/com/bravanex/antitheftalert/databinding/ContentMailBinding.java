/*
 * Binds the content_mail layout to a holder for its buttons and text fields. inflate creates the
 * views and calls bind. bind finds seven children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns the holder, whose
 * final fields keep those views.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;

@SuppressWarnings("unused")
public final class ContentMailBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind; a different root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons and four edit fields below are each required; bind builds no holder while
   * any of them is missing.
   */
  @NonNull
  public final Button attachment;

  @NonNull
  public final EditText attachmentData;

  @NonNull
  public final EditText body;

  @NonNull
  public final Button changeAccount;

  @NonNull
  public final Button signOut;

  @NonNull
  public final EditText subject;

  @NonNull
  public final EditText toAddress;

  private ContentMailBinding(@NonNull LinearLayout rootView, @NonNull Button attachment,
      @NonNull EditText attachmentData, @NonNull EditText body, @NonNull Button changeAccount,
      @NonNull Button signOut, @NonNull EditText subject, @NonNull EditText toAddress) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentData = attachmentData;
    this.body = body;
    this.changeAccount = changeAccount;
    this.signOut = signOut;
    this.subject = subject;
    this.toAddress = toAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done separately so inflate returns the
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first lookup; each later step overwrites id before searching, so a break leaves the
      // failing view's id behind.
      id = R.id.attachment;
      Button attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachmentData;
      EditText attachmentData = ViewBindings.findChildViewById(rootView, id);
      if (attachmentData == null) {
        break missingId;
      }

      // If both body and subject are absent, attachment and attachmentData pass, the body lookup
      // breaks first, and the message names body; subject is never checked.
      id = R.id.body;
      EditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.changeAccount;
      Button changeAccount = ViewBindings.findChildViewById(rootView, id);
      if (changeAccount == null) {
        break missingId;
      }

      id = R.id.signOut;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The field is toAddress but the layout id is to_address, so renaming either side breaks
      // this lookup.
      id = R.id.to_address;
      EditText toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new ContentMailBinding((LinearLayout) rootView, attachment, attachmentData, body,
          changeAccount, signOut, subject, toAddress);
    }
    // Runs only after a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
