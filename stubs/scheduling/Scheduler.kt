// Stand-in names for WorkManager's Scheduler and Schedulers (served by androidx.work:work-runtime).
package scheduling

typealias Scheduler = androidx.work.impl.Scheduler
typealias Schedulers = androidx.work.impl.Schedulers
