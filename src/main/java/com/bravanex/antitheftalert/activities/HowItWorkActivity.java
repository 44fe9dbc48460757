/*
 * Shows a six-dot onboarding slider filled by SliderAdapter and records in the "sharedTrack"
 * preferences, under "howItWork", that the guide has been seen. The finish button appears only on
 * the last dot. Pressing it shows an interstitial if one has loaded and closes the screen when
 * that ad is dismissed; with no ad it closes at once. Ad SDK setup, the banner and the
 * interstitial load all happen only if InternetDetector reports a connection at creation.
 */
package com.bravanex.antitheftalert.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.adapter.SliderAdapter;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.InternetDetector;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HowItWorkActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private Button finishSlideBtn;
    private LinearLayout dotLayout;
    /**
     * Rebuilt on every page change, and its fixed length of six decides which page counts as the
     * last.
     */
    private TextView[] dots;
    private SliderAdapter sliderAdapter;
    private SharedPreferences preferences;
    /**
     * Null until a load succeeds, and null again after a failed load, a dismissal or a failed
     * show. showInterstitial treats null as "close now".
     */
    private InterstitialAd interstitialAd;
    private final String TAG=HowItWorkActivity.class.getSimpleName();
    private InternetDetector detector;


    /**
     * Loads the interstitial in the background. Once it is loaded, its callback ties closing the
     * screen to the ad: dismissal calls finish(), and a failed show clears the field and calls
     * showInterstitial, which then finishes.
     */
    public void loadAd(){

        InterstitialAd.load(this,
                "YOUR_HOW_IT_WORK_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd=ad;
                        Log.i(TAG, "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
                                interstitialAd=null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd=null;
                                // Without the ad the screen closes as if none had loaded.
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAd=null;
                    }
                });
    }

    /**
     * Called only from the finish button and from the failed-show callback.
     */
    private void showInterstitial(){
        if (interstitialAd!=null){
            interstitialAd.show(this);
        }else {
            finish();
        }
    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addDotsIndicator(position);
            // With six dots, page 5 shows and enables the button, while pages 0 to 4 hide and
            // disable it so it cannot be pressed while invisible.
            if (position == dots.length - 1) {
                finishSlideBtn.setVisibility(View.VISIBLE);
                finishSlideBtn.setEnabled(true);
            } else {
                finishSlideBtn.setVisibility(View.INVISIBLE);
                finishSlideBtn.setEnabled(false);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_work);

        // These are the ordinary per-app preferences, not the device-protected store that
        // ChargerHeadsetActivity uses from API 24.
        preferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // check hasSeen with preferences //
        Boolean hasSeen = preferences.getBoolean("howItWork", false);

        // check what the state of connection //
        detector = new InternetDetector(this);
        if(detector.isInternetConnexion()){

            // The completion listener is empty, and loadAd below runs without waiting for
            // initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            BannerUtils bannerUtils = new BannerUtils();
            // show the ads banner //
            bannerUtils.ShowBanner(HowItWorkActivity.this, R.id.adView, "YOUR_HOW_IT_WORK_BANNER_AD_UNIT_ID");

            // On a new instance the field is null, so a load starts whenever the device is online.
            if (interstitialAd==null) {
                loadAd();
            }
        }


        viewPager = findViewById(R.id.view_pager);
        dotLayout = findViewById(R.id.dots_layout);
        finishSlideBtn = findViewById(R.id.finish_slide_btn);

        finishSlideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // hasSeen was read once in onCreate, so the flag is written only when the guide
                // had not been marked as seen at that time.
                if (!hasSeen) {
                    editor.putBoolean("howItWork", true);
                    editor.apply();
                }


                // The flag is saved before the ad is shown, so it stays stored even if the user
                // leaves during the ad.
                showInterstitial();

            }
        });

        sliderAdapter = new SliderAdapter(this);
        viewPager.setAdapter(sliderAdapter);

        // Draws the dots for page 0 up front, because the listener fires only on later page
        // selections.
        addDotsIndicator(0);

        viewPager.addOnPageChangeListener(pageChangeListener);

    }

    private void addDotsIndicator(int position) {
        // Creates six new dots on every call and removes the old views first, so the layout never
        // holds more than six.
        dots = new TextView[6];
        dotLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // add this character "&#8226" to create points or dots //
            dots[i].setText(Html.fromHtml("&#8226"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.grayLight));

            dotLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            // position must be 0 to 5: the selected dot turns white and the others stay light
            // gray.
            dots[position].setTextColor(getResources().getColor(R.color.white));
        }

    }


}
