/*
 * Keeps user profiles in three layers: a 1000-entry in-memory LRU cache of LiveData holders, the
 * local database through profileDao, and the network API. Reads return cached or stored profiles,
 * and when a profile is missing or older than ten minutes its uid goes to ProfileFetcher, which
 * waits 50 ms, drains its queue and fetches in chunks of 100. Every network fetch stamps updatedAt
 * and passes through setProfiles, which writes the database and posts into the matching cache
 * holder, so observers of getLiveProfile receive the new value. The single instance must be
 * created with getOrCreate before requireInstance is called.
 */
package to.valreza.android.repo

import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import app.profile.mapper.ProfileMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.BulkProfileRequest
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.api.model.UpdateCelebProfileRequest
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.api.model.ProfileImageCreateOp
import to.valreza.android.api.model.ProfileImageOp
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.data.model.upload.UnsupportedUploadMediaTypeException
import to.valreza.android.ui.model.media.SelectedMedia
import androidx.core.net.toFile
import to.valreza.android.model.FanLayerData
import to.valreza.android.model.Profile
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * The constructor is private, so the only way to get an instance is through the companion object.
 */
class ProfileRepository
private constructor(valrezaRepo: ValrezaRepository) {
  private val valrezaRepository = valrezaRepo

  private val api = ValrezaApi.getInstance()
  private val profileMapper = ProfileMapper()

  /** 프로필 수정 */
  suspend fun updateMyProfile(request: UpdateProfileRequest) = withContext(Dispatchers.IO) {
    api.updateProfile(request).user
  }

  /**
   * Saves a profile edit: a newly picked image is uploaded first and set as the profile photo on
   * the images path, then the request is sent. An image whose mime type has no upload type throws
   * before anything is saved.
   */
  suspend fun updateProfile(request: UpdateProfileRequest, profileImage: SelectedMedia?) = withContext(Dispatchers.IO) {
    profileImage?.let {
      val type = UploadMediaType.of(it.mimeType)
        ?: throw UnsupportedUploadMediaTypeException("unsupported UploadMediaType, mimeType: ${it.mimeType}")
      val media = UploadRepository.getInstance().upload(UploadType.PROFILE, it.uri.toFile(), type)
      api.updateCelebProfile(UpdateCelebProfileRequest(
        profileOp = ProfileImageOp(create = listOf(ProfileImageCreateOp(0, media))),
        backgroundOp = ProfileImageOp(),
      ))
    }
    api.updateProfile(request).user
  }

  /** 셀럽 프로필 수정 */
  suspend fun updateMyProfileCeleb(request: UpdateCelebProfileRequest) = withContext(Dispatchers.IO) {
    api.updateCelebProfile(request).user
  }

  /** 프로필 in-memory 저장용 LRU 캐시 (1000개) */
  private val profileCache = LruCache<String, MutableLiveData<Profile?>>(1000)

  private val knownUids: MutableSet<String> = mutableSetOf()

  /** 네트워크에서 새로운 프로필 가져오기 */
  private suspend fun fetchProfiles(uids: List<String>): Map<String, Profile> {
    return withContext(Dispatchers.IO) {
      val returnMap: MutableMap<String, Profile> = mutableMapOf()
      val profileList = api.fetchProfiles(BulkProfileRequest(uids)).users.values.map { profileMapper.toProfile(it) }
      // If the response holds the same uid twice, the later entry wins, and uids the server did
      // not return are simply absent from the map.
      profileList.map { remoteProfile ->
        returnMap[remoteProfile.uid] = remoteProfile
      }
      // updatedAt 추가
      returnMap.entries.forEach { it.setValue(it.value.copy(updatedAt = Instant.now())) }
      // Each profile already has updatedAt set to now, so isFresh treats it as fresh for 600
      // seconds after it is stored here.
      setProfiles(returnMap.values.toList())
      returnMap
    }
  }

  // Collects uids from many callers and turns them into batched network requests; queuedUids is
  // only touched while holding this fetcher's monitor.
  inner class ProfileFetcher {
    private val queuedUids: MutableSet<String> = mutableSetOf()
    private val loadedUids: MutableSet<String> = mutableSetOf()

    /** 가져와야 하는 uid 저장 */
    fun enqueue(uid: String) {
      synchronized(this) {
        // Uids in loadedUids are skipped, and because queuedUids is a set, a uid queued twice is
        // fetched once.
        if (!loadedUids.contains(uid)) {
          queuedUids.add(uid)
        }
      }
      // 50ms 후 모인 uid들을 한꺼번에 가져오도록 함
      launchFetcher()
    }

    fun enqueueAll(uids: List<String>) {
      synchronized(this) {
        uids.forEach {
          if (!loadedUids.contains(it)) {
            queuedUids.add(it)
          }
        }
      }
      launchFetcher()
    }

    /**
     * Every enqueue starts its own coroutine, and whichever wakes first drains everything queued
     * so far. For example, if a and b are queued within 50 ms, the first coroutine takes [a, b]
     * and the second finds an empty list, so chunked yields no chunks and nothing is fetched.
     */
    private fun launchFetcher() {
      createScope(Dispatchers.Main).valrezaLaunchWithStart {
        delay(50)
        val fetchingUids = synchronized(this@ProfileFetcher) {
          val toReturn = queuedUids.toList()
          queuedUids.clear()

          return@synchronized toReturn
        }
        // For 250 uids this gives chunks of 100, 100 and 50, and each chunk is fetched in its own
        // IO coroutine.
        fetchingUids.chunked(100).forEach { chunk ->
          createScope(Dispatchers.IO).valrezaLaunchWithStart { fetchProfiles(chunk) }
        }
      }
    }
  }

  private val fetcher = ProfileFetcher()

  /** LiveProfile 하나 가져오기 default: Live */
  @Deprecated(
    "Use other getProfile methods instead",
    ReplaceWith("ProfileRepository.getProfileSuspend(uid: String)", "to.valreza.android.repo.ProfileRepository")
  )
  fun getLiveProfile(uid: String): LiveData<Profile?> {
    // The map runs each time the observed holder changes. A null or stale value queues the uid,
    // and the fetched result comes back through setProfiles with a fresh stamp, so it does not
    // queue again.
    return getCachedLiveProfile(uid).map { profile ->
      if (!isFresh(profile)) {
        fetcher.enqueue(uid)
      }

      return@map profile
    }
  }

  /**
   * LiveProfile여러개 가져오기
   * 50-ms Batchify 됩니다
   */
  fun getLiveProfiles(uidList: List<String>): Map<String, LiveData<Profile?>> {
    return uidList.map { it to getLiveProfile(it) }.toMap()
  }

  // A profile stamped 9 minutes ago is fresh, one stamped 11 minutes ago is stale, and null is
  // always stale.
  private fun isFresh(profile: Profile?) =
    (profile != null) && profile.updatedAt.isAfter(Instant.now().minusSeconds(600))


  @Deprecated(
    "Use other getProfile methods instead",
    ReplaceWith("ProfileRepository.getLiveProfile(uid: String)", "to.valreza.android.repo.ProfileRepository")
  )
  // Blocks the calling thread until the database read and any network fetch have finished.
  fun getProfile(uid: String): Profile? =
    runBlocking(Dispatchers.IO) { getProfileSuspend(uid) }

  /**
   * Load a profile. Returns null if no profile is found.
   * Trying to fetch from local first, and fetch from network second
   */
  suspend fun getProfileSuspend(uid: String): Profile? = withContext(Dispatchers.IO) {
    val profile = valrezaRepository.db.profileDao().getProfile(uid)

    // A fresh database hit avoids the network; otherwise the result is a one-uid fetch, which is
    // null when the server returns nothing for that uid.
    if (profile != null && isFresh(profile)) {
      return@withContext profile
    }

    fetchProfiles(listOf(uid))[uid]
  }

  private fun getCachedLiveProfile(uid: String, load: Boolean = true): MutableLiveData<Profile?> {
    // The lookup runs once without the lock and again under it, so two threads cannot create
    // separate holders for the same uid. The also block runs on both hits and misses and starts a
    // database read each time.
    return profileCache[uid] ?: synchronized(profileCache) {
      profileCache[uid] ?: kotlin.run {
        val newMutableProfile = MutableLiveData<Profile?>(null)
        profileCache.put(uid, newMutableProfile)
        return@run newMutableProfile
      }
    }.also { toReturn ->
      createScope(Dispatchers.IO).valrezaLaunchWithStart {
        val fetched = valrezaRepository.db.profileDao().getProfile(uid)
        if (fetched != null) {
          withContext(Dispatchers.Main) {
            // Fills the holder only while it is empty, so an older database row cannot overwrite a
            // value that a fetch has already posted.
            if (toReturn.value == null)  {
              toReturn.value = fetched
            }
          }
        }
      }
    }
  }

  fun getProfileLiveMap(uidList: Collection<String>): LiveData<Map<String, Profile?>> {
    return valrezaRepository.db.profileDao().observeProfiles(uidList.toList()).map { profileList ->
      val toReturn = profileList.map { it.uid to it }.toMap()
      // Uids missing from the database result count as stale and are queued, and this check runs
      // again on every emission of the query.
      val needFetching = uidList.filter { !isFresh(toReturn[it]) }

      fetcher.enqueueAll(needFetching)

      return@map toReturn
    }
  }

  suspend fun getProfileMap(uidList: List<String>): Map<String, Profile?> {
    val value =  valrezaRepository.db.profileDao().getProfilesByUids(uidList).orEmpty().map { it.uid to it }.toMap()

    val needFetching = uidList.filter { !isFresh(value[it]) }

    // With map plus, fetched values replace database entries for the same uid.
    return value + fetchProfiles(needFetching)
  }

  fun reset() {

  }

  companion object {
    const val TAG = "ProfileRepository"

    @Volatile
    internal var instance: ProfileRepository? = null

    fun getOrCreate(valrezaRepo: ValrezaRepository): ProfileRepository {
      // Double-checked locking on the volatile field. The first caller's valrezaRepo is kept and
      // later arguments are ignored.
      return instance ?: synchronized(this) {
        instance ?: ProfileRepository(valrezaRepo).also { instance = it }
      }
    }

    /** Returns the instance, or throws if the repository is not initialized */
    fun getInstance(): ProfileRepository = instance ?: throw IllegalStateException("Repository Not Initialized")
  }

  suspend fun getFanLayerData(targetUid: String) = withContext(Dispatchers.IO) {
    // The subscription is converted only when the response includes one.
    api.fetchFanLayer(targetUid).run {
      FanLayerData(
        followingsCount,
        isBookmarked,
        rankingScore,
        rank,
        subscription?.let { SubscriptionInfo.fromResponse(it) }
      )
    }
  }

  suspend fun setProfile(profile: Profile) = setProfiles(listOf(profile))

  /** 새로운 프로필을 Cache, DB 등에 추가(혹은 갱신)합니다 */
  suspend fun setProfiles(profiles: List<Profile>) {
    withContext(Dispatchers.IO) {
      valrezaRepository.db.profileDao().insertProfiles(profiles)
      // getCachedLiveProfile locks profileCache again, which works because JVM monitors are
      // reentrant; postValue is used because this code runs on an IO thread.
      synchronized(profileCache) {
        profiles.forEach { getCachedLiveProfile(it.uid, load = false).postValue(it) }
      }
    }
  }

  suspend fun translateProfileDescription(description: String, targetLanguage: String): String {
    val res = api.fetchTranslatedTexts(ChatTranslateRequest(texts = listOf(description), target = targetLanguage))
    // first() throws NoSuchElementException if the response list is empty.
    return res.first()
  }
}
