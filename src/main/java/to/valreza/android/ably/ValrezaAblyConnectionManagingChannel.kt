/*
 * Keeps one Ably realtime client and one channel, named by cid, running in step with an Android
 * lifecycle, and turns raw channel and presence messages into typed values through the two
 * abstract converters. The client is built when the object is created, closed on onStop, rebuilt
 * on onStart and torn down for good on onDestroy through disposeChannel. Listener handlers are
 * kept in fields so that a rebuilt client can subscribe them again, and subscribe and unsubscribe
 * changes run as coroutines on the main dispatcher under stateMutex. Publish and presence calls
 * act on whichever client is current, and they log failures and report them to ValrezaSentry instead
 * of throwing.
 */
package to.valreza.android.ably

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import io.ably.lib.realtime.ChannelState
import io.ably.lib.realtime.ConnectionState
import io.ably.lib.rest.Auth
import io.ably.lib.types.ChannelOptions
import io.ably.lib.types.ClientOptions
import io.ably.lib.types.Message
import io.ably.lib.types.PresenceMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.ably.lib.realtime.ChannelBase
import io.ably.lib.realtime.Presence
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.realtime.ConnectionStateListener
import io.ably.lib.realtime.AblyRealtime
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.ValrezaAblyMessage
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

/**
 * Subclasses supply convertMessage and convertPresenceMessage; rewind, when set, is sent as the
 * channel's rewind parameter on every newly built client.
 */
