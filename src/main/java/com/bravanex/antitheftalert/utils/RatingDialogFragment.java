/*
 * Shows a rating dialog with a star bar and submit and cancel buttons. What they do depends on the
 * static ratingType (FORCE, SIMPLE or EXIT), which the caller must set before submit is pressed. A
 * rating of 4 or more opens the store listing when online. A lower rating thanks the user, records
 * a "rated" flag in "sharedTrack" and finishes the host activity. Cancel dismisses, except in EXIT
 * mode, where it also finishes the host activity.
 */
package com.bravanex.antitheftalert.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.activities.AntiTheft;

public class RatingDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "RatingDialog";
    public static final String FORCE = "force";
    public static final String EXIT = "exit";
    public static final String SIMPLE = "simple";

    /**
     * Static, so it is shared by every instance and survives between dialogs. onSubmitClicked
     * calls equals on it directly, so it must be non-null by then.
     */
    public static String ratingType;

    private AppCompatRatingBar mRatingBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_rating, container, false);

        mRatingBar = v.findViewById(R.id.rating_bar_form_rating);
        v.findViewById(R.id.rating_form_button).setOnClickListener(this);
        v.findViewById(R.id.rating_form_cancel).setOnClickListener(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window is widened to full screen width here, since the window exists once the
        // dialog is resumed.
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rating_form_button) {
            onSubmitClicked();
        } else if (id == R.id.rating_form_cancel) {
            onCancelClicked(v);
        }
    }

    public void onSubmitClicked() {

        // The threshold is inclusive: 4.0 or 4.5 takes the store path, while 3.5 goes to the
        // thank-you branch.
        if (mRatingBar.getRating() >= 4) {

            if (new InternetDetector(getActivity()).isInternetConnexion()) {

                // Three separate ifs rather than else-if. The constants differ, so at most one
                // branch runs per click.
                if (ratingType.equals(FORCE))
                {
                    // FORCE records the key "hadRated", while EXIT and low ratings record
                    // "hasRated". These are two distinct preference keys.
                    saveAsRated("hadRated");
                    rateMyApp();
                }

                if (ratingType.equals(SIMPLE)) {
                    rateMyApp();

                }
                if (ratingType.equals(EXIT)) {
                    saveAsRated("hasRated");
                    rateMyApp();

                    // In EXIT mode the host activity is finished right after the store intent is
                    // launched.
                    getActivity().finish();
                    try {
                        new AntiTheft().finish();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

            } else {


                // Offline, only EXIT still records the rating and closes the activity. FORCE and
                // SIMPLE just get the no-internet toast.
                if (ratingType.equals(EXIT))
                {
                    saveAsRated("hasRated");

                    getActivity().finish();
                    try {
                        new AntiTheft().finish();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }


                Toast.makeText(getActivity(), R.string.no_internet_connexion, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Below 4, every rating type is recorded under "hasRated" and the host activity is
            // finished, so the store never opens.
            Toast.makeText(getActivity(),R.string.thank_rating, Toast.LENGTH_SHORT).show();
            saveAsRated("hasRated");

            getActivity().finish();
            try {
                new AntiTheft().finish();
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        // Every submit path ends by dismissing the dialog.
        dismiss();
    }

    /**
     * Writes true under the given key with apply, which persists asynchronously. This uses the
     * activity's regular storage, not the device-protected one.
     */
    private void saveAsRated(String key) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, true).apply();
    }

    public void onCancelClicked(View v) {
        // A null type is treated like SIMPLE or FORCE, so the dialog is only dismissed.
        if (ratingType == null || ratingType.equals(SIMPLE) || ratingType.equals(FORCE)) {

            dismiss();
        }

        // EXIT.equals is null-tolerant, so a null ratingType skips this block.
        if (EXIT.equals(ratingType)) {

            try {
                getActivity().finish();
                new AntiTheft().finish();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            dismiss();


        }

    }

    private void rateMyApp() {
        // The market scheme opens the store app. If no activity handles it, the catch falls back
        // to the web listing.
        Uri uri = Uri.parse("market://details?id=com.bravanex.antitheftalert");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // NEW_DOCUMENT together with MULTIPLE_TASK and NO_HISTORY opens the store in its own task.
        // Pressing back then returns to this app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.bravanex.antitheftalert")));
        }
    }
}
