/*
 * The backend stand-in's posts, media uploads and stories: the home feed (posts of the people I
 * follow and my own), explore, a user's posts, one post with its replies, writing, editing and
 * deleting posts and replies, likes, pins, buying a paid post with hearts, upload sessions for
 * post and chat media, and stories (attachment upload, post, view, like, hide, delete; a story
 * lives 24 hours); and Vimeo's oEmbed endpoint, which a Vimeo link's preview asks.
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the backend's handlers on BackendServer for posts, replies, media upload sessions,
 * stories and a Vimeo oEmbed lookup; each handler is a lambda that identifies the caller through
 * c.me() and reads and changes the shared Store. Single posts are fetched through visible, which
 * answers 404 when either user has blocked the other, or mine, which answers 403 to anyone but the
 * author. Lists are split into pages by Store.page, which is given the response map and the
 * nextPageCursor key. Stories need three calls in order: attachment/prepare, then
 * attachment/uploaded, then story. attachment/uploaded marks the attachment readyToServe only when
 * a source size is reported and a file exists at its source path. A deleted story, or one older
 * than Store.DAY, is answered as not found.
 */
final class PostRoutes {

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "post/feed-posts", c -> {
            Store.User me = c.me();
            return feed(st, c, st.posts(me.uid, p -> p.author.equals(me.uid) || me.following.contains(p.author)));
        });
        s.on("GET", "post/subscribed-posts", c -> {
            Store.User me = c.me();
            return feed(st, c, st.posts(me.uid, p -> st.subscribed(me.uid, p.author)));
        });
        s.on("GET", "post/explore", c -> {
            Store.User me = c.me();
            List<Store.Post> all = st.posts(me.uid, p -> p.isFree);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("posts", json(st, Store.page(all, c.q("cursor"), 10, out, "nextPageCursor"), me.uid));
            return out;
        });
        s.on("GET", "post/items/{uid}", c -> {
            Store.User me = c.me();
            String uid = st.user(c.p("uid")).uid;
            Map<String, Object> out = feed(st, c, st.posts(me.uid, p -> p.author.equals(uid)));
            List<String> pinned = new ArrayList<>();
            for (Store.Post p : st.posts(me.uid, p -> p.author.equals(uid) && p.pinned)) pinned.add(p.id);
            out.put("pinnedPostIds", pinned);
            return out;
        });
        s.on("GET", "post/count/{uid}", c -> obj("count", st.posts(c.me().uid, p -> p.author.equals(c.p("uid"))).size()));
        s.on("GET", "post/pinned-post/{uid}", c -> {
            Store.User me = c.me();
            return obj("posts", json(st, st.posts(me.uid, p -> p.author.equals(c.p("uid")) && p.pinned), me.uid));
        });
        s.on("GET", "post/purchased-posts", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (Store.Post p : st.posts(me.uid, p -> p.buyers.contains(me.uid))) rows.add(st.postJson(p, me.uid));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("posts", Store.page(rows, c.q("startCursor"), 20, out, "nextPageCursor"));
            return out;
        });
        s.on("POST", "post/check-link", c -> {
            String link = String.valueOf(c.s("externalLink"));
            return obj("isValidURL", link.matches("https?://[^\\s/]+\\.[^\\s]+"));
        });
        // Vimeo's oEmbed endpoint (an outside server, which the app's setting points here): a known
        // video's description, its size scaled down to maxwidth as Vimeo does.
        s.on("GET", "vimeo/oembed.json", c -> {
            Map<String, Object> v = st.vimeoVideos.get(c.q("url"));
            if (v == null) throw error(404, "NotFound", "no such video");
            Map<String, Object> out = new LinkedHashMap<>(v);
            Integer w = num(v.get("width")), h = num(v.get("height"));
            int max = c.q("maxwidth") == null ? Integer.MAX_VALUE : Integer.parseInt(c.q("maxwidth"));
            if (w != null && h != null && w > max) {
                out.put("width", max);
                out.put("height", h * max / w);
            }
            return out;
        });
        s.on("GET", "post/{postId}", c -> obj("post", st.postJson(visible(st, c), c.me().uid)));
        s.on("GET", "post/{postId}/item", c -> st.postJson(mine(st, c), c.me().uid));
        s.on("GET", "post/{postId}/likes", c -> obj("users", new ArrayList<>(visible(st, c).likes)));

        s.on("POST", "post", c -> {
            Store.User me = c.me();
            long t = st.now();
            if (c.s("rootKey") != null) {
                Store.Post p = st.post(c.s("rootKey"));
                if (st.blockedBetween(me.uid, p.author)) throw error(403, "Blocked", "blocked");
                String parent = c.s("parentKey");
                if (!parent.equals(p.id) && !st.replies.containsKey(parent)) throw error(404, "PostNotFound", "no parent");
                Store.Reply r = new Store.Reply();
                r.id = "r" + st.newId(10);
                r.postId = p.id;
                r.parentId = parent;
                r.author = me.uid;
                r.content = c.s("content");
                r.type = c.s("type");
                r.createdAt = t;
                Object extra = c.b().get("extra");
                if (extra instanceof Map) r.mentioned = (String) ((Map<?, ?>) extra).get("mentionedUserKey");
                st.replies.put(r.id, r);
                Map<String, Object> data = obj("postKey", r.id, "parentKey", p.id, "thumbnailUrl", thumb(p),
                    "hasExternalLink", p.externalLink != null);
                st.alarm(p.author, me.uid, "post-replied", data);
                if (r.mentioned != null) st.alarm(r.mentioned, me.uid, "mentioned-on-comment", data);
                return obj("post", st.replyJson(r));
            }
            if (!me.userType.equals("celebrity")) throw error(403, "NotCreator", "only creators write posts");
            Store.Post p = new Store.Post();
            p.id = "p" + st.newId(10);
            p.author = me.uid;
            edit(c, p);
            for (Object up : UserRoutes.list(c.b().get("uploads"))) {
                Map<?, ?> u = (Map<?, ?>) up;
                Map<?, ?> main = (Map<?, ?>) u.get("resized");
                Map<?, ?> th = u.get("thumb") instanceof Map ? (Map<?, ?>) u.get("thumb") : main;
                String fileType = String.valueOf(main.get("fileType"));
                p.attachments.add(obj("type", fileType.startsWith("video") ? "video" : fileType.startsWith("audio") ? "audio" : "image",
                    "url", st.mediaUrl((String) main.get("gcsPath")), "width", num(main.get("width")), "height", num(main.get("height")),
                    "thumbnailUrl", st.mediaUrl((String) th.get("gcsPath")), "thumbnailWidth", num(th.get("width")),
                    "thumbnailHeight", num(th.get("height")),
                    "duration", main.get("duration") == null ? null : ((Number) main.get("duration")).longValue()));
            }
            p.createdAt = Math.max(t, p.createdAt);
            p.updatedAt = t;
            st.posts.put(p.id, p);
            if (p.createdAt == t) {
                for (String f : st.followers(me.uid)) {
                    st.alarm(f, me.uid, "post-created", obj("postKey", p.id, "thumbnailUrl", thumb(p),
                        "hasExternalLink", p.externalLink != null));
                    st.system(f, "post-created", obj("post", st.postJson(p, f), "subscribed", st.subscribed(f, me.uid)));
                }
            }
            return obj("post", st.postJson(p, me.uid));
        });
        s.on("POST", "post/{postId}", c -> {
            Store.Post p = mine(st, c);
            edit(c, p);
            if (Boolean.TRUE.equals(c.bool("publishNow"))) p.createdAt = st.now();
            p.updatedAt = st.now();
            return obj("updatedPost", st.postJson(p, p.author));
        });
        s.on("DELETE", "post/{postId}", c -> {
            Store.User me = c.me();
            Store.Reply r = st.replies.get(c.p("postId"));
            if (r != null) {
                if (!r.author.equals(me.uid) && !st.post(r.postId).author.equals(me.uid)) throw error(403, "Forbidden", "not yours");
                r.deleted = true;
            } else {
                mine(st, c).deleted = true;
            }
            return obj("success", true);
        });
        s.on("POST", "post/like/{postId}", c -> {
            Store.User me = c.me();
            Store.Post p = visible(st, c);
            if (p.likes.add(me.uid))
                st.alarm(p.author, me.uid, "post-like", obj("postKey", p.id, "thumbnailUrl", thumb(p),
                    "hasExternalLink", p.externalLink != null));
            return obj("success", true);
        });
        s.on("POST", "post/unlike/{postId}", c -> obj("success", visible(st, c).likes.remove(c.me().uid)));
        s.on("POST", "post/pin-post/{postId}", c -> {
            Store.Post p = mine(st, c);
            p.pinned = true;
            p.pinnedOn = st.now();
            return pinned(st, p.author);
        });
        s.on("DELETE", "post/unpin-pinned-post/{postId}", c -> {
            Store.Post p = mine(st, c);
            p.pinned = false;
            return pinned(st, p.author);
        });
        s.on("POST", "post/purchase/{postId}", c -> {
            Store.User me = c.me();
            Store.Post p = visible(st, c);
            int price = p.price == null ? 0 : p.price;
            if (!p.buyers.contains(me.uid) && !p.author.equals(me.uid)) {
                if (price <= 0) throw error(400, "NotForSale", "this post is not sold");
                st.pay(me, p.author, price, "Paid post");
                p.buyers.add(me.uid);
                st.alarm(p.author, me.uid, "purchase-charged-post", obj("postKey", p.id, "thumbnailUrl", thumb(p)));
            }
            return obj("paidPost", obj("historyKey", p.id + ":" + me.uid));
        });

        // media uploads: the app PUTs each file to sessionUri and later sends gcsPath back
        s.on("POST", "media/upload/prepareV2", c -> {
            String uid = c.me().uid, ext = c.s("extName");
            boolean video = String.valueOf(c.s("fileType")).startsWith("video");
            return obj("resized", st.uploadSession(uid, "resized", ext), "thumb", st.uploadSession(uid, "thumb", "jpg"),
                "preview", video ? st.uploadSession(uid, "preview", ext) : null);
        });
        s.on("POST", "media/upload/prepare", c -> st.uploadSession(c.me().uid, String.valueOf(c.s("type")), c.s("extName")));
        s.on("POST", "media/uploaded/process", c -> {
            c.me();
            String path = c.s("gcsPath");
            Store.MediaFile f = st.media(path);
            if (f == null) throw error(400, "MediaNotUploaded", "nothing uploaded at " + path);
            String type = f.contentType.startsWith("video") ? "video" : "image";
            return obj("media", obj("type", type, "url", st.mediaUrl(path), "width", 0, "height", 0, "thumbnailUrl", st.mediaUrl(path),
                "thumbnailWidth", 0, "thumbnailHeight", 0, "createdAt", iso(st.now())), "transcode", null);
        });
        s.on("POST", "media/uploaded/process/transcode-audio", c -> {
            c.me();
            return obj("uploadedMedia", c.b().get("uploadedMedia"));
        });

        // stories: the media goes through attachment/prepare and attachment/uploaded first
        s.on("POST", "attachment/prepare", c -> {
            String uid = c.me().uid, id = "a" + st.newId(10), ext = c.s("extName");
            Map<String, Object> uris = new LinkedHashMap<>(), paths = new LinkedHashMap<>();
            for (String k : List.of("preview", "thumbnail", "compressed", "source")) {
                Map<String, Object> up = st.uploadSession(uid, id + "-" + k, k.equals("thumbnail") ? "jpg" : ext);
                uris.put(k, up.get("sessionUri"));
                paths.put(k, up.get("gcsPath"));
            }
            String type = String.valueOf(c.s("contentType")).startsWith("video") ? "video" : "image";
            st.attachments.put(id, obj("id", id, "type", type, "status", "readyToUpload", "owner", uid, "paths", paths));
            return obj("sessionUriMap", uris, "attachmentId", id);
        });
        s.on("POST", "attachment/uploaded", c -> {
            Store.User me = c.me();
            Map<String, Object> a = st.attachments.get(c.s("attachmentId"));
            if (a == null || !me.uid.equals(a.get("owner"))) throw error(404, "AttachmentNotFound", "no attachment");
            Map<?, ?> sizes = c.b().get("sizeInfo") instanceof Map ? (Map<?, ?>) c.b().get("sizeInfo") : Map.of();
            Map<?, ?> paths = (Map<?, ?>) a.get("paths");
            for (String k : List.of("preview", "thumbnail", "compressed", "source")) {
                Map<?, ?> wh = (Map<?, ?>) sizes.get(k);
                if (wh != null && st.media((String) paths.get(k)) != null)
                    a.put(k, obj("url", st.mediaUrl((String) paths.get(k)), "height", num(wh.get("height")), "width", num(wh.get("width"))));
            }
            if (sizes.get("duration") instanceof Number) a.put("duration", ((Number) sizes.get("duration")).longValue());
            else if ("image".equals(a.get("type"))) a.put("duration", Store.IMAGE_STORY_MS);
            a.put("status", a.containsKey("source") ? "readyToServe" : "readyToUpload");
            return obj("attachment", attachmentJson(a));
        });
        s.on("POST", "story", c -> {
            Store.User me = c.me();
            Map<String, Object> a = st.attachments.get(c.s("attachmentId"));
            if (a == null || !me.uid.equals(a.get("owner")) || !"readyToServe".equals(a.get("status")))
                throw error(400, "AttachmentNotReady", "attachment not uploaded");
            Store.Story story = new Store.Story();
            story.id = "s" + st.newId(10);
            story.uid = me.uid;
            story.attachmentId = (String) a.get("id");
            story.createdOn = st.now();
            st.stories.put(story.id, story);
            return obj("story", obj("attachmentId", story.attachmentId, "status", "readyToServe", "id", story.id));
        });
        s.on("GET", "story/all-alive-story-list", c -> {
            Store.User me = c.me();
            List<Object> items = new ArrayList<>();
            List<String> uids = new ArrayList<>(List.of(me.uid));
            uids.addAll(me.following);
            for (String uid : uids) {
                Map<String, Object> item = userStories(st, uid, me, null);
                if (item != null && !(Boolean) item.get("hidden")) items.add(item);
            }
            return obj("storyListItems", items);
        });
        s.on("GET", "story/alive-stories/{uid}", c -> {
            Store.User me = c.me(), u = st.user(c.p("uid"));
            Map<String, Object> item = userStories(st, u.uid, me, null);
            if (item == null) throw error(404, "StoryNotFound", "no alive story");
            return obj("storyListItems", item);
        });
        s.on("GET", "story/hide-story-of/{uid}", c -> hidden(c.me()).contains(c.p("uid")));
        s.on("POST", "story/hide-story-of/{uid}", c -> obj("success", hidden(c.me()).add(c.p("uid")) || true));
        s.on("POST", "story/stop-hiding-story-of/{uid}", c -> obj("success", hidden(c.me()).remove(c.p("uid")) || true));
        s.on("GET", "story/{storyId}", c -> {
            Store.User me = c.me();
            Store.Story story = story(st, c);
            Map<String, Object> item = userStories(st, story.uid, me, story.id);
            return obj("story", storyJson(st, story, me), "storyListItem", item);
        });
        s.on("POST", "story/view/{storyId}", c -> obj("success", story(st, c).viewers.add(c.me().uid) || true));
        s.on("POST", "story/like/{storyId}", c -> obj("success", story(st, c).likes.add(c.me().uid) || true));
        s.on("POST", "story/unlike/{storyId}", c -> obj("success", story(st, c).likes.remove(c.me().uid) || true));
        s.on("DELETE", "story/{storyId}", c -> {
            Store.Story story = story(st, c);
            if (!story.uid.equals(c.me().uid)) throw error(403, "Forbidden", "not your story");
            story.deleted = true;
            return obj("id", story.id);
        });
    }

    static Map<String, Object> feed(Store st, BackendServer.Call c, List<Store.Post> all) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("posts", json(st, Store.page(all, c.q("startCursor"), 10, out, "nextPageCursor"), c.me().uid));
        return out;
    }

    static List<Object> json(Store st, List<Store.Post> list, String viewer) {
        List<Object> out = new ArrayList<>();
        for (Store.Post p : list) out.add(st.postJson(p, viewer));
        return out;
    }

    static Store.Post visible(Store st, BackendServer.Call c) {
        Store.Post p = st.post(c.p("postId"));
        if (st.blockedBetween(c.me().uid, p.author)) throw error(404, "PostNotFound", "no post");
        return p;
    }

    static Store.Post mine(Store st, BackendServer.Call c) {
        Store.Post p = st.post(c.p("postId"));
        if (!p.author.equals(c.me().uid)) throw error(403, "Forbidden", "not your post");
        return p;
    }

    /** Fields a new post and an edit share. */
    static void edit(BackendServer.Call c, Store.Post p) {
        Map<String, Object> b = c.b();
        if (b.containsKey("content")) p.content = c.s("content");
        if (b.containsKey("externalLink")) p.externalLink = c.s("externalLink");
        if (c.bool("isFree") != null) p.isFree = c.bool("isFree");
        p.lowerLimitMembershipId = c.s("lowerLimitMembershipId");
        p.hideContent = c.bool("hideContent");
        p.hideReplies = c.bool("hideReplies");
        p.price = c.i("price");
        if (c.s("createdAt") != null) p.createdAt = Instant.parse(c.s("createdAt")).toEpochMilli();
    }

    /** RequestPinPostResponse: the author's pinned posts, newest pin first. */
    static Map<String, Object> pinned(Store st, String uid) {
        List<Store.Post> list = st.posts(uid, p -> p.author.equals(uid) && p.pinned);
        list.sort((a, b) -> Long.compare(b.pinnedOn, a.pinnedOn));
        List<Object> out = new ArrayList<>();
        for (Store.Post p : list) out.add(obj("uid", uid, "postKey", p.id, "pinnedOn", iso(p.pinnedOn)));
        return obj("pinnedPosts", out);
    }

    static Integer num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : null;
    }

    static String thumb(Store.Post p) {
        return p.attachments.isEmpty() ? null : (String) p.attachments.get(0).get("thumbnailUrl");
    }

    static Map<String, Object> attachmentJson(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("owner");
        m.remove("paths");
        return m;
    }

    @SuppressWarnings("unchecked")
    static java.util.Set<String> hidden(Store.User me) {
        return (java.util.Set<String>) me.settings.computeIfAbsent("hiddenStoryOf", k -> new java.util.LinkedHashSet<String>());
    }

    static Store.Story story(Store st, BackendServer.Call c) {
        Store.Story story = st.stories.get(c.p("storyId"));
        if (story == null || story.deleted || story.createdOn < System.currentTimeMillis() - Store.DAY)
            throw error(404, "StoryNotFound", "no such story");
        return story;
    }

    static Map<String, Object> storyJson(Store st, Store.Story story, Store.User me) {
        return obj("id", story.id, "uid", story.uid, "attachment", attachmentJson(st.attachments.get(story.attachmentId)),
            "needToAllowSensualContents", st.needsAdultCheck(story.uid, me.uid), "liked", story.likes.contains(me.uid), "likeCount", story.likes.size(),
            "viewCount", obj("total", story.viewers.size()), "createdOn", iso(story.createdOn));
    }

    /** UserStoryResponse of one user's alive stories, or null when there are none. */
    static Map<String, Object> userStories(Store st, String uid, Store.User me, String toView) {
        List<Object> list = new ArrayList<>();
        int index = -1, i = 0;
        long last = 0;
        String idToView = null;
        for (Store.Story story : st.stories.values()) {
            if (!story.uid.equals(uid) || story.deleted || story.createdOn < System.currentTimeMillis() - Store.DAY) continue;
            if (index < 0 && (toView != null ? story.id.equals(toView) : !story.viewers.contains(me.uid))) {
                index = i;
                idToView = story.id;
            }
            if (i == 0 && idToView == null) idToView = story.id;
            list.add(storyJson(st, story, me));
            last = story.createdOn;
            i++;
        }
        if (list.isEmpty() || st.blockedBetween(me.uid, uid)) return null;
        boolean unseen = false;
        for (Store.Story story : st.stories.values()) unseen |= story.uid.equals(uid) && !story.viewers.contains(me.uid);
        return obj("user", st.profile(st.users.get(uid)), "stories", list, "indexToView", Math.max(index, 0),
            "storyIdToView", idToView, "following", me.following.contains(uid), "hasUnseen", unseen,
            "lastPublishedOn", iso(last), "hidden", hidden(me).contains(uid));
    }
}
