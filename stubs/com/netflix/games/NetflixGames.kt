// Stand-in for the game platform SDK's entry point (not served by any registry): an in-memory
// sign-in, profile and cloud-save service. addProfile puts a profile on the device; an access
// request signs it in and tells the registered handlers; signOut ends the session;
// saveFromAnotherDevice puts a newer save on the server, which this device's next read, write or
// delete of that blob reports as a conflict until resolveConflict settles it.
package com.netflix.games

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.netflix.games.performance.telemetry.TelemetryStore
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.storage.blobs.BlobConflict
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult

class NetflixGames private constructor() {
    private val languages = LinkedHashMap<String, String>() // profiles on the device: player id -> preferred language
    private var player: PlayerAccessInfo? = null
    private var profileGateDismissed = false
    private val handlers = ArrayList<EventHandler>()
    private val saves = HashMap<String, MutableMap<String, BlobContainer>>() // player -> blob -> this device's copy
    private val remote = HashMap<String, MutableMap<String, BlobContainer>>() // player -> blob -> newer server copy
    private var lastSync = 0L
    private lateinit var telemetry: TelemetryStore

    private val profilesApi = ProfilesApi()
    private val accessApi = AccessApi()
    private val blobStoreApi = BlobStoreApi()

    fun getProfilesApi() = profilesApi
    fun getAccessApi() = accessApi
    fun getBlobStoreApi() = blobStoreApi
    fun getTelemetryApi(): TelemetryStore = telemetry
    fun setTelemetryApi(store: TelemetryStore) {
        telemetry = store
    }

    @Synchronized
    fun addProfile(playerId: String, preferredLanguage: String) {
        languages[playerId] = preferredLanguage
    }

    /** While set, the player leaves the profile gate: access requests end with neither a player nor an error. */
    @Synchronized
    fun setProfileGateDismissed(dismissed: Boolean) {
        profileGateDismissed = dismissed
    }

    @Synchronized
    fun signOut() {
        if (player != null) changePlayer(null)
    }

    /** Another device of the signed-in player saves [name]: the server now holds a newer copy. */
    @Synchronized
    fun saveFromAnotherDevice(name: String, data: ByteArray) {
        val id = checkNotNull(player) { "no signed-in player" }.playerId
        val theirs = BlobContainer(data.copyOf(), nextSync())
        if (name in saves(id)) remote(id)[name] = theirs else saves(id)[name] = theirs
    }

    private fun changePlayer(to: PlayerAccessInfo?) {
        val event = PlayerAccessEvent(player, to)
        player = to
        Log.i(TAG, "player access changed: ${event.previous} -> ${event.current}")
        Handler(Looper.getMainLooper()).post {
            synchronized(this) { handlers.toList() }.forEach { it.onPlayerAccessChanged(event) }
        }
    }

    private fun saves(id: String) = saves.getOrPut(id) { HashMap() }
    private fun remote(id: String) = remote.getOrPut(id) { HashMap() }

    private fun nextSync(): String {
        lastSync = maxOf(System.currentTimeMillis(), lastSync + 1)
        return lastSync.toString()
    }

    private fun conflictOf(id: String, name: String) =
        remote(id)[name]?.let { BlobConflict(saves(id).getValue(name), it) }

    /** Runs [block] with the signed-in player's id, or fails when no player is signed in. */
    private fun <T> signedIn(block: (String) -> NetflixResult<T>): NetflixResult<T> = synchronized(this) {
        player?.playerId?.let(block) ?: failure(NetflixError.NOT_SIGNED_IN, "no signed-in player")
    }

    private fun <T> failure(code: Int, message: String) = NetflixResult<T>(null, NetflixError(code, message))

    inner class ProfilesApi {
        fun getCurrentProfile(): NetflixResult<CurrentProfile> =
            signedIn { NetflixResult(CurrentProfile(it, languages.getValue(it))) }

        fun setPreferredLanguage(language: String, callback: Callback<String>) =
            callback.onResult(signedIn { languages[it] = language; NetflixResult(language) })
    }

