package app.data;

import app.entity.TrackEntity;

/**
 * Updates the track matching entity.id; id 0 matches no row, since no stored id is 0 after
 * inserts.
 */
public final class TrackUpdateAdapter extends a4.e_2 {
    public TrackUpdateAdapter(final a4.i_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR REPLACE `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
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
        // Slot 10 is the WHERE id and equals slot 1, so the id itself never changes.
        statement.A(10, entity.id);
    }
}
