/*
 * Supplies media-album screens with paged listings, the other participant's uid and caption
 * translations, all as LiveData. Listings come from MediaAlbumDataSource and are cached per (cid,
 * uid) pair. Captions are observed from the database. When a row is missing, the caption is
 * fetched from the API on an IO scope and inserted, which makes the observed LiveData emit again.
 * The target locale comes from joining the signed-in user's locale with the other user's profile
 * locale, so translation runs only when their two-letter languages differ. One shared instance is
 * reached through the companion object.
 */
package to.valreza.android.repo

import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.MediaAlbumListing
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.MediaAlbumDataSource
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

class MediaAlbumRepository(valrezaRepo: ValrezaRepository) {
    private val valrezaRepository: ValrezaRepository = valrezaRepo
    private val database: ValrezaDb
        get() = valrezaRepository.db
    private val settingRepo by lazy { SettingRepository.getInstance() }
    private val api: ValrezaApi = ValrezaApi.create()
    private val mediaCache = CidUtils.getInstance()

    /**
     * Holds at most 10 listings, keyed by cid and requesting uid, so different viewers of the same
     * album get separate listings.
     */
    private val listingCache: LruCache<Pair<MediaCid, Uid>, MediaAlbumListing> = LruCache(10)
    /**
     * Keeps up to 1,000 database LiveData objects per locale, cid and message id, so repeated
     * observers share one query.
     */
    private val translationCache:
            LruCache<Triple<LocaleTag, MediaCid, String>, LiveData<ChatTranslation?>> = LruCache(1_000)
    /**
     * Marks (text, locale) pairs already requested so the same text is not sent twice. An entry
     * leaves only through the catch block below or LRU eviction.
     */
    private val translationInFlight: LruCache<Pair<String, LocaleTag>, Boolean> =
        LruCache(1_000)

