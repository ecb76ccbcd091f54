/*
 * Defines the Room database that stores one signed-in owner's chats, channels, profiles, feed and
 * settings, with one SQLite file per owner uid. Callers go through getInstance, which caches one
 * database per uid and builds it on first request with Requery's SQLite open helper and the full
 * migration chain. When an older file is opened, Room runs the MIGRATIONS steps in version order
 * from the file's stored version up to the declared version. It then checks the resulting tables
 * against the listed entities. The DAO getters are how the rest of the program reads and writes
 * these tables.
 */
package to.valreza.android.db

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import to.valreza.android.db.model.filter.FaceFilter
import app.db.channel.ChannelDao2
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import chat.message.Message2
import to.valreza.android.api.model.Alarm
import to.valreza.android.api.model.Block
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.model.ChannelExtraInfo
import to.valreza.android.model.ChannelFetchInfo
import to.valreza.android.model.ChannelHeart
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatMessage
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.EventVisibility
import to.valreza.android.model.FeedItemLocal
import to.valreza.android.model.KeyValue
import to.valreza.android.model.LinkMetadata
import to.valreza.android.model.Profile
import to.valreza.android.model.ProfileImage
import to.valreza.android.model.RecommendProfile
import to.valreza.android.model.Subscriber
import to.valreza.android.model.SubscriptionCloseToExpiry
import to.valreza.android.model.WatermarkConfig
import to.valreza.android.utils.Log

/**
 * Each listed entity maps to one table. The version here must equal the highest end version in
 * MIGRATIONS. Any change to an entity's columns or indices needs a version bump and a matching
 * migration, or Room rejects an existing file when it opens it.
 */
@Database(
    entities = [
        KeyValue::class,
        ChannelEntity::class,
        ChatMessage::class,
        ChannelFetchInfo::class,
        Profile::class,
        ProfileImage::class,
        RecommendProfile::class,
        ChatAttachment::class,
        ChannelHeart::class,
        ChatTranslation::class,
        ChannelExtraInfo::class,
        Alarm::class,
        Block::class,
        Subscriber::class,
        FeedItemLocal::class,
        SubscriptionCloseToExpiry::class,
        LinkMetadata::class,
        WatermarkConfig::class,
        EventVisibility::class,
        Message2::class,
        FaceFilter::class,
    ],
    version = 36,
)
/**
 * Converters is applied database-wide, so its conversions are available to every entity field and
 * DAO parameter in this database.
 */
@TypeConverters(Converters::class)
abstract class ValrezaDb : RoomDatabase() {
    /**
     * Room generates the implementations of these abstract getters. Every DAO obtained from the
     * same ValrezaDb instance works against the same owner's file.
     */
    abstract fun keyValueDao(): KeyValueDao
    abstract fun messageDao(): MessageDao
    abstract fun channelDao(): ChannelDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun channelDao2(): ChannelDao2
    abstract fun faceFilterDao(): FaceFilterDao
    abstract fun profileDao(): ProfileDao
    abstract fun profileImageDao(): ProfileImageDao
    abstract fun recommendCelebDao(): RecommendCelebDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun alarmDao(): AlarmDao
    abstract fun blockDao(): BlockDao
    abstract fun feedDao(): FeedDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun channelHeartDao(): ChannelHeartDao
    abstract fun watermarkDao(): WatermarkConfigDao
    abstract fun eventVisibilityDao(): EventVisibilityDao

