/*
 * Binds the content_home layout to a holder with twenty-six typed child views plus the root.
 * inflate turns the layout into views and passes the root to bind. bind looks each child up by id
 * in a fixed order and stops at the first one not found, turning its id into the message of a
 * NullPointerException. Only a complete lookup reaches the private constructor, so every public
 * field of a built holder refers to a found view and never changes afterwards.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("unused")
public final class ContentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot; bind casts to ConstraintLayout, so a different
   * root type throws ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ad view found under the id adView, the first lookup bind performs.
   */
  @NonNull
  public final AdView adView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries bg_top_header.
   */
  @NonNull
  public final View bgTopHeader;

  /**
   * The Iv, Layout and TitleTextView fields that follow come in groups of three, one group per
   * prefix, each found under its own id in bind.
   */
  @NonNull
  public final CardView chageLayout;

  @NonNull
  public final ImageView chargerIv;

  @NonNull
  public final TextView chargerTitleTextViewz;

  @NonNull
  public final ImageView headsetIv;

  @NonNull
  public final CardView headsetLayout;

  @NonNull
  public final TextView headsetTitleTextViewz;

  @NonNull
  public final ImageView intruderIv;

  @NonNull
  public final CardView intruderLayout;

  @NonNull
  public final TextView intruderTitleTextViewz;

  @NonNull
  public final ImageView motionIv;

  @NonNull
  public final CardView motionLayout;

  @NonNull
  public final TextView motionTitleTextViewz;

  @NonNull
  public final ImageView noiseIv;

  @NonNull
  public final CardView noiseLayout;

  @NonNull
  public final TextView noiseTitleTextView;

  @NonNull
  public final ImageView pocketIv;

  @NonNull
  public final CardView pocketLayout;

  @NonNull
  public final TextView pocketTitleTextViewz;

  @NonNull
  public final ImageView proIv;

  @NonNull
  public final CardView proLayout;

  @NonNull
  public final TextView proTitleTextViewz;

  /**
   * Looked up like the others; views nested inside it are still reachable, because each lookup
   * searches the whole subtree of every root child.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull View bgTopHeader, @NonNull CardView chageLayout, @NonNull ImageView chargerIv,
      @NonNull TextView chargerTitleTextViewz, @NonNull ImageView headsetIv,
      @NonNull CardView headsetLayout, @NonNull TextView headsetTitleTextViewz,
      @NonNull ImageView intruderIv, @NonNull CardView intruderLayout,
      @NonNull TextView intruderTitleTextViewz, @NonNull ImageView motionIv,
      @NonNull CardView motionLayout, @NonNull TextView motionTitleTextViewz,
      @NonNull ImageView noiseIv, @NonNull CardView noiseLayout,
      @NonNull TextView noiseTitleTextView, @NonNull ImageView pocketIv,
      @NonNull CardView pocketLayout, @NonNull TextView pocketTitleTextViewz,
      @NonNull ImageView proIv, @NonNull CardView proLayout,
      @NonNull TextView proTitleTextViewz, @NonNull ScrollView scrollView2,
      @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.adView = adView;
    this.bgTopHeader = bgTopHeader;
    this.chageLayout = chageLayout;
    this.chargerIv = chargerIv;
    this.chargerTitleTextViewz = chargerTitleTextViewz;
    this.headsetIv = headsetIv;
    this.headsetLayout = headsetLayout;
    this.headsetTitleTextViewz = headsetTitleTextViewz;
    this.intruderIv = intruderIv;
    this.intruderLayout = intruderLayout;
    this.intruderTitleTextViewz = intruderTitleTextViewz;
    this.motionIv = motionIv;
    this.motionLayout = motionLayout;
    this.motionTitleTextViewz = motionTitleTextViewz;
    this.noiseIv = noiseIv;
    this.noiseLayout = noiseLayout;
    this.noiseTitleTextView = noiseTitleTextView;
    this.pocketIv = pocketIv;
    this.pocketLayout = pocketLayout;
    this.pocketTitleTextViewz = pocketTitleTextViewz;
    this.proIv = proIv;
    this.proLayout = proLayout;
    this.proTitleTextViewz = proTitleTextViewz;
    this.scrollView2 = scrollView2;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, leaving the root detached and without a container's
   * layout params.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the parent supply layout params, while the
    // call still returns the root rather than the parent; attachToParent true needs parent
    // non-null.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cost grows with the number of required views, since each of the twenty-six lookups walks the
   * root's children before the next one starts.
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break the variable names exactly the
      // view that failed.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are missing the first missing
      // one in the sequence is reported and the rest go unchecked.
      id = R.id.bg_top_header;
      View bgTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgTopHeader == null) {
        break missingId;
      }

      // If only chage_layout were absent, adView and bg_top_header succeed, id becomes
      // R.id.chage_layout, the lookup returns null and the exception names that id.
      id = R.id.chage_layout;
      CardView chageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chageLayout == null) {
        break missingId;
      }

      id = R.id.charger_iv;
      ImageView chargerIv = ViewBindings.findChildViewById(rootView, id);
      if (chargerIv == null) {
        break missingId;
      }

      id = R.id.chargerTitleTextViewz;
      TextView chargerTitleTextViewz = ViewBindings.findChildViewById(rootView, id);
      if (chargerTitleTextViewz == null) {
        break missingId;
      }

      id = R.id.headset_iv;
      ImageView headsetIv = ViewBindings.findChildViewById(rootView, id);
      if (headsetIv == null) {
        break missingId;
      }

      id = R.id.headset_layout;
      CardView headsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (headsetLayout == null) {
        break missingId;
      }

      id = R.id.headsetTitleTextViewz;
      TextView headsetTitleTextViewz = ViewBindings.findChildViewById(rootView, id);
      if (headsetTitleTextViewz == null) {
        break missingId;
      }

      id = R.id.intruder_iv;
      ImageView intruderIv = ViewBindings.findChildViewById(rootView, id);
      if (intruderIv == null) {
        break missingId;
      }

      id = R.id.intruder_layout;
      CardView intruderLayout = ViewBindings.findChildViewById(rootView, id);
      if (intruderLayout == null) {
        break missingId;
      }

      id = R.id.intruderTitleTextViewz;
      TextView intruderTitleTextViewz = ViewBindings.findChildViewById(rootView, id);
      if (intruderTitleTextViewz == null) {
        break missingId;
      }

      id = R.id.motion_iv;
      ImageView motionIv = ViewBindings.findChildViewById(rootView, id);
      if (motionIv == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      CardView motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.motionTitleTextViewz;
      TextView motionTitleTextViewz = ViewBindings.findChildViewById(rootView, id);
      if (motionTitleTextViewz == null) {
        break missingId;
      }

      id = R.id.noise_iv;
      ImageView noiseIv = ViewBindings.findChildViewById(rootView, id);
      if (noiseIv == null) {
        break missingId;
      }

      id = R.id.noise_layout;
      CardView noiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noiseLayout == null) {
        break missingId;
      }

      // The id checked here is noiseTitleTextView exactly; the field and the id must match the
      // layout for this step to pass.
      id = R.id.noiseTitleTextView;
      TextView noiseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noiseTitleTextView == null) {
        break missingId;
      }

      id = R.id.pocket_iv;
      ImageView pocketIv = ViewBindings.findChildViewById(rootView, id);
      if (pocketIv == null) {
        break missingId;
      }

      id = R.id.pocket_layout;
      CardView pocketLayout = ViewBindings.findChildViewById(rootView, id);
      if (pocketLayout == null) {
        break missingId;
      }

      id = R.id.pocketTitleTextViewz;
      TextView pocketTitleTextViewz = ViewBindings.findChildViewById(rootView, id);
      if (pocketTitleTextViewz == null) {
        break missingId;
      }

      id = R.id.pro_iv;
      ImageView proIv = ViewBindings.findChildViewById(rootView, id);
      if (proIv == null) {
        break missingId;
      }

      id = R.id.pro_layout;
      CardView proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.proTitleTextViewz;
      TextView proTitleTextViewz = ViewBindings.findChildViewById(rootView, id);
      if (proTitleTextViewz == null) {
        break missingId;
      }

      // A lookup returns null when no child of the root carries the id, which also covers a root
      // that is not a ViewGroup.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-six views were found.
      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; swapping two views of the
      // same type would compile but wire them to the wrong fields.
      return new ContentHomeBinding((ConstraintLayout) rootView, adView, bgTopHeader, chageLayout,
          chargerIv, chargerTitleTextViewz, headsetIv, headsetLayout, headsetTitleTextViewz,
          intruderIv, intruderLayout, intruderTitleTextViewz, motionIv, motionLayout,
          motionTitleTextViewz, noiseIv, noiseLayout, noiseTitleTextView, pocketIv, pocketLayout,
          pocketTitleTextViewz, proIv, proLayout, proTitleTextViewz, scrollView2, userName,
          userPhoto);
    }
    // Reached only through a break, when id holds the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.bravanex.antitheftalert:id/adView" when the ad view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
