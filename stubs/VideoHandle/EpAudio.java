package VideoHandle;

/**
 * Stand-in for the editing library's audio input (VideoHandle, not available here).
 */
public class EpAudio extends EpMedia {

    public EpAudio(String path) {
        super(path);
    }
}
