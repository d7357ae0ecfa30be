// Stand-in for the media engine's placeholder period id.
package period;

import source.MediaSource;

public final class PeriodIds {
    public static final MediaSource.PeriodId DEFAULT = new MediaSource.PeriodId(new Object(), -1);
}
