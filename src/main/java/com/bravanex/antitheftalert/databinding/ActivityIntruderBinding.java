/*
 * Binds the activity_intruder layout: fourteen child views under a RelativeLayout root. They are
 * two AdView, two FrameLayout, three Button, one EditText, three SwitchCompat, one LinearLayout,
 * one TextView and a TypeWriterTextView from the app's utils package. The inflate overloads build
 * the tree and pass it to bind, which resolves every child by ID in a fixed order. A holder is
 * returned only when all fourteen are present. Fields are public and final, so callers read the
 * widgets directly and cannot swap them after binding.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityIntruderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * adView and adViewLarge are distinct AdView instances under separate IDs (adView and
     * adView_large); both must exist for binding to succeed.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final AdView adViewLarge;

    @NonNull
    public final Button alarmSetBtn;

    @NonNull
    public final EditText email;

    /**
     * Each of the three SwitchCompat fields maps to its own ID. The holder reads no checked state,
     * so nothing here sets or inspects whether a switch is on.
     */
    @NonNull
    public final SwitchCompat emailLocationSwitch;

    @NonNull
    public final SwitchCompat emailSelfieSwitch;

    @NonNull
    public final FrameLayout framelayoutCra;

    @NonNull
    public final SwitchCompat intruderActivateSwitch;

    @NonNull
    public final LinearLayout intruderParamsLayout;

    @NonNull
    public final Button intruderPicBtn;

    /**
     * Typed as the app's TypeWriterTextView, so the element at pocket_dsc_textView must be that
     * class or a subclass. A different class there fails with ClassCastException at the
     * assignment.
     */
    @NonNull
    public final TypeWriterTextView pocketDscTextView;

    @NonNull
    public final Button svEmailBtn;

    @NonNull
    public final TextView txtActivate;

    /**
     * Parameter order matches the field order and the order in which bind passes arguments.
     * Several parameters share a type (three SwitchCompat, three Button, two AdView, two
     * FrameLayout), so swapping two would still compile and silently bind the wrong widgets.
     */
    private ActivityIntruderBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
                                    @NonNull FrameLayout adViewContainer, @NonNull AdView adViewLarge,
                                    @NonNull Button alarmSetBtn, @NonNull EditText email,
                                    @NonNull SwitchCompat emailLocationSwitch,
                                    @NonNull SwitchCompat emailSelfieSwitch,
                                    @NonNull FrameLayout framelayoutCra,
                                    @NonNull SwitchCompat intruderActivateSwitch,
                                    @NonNull LinearLayout intruderParamsLayout,
                                    @NonNull Button intruderPicBtn,
                                    @NonNull TypeWriterTextView pocketDscTextView,
                                    @NonNull Button svEmailBtn, @NonNull TextView txtActivate) {
        this.rootView = rootView;
        this.adView = adView;
        this.adViewContainer = adViewContainer;
        this.adViewLarge = adViewLarge;
        this.alarmSetBtn = alarmSetBtn;
        this.email = email;
        this.emailLocationSwitch = emailLocationSwitch;
        this.emailSelfieSwitch = emailSelfieSwitch;
        this.framelayoutCra = framelayoutCra;
        this.intruderActivateSwitch = intruderActivateSwitch;
        this.intruderParamsLayout = intruderParamsLayout;
        this.intruderPicBtn = intruderPicBtn;
        this.pocketDscTextView = pocketDscTextView;
        this.svEmailBtn = svEmailBtn;
        this.txtActivate = txtActivate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntruderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater; attachment, when asked for, is a separate
     * addView call, so bind always receives the inflated root itself. A null parent with
     * attachToParent true throws from addView.
     */
    @NonNull
    public static ActivityIntruderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intruder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntruderBinding bind(@NonNull View rootView) {
        // The labeled block turns fourteen early exits into one shared failure path. Each step
        // sets id before its lookup, so when a step breaks out, id names the view that was not
        // found. For example, a layout without sv_email_btn leaves id at R.id.sv_email_btn after
        // the first twelve lookups succeed.
        int id;
        missingId:
        {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.adView_large;
            AdView adViewLarge = ViewBindings.findChildViewById(rootView, id);
            if (adViewLarge == null) {
                break missingId;
            }

            id = R.id.alarm_set_btn;
            Button alarmSetBtn = ViewBindings.findChildViewById(rootView, id);
            if (alarmSetBtn == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailLocationSwitch;
            SwitchCompat emailLocationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (emailLocationSwitch == null) {
                break missingId;
            }

            id = R.id.emailSelfieSwitch;
            SwitchCompat emailSelfieSwitch = ViewBindings.findChildViewById(rootView, id);
            if (emailSelfieSwitch == null) {
                break missingId;
            }

            id = R.id.framelayout_cra;
            FrameLayout framelayoutCra = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutCra == null) {
                break missingId;
            }

            id = R.id.intruderActivateSwitch;
            SwitchCompat intruderActivateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (intruderActivateSwitch == null) {
                break missingId;
            }

            id = R.id.intruder_params_layout;
            LinearLayout intruderParamsLayout = ViewBindings.findChildViewById(rootView, id);
            if (intruderParamsLayout == null) {
                break missingId;
            }

            id = R.id.intruder_pic_btn;
            Button intruderPicBtn = ViewBindings.findChildViewById(rootView, id);
            if (intruderPicBtn == null) {
                break missingId;
            }

            id = R.id.pocket_dsc_textView;
            TypeWriterTextView pocketDscTextView = ViewBindings.findChildViewById(rootView, id);
            if (pocketDscTextView == null) {
                break missingId;
            }

            id = R.id.sv_email_btn;
            Button svEmailBtn = ViewBindings.findChildViewById(rootView, id);
            if (svEmailBtn == null) {
                break missingId;
            }

            id = R.id.txt_activate;
            TextView txtActivate = ViewBindings.findChildViewById(rootView, id);
            if (txtActivate == null) {
                break missingId;
            }

            // Reached only after all fourteen checks pass. The root is cast rather than looked up,
            // so the layout's top element must be a RelativeLayout.
            return new ActivityIntruderBinding((RelativeLayout) rootView, adView, adViewContainer,
                    adViewLarge, alarmSetBtn, email, emailLocationSwitch, emailSelfieSwitch,
                    framelayoutCra, intruderActivateSwitch, intruderParamsLayout, intruderPicBtn,
                    pocketDscTextView, svEmailBtn, txtActivate);
        }
        // The message carries the full resource name from getResourceName, so a crash report
        // points at the exact entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
