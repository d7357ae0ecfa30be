/*
 * A video or folder as a site returns it: id, name, picture, description, owning site key and
 * episode names. folder marks a folder entry, whose id FolderEntry stores along with a grid
 * position.
 */
package bean;

import java.util.List;

public class VideoItem {
    private String id;
    private String name;
    private String pic;
    private String desc;
    private String siteKey;
    private boolean folder;
    /**
     * May be null, in which case VideoActivity shows no episode buttons.
     */
    private List<String> episodes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public void setSiteKey(String siteKey) {
        this.siteKey = siteKey;
    }

    public boolean isFolder() {
        return folder;
    }

    public List<String> getEpisodes() {
        return episodes;
    }
}
