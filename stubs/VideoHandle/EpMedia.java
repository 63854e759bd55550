package VideoHandle;

/**
 * Stand-in for the editing library's media input (VideoHandle, not available here): a file, the
 * range of it to use and the audio filters to apply.
 */
public class EpMedia {

    final String path;
    float clipStart = -1;
    float clipLength;
    String filter;

    public EpMedia(String path) {
        this.path = path;
    }

    /** Uses only length seconds from start seconds. */
    public EpMedia clip(float start, float length) {
        clipStart = start;
        clipLength = length;
        return this;
    }

    /** An ffmpeg audio filter chain applied to this input. */
    public EpMedia addFilter(String filter) {
        this.filter = filter;
        return this;
    }
}
