/*
 * Robolectric tests of the site and track DAOs on a fresh database per test, closed after each
 * test. They cover stored and unset columns, and the ignored duplicate site key against the
 * replacing insertOrUpdate. They also check that null keys match nothing and that track id 0 gets
 * a generated id while an existing id replaces its row.
 */
package app.data;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.entity.SiteEntity;
import app.entity.TrackEntity;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    private static SiteEntity site(String key, String name) {
        SiteEntity s = new SiteEntity();
        s.setKey(key);
        s.setName(name);
        return s;
    }

    private static TrackEntity track(int id, String key, String name) {
        // The first constructor argument is fixed at 1 for every track here; only id, key and name
        // vary.
        TrackEntity t = new TrackEntity(1, name);
        t.id = id;
        t.key = key;
        return t;
    }

    @Test
    public void siteIsStoredAndFoundByKey() {
        SiteDao dao = db.getSiteDao();
        SiteEntity a = site("a", "A");
        a.setSearchable(1);
        dao.insert(a);
        assertEquals(Integer.valueOf(1), dao.findByKey("a").getSearchable());
        // Changeable was never set, so it reads back as null rather than 0.
        assertNull(dao.findByKey("a").getChangeable());
    }

    @Test
    public void duplicateIgnoredInsertOrUpdateUpdatesNullKeyMatchesNothing() {
        SiteDao dao = db.getSiteDao();
        // insert returns the new row id, or -1 when the row is ignored.
        assertNotEquals(-1L, (long) dao.insert(site("a", "A")));
        dao.insert(site("b", "B"));
        // A second a key conflicts and is ignored, so the first name A stays.
        assertEquals(-1L, (long) dao.insert(site("a", "X")));
        assertEquals("A", dao.findByKey("a").getName());
        dao.insertOrUpdate(site("a", "Y"));
        assertEquals("Y", dao.findByKey("a").getName());
        assertEquals("B", dao.findByKey("b").getName());
        assertNull(dao.findByKey("z"));
        // A null key equals nothing in SQL, so no row is found.
        assertNull(dao.findByKey(null));

        TrackDao tracks = db.getTrackDao();
        tracks.insert(track(0, null, "n"));
        // Likewise, a track stored with a null key is not returned for a null key query.
        assertTrue(tracks.findAllByKey(null).isEmpty());
    }

    @Test
    public void trackIdZeroGetsFreshIdOthersReplaceUpdateDelete() {
        TrackDao dao = db.getTrackDao();
        // Id 0 counts as unset, so each insert gets a fresh, increasing id.
        long a = dao.insert(track(0, "k", "a")), b = dao.insert(track(0, "k", "b")), c = dao.insert(track(0, "o", "c"));
        assertTrue(a > 0 && b > a && c > b);
        TrackEntity r = track((int) a, "k", "r");
        // Inserting with an existing id replaces that row and returns the same id.
        assertEquals(a, (long) dao.insert(r));
        List<TrackEntity> k = dao.findAllByKey("k");
        assertEquals(2, k.size());
        // The replaced row, now named r, is expected first among the two k rows.
        assertEquals("r", k.get(0).name);
        r.selected = true;
        dao.update(r);
        assertTrue(dao.findAllByKey("k").get(0).selected);
        // Deleting key k leaves the o row in place.
        dao.deleteByKey("k");
        assertTrue(dao.findAllByKey("k").isEmpty());
        assertEquals(1, dao.findAllByKey("o").size());
    }
}
