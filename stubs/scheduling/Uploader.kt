// Stand-in for DataTransport's Uploader and WorkScheduler under invented names: the uploader holds what it uploads with.
package scheduling

import android.content.Context
import backends.BackendLookup
import clock.UptimeSource
import clock.WallTimeSource
import java.util.concurrent.Executor
import persistence.EventStorage
import persistence.HealthStore
import sync.SyncGuard

fun interface WorkScheduler {
    fun schedule(attempt: Int)
}

class EventUploader(
    @JvmField val context: Context,
    @JvmField val backends: BackendLookup,
    @JvmField val storage: EventStorage,
    @JvmField val scheduler: WorkScheduler,
    @JvmField val executor: Executor,
    @JvmField val guard: SyncGuard,
    @JvmField val wallClock: WallTimeSource,
    @JvmField val uptimeClock: UptimeSource,
    @JvmField val health: HealthStore,
)
