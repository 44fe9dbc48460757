/*
 * Binds the activity_main layout into a holder built on a ConstraintLayout root, with eight
 * required children: three TextView, two EditText, a Button, a LinearLayout and an ImageView. The
 * inflate overloads produce the tree from that resource and pass it to bind. bind resolves each
 * child by ID and either returns a complete holder or throws a NullPointerException naming the
 * first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final Button enterBtn;

    @NonNull
    public final EditText enteredPass;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView passTextView;

    /**
     * Second EditText next to enteredPass; both are bound the same way, and the holder does no
     * comparison between them.
     */
    @NonNull
    public final EditText secondPassword;

    /**
     * enteredPass and secondPassword share the EditText type, as do the three TextView parameters,
     * so only the argument order in bind keeps each field tied to its own ID.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
                                @NonNull Button enterBtn, @NonNull EditText enteredPass,
                                @NonNull TextView errorText, @NonNull LinearLayout headerLayout,
                                @NonNull ImageView icon, @NonNull TextView passTextView,
                                @NonNull EditText secondPassword) {
        this.rootView = rootView;
        this.desc = desc;
        this.enterBtn = enterBtn;
        this.enteredPass = enteredPass;
        this.errorText = errorText;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.passTextView = passTextView;
        this.secondPassword = secondPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): with no parent, nothing is attached and the
     * root gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so the code after the labeled block can report which
        // one failed. With secondPassword absent, seven lookups succeed, id ends as
        // R.id.secondPassword, and the thrown message names that resource.
        int id;
        missingId:
        {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) break missingId;

            id = R.id.enterBtn;
            Button enterBtn = ViewBindings.findChildViewById(rootView, id);
            if (enterBtn == null) break missingId;

            id = R.id.enteredPass;
            EditText enteredPass = ViewBindings.findChildViewById(rootView, id);
            if (enteredPass == null) break missingId;

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) break missingId;

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = R.id.passTextView;
            TextView passTextView = ViewBindings.findChildViewById(rootView, id);
            if (passTextView == null) break missingId;

            id = R.id.secondPassword;
            EditText secondPassword = ViewBindings.findChildViewById(rootView, id);
            if (secondPassword == null) break missingId;

            // The cast assumes the layout's top element is a ConstraintLayout; another root type
            // would throw ClassCastException here even though every child was found.
            return new ActivityMainBinding((ConstraintLayout) rootView, desc, enterBtn, enteredPass,
                    errorText, headerLayout, icon, passTextView, secondPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
