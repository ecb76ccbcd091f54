/*
 * Fetches one placement's ad list on a background coroutine, keeps the parsed records in memory,
 * and later turns them into item widgets placed inside a layout class chosen from the placement's
 * layout config. The view is its own LifecycleOwner, and its registry follows window attachment,
 * so work started on lifecycleScope is tied to this view. Callers call loadAdList, wait for
 * didAdDataLoaded, then call showAdList, and may call update later to drop removed items. The same
 * data is also offered as TnkPlacementAdItem copies or as JSON strings.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdLayoutConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.TnkPlacementAdItem
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.off.data.getCampaignName
import com.tnkfactory.ad.off.data.getDcRate
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

@Keep
@SuppressLint("ViewConstructor")
class AdPlacementView(
    private val activity: Activity
) : LinearLayout(activity), LifecycleOwner {
    /**
     * Built lazily but first touched in init. It backs both lifecycle and every lifecycleScope
     * launch in this class.
     */
    val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    var placementId: String? = null
    /**
     * Raw parsed records. loadAdList appends to this list without clearing it, and onItemClick,
     * showAdList and the JSON getters all read from it.
     */
    val adList = arrayListOf<AdListVo>()
    /**
     * Widgets built from adList by showAdList and pruned by update. Each one keeps its source
     * record in adItem.
     */
    val adListViewItem = arrayListOf<ITnkOffAdItem>()

    var placementViewLayout: PlacementViewLayout? = null

    /**
     * init touches this, so the constructor needs an Activity that is really a FragmentActivity;
     * otherwise the cast throws as the view is built.
     */
    val tnkContext: TnkContext by lazy {
        TnkContext(activity as FragmentActivity)
    }

    var layoutConfig: TnkAdLayoutConfig = TnkAdConfig.getLayoutConfig()

    var pubInfo: PlacementPubInfo? = null

    /**
     * Setting this before the layout exists still works, because initView copies the current
     * value. Setting it afterwards is forwarded straight to the live layout.
     */
    var spanCount: Int = 1
        set(value) {
            field = value
            placementViewLayout?.spanCount = value
        }

    var pageRowCount: Int = 0
        set(value) {
            field = value
            placementViewLayout?.pageRowCount = value
        }

    var placementEventListener: PlacementEventListener? = null

    /**
     * A view that is not yet attached when built ends this block at CREATED. A listener then
     * raises it to RESUMED on each attach and lowers it to CREATED on each detach. A view already
     * attached at construction gets a one-shot detach listener instead.
     */
    init {
        lifecycleRegistry.markState(Lifecycle.State.INITIALIZED)
        if (isAttachedToWindow) {
            lifecycleRegistry.markState(Lifecycle.State.RESUMED)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    lifecycleRegistry.markState(Lifecycle.State.RESUMED)
                }
                override fun onViewDetachedFromWindow(v: View) {
                    lifecycleRegistry.markState(Lifecycle.State.CREATED)
                }
            })
        }

        if (!isAttachedToWindow) {
            lifecycleRegistry.markState(Lifecycle.State.CREATED)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.markState(Lifecycle.State.CREATED)
                }
            })
        }

        // Item clicks reported by the event handler are passed on to placementEventListener on the
        // main thread.
        tnkContext.eventHandler.setOnAdEventListener(
            object : AdEventHandler.OnAdEventListener {
                override fun onClick(adid: String, appName: String) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        placementEventListener?.didAdItemClicked(adid, appName)
                    }
                }
            }
        )

    }

    /**
     * 광고 데이터를 받아서 메모리에 저장
     */
    fun loadAdList(placementId: String) {
        // Stored before the fetch because showAdList and getBasicAdItem later look up the layout
        // config by this id.
        this.placementId = placementId
        lifecycleScope.launch(Dispatchers.IO) {
            val result = TnkCore.serviceTask.getPlacementAdList(placementId)
            if (result is ResultState.Success) {
                try {
                    val valueObject = result.value
                    // Missing keys or wrong types make these casts throw. The outer catch prints
                    // the trace and reports didFailedToLoad on the main thread.
                    val resultObject = valueObject["result"] as ValueObject
                    val retCd = resultObject["ret_cd"] as Int
                    // A ret_cd of 0 means success. Any other code logs its message and reports
                    // didFailedToLoad on the main thread.
                    if (retCd == 0) {
                        pubInfo = AdListParser.parsePlacementPubInfo(valueObject["pub_info"] as ValueObject)
                        adList.addAll(AdListParser.parseAdListItem(valueObject["ad_list"] as ValueObject))
                        try {   // CTYPE URL 업데이트
                            // The campaign-type update runs only for a non-empty URL. Its failures
                            // are swallowed so the data-loaded callback still fires.
                            val ctype_surl: String = pubInfo?.ctype_surl ?: ""
                            if (!TextUtils.isEmpty(ctype_surl)) {
                                CampaignType.updateCampaignType(context, ctype_surl)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            placementEventListener?.didAdDataLoaded(placementId, pubInfo?.cust_data ?: "")
                        }
                    } else {
                        Log.d("TNK_AD", ErrorCodes.getErrorMessage(retCd))
                        withContext(Dispatchers.Main) {
                            placementEventListener?.didFailedToLoad(placementId)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        placementEventListener?.didFailedToLoad(placementId)
                    }
                }
            } else {
                if (result is ResultState.Error) {
                    withContext(Dispatchers.Main) {
                        placementEventListener?.didFailedToLoad(placementId)
                        Log.d(
                            "ResultState.Error", "${result.e.code} : ${result.e.message}"
                        )
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        // A result that is neither Success nor Error is reported with the text
                        // "unknown error" in place of the placement id.
                        placementEventListener?.didFailedToLoad("unknown error")
                        Log.d(
                            "ResultState.Error", "unknown error"
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the first record whose appId matches. If none matches, onResult is never called.
     */
    fun onItemClick(appId: Long, onResult: (Boolean, String) -> Unit) {
        adList.firstOrNull {
            it.appId == appId
        }?.let {
            tnkContext.eventHandler.onItemSelected(it) { isSuccess, message ->
                onResult(isSuccess, message)
            }
        }
    }

    /**
     * in memory 광고 데이터를 위젯으로 변환
     */
    fun showAdList(): Int {
        // Needs loadAdList to have finished. placementId must be set (the !! throws otherwise),
        // and the placement must have a layout config entry. Calling this twice appends a second
        // set of widgets.
        adListViewItem.addAll(adList.map { adItem ->
            getBasicAdItem(adItem)
        })
        placementViewLayout = initView(placementId!!)
        placementViewLayout?.let {
            it.initView(this)
            it.update(adListViewItem)
        }
        // An empty list hides the view. The returned count lets the caller react, for example 0
        // means nothing is shown.
        if (adListViewItem.size < 1) {
            visibility = View.GONE
        }
        return adListViewItem.size
    }

    /**
     * in memory 광고 데이터 업데이트 (삭제된 광고는 제거)
     */
    fun update(): Int {
        // Drops widgets whose record reports isRemoved. For example, 5 widgets with 2 removed
        // pushes 3 to the layout; if all are removed, the view is hidden and 0 is returned.
        adListViewItem.filter {
            it.adItem.isRemoved()
        }.also {
            adListViewItem.removeAll(it)
        }
        if (adListViewItem.size > 0) {
            placementViewLayout?.update(adListViewItem)
        } else {
            visibility = View.GONE
        }
        return adListViewItem.size
    }

    /**
     * The configured viewLayout class is built by reflection, so it must have a public constructor
     * taking a single Activity. The !! throws if the placement has no config entry.
     */
    fun initView(placementId: String): PlacementViewLayout? {
        val radAdListConfigHolder = layoutConfig.placementAdConfig.placementLayout[placementId]!!
        val placementAdListLayoutClass = radAdListConfigHolder.viewLayout
        val placementViewLayout = placementAdListLayoutClass.java
            .getConstructor(Activity::class.java)
            .newInstance(activity) as PlacementViewLayout
        // These values are copied in here because the setters above can only forward to a layout
        // that already exists.
        placementViewLayout.pubInfo = pubInfo
        placementViewLayout.placementEventListener = placementEventListener
        placementViewLayout.spanCount = spanCount
        placementViewLayout.pageRowCount = pageRowCount
        return placementViewLayout
    }

    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        // Each widget's class comes from the same placement config entry, using its viewClass
        // rather than viewLayout.
        val placementAdListLayoutConfig = layoutConfig.placementAdConfig.placementLayout[placementId]!!
        return ITnkOffAdItem.newInstance(tnkContext, placementAdListLayoutConfig.viewClass, adItem)
    }

    /**
     * Serialises a fresh snapshot from getPlacementAdList, one JSON object per ad, keeping the
     * source order.
     */
    fun getAdListJson(): String {
        val jsonArray = JSONArray()
        getPlacementAdList().forEach {
            val jsonObject = JSONObject()
            jsonObject.put("app_id", it.app_id)
            jsonObject.put("app_nm", it.app_nm)
            jsonObject.put("img_url", it.img_url)
            jsonObject.put("pnt_amt", it.pnt_amt)
            jsonObject.put("org_amt", it.org_amt)
            jsonObject.put("pnt_unit", it.pnt_unit)
            jsonObject.put("prd_price", it.prd_price)
            jsonObject.put("org_prd_price", it.org_prd_price)
            jsonObject.put("sale_dc_rate", it.sale_dc_rate)
            jsonObject.put("multi_yn", it.multi_yn)
            jsonObject.put("cmpn_type", it.cmpn_type)
            jsonObject.put("cmpn_type_name", it.cmpn_type_name)
            jsonObject.put("actn_desc", it.actn_desc)
            jsonObject.put("like_yn", it.like_yn)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    fun getPlacementAdList(): ArrayList<TnkPlacementAdItem> {
        // Returns a new list, so callers cannot change adList through it.
        return ArrayList(adList.map {
            it.toTnkPlacementAdItem()
        })
    }

    fun getPlacementPubInfo(): PlacementPubInfo? {
        return pubInfo
    }

    fun getPubInfoJson(): String? {
        // Returns null until a successful load has set pubInfo.
        val placementPubInfo = pubInfo?: return null
        val jsonObject = JSONObject()
        jsonObject.put("ad_type", placementPubInfo.ad_type)
        jsonObject.put("title", placementPubInfo.title)
        jsonObject.put("more_lbl", placementPubInfo.more_lbl)
        jsonObject.put("cust_data", placementPubInfo.cust_data)
        jsonObject.put("ctype_surl", placementPubInfo.ctype_surl)
        jsonObject.put("pnt_unit", placementPubInfo.pnt_unit)
        jsonObject.put("plcmt_id", placementPubInfo.plcmt_id)
        return jsonObject.toString()
    }

    /**
     * Copies the record's fields across in order. The discount rate and campaign name are computed
     * by their helper functions instead of being read directly.
     */
    private fun AdListVo.toTnkPlacementAdItem(): TnkPlacementAdItem {
        return TnkPlacementAdItem(
            appId,
            title,
            imgUrl,
            pointAmount,
            org_pnt_amt,
            pointUnit,
            prd_price,
            org_price,
            getDcRate(this),
            multiYn,
            campaignType,
            getCampaignName(this),
            like_yn,
            actn_desc
        )
    }
}
