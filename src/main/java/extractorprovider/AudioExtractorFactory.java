package extractorprovider;

import ffmpeg.FfmpegAudioExtractor;

/**
 * The extractor that the screens share.
 */
public class AudioExtractorFactory {

    public static final FfmpegAudioExtractor instance = new FfmpegAudioExtractor();

    private AudioExtractorFactory() {
    }
}
