/*
 * Callable wrapping one search request for a site object that is already resolved; call returns
 * the parsed page or throws whatever search throws, such as ResultException for a server message.
 */
package viewmodel;

import app.entity.SiteEntity;

import bean.Result;

import java.util.concurrent.Callable;

/**
 * One page of a site's search results.
 */
public class SearchTask implements Callable<Result> {
    private final SiteViewModel model;
    private final SiteEntity site;
    private final String keyword;
    private final String page;

    public SearchTask(SiteViewModel model, SiteEntity site, String keyword, String page) {
        this.model = model;
        this.site = site;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public Result call() throws Exception {
        return model.search(site, keyword, page);
    }
}
