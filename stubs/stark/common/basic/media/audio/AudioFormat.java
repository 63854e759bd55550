package stark.common.basic.media.audio;

/**
 * Stand-in for the maker's audio format list (stark.common.basic, not available here).
 */
public enum AudioFormat {
    MP3(".mp3"),
    WAV(".wav");

    private final String mSuffix;

    AudioFormat(String suffix) {
        mSuffix = suffix;
    }

    public String getSuffix() {
        return mSuffix;
    }
}
