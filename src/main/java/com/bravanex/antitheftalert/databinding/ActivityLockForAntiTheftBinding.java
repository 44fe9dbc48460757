/*
 * Binds the activity_lock_for_anti_theft layout, whose root is a LinearLayout, to eight typed
 * fields besides the root. bind looks up seven of them by ID: three TextView, a Button, an
 * EditText, a LinearLayout and an ImageView. lockLayout is the root view itself rather than a
 * looked-up child. Any missing ID aborts with a NullPointerException naming it.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;

public final class ActivityLockForAntiTheftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descLFat;

    @NonNull
    public final Button enterBtn;

    @NonNull
    public final EditText enteredPass;

    @NonNull
    public final TextView errorTextLFat;

    @NonNull
    public final LinearLayout headerLayoutLFat;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the same object as rootView, so getRoot() and lockLayout refer to one view and any
     * change made through one is visible through the other.
     */
    @NonNull
    public final LinearLayout lockLayout;

    @NonNull
    public final TextView passTextView;

    /**
     * Accepts the root twice, once as rootView and once as lockLayout; bind passes the same cast
     * view for both.
     */
    private ActivityLockForAntiTheftBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView descLFat, @NonNull Button enterBtn,
                                            @NonNull EditText enteredPass, @NonNull TextView errorTextLFat,
                                            @NonNull LinearLayout headerLayoutLFat,
                                            @NonNull ImageView icon, @NonNull LinearLayout lockLayout,
                                            @NonNull TextView passTextView) {
        this.rootView = rootView;
        this.descLFat = descLFat;
        this.enterBtn = enterBtn;
        this.enteredPass = enteredPass;
        this.errorTextLFat = errorTextLFat;
        this.headerLayoutLFat = headerLayoutLFat;
        this.icon = icon;
        this.lockLayout = lockLayout;
        this.passTextView = passTextView;
    }

    /**
     * Returns LinearLayout rather than View, matching the layout's root element.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockForAntiTheftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the returned holder's root is unattached and the caller may add
     * it later. With true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityLockForAntiTheftBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lock_for_anti_theft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockForAntiTheftBinding bind(@NonNull View rootView) {
        // Each step stores its ID in id before the lookup, so a break leaves the failing ID
        // behind. For example, if errorText_l_fat is absent, the first three lookups succeed, id
        // is R.id.errorText_l_fat, and the message names it.
        int id;
        missingId:
        {
            id = R.id.desc_l_fat;
            TextView descLFat = ViewBindings.findChildViewById(rootView, id);
            if (descLFat == null) {
                break missingId;
            }

            id = R.id.enterBtn;
            Button enterBtn = ViewBindings.findChildViewById(rootView, id);
            if (enterBtn == null) {
                break missingId;
            }

            id = R.id.enteredPass;
            EditText enteredPass = ViewBindings.findChildViewById(rootView, id);
            if (enteredPass == null) {
                break missingId;
            }

            id = R.id.errorText_l_fat;
            TextView errorTextLFat = ViewBindings.findChildViewById(rootView, id);
            if (errorTextLFat == null) {
                break missingId;
            }

            id = R.id.headerLayout_l_fat;
            LinearLayout headerLayoutLFat = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutLFat == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is reused as lockLayout. id still holds
            // R.id.icon, which does no harm because only a later break reads id and passTextView
            // reassigns it first.
            LinearLayout lockLayout = (LinearLayout) rootView;

            id = R.id.passTextView;
            TextView passTextView = ViewBindings.findChildViewById(rootView, id);
            if (passTextView == null) {
                break missingId;
            }

            return new ActivityLockForAntiTheftBinding((LinearLayout) rootView, descLFat, enterBtn,
                    enteredPass, errorTextLFat, headerLayoutLFat, icon, lockLayout, passTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
