// Stand-in name for WorkManager's Configuration (served by androidx.work:work-runtime).
package work

typealias WorkConfiguration = androidx.work.Configuration
