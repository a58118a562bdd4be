/*
 * Tests the shared AnnounceCache, which keeps three id tables (read announcements, banner
 * announcements and group activities) keyed by group and by the signed-in user's id. Writes are
 * plain calls, while loads answer through a callback that the load helper waits for and sorts, so
 * the storage order does not matter. Signing in a different user changes which rows are visible,
 * and signOut clears the user after each test.
 */
package chat.announce.cache;

import com.ll.llgame.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.common.jump.UserInfoManager;
import launch.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnnounceCacheTest {

    private final AnnounceCache cache = AnnounceCache.Companion.getInstance();

    /**
     * Lets the three load methods, passed as method references, share one waiting helper.
     */
    private interface Loader {
        void load(long groupId, AnnounceCache.ResultCallback callback);
    }

    @After
    public void signOut() {
        UserInfoManager.clearUserInfo();
    }

    @Test
    public void eachTableKeepsItsIdsPerGroupAndUser() {
        signIn(10001);
        cache.insertReadAnnounces(List.of(1, 2), 7L);
        cache.insertBannerAnnounces(List.of(3), 7L);
        // saveBannerAnnounce adds a single id to the same banner table that insertBannerAnnounces
        // writes, so group 7 then holds 3 and 4.
        cache.saveBannerAnnounce(7L, 4);
        cache.insertGroupActivities(List.of(5, 6), 7L);
        cache.insertReadAnnounces(List.of(9), 8L);
        assertEquals(List.of(1, 2), load(cache::loadReadAnnounceIds, 7L));
        assertEquals(List.of(3, 4), load(cache::loadBannerAnnounceIds, 7L));
        assertEquals(List.of(5, 6), load(cache::loadGroupActivityIds, 7L));
        assertEquals(List.of(9), load(cache::loadReadAnnounceIds, 8L));
        // The rows are kept in an on-disk database file of this name in the app's database
        // directory.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("flamingo_chat_db").isFile());

        // Another user sees none of these rows and keeps rows of their own.
        signIn(10002);
        // User 10002 sees nothing for group 7, though user 10001 wrote rows there.
        assertEquals(List.of(), load(cache::loadReadAnnounceIds, 7L));
        assertEquals(List.of(), load(cache::loadBannerAnnounceIds, 7L));
        assertEquals(List.of(), load(cache::loadGroupActivityIds, 7L));
        cache.insertGroupActivities(List.of(5), 7L);
        assertEquals(List.of(5), load(cache::loadGroupActivityIds, 7L));

        // Deleting a group's rows leaves other groups and other users alone.
        signIn(10001);
        // Deletes touch only the signed-in user and the given group: group 8 keeps id 9, and user
        // 10002 keeps id 5.
        cache.deleteReadAnnounces(7L);
        cache.deleteBannerAnnounces(7L);
        cache.deleteGroupActivities(7L);
        assertEquals(List.of(), load(cache::loadReadAnnounceIds, 7L));
        assertEquals(List.of(), load(cache::loadBannerAnnounceIds, 7L));
        assertEquals(List.of(), load(cache::loadGroupActivityIds, 7L));
        assertEquals(List.of(9), load(cache::loadReadAnnounceIds, 8L));
        signIn(10002);
        assertEquals(List.of(5), load(cache::loadGroupActivityIds, 7L));
    }

    @Test
    public void markingReadStoresEachIdOnce() {
        signIn(10001);
        // Id 12 is marked twice and id 11 is also inserted directly, yet each appears once; the
        // group-activity table likewise stores 21 once.
        cache.markAnnouncesRead(7L, List.of(11, 12));
        cache.markAnnouncesRead(7L, List.of(12));
        cache.insertReadAnnounces(List.of(11), 7L);
        cache.markGroupActivitiesRead(7L, List.of(21));
        cache.markGroupActivitiesRead(7L, List.of(21, 22));
        assertEquals(List.of(11, 12), load(cache::loadReadAnnounceIds, 7L));
        assertEquals(List.of(21, 22), load(cache::loadGroupActivityIds, 7L));
        signIn(10002);
        assertEquals(List.of(), load(cache::loadReadAnnounceIds, 7L));
    }

    private static void signIn(long uin) {
        // Only the user id varies between accounts, and the cache separates rows by it.
        UserInfoManager.setUserInfo(new UserInfo(uin, "key", "Player" + uin));
    }

    /** The ids a load delivers on the main thread, sorted. */
    private static List<Integer> load(Loader loader, long groupId) {
        AtomicReference<List<Integer>> result = new AtomicReference<>();
        // The callback may run later on the main thread, so the helper idles until the result
        // arrives.
        loader.load(groupId, result::set);
        assertTrue(StartApp.idleUntil(() -> result.get() != null, 5000));
        // Sorting a copy leaves the delivered list untouched and makes comparisons independent of
        // storage order.
        List<Integer> ids = new ArrayList<>(result.get());
        Collections.sort(ids);
        return ids;
    }
}
