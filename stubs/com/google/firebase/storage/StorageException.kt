// Stand-in for Firebase Storage's StorageException (firebase-storage is not served here).
package com.google.firebase.storage

/**
 * Extends plain Exception in this stub, whereas Firebase's StorageException extends
 * FirebaseException.
 */
class StorageException(val errorCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010
        const val ERROR_BUCKET_NOT_FOUND = -13011
        const val ERROR_PROJECT_NOT_FOUND = -13012
        const val ERROR_QUOTA_EXCEEDED = -13013
        const val ERROR_NOT_AUTHENTICATED = -13020
        const val ERROR_NOT_AUTHORIZED = -13021
        const val ERROR_RETRY_LIMIT_EXCEEDED = -13030
        const val ERROR_INVALID_CHECKSUM = -13031
        const val ERROR_CANCELED = -13040
    }
}
