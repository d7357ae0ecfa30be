/*
 * Holds a reusable DELETE that removes every Track row whose key equals its single bound argument.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TrackDeleteStatement extends SharedSQLiteStatement {
    public TrackDeleteStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Track WHERE `key` = ?";
    }
}
