/*
 * Shows the pictures in the intruder folder under the shared DCIM directory as a grid, newest
 * first, and opens a tapped picture in the preview screen. onCreate fills the static path list
 * through getIntruderSelfies, hands it to the grid adapter and starts loading an interstitial ad.
 * A tap records the position and goes through showInterstitial. With a loaded ad the preview
 * starts only after the ad is dismissed; otherwise it starts at once. In both cases the preview
 * receives the tapped index together with the whole path list.
 */
package com.bravanex.antitheftalert.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.adapter.GridAdapter;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ImageListActivity extends AppCompatActivity
{


    /**
     * Absolute paths of the pictures in display order; it is static, so it outlives this instance,
     * and getIntruderSelfies clears it before every refill so a relaunch never shows duplicates.
     */
    public static ArrayList<String> arrayListPicPaths = new ArrayList<>();
    GridView gridView;

    public static int indx = -1;

        /**
         * Holds the loaded interstitial, or null while none is ready; showInterstitial picks its
         * branch on this value.
         */
        private InterstitialAd interstitialAd;

    GridAdapter gridAdapter;
    /**
     * Grid position of the last tap; it is stored before the ad is shown because the dismissal
     * callback, which runs later, reads it to pick the picture.
     */
    private int clickedPosition=0;

    /**
     * A dismissed ad leads from a shown ad to the preview. If the ad fails to show, the reference
     * is cleared and the click takes the no-ad path.
     */
    public void loadAd() {
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        startActivity(new Intent(ImageListActivity.this, ImagePreviewActivity.class)
                                .putExtra("imageIndex", clickedPosition)
                                .putExtra("imageArray", arrayListPicPaths));
                        finish();
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        // Without the ad the click goes on as if none had loaded.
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
     * Either path opens the preview for index clickedPosition and finishes this list. The preview
     * relaunches a fresh list on the way back.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(ImageListActivity.this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, ImagePreviewActivity.class)
.putExtra("imageIndex", clickedPosition)
                    .putExtra("imageArray", arrayListPicPaths));
            finish();
        }
    }
    private FrameLayout adContainerView10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        BannerUtils ban= new BannerUtils();
        ban.ShowBanner(this,R.id.adView,"ca-app-pub-0000000000000000/2222222222");

        if(interstitialAd==null){

            loadAd();
        }


        indx = -1;

        // The list is filled before the adapter is created, so the grid's first layout already has
        // every path.
        getIntruderSelfies();
        gridView = findViewById(R.id.gv_folder);
        this.gridAdapter = new GridAdapter(this, arrayListPicPaths);
        this.gridView.setAdapter(this.gridAdapter);
        this.gridAdapter.notifyDataSetChanged();
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                clickedPosition=position;
                showInterstitial();

            }
        });
    }

    public void getIntruderSelfies() {
        arrayListPicPaths.clear();
        // The folder is DCIM/AntiTheft_A_Intruder in shared external storage; listFiles returns
        // null when it does not exist or cannot be read.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator + "AntiTheft_A_Intruder");
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // newest pictures first
            Arrays.sort(listFiles, new Comparator<File>() {
                // Orders by last-modified time, descending: for times 100 and 200, compare returns
                // 1, so the file at 200 is placed first; equal times return 0.
                public int compare(File first, File second) {
                    if (first.lastModified() > second.lastModified()) {
                        return -1;
                    }
                    return first.lastModified() < second.lastModified() ? 1 : 0;
                }
            });
        }
        // An existing but empty folder takes this branch and leaves an empty grid without the
        // toast; only a null listing or a missing folder reaches the toast below.
        if (file.exists() && listFiles != null) {
            for (File picture : listFiles) {
                // Subfolders are skipped, so only plain files become grid entries.
                if (!picture.isDirectory() && picture.isFile()) {
                    arrayListPicPaths.add(picture.getAbsolutePath());
                }
            }
            return;
        }
        Toast.makeText(this, "No image available", Toast.LENGTH_SHORT).show();
    }


}
