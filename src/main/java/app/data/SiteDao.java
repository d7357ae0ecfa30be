/*
 * Adds a lookup of one Site row by its primary key to BaseDao's insert and update.
 */
package app.data;

import app.entity.SiteEntity;

public abstract class SiteDao extends BaseDao {
    public abstract SiteEntity findByKey(final String key);
}
