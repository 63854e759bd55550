package stark.common.basic.media.video;

/**
 * Stand-in for the maker's video format list (stark.common.basic, not available here).
 */
public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    GP3(".3gp"),
    MOV(".mov");

    private final String mSuffix;

    VideoFormat(String suffix) {
        mSuffix = suffix;
    }

    public String getSuffix() {
        return mSuffix;
    }
}