    /**
     * Returns nothing; the result reaches callers because the inserted row updates the LiveData
     * from observeTranslation.
     */
    private fun fetchTranslatedCaption(
        textToTranslate: String,
        targetLocale: LocaleTag,
        cid: MediaCid,
        id: String
    ) {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            val query = textToTranslate to targetLocale
            try {
                // Skips a query that is in flight or was already answered.
                if (translationInFlight[query] == true) {
                    return@valrezaLaunchWithStart
                }
                translationInFlight.put(query, true)

                // short pause before requesting the translation
                delay(5)

                val translatedText =
                    api.fetchTranslatedTexts(
                        ChatTranslateRequest(
                            listOf(textToTranslate),
                            targetLocale
                        )
                    )


                // An empty response stores no row and leaves the flag set, so this text is not
                // requested again for this locale.
                val text = translatedText.firstOrNull() ?: return@valrezaLaunchWithStart

                database.chatMessageDao().insertTranslations(
                    listOf(ChatTranslation(cid, id, targetLocale, text))
                )
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to translate caption", e)
                // Clearing the flag lets a later null emission for this caption start a new
                // request.
                if (translationInFlight[query] != null) {
                    translationInFlight.remove(query)
                }
            }
        }
    }

    /**
     * Emits only when a uid is found, so downstream switchMap never receives null.
     */
    fun getLiveOtherUid(cid: MediaCid): LiveData<Uid> {
        val authLiveData = valrezaRepository.authUserLiveData

        val otherUid = authLiveData.map { authUser ->
            val uids = mediaCache.getUidsFromCid(cid)
            if (uids.isEmpty()) {
                return@map null
            }

            // For "notice:" cids the last uid is the other party unless it is the signed-in user.
            // For "dm:" it is the first uid that differs from the signed-in user. Any other prefix
            // yields nothing.
            if (cid.startsWith("notice:")) {
                val noticeId = uids.last()
                if (noticeId == authUser?.uid) {
                    return@map null
                }
                noticeId
            } else if (cid.startsWith("dm:")) {
                uids.find { it != authUser?.uid }
            } else {
                null
            }
        }

        // forward only non-null uids
        val result = MediatorLiveData<Uid>()
        result.addSource(otherUid) {
            if (it != null) {
                result.value = it
            }
        }
        return result
    }

    fun getLiveTargetLocale(cid: MediaCid): LiveData<LocaleTag?> {
        val authLiveData = valrezaRepository.authUserLiveData
        // Each new uid switches the observation to that user's profile.
        val otherUserProfile = getLiveOtherUid(cid).switchMap {
            ProfileRepository.getInstance().getLiveProfile(it)
        }.map { profile: Profile? -> profile } // identity map, widening the value to a nullable Profile

        // forward only non-null joined locale pairs
        val locales = MediatorLiveData<Pair<LocaleTag?, LocaleTag?>>()
        locales.addSource(UserLocaleLiveData(listOf(authLiveData, otherUserProfile))) {
            if (it != null) {
                locales.value = it
            }
        }

        // Only the first two letters are compared, lowercased. For example, "en-US" and "EN_gb"
        // both give "en", so the result is null. "ko-KR" against "en-US" yields "ko-KR", the
        // signed-in user's own locale, as the target.
        return locales.map { (myLocale, theirLocale) ->
            if (myLocale != null && theirLocale != null) {
                val myLang = myLocale.substring(0, 2)
                    .lowercase(Locale.ENGLISH)
                val theirLang = theirLocale
                    .substring(0, 2).lowercase(Locale.ENGLISH)

                if (myLang != theirLang) {
                    myLocale
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Fetch media album data for the [cid]
     */
    fun getMediaAlbumListing(
        cid: MediaCid,
        fromUid: Uid,
        initialLoadSize: Int? = null,
        shouldAlwaysLoadBeginning: Boolean,
        noticeIncluded: Boolean
    ): MediaAlbumListing {
        val key = cid to fromUid
        // Built on every call, but used only when the cache has no listing for the key.
        val uncached = MediaAlbumDataSource.buildListing(
            api, database, cid, fromUid,
            initialLoadSize = initialLoadSize ?: 100,
            shouldAlwaysLoadBeginning = shouldAlwaysLoadBeginning,
            noticeIncluded = noticeIncluded,
        ) { e ->
            settingRepo.getWatermarks(e)
        }

        return listingCache[key] ?: run {
            val listing = MediaAlbumListing(
                uncached.list,
                uncached.emptyStatus
            )
            // Listings that must start from the beginning are not cached, so the next call builds
            // a fresh one.
            if (!shouldAlwaysLoadBeginning) {
                listingCache.put(key, listing)
            }
            listing
        }
    }

    /**
     * The album screen's form: [isMisaToMode] is true for the room's own tab and false for the
     * AI-twin cid, and like isNotMisaToCid for the room's album strip it decides whether notice
     * items stay in. A DM album always reopens at its newest media.
     */
    fun getMediaAlbumListing(
        cidId: MediaCid,
        uid: Uid,
        isDm: Boolean,
        isMisaToMode: Boolean,
    ): MediaAlbumListing = getMediaAlbumListing(
        cid = cidId,
        fromUid = uid,
        shouldAlwaysLoadBeginning = isDm,
        noticeIncluded = isMisaToMode,
    )

    /**
     * Fetch translations for the current chat cid
     */
    fun getTranslatedCaption(
        cid: MediaCid,
        id: String,
        textToTranslate: String?
    ): LiveData<ChatTranslation?> =
        getLiveTargetLocale(cid).switchMap { targetLocale ->
            if (targetLocale == null) {
                // A null locale means no translation is wanted; this empty LiveData never emits.
                return@switchMap MutableLiveData()
            }

            // A cache hit returns the stored database LiveData without the map below, so only the
            // first caller for a key attaches the fetch trigger.
            translationCache[Triple(targetLocale, cid, id)] ?: run {
                val liveTranslation = database.chatMessageDao().observeTranslation(
                    targetLocale, cid, id
                )

                translationCache.put(Triple(targetLocale, cid, id), liveTranslation)
                // Each null emission for non-empty text starts a fetch; translationInFlight stops
                // repeats from sending duplicates.
                liveTranslation.map { translation ->
                    if (textToTranslate != null &&
                        translation == null &&
                        textToTranslate.isNotEmpty()
                    ) {
                        fetchTranslatedCaption(
                            textToTranslate,
                            targetLocale,
                            cid,
                            id
                        )
                    }

                    translation
                }
            }
        }

    /**
     * translationInFlight is not reset, so texts already requested stay marked.
     */
    fun clearCaches() {
        listingCache.evictAll()
        translationCache.evictAll()
    }

    companion object {
        private const val TAG = "MediaAlbumRepository"

        private var instance: MediaAlbumRepository? = null

        /**
         * Throws until getOrCreate has run once.
         */
        fun requireInstance() = instance
            ?: throw IllegalStateException("Repository Not Initialized")

        fun getOrCreate(valrezaRepo: ValrezaRepository): MediaAlbumRepository {
            // Creation is double-checked under the companion lock; once an instance exists, the
            // ValrezaRepository passed to later calls is ignored.
            return instance ?: synchronized(this) {
                instance ?: MediaAlbumRepository(valrezaRepo).also { instance = it }
            }
        }
    }
}
