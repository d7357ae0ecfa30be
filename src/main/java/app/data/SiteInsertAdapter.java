package app.data;

import app.entity.SiteEntity;

/**
 * The value 1 passed to the superclass here differs from the 0 the update adapters pass.
 */
public final class SiteInsertAdapter extends a4.e_2 {
    public SiteInsertAdapter(final a4.i_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // OR IGNORE skips a row whose key already exists, so an existing site is left unchanged.
        return "INSERT OR IGNORE INTO `Site` (`key`,`name`,`searchable`,`changeable`,`recordable`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(final e4.f_2 statement, final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        // Bind positions 1 to 5 follow the column order in the SQL; a null field binds NULL.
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
    }
}
