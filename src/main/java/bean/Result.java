/*
 * The answer of a site call: a page of videos, the categories, and the play fields flag, url,
 * header, danmaku and msg. error builds one that carries only a message.
 */
package bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Result {
    private List<VideoItem> list = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private String flag;
    private String url;
    private Map<String, String> header;
    private String danmaku;
    private String msg;

    public static Result error(String msg) {
        Result result = new Result();
        result.msg = msg;
        return result;
    }

    public List<VideoItem> getList() {
        // Gson sets list to null when the JSON holds null, so an empty list is returned in that
        // case. categories has no such guard.
        return list == null ? new ArrayList<>() : list;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getFlag() {
        return flag;
    }

    public Url getUrl() {
        // A new Url is made on each call, and it holds null when no url was given.
        return new Url(url);
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public String getDanmaku() {
        return danmaku;
    }

    public String getMsg() {
        return msg;
    }
}
