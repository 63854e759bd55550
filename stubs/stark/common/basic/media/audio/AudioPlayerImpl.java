package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's audio player (stark.common.basic, not available here), on
 * android.media.MediaPlayer. It prepares the file in the background and starts once it is prepared;
 * while playing it reports the position every 200 ms; a source that cannot be opened leaves it
 * stopped.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private IListener mListener;
    private boolean mPrepared;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) return;
            if (mListener != null) mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            if (mPlayer.isPlaying()) mHandler.postDelayed(this, 200);
        }
    };

    @Override
    public void play(String path) {
        stop();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(mp -> changed());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            resume();
        });
        mPlayer = player;
        mPrepared = false;
        player.prepareAsync();
    }

    @Override
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            changed();
        }
    }

    @Override
    public void resume() {
        if (mPrepared && mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            changed();
        }
    }

    @Override
    public void stop() {
        mHandler.removeCallbacks(mTicker);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    private void changed() {
        if (mListener != null) mListener.onPlayChange(isPlaying());
        mHandler.removeCallbacks(mTicker);
        mTicker.run();
    }
}
