package com.bravanex.antitheftalert.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Microphone level meter for NoiseService: start() opens the microphone, getAmplitude() reads the
 * latest samples and stopRecord() releases it.
 */
public class NoiseDetectorClass {

    private static final int SAMPLE_RATE = 44100;

    /**
     * Level scale: 20 * log10(peak / REFERENCE), in dB relative to a peak of 2000 out of 32767.
     * Silence (peak 0) reads -Infinity, a quiet room's hiss (peak about 50) about -32, normal
     * speech near the phone (peak about 2000) 0, and a full-scale sound about +24. So NoiseService's
     * thresholds trip at a peak above about 80 (high, -28), 2250 (medium, 1) and 6300 (low, 10).
     */
    private static final double REFERENCE = 2000.0;

    private AudioRecord mRecorder;
    private short[] mBuffer;

    public void start() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        mBuffer = new short[bufferSize / 2];
        mRecorder.startRecording();
    }

    /** Level of the loudest sample in one buffer read, on the scale above. */
    public double getAmplitude() {
        int read = mRecorder.read(mBuffer, 0, mBuffer.length);
        int peak = 0;
        for (int i = 0; i < read; i++) {
            peak = Math.max(peak, Math.abs(mBuffer[i]));
        }
        return 20 * Math.log10(peak / REFERENCE);
    }

    /** NoiseService also calls this when start() never ran, so a missing recorder is skipped. */
    public void stopRecord() {
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }
    }
}
