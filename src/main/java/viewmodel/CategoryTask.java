/*
 * Callable that resolves the site by its key only when run, through SiteViewModel.site, which
 * fetches the config again, and then requests one category page with the stored filters.
 */
package viewmodel;

import bean.Result;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * One page of a site's category, for the category screen.
 */
public class CategoryTask implements Callable<Result> {
    private final SiteViewModel model;
    private final String key;
    private final String typeId;
    private final String page;
    private final HashMap<String, String> extend;

    public CategoryTask(SiteViewModel model, String key, String typeId, String page, HashMap<String, String> extend) {
        this.model = model;
        this.key = key;
        this.typeId = typeId;
        this.page = page;
        this.extend = extend;
    }

    @Override
    public Result call() throws Exception {
        // An unknown key makes site throw ResultException before any category request is sent.
        return model.category(SiteViewModel.site(key), typeId, page, extend);
    }
}
