/*
 * Binds the activity_image_list layout. inflate builds the tree from that resource, and bind
 * resolves three required children by ID into public final fields beside the RelativeLayout root.
 * A missing child stops binding with a NullPointerException that names the absent resource, so the
 * layout and this holder have to change together.
 */
package com.bravanex.antitheftalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravanex.antitheftalert.R;
import com.google.android.gms.ads.AdView;

public final class ActivityImageListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final FrameLayout adViewContainer10;

    @NonNull
    public final GridView gvFolder;

    /**
     * Callers cannot supply views directly; bind is the sole entry and has already checked that
     * each argument is non-null.
     */
    private ActivityImageListBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
                                     @NonNull FrameLayout adViewContainer10, @NonNull GridView gvFolder) {
        this.rootView = rootView;
        this.adView = adView;
        this.adViewContainer10 = adViewContainer10;
        this.gvFolder = gvFolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to supply layout parameters for the root. It must
     * be non-null if attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageListBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so on a break it still holds the ID that failed. For
        // example, a layout lacking gv_folder leaves id at R.id.gv_folder, and the message carries
        // that name.
        int id;
        missingId:
        {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;

            id = R.id.ad_view_container10;
            FrameLayout adViewContainer10 = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer10 == null) break missingId;

            id = R.id.gv_folder;
            GridView gvFolder = ViewBindings.findChildViewById(rootView, id);
            if (gvFolder == null) break missingId;

            return new ActivityImageListBinding((RelativeLayout) rootView, adView, adViewContainer10,
                    gvFolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