    inner class AccessApi {
        fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
            val result: NetflixResult<PlayerAccessInfo> = synchronized(this@NetflixGames) {
                val profile = languages.keys.firstOrNull()
                when {
                    player != null -> NetflixResult(player)
                    profile == null -> failure(NetflixError.NO_PROFILE, "no profile on this device")
                    profileGateDismissed -> NetflixResult(null)
                    else -> PlayerAccessInfo(profile).also { changePlayer(it) }.let { NetflixResult(it) }
                }
            }
            callback.onResult(result)
        }

        fun registerEventHandler(handler: EventHandler) {
            synchronized(this@NetflixGames) { if (handler !in handlers) handlers.add(handler) }
        }

        fun unregisterEventHandler(handler: EventHandler) {
            synchronized(this@NetflixGames) { handlers.remove(handler) }
        }

        /** A placeholder button over the activity's content (top end), once. */
        fun showNetflixAccessButton(activity: Activity) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (content.findViewWithTag<View>(ACCESS_BUTTON) != null) return
            val button = Button(activity).apply { text = "Access"; tag = ACCESS_BUTTON }
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            content.addView(button, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.END))
        }

        fun hideNetflixAccessButton(activity: Activity) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            content.findViewWithTag<View>(ACCESS_BUTTON)?.let { content.removeView(it) }
        }
    }

    inner class BlobStoreApi {
        fun getPlayerBlobs(callback: Callback<List<String>>) =
            callback.onResult(signedIn { NetflixResult(saves(it).keys.sorted()) })

        fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>) = callback.onResult(signedIn { id ->
            val mine = saves(id)[name] ?: return@signedIn missing(name)
            val conflict = conflictOf(id, name)
            NetflixResult(ReadPlayerBlobResult(if (conflict == null) mine else null, conflict))
        })

        /** With a conflict pending, the write stays on this device (its last sync kept) and the conflict is reported. */
        fun writePlayerBlob(name: String, blob: BlobContainer, callback: Callback<WritePlayerBlobResult>) =
            callback.onResult(signedIn { id ->
                val synced = if (name in remote(id)) saves(id).getValue(name).serverSyncTimestamp else nextSync()
                saves(id)[name] = BlobContainer(blob.blob.copyOf(), synced)
                NetflixResult(WritePlayerBlobResult(conflictOf(id, name)))
            })

        fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>) = callback.onResult(signedIn { id ->
            val conflict = conflictOf(id, name)
            when {
                conflict != null -> NetflixResult(DeletePlayerBlobResult(conflict))
                saves(id).remove(name) == null -> missing(name)
                else -> NetflixResult(DeletePlayerBlobResult(null))
            }
        })

        fun resolveConflict(name: String, resolution: ConflictResolution, callback: Callback<Unit>) =
            callback.onResult(signedIn { id ->
                val theirs = remote(id).remove(name)
                    ?: return@signedIn failure(NetflixError.NOTHING_TO_RESOLVE, "no conflict on $name")
                saves(id)[name] = when (resolution) {
                    ConflictResolution.KEEP_LOCAL -> BlobContainer(saves(id).getValue(name).blob, nextSync())
                    ConflictResolution.KEEP_REMOTE -> theirs
                }
                NetflixResult(Unit)
            })

        private fun <T> missing(name: String) = failure<T>(NetflixError.BLOB_NOT_FOUND, "no blob $name")
    }

    companion object {
        private const val TAG = "NetflixGames"
        /** View tag of the access button. */
        const val ACCESS_BUTTON = "accessButton"

        @Volatile
        private var instance = NetflixGames()

        @JvmStatic
        fun getInstance() = instance

        /** A fresh install: no profiles, player, handlers or saves (the telemetry store too is dropped). */
        @JvmStatic
        fun reset() {
            instance = NetflixGames()
        }
    }
}
