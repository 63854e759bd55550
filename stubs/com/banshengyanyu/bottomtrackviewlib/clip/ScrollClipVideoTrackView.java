package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import trackview.ClipVideoListener;

/**
 * Stand-in for the clip track view (the library is not available here): a bar over the video's
 * duration with the chosen range framed. Dragging moves the nearer end of the range, and each move
 * reports the whole range (ms) to the ClipVideoListener as its left or right slider.
 */
public class ScrollClipVideoTrackView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor = Color.WHITE;
    private ClipVideoListener mListener;
    private long mDuration;
    private long mStart;
    private long mEnd;
    private boolean mDragLeft;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The real view's editing modes; this stand-in only clips. */
    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** Shows the video of the given duration with startTime..endTime chosen; the flag and id are the real view's. */
    public void a(String videoPath, long duration, boolean showThumbs, long startTime, long endTime, int trackId) {
        mDuration = duration;
        mStart = startTime;
        mEnd = endTime;
        invalidate();
    }

    public ScrollClipVideoTrackView getClipVideoTrackView() {
        return this;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        if (mDuration <= 0) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(mBorderColor);
        canvas.drawRect(toX(mStart), 3, toX(mEnd), getHeight() - 3, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration <= 0 || getWidth() == 0) return false;
        long time = Math.max(0, Math.min(mDuration, Math.round(event.getX() / getWidth() * mDuration)));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDragLeft = Math.abs(time - mStart) <= Math.abs(time - mEnd);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            if (mDragLeft) {
                mStart = Math.min(time, mEnd);
                if (mListener != null) mListener.clipLeftSliderChange(0, mStart, mEnd, mStart, mEnd);
            } else {
                mEnd = Math.max(time, mStart);
                if (mListener != null) mListener.clipRightSliderChange(0, mStart, mEnd, mStart, mEnd);
            }
            invalidate();
        }
        return true;
    }

    private float toX(long time) {
        return time * getWidth() / (float) mDuration;
    }
}
