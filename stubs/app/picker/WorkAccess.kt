// Accessor stand-in: reaches WorkManager's package-private WorkForegroundUpdater fields and private
// Processor fields (androidx.work:work-runtime) by reflection, for the foreground move that R8 inlined.
package app.picker

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkForegroundUpdater

/**
 * Reads and writes private WorkManager fields by reflection, looking the field up again on each
 * access; a field missing under that name makes getDeclaredField throw NoSuchFieldException.
 */
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).also { it.isAccessible = true }

val WorkForegroundUpdater.mWorkSpecDao: WorkSpecDao
    get() = field(WorkForegroundUpdater::class.java, "mWorkSpecDao").get(this) as WorkSpecDao

val WorkForegroundUpdater.mForegroundProcessor: ForegroundProcessor
    get() = field(WorkForegroundUpdater::class.java, "mForegroundProcessor").get(this) as ForegroundProcessor

val Processor.mLock: Any
    get() = field(Processor::class.java, "mLock").get(this)!!

val Processor.mAppContext: Context
    get() = field(Processor::class.java, "mAppContext").get(this) as Context

@Suppress("UNCHECKED_CAST")
val Processor.mEnqueuedWorkMap: MutableMap<String, WorkerWrapper>
    get() = field(Processor::class.java, "mEnqueuedWorkMap").get(this) as MutableMap<String, WorkerWrapper>

@Suppress("UNCHECKED_CAST")
val Processor.mForegroundWorkMap: MutableMap<String, WorkerWrapper>
    get() = field(Processor::class.java, "mForegroundWorkMap").get(this) as MutableMap<String, WorkerWrapper>

var Processor.mForegroundLock: PowerManager.WakeLock?
    get() = field(Processor::class.java, "mForegroundLock").get(this) as PowerManager.WakeLock?
    set(value) = field(Processor::class.java, "mForegroundLock").set(this, value)
