/*
 * Holds one site's key, name, api and three Integer flags. The key, name and flags match the
 * columns of the Site table, while api has a getter but no column there.
 */
package app.entity;

/**
 * A site of the sites config, also kept as a Room row in the Site table (keyed by key).
 */
public class SiteEntity {
    private String key;
    private String name;
    private String api;
    /**
     * The flags are Integer, so they can be null. CollectActivity searches a site only when
     * searchable equals 1, so both null and 0 skip it.
     */
    private Integer searchable;
    private Integer changeable;
    private Integer recordable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return api;
    }

    public Integer getSearchable() {
        return searchable;
    }

    public void setSearchable(Integer searchable) {
        this.searchable = searchable;
    }

    public Integer getChangeable() {
        return changeable;
    }

    public void setChangeable(Integer changeable) {
        this.changeable = changeable;
    }

    public Integer getRecordable() {
        return recordable;
    }

    public void setRecordable(Integer recordable) {
        this.recordable = recordable;
    }
}
