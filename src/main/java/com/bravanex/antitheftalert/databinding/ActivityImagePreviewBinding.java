/*
 * Binds the activity_image_preview layout into a holder with its RelativeLayout root and three
 * child views. The inflate overloads create the tree and delegate to bind. bind checks the
 * children in field order (adView, deleterBtn, singleIntruderPicView) and stops at the first one
 * not found.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

public final class ActivityImagePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final Button deleterBtn;

    @NonNull
    public final ImageView singleIntruderPicView;

    /**
     * Stores references only; no listeners or state are attached here, so configuring the views is
     * left to the caller.
     */
    private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
                                        @NonNull Button deleterBtn, @NonNull ImageView singleIntruderPicView) {
        this.rootView = rootView;
        this.adView = adView;
        this.deleterBtn = deleterBtn;
        this.singleIntruderPicView = singleIntruderPicView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the root's descendants, so all three IDs must lie under rootView. The
     * final cast to RelativeLayout throws ClassCastException if the view passed in is some other
     * root type.
     */
    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;

            id = R.id.deleterBtn;
            Button deleterBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleterBtn == null) break missingId;

            id = R.id.singleIntruderPicView;
            ImageView singleIntruderPicView = ViewBindings.findChildViewById(rootView, id);
            if (singleIntruderPicView == null) break missingId;

            return new ActivityImagePreviewBinding((RelativeLayout) rootView, adView, deleterBtn,
                    singleIntruderPicView);
        }
        // getResourceName turns the integer ID back into its package:type/name form, so the
        // exception says which view is missing rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
