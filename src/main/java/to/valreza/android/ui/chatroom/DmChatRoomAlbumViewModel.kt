/*
 * Loads the shared media album of a DM or notice chat room and splits it into a user tab and an
 * AI-twin tab. On creation it resolves the album owner's profile from the cid, looks up an AI-twin
 * cid pair for DM rooms, connects a realtime channel and starts syncing media. The owner profile
 * feeds the title and the user-tab listing, while the cid pair feeds the AI-twin listing and its
 * own media sync. The selected tab decides which listing's empty flag is shown, and the channel is
 * disposed when the view model is cleared.
 */
package to.valreza.android.ui.chatroom

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.R
import to.valreza.android.ably.AblyChatRoomChannel
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.Cid
import to.valreza.android.model.MediaAlbumListing
import to.valreza.android.model.User
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import kotlinx.coroutines.flow.distinctUntilChanged

class DmChatRoomAlbumViewModel(
    app: Application,
    private val cid: Cid,
    private val chatRoomDataRepository: DmChatRoomRepository,
    private val fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
): SendMediaViewModel(app) {
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val mediaAlbumRepository = valrezaRepository.mediaAlbumRepository
    private val profileRepository = valrezaRepository.profileRepository
    private var ablyChannel: AblyChatRoomChannel? = null

    /**
     * Starts as null and is set once from the init coroutine, so observers first see null before
     * the resolved owner.
     */
    val ownerProfile = MutableLiveData<User>(null)

    /**
     * Holds the AI-twin cid id as first and a uid as second, matching the arguments passed to
     * getMediaAlbumListing. It stays null for notice rooms, because initMisaToCid runs only for
     * DmCid, and also when no pair is returned.
     */
    private val cidPair = MutableStateFlow<Pair<String, String>?>(null)

    /**
     * Reads true while no AI-twin pair is known; the false initial value applies only until the
     * first mapping arrives.
     */
    val isCidEmpty: StateFlow<Boolean> = cidPair.map { it == null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isNoticeCid = MutableLiveData<Boolean>(false)

    private val tabSelection = MutableStateFlow(DmSelectedTab.User)
    val selectedTab: StateFlow<DmSelectedTab> = tabSelection.asStateFlow()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so ownerProfile,
     * cidPair and tabSelection must stay above this block. Properties declared below it are built
     * afterwards and still get their data through LiveData and flows.
     */
    init {
        viewModelScope.valrezaLaunch {
            // For a DM the owner is the celeb side, and the other user wins when both are celebs.
            // For example, a celeb other user paired with a fan me gives otherProfile. Two fans,
            // or a missing profile, throw, so ownerProfile is never set and no user listing
            // starts.
            val owner: User = when (cid) {
                is Cid.DmCid -> {
                    val myUid = CidUtils.getInstance().getMyUid(cid)
                    val otherUid = CidUtils.getInstance().getOtherUid(cid)
                    val userMap = profileRepository.getProfileMap(listOf(myUid, otherUid))
                    val myProfile =
                        userMap[myUid] ?: throw IllegalStateException("invalid myProfile")
                    val otherProfile =
                        userMap[otherUid] ?: throw IllegalStateException("invalid otherProfile")
                    when {
                        otherProfile.isCeleb -> otherProfile
                        myProfile.isCeleb -> myProfile
                        else -> throw IllegalStateException("invalid ownerProfile, both fan")
                    }
                }
                is Cid.NoticeCid -> {
                    val ownerUid = cid.channelOwnerUid
                    val ownerProfile =
                        profileRepository.getProfileMap(listOf(ownerUid))[ownerUid]
                            ?: throw IllegalStateException("invalid ownerProfile")
                    ownerProfile
                }
            }
            Log.debug(TAG, "ownerProfile: $owner")
            // postValue hands the value to the main thread no matter which dispatcher this
            // coroutine runs on.
            ownerProfile.postValue(owner)

            isNoticeCid.postValue(cid is Cid.NoticeCid)
        }

        if (cid is Cid.DmCid) {
            initMisaToCid()
        }

        initAblyChannel()
        initInitialTab()
        syncAlbumItems()
        fetchUpdatedMessagesDelegate(viewModelScope, cid.id)
    }

    val titleTextBinding: StateFlow<String> = combine(
        isCidEmpty,
        ownerProfile.asFlow()
    ) { isCidEmpty, ownerProfile ->
        when {
            // Example: a null profile gives "", an owner with no AI-twin pair gives the plain
            // nickname, and an owner with a pair gives the nickname wrapped in the AI-twin title
            // string.
            ownerProfile == null -> ""
            isCidEmpty -> ownerProfile.displayName
            else -> app.getString(R.string.dm_album_ai_twin_title, ownerProfile.displayName)
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // Only non-null owner profiles start a listing.
    private val mediaAlbumListing: LiveData<MediaAlbumListing> =
        ValrezaTransformations.ignoreNull(ownerProfile).map { ownerProfile ->
            valrezaRepository.mediaAlbumRepository.getMediaAlbumListing(
                cidId = when (val cid = cid) {
                    is Cid.DmCid -> if (cid.isMisaTo()) Cid.DmCid(
                        cid.uidA,
                        cid.uidB
                    ).id else cid.id
                    is Cid.NoticeCid -> cid.id
                },
                uid = ownerProfile.uid,
                isDm = true,
                isMisaToMode = true,
            )
        }

    /**
     * Built only after cidPair becomes non-null, so notice rooms never create this listing.
     */
    private val misaToMediaAlbumListing: LiveData<MediaAlbumListing> =
        ValrezaTransformations.ignoreNull(cidPair.asLiveData()).map { cidPair ->
            valrezaRepository.mediaAlbumRepository.getMediaAlbumListing(
                cidId = cidPair!!.first,
                uid = cidPair.second,
                isDm = true,
                isMisaToMode = false,
            )
        }

    val mediaAlbumList: LiveData<PagedList<ChatMediaListItem>> =
        mediaAlbumListing.switchMap { it.list }

    private val mediaAlbumListEmptyStatus: LiveData<Boolean> =
        mediaAlbumListing.switchMap { it.emptyStatus }

    val misaToMediaAlbumList: LiveData<PagedList<ChatMediaListItem>> =
        misaToMediaAlbumListing.switchMap { it.list }

    private val misaToMediaAlbumListEmptyStatus: LiveData<Boolean> =
        misaToMediaAlbumListing.switchMap { it.emptyStatus }

    /**
     * switchMap swaps the observed source on each tab change, so only the selected tab's empty
     * flag reaches the view.
     */
    val isVisibleEmptyView: LiveData<Boolean> = selectedTab.asLiveData().switchMap { selectedTab ->
        when (selectedTab) {
            DmSelectedTab.User -> mediaAlbumListEmptyStatus
            DmSelectedTab.MisaTo -> misaToMediaAlbumListEmptyStatus
        }
    }

    /**
     * A DM cid marked isMisaTo opens on the AI-twin tab; every other room keeps the default User
     * tab.
     */
    fun initInitialTab() {
        viewModelScope.valrezaLaunch {
            AppLogger.log("isMisaToTest ${cid.isMisaTo()}")
            if (cid.isMisaTo()) {
                selectTab(DmSelectedTab.MisaTo)
            }
        }
    }

    fun selectTab(tab: DmSelectedTab) {
        tabSelection.value = tab
    }

    fun syncAlbumItems() {
        // Syncs the room's own media right away. Once a cid pair appears, the AI-twin cid is
        // synced with the same count of 500.
        valrezaRepository.messageRepository.startSync(cid.id, 500)
        cidPair
            .filterNotNull()
            .onEach { pair ->
                valrezaRepository.messageRepository.startSync(pair.first, 500)
            }
            .take(1)
            .valrezaLaunchIn(viewModelScope)
    }

    fun translateMessage(
        cid: String,
        id: String,
        textToTranslate: String?
    ): LiveData<ChatTranslation> =
        textToTranslate?.let {
            // A null text skips the repository and returns an empty MutableLiveData that never
            // emits, so callers can observe either result the same way.
            mediaAlbumRepository.getTranslatedCaption(
                cid,
                id,
                textToTranslate
            ) as LiveData<ChatTranslation>
        } ?: MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // The channel stays null if the connection coroutine has not assigned it yet, and then
        // nothing is disposed.
        ablyChannel?.disposeChannel()
    }

    fun initAblyChannel() {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            // Suspends until the first auth user is available, because the channel needs that uid.
            // ablyChannel is assigned before subscribe so that onCleared can dispose it.
            val authUser: AuthUser = valrezaRepository.authUserLive.asFlow().first()
            AblyChatRoomChannel(uid = authUser.uid, cid = cid).also {
                ablyChannel = it
                it.subscribe()
            }
        }
    }

    fun initMisaToCid() {
        // The owner uid flows into getMisaToCidPair. Null results are dropped, so cidPair keeps
        // its last value rather than being cleared.
        ownerProfile.asFlow()
            .filterNotNull()
            .map { it.uid }
            .distinctUntilChanged()
            .map { ownerUid -> chatRoomDataRepository.getMisaToCidPair(cid, ownerUid) }
            .filterNotNull()
            .onEach {
                cidPair.value = it
            }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * True once an AI-twin cid pair is known; shows the User/MisaTo tabs.
     */
    val hasMisaTo: StateFlow<Boolean> = cidPair.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    companion object {
        const val TAG = "DmChatRoomAlbumVM"
    }
}
