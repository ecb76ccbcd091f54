/*
 * The backend stand-in's whole state, held in memory for the life of the server: users with their
 * passwords (salted SHA-256), sign-in tokens, follows and blocks, posts with likes and replies,
 * stories, DM channels with their messages and read marks, notifications (the app's "alarms"),
 * uploaded media, and the mail/SMS codes the server would have sent. It also turns that state into
 * the JSON shapes the app's api/model classes read (profiles, my profile, posts, channels ...),
 * always as seen by the user who asks. BackendServer runs every handler under this object's lock.
 */
package to.valreza.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public final class Store {

    public static final class User {
        public String uid, email, phone, nationalCode, passwordHash, salt;
        public String userType = "fan", username, name, displayName, description = "", gender, birthday;
        public String locale, country, signUpStatus = "pending", profilePath, backgroundPath, provider = "email";
        public long createdAt;
        public int hearts;
        public boolean emailVerified, emailNotiOn, deleted;
        /** Passed the identity check a creator application needs (it can't be had here: only a test sets it). */
        public boolean identified;
        /** Has an AI twin fans can chat with (no route turns it on here: only a test sets it). */
        public boolean aiTwin;
        /** Posts sensual content, which fans see only once adult-certified (the creator's account info sets it). */
        public boolean sexualCeleb;
        /** Shows the birthday to others (the creator's account info sets it). */
        public boolean birthdayAsPublic;
        /** Passed the identity service's adult check, which can't be had here: nothing sets it. */
        public boolean adultCertified;
        public final Set<String> following = new LinkedHashSet<>(), blocking = new LinkedHashSet<>();
        public final Map<String, Object> settings = new LinkedHashMap<>();
        public Map<String, Object> welcomeMsg, chatNotice;
        public final Map<String, String> memos = new LinkedHashMap<>();
        public final Set<String> bookmarks = new LinkedHashSet<>();
        public final List<String> fcmTokens = new ArrayList<>();
        /** The uids a screened account may see; null for an account that is not screened. */
        public List<String> screeningList;
        /** The account's block (code, blockingHours, desc): set by a test as the operators would; null when not blocked. */
        public Map<String, Object> block;
        /** The linked social accounts (SnsAccountItem's fields), as the profile's accSnsList sends them. */
        public final List<Map<String, Object>> sns = new ArrayList<>();
        /** What a creator's plans ask subscribers for ("email", "gmail", "homeAddress"), set on the creator's
         *  web studio, which can't be had here: only a test sets it. */
        public final List<String> additionalDataTypes = new ArrayList<>();
    }

    public static final class Post {
        public String id, author, content, externalLink, lowerLimitMembershipId;
        public List<Map<String, Object>> attachments = new ArrayList<>();
        public boolean isFree = true, deleted, pinned;
        public Boolean hideContent, hideReplies;
        public Integer price;
        public long createdAt, updatedAt, pinnedOn;
        public final Set<String> likes = new LinkedHashSet<>(), buyers = new LinkedHashSet<>();
    }

    public static final class Reply {
        public String id, postId, parentId, author, content, mentioned, type;
        public long createdAt;
        public boolean deleted;
    }

    public static final class Channel {
        public String cid;
        public List<String> uids;
        public long createdOn, modifiedOn;
        public final List<Map<String, Object>> items = new ArrayList<>();
        public final Map<String, String> lastSeen = new HashMap<>();
        public final Set<String> muted = new LinkedHashSet<>();
        /** A twin room's chat bot state: the fan turned the twin's notices off, answered the reroll dialog (null: not yet), rerolls made. */
        public boolean botNoticeOff;
        public Boolean rerollAgreed;
        public int rerolls;
    }

    public static final class Story {
        public String id, uid, attachmentId;
        public long createdOn;
        public boolean deleted;
        public final Set<String> likes = new LinkedHashSet<>(), viewers = new LinkedHashSet<>();
    }

    public static final class MediaFile {
        public final byte[] bytes;
        public final String contentType;

        MediaFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
        }
    }

    static final class Session {
        String uid, refresh;
        long expiresAt;
    }

    static final long DAY = 24L * 3600 * 1000;
    /** How long a picture story shows: the app reads every story attachment's duration. */
    static final long IMAGE_STORY_MS = 5000;

    /** How long an access token lasts; a test may shorten it to see the refresh path. */
    public long accessTokenTtlMs = 3600_000L;
    /** While set, every API call but the version list answers 426: the server requires a newer app. */
    public volatile boolean upgradeRequired;
    /** The Android versions the operators publish (settings/app-versions): the latest release and the oldest still served. */
    public volatile String latestAppVersion = "6.10.1", minAppVersion = "1.0.0";
    /** The link bridge service's hostname (settings/lbs-hostname), on which shared profile links are built; null: none. */
    public volatile String lbsHostname;
    /** Share links by "uid/kind" (settings/share-links/{kind}). */
    public final Map<String, String> shareLinks = new ConcurrentHashMap<>();
    /** The banner buckets ("big-banner", "image-banner") the operators put on top of explore's home category, in order; none at first. */
    public final List<String> bannerBuckets = new CopyOnWriteArrayList<>();
    /** The creators the operators curate into explore's curation bucket, in order; none at first (no such bucket). */
    public final List<String> curatedCreators = new CopyOnWriteArrayList<>();

    final BackendServer server;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, String[]> emailCodes = new HashMap<>();
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    final Map<String, String[]> phoneTokens = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    /** The OAuth stand-in's open authorize pages (state) and issued link tokens: each the uid and the provider. */
    final Map<String, String[]> oauthStates = new HashMap<>(), oauthTokens = new HashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final Map<String, Reply> replies = new LinkedHashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    public final Map<String, Story> stories = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> attachments = new LinkedHashMap<>();
    final List<Map<String, Object>> alarms = new ArrayList<>();
    /** Reports on users: reporter uid, reported uid, reason. */
    public final List<String[]> reports = new ArrayList<>();
    final Map<String, Map<String, Object>> plans = new LinkedHashMap<>();
    final List<Object[]> spent = new ArrayList<>();
    public final Map<String, Map<String, Object>> applications = new LinkedHashMap<>();
    /** Creators' saved payout details (bank or PayPal), by uid, and their payout requests. */
    public final Map<String, Map<String, Object>> withdrawInfo = new LinkedHashMap<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final Map<String, Map<String, Object>> lives = new LinkedHashMap<>();
    final Map<String, Map<String, Map<String, Object>>> liveWatchers = new HashMap<>();
    final Set<String> liveBans = new LinkedHashSet<>();
    public final Map<String, Map<String, Object>> calls = new LinkedHashMap<>();
    /** The charge dialog's banners as the operators set them (name, width, height, backgroundImage, action), in order. */
    public final List<Map<String, Object>> chargeBanners = new ArrayList<>();
    /** The start notices the operators have posted (event/current): image events (id, title,
     *  intervalUntilNextExposureOnClickClose, landingPath {ko, en}, images {ko, en: {url}}) and web
     *  notices (code, path, authed), in order. */
    public final List<Map<String, Object>> events = new CopyOnWriteArrayList<>(), notices = new CopyOnWriteArrayList<>();
    /** Requests filed on the help centre (its Requests API, see MiscRoutes), oldest first. */
    public final List<Map<String, Object>> helpRequests = new ArrayList<>();
    public final Map<String, Map<String, Object>> roulettes = new LinkedHashMap<>();
    /** Creators' store products, by id, and the web page path each bridge token was asked for. */
    final Map<String, Map<String, Object>> storeProducts = new LinkedHashMap<>();
    public final Map<String, String> bridgePaths = new ConcurrentHashMap<>();
    /** Store product purchases: product id -> buyer uid -> the paid record (createdOn, ratedOn, rating). */
    final Map<String, Map<String, Map<String, Object>>> storePurchases = new LinkedHashMap<>();
    /** Each store product's downloadable files (fileName, fileSize, the media path of its bytes). */
    final Map<String, List<Map<String, Object>>> storeProductFiles = new LinkedHashMap<>();
    /** The download links handed out, as "uid productId fileName", oldest first. */
    public final List<String> storeDownloads = new ArrayList<>();
    /** Saved payment cards, by id, as the card services' save calls record them. */
    public final Map<String, Map<String, Object>> savedCards = new LinkedHashMap<>();
    public final List<Map<String, Object>> rouletteWins = new ArrayList<>();
    final Map<String, Object> gifts = new LinkedHashMap<>();
    /** The chat emoticon groups (ChatRoutes.emoticons makes them at first use). */
    final List<Map<String, Object>> emoticons = new ArrayList<>();
    final List<Map<String, Object>> giftBox = new ArrayList<>();
    final List<Map<String, Object>> subscriptions = new ArrayList<>();
    final Map<String, MediaFile> media = new ConcurrentHashMap<>();
    /** Web pages (HTML) by path on the origin: the app's player page, and outside pages a test puts in. */
    public final Map<String, String> webPages = new ConcurrentHashMap<>();
    /** Vimeo videos by link, as its oEmbed endpoint describes them (title, thumbnail_url, width, height, html, ...). */
    public final Map<String, Map<String, Object>> vimeoVideos = new ConcurrentHashMap<>();
    /** Play purchase tokens the billing side has verified; only tests add to it. */
    public final Set<String> verifiedPurchaseTokens = ConcurrentHashMap.newKeySet();
    /** Words the app must not let users write (banned-words/list). */
    public final Set<String> bannedWords = new LinkedHashSet<>();
    /** Banned words the app reported as written (banned-words/report): the writer's uid and the word. */
    public final List<String[]> bannedWordReports = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long lastTime;

    Store(BackendServer server) {
        this.server = server;
        media.put("static/default-profile.png", new MediaFile(png(0xB0BEC5), "image/png"));
        webPages.put(EmbedPlayerPage.PATH, EmbedPlayerPage.HTML);
        // the policy pages the app opens (ValrezaUrl.termsUrl, privacyUrl, marketingUrl): their texts can't be had here
        for (String page : new String[] {"terms", "privacy", "marketing"})
            webPages.put("/" + page, "<html><body><h1>Stand-in " + page + " page</h1><p>The backend replacement's stand-in:"
                + " the policy text itself is not held here.</p></body></html>");
    }

    /** A 96x96 PNG: a light figure on the given colour (default pictures, gift pictures). */
    static byte[] png(int rgb) {
        System.setProperty("java.awt.headless", "true");
        try {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 96, 96);
            g.setColor(new Color(0xECEFF1));
            g.fillOval(28, 14, 40, 40);
            g.fillOval(14, 58, 68, 60);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            return bo.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String numText(Double d) {
        return d == Math.rint(d) ? Long.toString(d.longValue()) : d.toString();
    }

    static String iso(long ms) {
        return Instant.ofEpochMilli(ms).toString();
    }

    static BackendServer.ApiError error(int code, String name, String desc) {
        return new BackendServer.ApiError(code, name, desc);
    }

    /** A strictly increasing clock, so items made in one millisecond still sort. */
    synchronized long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    String newId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** A code the server would have mailed or texted; printed and kept for lastCode. */
    void sendCode(String to, String code) {
        lastCodes.put(to, code);
        System.out.println("[backend] code for " + to + ": " + code);
    }

    /** The last verification code "sent" to an email address or phone number. */
    public String lastCode(String to) {
        return lastCodes.get(to);
    }

    String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User u, String password) {
        u.salt = newId(8);
        u.passwordHash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(hash(u.salt, password));
    }

    static <T> List<T> page(List<T> all, String cursor, int size, Map<String, Object> out, String cursorKey) {
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(all.size(), from + size);
        out.put(cursorKey, to < all.size() ? Integer.toString(to) : null);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    // ---- media ------------------------------------------------------------------------------

    void putMedia(String path, byte[] bytes, String type) {
        media.put(path, new MediaFile(bytes, type));
    }

    MediaFile media(String path) {
        return media.get(path);
    }

    String mediaUrl(String gcsPath) {
        return gcsPath == null ? null : server.origin() + "/media/" + gcsPath;
    }

    /** A place to upload one file: the gcsPath the app sends back later and the URL it PUTs to. */
    Map<String, Object> uploadSession(String uid, String kind, String ext) {
        String gcsPath = "uploads/" + uid + "/" + kind + "-" + newId(8) + (ext == null ? "" : "." + ext);
        return obj("gcsPath", gcsPath, "sessionUri", server.origin() + "/upload/" + gcsPath);
    }

    // ---- users and tokens -------------------------------------------------------------------

    /** Makes an account; the app's sign-up endpoints and tests (e.g. to add a creator) use it. */
    public User createUser(String email, String password, String userType) {
        User u = new User();
        // Digits only: the app reads a DM cid "dm:<uid>:<uid>" with digit uids (CidUtils.parseCid).
        u.uid = String.valueOf(10_000_000_000_000L + Math.floorMod(random.nextLong(), 90_000_000_000_000L));
        u.email = email;
        u.userType = userType;
        u.username = "user" + u.uid.substring(0, 8);
        u.name = email != null && email.contains("@") ? email.substring(0, email.indexOf('@')) : u.username;
        u.displayName = u.name;
        u.createdAt = now();
        if (password != null) setPassword(u, password);
        users.put(u.uid, u);
        return u;
    }

    /** Turns a user into a creator, as the user-type switch review would. */
    public void makeCreator(String uid) {
        User u = users.get(uid);
        u.userType = "celebrity";
        u.signUpStatus = "completed";
        if (applications.containsKey(uid)) applications.get(uid).put("applicationStatus", "approved");
    }

    User user(String uidOrUsername) {
        User u = users.get(uidOrUsername);
        if (u == null) {
            for (User x : users.values()) if (uidOrUsername.equals(x.username)) u = x;
        }
        if (u == null || u.deleted) throw error(404, "UserNotFound", "no user " + uidOrUsername);
        return u;
    }

    public User byEmail(String email) {
        for (User u : users.values()) if (!u.deleted && email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    /**
     * The user of an access token. A token this server doesn't hold (signed out, or from before a
     * restart) is answered like an expired one, so the app tries its refresh token and, when that
     * fails too, signs out cleanly.
     */
    User userForToken(String token) {
        Session s = token == null ? null : accessTokens.get(token);
        if (token == null) throw error(401, "InvalidAccessToken", "not signed in");
        if (s == null) throw error(401, "ExpiredAccessToken", "access token no longer valid");
        if (s.expiresAt < System.currentTimeMillis()) throw error(401, "ExpiredAccessToken", "access token expired");
        User u = users.get(s.uid);
        if (u == null || u.deleted) throw error(401, "InvalidAccessToken", "no such account");
        return u;
    }

    /** New access and refresh tokens for one device of the user. */
    Map<String, Object> issueTokens(User u) {
        Session s = new Session();
        s.uid = u.uid;
        s.refresh = newId(24);
        s.expiresAt = System.currentTimeMillis() + accessTokenTtlMs;
        String access = newId(24);
        accessTokens.put(access, s);
        refreshTokens.put(s.refresh, s);
        return obj("accessToken", access, "refreshToken", s.refresh);
    }

    void dropTokens(String uid, String keepRefresh) {
        accessTokens.values().removeIf(s -> s.uid.equals(uid) && !s.refresh.equals(keepRefresh));
        refreshTokens.values().removeIf(s -> s.uid.equals(uid) && !s.refresh.equals(keepRefresh));
    }

    /** AuthResponse: tokens, the user, the wallet and how the account signs in. */
    Map<String, Object> authResponse(User u) {
        Map<String, Object> m = issueTokens(u);
        m.put("user", authUser(u));
        m.put("userData", obj("wallet", wallet(u)));
        m.put("tokenData", obj("provider", u.provider, "accountId", u.email != null ? u.email : u.uid));
        return m;
    }

    String profileUrl(User u) {
        return mediaUrl(u.profilePath != null ? u.profilePath : "static/default-profile.png");
    }

    /** The public profile (ProfileResponse / Profile / the recommended and search rows). */
    Map<String, Object> profile(User u) {
        return obj("uid", u.uid, "userType", u.userType, "username", u.username, "name", u.name,
            "displayName", u.displayName, "profileUrl", profileUrl(u), "description", u.description,
            "isDefaultProfile", u.profilePath == null, "locale", u.locale == null ? "en" : u.locale, "isSexualCeleb", u.sexualCeleb, "sexualLevel", 0,
            "deleted", u.deleted, "isBirthDayToday", birthdayToday(u), "shouldAddAILabelOnProfile", false,
            "updatedAt", iso(u.createdAt), "followCnt", followers(u.uid).size());
    }

    /** Whether today (UTC) is the user's birthday: the birthday's "MM-dd" end, as the app sends "yyyy-MM-dd". */
    boolean birthdayToday(User u) {
        return u.birthday != null && u.birthday.endsWith(Instant.ofEpochMilli(now()).toString().substring(4, 10));
    }

    Map<String, Object> authUser(User u) {
        Map<String, Object> m = profile(u);
        m.put("email", u.email);
        m.put("signUpStatus", u.signUpStatus);
        m.put("country", u.country);
        m.put("kycVerified", false);
        m.put("sensualContentsAllowed", u.adultCertified);
        return m;
    }

    /** MyProfile: the public profile plus what only its owner sees. */
    Map<String, Object> myProfile(User u) {
        Map<String, Object> m = authUser(u);
        m.put("isUsernameChanged", !u.username.startsWith("user" + u.uid.substring(0, 8)));
        m.put("gender", u.gender);
        m.put("birthDay", u.birthday);
        m.put("birthdayAsPublic", u.birthdayAsPublic);
        m.put("links", new ArrayList<>());
        m.put("createdAt", iso(u.createdAt));
        m.put("accSnsList", new ArrayList<>(u.sns));
        return m;
    }

    Map<String, Object> wallet(User u) {
        return obj("hearts", u.hearts, "freeHearts", new ArrayList<>());
    }

    List<String> followers(String uid) {
        List<String> out = new ArrayList<>();
        for (User u : users.values()) if (!u.deleted && u.following.contains(uid)) out.add(u.uid);
        return out;
    }

    boolean blockedBetween(String a, String b) {
        User ua = users.get(a), ub = users.get(b);
        return ua != null && ub != null && (ua.blocking.contains(b) || ub.blocking.contains(a));
    }

    /** The fan's subscription to the creator, or null. */
    Map<String, Object> subscription(String fan, String creator) {
        for (Map<String, Object> sub : subscriptions) if (fan.equals(sub.get("uid")) && creator.equals(sub.get("celebUid"))) return sub;
        return null;
    }

    /**
     * Records a paid subscription of a fan to a plan, as a card payment would. Only tests call it:
     * payments can't be had here.
     */
    public void subscribe(String fanUid, String planId, int days) {
        Map<String, Object> plan = plans.get(planId);
        String currency = (String) plan.get("mainCurrency");
        long t = now(), until = t + days * DAY;
        subscriptions.add(obj("uid", fanUid, "celebUid", plan.get("uid"), "membershipId", planId, "state", "subscribed",
            "subscribedPrice", ((Map<?, ?>) plan.get("priceInFiat")).get(currency), "subscribedCurrency", currency,
            "renewedOn", iso(t), "expiresOn", iso(until), "subscribedFrom", iso(t), "_expires", until));
    }

    /**
     * A creator's started live stream open to all, as the creator's app makes it through
     * live/stream and its activate route (camera and Agora can't be had here). Only tests call it.
     */
    public synchronized String startLive(String ownerUid, String title) {
        String id = "l" + newId(8), t = iso(now());
        lives.put(id, obj("liveId", id, "userKey", ownerUid, "title", title, "state", "started", "needAdultConfirm", users.get(ownerUid).sexualCeleb,
            "target", "all", "lowerLimitMembershipId", null, "updatedAt", t, "startedAt", t, "agoraChannel", "live-" + id,
            "streamerUuid", newId(8), "notice", null, "backgroundImage", null));
        LiveRoutes.announce(server, lives.get(id), "livestream-started");
        return id;
    }

    /**
     * A user's story of one uploaded picture, as the story editor leaves it (prepared, uploaded,
     * posted). Only tests call it, to have a story to watch.
     */
    public synchronized Story createStory(String uid, byte[] png, int width, int height) {
        String aid = "a" + newId(10), path = "uploads/" + uid + "/" + aid + "-source.png";
        media.put(path, new MediaFile(png, "image/png"));
        Map<String, Object> picture = obj("url", mediaUrl(path), "height", height, "width", width);
        attachments.put(aid, obj("id", aid, "type", "image", "status", "readyToServe", "owner", uid, "paths", obj("source", path),
            "source", picture, "compressed", picture, "thumbnail", picture, "preview", picture, "duration", IMAGE_STORY_MS));
        Story story = new Story();
        story.id = "s" + newId(10);
        story.uid = uid;
        story.attachmentId = aid;
        story.createdOn = now();
        stories.put(story.id, story);
        return story;
    }

    /**
     * A creator's published store product priced in US dollars (krw and twd at fixed rates), with
     * a cover picture, as the studio web page would make it. Only tests call it: the studio can't be had here.
     */
    public synchronized String createStoreProduct(String ownerUid, String title, double usd) {
        String id = "sp" + newId(8), cover = "store/" + id + "/cover.png";
        putMedia(cover, png(0x8D6E63), "image/png");
        storeProducts.put(id, obj("uid", ownerUid, "id", id, "status", "published", "title", title, "mainCurrency", "usd",
            "price", usd, "salesTarget", "any", "coverMedia", List.of(obj("type", "image", "url", mediaUrl(cover))), "saleEndOn", null, "quantity", null, "soldCount", 0.0,
            "productType", "photobook", "temporarilySoldout", false,
            "priceByCurrencyMap", obj("usd", usd, "krw", usd * 1300, "twd", usd * 30)));
        return id;
    }

    /** A file the product's buyers may download, as the studio's upload would add it; tests only. */
    public synchronized void addStoreProductFile(String productId, String fileName, byte[] bytes) {
        String path = "store/" + productId + "/" + fileName;
        putMedia(path, bytes, "application/octet-stream");
        storeProductFiles.computeIfAbsent(productId, k -> new ArrayList<>())
            .add(obj("fileName", fileName, "fileSize", bytes.length, "mediaPath", path));
    }

    /** The fan's purchase of a store product, as the web checkout would record it; tests only. */
    public synchronized void buyStoreProduct(String productId, String uid) {
        storePurchases.computeIfAbsent(productId, k -> new LinkedHashMap<>())
            .put(uid, obj("createdOn", iso(now()), "ratedOn", null, "rating", null));
    }

    /** The rating the buyer gave the product (1-5), or null when not rated or not bought. */
    public synchronized Integer storeProductRating(String productId, String uid) {
        Map<String, Object> paid = storePurchases.getOrDefault(productId, Map.of()).get(uid);
        return paid == null ? null : (Integer) paid.get("rating");
    }

    /**
     * A card the user saved through a card service (pg "stripe" or "payple"), as its save call
     * records it; the services' pages can't be had here, so only tests call it.
     */
    public synchronized String saveCard(String uid, String pg, String name, String last4, int expMonth, int expYear) {
        String id = "pm" + newId(8);
        savedCards.put(id, obj("id", id, "uid", uid, "pg", pg, "customerId", null, "pmId", null, "deleted", false,
            "card", obj("brand", name, "card_name", name, "exp_year", expYear, "exp_month", expMonth, "last4", last4)));
        return id;
    }

    /**
     * A creator's roulette with "custom" rewards and their odds (out of 100,000), as the studio web
     * page would make it. Only tests call it: the studio can't be had here.
     */
    public synchronized String createRoulette(String ownerUid, String title, int price, Map<String, Integer> rewardRatios) {
        String id = "r" + newId(8);
        List<Object> rewards = new ArrayList<>();
        String[] colors = {"#FF6F61", "#6B5B95", "#88B04B", "#F7CAC9", "#92A8D1"};
        for (Map.Entry<String, Integer> e : rewardRatios.entrySet())
            rewards.add(obj("id", "rr" + newId(6), "uid", ownerUid, "rouletteId", id, "title", e.getKey(), "type", "custom",
                "description", e.getKey(), "backgroundColor", colors[rewards.size() % colors.length], "ratio", e.getValue(),
                "winCount", 0));
        roulettes.put(id, obj("id", id, "uid", ownerUid, "title", title, "price", price, "rouletteRewards", rewards,
            "createdOn", iso(now()), "totalEarns", 0, "participatedNumber", 0, "linkForShare", "/roulette/" + id));
        return id;
    }

    /** Moves hearts from a fan to a creator and keeps the record the fan ranking counts. */
    void pay(User fan, String creator, int hearts, String what) {
        if (fan.hearts < hearts) throw error(400, "NotEnoughHearts", "not enough hearts");
        fan.hearts -= hearts;
        users.get(creator).hearts += hearts;
        spent.add(new Object[] {fan.uid, creator, hearts, System.currentTimeMillis(), what, newId(8)});
        system(fan.uid, "update-wallet", null);
        system(creator, "update-wallet", null);
    }

    /** A system message on the user's own realtime channel (connected-user:{uid}). */
    void system(String uid, String type, Object data) {
        server.publish("connected-user:" + uid, "system", obj("type", type, "data", data));
    }

    // ---- posts ------------------------------------------------------------------------------

    Post post(String id) {
        Post p = posts.get(id);
        if (p == null || p.deleted) throw error(404, "PostNotFound", "no post " + id);
        return p;
    }

    /** Newest first, only live posts that pass the filter and whose author the viewer may see. */
    List<Post> posts(String viewer, Predicate<Post> filter) {
        List<Post> out = new ArrayList<>();
        long t = System.currentTimeMillis();
        for (Post p : posts.values()) {
            boolean visible = p.createdAt <= t || p.author.equals(viewer);
            if (!p.deleted && visible && !blockedBetween(viewer, p.author) && filter.test(p)) out.add(p);
        }
        out.sort(Comparator.comparingLong((Post p) -> p.createdAt).reversed());
        return out;
    }

    boolean subscribed(String fan, String creator) {
        Map<String, Object> sub = subscription(fan, creator);
        return sub != null && "subscribed".equals(sub.get("state")) && (Long) sub.get("_expires") > System.currentTimeMillis();
    }

    /** Free posts are open to all; plan posts to subscribers; paid posts to buyers, and to subscribers when they name a plan (subscribedFor); all to the author. */
    boolean canSee(Post p, String viewer) {
        boolean paid = p.price != null && p.price > 0;
        return p.isFree && !paid || p.author.equals(viewer) || p.buyers.contains(viewer)
            || !p.isFree && (!paid || p.lowerLimitMembershipId != null) && subscribedFor(p, viewer);
    }

    /** A live subscription to the author on a plan at least as dear (in usd) as the plan the post names, if it names one. */
    boolean subscribedFor(Post p, String viewer) {
        Map<String, Object> named = p.lowerLimitMembershipId == null ? null : plans.get(p.lowerLimitMembershipId);
        return subscribed(viewer, p.author)
            && (named == null || usd(plans.get((String) subscription(viewer, p.author).get("membershipId"))) >= usd(named));
    }

    static double usd(Map<String, Object> plan) {
        Object fiat = plan == null ? null : plan.get("priceInFiat");
        return fiat == null ? 0 : ((Number) ((Map<?, ?>) fiat).get("usd")).doubleValue();
    }

    /**
     * Whether a creator's contents first ask the viewer for the adult check: the creator's contents
     * need it and the viewer is neither the creator nor adult-certified (as the DM room's "certified").
     */
    boolean needsAdultCheck(String creator, String viewer) {
        User c = users.get(creator), v = viewer == null ? null : users.get(viewer);
        return c != null && c.sexualCeleb && !creator.equals(viewer) && (v == null || !v.adultCertified);
    }

    /** PostListResponsePostItem as the viewer sees it: locked posts, and those asking for the adult check, keep only thumbnails. */
    Map<String, Object> postJson(Post p, String viewer) {
        boolean adult = needsAdultCheck(p.author, viewer), open = canSee(p, viewer) && !adult;
        List<Map<String, Object>> atts = new ArrayList<>();
        for (Map<String, Object> a : p.attachments) {
            Map<String, Object> c = new LinkedHashMap<>(a);
            if (!open) c.remove("url");
            atts.add(c);
        }
        List<Map<String, Object>> top = new ArrayList<>();
        int count = 0;
        for (Reply r : replies.values()) {
            if (r.deleted || !r.postId.equals(p.id)) continue;
            count++;
            if (r.parentId.equals(p.id)) top.add(replyJson(r));
        }
        Map<String, Object> m = obj("id", p.id, "authorUserKey", p.author,
            "content", open || !Boolean.TRUE.equals(p.hideContent) ? p.content : null,
            "attachments", atts, "externalLink", p.externalLink, "hasExternalLink", p.externalLink != null,
            "replies", Boolean.TRUE.equals(p.hideReplies) && !open ? new ArrayList<>() : top,
            "likeCount", p.likes.size(), "liked", p.likes.contains(viewer), "replyCount", count,
            "deleted", p.deleted, "needAdultConfirm", adult, "subscribed", subscribedFor(p, viewer), "isFree", p.isFree,
            "lowerLimitMembershipId", p.lowerLimitMembershipId, "notSubscribable", false,
            "pinned", p.pinned, "updatedAt", iso(p.updatedAt), "createdAt", iso(p.createdAt),
            "hideContent", p.hideContent, "hideReplies", p.hideReplies, "price", p.price,
            "allowAllLink", true, "needWatermarked", false);
        if (p.buyers.contains(viewer)) m.put("paidPost", obj("historyKey", p.id + ":" + viewer));
        // the plan that opens the post, while it can be subscribed to
        Map<String, Object> plan = p.lowerLimitMembershipId == null ? null : plans.get(p.lowerLimitMembershipId);
        if (plan != null && "enabled".equals(plan.get("state"))) m.put("lowerLimitMembership", plan);
        return m;
    }

    Map<String, Object> replyJson(Reply r) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Reply c : replies.values()) if (!c.deleted && c.parentId.equals(r.id)) children.add(replyJson(c));
        return obj("id", r.id, "authorUserKey", r.author, "content", r.content, "replies", children,
            "replyCount", children.size(), "deleted", r.deleted,
            "extra", r.mentioned == null ? null : obj("mentionedUserKey", r.mentioned),
            "updatedAt", iso(r.createdAt), "createdAt", iso(r.createdAt));
    }

    // ---- notifications ----------------------------------------------------------------------

    /** Adds one entry to a user's activity list (feed/list); data is the JSON text the app parses. */
    void alarm(String toUid, String fromUid, String type, Map<String, Object> data) {
        if (toUid.equals(fromUid)) return;
        long t = now();
        alarms.add(obj("aid", newId(10), "toUid", toUid, "fromUid", fromUid, "createdAt", iso(t), "at", t,
            "type", type, "data", BackendServer.JSON.toJson(data)));
        system(toUid, "new-feed", null);
    }

    // ---- chat -------------------------------------------------------------------------------

    /** The DM channel of two users, made on first use. "dm:a:b" and "dm:b:a" name the same one. */
    public Channel dm(String a, String b) {
        String cid = dmCid(a, b);
        return channels.computeIfAbsent(cid, k -> {
            Channel c = new Channel();
            c.cid = k;
            c.uids = a.equals(b) ? List.of(a) : List.of(a, b);
            c.createdOn = c.modifiedOn = now();
            return c;
        });
    }

    /** A fan's channel with a creator's AI twin, "dm:twin-misaTo:fan" as the app names it, made on first use. */
    public Channel twinDm(String twin, String fan) {
        return channels.computeIfAbsent("dm:" + twin + "-misaTo:" + fan, k -> {
            Channel c = new Channel();
            c.cid = k;
            c.uids = List.of(twin, fan);
            c.createdOn = c.modifiedOn = now();
            return c;
        });
    }

    static final List<String> NOTICE_TARGETS = List.of("fan", "follower", "bookmarked-fan", "subscriber", "subscriber-will-be-expired");

    /** A creator's notice channel for one group of fans ("notice:owner:target"), made on first use. */
    Channel notice(String owner, String target) {
        if (!NOTICE_TARGETS.contains(target)) throw error(404, "ChannelNotFound", "no notice target " + target);
        return channels.computeIfAbsent("notice:" + owner + ":" + target, k -> {
            Channel c = new Channel();
            c.cid = k;
            c.uids = List.of(owner);
            c.createdOn = c.modifiedOn = now();
            return c;
        });
    }

    /** Who a notice to the target group reaches. */
    List<String> noticeRecipients(User owner, String target) {
        Set<String> out = new LinkedHashSet<>();
        List<String> subs = new ArrayList<>();
        for (Map<String, Object> sub : subscriptions)
            if (owner.uid.equals(sub.get("celebUid")) && subscribed((String) sub.get("uid"), owner.uid)) subs.add((String) sub.get("uid"));
        switch (target) {
            case "fan": out.addAll(followers(owner.uid)); out.addAll(subs); break;
            case "follower": out.addAll(followers(owner.uid)); out.removeAll(subs); break;
            case "bookmarked-fan": out.addAll(owner.bookmarks); break;
            case "subscriber": out.addAll(subs); break;
            default:
                for (String fan : subs) if ((Long) subscription(fan, owner.uid).get("_expires") < System.currentTimeMillis() + 7 * DAY) out.add(fan);
        }
        out.removeIf(u -> blockedBetween(owner.uid, u));
        return new ArrayList<>(out);
    }

    static String dmCid(String a, String b) {
        return a.compareTo(b) <= 0 ? "dm:" + a + ":" + b : "dm:" + b + ":" + a;
    }

    /** A DM room's id as the viewer's app builds it, own uid first ("dm:a:b" is "dm:b:a" to b); other ids stay. */
    static String cidFor(String cid, String viewer) {
        String[] p = cid.split(":");
        return p.length == 3 && p[0].equals("dm") && p[2].equals(viewer) && !cid.contains("-misaTo") ? "dm:" + viewer + ":" + p[1] : cid;
    }

    /** An answer or realtime message as the viewer's app reads it: a copy with each DM room id in it named by cidFor. */
    @SuppressWarnings("unchecked")
    static Object asSeenBy(Object v, String viewer) {
        if (v instanceof String) return ((String) v).startsWith("dm:") ? cidFor((String) v, viewer) : v;
        if (v instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<>((Map<Object, Object>) v);
            m.replaceAll((k, x) -> asSeenBy(x, viewer));
            return m;
        }
        if (!(v instanceof List)) return v;
        List<Object> l = new ArrayList<>((List<Object>) v);
        l.replaceAll(x -> asSeenBy(x, viewer));
        return l;
    }

    Channel channel(String cid, User me) {
        String[] parts = cid.split(":");
        if (parts.length == 3 && parts[0].equals("notice") && parts[1].equals(me.uid)) notice(me.uid, parts[2]);
        Channel c = parts.length == 3 && parts[0].equals("dm") && !cid.contains("-misaTo") ? channels.get(dmCid(parts[1], parts[2])) : channels.get(cid);
        if (c == null || !c.uids.contains(me.uid)) throw error(404, "ChannelNotFound", "no channel " + cid);
        return c;
    }

    /** ChannelResponse as one member sees it. */
    Map<String, Object> channelJson(Channel c, String me) {
        Map<String, Object> last = c.items.isEmpty() ? null : c.items.get(c.items.size() - 1);
        String seenId = c.lastSeen.get(me);
        Map<String, Object> seen = null;
        for (Map<String, Object> it : c.items) if (it.get("id").equals(seenId)) seen = it;
        boolean unread = last != null && !last.get("fromUid").equals(me) && last != seen;
        String other = null;
        for (String u : c.uids) if (!u.equals(me)) other = u;
        return obj("cid", c.cid, "type", c.cid.startsWith("notice:") ? "notice" : "dm", "myUid", me, "otherUid", other, "uids", c.uids,
            "createdOn", iso(c.createdOn), "hasUnreadItem", unread, "lastItem", last == null ? null : ChatRoutes.message(last, me),
            "lastItemCreatedOn", last == null ? null : last.get("createdOn"),
            "lastItemFromUid", last == null ? null : last.get("fromUid"),
            "lastSeenItem", seen == null ? null : obj("id", seen.get("id"), "createdOn", seen.get("createdOn")),
            "lastSeenItemCreatedOn", seen == null ? null : seen.get("createdOn"),
            "isBookmarked", users.get(me).bookmarks.contains(other), "hasPurchaseConfirmationShippedAndNotConfirmed", awaitsConfirm(me, other), "isHidden", false, "isMuted", c.muted.contains(me), "isOfficial", false, "isOpen", true,
            "isPrimary", true, "modifiedOn", iso(c.modifiedOn), "realModifiedOn", iso(c.modifiedOn),
            "isChatBot", c.cid.contains("-misaTo"), "chatBotSetting", c.cid.contains("-misaTo") ? ChatRoutes.botSetting(this, c) : null,
            "misaToUid", c.cid.contains("-misaTo") ? c.uids.get(0) : null);
    }

    /** Whether the fan holds a roulette win of the creator's that is shipped and whose receipt the fan has not confirmed. */
    boolean awaitsConfirm(String fan, String creator) {
        for (Map<String, Object> w : rouletteWins) {
            Map<?, ?> pc = (Map<?, ?>) w.get("purchaseConfirmation");
            if (fan.equals(w.get("uid")) && w.get("rouletteOwnerUid").equals(creator) && Boolean.TRUE.equals(pc.get("shipped"))
                && !Boolean.TRUE.equals(pc.get("confirmed"))) return true;
        }
        return false;
    }

    /** The profiles of every member of the channels, keyed by uid. */
    Map<String, Object> channelUsers(List<Channel> list) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Channel c : list) for (String u : c.uids) if (users.containsKey(u)) out.put(u, profile(users.get(u)));
        return out;
    }
}
