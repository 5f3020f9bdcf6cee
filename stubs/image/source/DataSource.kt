// Stand-in for Coil's DataSource under an invented name: where a loaded image came from.
package image.source

enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }
