/*
 * Singleton gateway for live-stream features. Most suspend methods move to Dispatchers.IO, call
 * one ValrezaApi endpoint and map the reply into app models, while a few hand off to the
 * relationship, profile, gift and upload repositories. It also holds per-session client state: the
 * current stream, guarded by a lock; a watcher UUID used when joining; and two StateFlows that
 * screens observe for stream info and streaming control. getOrCreate must run before
 * requireInstance, and ensureWatcherUuid must run before joinLiveAgora. reset clears the UUID, the
 * stored stream and the info flow but leaves the control flow, which clearControlState empties.
 */
package to.valreza.android.repo

import androidx.lifecycle.switchMap
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.profile.mapper.ProfileMapper
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ActivateLiveStreamRequest
import to.valreza.android.api.model.AttendLiveStreamAgoraRequest
import to.valreza.android.api.model.BanLiveStreamWatcherRequest
import to.valreza.android.api.model.CreateLiveStreamRequest
import to.valreza.android.api.model.DeleteLiveStreamBackgroundResponse
import to.valreza.android.api.model.LeaveLiveStreamResponse
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendLiveChatMessageResponse
import to.valreza.android.api.model.SetLiveStreamBackgroundRequest
import to.valreza.android.api.model.SetLiveStreamBackgroundRequestUploaded
import to.valreza.android.api.model.SetLiveStreamBackgroundResponse
import to.valreza.android.api.model.SetLiveStreamNoticeRequest
import to.valreza.android.api.model.SetLiveStreamNoticeResponse
import to.valreza.android.api.model.SetLiveStreamTargetRequest
import to.valreza.android.api.model.StopLiveStreamResponse
import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.model.DefaultLiveCastConfig
import to.valreza.android.model.GeneratedImageUploadFiles
import to.valreza.android.model.LiveActivationResult
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveCastBackgroundImage
import to.valreza.android.model.LiveCastBackgroundImageUploaded
import to.valreza.android.model.LiveCastBackgroundImageUploadedItem
import to.valreza.android.model.LiveCreationParams
import to.valreza.android.model.LiveCreationResult
import to.valreza.android.model.LiveStreamAttendResult
import to.valreza.android.model.LiveStreamBan
import to.valreza.android.model.LiveStreamBanItem
import to.valreza.android.model.LiveStreamInfoBase
import to.valreza.android.model.LiveStreamInfoExtended
import to.valreza.android.model.LiveStreamJoinAgoraResult
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.LiveStreamWatcherState
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.model.LiveViewerListing
import to.valreza.android.model.Profile
import to.valreza.android.model.StreamingLiveStreamControlState
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.placeholder
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The private constructor forces creation through getOrCreate, so one instance holds the shared
 * session state.
 */