    companion object {
        /**
         * Log tag shared by every migration's completion message, so one filter shows the whole
         * upgrade sequence.
         */
        const val TAG = "ValrezaDb"

        /**
         * The file name embeds ownerUid, so two owners never share tables; for example, uid abc
         * gives valreza_abc.real.db. The spread operator passes the MIGRATIONS array as Room's
         * varargs parameter. No destructive fallback is configured, so a version gap in MIGRATIONS
         * makes Room throw when it opens an older file instead of recreating it.
         */
        private fun buildDatabase(context: Context, ownerUid: String): ValrezaDb =
            Room
                .databaseBuilder(context, ValrezaDb::class.java, "valreza_$ownerUid.real.db")
                .openHelperFactory(RequerySQLiteOpenHelperFactory())
                .addMigrations(*MIGRATIONS)
                .build()

        /**
         * Each object moves the schema up by exactly one version, and Room chains them. For
         * example, a file at version 20 runs 20→21, then 21→22, and so on through 35→36, in that
         * order on open.
         */
        val MIGRATIONS =
            arrayOf(
                object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // The new column starts NULL for every existing row; the next statement
                        // fills it.
                        database.execSQL("ALTER TABLE channels ADD COLUMN lastItemFromUid TEXT DEFAULT NULL")
                        // Backfills each channel with the sender of its newest message. In SQLite,
                        // bare columns in a query with a single max() aggregate take their values
                        // from the row holding that maximum, so fromUid comes from the message
                        // with the largest createdOn per cid. Channels with no messages match no
                        // row and keep NULL.
                        database.execSQL(
                            """
                            UPDATE channels
                            SET lastItemFromUid = (
                                SELECT fromUid
                                FROM (
                                    SELECT cid, max(createdOn), fromUid
                                    FROM chat_messages
                                    GROUP BY cid
                                )
                                WHERE cid = channels.cid
                            )
                            """.trimIndent(),
                        )
                        // Logging happens only after both statements succeed; a throwing execSQL
                        // skips it.
                        Log.debug(TAG, "db migration from version 1 to version 2 done")
                    }
                },

