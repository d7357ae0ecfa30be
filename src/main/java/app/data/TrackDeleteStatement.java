package app.data;

/**
 * Reusable DELETE of every track with the given key, bound to one argument.
 */
public final class TrackDeleteStatement extends a4.m_2 {
    public TrackDeleteStatement(final a4.i_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM Track WHERE `key` = ?";
    }
}
