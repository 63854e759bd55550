package model;

/**
 * One choice of the speed list: its label, the playback rate and whether it is chosen.
 */
public class SpeedItem {
    public String text;
    public float speed;
    public boolean selected;

    public SpeedItem(String text, float speed, boolean selected) {
        this.text = text;
        this.speed = speed;
        this.selected = selected;
    }
}
