/*
 * Reads the site list from the JSON config at the config_url preference and builds query strings
 * against each site's api url. Each request parses the reply as a Result, turns any message into a
 * ResultException, and tags every listed item with the site's key. execute runs a callable on a
 * new thread through an ActionRunner that targets the given LiveData. load can also publish a
 * detail through the result LiveData.
 */
package viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fongmi.android.tv.App;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.entity.SiteEntity;
import app.task.ActionRunner;
import bean.Result;
import bean.VideoItem;
import exceptions.ResultException;
import net.Http;
import prefs.Prefs;

/**
 * Site requests of the screens; results reach the screen through the result LiveData.
 */
public class SiteViewModel extends ViewModel {
    /**
     * Receives details published by load; postValue lets background threads set it.
     */
    public final MutableLiveData result = new MutableLiveData();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public void execute(MutableLiveData liveData, Callable callable) {
        // Starts a new thread on every call; the ActionRunner gets this model, the target LiveData
        // and the callable.
        new Thread(new ActionRunner(this, liveData, callable, 3)).start();
    }

    public static List<SiteEntity> sites() throws Exception {
        // The config is downloaded and parsed again on every call; nothing is cached, so each site
        // lookup costs a network round trip.
        JsonObject config = App.instance.gson.fromJson(Http.fetch(Prefs.getString("config_url")), JsonObject.class);
        List<SiteEntity> sites = App.instance.gson.fromJson(config.get("sites"), new TypeToken<List<SiteEntity>>() {}.getType());
        // A config without a sites member gives an empty list instead of null.
        return sites == null ? new ArrayList<>() : sites;
    }

    public static SiteEntity site(String key) throws Exception {
        // Linear scan by exact key; if keys repeat, the first match wins.
        for (SiteEntity site : sites()) if (site.getKey().equals(key)) return site;
        // Also reached when the config lists no sites.
        throw new ResultException("No site " + key);
    }

    private Result fetch(SiteEntity site, String query) throws Exception {
        Result result = App.instance.gson.fromJson(Http.fetch(site.getApi() + "?" + query), Result.class);
        // Any msg in the reply, even an empty one, counts as failure.
        if (result.getMsg() != null) throw new ResultException(result.getMsg());
        // Tags each item with the key so that later screens can tell which site served it; the
        // reply must contain a list.
        for (VideoItem item : result.getList()) item.setSiteKey(site.getKey());
        return result;
    }

    public Result load(SiteEntity site, String id, boolean post) throws Exception {
        // The id is percent-encoded, so characters such as commas or spaces stay inside the one
        // ids parameter.
        Result detail = fetch(site, "ac=detail&ids=" + Uri.encode(id));
        // With post false, observers are not notified; postValue can be called off the main
        // thread.
        if (post) result.postValue(detail);
        return detail;
    }

    public Result category(SiteEntity site, String typeId, String page, HashMap<String, String> extend) throws Exception {
        // Filters travel as a JSON object in ext. For example, year=2021 becomes
        // ext=%7B%22year%22%3A%222021%22%7D. The page is appended without encoding.
        return fetch(site, "ac=category&t=" + Uri.encode(typeId) + "&pg=" + page + "&ext=" + Uri.encode(App.instance.gson.toJson(extend)));
    }

    public Result search(SiteEntity site, String keyword, String page) throws Exception {
        return fetch(site, "ac=search&wd=" + Uri.encode(keyword) + "&pg=" + page);
    }

    public Result play(SiteEntity site, String id, int episode) throws Exception {
        // The episode number is sent as decimal text in ep.
        return fetch(site, "ac=play&id=" + Uri.encode(id) + "&ep=" + episode);
    }
}
