package bean;

/**
 * One entry of a merge or mix list: the file, its duration text and whether it is selected.
 */
public class AudioSplitBean {
    public String path;
    public String time;
    public boolean selected;

    public AudioSplitBean(String path, String time, boolean selected) {
        this.path = path;
        this.time = time;
        this.selected = selected;
    }
}
