/*
 * Keeps three kinds of announcement-related ids per group and current user in a Room database:
 * group activity ids, banner announce ids and read announce ids. Each kind has a load, a bulk
 * insert and a delete, and there are also single-row and per-id writes. One instance is shared
 * through Companion.getInstance. initialize must run first to create the database and a
 * main-looper Handler; until then every method does nothing and load callbacks never fire. All
 * database work goes to one single-thread executor, so tasks run one at a time in call order, and
 * load results are posted back to the main thread.
 */
package chat.announce.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import app.chat.store.dao.AnnounceBannerClickDao;

import chat.announce.entity.BannerAnnounce;
import chat.announce.entity.GroupActivity;
import chat.announce.entity.ReadAnnounce;

import chat.core.session.AppSessionHolder;

import com.veltevio.chat_v2.persistence.database.model.ChatDataBase;

import lib.utils.core.log.LogUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnnounceCache {
    public static final Companion Companion = new Companion();

    /**
     * Created on the first getValue through Factory. LazyKt.lazy with one argument initializes
     * under synchronization, so concurrent first calls still produce a single instance.
     */
    public static final Lazy<AnnounceCache> instanceLazy = LazyKt.lazy(Factory.INSTANCE);

    /**
     * This is the only worker thread and it runs tasks in submission order. A delete followed by
     * an insert for the same group therefore finishes the delete first, and a load sees every
     * write submitted before it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Null until initialize, and every public method checks it first. Worker tasks read it again
     * through checkNotNull, which throws if it is null; the Future returned by submit is
     * discarded, so the exception never reaches the caller.
     */
    public ChatDataBase database;

    /**
     * Set together with database in initialize. Loads deliver their callback only through it, so
     * while it is null a load's callback is never called.
     */
    public Handler mainHandler;

    /**
     * Called on the main thread with a new ArrayList for each load; the list is empty when nothing
     * matched.
     */
    public interface ResultCallback {
        void onResult(List<Integer> ids);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the lazily created singleton, which still needs initialize before its methods do
         * anything.
         */
        public final AnnounceCache getInstance() {
            return AnnounceCache.instanceLazy.getValue();
        }
    }

    /**
     * Only the application context is handed to Room. Calling this again replaces both the
     * database and the handler with new objects.
     */
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        database = Room.databaseBuilder(context.getApplicationContext(), ChatDataBase.class, "flamingo_chat_db").build();

        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Queries rows for groupId and the current user on the worker and posts their activity ids to
     * callback. The user id is read inside the task, so it reflects the session when the task
     * runs, not when this method is called. A null callback is skipped.
     */
    public final void loadGroupActivityIds(long groupId, ResultCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                // Filled only on the worker and read by the posted runnable after the loop ends,
                // so no two threads use it at once.
                List<Integer> result = new ArrayList<>();
                if (database != null) {
                    String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    List<GroupActivity> list = chatDataBase.groupActivityDao().getByGroupAndUser(groupId, currentUserId);
                    // A null list from the DAO still posts the empty result, so the callback fires
                    // exactly once on this path too.
                    if (list == null) {
                        Handler handler = mainHandler;
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    if (callback != null) {
                                        callback.onResult(result);
                                    }
                                }

                            });
                        }
                        return;
                    }
                    // Logs the row count before null rows are skipped, so it can be larger than
                    // the number of ids returned.
                    LogUtils.e("example_chat_v2", "GroupActivityList size: " + list.size());
                    // Null rows are skipped: rows with activity ids 3 and 8 and a null between
                    // them give [3, 8].
                    for (GroupActivity groupActivity : list) {
                        if (groupActivity == null) continue;

                        result.add(groupActivity.getActivityId());
                    }
                }
                // Also reached when database is null, which posts an empty list; in every case the
                // callback runs once, on the main thread.
                Handler handler = mainHandler;
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as loadGroupActivityIds, but over the banner table via announceBannerClickDao,
     * returning announce ids.
     */
    public final void loadBannerAnnounceIds(long groupId, ResultCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                List<Integer> result = new ArrayList<>();
                if (database != null) {
                    String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    List<BannerAnnounce> list = chatDataBase.announceBannerClickDao().getByGroupAndUser(groupId, currentUserId);
                    if (list == null) {

                        Handler handler = mainHandler;
                        if (handler != null) {

                            handler.post(new Runnable() {
                                @Override
                                public final void run() {

                                    if (callback != null) {

                                        callback.onResult(result);
                                    }
                                }
                            });
                        }
                        return;
                    }
                    LogUtils.e("example_chat_v2", "BannerAnnounceList size: " + list.size());
                    for (BannerAnnounce bannerAnnounce : list) {
                        if (bannerAnnounce == null) continue;

                        result.add(bannerAnnounce.getAnnounceId());
                    }
                }
                Handler handler = mainHandler;
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow again, over the read-announce table via announceDao.
     */
    public final void loadReadAnnounceIds(long groupId, ResultCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                List<Integer> result = new ArrayList<>();
                if (database != null) {
                    String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    List<ReadAnnounce> list = chatDataBase.announceDao().getByGroupAndUser(groupId, currentUserId);
                    if (list == null) {
                        Handler handler = mainHandler;
                        if (handler != null) {
                            handler.post(new Runnable() {
                                public final void run() {
                                    if (callback != null) {
                                        callback.onResult(result);
                                    }
                                }
                            });
                        }
                        return;
                    }
                    LogUtils.e("example_chat_v2", "ReadAnnounce list size: " + list.size());
                    for (ReadAnnounce readAnnounce : list) {
                        if (readAnnounce == null) continue;

                        result.add(readAnnounce.getAnnounceId());
                    }
                }
                Handler handler = mainHandler;
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds one entity per id on the calling thread, reading the user id for each, then submits a
     * single insertAll. An empty list or a null database submits nothing. List order is kept: ids
     * [4, 9] become array slots 0 and 1 with activity ids 4 and 9.
     */
    public final void insertGroupActivities(List<Integer> groupActivityIdList, long groupId) {
        Intrinsics.checkNotNullParameter(groupActivityIdList, "groupActivityIdList");
        if (database != null && !groupActivityIdList.isEmpty()) {
            GroupActivity[] groupActivityArray = new GroupActivity[groupActivityIdList.size()];
            int size = groupActivityIdList.size();

            for (int i = 0; i < size; i++) {
                GroupActivity groupActivity = new GroupActivity();
                groupActivity.setGroupId(groupId);
                groupActivity.setUserId(AppSessionHolder.session.getUserInfoManager().getUserId());
                groupActivity.setActivityId(groupActivityIdList.get(i));
                groupActivityArray[i] = groupActivity;
            }
            executor.submit(new Runnable() {
                @Override
                public final void run() {
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    // Arrays.copyOf gives the DAO a new array of the same length holding the same
                    // entities.
                    chatDataBase.groupActivityDao().insertAll(Arrays.copyOf(groupActivityArray, groupActivityArray.length));
                }
            });
        }
    }

    /**
     * Same as insertGroupActivities but for the banner table. Each entity's aId stays 0, so Room
     * generates the key on insert.
     */
    public final void insertBannerAnnounces(List<Integer> announceIdList, long groupId) {
        Intrinsics.checkNotNullParameter(announceIdList, "announceIdList");

        if (database != null && !announceIdList.isEmpty()) {
            BannerAnnounce[] bannerAnnounceArray = new BannerAnnounce[announceIdList.size()];
            int size = announceIdList.size();
            for (int i = 0; i < size; i++) {
                BannerAnnounce announceEntity = new BannerAnnounce();
                announceEntity.setGroupId(groupId);
                announceEntity.setUserId(AppSessionHolder.session.getUserInfoManager().getUserId());
                announceEntity.setAnnounceId(announceIdList.get(i));
                bannerAnnounceArray[i] = announceEntity;
            }
            executor.submit(new Runnable() {
                @Override
                public final void run() {
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    chatDataBase.announceBannerClickDao().insertAll(Arrays.copyOf(bannerAnnounceArray, bannerAnnounceArray.length));
                }
            });
        }
    }

    /**
     * Same again for read announces via announceDao, with the user id read once per entity on the
     * calling thread.
     */
    public final void insertReadAnnounces(List<Integer> announceIdList, long groupId) {
        Intrinsics.checkNotNullParameter(announceIdList, "announceIdList");

        if (database != null && !announceIdList.isEmpty()) {
            ReadAnnounce[] readAnnounceArray = new ReadAnnounce[announceIdList.size()];
            int size = announceIdList.size();
            for (int i = 0; i < size; i++) {
                ReadAnnounce readAnnounce = new ReadAnnounce();
                readAnnounce.setGroupId(groupId);
                readAnnounce.setUserId(AppSessionHolder.session.getUserInfoManager().getUserId());
                readAnnounce.setAnnounceId(announceIdList.get(i));
                readAnnounceArray[i] = readAnnounce;
            }
            executor.submit(new Runnable() {
                @Override
                public final void run() {
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    chatDataBase.announceDao().insertAll(Arrays.copyOf(readAnnounceArray, readAnnounceArray.length));
                }
            });
        }
    }

    /**
     * Reads the user id on the calling thread, so the rows removed belong to the user who is
     * current at call time even if the session changes before the task runs.
     */
    public final void deleteReadAnnounces(long groupId) {
        if (database == null) {
            return;
        }

        String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ChatDataBase chatDataBase = database;
                Intrinsics.checkNotNull(chatDataBase);
                chatDataBase.announceDao().deleteByGroupAndUser(groupId, currentUserId);
            }
        });
    }

    /**
     * Same as deleteReadAnnounces, but for the group activity table.
     */
    public final void deleteGroupActivities(long groupId) {
        if (database == null) {
            return;
        }

        String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ChatDataBase chatDataBase = database;
                Intrinsics.checkNotNull(chatDataBase);
                chatDataBase.groupActivityDao().deleteByGroupAndUser(groupId, currentUserId);
            }
        });
    }

    /**
     * Same as deleteReadAnnounces, but for the banner table.
     */
    public final void deleteBannerAnnounces(long groupId) {
        if (database == null) {
            return;
        }

        String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ChatDataBase chatDataBase = database;
                Intrinsics.checkNotNull(chatDataBase);
                chatDataBase.announceBannerClickDao().deleteByGroupAndUser(groupId, currentUserId);
            }
        });
    }

    /**
     * Inserts one banner row. Unlike the bulk methods, it checks database and reads the user id
     * inside the task, and it submits a task even before initialize.
     */
    public final void saveBannerAnnounce(long groupId, int announceId) {
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                if (database != null) {

                    String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    AnnounceBannerClickDao bannerClickDao = chatDataBase.announceBannerClickDao();

                    BannerAnnounce announceEntity = new BannerAnnounce();
                    announceEntity.setGroupId(groupId);
                    announceEntity.setUserId(currentUserId);
                    announceEntity.setAnnounceId(announceId);
                    bannerClickDao.insert(announceEntity);
                }
            }
        });
    }

    /**
     * Issues one replace call per id, in list order. A null or empty list returns at once. The
     * list is iterated later on the worker, so callers must not change it after this call.
     */
    public final void markAnnouncesRead(long groupId, List<Integer> announceIds) {
        if (database == null || announceIds == null || announceIds.isEmpty()) {
            return;
        }
        // Read here on the calling thread, and the same value is used by every replace in the
        // task.
        String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                // Each id is unboxed here, so a null element throws inside the task, and the ids
                // after it are not written.
                for (int announceId : announceIds) {
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    chatDataBase.announceDao().replace(groupId, currentUserId, announceId);
                }
            }
        });
    }

    /**
     * Issues one replace call per id, in list order. A null or empty list returns at once. The
     * list is iterated on the worker thread.
     */
    public final void markGroupActivitiesRead(long groupId, List<Integer> groupActivityIds) {
        if (database == null || groupActivityIds == null || groupActivityIds.isEmpty()) {
            return;
        }
        // As in markAnnouncesRead, the user id is fixed at call time for all replaces.
        String currentUserId = AppSessionHolder.session.getUserInfoManager().getUserId();
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                for (int groupActivityId : groupActivityIds) {
                    ChatDataBase chatDataBase = database;
                    Intrinsics.checkNotNull(chatDataBase);
                    chatDataBase.groupActivityDao().replace(groupId, currentUserId, groupActivityId);
                }
            }
        });
    }
}
