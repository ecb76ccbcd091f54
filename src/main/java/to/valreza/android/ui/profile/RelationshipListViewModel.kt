/*
 * Supplies the profile screens' follower and following lists. Follower listings come straight from
 * the relationship repository, but followings are built here. loadFollowings fetches the followed
 * UIDs and each one's follower count on the IO dispatcher, then publishes Loading followed by Done
 * or Failed. getFollowingsWithChatBtn switches that status stream onto a live map of profiles for
 * those UIDs and joins the two into list items. Each call starts a new load and returns a new
 * LiveData, so a screen should keep the returned value rather than call again on every
 * observation.
 */
package to.valreza.android.ui.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FollowerListing
import to.valreza.android.model.FollowerWithChatBtnListing
import to.valreza.android.model.Following
import to.valreza.android.model.FollowingListItemWithChatBtn
import to.valreza.android.model.Profile
import to.valreza.android.model.Status
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.valrezaLaunch

class RelationshipListViewModel(app: Application) : AndroidViewModel(app) {
    val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    private val profileRepository: ProfileRepository = valrezaRepository.profileRepository
    private val relationshipRepository: RelationshipRepository = valrezaRepository.relationshipRepository
    var authUser: LiveData<AuthUser?> = valrezaRepository.authUserLiveData

    fun getFollowerWithChatBtnListing(uid: String): FollowerWithChatBtnListing {
        return relationshipRepository.getFollowersWithChatBtnListing(uid)
    }

    fun getFollowerListing(uid: String): FollowerListing {
        return relationshipRepository.getFollowersListing(uid)
    }

    /**
     * Returns the LiveData at once and fills it from a coroutine, using postValue because the work
     * runs off the main thread. An exception from any repository call, including an awaited count,
     * ends in Failed instead of Done.
     */
    private fun loadFollowings(uid: String): LiveData<Status<List<Following>>> {
        val followingsStatus = MutableLiveData<Status<List<Following>>>()
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            followingsStatus.postValue(Status.Loading())
            try {
                val followingUIDs = relationshipRepository.getFollowings(uid)
                // Fetch the follower count of every followed user concurrently
                val followerCountDeferreds = followingUIDs.map {
                    async {
                        relationshipRepository.getFollowersCount(it)
                    }
                }
                // Awaiting in list order keeps the counts aligned with followingUIDs, so index i
                // below pairs each UID with its own count. For example, UIDs [a, b] with counts
                // [5, 0] give Following(a, 5) and Following(b, 0).
                val followerCounts = followerCountDeferreds.map {
                    it.await()
                }

                val data = followingUIDs.mapIndexed { i, targetUid ->
                    Following(targetUid, followerCounts[i])
                }
                followingsStatus.postValue(Status.Done(data))
            } catch (e: Exception) {
                followingsStatus.postValue(Status.Failed(e))
            }

        }
        return followingsStatus
    }

    fun getFollowingsWithChatBtn(uid: String): LiveData<Status<ArrayList<FollowingListItemWithChatBtn>>> {
        val followingsStatusLiveData = loadFollowings(uid)

        // switchMap drops the previous inner source whenever a new status arrives. Loading and
        // Failed are forwarded as single-value LiveData, and only Done subscribes to the profile
        // map. Every later change to that map re-emits Done with the same followings list, so
        // profile edits refresh the rows without refetching counts.
        val followingWithProfileStatusLiveData: LiveData<Status<Pair<Map<String, Profile?>, List<Following>>>> =
            followingsStatusLiveData.switchMap { statusFollowings ->
                when (statusFollowings) {
                    is Status.Failed -> {
                        MutableLiveData(Status.Failed(statusFollowings.err))
                    }
                    is Status.Loading -> {
                        MutableLiveData(Status.Loading())
                    }
                    is Status.Done -> {
                        val followings = statusFollowings.data
                        val followingUids = followings.map { it.uid }
                        val profileMapLiveData = profileRepository.getProfileLiveMap(followingUids)
                        val bla = profileMapLiveData.map { profileMap -> Pair(profileMap, followings) }
                        val x: LiveData<Status<Pair<Map<String, Profile?>, List<Following>>>> =
                            bla.map { status -> Status.Done(status) }
                        x
                    }
                }
            }

        // Joins followings with profiles in followings order. A following whose UID is absent from
        // the map, or whose profile is marked deleted, is left out, so the result can be shorter
        // than the followings list. A missing profileUrl falls back to a fixed default image. The
        // last constructor argument is the DM cid CidUtils.buildDmCid builds from the viewed uid and the
        // entry's uid.
        return followingWithProfileStatusLiveData.map { statusProfileMap: Status<Pair<Map<String, Profile?>, List<Following>>> ->
            statusProfileMap.map { pair ->
                val profileMap = pair.first
                val followingList = pair.second
                val list = ArrayList<FollowingListItemWithChatBtn>()
                followingList.forEach {
                    val currentProfile = profileMap[it.uid]
                    if (currentProfile != null) {
                        val followBtn = FollowingListItemWithChatBtn(currentProfile.uid, currentProfile.displayName, currentProfile.profileUrl
                            ?: "https://cdn.example/res/profiles/profile_08.png", it.followerCount, CidUtils.buildDmCid(uid, currentProfile.uid))
                        if (!currentProfile.deleted) {
                            list.add(followBtn)
                        }
                    }
                }
                ArrayList(list)
            }
        }
    }
}
