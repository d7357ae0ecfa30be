package app.data;

import app.entity.TrackEntity;

/**
 * Inserts a track; duplicates are skipped rather than overwritten.
 */
public final class TrackInsertAdapter extends a4.e_2 {
    public TrackInsertAdapter(final a4.i_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns id 0 into NULL, letting the database assign the id; for example id 0
        // becomes a new id, while id 7 stays 7.
        return "INSERT OR IGNORE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final e4.f_2 statement, final Object o) {
        final TrackEntity entity = (TrackEntity) o;
        statement.A(1, entity.id);
        statement.A(2, entity.type);
        statement.A(3, entity.group);
        statement.A(4, entity.track);
        statement.A(5, entity.player);
        if (entity.key == null) {
            statement.U(6);
        } else {
            statement.j(6, entity.key);
        }
        if (entity.name == null) {
            statement.U(7);
        } else {
            statement.j(7, entity.name);
        }
        // Booleans are stored as 1 or 0.
        statement.A(8, entity.selected ? 1 : 0);
        statement.A(9, entity.adaptive ? 1 : 0);
    }
}
