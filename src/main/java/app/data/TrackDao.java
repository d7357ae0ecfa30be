package app.data;

import java.util.List;

import app.entity.TrackEntity;

/**
 * Routes the untyped insert to the typed insert, so subclasses only need to implement
 * insertAndReturnId.
 */
public abstract class TrackDao extends BaseDao {
    public abstract Long insertAndReturnId(final TrackEntity entity);

    public abstract List<TrackEntity> findAllByKey(final String key);

    public abstract void deleteByKey(final String key);

    @Override
    public Long insert(final Object o) {
        return insertAndReturnId((TrackEntity) o);
    }
}
