/*
 * Builds, checks and clears the SQLite schema behind ValrezaDb, and hands out one lazily built DAO
 * per interface. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create the 21
 * tables at schema version 36, drop them on destructive migration, turn on foreign keys at each
 * open and compare every table against an expected TableInfo after migrations. The same table list
 * appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table added or renamed in one of them has to change in all five. The DAO
 * getters all lock on this database instance and cache each DAO in a volatile field after its
 * first use.
 */
package to.valreza.android.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.db.channel.ChannelDao2;
import app.db.channel.ChannelDaoV2Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class. It changes no runtime behavior.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValrezaDb_Impl extends ValrezaDb {
  // Cached KeyValueDao, null until keyValueDao first runs. It is volatile so that the unlocked
  // read at the top of the getter sees a fully constructed instance once another thread has
  // published it.
  public volatile KeyValueDao _keyValueDao;

  // Cached ChannelDao, filled once by channelDao and never reset afterwards.
  public volatile ChannelDao _channelDao;

  // Cached ChannelDao2, created as ChannelDaoV2Impl on the first call to channelDao2.
  public volatile ChannelDao2 _channelDao2;

  // Cached ChatMessageDao, filled once by chatMessageDao.
  public volatile ChatMessageDao _chatMessageDao;

  // Holds the ChannelHeartDao returned by channelHeartDao, built as ChannelHeartDaoImpl on
  // first use.
  public volatile ChannelHeartDao _profileDao;

  // Holds the BookmarkDao returned by bookmarkDao, built as BookmarkDaoImpl on first use.
  public volatile BookmarkDao _linkMetadataDao;

  // Holds the ProfileDao returned by profileDao, built as ProfileDaoImpl on first use.
  public volatile ProfileDao _watermarkConfigDao;

  // Holds the ProfileImageDao returned by profileImageDao, built as ProfileImageDaoImpl on
  // first use.
  public volatile ProfileImageDao _channelFetchInfoDao;

  // Cached RecommendCelebDao, filled once by recommendCelebDao.
  public volatile RecommendCelebDao _recommendCelebDao;

  // Holds the AlarmDao returned by alarmDao, built as AlarmDaoImpl on first use.
  public volatile AlarmDao _chatTranslationDao;

  // Holds the BlockDao returned by blockDao, built as BlockDaoImpl on first use.
  public volatile BlockDao _eventVisibilityDao;

  // Cached SubscriptionDao. subscriptionDao fills it with a RoomSubscriptionDao rather than an
  // Impl-suffixed class.
  public volatile SubscriptionDao _subscriptionDao;

  // Holds the FeedDao returned by feedDao, built as FeedDaoImpl on first use.
  public volatile FeedDao _blockDao;

  // Holds the WatermarkConfigDao returned by watermarkDao, built as WatermarkDaoImpl on first
  // use.
  public volatile WatermarkConfigDao _feedDao;

  // Holds the EventVisibilityDao returned by eventVisibilityDao, built as EventDaoImpl on first use.
  public volatile EventVisibilityDao _alarmDao;

  // Cached MessageDao, filled once by messageDao.
  public volatile MessageDao _messageDao;

  // Cached FaceFilterDao, filled once by faceFilterDao.
  public volatile FaceFilterDao _faceFilterDao;

  // Called by RoomDatabase during init with the builder's configuration. It returns the helper
  // that opens the database file and routes create, upgrade, validate and open events into the
  // delegate below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 36 passed to the delegate is the schema version. A new file runs createAllTables and
    // then onCreate. A file at a lower version goes through onPreMigrate, the configured
    // migrations or a destructive drop-and-create, onValidateSchema and onPostMigrate. The two
    // strings closing this constructor are the identity hash, which must match the one written
    // into room_master_table below, and a legacy hash that Room also accepts as a stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(36) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so a second run over existing tables
      // changes nothing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Key-value store with one row per key. valueJson and updatedAt are NOT NULL, so every
        // insert must supply both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kvstore` (`key` TEXT NOT NULL, `valueJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The primary key is the pair (cid, myUid), so the same cid may appear once for each
        // myUid. Columns left nullable, such as isChatBot or pinnedTime, accept missing values,
        // while every NOT NULL flag must be given on insert. Any change to a column here must be
        // mirrored in the channels block of onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`cid` TEXT NOT NULL, `type` TEXT NOT NULL, `myUid` TEXT NOT NULL, `otherUid` TEXT, `uids` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, `hasUnreadItem` INTEGER NOT NULL, `lastItem` TEXT, `lastItemCreatedOn` INTEGER, `lastItemFromUid` TEXT, `lastSeenItem` TEXT, `lastSeenItemCreatedOn` INTEGER, `isBookmarked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `isOfficial` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, `modifiedOn` INTEGER NOT NULL, `realModifiedOn` INTEGER NOT NULL, `isChatBot` INTEGER, `misaToUid` TEXT, `hasPendingPurchaseConfirm` INTEGER, `isScreened` INTEGER, `isPinned` INTEGER NOT NULL, `pinnedTime` INTEGER, PRIMARY KEY(`cid`, `myUid`))");
        // Non-unique index so that filters and sorts on isPinned avoid a full scan of channels.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_isPinned` ON `channels` (`isPinned`)");
        // dbId is the row's own AUTOINCREMENT key. SQLite never reuses such ids, even after
        // deletes, so a dbId seen once keeps pointing at the same message or at nothing. The
        // server-side identity (cid, id) is kept unique by the index on the next line instead of
        // by the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`cid` TEXT NOT NULL, `id` TEXT NOT NULL, `localId` TEXT, `fromUid` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `text` TEXT NOT NULL, `data` TEXT, `createdOn` INTEGER NOT NULL, `updatedOn` INTEGER, `fromCid` TEXT, `noticeItemId` TEXT, `noticeTarget` TEXT, `isDeleted` INTEGER NOT NULL, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dbUpdatedOn` INTEGER, `isLastSeenMessage` INTEGER NOT NULL, `targetReplyMessageId` TEXT, `chatMessageItemRepliedFor` TEXT, `hideOnFromUser` INTEGER, `forAlbum` INTEGER NOT NULL)");
        // A unique index on (cid, id) makes a second insert of the same message id in the same
        // channel a constraint conflict. Whether that fails or replaces the row depends on the
        // conflict strategy of the DAO doing the insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_messages_cid_id` ON `chat_messages` (`cid`, `id`)");
        // The leading cid lets queries scoped to one channel use this index to read messages in
        // createdOn order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_cid_createdOn` ON `chat_messages` (`cid`, `createdOn`)");
        // Same idea with forAlbum placed between cid and createdOn, so a channel's rows of a given
        // forAlbum value come back already ordered by time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_cid_forAlbum_createdOn` ON `chat_messages` (`cid`, `forAlbum`, `createdOn`)");
        // Per-channel fetch bookkeeping keyed by cid alone. Unlike channels, it has no myUid
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_fetch_info` (`cid` TEXT NOT NULL, `lastFetchedOn` INTEGER, `recentItemCreatedOn` INTEGER, `recentUpdatedOn` INTEGER, `oldItemCursor` TEXT, PRIMARY KEY(`cid`))");
        // deleted carries DEFAULT 0, so an insert that omits it stores 0. onValidateSchema expects
        // that same default as the string "0", and changing one side without the other fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`uid` TEXT NOT NULL, `userType` TEXT NOT NULL, `username` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `profileUrl` TEXT, `description` TEXT NOT NULL, `isDefaultProfile` INTEGER NOT NULL, `locale` TEXT, `isSexualCeleb` INTEGER NOT NULL, `deleted` INTEGER NOT NULL DEFAULT 0, `updatedAt` INTEGER NOT NULL, `sexualLevel` INTEGER, `isBirthdayToday` INTEGER, `isAiLabelVisible` INTEGER, `profileImageBadgeIconUrl` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profileImages` (`uid` TEXT NOT NULL, `profiles` TEXT, `background` TEXT, PRIMARY KEY(`uid`))");
        // Shares most columns with profiles, but its deleted column has no default and it adds
        // followCnt. The two tables are validated separately and do not have to change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommendProfiles` (`uid` TEXT NOT NULL, `userType` TEXT NOT NULL, `username` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `profileUrl` TEXT, `description` TEXT NOT NULL, `isDefaultProfile` INTEGER NOT NULL, `followCnt` INTEGER, `locale` TEXT, `deleted` INTEGER NOT NULL, `isSexualCeleb` INTEGER NOT NULL, `isBirthdayToday` INTEGER, `profileImageBadgeIconUrl` TEXT, PRIMARY KEY(`uid`))");
        // Each attachment row points at its message in two ways: by (cid, msgId) and by msgDbId,
        // the dbId of a chat_messages row. idx orders attachments within one message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_attachments` (`cid` TEXT NOT NULL, `msgId` TEXT NOT NULL, `idx` INTEGER NOT NULL, `total` INTEGER, `type` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `fromCid` TEXT, `status` TEXT, `expiresOn` INTEGER, `price` INTEGER NOT NULL, `paid` INTEGER, `data` TEXT NOT NULL, `fromUid` TEXT NOT NULL, `noticeItemId` TEXT, `noticeTarget` TEXT, `createdOn` INTEGER NOT NULL, `msgDbId` INTEGER NOT NULL, `dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique (cid, msgId, idx) index allows at most one attachment per position of a given
        // message. For example, idx 0 and idx 1 of message m1 in channel c1 can both exist, but a
        // second idx 0 conflicts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_attachments_cid_msgId_idx` ON `chat_attachments` (`cid`, `msgId`, `idx`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_attachments_cid_fromUid_type` ON `chat_attachments` (`cid`, `fromUid`, `type`)");
        // A second uniqueness rule keyed on the local message row: (msgDbId, idx) must also be
        // unique, so one row's attachment positions cannot repeat even if msgId were to differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_attachments_msgDbId_idx` ON `chat_attachments` (`msgDbId`, `idx`)");
        // Non-unique lookup of attachments by noticeItemId in idx order. SQLite may store many
        // rows with a null noticeItemId here.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_attachments_noticeItemId_idx` ON `chat_attachments` (`noticeItemId`, `idx`)");
        // Its primary key doubles as a foreign key to channels(cid, myUid) with ON DELETE CASCADE,
        // so deleting a channel row also deletes its heart row. This only takes effect because
        // onOpen turns foreign_keys on. Inserting a heart whose channel does not exist fails for
        // the same reason.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channelHearts` (`channelHeart_cid` TEXT NOT NULL, `channelHeart_myUid` TEXT NOT NULL, `channelHeart_heartCount` INTEGER NOT NULL, `channelHeart_createdAd` INTEGER NOT NULL, `channelHeart_modifiedAt` INTEGER NOT NULL, PRIMARY KEY(`channelHeart_cid`, `channelHeart_myUid`), FOREIGN KEY(`channelHeart_cid`, `channelHeart_myUid`) REFERENCES `channels`(`cid`, `myUid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The key order is (cid, locale, id), which holds one translation per message id, per
        // locale, per channel. Validation must list the key positions in this same order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_translations` (`cid` TEXT NOT NULL, `id` TEXT NOT NULL, `locale` TEXT NOT NULL, `translation` TEXT, PRIMARY KEY(`cid`, `locale`, `id`))");
        // Extra channel metadata keyed by cid only. updatedAt is the only required field besides
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_extra_info` (`cid` TEXT NOT NULL, `accountBlocked` INTEGER, `sendPermission` INTEGER, `dmConditionAllowDm` INTEGER, `dmConditionHasDmPrice` INTEGER, `dmConditionDmPrice` INTEGER, `dmConditionFreeMsgCount` INTEGER, `dmConditionTarget` TEXT, `freeMsgRemaining` INTEGER, `notice` TEXT, `certified` INTEGER, `bgImageUrl` TEXT, `updatedAt` INTEGER NOT NULL, `isUnfolloweeMessageAllowed` INTEGER, `isOpponentFollowing` INTEGER, `isFollowingOpponent` INTEGER, `isOpponentCeleb` INTEGER, `isChatBot` INTEGER, PRIMARY KEY(`cid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`aid` TEXT NOT NULL, `fromUid` TEXT, `createdAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `feedCursor` TEXT, `flag` INTEGER NOT NULL, PRIMARY KEY(`aid`))");
        // One row per other user. isBlocking and isBlocked are independent NOT NULL flags, so both
        // directions of a block are stored in the same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`uid` TEXT NOT NULL, `isBlocking` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Single-column table whose key is the only data, so a row either exists for a uid or it
        // does not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriber` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` TEXT NOT NULL, `authorUid` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionCloseToExpiry` (`id` TEXT NOT NULL, `targetUid` TEXT NOT NULL, `membershipPlanId` TEXT NOT NULL, `subscriberUid` TEXT NOT NULL, `expiresOn` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LinkMetadata` (`link` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `width` INTEGER, `height` INTEGER, `urlHost` TEXT, `isValid` INTEGER NOT NULL, `oEmbedHtml` TEXT, `isPrivate` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `watermark_config` (`uid` TEXT NOT NULL, `isWatermarkEnabled` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // The composite key (eventId, targetUid) allows one visibility row per event per target
        // user. hideUntil may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_visibility` (`eventId` TEXT NOT NULL, `targetUid` TEXT NOT NULL, `hideUntil` INTEGER, PRIMARY KEY(`eventId`, `targetUid`))");
        // Keyed by (cid, id) rather than by a row id like chat_messages. The three NOT NULL edge
        // and continuity flags must be set on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `localId` TEXT, `cid` TEXT NOT NULL, `fromUid` TEXT NOT NULL, `fromCid` TEXT, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT, `data` TEXT, `upload` TEXT, `noticeItemId` TEXT, `noticeTarget` TEXT, `attachments` TEXT, `createdTime` INTEGER NOT NULL, `updatedTime` INTEGER, `status` TEXT NOT NULL, `isDeleted` INTEGER, `expectedMsgFee` INTEGER, `targetReplyMessageId` TEXT, `chatMessageItemRepliedFor` TEXT, `extra` TEXT, `isFirstEdge` INTEGER NOT NULL, `isLastEdge` INTEGER NOT NULL, `isPartOfContinuousList` INTEGER NOT NULL, PRIMARY KEY(`cid`, `id`))");
        // This unique index covers the same columns as the primary key. It is still listed in
        // validation, so removing it here alone would make onValidateSchema fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_cid_id` ON `message` (`cid`, `id`)");
        // (cid, localId) must be unique, but SQLite treats NULLs as distinct in unique indexes.
        // Any number of rows in one channel may therefore have a null localId, while two rows with
        // the same non-null localId conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_cid_localId` ON `message` (`cid`, `localId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_cid` ON `message` (`cid`)");
        // Indexes status so that rows can be selected by state without scanning every channel.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_status` ON `message` (`status`)");
        // The filter type is the key. value is a REAL, the only floating-point column in the
        // schema, and filterOrder is a separate integer ordering column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_filter` (`type` TEXT NOT NULL, `value` REAL NOT NULL, `category` TEXT NOT NULL, `filterOrder` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // Room's bookkeeping table. It is not in dropAllTables, clearAllTables or the invalidation
        // tracker, so it survives destructive migrations and data wipes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one row. On later opens Room reads this
        // hash back and compares it with the identity hash given to RoomOpenHelper, so the two
        // literals must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83d730abb6661c323fe6dd63e7bbe1a9')");
      }

      // Used by destructive migration before createAllTables runs again. It drops the 21 data
      // tables but not room_master_table, then notifies callbacks. Every table created above has
      // to be listed here, or it would survive the reset with its old columns.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `kvstore`");
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_fetch_info`");
        _db.execSQL("DROP TABLE IF EXISTS `profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `profileImages`");
        _db.execSQL("DROP TABLE IF EXISTS `recommendProfiles`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `channelHearts`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_translations`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_extra_info`");
        _db.execSQL("DROP TABLE IF EXISTS `alarms`");
        _db.execSQL("DROP TABLE IF EXISTS `blocks`");
        _db.execSQL("DROP TABLE IF EXISTS `subscriber`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `SubscriptionCloseToExpiry`");
        _db.execSQL("DROP TABLE IF EXISTS `LinkMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `watermark_config`");
        _db.execSQL("DROP TABLE IF EXISTS `event_visibility`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `face_filter`");
        // The callback list may be null, so each loop over it is guarded. Callbacks run in list
        // order, and the size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file only. It just forwards the event to the
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the RoomDatabase field before the tracker setup and the
        // callbacks, which may read it.
        mDatabase = _db;
        // SQLite keeps foreign-key enforcement per connection and off by default, so it is
        // switched on at each open. Without it, the ON DELETE CASCADE from channelHearts to
        // channels would do nothing.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables named in createInvalidationTracker. It runs after
        // foreign keys are enabled and before user callbacks, so callbacks already see a working
        // tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes full-text-search sync triggers so that migrations
      // cannot fire them. createAllTables creates no such tables or triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and validation. With no full-text tables, no triggers need to be
      // recreated, so the body is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations. For each table it builds the expected TableInfo (columns, foreign
      // keys, indices), reads the live table with TableInfo.read and compares the two. The first
      // mismatch returns an invalid result with both descriptions, and Room then refuses to open
      // the database. Tables are checked in a fixed order, so only the first bad one is reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Each HashMap or HashSet size below equals the number of entries added and only sets the
        // starting capacity. A wrong figure affects resizing, not the result.
        final HashMap<String, TableInfo.Column> _columnsKvstore = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type affinity, NOT NULL flag, 1-based primary-key
        // position (0 when the column is not part of the key), default value and origin. Here key
        // is the whole primary key, at position 1.
        _columnsKvstore.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvstore.put("valueJson", new TableInfo.Column("valueJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKvstore.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKvstore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKvstore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKvstore = new TableInfo("kvstore", _columnsKvstore, _foreignKeysKvstore, _indicesKvstore);
        // Reads the table's live definition from the open database. A missing table yields a
        // description with no columns, which cannot equal the expected one.
        final TableInfo _existingKvstore = TableInfo.read(_db, "kvstore");
        // TableInfo equality compares name, columns, foreign keys and indices. A column added to
        // the DDL but not here, or the other way round, makes this false.
        if (!_infoKvstore.equals(_existingKvstore)) {
          // The message starts with the table name and, in parentheses, the entity class it maps
          // to, followed by the expected and found descriptions for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "kvstore(to.valreza.android.model.KeyValue).\n"
                  + " Expected:\n" + _infoKvstore + "\n"
                  + " Found:\n" + _existingKvstore);
        }
        // Expected shape of channels: 26 columns with cid at key position 1 and myUid at 2,
        // matching PRIMARY KEY(cid, myUid), plus the single isPinned index.
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(26);
        _columnsChannels.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("myUid", new TableInfo.Column("myUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("otherUid", new TableInfo.Column("otherUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("uids", new TableInfo.Column("uids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("hasUnreadItem", new TableInfo.Column("hasUnreadItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("lastItem", new TableInfo.Column("lastItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("lastItemCreatedOn", new TableInfo.Column("lastItemCreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("lastItemFromUid", new TableInfo.Column("lastItemFromUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("lastSeenItem", new TableInfo.Column("lastSeenItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("lastSeenItemCreatedOn", new TableInfo.Column("lastSeenItemCreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isOfficial", new TableInfo.Column("isOfficial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("modifiedOn", new TableInfo.Column("modifiedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("realModifiedOn", new TableInfo.Column("realModifiedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isChatBot", new TableInfo.Column("isChatBot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("misaToUid", new TableInfo.Column("misaToUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("hasPendingPurchaseConfirm", new TableInfo.Column("hasPendingPurchaseConfirm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isScreened", new TableInfo.Column("isScreened", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("pinnedTime", new TableInfo.Column("pinnedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and per-column sort order. The name
        // must match the CREATE INDEX statement exactly, since indices are compared by name as
        // well as by columns.
        _indicesChannels.add(new TableInfo.Index("index_channels_isPinned", false, Arrays.asList("isPinned"), Arrays.asList("ASC")));
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(_db, "channels");
        if (!_infoChannels.equals(_existingChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "channels(to.valreza.android.db.model.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        // Expected shape of chat_messages. Only dbId has a nonzero key position, while cid and id
        // are tied together through the unique index declared below.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(21);
        _columnsChatMessages.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("localId", new TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("fromUid", new TableInfo.Column("fromUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("updatedOn", new TableInfo.Column("updatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("fromCid", new TableInfo.Column("fromCid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("noticeItemId", new TableInfo.Column("noticeItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("noticeTarget", new TableInfo.Column("noticeTarget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("dbUpdatedOn", new TableInfo.Column("dbUpdatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isLastSeenMessage", new TableInfo.Column("isLastSeenMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("targetReplyMessageId", new TableInfo.Column("targetReplyMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("chatMessageItemRepliedFor", new TableInfo.Column("chatMessageItemRepliedFor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("hideOnFromUser", new TableInfo.Column("hideOnFromUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("forAlbum", new TableInfo.Column("forAlbum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        // Three indices are expected, and only the (cid, id) one is unique, matching the three
        // CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(3);
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_cid_id", true, Arrays.asList("cid", "id"), Arrays.asList("ASC", "ASC")));
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_cid_createdOn", false, Arrays.asList("cid", "createdOn"), Arrays.asList("ASC", "ASC")));
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_cid_forAlbum_createdOn", false, Arrays.asList("cid", "forAlbum", "createdOn"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(_db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(to.valreza.android.model.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // channel_fetch_info is keyed on cid alone. All other columns are nullable, so a row can
        // exist before any fetch has happened.
        final HashMap<String, TableInfo.Column> _columnsChannelFetchInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsChannelFetchInfo.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelFetchInfo.put("lastFetchedOn", new TableInfo.Column("lastFetchedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelFetchInfo.put("recentItemCreatedOn", new TableInfo.Column("recentItemCreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelFetchInfo.put("recentUpdatedOn", new TableInfo.Column("recentUpdatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelFetchInfo.put("oldItemCursor", new TableInfo.Column("oldItemCursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelFetchInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelFetchInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelFetchInfo = new TableInfo("channel_fetch_info", _columnsChannelFetchInfo, _foreignKeysChannelFetchInfo, _indicesChannelFetchInfo);
        final TableInfo _existingChannelFetchInfo = TableInfo.read(_db, "channel_fetch_info");
        if (!_infoChannelFetchInfo.equals(_existingChannelFetchInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_fetch_info(to.valreza.android.model.ChannelFetchInfo).\n"
                  + " Expected:\n" + _infoChannelFetchInfo + "\n"
                  + " Found:\n" + _existingChannelFetchInfo);
        }
        // Expected shape of profiles. Sixteen columns, keyed on uid.
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(16);
        _columnsProfiles.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isDefaultProfile", new TableInfo.Column("isDefaultProfile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isSexualCeleb", new TableInfo.Column("isSexualCeleb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the string "0", the same text as DEFAULT 0 in the DDL. Dropping
        // either side of that default makes this table fail validation.
        _columnsProfiles.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("sexualLevel", new TableInfo.Column("sexualLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isBirthdayToday", new TableInfo.Column("isBirthdayToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isAiLabelVisible", new TableInfo.Column("isAiLabelVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profileImageBadgeIconUrl", new TableInfo.Column("profileImageBadgeIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(_db, "profiles");
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(to.valreza.android.model.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        // profileImages is keyed on uid. Both payload columns are nullable text.
        final HashMap<String, TableInfo.Column> _columnsProfileImages = new HashMap<String, TableInfo.Column>(3);
        _columnsProfileImages.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileImages.put("profiles", new TableInfo.Column("profiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileImages.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileImages = new TableInfo("profileImages", _columnsProfileImages, _foreignKeysProfileImages, _indicesProfileImages);
        final TableInfo _existingProfileImages = TableInfo.read(_db, "profileImages");
        if (!_infoProfileImages.equals(_existingProfileImages)) {
          return new RoomOpenHelper.ValidationResult(false, "profileImages(to.valreza.android.model.ProfileImage).\n"
                  + " Expected:\n" + _infoProfileImages + "\n"
                  + " Found:\n" + _existingProfileImages);
        }
        // recommendProfiles mirrors profiles, with followCnt added and sexualLevel and
        // isAiLabelVisible absent.
        final HashMap<String, TableInfo.Column> _columnsRecommendProfiles = new HashMap<String, TableInfo.Column>(14);
        _columnsRecommendProfiles.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("isDefaultProfile", new TableInfo.Column("isDefaultProfile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("followCnt", new TableInfo.Column("followCnt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike profiles, this deleted column expects no default value, which matches its DDL.
        _columnsRecommendProfiles.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("isSexualCeleb", new TableInfo.Column("isSexualCeleb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("isBirthdayToday", new TableInfo.Column("isBirthdayToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendProfiles.put("profileImageBadgeIconUrl", new TableInfo.Column("profileImageBadgeIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendProfiles = new TableInfo("recommendProfiles", _columnsRecommendProfiles, _foreignKeysRecommendProfiles, _indicesRecommendProfiles);
        final TableInfo _existingRecommendProfiles = TableInfo.read(_db, "recommendProfiles");
        if (!_infoRecommendProfiles.equals(_existingRecommendProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "recommendProfiles(to.valreza.android.model.RecommendProfile).\n"
                  + " Expected:\n" + _infoRecommendProfiles + "\n"
                  + " Found:\n" + _existingRecommendProfiles);
        }
        // Expected shape of chat_attachments: 18 columns with dbId as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsChatAttachments = new HashMap<String, TableInfo.Column>(18);
        _columnsChatAttachments.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("fromCid", new TableInfo.Column("fromCid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("expiresOn", new TableInfo.Column("expiresOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("paid", new TableInfo.Column("paid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("fromUid", new TableInfo.Column("fromUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("noticeItemId", new TableInfo.Column("noticeItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("noticeTarget", new TableInfo.Column("noticeTarget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("msgDbId", new TableInfo.Column("msgDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatAttachments.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatAttachments = new HashSet<TableInfo.ForeignKey>(0);
        // Four indices are expected. The (cid, msgId, idx) and (msgDbId, idx) ones are unique, and
        // the other two allow duplicates.
        final HashSet<TableInfo.Index> _indicesChatAttachments = new HashSet<TableInfo.Index>(4);
        _indicesChatAttachments.add(new TableInfo.Index("index_chat_attachments_cid_msgId_idx", true, Arrays.asList("cid", "msgId", "idx"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesChatAttachments.add(new TableInfo.Index("index_chat_attachments_cid_fromUid_type", false, Arrays.asList("cid", "fromUid", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesChatAttachments.add(new TableInfo.Index("index_chat_attachments_msgDbId_idx", true, Arrays.asList("msgDbId", "idx"), Arrays.asList("ASC", "ASC")));
        _indicesChatAttachments.add(new TableInfo.Index("index_chat_attachments_noticeItemId_idx", false, Arrays.asList("noticeItemId", "idx"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChatAttachments = new TableInfo("chat_attachments", _columnsChatAttachments, _foreignKeysChatAttachments, _indicesChatAttachments);
        final TableInfo _existingChatAttachments = TableInfo.read(_db, "chat_attachments");
        if (!_infoChatAttachments.equals(_existingChatAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_attachments(to.valreza.android.model.ChatAttachment).\n"
                  + " Expected:\n" + _infoChatAttachments + "\n"
                  + " Found:\n" + _existingChatAttachments);
        }
        // channelHearts has a two-column key, channelHeart_cid at 1 and channelHeart_myUid at 2,
        // in the same order as the referenced channels key.
        final HashMap<String, TableInfo.Column> _columnsChannelHearts = new HashMap<String, TableInfo.Column>(5);
        _columnsChannelHearts.put("channelHeart_cid", new TableInfo.Column("channelHeart_cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelHearts.put("channelHeart_myUid", new TableInfo.Column("channelHeart_myUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelHearts.put("channelHeart_heartCount", new TableInfo.Column("channelHeart_heartCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelHearts.put("channelHeart_createdAd", new TableInfo.Column("channelHeart_createdAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelHearts.put("channelHeart_modifiedAt", new TableInfo.Column("channelHeart_modifiedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelHearts = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. Here that means CASCADE on delete and NO ACTION on
        // update, with channelHeart_cid paired to cid and channelHeart_myUid to myUid.
        _foreignKeysChannelHearts.add(new TableInfo.ForeignKey("channels", "CASCADE", "NO ACTION", Arrays.asList("channelHeart_cid", "channelHeart_myUid"), Arrays.asList("cid", "myUid")));
        final HashSet<TableInfo.Index> _indicesChannelHearts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelHearts = new TableInfo("channelHearts", _columnsChannelHearts, _foreignKeysChannelHearts, _indicesChannelHearts);
        final TableInfo _existingChannelHearts = TableInfo.read(_db, "channelHearts");
        if (!_infoChannelHearts.equals(_existingChannelHearts)) {
          return new RoomOpenHelper.ValidationResult(false, "channelHearts(to.valreza.android.model.ChannelHeart).\n"
                  + " Expected:\n" + _infoChannelHearts + "\n"
                  + " Found:\n" + _existingChannelHearts);
        }
        // chat_translations: all three key columns are NOT NULL, while the translation itself may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsChatTranslations = new HashMap<String, TableInfo.Column>(4);
        _columnsChatTranslations.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is key position 3 although it is declared second. Positions follow PRIMARY KEY(cid,
        // locale, id): cid 1, locale 2, id 3.
        _columnsChatTranslations.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTranslations.put("locale", new TableInfo.Column("locale", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatTranslations.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatTranslations = new TableInfo("chat_translations", _columnsChatTranslations, _foreignKeysChatTranslations, _indicesChatTranslations);
        final TableInfo _existingChatTranslations = TableInfo.read(_db, "chat_translations");
        if (!_infoChatTranslations.equals(_existingChatTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_translations(to.valreza.android.model.ChatTranslation).\n"
                  + " Expected:\n" + _infoChatTranslations + "\n"
                  + " Found:\n" + _existingChatTranslations);
        }
        // Expected shape of channel_extra_info. Of its 18 columns, only cid and updatedAt are
        // required.
        final HashMap<String, TableInfo.Column> _columnsChannelExtraInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsChannelExtraInfo.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("accountBlocked", new TableInfo.Column("accountBlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("sendPermission", new TableInfo.Column("sendPermission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("dmConditionAllowDm", new TableInfo.Column("dmConditionAllowDm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("dmConditionHasDmPrice", new TableInfo.Column("dmConditionHasDmPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("dmConditionDmPrice", new TableInfo.Column("dmConditionDmPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("dmConditionFreeMsgCount", new TableInfo.Column("dmConditionFreeMsgCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("dmConditionTarget", new TableInfo.Column("dmConditionTarget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("freeMsgRemaining", new TableInfo.Column("freeMsgRemaining", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("certified", new TableInfo.Column("certified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("bgImageUrl", new TableInfo.Column("bgImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("isUnfolloweeMessageAllowed", new TableInfo.Column("isUnfolloweeMessageAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("isOpponentFollowing", new TableInfo.Column("isOpponentFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("isFollowingOpponent", new TableInfo.Column("isFollowingOpponent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("isOpponentCeleb", new TableInfo.Column("isOpponentCeleb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelExtraInfo.put("isChatBot", new TableInfo.Column("isChatBot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelExtraInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelExtraInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelExtraInfo = new TableInfo("channel_extra_info", _columnsChannelExtraInfo, _foreignKeysChannelExtraInfo, _indicesChannelExtraInfo);
        final TableInfo _existingChannelExtraInfo = TableInfo.read(_db, "channel_extra_info");
        if (!_infoChannelExtraInfo.equals(_existingChannelExtraInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_extra_info(to.valreza.android.model.ChannelExtraInfo).\n"
                  + " Expected:\n" + _infoChannelExtraInfo + "\n"
                  + " Found:\n" + _existingChannelExtraInfo);
        }
        // alarms is keyed on aid. The type and flag columns are NOT NULL, and fromUid may be null.
        final HashMap<String, TableInfo.Column> _columnsAlarms = new HashMap<String, TableInfo.Column>(7);
        _columnsAlarms.put("aid", new TableInfo.Column("aid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("fromUid", new TableInfo.Column("fromUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("feedCursor", new TableInfo.Column("feedCursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarms = new TableInfo("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
        final TableInfo _existingAlarms = TableInfo.read(_db, "alarms");
        if (!_infoAlarms.equals(_existingAlarms)) {
          return new RoomOpenHelper.ValidationResult(false, "alarms(to.valreza.android.api.model.Alarm).\n"
                  + " Expected:\n" + _infoAlarms + "\n"
                  + " Found:\n" + _existingAlarms);
        }
        // blocks has one row per uid, with two required boolean-style integer flags.
        final HashMap<String, TableInfo.Column> _columnsBlocks = new HashMap<String, TableInfo.Column>(3);
        _columnsBlocks.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("isBlocking", new TableInfo.Column("isBlocking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocks.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocks = new TableInfo("blocks", _columnsBlocks, _foreignKeysBlocks, _indicesBlocks);
        final TableInfo _existingBlocks = TableInfo.read(_db, "blocks");
        if (!_infoBlocks.equals(_existingBlocks)) {
          return new RoomOpenHelper.ValidationResult(false, "blocks(to.valreza.android.api.model.Block).\n"
                  + " Expected:\n" + _infoBlocks + "\n"
                  + " Found:\n" + _existingBlocks);
        }
        // subscriber holds just a uid key, so the expected description has a single column and
        // nothing else.
        final HashMap<String, TableInfo.Column> _columnsSubscriber = new HashMap<String, TableInfo.Column>(1);
        _columnsSubscriber.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriber = new TableInfo("subscriber", _columnsSubscriber, _foreignKeysSubscriber, _indicesSubscriber);
        final TableInfo _existingSubscriber = TableInfo.read(_db, "subscriber");
        if (!_infoSubscriber.equals(_existingSubscriber)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriber(to.valreza.android.model.Subscriber).\n"
                  + " Expected:\n" + _infoSubscriber + "\n"
                  + " Found:\n" + _existingSubscriber);
        }
        // feed is keyed on id. Both read and subscribed flags are required integers.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("authorUid", new TableInfo.Column("authorUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (!_infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(to.valreza.android.model.FeedItemLocal).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // SubscriptionCloseToExpiry has every column NOT NULL, keyed on id.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionCloseToExpiry = new HashMap<String, TableInfo.Column>(6);
        _columnsSubscriptionCloseToExpiry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionCloseToExpiry.put("targetUid", new TableInfo.Column("targetUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionCloseToExpiry.put("membershipPlanId", new TableInfo.Column("membershipPlanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionCloseToExpiry.put("subscriberUid", new TableInfo.Column("subscriberUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionCloseToExpiry.put("expiresOn", new TableInfo.Column("expiresOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionCloseToExpiry.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionCloseToExpiry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionCloseToExpiry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionCloseToExpiry = new TableInfo("SubscriptionCloseToExpiry", _columnsSubscriptionCloseToExpiry, _foreignKeysSubscriptionCloseToExpiry, _indicesSubscriptionCloseToExpiry);
        final TableInfo _existingSubscriptionCloseToExpiry = TableInfo.read(_db, "SubscriptionCloseToExpiry");
        if (!_infoSubscriptionCloseToExpiry.equals(_existingSubscriptionCloseToExpiry)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionCloseToExpiry(to.valreza.android.model.SubscriptionCloseToExpiry).\n"
                  + " Expected:\n" + _infoSubscriptionCloseToExpiry + "\n"
                  + " Found:\n" + _existingSubscriptionCloseToExpiry);
        }
        // LinkMetadata is keyed on the link text itself. Only isValid and createdAt are required.
        final HashMap<String, TableInfo.Column> _columnsLinkMetadata = new HashMap<String, TableInfo.Column>(12);
        _columnsLinkMetadata.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("urlHost", new TableInfo.Column("urlHost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("oEmbedHtml", new TableInfo.Column("oEmbedHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkMetadata.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkMetadata = new TableInfo("LinkMetadata", _columnsLinkMetadata, _foreignKeysLinkMetadata, _indicesLinkMetadata);
        final TableInfo _existingLinkMetadata = TableInfo.read(_db, "LinkMetadata");
        if (!_infoLinkMetadata.equals(_existingLinkMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "LinkMetadata(to.valreza.android.model.LinkMetadata).\n"
                  + " Expected:\n" + _infoLinkMetadata + "\n"
                  + " Found:\n" + _existingLinkMetadata);
        }
        // watermark_config is keyed on uid. isWatermarkEnabled may be null, while updatedAt is
        // required.
        final HashMap<String, TableInfo.Column> _columnsWatermarkConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsWatermarkConfig.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatermarkConfig.put("isWatermarkEnabled", new TableInfo.Column("isWatermarkEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatermarkConfig.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatermarkConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatermarkConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatermarkConfig = new TableInfo("watermark_config", _columnsWatermarkConfig, _foreignKeysWatermarkConfig, _indicesWatermarkConfig);
        final TableInfo _existingWatermarkConfig = TableInfo.read(_db, "watermark_config");
        if (!_infoWatermarkConfig.equals(_existingWatermarkConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "watermark_config(to.valreza.android.model.WatermarkConfig).\n"
                  + " Expected:\n" + _infoWatermarkConfig + "\n"
                  + " Found:\n" + _existingWatermarkConfig);
        }
        // event_visibility: eventId is at key position 1 and targetUid at 2, matching its
        // composite primary key.
        final HashMap<String, TableInfo.Column> _columnsEventVisibility = new HashMap<String, TableInfo.Column>(3);
        _columnsEventVisibility.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventVisibility.put("targetUid", new TableInfo.Column("targetUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventVisibility.put("hideUntil", new TableInfo.Column("hideUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventVisibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventVisibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventVisibility = new TableInfo("event_visibility", _columnsEventVisibility, _foreignKeysEventVisibility, _indicesEventVisibility);
        final TableInfo _existingEventVisibility = TableInfo.read(_db, "event_visibility");
        if (!_infoEventVisibility.equals(_existingEventVisibility)) {
          return new RoomOpenHelper.ValidationResult(false, "event_visibility(to.valreza.android.model.EventVisibility).\n"
                  + " Expected:\n" + _infoEventVisibility + "\n"
                  + " Found:\n" + _existingEventVisibility);
        }
        // message: cid is key position 1 and id position 2, matching PRIMARY KEY(cid, id), even
        // though id is declared first.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(24);
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("localId", new TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fromUid", new TableInfo.Column("fromUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fromCid", new TableInfo.Column("fromCid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("upload", new TableInfo.Column("upload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("noticeItemId", new TableInfo.Column("noticeItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("noticeTarget", new TableInfo.Column("noticeTarget", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("expectedMsgFee", new TableInfo.Column("expectedMsgFee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("targetReplyMessageId", new TableInfo.Column("targetReplyMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chatMessageItemRepliedFor", new TableInfo.Column("chatMessageItemRepliedFor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isFirstEdge", new TableInfo.Column("isFirstEdge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isLastEdge", new TableInfo.Column("isLastEdge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isPartOfContinuousList", new TableInfo.Column("isPartOfContinuousList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        // Four indices are expected here: two unique ((cid, id) and (cid, localId)) and two plain
        // ones (cid and status).
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(4);
        _indicesMessage.add(new TableInfo.Index("index_message_cid_id", true, Arrays.asList("cid", "id"), Arrays.asList("ASC", "ASC")));
        _indicesMessage.add(new TableInfo.Index("index_message_cid_localId", true, Arrays.asList("cid", "localId"), Arrays.asList("ASC", "ASC")));
        _indicesMessage.add(new TableInfo.Index("index_message_cid", false, Arrays.asList("cid"), Arrays.asList("ASC")));
        _indicesMessage.add(new TableInfo.Index("index_message_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(to.valreza.android.db.model.chat.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // face_filter is keyed on type. value must read back with REAL affinity, or validation
        // fails.
        final HashMap<String, TableInfo.Column> _columnsFaceFilter = new HashMap<String, TableInfo.Column>(5);
        _columnsFaceFilter.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceFilter.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceFilter.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceFilter.put("filterOrder", new TableInfo.Column("filterOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceFilter.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceFilter = new TableInfo("face_filter", _columnsFaceFilter, _foreignKeysFaceFilter, _indicesFaceFilter);
        final TableInfo _existingFaceFilter = TableInfo.read(_db, "face_filter");
        if (!_infoFaceFilter.equals(_existingFaceFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "face_filter(to.valreza.android.db.model.filter.FaceFilter).\n"
                  + " Expected:\n" + _infoFaceFilter + "\n"
                  + " Found:\n" + _existingFaceFilter);
        }
        // Reached only when all 21 tables match. An extra table present in the file is never
        // checked.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "83d730abb6661c323fe6dd63e7bbe1a9", "2eb0412f211cc63ca29fef60b19fe50d");
    // The helper is configured with the builder's context and name plus the callback above. A null
    // name opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory, normally the framework SQLite one, builds the actual helper. It
    // opens lazily, so the delegate callbacks run on first access, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. A table left out here would never trigger
  // refreshes for queries that read it. Both maps are empty because the schema has no full-text
  // shadow tables and no views.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kvstore","channels","chat_messages","channel_fetch_info","profiles","profileImages","recommendProfiles","chat_attachments","channelHearts","chat_translations","channel_extra_info","alarms","blocks","subscriber","feed","SubscriptionCloseToExpiry","LinkMetadata","watermark_config","event_visibility","message","face_filter");
  }

  // Deletes every row of every data table in one transaction while keeping the schema and
  // room_master_table. It then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase's transaction methods rather than the raw connection's, so
      // Room's own transaction handling and invalidation run as well.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so deleting a parent before its child, as with
      // channels and channelHearts, cannot fail partway. The setting ends with the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `kvstore`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `chat_messages`");
      _db.execSQL("DELETE FROM `channel_fetch_info`");
      _db.execSQL("DELETE FROM `profiles`");
      _db.execSQL("DELETE FROM `profileImages`");
      _db.execSQL("DELETE FROM `recommendProfiles`");
      _db.execSQL("DELETE FROM `chat_attachments`");
      _db.execSQL("DELETE FROM `channelHearts`");
      _db.execSQL("DELETE FROM `chat_translations`");
      _db.execSQL("DELETE FROM `channel_extra_info`");
      _db.execSQL("DELETE FROM `alarms`");
      _db.execSQL("DELETE FROM `blocks`");
      _db.execSQL("DELETE FROM `subscriber`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `SubscriptionCloseToExpiry`");
      _db.execSQL("DELETE FROM `LinkMetadata`");
      _db.execSQL("DELETE FROM `watermark_config`");
      _db.execSQL("DELETE FROM `event_visibility`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `face_filter`");
      // Marked successful only after all 21 deletes succeed. If any statement throws,
      // endTransaction rolls everything back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths. The steps after it also run when a delete failed.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log contents into the main file before VACUUM
      // rebuilds it. The returned cursor is closed right away because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction still
      // open, endTransaction only ended the nested one, and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room checks the
  // converters given to the builder against this list and fails if one is missing. Each value
  // comes from a static method on the matching implementation class.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KeyValueDao.class, KeyValueDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao2.class, ChannelDaoV2Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredTypeConverters());
    _typeConvertersMap.put(ChannelHeartDao.class, ChannelHeartDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProfileImageDao.class, ProfileImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecommendCelebDao.class, RecommendCelebDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BlockDao.class, BlockDaoImpl.getRequiredConverters());
    // The SubscriptionDao implementation is RoomSubscriptionDao.
    _typeConvertersMap.put(SubscriptionDao.class, RoomSubscriptionDao.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WatermarkConfigDao.class, WatermarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventVisibilityDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FaceFilterDao.class, FaceFilterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so an empty, mutable set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. Arrays.asList over an empty array gives a fixed-size empty
  // list, so callers cannot add to it.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the DAO exists, the volatile read returns it without
  // locking. Otherwise the lock on this database is taken and the field is checked again, so two
  // racing threads build only one KeyValueDaoImpl. The other getters use the same pattern and the
  // same lock.
  @Override
  public KeyValueDao keyValueDao() {
    if (_keyValueDao != null) {
      return _keyValueDao;
    } else {
      synchronized(this) {
        if(_keyValueDao == null) {
          _keyValueDao = new KeyValueDaoImpl(this);
        }
        return _keyValueDao;
      }
    }
  }

  // Builds ChannelDaoImpl over this database on the first call, then returns the cached instance
  // every time after that.
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
      }
    }
  }

  // Returns the ChannelDao2 interface backed by ChannelDaoV2Impl, created once under the shared
  // lock.
  @Override
  public ChannelDao2 channelDao2() {
    if (_channelDao2 != null) {
      return _channelDao2;
    } else {
      synchronized(this) {
        if(_channelDao2 == null) {
          _channelDao2 = new ChannelDaoV2Impl(this);
        }
        return _channelDao2;
      }
    }
  }

  // Builds ChatMessageDaoImpl on the first call. The inner null check stops a second thread that
  // waited on the lock from replacing the instance.
  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  // Returns a ChannelHeartDao built as ChannelHeartDaoImpl and cached in _profileDao.
  @Override
  public ChannelHeartDao channelHeartDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ChannelHeartDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  // Returns a BookmarkDao built as BookmarkDaoImpl and cached in _linkMetadataDao.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_linkMetadataDao != null) {
      return _linkMetadataDao;
    } else {
      synchronized(this) {
        if(_linkMetadataDao == null) {
          _linkMetadataDao = new BookmarkDaoImpl(this);
        }
        return _linkMetadataDao;
      }
    }
  }

  // Returns a ProfileDao built as ProfileDaoImpl and cached in _watermarkConfigDao.
  @Override
  public ProfileDao profileDao() {
    if (_watermarkConfigDao != null) {
      return _watermarkConfigDao;
    } else {
      synchronized(this) {
        if(_watermarkConfigDao == null) {
          _watermarkConfigDao = new ProfileDaoImpl(this);
        }
        return _watermarkConfigDao;
      }
    }
  }

  // Returns a ProfileImageDao built as ProfileImageDaoImpl and cached in _channelFetchInfoDao.
  @Override
  public ProfileImageDao profileImageDao() {
    if (_channelFetchInfoDao != null) {
      return _channelFetchInfoDao;
    } else {
      synchronized(this) {
        if(_channelFetchInfoDao == null) {
          _channelFetchInfoDao = new ProfileImageDaoImpl(this);
        }
        return _channelFetchInfoDao;
      }
    }
  }

  // Builds RecommendCelebDaoImpl once and returns that same instance on every later call.
  @Override
  public RecommendCelebDao recommendCelebDao() {
    if (_recommendCelebDao != null) {
      return _recommendCelebDao;
    } else {
      synchronized(this) {
        if(_recommendCelebDao == null) {
          _recommendCelebDao = new RecommendCelebDaoImpl(this);
        }
        return _recommendCelebDao;
      }
    }
  }

  // Returns an AlarmDao built as AlarmDaoImpl and cached in _chatTranslationDao.
  @Override
  public AlarmDao alarmDao() {
    if (_chatTranslationDao != null) {
      return _chatTranslationDao;
    } else {
      synchronized(this) {
        if(_chatTranslationDao == null) {
          _chatTranslationDao = new AlarmDaoImpl(this);
        }
        return _chatTranslationDao;
      }
    }
  }

  // Returns a BlockDao built as BlockDaoImpl and cached in _eventVisibilityDao.
  @Override
  public BlockDao blockDao() {
    if (_eventVisibilityDao != null) {
      return _eventVisibilityDao;
    } else {
      synchronized(this) {
        if(_eventVisibilityDao == null) {
          _eventVisibilityDao = new BlockDaoImpl(this);
        }
        return _eventVisibilityDao;
      }
    }
  }

  // Creates a RoomSubscriptionDao over this database on first use and caches it in
  // _subscriptionDao.
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new RoomSubscriptionDao(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Returns a FeedDao built as FeedDaoImpl and cached in _blockDao.
  @Override
  public FeedDao feedDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new FeedDaoImpl(this);
        }
        return _blockDao;
      }
    }
  }

  // Returns a WatermarkConfigDao built as WatermarkDaoImpl and cached in _feedDao.
  @Override
  public WatermarkConfigDao watermarkDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new WatermarkDaoImpl(this);
        }
        return _feedDao;
      }
    }
  }

  // Returns an EventVisibilityDao built as EventDaoImpl and cached in _alarmDao.
  @Override
  public EventVisibilityDao eventVisibilityDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new EventDaoImpl(this);
        }
        return _alarmDao;
      }
    }
  }

  // Builds MessageDaoImpl once under the shared lock and returns the cached instance afterwards.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  // Builds FaceFilterDaoImpl on the first call and returns the same instance on every later call.
  @Override
  public FaceFilterDao faceFilterDao() {
    if (_faceFilterDao != null) {
      return _faceFilterDao;
    } else {
      synchronized(this) {
        if(_faceFilterDao == null) {
          _faceFilterDao = new FaceFilterDaoImpl(this);
        }
        return _faceFilterDao;
      }
    }
  }
}
