package w5;

import java.util.List;

import app.entity.SiteEntity;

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