abstract class ValrezaAblyConnectionManagingChannel<CM : ValrezaAblyMessage, PM : ValrezaAblyMessage>(
    private val lifecycleOwner: LifecycleOwner,
    private val myUid: String,
    val cid: String,
    private val rewind: Int? = null,
) {
    open val logTag: String = "ValrezaAblyChannel($cid)"
    /**
     * Holds the handler registered on the current channel, so it can be unsubscribed when replaced
     * and subscribed again when connectAblyRealtime builds a new client.
     */
    private var messageListener: ChannelBase.MessageListener? = null
    private var presenceListener: Presence.PresenceListener? = null
    /**
     * Unlike the two listener fields above, connectAblyRealtime does not add this one again; it
     * lives only on the channel it was added to.
     */
    private var channelStateListener: ChannelStateListener? = null

    /**
     * Returning null drops the message; a non-null result is passed to the listener on the main
     * dispatcher.
     */
    abstract fun convertMessage(message: Message): CM?
    abstract fun convertPresenceMessage(message: PresenceMessage): PM?

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // After disposeChannel the observer is removed, so no later onStart reconnects.
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            try {
                Log.info(logTag, "lifecycle, onDestroy")
                disposeChannel()
            } catch (e: Exception) {
                Log.errorWithThrowable(logTag, "onDestroy failed", e)
                ValrezaSentry.capture(e)
            }
        }

        // Rebuilds the client that onStop closed; if one already exists, connectAblyRealtime
        // returns it unchanged.
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            try {
                Log.info(logTag, "lifecycle, onStart")
                connectAblyRealtime()
            } catch (e: Exception) {
                Log.errorWithThrowable(logTag, "onStart failed", e)
                ValrezaSentry.capture(e)
            }
        }

        // While the client is closed, publish, enterAsync and updateAsync fail and only log until
        // the next onStart.
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            try {
                Log.info(logTag, "lifecycle, onStop")
                closeAblyRealtime()
            } catch (e: Exception) {
                Log.errorWithThrowable(logTag, "onStop failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * In coroutineScope's context this replaces the lifecycle scope's Job, so cancelling it
     * affects only coroutines launched by this class.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(lifecycleOwner.lifecycleScope.coroutineContext + supervisorJob)
    private val stateMutex = Mutex()
    /**
     * Declared after the listener fields, so at construction they are still null and the first
     * client subscribes nothing; connectAblyRealtime also stores the instance in this field
     * itself.
     */
    private var ablyRealtime: AblyRealtime? = connectAblyRealtime()

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Unlike enterAsync and updateAsync, this returns quietly when no client exists; data goes
     * through toJsonPayload.
     */
    fun leaveAsync(data: Any? = null) {
        try {
            val channel = ablyRealtime?.channels?.get(cid) ?: return
            channel.presence.leave(data?.toJsonPayload(), null)
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "presence leave failed", e)
            ValrezaSentry.capture(e)
        }
    }

    fun publish(name: String, data: Any) {
        try {
            // Throwing here sends the missing-client case into the catch below, so it is only
            // logged and reported.
            val ably = ablyRealtime ?: throw IllegalStateException("invalid ablyRealtime")
            ably.channels.get(cid).publish(name, data.toJsonPayload())
            Log.verbose(logTag, "publish, name: $name, data: $data")
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "publish failed", e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * Coroutines are cancelled first so queued subscribe or unsubscribe work stops. Then the
     * observer is detached, the client is closed and the stored handlers are cleared, so nothing
     * is subscribed again later.
     */
    fun disposeChannel() {
        supervisorJob.cancel()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        closeAblyRealtime()
        messageListener = null
        presenceListener = null
        channelStateListener = null
    }

    /**
     * Only channelListener is always replaced; passing null for presenceListener or
     * channelOnAttachListener leaves any handler stored by an earlier call in place.
     */
    fun subscribeAsync(
        channelListener: (CM) -> Unit,
        presenceListener: ((PM) -> Unit)? = null,
        channelOnAttachListener: (() -> Unit)? = null
    ) {
        coroutineScope.valrezaLaunch(Dispatchers.Main) {
            try {
                stateMutex.withLock {
                    Log.verbose(logTag, "subscribeAsync")
                    // Creates the client if onStop closed it, so subscribing while stopped brings
                    // the client back.
                    val ably = ablyRealtime ?: connectAblyRealtime()
                    // Only a suspended or failed connection gets an explicit connect; other states
                    // are left to the client.
                    if (isConnectionSuspendedOrFailed()) {
                        Log.info(logTag, "explicit connect (subscribe), connection: ${ably.connection.state}")
                        ably.connect()
                    }
                    val channel = ably.channels.get(cid)

                    // Removing the earlier handler first keeps a single message handler per
                    // instance, so repeated calls don't deliver each message twice.
                    messageListener?.let {
                        channel.unsubscribe(it)
                        messageListener = null
                    }
                    val messageHandler = ChannelBase.MessageListener { message ->
                        message?.let {
                            // Each message is converted and delivered in its own coroutine on the
                            // main dispatcher, so channelListener always runs on the main thread;
                            // these coroutines stop once supervisorJob is cancelled.
                            coroutineScope.valrezaLaunch(Dispatchers.Main) {
                                convertMessage(it)?.let {
                                    channelListener(it)
                                }
                            }
                        }
                    }
                    channel.subscribe(messageHandler)
                    messageListener = messageHandler

                    if (presenceListener != null) {
                        presenceListener.let {
                            // The parameter shadows the field of the same name, so the field is
                            // reached through the qualified this.
                            this@ValrezaAblyConnectionManagingChannel.presenceListener?.let {
                                channel.presence.unsubscribe(it)
                                this@ValrezaAblyConnectionManagingChannel.presenceListener = null
                            }
                            val presenceHandler = Presence.PresenceListener { message ->
                                message?.let {
                                    coroutineScope.valrezaLaunch(Dispatchers.Main) {
                                        convertPresenceMessage(it)?.let {
                                            presenceListener(it)
                                        }
                                    }
                                }
                            }
                            channel.presence.subscribe(presenceHandler)
                            this@ValrezaAblyConnectionManagingChannel.presenceListener = presenceHandler
                        }
                    }

                    if (channelOnAttachListener != null) {
                        channelOnAttachListener.let {
                            channelStateListener?.let {
                                channel.off(it)
                                channelStateListener = null
                            }
                            // Fires only on the transition into the attached state
                            val stateHandler = ChannelStateListener { stateChange ->
                                if (stateChange.previous != ChannelState.attached && stateChange.current == ChannelState.attached) {
                                    channelOnAttachListener()
                                }
                            }
                            channel.on(stateHandler)
                            channelStateListener = stateHandler
                        }
                    }
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(logTag, "subscribe failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Removes all three stored handlers from the current channel and clears them, so a rebuilt
     * client won't subscribe them again; with no client the fields are left as they are.
     */
    fun unsubscribeAsync() {
        coroutineScope.valrezaLaunch(Dispatchers.Main) {
            try {
                stateMutex.withLock {
                    Log.verbose(logTag, "unsubscribeAsync")
                    ablyRealtime?.let { ably ->
                        val channel = ably.channels.get(cid)

                        presenceListener?.let {
                            channel.presence.unsubscribe(it)
                            presenceListener = null
                        }

                        messageListener?.let {
                            channel.unsubscribe(it)
                            messageListener = null
                        }

                        channelStateListener?.let {
                            channel.off(it)
                            channelStateListener = null
                        }
                    }
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(logTag, "unsubscribe failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    fun updateAsync(data: Any? = null) {
        try {
            val ably = ablyRealtime ?: throw IllegalStateException("invalid ablyRealtime")
            val channel = ably.channels.get(cid)
            channel.presence.update(data?.toJsonPayload(), null)
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "presence update failed", e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * Throws when no client exists; subscribeAsync calls it only after making sure one exists.
     */
    private fun isConnectionSuspendedOrFailed(): Boolean {
        return ablyRealtime?.connection?.let { connection ->
            listOf(ConnectionState.suspended, ConnectionState.failed).contains(connection.state)
        } ?: throw IllegalStateException("invalid ablyRealtime")
    }

    /**
     * The connection listeners are removed and the channel is released before the reference is
     * cleared; the stored handlers are kept for the next connectAblyRealtime.
     */
    private fun closeAblyRealtime() {
        Log.info(logTag, "closeAblyRealtime(${describeRealtimeInstance()})")
        ablyRealtime?.let {
            it.close()
            it.connection.off()
            it.channels.release(cid)
        }
        ablyRealtime = null
    }

    private fun connectAblyRealtime(): AblyRealtime {
        // Locks on the instance because both the lifecycle callbacks and subscribeAsync call this,
        // and the null check under the lock keeps it to a single client at a time.
        synchronized(this) {
            var instance = ablyRealtime
            if (instance == null) {
                instance = AblyRealtime(ClientOptions().apply {
                    clientId = myUid
                    // Tokens come from requestAuth each time the client authenticates; no key is
                    // set in the options.
                    authCallback = Auth.TokenCallback { params -> requestAuth(params) }
                })
                ablyRealtime = instance
                Log.info(logTag, "connectAblyRealtime(${describeRealtimeInstance()})")
                instance.connection.on(ConnectionStateListener { onConnectionStateChange(it) })
                // Attaches the stored message and presence handlers to the fresh channel, which is
                // how subscriptions survive an onStop and onStart cycle.
                instance.channels.get(cid).let {
                    messageListener?.let { listener -> it.subscribe(listener) }
                    presenceListener?.let { listener -> it.presence.subscribe(listener) }
                    // Example: rewind = 10 becomes params {"rewind": "10"} on the channel; a null
                    // rewind skips setOptions entirely.
                    rewind?.let {
                        ChannelOptions().apply {
                            this.params = mapOf("rewind" to "$rewind")
                        }
                    }?.let { options ->
                        it.setOptions(options)
                    }
                }
            }
            return instance
        }
    }

    /**
     * Makes a blocking call with execute(), passing the requested clientId. It returns null when
     * the call throws or when the body or its rawData is null, and it logs only the thrown case.
     */
    private fun requestAuth(params: Auth.TokenParams): Auth.TokenRequest? {
        Log.info(logTag, "requestAuth(${describeRealtimeInstance()})")
        return try {
            val response = ValrezaApi.getInstance()
                .authAblySync(params.clientId)
                .execute()
                .body()?.rawData?.let { Auth.TokenRequest.fromJson(it) }
            response
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "authCallback failed", e)
            null
        }
    }

    /**
     * Only logs; a connection state change does not alter any field here.
     */
    private fun onConnectionStateChange(stateChange: ConnectionStateListener.ConnectionStateChange) {
        Log.info(logTag, "connectionStateChange(${describeRealtimeInstance()}), prevState: ${stateChange.previous.name}, curState: ${stateChange.current.name}")
    }

    /**
     * Enters presence on the current channel; without a client the failure is logged and reported.
     */
    fun enterAsync(data: Any? = null) {
        try {
            val ably = ablyRealtime ?: throw IllegalStateException("invalid ablyRealtime")
            val channel = ably.channels.get(cid)
            channel.presence.enter(data?.toJsonPayload(), null)
        } catch (e: Exception) {
            Log.errorWithThrowable(logTag, "presence enter failed", e)
            ValrezaSentry.capture(e)
        }
    }

    private fun describeRealtimeInstance(): String? {
        return ablyRealtime?.let { ably ->
            "@${Integer.toHexString(System.identityHashCode(ably))}"
        }
    }

    /**
     * Strings pass through unchanged; anything else is serialized by Moshi and parsed again with
     * Gson into a JsonObject, so mapOf("seat" to 3) becomes {"seat":3}.
     */
    private fun Any.toJsonPayload(): Any {
        return when (this) {
            is String -> this
            else -> {
                // The serialized value must be a JSON object; a list or a bare number makes
                // asJsonObject throw, and the calling method's catch logs it.
                JsonParser.parseString(JsonUtils.moshi.adapter(Any::class.java).toJson(this)).asJsonObject
            }
        }
    }
}
