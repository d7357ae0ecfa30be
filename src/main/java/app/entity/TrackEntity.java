package app.entity;

/**
 * A remembered track choice, kept as a row in the Track table (id 0 = not stored yet).
 */
public class TrackEntity {
    public int id;
    public int type;
    public int group;
    public int track;
    public int player;
    public String key;
    public String name;
    public boolean selected;
    public boolean adaptive;

    /**
     * Only type and name are set; id stays 0 and the rest keep defaults.
     */
    public TrackEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
