/*
 * Scans the text for d tags and keeps, for each tag, the first number of the p attribute as the
 * time and the tag body as the text.
 */
package danmu;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parser.BaseParser;

/**
 * Parses danmaku text made of lines like {@code <d p="seconds,...">text</d>}.
 */
public class DanmuParser extends BaseParser {
    private static final Pattern ITEM = Pattern.compile("<d p=\"([\\d.]+)[^\"]*\">([^<]*)</d>");
    private final String text;

    public record Item(long time, String text) {
    }

    public DanmuParser(String text) {
        this.text = text;
    }

    @Override
    public List<Item> parse() {
        List<Item> items = new ArrayList<>();
        Matcher m = ITEM.matcher(text);
        while (m.find()) items.add(new Item((long) (Double.parseDouble(m.group(1)) * 1000), m.group(2)));
        return items;
    }
}
