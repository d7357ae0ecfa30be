package app.data;

import app.entity.TrackEntity;

/**
 * Like the replace update, but a constraint clash aborts the statement.
 */
public final class TrackAbortUpdateAdapter extends a4.e_2 {
    public TrackAbortUpdateAdapter(final a4.i_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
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
        // Slot 10 repeats the id for the WHERE clause.
        statement.A(10, entity.id);
    }
}
