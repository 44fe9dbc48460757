// Stand-in for the pattern view library (com.andrognito.patternlockview), which no registry here
// serves. Only what this app's screens use.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Told by a PatternLockView as the user draws. The lists hold the joined dots in order. */
public interface PatternLockViewListener {

    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
