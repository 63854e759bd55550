package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The audio track of the clip screen: the wave picture, the play position and two handles. Dragging
 * a handle moves the start or the end of the chosen range (ms, within 0..duration, the start never
 * past the end). A fresh view covers the whole duration.
 */
public class TrackView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private Bitmap mAudioWaveBmp;
    private TrackViewListener mListener;
    private int mDuration;
    private int mPlayTime;
    private int mStartTime;
    private int mEndTime;
    private boolean mDragStart;

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioWaveBmp(Bitmap bitmap) {
        mAudioWaveBmp = bitmap;
        invalidate();
    }

    public void setListener(TrackViewListener listener) {
        mListener = listener;
    }

    /** Sets the length and chooses all of it. */
    public void setDuration(int duration) {
        mDuration = duration;
        mStartTime = 0;
        mEndTime = duration;
        invalidate();
    }

    public void setPlayTime(int playTime) {
        mPlayTime = playTime;
        invalidate();
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        if (mAudioWaveBmp != null) {
            canvas.drawBitmap(mAudioWaveBmp, null, mRect, null);
        }
        if (mDuration <= 0) return;
        mPaint.setColor(0x99FFFFFF);
        canvas.drawRect(0, 0, toX(mStartTime), getHeight(), mPaint);
        canvas.drawRect(toX(mEndTime), 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.parseColor("#2E7D32"));
        canvas.drawRect(toX(mStartTime), 0, toX(mStartTime) + 8, getHeight(), mPaint);
        canvas.drawRect(toX(mEndTime) - 8, 0, toX(mEndTime), getHeight(), mPaint);
        mPaint.setColor(Color.RED);
        canvas.drawRect(toX(mPlayTime) - 1, 0, toX(mPlayTime) + 1, getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration <= 0 || getWidth() == 0) return false;
        int time = Math.max(0, Math.min(mDuration, Math.round(event.getX() / getWidth() * mDuration)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragStart = Math.abs(time - mStartTime) <= Math.abs(time - mEndTime);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDragStart) {
                    mStartTime = Math.min(time, mEndTime);
                } else {
                    mEndTime = Math.max(time, mStartTime);
                }
                invalidate();
                break;
        }
        return true;
    }

    private float toX(int time) {
        return time * getWidth() / (float) mDuration;
    }

    /** Kept for the screens that follow the track; it has no events yet. */
    public interface TrackViewListener {
    }
}
