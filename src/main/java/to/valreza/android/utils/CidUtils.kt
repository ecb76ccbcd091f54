/*
 * Parses and inspects conversation ids. Strings starting with "notice:" name an author's notice
 * channel, and strings starting with "dm:" name a direct message between two uids, optionally with
 * an misaTo marker. The companion holds a process-wide singleton tied to a ValrezaRepository, plus
 * static helpers that need no repository, while instance methods compare uids against the
 * repository's current uid. Input that matches neither prefix or pattern ends in ParseCidException
 * or an empty list.
 */
package to.valreza.android.utils

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import to.valreza.android.model.Cid
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.repo.ChatRepository
import to.valreza.android.repo.ValrezaRepository

@StabilityInferred(parameters = 0)
class CidUtils private constructor(
    private val repository: ValrezaRepository
) {
    companion object {
        @Volatile
        private var instance: CidUtils? = null

        /**
         * Throws until getOrCreateInstance has run once.
         */
        fun getInstance(): CidUtils {
            return instance
                ?: throw IllegalStateException("CidUtils Not Initialized")
        }

        /**
         * Double-checked locking on the volatile field; once the instance exists, later calls
         * return it and ignore the repository passed in.
         */
        fun getOrCreateInstance(valrezaRepo: ValrezaRepository): CidUtils {
            return instance ?: synchronized(this) {
                instance ?: CidUtils(valrezaRepo).also { instance = it }
            }
        }

        @Deprecated(message = "Cannot determine AI Twin, do not use.")
        fun buildDmCid(myUid: String, otherUid: String): String {
            // Uids keep their argument order, so ("1","2") gives "dm:1:2" but ("2","1") gives
            // "dm:2:1"; equal uids collapse to "dm:1".
            return "dm:" + (listOf(myUid, otherUid).distinct().joinToString(":"))
        }

        /**
         * A chat push between fromUid and uid: the rooms changed since the last refresh, that
         * direct message among them, are pulled into the stored chat log (the channels table) off
         * the main thread.
         */
        fun enqueueChatLog(fromUid: String, uid: String) {
            AppLogger.log("enqueueChatLog, cid: dm:$uid:$fromUid")
            createScope(Dispatchers.IO).valrezaLaunch {
                ChatRepository.getInstance().syncChannels()
            }
        }

        @Deprecated(message = "Performance issues, don't use this if possible")
        fun parseCid(cid: String): Cid {
            return if (cid.startsWith("notice:")) {
                Regex("notice:(.*):(.*)").find(cid)?.let { matchedGroup ->
                    matchedGroup.groupValues.let {
                        if (it.size == 3) {
                            val authorUid = it[1]
                            // The second group must equal one of the NoticeChannelTarget codes
                            // exactly; any other text throws.
                            val targetId = when (it[2]) {
                                NoticeChannelTarget.ALL.code -> NoticeChannelTarget.ALL
                                NoticeChannelTarget.SUBSCRIBER.code -> NoticeChannelTarget.SUBSCRIBER
                                NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED.code -> NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED
                                NoticeChannelTarget.VIP.code -> NoticeChannelTarget.VIP
                                NoticeChannelTarget.FREE.code -> NoticeChannelTarget.FREE
                                else -> throw ParseCidException("invalid targetId, cid: $cid")
                            }
                            Cid.NoticeCid(authorUid, targetId)
                        } else throw ParseCidException("invalid cid, cid: $cid")
                    }
                } ?: throw ParseCidException("invalid cid, cid: $cid")
            } else if (cid.startsWith("dm:")) {
                val pattern1 = Regex("dm:(\\d+):(\\d+)")
                val pattern2 = Regex("dm:(\\d+)-misaTo:(\\d+)")
                val pattern3 = Regex("dm:(\\d+):(\\d+)-misaTo")

                val match1 = pattern1.find(cid)
                val match2 = pattern2.find(cid)
                val match3 = pattern3.find(cid)

                // pattern3 is checked first because pattern1 also finds the "dm:12:34" prefix of
                // "dm:12:34-misaTo". pattern1 finds nothing in "dm:12-misaTo:34", since "-misaTo"
                // sits before the colon.
                val matchedGroup = match3
                    ?: match2
                    ?: match1

                val result = matchedGroup?.let {
                    it.groupValues.let {
                        if (it.size == 3) {
                            val uidA = it[1]
                            val uidB = it[2]
                            // Trace: "dm:12:34-misaTo" gives DmCid("12","34","34"),
                            // "dm:12-misaTo:34" gives DmCid("12","34","12"), and "dm:12:34" gives
                            // DmCid("12","34",null).
                            val misaToUserUid = when {
                                match2 != null -> uidA
                                match3 != null -> uidB
                                else -> null
                            }
                            Cid.DmCid(uidA, uidB, misaToUserUid)
                        } else throw ParseCidException("invalid cid, cid: $cid")
                    }
                } ?: throw ParseCidException("invalid cid, cid: $cid")
                return result
            } else {
                throw ParseCidException("invalid cid, cid: $cid")
            }
        }
    }

    /**
     * Lighter than parseCid: returns the author uid for a notice cid, both uid fields for a dm
     * cid, or otherwise an empty list. The greedy first group splits at the last colon, so
     * "dm:12:34" gives ["12","34"].
     */
    fun getUidsFromCid(cid: String): List<String> {
        return if (cid.startsWith("notice:")) {
            Regex("notice:(.*):.*").find(cid)?.let { result ->
                result.groupValues.let {
                    if (it.size == 2) {
                        listOf(it[1])
                    } else emptyList()
                }
            } ?: emptyList()
        } else if (cid.startsWith("dm:")) {
            Regex("dm:(.*):(.*)").find(cid.replace("-misaTo", ""))?.let { result ->
                result.groupValues.let {
                    if (it.size == 3) {
                        listOf(it[1], it[2])
                    } else emptyList()
                }
            } ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Returns whichever side equals the current uid, checking uidA first, and throws when neither
     * does.
     */
    fun getMyUid(dmCid: Cid.DmCid): String {
        return listOf(dmCid.uidA, dmCid.uidB).firstOrNull {
            isMyUid(it)
        } ?: throw ParseCidException("invalid myUid, cid: $dmCid")
    }

    /**
     * Exactly one side must differ from the current uid; the call throws when both sides or
     * neither side match it.
     */
    fun getOtherUid(dmCid: Cid.DmCid): String {
        return listOf(dmCid.uidA, dmCid.uidB).filter {
            !isMyUid(it)
        }.let {
            if (it.size == 1) {
                it.first()
            } else {
                throw ParseCidException("invalid otherUid, cid: $dmCid")
            }
        }
    }

    /**
     * The !! throws NullPointerException when the repository has no current uid, so getMyUid and
     * getOtherUid both need one.
     */
    internal fun isMyUid(uid: String): Boolean = uid == repository.currentUid!!

    /**
     * True for every non-dm cid and for dm cids without an AI twin uid; the result is logged
     * before it is returned.
     */
    fun isNotMisaToCid(cid: Cid): Boolean {
        return ((cid as? Cid.DmCid)?.misaToUserUid == null).apply {
            AppLogger.log("cid: $cid, included: $this")
        }
    }
}
