package com.bravanex.antitheftalert.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short sound (the arming click) from a raw resource. MediaPlayer.create returns null
 * when the sound cannot be prepared; play and onStop then do nothing, as they do before onStart.
 */
public class MyAudioManager {
    private MediaPlayer mediaPlayer;

    public void onStart(Context context, int rawRes) {
        mediaPlayer = MediaPlayer.create(context, rawRes);
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    public void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
