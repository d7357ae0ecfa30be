package bean;

/**
 * A folder opened inside a category, with the grid position it was opened from.
 */
public class FolderEntry {
    public final String id;
    public final int position;

    /**
     * The item must not be null; position is restored when going back.
     */
    public FolderEntry(VideoItem item, int position) {
        this.id = item.getId();
        this.position = position;
    }
}
