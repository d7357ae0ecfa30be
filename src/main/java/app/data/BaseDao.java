package app.data;

/**
 * Base of the DAOs: insert and update, and an insert-or-update built from them.
 */
public abstract class BaseDao {
    public abstract Long insert(Object o);

    public abstract void update(Object o);

    public void insertOrUpdate(Object o) {
        // insert must not return null, since the Long is unboxed here.
        if (insert(o) == -1) {
            update(o);
        }
    }
}
