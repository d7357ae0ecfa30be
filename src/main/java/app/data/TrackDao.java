package app.data;

import androidx.biometric.q_2;

import java.util.List;

import app.entity.TrackEntity;

/**
 * Routes the untyped insert `r` to the typed insert, so subclasses only need to implement
 * insertAndReturnId.
 */
public abstract class TrackDao extends q_2 {
    public abstract Long insertAndReturnId(final TrackEntity entity);

    public abstract List<TrackEntity> findAllByKey(final String key);

    public abstract void deleteByKey(final String key);

    @Override
    public Long r(final Object o) {
        return insertAndReturnId((TrackEntity) o);
    }
}
