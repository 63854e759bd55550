package voice;

/**
 * One voice of the voice changer: its name and the ffmpeg audio filter that makes it (null keeps
 * the original voice).
 */
public class VoiceItem {
    public String name;
    public String filter;

    public VoiceItem(String name, String filter) {
        this.name = name;
        this.filter = filter;
    }
}
