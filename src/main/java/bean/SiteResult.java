/*
 * Pairs a site with the videos it returned. list is public so CollectActivity can append to the
 * merged "all" list.
 */
package bean;

import app.entity.SiteEntity;

import java.util.List;

public class SiteResult {
    private final SiteEntity site;
    public List<VideoItem> list;

    public SiteResult(SiteEntity site, List<VideoItem> list) {
        this.site = site;
        this.list = list;
    }

    public SiteEntity getSite() {
        return site;
    }
}