                object : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Added as nullable with no backfill, so existing channel_extra_info rows
                        // read as NULL until they are rewritten.
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN accountBlocked INTEGER DEFAULT NULL")
                        Log.debug(TAG, "db migration from version 2 to version 3 done")
                    }
                },

                object : Migration(3, 4) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE chat_attachments ADD COLUMN fromCid TEXT DEFAULT NULL")
                        // Copies fromCid from the parent message found through msgDbId. An
                        // attachment whose msgDbId matches no chat_messages row gets NULL from the
                        // scalar subquery.
                        database.execSQL(
                            """
                            UPDATE chat_attachments
                            SET fromCid = (
                                SELECT fromCid FROM chat_messages WHERE dbId=chat_attachments.msgDbId
                            )
                            """.trimIndent(),
                        )
                        Log.debug(TAG, "db migration from version 3 to version 4 done")
                    }
                },

                object : Migration(4, 5) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN msgFee INTEGER DEFAULT NULL")
                        Log.debug(TAG, "db migration from version 4 to version 5 done")
                    }
                },

                object : Migration(5, 6) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Queued messages created before this version have no expected fee and
                        // read as NULL.
                        database.execSQL("ALTER TABLE message_queue ADD COLUMN expectedMsgFee INTEGER DEFAULT NULL")
                        Log.debug(TAG, "db migration from version 5 to version 6 done")
                    }
                },

                object : Migration(6, 7) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE chat_attachments ADD COLUMN total INTEGER DEFAULT NULL")
                        // Sets total on every attachment to the largest idx among attachments
                        // sharing its msgDbId. For a message whose attachments have idx 0, 1 and
                        // 2, each of the three rows gets 2.
                        database.execSQL(
                            "UPDATE chat_attachments SET total=(SELECT MAX(idx) FROM chat_attachments as B WHERE B.msgDbId=chat_attachments.msgDbId)",
                        )
                        Log.debug(TAG, "db migration from version 6 to version 7 done")
                    }
                },

                object : Migration(7, 8) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Both new columns stay NULL, except where the two updates below can
                        // derive otherUid.
                        database.execSQL("ALTER TABLE channels ADD COLUMN isScreened INTEGER DEFAULT NULL")
                        database.execSQL("ALTER TABLE channels ADD COLUMN otherUid TEXT DEFAULT NULL")
                        // Matches direct-message cids that start with dm: followed by the owner's
                        // uid. With 16-character uids and a one-character separator, the cid
                        // length is 3 + 16 + 1 + 16 = 36. SUBSTR from position 21 for 16
                        // characters then yields the uid after the separator.
                        database.execSQL(
                            "UPDATE channels SET otherUid=SUBSTR(cid, 21, 16) WHERE cid LIKE 'dm:'||channels.myUid||'%' AND LENGTH(cid)=36",
                        )
                        // Handles the opposite order, where the owner's uid ends the cid. The
                        // other uid then sits right after the three-character dm: prefix, at
                        // positions 4 to 19. Channels matching neither pattern keep otherUid NULL.
                        database.execSQL(
                            "UPDATE channels SET otherUid=SUBSTR(cid, 4, 16) WHERE cid LIKE 'dm:%'||channels.myUid AND LENGTH(cid)=36",
                        )
                        Log.debug(TAG, "db migration from version 7 to version 8 done")
                    }
                },

                object : Migration(8, 9) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Removes a single stored key-value entry. The backtick quoting keeps key
                        // from being read as an SQL keyword.
                        database.execSQL("DELETE FROM kvstore WHERE `key` = 'Screening.UidList'")
                        Log.debug(TAG, "db migration from version 8 to version 9 done")
                    }
                },

                object : Migration(9, 10) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // IF NOT EXISTS lets this step pass when the table is already present.
                        // Room's post-migration check still requires these column definitions to
                        // match the corresponding entities exactly.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `Subscriber` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `Feed` (`id` TEXT NOT NULL, `authorUid` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        )
                        Log.debug(TAG, "db migration from version 9 to version 10 done")
                    }
                },

                object : Migration(10, 11) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `SubscriptionCloseToExpiry` (`id` TEXT NOT NULL, `targetUid` TEXT NOT NULL, `subscriberUid` TEXT NOT NULL, `expiresOn` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        )
                        Log.debug(TAG, "db migration from version 10 to version 11 done")
                    }
                },

                object : Migration(11, 12) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is
                        // given, so every existing feed row gets 1. Table names are matched
                        // case-insensitively, so feed refers to the Feed table created at version
                        // 10.
                        database.execSQL("ALTER TABLE feed ADD COLUMN isSubscribed INTEGER NOT NULL DEFAULT 1")
                        Log.debug(TAG, "db migration from version 11 to version 12 done")
                    }
                },

                object : Migration(12, 13) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Existing messages get 0 through the default that SQLite requires for a
                        // NOT NULL added column.
                        database.execSQL("ALTER TABLE chat_messages ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
                        Log.debug(TAG, "db migration from version 12 to version 13 done")
                    }
                },

                object : Migration(13, 14) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // A plain DROP TABLE fails if recommendProfiles is missing, so this step
                        // requires the table to exist at version 13. Its rows are discarded, and
                        // the table comes back empty with the new column set.
                        database.execSQL("DROP TABLE recommendProfiles")
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `recommendProfiles` (`uid` TEXT NOT NULL, `userType` TEXT NOT NULL, `username` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `profileUrl` TEXT, `description` TEXT NOT NULL, `isDefaultProfile` INTEGER NOT NULL, `followCnt` INTEGER, `locale` TEXT, `deleted` INTEGER NOT NULL, `isSexualCeleb` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
                        )
                        Log.debug(TAG, "db migration from version 13 to version 14 done")
                    }
                },

                object : Migration(14, 15) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Same drop-and-recreate pattern, so any stored rows are lost. The new
                        // membershipPlanId column is NOT NULL, so adding it through ALTER TABLE
                        // would have required a default value.
                        database.execSQL("DROP TABLE `subscriptionCloseToExpiry`")
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `subscriptionCloseToExpiry` (`id` TEXT NOT NULL, `targetUid` TEXT NOT NULL, `membershipPlanId` TEXT NOT NULL, `subscriberUid` TEXT NOT NULL, `expiresOn` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        )
                        Log.debug(TAG, "db migration from version 14 to version 15 done")
                    }
                },

                object : Migration(15, 16) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Rebuilding discards every stored channel_extra_info row, including
                        // values in accountBlocked and msgFee added by earlier steps. msgFee is
                        // not in the new column list at all.
                        database.execSQL("DROP TABLE `channel_extra_info`")
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `channel_extra_info` (`cid` TEXT NOT NULL, `accountBlocked` INTEGER, `sendPermission` INTEGER, `dmConditionAllowDm` INTEGER, `dmConditionHasDmPrice` INTEGER, `dmConditionDmPrice` INTEGER, `dmConditionFreeMsgCount` INTEGER, `dmConditionTarget` TEXT, `freeMsgRemaining` INTEGER, `notice` TEXT, `certified` INTEGER, `bgImageUrl` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`cid`))",
                        )
                        Log.debug(TAG, "db migration from version 15 to version 16 done")
                    }
                },

                object : Migration(16, 17) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `LinkMetadata` (`link` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `urlHost` TEXT, `isValid` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`link`))",
                        )
                        Log.debug(TAG, "db migration from version 16 to version 17 done")
                    }
                },

                object : Migration(17, 18) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Replaces the LinkMetadata table created one version earlier. All cached
                        // link metadata is dropped, and the table gains width, height, oEmbedHtml
                        // and isPrivate.
                        database.execSQL("DROP TABLE `LinkMetadata`")
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `LinkMetadata` (`link` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `width` INTEGER, `height` INTEGER, `urlHost` TEXT, `isValid` INTEGER NOT NULL, `oEmbedHtml` TEXT, `isPrivate` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`link`))",
                        )
                        Log.debug(TAG, "db migration from version 17 to version 18 done")
                    }
                },

                object : Migration(18, 19) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `watermark_config` (`uid` TEXT NOT NULL, `isWatermarkEnabled` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
                        )
                        Log.debug(TAG, "db migration from version 18 to version 19 done")
                    }
                },

                object : Migration(19, 20) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Without IF EXISTS this throws when fan_ranking is absent, so a file
                        // reaching version 19 must still contain that table.
                        database.execSQL("DROP TABLE `fan_ranking`")
                        Log.debug(TAG, "db migration from version 19 to version 20 done")
                    }
                },

                object : Migration(20, 21) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // All three columns are nullable with no default, so existing rows read
                        // NULL for them.
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN isUnfolloweeMessageAllowed INTEGER")
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN isOpponentFollowing INTEGER")
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN isFollowingOpponent INTEGER")
                        Log.debug(TAG, "db migration from version 20 to version 21 done")
                    }
                },

                object : Migration(21, 22) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE profiles ADD COLUMN sexualLevel INTEGER")
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN isOpponentCeleb INTEGER")
                        Log.debug(TAG, "db migration from version 21 to version 22 done")
                    }
                },

                object : Migration(22, 23) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `event_visibility` (`eventId` TEXT NOT NULL, `targetUid` TEXT NOT NULL, `hideUntil` INTEGER, PRIMARY KEY(`eventId`, `targetUid`))",
                        )
                        Log.debug(TAG, "db migration from version 22 to version 23 done")
                    }
                },

                object : Migration(23, 24) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE channels ADD COLUMN isChatBot INTEGER")
                        database.execSQL("ALTER TABLE channel_extra_info ADD COLUMN isChatBot INTEGER")
                        Log.debug(TAG, "db migration from version 23 to version 24 done")
                    }
                },

                object : Migration(24, 25) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // isLastSeenMessage is NOT NULL and so needs its default 0. The other
                        // three columns stay NULL for existing rows. message_queue gains the same
                        // reply field as chat_messages.
                        database.execSQL("ALTER TABLE chat_messages ADD COLUMN isLastSeenMessage INTEGER NOT NULL DEFAULT 0")
                        database.execSQL("ALTER TABLE chat_messages ADD COLUMN targetReplyMessageId TEXT")
                        database.execSQL("ALTER TABLE chat_messages ADD COLUMN hideOnFromUser INTEGER")
                        database.execSQL("ALTER TABLE message_queue ADD COLUMN targetReplyMessageId TEXT")
                        Log.debug(TAG, "db migration from version 24 to version 25 done")
                    }
                },

                object : Migration(25, 26) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE chat_messages ADD COLUMN chatMessageItemRepliedFor TEXT")
                        Log.debug(TAG, "db migration from version 25 to version 26 done")
                    }
                },

                object : Migration(26, 27) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("DROP TABLE IF EXISTS `message}`")

                        // The composite primary key makes (cid, id) unique, so the same id may
                        // appear in two different channels but only once within one channel.
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `localId` TEXT, `cid` TEXT NOT NULL, `fromUid` TEXT NOT NULL, `fromCid` TEXT, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT, `data` TEXT, `upload` TEXT, `noticeItemId` TEXT, `noticeTarget` TEXT, `attachments` TEXT, `createdTime` INTEGER NOT NULL, `updatedTime` INTEGER, `status` TEXT NOT NULL, `isDeleted` INTEGER, `expectedMsgFee` INTEGER, `targetReplyMessageId` TEXT, `chatMessageItemRepliedFor` TEXT, `extra` TEXT, `isFirstEdge` INTEGER NOT NULL, `isLastEdge` INTEGER NOT NULL, `isPartOfContinuousList` INTEGER NOT NULL, PRIMARY KEY(`cid`, `id`))",
                        )

                        // Index names follow Room's index_<table>_<columns> pattern. They must
                        // match the indices declared on the entity, otherwise Room's schema check
                        // after migration fails.
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_cid_id` ON `message` (`cid`, `id`)")
                        // SQLite treats NULLs as distinct in a unique index. Any number of rows in
                        // one channel may therefore have a NULL localId, while two equal non-null
                        // localIds in the same cid conflict.
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_cid_localId` ON `message` (`cid`, `localId`)")
                        database.execSQL("CREATE INDEX IF NOT EXISTS `index_message_cid` ON `message` (`cid`)")
                        database.execSQL("CREATE INDEX IF NOT EXISTS `index_message_status` ON `message` (`status`)")

                        Log.debug(TAG, "db migration from version 26 to version 27 done")
                    }
                },

                object : Migration(27, 28) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Add pinned columns to channels table
                        database.execSQL("ALTER TABLE channels ADD COLUMN isPinned INTEGER NOT NULL DEFAULT 0")
                        // Every existing channel starts unpinned through the default 0 on
                        // isPinned, and pinnedTime stays NULL for those rows.
                        database.execSQL("ALTER TABLE channels ADD COLUMN pinnedTime INTEGER")
                        database.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_isPinned` ON `channels` (`isPinned`)")

                        // Recreate Subscriber table with lowercase name
                        database.execSQL("DROP TABLE `Subscriber`")
                        // The table comes back empty, so stored subscriber uids are not carried
                        // over.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `subscriber` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")

                        Log.debug(TAG, "db migration from version 27 to version 28 done")
                    }
                },

                object : Migration(28, 29) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("DROP TABLE IF EXISTS `message_queue}`")

                        // Clear old messages and attachments
                        database.execSQL("DELETE FROM `chat_messages`")
                        // These deletes only remove rows and leave the table definitions in place.
                        // Channels and the other tables keep their data.
                        database.execSQL("DELETE FROM `chat_attachments`")
                        // Reset channel fetch info
                        database.execSQL("DELETE FROM `channel_fetch_info`")

                        Log.debug(TAG, "db migration from version 28 to version 29 done")
                    }
                },

                object : Migration(29, 30) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // type is the primary key, so there is at most one face_filter row per
                        // type. value is stored as REAL.
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `face_filter` (`type` TEXT NOT NULL, `value` REAL NOT NULL, `category` TEXT NOT NULL, `filterOrder` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`type`))",
                        )
                        Log.debug(TAG, "db migration from version 29 to version 30 done")
                    }
                },

                object : Migration(30, 31) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE profiles ADD COLUMN isBirthdayToday INTEGER")
                        database.execSQL("ALTER TABLE recommendProfiles ADD COLUMN isBirthdayToday INTEGER")
                        Log.debug(TAG, "db migration from version 30 to version 31 done")
                    }
                },

                object : Migration(31, 32) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE profiles ADD COLUMN isAiLabelVisible INTEGER")
                        Log.debug(TAG, "db migration from version 31 to version 32 done")
                    }
                },

                object : Migration(32, 33) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE profiles ADD COLUMN profileImageBadgeIconUrl TEXT")
                        database.execSQL("ALTER TABLE recommendProfiles ADD COLUMN profileImageBadgeIconUrl TEXT")
                        Log.debug(TAG, "db migration from version 32 to version 33 done")
                    }
                },

                object : Migration(33, 34) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Existing channels get NULL; the explicit DEFAULT null behaves the same
                        // as omitting a default.
                        database.execSQL("ALTER TABLE channels ADD COLUMN misaToUid TEXT DEFAULT null")
                        Log.debug(TAG, "db migration from version 33 to version 34 done")
                    }
                },

                object : Migration(34, 35) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // IF EXISTS lets this run even when chat_attachments is missing. Dropping
                        // the table removes every stored attachment row.
                        database.execSQL("DROP TABLE IF EXISTS `chat_attachments`")
                        // dbId is an AUTOINCREMENT key, so SQLite never hands out a dbId already
                        // used by a deleted row of this table. Rows are also uniquely addressable
                        // by (cid, msgId, idx) through the index below.
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `chat_attachments` (`cid` TEXT NOT NULL, `msgId` TEXT NOT NULL, `idx` INTEGER NOT NULL, `total` INTEGER, `type` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `fromCid` TEXT, `status` TEXT, `expiresOn` INTEGER, `price` INTEGER NOT NULL, `paid` INTEGER, `data` TEXT NOT NULL, `fromUid` TEXT NOT NULL, `noticeItemId` TEXT, `noticeTarget` TEXT, `createdOn` INTEGER NOT NULL, `msgDbId` INTEGER NOT NULL, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        )
                        // With the msgDbId index two lines down, these unique indices allow each
                        // idx only once per (cid, msgId) and once per msgDbId. An insert repeating
                        // either combination fails unless it uses a conflict strategy.
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_attachments_cid_msgId_idx` ON `chat_attachments` (`cid`, `msgId`, `idx`)")
                        database.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_attachments_cid_fromUid_type` ON `chat_attachments` (`cid`, `fromUid`, `type`)")
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_attachments_msgDbId_idx` ON `chat_attachments` (`msgDbId`, `idx`)")
                        database.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_attachments_noticeItemId_idx` ON `chat_attachments` (`noticeItemId`, `idx`)")
                        Log.debug(TAG, "db migration from version 34 to version 35 done")
                    }
                },

                object : Migration(35, 36) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Nullable with no default, so channels stored before this version read
                        // NULL.
                        database.execSQL("ALTER TABLE channels ADD COLUMN hasPendingPurchaseConfirm INTEGER")
                        Log.debug(TAG, "db migration from version 35 to version 36 done")
                    }
                },
            )

        /**
         * Cache of built databases keyed by owner uid. Nothing here removes an entry, so a built
         * database is reused for every later request with the same uid.
         */
        private val instances = ConcurrentHashMap<String, ValrezaDb>()

        /**
         * Returns the cached database for ownerUid, building it on the first call. The first
         * lookup runs without the lock, so calls after the first skip synchronization.
         */
        fun getInstance(
            context: Context,
            ownerUid: String,
        ): ValrezaDb =
            instances[ownerUid] ?: synchronized(this) {
                // getOrPut under the companion's lock rechecks the map, so two threads that both
                // miss the first lookup still build only one database per uid. Only the context
                // passed on that first call is used to build it.
                instances.getOrPut(ownerUid) { buildDatabase(context, ownerUid) }
            }
    }
}
