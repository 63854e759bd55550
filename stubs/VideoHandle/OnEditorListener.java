package VideoHandle;

/**
 * Stand-in for the editing library's callback (VideoHandle, not available here).
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** A fraction from 0 to 1. */
    void onProgress(float progress);
}
