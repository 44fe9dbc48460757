// Stand-in for the pattern view library (com.andrognito.patternlockview), which no registry here
// serves. Only what this app's screens use.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots. Touching down starts a new pattern, moving over dots joins them in order (a
 * dot jumped over in a straight line is joined on the way), and lifting the finger completes it.
 */
public class PatternLockView extends View {

    /** Modes for setViewMode. WRONG draws the pattern in red until it is cleared or redrawn. */
    public static class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int WRONG = 1;
    }

    /** One dot of the grid. */
    public static class Dot {
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * The grid is fixed at 3x3 in this stub, so getDotCount always returns 3 and a patternToString
     * index stays in 0..8, whereas the library reads the dot count from the view's dotCount layout
     * attribute.
     */
    private static final int DOT_COUNT = 3;
    private static final int PATH_COLOR = 0xFF2196F3;

    private final Dot[][] dots = new Dot[DOT_COUNT][DOT_COUNT];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inStealthMode;
    private int viewMode = PatternViewMode.CORRECT;
    private boolean drawing;
    private float fingerX, fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only goes to the View superclass; this stub reads none of the library's
     * own layout attributes, such as dot size, path width or state colors, so the drawing always
     * uses the fixed blue, red and gray and the size ratios in onDraw.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dots[row][column] = new Dot(row, column);
            }
        }
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** In stealth mode the user draws as usual, but joined dots and lines are not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = PatternViewMode.CORRECT;
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                drawing = true;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                join(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    join(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                join(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                join(event.getX(), event.getY());
                drawing = false;
                if (pattern.isEmpty()) {
                    clearPattern();
                } else {
                    List<Dot> complete = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(complete);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        invalidate();
        return true;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    /** Joins the dot under (x, y), if any and not joined yet, and reports the pattern so far. */
    private void join(float x, float y) {
        int column = (int) Math.floor((x - getPaddingLeft()) / cellWidth());
        int row = (int) Math.floor((y - getPaddingTop()) / cellHeight());
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) {
            return;
        }
        // Only the middle of a cell counts, so a line can pass between dots.
        float reach = Math.min(cellWidth(), cellHeight()) * 0.35f;
        Dot dot = dots[row][column];
        if (Math.hypot(x - centerX(column), y - centerY(row)) > reach || pattern.contains(dot)) {
            return;
        }
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            if ((last.row + row) % 2 == 0 && (last.column + column) % 2 == 0) {
                Dot middle = dots[(last.row + row) / 2][(last.column + column) / 2];
                if (!pattern.contains(middle)) {
                    pattern.add(middle);
                }
            }
        }
        pattern.add(dot);
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(cellWidth(), cellHeight());
        boolean showPattern = !inStealthMode;
        int color = viewMode == PatternViewMode.WRONG ? Color.RED : PATH_COLOR;

        if (showPattern && !pattern.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(dot.column), centerY(dot.row));
                } else {
                    path.lineTo(centerX(dot.column), centerY(dot.row));
                }
            }
            if (drawing) {
                path.lineTo(fingerX, fingerY);
            }
            pathPaint.setColor(color);
            pathPaint.setStrokeWidth(cell * 0.05f);
            canvas.drawPath(path, pathPaint);
        }

        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean joined = showPattern && pattern.contains(dots[row][column]);
                dotPaint.setColor(joined ? color : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), cell * (joined ? 0.12f : 0.08f), dotPaint);
            }
        }
    }
}
