// Stand-in for the game platform SDK's cloud-save types (not served by any registry).
package com.netflix.games.storage.blobs

/** A save's contents; [serverSyncTimestamp] is when the server last took this copy (epoch ms). */
class BlobContainer @JvmOverloads constructor(val blob: ByteArray, val serverSyncTimestamp: String? = null)

enum class ConflictResolution { KEEP_LOCAL, KEEP_REMOTE }

/** This device's copy against the one another device saved since this device last synced. */
class BlobConflict(val local: BlobContainer, val remote: BlobContainer)

/** [blobContainer] is set when there is no [conflict]. */
class ReadPlayerBlobResult(val blobContainer: BlobContainer?, val conflict: BlobConflict?)

class WritePlayerBlobResult(val conflict: BlobConflict?)

class DeletePlayerBlobResult(val conflict: BlobConflict?)
