/*
 * Types text out on the main thread: each tick of the posted runnable shows one more character and
 * posts itself again until the whole text is on screen.
 */
package com.bravanex.antitheftalert.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that types its text out one character per delay.
 */
public class TypeWriterTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence text = "";
    private int index;
    private long delay = 150;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // The first tick shows nothing, so "abc" takes four ticks: "", "a", "ab", "abc"; after
            // that index is 4 and no tick is posted.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public TypeWriterTextView(Context context) {
        super(context);
    }

    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts typing the text from its first character; a run already in progress is dropped.
     */
    public void displayTextWithAnimation(String txt) {
        text = txt;
        index = 0;
        setText("");
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, delay);
    }

    /**
     * Applies to the next tick posted, including ticks of a run already going.
     */
    public void setCharacterDelay(long millis) {
        delay = millis;
    }
}
