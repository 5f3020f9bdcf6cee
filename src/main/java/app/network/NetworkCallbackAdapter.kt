/*
 * Adapts one ConnectivityManager.NetworkCallback to several unrelated receivers: the kind code
 * picks, in each callback method, how target is cast and what it is told. For kind 0 the adapter
 * updates a ReloadLoop's network, connected flag and capability set under the loop's lock, and
 * only while it is still that loop's activeCallback, then runs the loop's listeners outside the
 * lock. Other kinds post runnables to handlers, log and emit NetworkState values to a
 * NetworkStateTracker, set a NetworkMonitor's connected flag, or resume a WorkerHolder session. A
 * kind with no branch in a given method falls back to the superclass callback.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.capabilities.CapabilityConverter
import app.connectivity.ConnectivityWatcher
import app.constraints.ConstraintListener
import app.core.SharedResources
import app.dispatch.NetworkRunnable
import app.handlers.MainHandler
import app.logging.Logger2
import app.runnables.MainThreadRunnable
import app.timing.DelayedRunnable
import app.tracker.NetworkLogTags
import app.tracker.NetworkStateTracker
import app.work.ConstraintEvent
import app.work.ConstraintState
import app.work.ConstraintTag
import app.work.NetworkState
import app.workers.WorkerHolder
import com.google.android.gms.internal.firebase_auth_api.f_2

/**
 * Forwards network callbacks to one of several targets; [kind] selects which one and how.
 */
class NetworkCallbackAdapter(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    /**
     * The single-argument form fixes kind to 1, so onLost and onCapabilitiesChanged log and notify
     * the listener, while onAvailable and onBlockedStatusChanged reach the superclass defaults.
     */
    constructor(listener: ConstraintListener) : this(listener, 1)

    override fun onAvailable(network: Network) {
        when (kind) {
            KIND_MAIN -> {
                val loop = target as ReloadLoop
                // Listeners are copied into a list inside the lock and run after it is released,
                // so a listener may take loop.lock or change loop.listeners without blocking or
                // disturbing this iteration.
                val listeners = synchronized(loop.lock) {
                    // Ignore callbacks from a callback that is no longer the registered one.
                    if (loop.activeCallback !== this) return
                    // A network other than the recorded one clears the capability set, because
                    // capabilities kept from the old network would not describe the new one; the
                    // same network keeps its set.
                    if (loop.network != network) {
                        loop.network = network
                        loop.capabilities = emptySet()
                    }
                    loop.connected = true
                    loop.listeners.toList()
                }
                for (listener in listeners) {
                    listener()
                }
            }
            // Posts a NetworkRunnable with true to the main handler; onLost posts the same
            // runnable with false.
            2 -> MainHandler.get().post(NetworkRunnable(this, true, 1))
            3 -> (target as WorkerHolder).session.resume()
            5 -> {
                val watcher = target as ConnectivityWatcher
                val list = CapabilityConverter.convert(
                    (watcher.host.manager as ConnectivityManager).getNetworkCapabilities(network)
                )
                // Capabilities are read and converted on the callback thread, and only the
                // converted list is handed to the watcher's handler.
                watcher.handler.post(MainThreadRunnable(6, watcher, list))
            }
            6 -> (target as f_2).L(true)
            7 -> SharedResources.onNetworkChanged(target as SharedResources, network, true)
            8 -> (target as NetworkMonitor).setConnected(true)
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            KIND_MAIN -> {
                val loop = target as ReloadLoop
                synchronized(loop.lock) {
                    // Only the network recorded for the active callback clears state; losing
                    // another network, or a call from a stale callback, leaves the loop untouched.
                    if (loop.activeCallback === this && network == loop.network) {
                        loop.network = null
                        loop.connected = false
                        loop.capabilities = emptySet()
                    }
                }
            }
            1 -> {
                Logger2.get().log(ConstraintTag.TAG, "NetworkRequestConstraintController onLost callback")
                (target as ConstraintListener).invoke(ConstraintState(7))
            }
            2 -> MainHandler.get().post(NetworkRunnable(this, false, 1))
            4 -> {
                Logger2.get().log(NetworkLogTags.TAG, "Network connection lost")
                (target as NetworkStateTracker).emit(NetworkState(false, false, false, false, false))
            }
            // Unlike onAvailable, which posts at once, loss is reported through a runnable that
            // runs 500 ms later.
            5 -> (target as ConnectivityWatcher)
                .handler
                .postDelayed(DelayedRunnable(target as ConnectivityWatcher, 12), 500L)
            6 -> (target as f_2).L(false)
            7 -> SharedResources.onNetworkChanged(target as SharedResources, network, false)
            8 -> (target as NetworkMonitor).setConnected(false)
            else -> super.onLost(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            KIND_MAIN -> {
                val loop = target as ReloadLoop
                synchronized(loop.lock) {
                    if (loop.activeCallback === this && network == loop.network) {
                        loop.connected = true
                        // The capability set is replaced, not merged, and connected is set again
                        // for the tracked network.
                        loop.capabilities = ReloadLoop.capabilitiesOf(capabilities)
                    }
                }
            }
            1 -> {
                Logger2.get().log(ConstraintTag.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
                (target as ConstraintListener).invoke(ConstraintEvent.CONSTRAINTS_CHANGED)
            }
            // The emitted state is built from the tracker's connectivity manager and its current
            // blocked flag, not from the capabilities passed in, which are only logged.
            4 -> {
                Logger2.get().log(NetworkLogTags.TAG, "Network capabilities changed: $capabilities")
                (target as NetworkStateTracker).emit(
                    NetworkLogTags.stateFor(
                        target.connectivityManager,
                        target.blocked,
                    )
                )
            }
            5 -> {
                val watcher = target as ConnectivityWatcher
                val list = CapabilityConverter.convert(capabilities)
                watcher.handler.post(MainThreadRunnable(6, watcher, list))
            }
            // Reports connected only when capabilities 12 and 16 are both present; missing either
            // gives false even though the network has not been lost.
            8 -> (target as NetworkMonitor).setConnected(
                capabilities.hasCapability(12) &&
                    capabilities.hasCapability(16)
            )
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            3 -> {
                // Only an unblock resumes the session; becoming blocked is ignored here.
                if (!blocked) {
                    (target as WorkerHolder).session.resume()
                }
            }
            4 -> {
                // Blocked-status changes for any network other than the active one are ignored.
                if (network == (target as NetworkStateTracker)
                        .connectivityManager
                        .activeNetwork
                ) {
                    Logger2.get().log(
                        NetworkLogTags.TAG,
                        "Network blocked status changed: $blocked",
                    )
                    // The cached state, or a computed one if none is cached, is taken first so its
                    // other four fields carry over and only blocked is replaced.
                    val current = ((target as NetworkStateTracker).state
                        ?: (target as NetworkStateTracker).computeState()) as NetworkState
                    val tracker = target as NetworkStateTracker
                    synchronized(tracker.lock) {
                        // A repeated status returns early, so no duplicate state is emitted; the
                        // emit itself happens outside the lock.
                        if (tracker.blocked == blocked) return
                        tracker.blocked = blocked
                    }
                    (target as NetworkStateTracker).emit(
                        NetworkState(
                            current.connected,
                            current.validated,
                            current.metered,
                            current.notRoaming,
                            blocked,
                        )
                    )
                }
            }
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    companion object {
        /**
         * Kind 0 routes callbacks to a ReloadLoop; every other kind is written as a bare number.
         */
        const val KIND_MAIN = 0
    }
}
