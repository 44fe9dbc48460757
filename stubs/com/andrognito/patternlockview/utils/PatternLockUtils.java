// Stand-in for the pattern view library (com.andrognito.patternlockview), which no registry here
// serves. Only what this app's screens use.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /**
     * Each dot becomes its index, row * dot count + column, so on the 3x3 grid the top row is
     * "012" and a pattern down the left side is "036".
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return builder.toString();
    }
}
