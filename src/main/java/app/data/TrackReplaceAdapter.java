package app.data;

import app.entity.TrackEntity;

/**
 * Same bindings as the plain insert, but an existing row with the same id is replaced.
 */
public final class TrackReplaceAdapter extends a4.e_2 {
    public TrackReplaceAdapter(final a4.i_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // An id of 0 becomes NULL through nullif so that a new id is generated; a non-zero id
        // overwrites that row.
        return "INSERT OR REPLACE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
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
        statement.A(8, entity.selected ? 1 : 0);
        statement.A(9, entity.adaptive ? 1 : 0);
    }
}
