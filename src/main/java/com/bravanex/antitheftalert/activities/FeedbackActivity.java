/*
 * Lets the user type a subject and a message and hands them to an email app through a chooser,
 * addressed to a fixed feedback address. A banner ad is shown only if InternetDetector reports a
 * connection when the screen is created.
 */
package com.bravanex.antitheftalert.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.InternetDetector;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * The single recipient of every feedback email.
     */
    private static final String TO_BEN_CORP = "feedback@mail.example";
    private Button sendFeedbackBtn;
    private EditText subjectEditTxt, messageEditTxt;

    private void init() {
        sendFeedbackBtn = findViewById(R.id.send_feedback);
        subjectEditTxt = findViewById(R.id.feedbackSubject);
        messageEditTxt = findViewById(R.id.feedbackMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // check if internet is connected and display banner //
        InternetDetector detector = new InternetDetector(this);
        if (detector.isInternetConnexion()) {
            BannerUtils bannerUtils = new BannerUtils();
            bannerUtils.ShowBanner(FeedbackActivity.this, R.id.adView, "YOUR_FEEDBACK_BANNER_AD_UNIT_ID");
        }

        // init must run before the click listener below, because the listener reads the fields it
        // fills.
        init();
        sendFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subject = subjectEditTxt.getText().toString();
                String text = messageEditTxt.getText().toString();

                // Both fields must be non-empty. isEmpty checks only the length, so a subject made
                // only of spaces is accepted.
                if (!subject.isEmpty() && !text.isEmpty()) {
                    sendFeedback(subject, text);
                } else {

                    Toast.makeText(FeedbackActivity.this, getString(R.string.feedback_error_toast), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * EXTRA_EMAIL expects an array of recipient addresses. The type message/rfc822 limits the
     * targets to apps that handle email, and createChooser shows the picker every time instead of
     * using a saved default.
     */
    private void sendFeedback(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{TO_BEN_CORP});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, getString(R.string.choose_app_to_send_mail)));
    }
}
