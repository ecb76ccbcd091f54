/*
 * Exposes a paged list of alarms to the alarm list screen, along with derived loading, item-count
 * and empty-state flags. The repository's pager supplies both the paged list and a network state
 * stream. The network state becomes a Status, and that Status is joined with a running item count
 * to decide whether the empty layer shows. A separate one-shot event carries authenticated links
 * that the screen should open.
 */
package to.valreza.android.ui.alarm

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import to.valreza.android.api.model.Alarm
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.Status
import to.valreza.android.repo.AlarmRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Log
import to.valreza.android.utils.NetworkStatus
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag

@HiltViewModel
class AlarmListViewModel @Inject constructor(
        private val app: Application,
        private val alarmRepo: AlarmRepository
) : AndroidViewModel(app) {

    /**
     * Resolved lazily, on first use by requestOpenAuthBridgedLink.
     */
    private val settingRepo by lazy { SettingRepository.getInstance() }
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val screeningRepository = valrezaRepository.screeningRepository
    val screeningInfo = screeningRepository.getScreeningInfoLive()

    val alarmPager = alarmRepo.observeAlarms()
    val alarmItems = alarmPager.pagedList

    /**
     * Each network state emission yields a fresh LiveData holding a single Status, so observers
     * only ever see the latest state.
     */
    private val status = alarmPager.networkState.switchMap {
        MutableLiveData<Status<Unit>>().apply {
            when (it.status) {
                NetworkStatus.RUNNING -> value = Status.Loading()
                NetworkStatus.SUCCESS -> value = Status.Done(Unit)
                NetworkStatus.FAILED -> value = Status.Failed(Exception(it.msg))
            }
        }
    }

    // Holds the current list's callback, which the list itself keeps only weakly.
    private var alarmsCallback: PagedList.Callback? = null

    /**
     * Starts at the snapshot size, then grows only through onInserted, since removals and changes
     * are ignored; for example, a snapshot of 20 followed by an insert of 10 gives 30. The
     * switchMap restarts the count whenever a new PagedList arrives.
     */
    val alarmItemsSize: LiveData<Int> = alarmItems.switchMap { alarms ->
        MutableLiveData<Int>().apply {
            var size = alarms.snapshot().size
            value = size // init size
            alarmsCallback = object : PagedList.Callback() {
                override fun onInserted(position: Int, count: Int) {
                    // increase size
                    size += count
                    postValue(size)
                }

                override fun onChanged(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
            }
            alarms.addWeakCallback(null, alarmsCallback!!)
        }
    }

    val isLoading =
            status.map { it is Status.Loading<*> }

    /**
     * if alarmItemsSize == 0 and not loading(inited)
     */
    val showNoAlarmLayer: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Values arrive in list order, so index 0 is the Status and index 1 is the size. Loading
        // always hides the layer, while Done or Failed with size 0 shows it; for example, Failed
        // with 0 items gives true.
        val joined = object : JoinedLiveData<Boolean>(listOf(status, alarmItemsSize)) {
            override fun combine(values: List<Any?>): Boolean {
                return (values[0] as Status<*>).let { status ->
                    (values[1] as Int).let { size ->
                        Log.debug(this@AlarmListViewModel.getTag(), "showNoAlarmLayer $status, $size")
                        when (status) {
                            is Status.Loading -> false
                            is Status.Done -> size <= 0
                            is Status.Failed -> size <= 0
                        }
                    }
                }
            }
        }
        // forward only non-null combined values
        addSource(joined) { if (it != null) value = it }
    }

    /**
     * Suspends until the repository refresh returns, so callers need a coroutine.
     */
    suspend fun refreshAlarms() {
        alarmRepo.refreshAlarms()
    }

    private val openLinkEvent = SingleLiveEvent<Uri>()
    val openLink: LiveData<Uri> = openLinkEvent
    /**
     * The Uri comes back through the onSuccess callback and is sent with postValue, which accepts
     * it from any thread.
     */
    fun requestOpenAuthBridgedLink(path: String) {
        settingRepo.requestAuthBridgedLink(viewModelScope, path, false, onSuccess = {
            openLinkEvent.postValue(it)
        })
    }

    companion object {
        const val TAG = "AlarmListVM"
    }
}