class LiveRepository private constructor(
  internal val valrezaRepository: ValrezaRepository,
) {
  companion object {
    private const val TAG = "LiveRepository"

    /**
     * Volatile so a thread that reads outside the synchronized block sees a fully published
     * instance.
     */
    @Volatile
    private var INSTANCE: LiveRepository? = null

    /**
     * Runtime permissions that screens request before streaming. The Bluetooth entries depend on
     * the API level, because Android 12 (S) split the legacy BLUETOOTH permission into
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
     */
    internal val permissions: List<String> = listOf(
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.INTERNET,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.CAMERA,
      Manifest.permission.MODIFY_AUDIO_SETTINGS,
      Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.ACCESS_NETWORK_STATE,
      Manifest.permission.ACCESS_NETWORK_STATE,
    ) + when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> listOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
      )
      else -> listOf(Manifest.permission.BLUETOOTH)
    }

    /**
     * Returns the same list on every call. The list is built once when the companion initializes,
     * so the SDK check runs once per process.
     */
    fun getRequiredPermissions(): List<String> = permissions

    fun getOrCreate(
      valrezaRepo: ValrezaRepository,
    ): LiveRepository {
      // Double-checked locking: once the instance is set, the fast path skips the lock. The second
      // check inside the lock stops two racing callers from each building an instance. A later
      // call with a different ValrezaRepository returns the first instance and ignores its argument.
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: LiveRepository(
          valrezaRepository = valrezaRepo,
        ).also { INSTANCE = it }
      }
    }

    /**
     * Throws IllegalStateException until getOrCreate has run at least once.
     */
    fun getInstance(): LiveRepository {
      return INSTANCE ?: error("repository not initialized")
    }
  }

  /**
   * Created with the repository and used by every network call below.
   */
  internal val api: ValrezaApi = ValrezaApi.getInstance()

  /**
   * Lazy, so the other singleton is looked up on first use rather than while this repository is
   * being built.
   */
  private val relationshipRepo: RelationshipRepository by lazy {
    RelationshipRepository.getInstance()
  }

  private val profileRepo: ProfileRepository by lazy {
    ProfileRepository.getInstance()
  }

  /**
   * Unlike the two lazy lookups around it, this builds a new UploadRepository that belongs to this
   * instance.
   */
  internal val uploadRepo: UploadRepository by lazy {
    UploadRepository()
  }

  private val helper: ProfileMapper = ProfileMapper()

  /**
   * Synchronous executor: each task runs at once on the thread that submits it.
   */
  private val executor: Executor = Executor {
    it.run()
  }
  /**
   * Guards only liveStream; the flows and watcherUuid are never touched under it.
   */
  private val lock: Any = Object()
  /**
   * The stream this client currently holds. It is written by setLiveStream and read by
   * getLiveStream and hasLiveStream.
   */
  private var liveStream: LiveStreamInfoBase? = null

  /**
   * Kept apart from liveStream: setLiveStream does not publish here, so callers update both, as
   * reset does.
   */
  private val _liveStreamInfoFlow: MutableStateFlow<LiveStreamInfoBase?> = MutableStateFlow(value = null)

  val liveStreamInfoFlow: StateFlow<LiveStreamInfoBase?> = _liveStreamInfoFlow.asStateFlow()

  /**
   * Created by ensureWatcherUuid and sent by joinLiveAgora. reset sets it back to null, so the
   * next session gets a fresh id.
   */
  internal var watcherUuid: String? = null

  /**
   * Null means no streaming control. setStreamingControl fills it and clearControlState empties
   * it.
   */
  private val _controlStateFlow: MutableStateFlow<StreamingLiveStreamControlState?> = MutableStateFlow(value = null)

  val controlStateFlow: StateFlow<StreamingLiveStreamControlState?> = _controlStateFlow.asStateFlow()

  /**
   * Replaces a missing server title with a localized default built from the user's name; if the
   * profile cannot be loaded, the title stays null. A title sent by the server is kept as is.
   * Throws if no uid is set.
   */
  suspend fun getDefaultLiveCastConfig(): DefaultLiveCastConfig = withContext(Dispatchers.IO) {
    val myUid: String = checkNotNull(valrezaRepository.currentUid) { "invalid myUid" }
    val context: Context = valrezaRepository.application
    // Fetched before the config call, so the profile request and the config request run one after
    // the other, not in parallel.
    val profile: Profile? = profileRepo.getProfileSuspend(uid = myUid)
    api.fetchLiveCastConfig()
      .toDefaultLiveCastConfig()
      .let { config ->
        when {
          config.title == null -> config.copy(
            title = if (profile == null) null
            else context.getString(
              R.string.live_cast_default_live_title,
              profile.getSafeName(context = context),
            ),
          )
          else -> config
        }
      }
  }

  /**
   * Asks the server only for the total count. The optional membership filters are passed through
   * as given, nulls included.
   */
  suspend fun getLiveViewerCount(
    liveId: String,
    watcherState: LiveStreamWatcherState,
    filterMembership: Boolean? = null,
    hasMembership: Boolean? = null,
  ): Int = withContext(Dispatchers.IO) {
    api.getLiveStreamViewerCount(
      liveId,
      watcherState.id,
      filterMembership,
      hasMembership,
    ).totalCount
  }

  /**
   * Builds a cursor-paged viewer list with pages of 30, plus status streams for the network,
   * refresh and empty states. The supervisor job goes to the data source factory.
   */
  fun getLiveViewerListing(
    liveId: String,
    watcherState: LiveStreamWatcherState,
    filterMembership: Boolean? = null,
    hasMembership: Boolean? = null,
    supervisor: Job,
  ): LiveViewerListing {
    Log.debug(TAG, "watcherState: $watcherState")
    // Turns one server page into a CursorPage. Viewers with no profile are dropped, so a page can
    // hold fewer items than the server sent. The next cursor is passed on unchanged.
    val fetch: suspend (String?) -> DataSourceFetchResponse<LiveViewerListItem> = { cursor ->
      api.fetchLiveStreamViewerList(
        liveId,
        watcherState.id,
        filterMembership,
        hasMembership,
        cursor,
      ).let { listResponse ->
        DataSourceFetchResponse(
          listResponse.viewerList.mapNotNull { item ->
            item.profile?.let { profile ->
              LiveViewerListItem(
                item.uid,
                item.liveId,
                helper.toProfile(profile),
              )
            }
          },
          listResponse.nextPageCursor,
        )
      }
    }
    val source = OnlyNetworkSourceFactory(
      fetch,
      executor,
      supervisor,
    )
    // Starts as LOADING. The boundary callback moves it to ZERO_LOADED when the first load is
    // empty, or to LOADED once an item reaches the front.
    val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
    val pagedList = source.toLiveData(
      pageSize = 30,
      boundaryCallback = object : PagedList.BoundaryCallback<LiveViewerListItem>() {
        override fun onZeroItemsLoaded() {
          zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
        }

        override fun onItemAtFrontLoaded(itemAtFront: LiveViewerListItem) {
          zeroLoadedStatus.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
        }
      },
      fetchExecutor = executor,
    )
    // switchMap follows the current data source, so after a refresh the states come from the new
    // source and not the invalidated one.
    val networkState = source.sourceLiveData.switchMap { it.networkState }
    val refreshState = source.sourceLiveData.switchMap { it.refreshState }
    // combines the network state with the zero-loaded state into one listing status
    val listingStatus: LiveData<ListingStatus> =
      ValrezaTransformations.joinLiveData(listOf(networkState, zeroLoadedStatus)).map { ListingStatus.from(it) }
    // Seed status passed to placeholder together with the live status to build the section
    // returned with the listing.
    val placeholderLiveData = MutableLiveData(ListingStatus.LOADING)
    val section = listingStatus.placeholder(placeholderLiveData)
    return LiveViewerListing(
      Listing(
        pagedList,
        networkState,
        refreshState,
        {
          // Reset to LOADING before refreshing, so an earlier ZERO_LOADED or LOADED does not
          // linger while the new first page loads. setValue is synchronous, so this lambda must
          // run on the main thread.
          zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING
          source.refresh()
        },
        { source.retry() },
      ),
      section,
    )
  }

  /**
   * @return null if [targetUid] is not the current user's uid.
   */
  suspend fun sendGift(targetUid: String, liveId: String): Int? {
    if (valrezaRepository.currentUid != targetUid) return null
    return valrezaRepository.giftRepository
      .getGiftBoxGoldReceived(
        targetUid,
        SendGiftRequestOrigin.Live(liveId = liveId),
      )
  }

  /**
   * Copies the field under the lock, so the read is ordered with writes made in setLiveStream.
   */
  fun getLiveStream(): LiveStreamInfoBase? {
    var liveInfo: LiveStreamInfoBase?
    synchronized(lock) {
      liveInfo = liveStream
    }
    return liveInfo
  }

  /**
   * Idempotent: an existing UUID is kept, so repeated calls within a session reuse one id.
   */
  fun ensureWatcherUuid() {
    if (watcherUuid == null) {
      watcherUuid = UUID.randomUUID().toString()
    }
  }

  suspend fun joinLiveAgora(
    liveId: String,
  ): LiveStreamJoinAgoraResult = withContext(Dispatchers.IO) {
    // checkNotNull throws IllegalStateException if ensureWatcherUuid has not run since the last
    // reset.
    api.joinLiveStreamAgora(
      liveId = liveId,
      watcherUuid = checkNotNull(watcherUuid) { "invalid watcherUuid" },
    ).toLiveStreamJoinResult()
  }

  /**
   * Takes the watcher UUID from the caller rather than the stored field, so it still works after
   * reset has cleared that field.
   */
  suspend fun leaveLive(
    liveId: String,
    watcherUuid: String,
  ): LeaveLiveStreamResponse = withContext(Dispatchers.IO) {
    api.leaveLiveStream(
      liveId = liveId,
      watcherUuid = watcherUuid,
    )
  }

  /**
   * After this call, joinLiveAgora fails until ensureWatcherUuid runs again.
   */
  fun reset() {
    watcherUuid = null
    setLiveStream(null)
    setLiveStreamInfo(null)
  }

  /**
   * localId is sent with the message as given, and the response is returned unmapped.
   */
  suspend fun sendLiveMessage(
    uid: String,
    liveId: String,
    localId: String,
    text: String,
  ): SendLiveChatMessageResponse = withContext(Dispatchers.IO) {
    sendLiveChatMessage(
      repository = this@LiveRepository,
      uid = uid,
      text = text,
      liveId = liveId,
      localId = localId,
    )
  }

  fun setLiveStream(liveStream: LiveStreamInfoBase?) {
    synchronized(lock) {
      this.liveStream = liveStream
    }
  }

  fun clearControlState() {
    _controlStateFlow.value = null
  }

  /**
   * The response is returned as received. The stored stream and the info flow are not updated
   * here.
   */
  suspend fun setLiveStreamBackground(
    liveId: String,
    uploaded: LiveCastBackgroundImageUploaded,
  ): SetLiveStreamBackgroundResponse = withContext(Dispatchers.IO) {
    api.setLiveStreamBackground(
      liveId = liveId,
      request = SetLiveStreamBackgroundRequest(
        backgroundImageUploaded = SetLiveStreamBackgroundRequestUploaded(
          thumbnail = uploaded.thumbnail,
          resized = uploaded.resized,
        ),
      ),
    ).also { response ->
      response.livestream.toLiveStreamInfoExtended()
    }
  }

  /**
   * Unlike most setters here, this one maps the returned stream to LiveStreamInfoExtended.
   * lowerLimitMembershipId defaults to null.
   */
  suspend fun setLiveStreamTarget(
    liveId: String,
    target: LiveStreamTarget,
    lowerLimitMembershipId: String? = null,
  ): LiveStreamInfoExtended = withContext(Dispatchers.IO) {
    api.setLiveStreamTarget(
      liveId = liveId,
      request = SetLiveStreamTargetRequest(
        target = target.id,
        lowerLimitMembershipId = lowerLimitMembershipId,
      ),
    )
      .livestream
      .toLiveStreamInfoExtended()
  }

  /**
   * The default argument lets a bare call clear the flow. StateFlow ignores a value equal to the
   * current one, so collectors are not notified again for equal info.
   */
  fun setLiveStreamInfo(liveStreamInfo: LiveStreamInfoBase? = null) {
    _liveStreamInfoFlow.value = liveStreamInfo
  }

  suspend fun stopLiveStream(
    liveId: String,
  ): StopLiveStreamResponse = withContext(Dispatchers.IO) {
    api.stopLiveStream(
      liveId = liveId,
    )
  }

  suspend fun updateLiveStreamNotice(
    liveId: String,
    notice: String,
  ): SetLiveStreamNoticeResponse = withContext(Dispatchers.IO) {
    api.setLiveStreamNotice(
      liveId = liveId,
      request = SetLiveStreamNoticeRequest(
        notice = notice,
      ),
    )
  }

  /**
   * Runs the upload in a child of the withContext scope. withContext waits for its children, so
   * the Deferred is already complete when this returns, and the two calls in uploadBackgroundImage
   * run one after the other.
   */
  private suspend fun uploadAsync(
    prepare: UploadPrepareResponse,
    uploadFile: UploadFile,
  ): Deferred<LiveCastBackgroundImageUploadedItem> = withContext(Dispatchers.IO) {
    async {
      uploadRepo.uploadFileAsync(
        res = prepare,
        uploadFile = uploadFile,
      )
    }
  }

  /**
   * Generates the resized and thumbnail files while the upload slots are being prepared, then
   * uploads both and combines the results.
   */
  suspend fun uploadBackgroundImage(
    backgroundImage: LiveCastBackgroundImage.Local,
  ): LiveCastBackgroundImageUploaded = withContext(Dispatchers.IO) {
    // translate receives this repository and produces the two generated files. It runs alongside
    // the upload preparation.
    val gu = async {
      generateBackgroundImageFiles(backgroundImage)
    }
    val pu: Deferred<UploadPrepareV2Response> = async {
      uploadRepo.prepareUploadsV2()
    }
    // Awaiting pu first does not change the result: both tasks are already running, and a failure
    // in either one cancels the scope.
    val preparedUploads = pu.await()
    val generatedImageUploadFiles: GeneratedImageUploadFiles = gu.await()

    val list = listOf(
      uploadAsync(
        prepare = preparedUploads.resizedPrepare,
        uploadFile = generatedImageUploadFiles.resized,
      ),
      uploadAsync(
        prepare = preparedUploads.thumbPrepare,
        uploadFile = generatedImageUploadFiles.thumbnail,
      ),
    ).awaitAll()

    // list[0] comes from the resized upload and list[1] from the thumbnail, in the order the list
    // was built. Swapping the entries above changes which value goes where.
    LiveCastBackgroundImageUploaded(
      list[0],
      list[1],
    )
  }

  /**
   * Registers the streamer session with streamerUuid and agoraLocalUid, then maps the reply to
   * LiveActivationResult.
   */
  suspend fun activateLiveStream(
    liveId: String,
    streamerUuid: String,
    agoraLocalUid: Int,
  ): LiveActivationResult = withContext(Dispatchers.IO) {
    api.activateLiveStream(
      liveId = liveId,
      request = ActivateLiveStreamRequest(
        streamerUuid = streamerUuid,
        localUid = agoraLocalUid,
      ),
    ).toLiveActivationResult()
  }

  /**
   * Unlike joinLiveAgora, this takes the watcher UUID from the caller, not from the stored field.
   */
  suspend fun attendLiveAgora(
    liveId: String,
    watcherUuid: String,
    agoraLocalUid: Int,
  ): LiveStreamAttendResult = withContext(Dispatchers.IO) {
    api.attendLiveStreamAgora(
      liveId = liveId,
      watcherUuid = watcherUuid,
      request = AttendLiveStreamAgoraRequest(
        agoraLocalUid = agoraLocalUid,
      ),
    ).toLiveStreamAttendResult()
  }

  /**
   * 主播禁止用户
   */
  internal suspend fun banLiveStreamWatcher(
    ban: LiveStreamBan,
  ): LiveStreamBanItem = withContext(Dispatchers.IO) {
    // type and duration are sent by their ids, and only the returned ban item is mapped.
    api.banLiveStreamWatcher(
      liveId = ban.liveId,
      uid = ban.targetUid,
      request = BanLiveStreamWatcherRequest(
        banType = ban.type.id,
        duration = ban.duration.id,
      ),
    ).banItem.toLiveStreamBanItem()
  }

  /**
   * Public entry point for bans. The menu item supplies the type and duration, which the top-level
   * banLiveStreamWatcherOnMenu wraps into a LiveStreamBan for the private call.
   */
  suspend fun banLiveStreamWatcherOnMenu(
    liveId: String,
    targetUid: String,
    menuItem: LiveBanMenuItem,
  ): LiveStreamBanItem = withContext(Dispatchers.IO) {
    to.valreza.android.repo.banLiveStreamWatcherOnMenu(menuItem, liveId, targetUid, this@LiveRepository)
  }

  /**
   * Delegates to relationshipRepo.checkFollowing on the IO dispatcher and returns its answer.
   */
  suspend fun checkIsFollowingCeleb(uid: String): Boolean = withContext(Dispatchers.IO) {
    relationshipRepo.checkFollowing(uid = uid)
  }

  /**
   * True when a stream has been stored through setLiveStream. It does not look at
   * liveStreamInfoFlow.
   */
  fun hasLiveStream(): Boolean = getLiveStream() != null

  /**
   * Publishes control state for liveId with the flag set to true.
   */
  fun setStreamingControl(liveId: String) {
    _controlStateFlow.value = StreamingLiveStreamControlState(
      liveId,
      true,
    )
  }

  /**
   * createLiveStreamResult builds the request from the params (title, notice, membership plan,
   * background, target) with the watcher UUID as the streamer id, and maps the response.
   */
  suspend fun createLiveStream(
    params: LiveCreationParams,
    backgroundImageUploaded: LiveCastBackgroundImageUploaded? = null,
  ): LiveCreationResult = withContext(Dispatchers.IO) {
    createLiveStreamResult(backgroundImageUploaded, params, this@LiveRepository)
  }

  suspend fun deleteLiveStreamBackground(
    liveId: String,
  ): DeleteLiveStreamBackgroundResponse = withContext(Dispatchers.IO) {
    api.deleteLiveStreamBackground(liveId = liveId)
  }

  /**
   * Clears the notice by sending null through the same endpoint that updateLiveStreamNotice uses.
   */
  suspend fun deleteLiveStreamNotice(
    liveId: String,
  ): SetLiveStreamNoticeResponse = withContext(Dispatchers.IO) {
    api.setLiveStreamNotice(
      liveId = liveId,
      request = SetLiveStreamNoticeRequest(
        notice = null,
      ),
    )
  }

  /**
   * @param uid A creator's user id.
   */
  suspend fun followCeleb(uid: String) {
    // The explicit Unit type makes the block discard followUser's result, so the function returns
    // nothing.
    withContext<Unit>(Dispatchers.IO) {
      relationshipRepo.followUser(uidList = listOf(uid))
    }
  }
}
