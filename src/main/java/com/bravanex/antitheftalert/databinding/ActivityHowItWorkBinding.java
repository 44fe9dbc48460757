/*
 * Wraps the views of the activity_how_it_work layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds four required children by ID, stops at the first one that is absent, and otherwise stores
 * them with the root in a holder whose fields never change. Callers reach the tree through getRoot
 * and the public final fields.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

public final class ActivityHowItWorkBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose return type is narrowed to RelativeLayout so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final Button finishSlideBtn;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so the only way to build a holder is bind, which has already checked every view for
     * null.
     */
    private ActivityHowItWorkBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
                                     @NonNull LinearLayout dotsLayout, @NonNull Button finishSlideBtn,
                                     @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adView = adView;
        this.dotsLayout = dotsLayout;
        this.finishSlideBtn = finishSlideBtn;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowItWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; the root is added by hand afterwards. That way
     * bind receives the layout's own root rather than the parent it was attached to.
     * attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityHowItWorkBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_how_it_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowItWorkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;

            id = R.id.dots_layout;
            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsLayout == null) break missingId;

            id = R.id.finish_slide_btn;
            Button finishSlideBtn = ViewBindings.findChildViewById(rootView, id);
            if (finishSlideBtn == null) break missingId;

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;

            return new ActivityHowItWorkBinding((RelativeLayout) rootView, adView, dotsLayout,
                    finishSlideBtn, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
