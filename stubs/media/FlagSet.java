// Stand-in for the media engine's set of event flags.
package media;

import java.util.BitSet;

public final class FlagSet {
    public final BitSet flags = new BitSet();

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
