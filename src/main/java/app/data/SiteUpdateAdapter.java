package app.data;

import app.entity.SiteEntity;

/**
 * Updates the Site row that matches the entity's current key.
 */
public final class SiteUpdateAdapter extends a4.e_2 {
    public SiteUpdateAdapter(final a4.i_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // OR REPLACE means a constraint clash caused by the new values removes the clashing row,
        // where OR ABORT would fail instead.
        return "UPDATE OR REPLACE `Site` SET `key` = ?,`name` = ?,`searchable` = ?,`changeable` = ?,`recordable` = ? WHERE `key` = ?";
    }

    @Override
    public final void e(final e4.f_2 statement, final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        if (entity.getKey() == null) {
            statement.U(1);
        } else {
            statement.j(1, entity.getKey());
        }
        if (entity.getName() == null) {
            statement.U(2);
        } else {
            statement.j(2, entity.getName());
        }
        if (entity.getSearchable() == null) {
            statement.U(3);
        } else {
            statement.A(3, entity.getSearchable());
        }
        if (entity.getChangeable() == null) {
            statement.U(4);
        } else {
            statement.A(4, entity.getChangeable());
        }
        if (entity.getRecordable() == null) {
            statement.U(5);
        } else {
            statement.A(5, entity.getRecordable());
        }
        // Slot 6 is the WHERE key; it equals slot 1, so the key itself is never changed by this
        // update.
        if (entity.getKey() == null) {
            statement.U(6);
        } else {
            statement.j(6, entity.getKey());
        }
    }
}
