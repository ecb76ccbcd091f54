/*
 * The backend stand-in's DM chat: opening a DM room with another user (made on first use), its
 * sending policy, the channel lists the app syncs into its database, message pages and the
 * "updated items" sync (every change bumps a per-server revision the cursor counts from),
 * publishing text and media messages (paid media stays locked until bought with hearts), read
 * marks and deletion. New and changed messages are also published to the room's realtime channel
 * (RealtimeServer), whose token requests chat/auth/ably signs. The emoticon groups the input's
 * picker offers are a small drawn catalogue; translations are plain, labelled stand-ins made from
 * the text (no translation service can be had here). An AI twin's answers, and the new answer a
 * reroll puts in place of its last one, are labelled stand-ins too (no AI model runs here).
 */
package to.valreza.backend;

import static to.valreza.backend.Store.error;
import static to.valreza.backend.Store.iso;
import static to.valreza.backend.Store.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatRoutes {
    private static long rev;

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("GET", "chat/dm/{uid}", c -> {
            Store.User me = c.me(), other = st.user(c.p("uid"));
            // isMisaTo opens the fan's room with the creator's AI twin instead of the creator's DM
            boolean twin = "true".equals(c.q("isMisaTo"));
            if (twin && !other.aiTwin) throw error(404, "AiTwinDisabled", "this creator has no AI twin");
            Store.Channel ch = twin ? st.twinDm(other.uid, me.uid) : st.dm(me.uid, other.uid);
            Map<String, Object> policy = policy(st, me, other);
            Map<?, ?> current = (Map<?, ?>) policy.get("current");
            Map<String, Object> toMe = st.subscription(other.uid, me.uid);
            return obj("otherUser", st.profile(other), "accountBlocked", false, "channel", st.channelJson(ch, me.uid),
                "isCelebNotice", false, "isCelebInChannel", other.userType.equals("celebrity"),
                "sendPermission", policy.get("enableInput"), "dmCondition", current.get("dmCondition"),
                "dmTarget", current.get("dmTarget"), "freeMsgRemaining", policy.get("freeMsgRemaining"),
                "subscriptionForMe", toMe == null ? null : MembershipRoutes.clean(toMe),
                "chatNotice", UserRoutes.chatNotice(other), "certified", !other.sexualCeleb || me.adultCertified, "bgImageUrl", null,
                "otherUserSetting", obj("isAllowedMsgFromNotFollowingCeleb",
                    UserRoutes.settings(other).get("isAllowedMsgFromNotFollowingCeleb")),
                "isOtherUserFollowingMe", other.following.contains(me.uid), "isFollowing", me.following.contains(other.uid),
                "isChatBot", twin, "isBadMannerUser", false,
                "misaToChannel", !twin && other.aiTwin ? st.channelJson(st.twinDm(other.uid, me.uid), me.uid) : null);
        });
        s.on("GET", "chat/dm/{uid}/dm-sending-policy", c -> obj("dmSendingPolicy", policy(st, c.me(), st.user(c.p("uid")))));
        s.on("POST", "chat/dm/{uid}/entered", c -> {
            Store.User me = c.me(), other = st.user(c.p("uid"));
            boolean follow = !Boolean.TRUE.equals(c.bool("skipFollow")) && other.userType.equals("celebrity")
                && !me.following.contains(other.uid) && !st.blockedBetween(me.uid, other.uid)
                && Boolean.TRUE.equals(UserRoutes.settings(me).get("isAllowedAutoFollowOnEnterDmChannel"));
            if (follow && me.following.add(other.uid)) welcome(st, s, other, me);
            return obj("followed", follow, "dmSendingPolicy", policy(st, me, other),
                "hamburgerAccessory", accessory(st.dm(me.uid, other.uid), me.uid),
                "chatBotSetting", Boolean.TRUE.equals(c.bool("isMisaTo")) && other.aiTwin ? botSetting(st, st.twinDm(other.uid, me.uid)) : null);
        });
        s.on("POST", "chat/dm/{uid}/leave", c -> {
            c.me();
            return obj("success", true);
        });
        s.on("GET", "chat/channel/{cid}/default-values", c -> {
            st.channel(c.p("cid"), c.me());
            return obj("chatRoomDefaultValue", obj("textMessage", "", "mediaHeart", 0));
        });
        s.on("POST", "chat/list-recent", c -> {
            Store.User me = c.me();
            long since = c.s("lastRefreshed") == null ? 0 : java.time.Instant.parse(c.s("lastRefreshed")).toEpochMilli();
            List<Store.Channel> list = mine(st, me, ch -> ch.modifiedOn > since);
            return obj("channels", channels(st, list, me), "users", st.channelUsers(list), "hasMore", false,
                "lastModifiedOn", list.isEmpty() ? null : iso(list.get(0).modifiedOn));
        });
        s.on("POST", "chat/list-paged", c -> {
            Store.User me = c.me();
            List<?> except = UserRoutes.list(c.b().get("except"));
            List<Store.Channel> all = mine(st, me, ch -> !except.contains(Store.cidFor(ch.cid, me.uid)));
            Object next = c.b().get("next");
            Map<String, Object> cur = new LinkedHashMap<>();
            List<Store.Channel> list = Store.page(all, next instanceof Map ? (String) ((Map<?, ?>) next).get("cursor") : null,
                c.i("limit") == null ? 30 : c.i("limit"), cur, "cursor");
            return obj("channels", channels(st, list, me), "users", st.channelUsers(list), "next", cur);
        });
        s.on("GET", "chat/channel/{cid}/items/v2", c -> items(st, c, false));
        s.on("GET", "chat/album/list-v2/{cid}", c -> items(st, c, true));
        s.on("GET", "chat/album/notice-item-list/{cid}", c -> items(st, c, true));
        // No translation service runs here: each text comes back as standInTranslation makes it.
        s.on("POST", "chat/translate-chat", c -> {
            c.me();
            return standInTranslations(UserRoutes.list(c.b().get("texts")), c.s("target"));
        });
        s.on("POST", "translate/texts", c -> {
            c.me();
            return standInTranslations(UserRoutes.list(c.b().get("texts")), c.s("targetLocale"));
        });
        s.on("GET", "translate/text", c -> {
            c.me();
            return standInTranslation(c.q("text"), c.q("target_locale"));
        });
        s.on("GET", "user/enabled-ai-twin/{uid}", c -> obj("enabledMisaTo", st.user(c.p("uid")).aiTwin));
        s.on("GET", "chat/channel/{cid}/updated-items", c -> {
            Store.User me = c.me();
            Store.Channel ch = st.channel(c.p("cid"), me);
            long from = c.q("cursor") == null || c.q("cursor").isEmpty() ? 0 : Long.parseLong(c.q("cursor"));
            int limit = c.q("limit") == null ? 100 : Integer.parseInt(c.q("limit"));
            List<Map<String, Object>> changed = new ArrayList<>();
            for (Map<String, Object> it : ch.items) if ((Long) it.get("_rev") > from) changed.add(it);
            changed.sort((a, b) -> Long.compare((Long) a.get("_rev"), (Long) b.get("_rev")));
            List<Object> items = new ArrayList<>();
            long last = from;
            for (Map<String, Object> it : changed.subList(0, Math.min(limit, changed.size()))) {
                items.add(message(it, me.uid));
                last = (Long) it.get("_rev");
            }
            return obj("nextInitialCursor", String.valueOf(last), "itemCursor",
                changed.size() > limit ? String.valueOf(last) : null, "items", items);
        });
        s.on("GET", "chat/channel/{cid}/item/{itemId}", c -> {
            Store.User me = c.me();
            return obj("item", message(item(st.channel(c.p("cid"), me), c.p("itemId")), me.uid));
        });
        s.on("POST", "chat/channel/{cid}/seen/{itemId}", c -> {
            Store.User me = c.me();
            Store.Channel ch = st.channel(c.p("cid"), me);
            Map<String, Object> it = item(ch, c.p("itemId"));
            ch.lastSeen.put(me.uid, (String) it.get("id"));
            return obj("lastSeenItem", obj("id", it.get("id"), "createdOn", it.get("createdOn")));
        });
        s.on("POST", "chat/channel/{cid}/publish", c -> {
            Store.User me = c.me();
            Store.Channel ch = st.channel(c.p("cid"), me);
            for (String u : ch.uids) {
                if (u.equals(me.uid) || ch.cid.startsWith("notice:")) continue;
                Store.User other = st.users.get(u);
                Map<String, Object> policy = policy(st, me, other);
                if (!Boolean.TRUE.equals(policy.get("enableInput"))) throw error(403, "DmNotAllowed", "you can't message this user");
                Map<?, ?> cond = (Map<?, ?>) ((Map<?, ?>) policy.get("current")).get("dmCondition");
                if (Integer.valueOf(0).equals(policy.get("freeMsgRemaining")) && !ch.items.stream().anyMatch(x -> x.get("id").equals(c.s("id"))))
                    st.pay(me, other.uid, ((Number) cond.get("dmPrice")).intValue(), "Message");
            }
            String id = c.s("id");
            for (Map<String, Object> it : ch.items)
                if (it.get("id").equals(id)) return obj("chatItem", message(it, me.uid));
            long t = st.now();
            Map<String, Object> it = obj("cid", ch.cid, "id", id != null ? id : "m" + st.newId(10), "localId", c.s("localId"),
                "fromUid", me.uid, "type", c.s("type"), "name", me.displayName, "text", c.s("text"),
                "data", c.b().get("data"), "attachments", null, "createdOn", iso(t), "updatedOn", iso(t),
                "fromCid", ch.cid, "deleted", false, "chatMessageIdRepliedFor", c.s("chatMessageIdRepliedFor"));
            String replied = c.s("chatMessageIdRepliedFor");
            if (replied != null) {
                Map<String, Object> r = item(ch, replied);
                it.put("chatMessageItemRepliedFor", obj("id", r.get("id"), "localId", r.get("localId"), "fromCid", ch.cid,
                    "cid", ch.cid, "data", r.get("data"), "isNoticeItem", false, "type", r.get("type"),
                    "createdOn", r.get("createdOn"), "isOwnersNoticeItem", false, "fromUid", r.get("fromUid"),
                    "name", r.get("name"), "text", r.get("text") == null ? "" : r.get("text"), "deleted", r.get("deleted")));
            }
            List<Object> atts = new ArrayList<>();
            for (Object up : UserRoutes.list(c.b().get("uploads"))) {
                List<?> parts = up instanceof List ? (List<?>) up : List.of(up);
                if (parts.isEmpty()) continue;
                Map<?, ?> main = (Map<?, ?>) parts.get(0), th = (Map<?, ?>) parts.get(parts.size() - 1);
                String type = String.valueOf(main.get("fileType"));
                type = type.startsWith("video") ? "video" : type.startsWith("audio") ? "audio" : "image";
                Number days = (Number) main.get("validFor");
                atts.add(obj("type", type, "status", "ready", "url", st.mediaUrl((String) main.get("gcsPath")),
                    "thumbnailUrl", st.mediaUrl((String) th.get("gcsPath")), "width", PostRoutes.num(main.get("width")),
                    "height", PostRoutes.num(main.get("height")), "thumbnailWidth", PostRoutes.num(th.get("width")),
                    "thumbnailHeight", PostRoutes.num(th.get("height")), "price", PostRoutes.num(main.get("price")),
                    "expiresOn", days == null || days.intValue() <= 0 ? null : iso(t + days.longValue() * Store.DAY),
                    "caption", main.get("caption"),
                    "duration", main.get("duration") == null ? null : ((Number) main.get("duration")).longValue()));
            }
            if (!atts.isEmpty()) it.put("attachments", atts);
            it.put("_at", t);
            it.put("_rev", ++rev);
            it.put("_buyers", new java.util.LinkedHashSet<String>());
            ch.items.add(it);
            ch.modifiedOn = t;
            ch.lastSeen.put(me.uid, (String) it.get("id"));
            if (ch.cid.startsWith("notice:")) {
                String target = ch.cid.substring(ch.cid.lastIndexOf(':') + 1);
                // a notice to subscribers may name the plans it goes to (data.targetPlanIds)
                Object plans = it.get("data") instanceof Map ? ((Map<?, ?>) it.get("data")).get("targetPlanIds") : null;
                for (String fan : st.noticeRecipients(me, target)) {
                    Map<String, Object> sub = st.subscription(fan, me.uid);
                    if (plans instanceof List && (sub == null || !((List<?>) plans).contains(sub.get("membershipId")))) continue;
                    Store.Channel dm = st.dm(me.uid, fan);
                    Map<String, Object> copy = new LinkedHashMap<>(it);
                    copy.put("id", it.get("id") + "-" + fan.substring(0, 8));
                    copy.put("cid", dm.cid);
                    copy.put("noticeItemId", it.get("id"));
                    copy.put("noticeTarget", target);
                    copy.put("_rev", ++rev);
                    dm.items.add(copy);
                    dm.modifiedOn = t;
                    s.publish(dm.cid, "message", message(copy, ""));
                    st.system(fan, "update-item", obj("item", message(copy, fan)));
                    st.system(fan, "update-channel", obj("channel", st.channelJson(dm, fan)));
                }
            }
            s.publish(ch.cid, "message", message(it, ""));
            // the members' apps keep the item in their message store (update-item) and the room in their list
            for (String u : ch.uids) {
                st.system(u, "update-item", obj("item", message(it, u)));
                st.system(u, "update-channel", obj("channel", st.channelJson(ch, u)));
            }
            String twin = ch.cid.contains("-misaTo") ? ch.uids.get(0) : null;
            if (twin != null && !twin.equals(me.uid)) twinAnswer(st, s, ch, st.users.get(twin), c.s("text"));
            return obj("chatItem", message(it, me.uid));
        });
        s.on("GET", "chat/notice/{target}", c -> {
            Store.User me = c.me();
            if (!me.userType.equals("celebrity")) throw error(403, "NotCreator", "only creators send notices");
            return obj("channel", st.channelJson(st.notice(me.uid, c.p("target")), me.uid));
        });
        s.on("GET", "chat/list/notice", c -> {
            Store.User me = c.me();
            List<Object> out = new ArrayList<>();
            for (Store.Channel ch : st.channels.values())
                if (ch.cid.startsWith("notice:" + me.uid + ":")) out.add(st.channelJson(ch, me.uid));
            return obj("channels", out);
        });
        s.on("DELETE", "chat/delete/{itemId}", c -> {
            Store.User me = c.me();
            for (Store.Channel ch : st.channels.values()) {
                for (Map<String, Object> it : ch.items) {
                    if (!it.get("id").equals(c.p("itemId")) || !ch.uids.contains(me.uid)) continue;
                    if (!it.get("fromUid").equals(me.uid)) throw error(403, "Forbidden", "not your message");
                    it.put("deleted", true);
                    it.put("updatedOn", iso(st.now()));
                    it.put("_rev", ++rev);
                    ch.modifiedOn = st.now();
                    // update-item carries the item under "item" (ChatAblyMessage.UpdateItem), on the room's
                    // channel and on each member's own channel, as publish sends new items
                    s.publish(ch.cid, "system", obj("type", "update-item", "data", obj("item", message(it, ""))));
                    for (String u : ch.uids) st.system(u, "update-item", obj("item", message(it, u)));
                    return obj("item", message(it, me.uid));
                }
            }
            throw error(404, "ChatItemNotFound", "no such message");
        });
        s.on("POST", "chat/purchaseMediaChat/{itemId}", c -> {
            Store.User me = c.me();
            for (Store.Channel ch : st.channels.values()) {
                if (!ch.uids.contains(me.uid)) continue;
                for (Map<String, Object> it : ch.items) {
                    if (!it.get("id").equals(c.p("itemId"))) continue;
                    @SuppressWarnings("unchecked") Set<String> buyers = (Set<String>) it.get("_buyers");
                    int price = 0;
                    for (Object a : UserRoutes.list(it.get("attachments"))) price += ((Map<?, ?>) a).get("price") instanceof Integer ? (Integer) ((Map<?, ?>) a).get("price") : 0;
                    if (!buyers.contains(me.uid) && !it.get("fromUid").equals(me.uid)) {
                        st.pay(me, (String) it.get("fromUid"), price, "Chat media");
                        buyers.add(me.uid);
                        // the purchase changes the message: the app stores the answer only when it is newer
                        it.put("updatedOn", iso(st.now()));
                        it.put("_rev", ++rev);
                        st.alarm((String) it.get("fromUid"), me.uid, "purchase-media-chat", obj("cid", Store.cidFor(ch.cid, (String) it.get("fromUid")), "itemId", it.get("id")));
                    }
                    return obj("channelItem", message(it, me.uid));
                }
            }
            throw error(404, "ChatItemNotFound", "no such message");
        });
        // the chat media the user bought in the rooms they are in, newest first, a page at a time
        s.on("GET", "user/paid-media-chat", c -> {
            Store.User me = c.me();
            List<Map<String, Object>> bought = new ArrayList<>();
            for (Store.Channel ch : st.channels.values())
                for (Map<String, Object> it : ch.items)
                    if (ch.uids.contains(me.uid) && it.get("_buyers") instanceof Set && ((Set<?>) it.get("_buyers")).contains(me.uid)
                        && !Boolean.TRUE.equals(it.get("deleted"))) bought.add(it);
            bought.sort((a, b) -> Long.compare((Long) b.get("_at"), (Long) a.get("_at")));
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> chats = new ArrayList<>();
            for (Map<String, Object> it : Store.page(bought, c.q("startCursor"), 20, out, "nextPageCursor")) chats.add(message(it, me.uid));
            out.put("paidMediaChats", chats);
            return out;
        });
        s.on("GET", "chat/emoticon", c -> {
            c.me();
            return obj("emoticon", emoticons(st));
        });
        s.on("POST", "chat/channel-config", c -> {
            Store.User me = c.me();
            Store.Channel ch = st.channel(c.s("cid"), me);
            if (Boolean.TRUE.equals(c.bool("isMuted"))) ch.muted.add(me.uid);
            else if (Boolean.FALSE.equals(c.bool("isMuted"))) ch.muted.remove(me.uid);
            return obj("cid", ch.cid, "uid", me.uid, "isBookmarked", st.channelJson(ch, me.uid).get("isBookmarked"), "isMuted", ch.muted.contains(me.uid));
        });
        s.on("GET", "chat/channel/{cid}/hamburger-accessory", c -> {
            Store.User me = c.me();
            return obj("hamburgerAccessory", accessory(st.channel(c.p("cid"), me), me.uid));
        });
        // A reroll replaces the twin's last answer in the fan's room with a new stand-in answer, numbered so each differs
        s.on("POST", "chat/channel/{cid}/reroll", c -> {
            Store.User me = c.me();
            Store.Channel ch = st.channel(c.p("cid"), me);
            Map<String, Object> last = null;
            for (Map<String, Object> it : ch.items)
                if (ch.cid.contains("-misaTo") && !ch.uids.get(0).equals(me.uid) && ch.uids.get(0).equals(it.get("fromUid"))) last = it;
            if (last == null) throw error(404, "ChatItemNotFound", "no answer of an AI twin to reroll");
            String text = (String) last.get("text");
            last.put("text", "[AI twin stand-in, reroll " + ++ch.rerolls + "]" + text.substring(text.indexOf(']') + 1));
            last.put("updatedOn", iso(st.now()));
            last.put("_rev", ++rev);
            ch.modifiedOn = st.now();
            s.publish(ch.cid, "system", obj("type", "update-item", "data", obj("item", message(last, ""))));
            for (String u : ch.uids) st.system(u, "update-item", obj("item", message(last, u)));
            return obj("success", true, "chatBotSetting", botSetting(st, ch));
        });
        // The fan's answer to the reroll dialog: declining hides rerolls in the room
        s.on("POST", "chatbot/{cid}/reroll-dialog-submit", c -> {
            Store.Channel ch = st.channel(c.p("cid"), c.me());
            if (!ch.cid.contains("-misaTo")) throw error(404, "ChannelNotFound", "not an AI twin room");
            ch.rerollAgreed = Boolean.TRUE.equals(c.bool("agree"));
            return obj("chatBotSetting", botSetting(st, ch));
        });
        s.on("POST", "chatbot/{chatbotUid}/toggle-allowed-chatbot-notice", c -> {
            Store.User me = c.me(), twin = st.user(c.p("chatbotUid"));
            if (!twin.aiTwin) throw error(404, "AiTwinDisabled", "this creator has no AI twin");
            Store.Channel ch = st.twinDm(twin.uid, me.uid);
            ch.botNoticeOff = !Boolean.TRUE.equals(c.bool("allowedChatBotNotice"));
            return obj("chatBotSetting", botSetting(st, ch));
        });
        // A token request for the signed-in user, signed with the realtime stand-in's key.
        s.on("GET", "chat/auth/ably", c -> s.ably.tokenRequest(c.me().uid));
    }

    /**
     * A stand-in translation: no translation service can be had here, so a text "translated" to a
     * locale is the text itself under a plain label naming the locale. An empty text stays empty.
     */
    static String standInTranslation(String text, String target) {
        return text == null || text.isEmpty() ? "" : "[stand-in translation to " + target + "] " + text;
    }

    static List<String> standInTranslations(List<?> texts, String target) {
        List<String> out = new ArrayList<>();
        for (Object t : texts) out.add(standInTranslation(t == null ? null : String.valueOf(t), target));
        return out;
    }

    /** The emoticon groups (chat/emoticon), made once per server with a drawn picture for each emoticon. */
    static List<Map<String, Object>> emoticons(Store st) {
        synchronized (st.emoticons) {
            if (st.emoticons.isEmpty()) {
                String[][] groups = {{"smiles", "ffeb3b", "smile", "wink", "laugh"}, {"hearts", "f44336", "heart", "hug"}};
                for (String[] g : groups) {
                    List<Object> entities = new ArrayList<>();
                    for (int i = 2; i < g.length; i++) {
                        String path = "static/emoticon-" + g[0] + "-" + g[i] + ".png";
                        st.putMedia(path, Store.png(Integer.parseInt(g[1], 16) + i * 0x10), "image/png");
                        entities.add(obj("entityId", g[i], "imgUrl", st.mediaUrl(path), "localizedImgUrls", null));
                    }
                    st.emoticons.add(obj("groupId", g[0], "icon", st.mediaUrl("static/emoticon-" + g[0] + "-" + g[2] + ".png"),
                        "version", "1", "entities", entities));
                }
            }
            return st.emoticons;
        }
    }

    /** A page of a channel's messages (album: only those with media), newest or oldest first. */
    static Map<String, Object> items(Store st, BackendServer.Call c, boolean album) {
        Store.User me = c.me();
        Store.Channel ch = st.channel(c.p("cid"), me);
        boolean asc = "asc".equalsIgnoreCase(c.q("order"));
        long cursor = c.q("cursor") == null ? (asc ? Long.MIN_VALUE : Long.MAX_VALUE) : Long.parseLong(c.q("cursor"));
        int limit = c.q("limit") == null ? 50 : Integer.parseInt(c.q("limit"));
        List<Object> items = new ArrayList<>();
        String next = null;
        for (int n = 0; n < ch.items.size(); n++) {
            Map<String, Object> it = ch.items.get(asc ? n : ch.items.size() - 1 - n);
            long t = (Long) it.get("_at");
            if ((asc ? t <= cursor : t >= cursor) || album && (it.get("attachments") == null || Boolean.TRUE.equals(it.get("deleted"))))
                continue;
            if (items.size() == limit) {
                next = String.valueOf(t + (asc ? -1 : 1));
                break;
            }
            items.add(message(it, me.uid));
        }
        return obj("itemCursor", next, "items", items);
    }

    /** The drawer badge: "new" while the other side has sent media after what I have read. */
    static String accessory(Store.Channel ch, String me) {
        boolean after = !ch.lastSeen.containsKey(me);
        for (Map<String, Object> it : ch.items) {
            if (it.get("id").equals(ch.lastSeen.get(me))) after = true;
            else if (after && !me.equals(it.get("fromUid")) && it.get("attachments") != null) return "new";
        }
        return "none";
    }

    /** Sends a creator's welcome message (user/welcome-msg) into the DM of a fan who just followed. */
    static void welcome(Store st, BackendServer s, Store.User creator, Store.User fan) {
        Map<?, ?> texts = creator.welcomeMsg == null || !(creator.welcomeMsg.get("texts") instanceof Map) ? null
            : (Map<?, ?>) creator.welcomeMsg.get("texts");
        Object text = texts == null || texts.isEmpty() ? null : texts.containsKey(fan.locale) ? texts.get(fan.locale) : texts.values().iterator().next();
        Object media = creator.welcomeMsg == null ? null : creator.welcomeMsg.get("media");
        if (text == null && media == null) return;
        Store.Channel ch = st.dm(creator.uid, fan.uid);
        long t = st.now();
        Map<String, Object> it = obj("cid", ch.cid, "id", "w" + st.newId(10), "fromUid", creator.uid, "type", media == null ? "text" : "media",
            "name", creator.displayName, "text", text == null ? "" : text, "createdOn", iso(t), "updatedOn", iso(t), "fromCid", ch.cid,
            "deleted", false, "attachments", media == null ? null : List.of(media), "_at", t, "_rev", ++rev,
            "_buyers", new java.util.LinkedHashSet<String>());
        ch.items.add(it);
        ch.modifiedOn = t;
        s.publish(ch.cid, "message", message(it, ""));
    }

    /** The DM condition a creator set for one group of fans (user/dm-condition); open and free by default. */
    static Map<String, Object> condition(Store.User creator, String target) {
        Map<String, Object> cond = obj("allowDM", true, "hasDmPrice", false, "dmPrice", 0, "freeMsgCount", 0);
        for (String k : List.of("allowDM", "hasDmPrice", "dmPrice", "freeMsgCount", "modifiedOn")) {
            Object v = creator == null ? null : creator.settings.get("dm." + target + "." + k);
            if (v != null) cond.put(k, v);
        }
        return cond;
    }

    /** A fan writing to a creator falls under the creator's condition for subscribers, followers or the rest. */
    static String target(Store st, Store.User me, Store.User other) {
        if (!other.userType.equals("celebrity") || me.userType.equals("celebrity")) return null;
        return st.subscribed(me.uid, other.uid) ? "subscriber" : me.following.contains(other.uid) ? "follower" : "none";
    }

    static int sent(Store st, Store.User me, Store.User other) {
        int n = 0;
        for (Map<String, Object> it : st.dm(me.uid, other.uid).items) n += me.uid.equals(it.get("fromUid")) ? 1 : 0;
        return n;
    }

    /** Who may write and at what price: blocks close the room, then the creator's condition applies. */
    static Map<String, Object> policy(Store st, Store.User me, Store.User other) {
        String target = target(st, me, other);
        Map<String, Object> cond = condition(target == null ? null : other, target);
        boolean open = !st.blockedBetween(me.uid, other.uid) && Boolean.TRUE.equals(cond.get("allowDM"));
        Integer free = Boolean.TRUE.equals(cond.get("hasDmPrice"))
            ? Math.max(0, ((Number) cond.get("freeMsgCount")).intValue() - sent(st, me, other)) : null;
        return obj("current", obj("dmCondition", cond, "dmTarget", target == null ? "none" : target), "enableInput", open,
            "inputPlaceholder", "", "freeMsgRemaining", free, "toastMessage", open ? null : "You can't send messages to this user.");
    }

    static List<Store.Channel> mine(Store st, Store.User me, java.util.function.Predicate<Store.Channel> f) {
        List<Store.Channel> out = new ArrayList<>();
        for (Store.Channel ch : st.channels.values())
            if (ch.uids.contains(me.uid) && !ch.items.isEmpty() && !ch.cid.startsWith("notice:") && f.test(ch)) out.add(ch);
        out.sort((a, b) -> Long.compare(b.modifiedOn, a.modifiedOn));
        return out;
    }

    static List<Object> channels(Store st, List<Store.Channel> list, Store.User me) {
        List<Object> out = new ArrayList<>();
        for (Store.Channel ch : list) out.add(st.channelJson(ch, me.uid));
        return out;
    }

    static Map<String, Object> item(Store.Channel ch, String id) {
        for (Map<String, Object> it : ch.items) if (it.get("id").equals(id)) return it;
        throw error(404, "ChatItemNotFound", "no such message");
    }

    /** ChatMessageJson as one member sees it: paid media of others stays locked until bought. */
    /**
     * The AI twin's answer to a fan's message. No AI model runs here, so the twin's answer is a
     * plain stand-in made from the fan's message and labelled as such; it is kept and published
     * as the creator's own messages are.
     */
    private static void twinAnswer(Store st, BackendServer s, Store.Channel ch, Store.User twin, String text) {
        serverMessage(st, s, ch, twin, "text", "[AI twin stand-in] You said: " + (text == null ? "" : text), null);
    }

    /** A twin room's ChatBotSettingResponse: the twin's notice (its answers are stand-ins), rerolls and the fan's choices. */
    static Map<String, Object> botSetting(Store st, Store.Channel ch) {
        String name = st.users.get(ch.uids.get(0)).displayName;
        return obj("dialogTitle", name + "'s AI twin", "dialogDescription", "No AI model runs here: the twin answers with labelled stand-ins, not "
            + name + "'s words.", "showDialog", true, "needAgreement", false, "rerollAllowed", !Boolean.FALSE.equals(ch.rerollAgreed),
            "allowedChatBotNotice", !ch.botNoticeOff, "showRerollUpdateNeeded", ch.rerollAgreed == null,
            "rerollGeneralInfoDialogTitle", "New answer", "rerollGeneralInfoDialogDescription", "The twin's last answer is replaced by a new one.",
            "dialogSuggestReroll", null);
    }

    /** A message the backend itself writes into a room (a twin's answer, a gift sent in a DM), kept and published as members' messages are. */
    static void serverMessage(Store st, BackendServer s, Store.Channel ch, Store.User from, String type, String text, Object data) {
        long t = st.now();
        String id = "m" + st.newId(10);
        Map<String, Object> it = obj("cid", ch.cid, "id", id, "localId", id, "fromUid", from.uid,
            "type", type, "name", from.displayName, "text", text,
            "data", data, "attachments", null, "createdOn", iso(t), "updatedOn", iso(t), "fromCid", ch.cid,
            "deleted", false, "chatMessageIdRepliedFor", null);
        it.put("_at", t);
        it.put("_rev", ++rev);
        it.put("_buyers", new java.util.LinkedHashSet<String>());
        ch.items.add(it);
        ch.modifiedOn = t;
        s.publish(ch.cid, "message", message(it, ""));
        for (String u : ch.uids) {
            st.system(u, "update-item", obj("item", message(it, u)));
            st.system(u, "update-channel", obj("channel", st.channelJson(ch, u)));
        }
    }

    static Map<String, Object> message(Map<String, Object> it, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>(it);
        Set<?> buyers = (Set<?>) m.remove("_buyers");
        m.remove("_at");
        m.remove("_rev");
        boolean mine = viewer.equals(it.get("fromUid")), bought = buyers != null && buyers.contains(viewer);
        if (Boolean.TRUE.equals(it.get("deleted"))) {
            m.put("text", null);
            m.put("attachments", null);
        } else if (it.get("attachments") != null) {
            List<Object> atts = new ArrayList<>();
            for (Object a : (List<?>) it.get("attachments")) {
                @SuppressWarnings("unchecked") Map<String, Object> att = new LinkedHashMap<>((Map<String, Object>) a);
                boolean paid = att.get("price") instanceof Integer && (Integer) att.get("price") > 0;
                att.put("paid", paid ? (Boolean) (mine || bought) : null);
                if (paid && !mine && !bought) att.remove("url");
                atts.add(att);
            }
            m.put("attachments", atts);
        }
        return m;
    }
}
