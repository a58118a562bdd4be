package com.veltevio.chat_v2.persistence.database.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.chat.store.dao.AnnounceBannerClickDao;
import app.chat.store.dao.AnnounceDao;
import app.chat.store.dao.GroupActivityDao;
import chat.announce.entity.BannerAnnounce;
import chat.announce.entity.GroupActivity;
import chat.announce.entity.ReadAnnounce;

/**
 * The chat's Room database (file flamingo_chat_db): read announcements, clicked banner
 * announcements and group activities, per group and user. Room builds ChatDataBase_Impl.
 */
@Database(entities = {ReadAnnounce.class, BannerAnnounce.class, GroupActivity.class}, version = 1, exportSchema = false)
public abstract class ChatDataBase extends RoomDatabase {

    public abstract AnnounceDao announceDao();

    public abstract AnnounceBannerClickDao announceBannerClickDao();

    public abstract GroupActivityDao groupActivityDao();
}
