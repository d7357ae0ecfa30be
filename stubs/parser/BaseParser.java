// Stand-in for the danmaku library's parser base: turns its source into danmaku items.
package parser;

import java.util.List;

import timing.Timer;

public abstract class BaseParser {
    public Timer timer;

    public abstract List<?> parse();
}
