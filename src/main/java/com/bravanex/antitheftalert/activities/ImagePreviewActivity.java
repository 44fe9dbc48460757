/*
 * Shows one intruder picture and lets the user delete it from disk. onCreate reads the index and
 * the path list sent by the list screen, loads the chosen file into the image view with Glide and
 * wires the delete button to a confirmation dialog. After a successful deletion, showInterstitial
 * leads back to a new list screen, either at once or after an interstitial ad is dismissed, and
 * this screen finishes. The new list reads the folder again, so the deleted picture no longer
 * appears.
 */
package com.bravanex.antitheftalert.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Path of the shown picture; the delete dialog reads it later, so it must be set in onCreate
     * before the button can be pressed.
     */
    private String imgPath;
        /**
         * Loaded interstitial or null; showInterstitial chooses between showing it and going
         * straight back to the list.
         */
        private InterstitialAd interstitialAd;
    public void loadAd() {
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/3333333333", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The list is started anew rather than returned to, because the list
                        // finished itself when it opened this screen.
                        startActivity(new Intent(ImagePreviewActivity.this, ImageListActivity.class));
                            finish();
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        // Without the ad the screen goes on as if none had loaded.
                        showInterstitial();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                interstitialAd = null;
            }
        });
    }
    /**
     * Unlike the list screen, the no-ad branch shows no toast and goes straight to a fresh list.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(ImagePreviewActivity.this);
        } else {
      startActivity(new Intent(ImagePreviewActivity.this, ImageListActivity.class));
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
      BannerUtils ban=new BannerUtils();

        ban.ShowBanner(this,R.id.adView,"ca-app-pub-0000000000000000/4444444444");

        if(interstitialAd==null){
            loadAd();
        }

        // Both extras are required; without them no picture is shown and the delete button gets no
        // listener, so imgPath stays null.
        if (getIntent().hasExtra("imageIndex") && getIntent().hasExtra("imageArray")) {
            int i = getIntent().getIntExtra("imageIndex", -1);
            ArrayList<String> arrayList = getIntent().getStringArrayListExtra("imageArray");

          // The index is the grid position tapped on the list screen, so it points into the same
          // list order, newest first.
          imgPath=arrayList.get(i);
            ImageView imageView = findViewById(R.id.singleIntruderPicView);


            Glide.with(this)
                    .load(imgPath)
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                }
            });
            Button deleterButton = findViewById(R.id.deleterBtn);
            deleterButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String title = getString(R.string.del_file_title);
                    String message = getString(R.string.del_file_dsc);

                    showDeleteDialog(title, message);

                }
            });

        }
    }

    private void showDeleteDialog(String title, String desc) {

        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(title)
                .setMessage(desc)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // When the file is already gone nothing else happens and the dialog simply
                        // closes; when deletion fails this screen stays open on the same picture.
                        File file = new File(imgPath);
                        if (file.exists()) {
                            if (file.delete()) {

                                // Leaving only after a successful delete means the fresh list is
                                // read from a folder that no longer holds this file.
                                showInterstitial();
                                dialog.dismiss();
                             Log.e("file is deleted", "");

                            } else {
                                Log.e("file not deleted", "");

                            }
                        }


                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

}
