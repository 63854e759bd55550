package stark.common.basic.media.audio;

/**
 * Stand-in for the maker's audio player interface (stark.common.basic, not available here).
 */
public interface IAudioPlayer {

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    void setListener(IListener listener);

    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Both in milliseconds. */
        void onUpdatePlayTime(int curTime, int totalTime);
    }
}
