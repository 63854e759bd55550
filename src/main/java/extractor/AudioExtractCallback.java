package extractor;

/**
 * Reports one media job of the extractor, on the main thread.
 */
public interface AudioExtractCallback {
    /** Percent, 0 to 100. */
    void onProgress(int progress);

    void onSuccess(String outputPath);

    void onFailure(String error);
}
