/*
 * Tests of the cloud save wrapper: listing, writing, reading and deleting player blobs, remote
 * conflicts and conflict resolution. Every result reaches native code as a call recorded in
 * host.nativeCalls, with the bridge as first argument. @Before resets the NetflixGames singleton,
 * builds a fresh host, adds a profile and requests player access, so each test starts signed in. A
 * write from a thread other than the main one is posted to the main looper, so idle() must run
 * before later calls can see it.
 */
package com.Calbetor.NetflixSDK

import android.os.Looper
import com.epicgames.ue4.GameActivity
import com.netflix.nfgsdk.internal.PlatformEndpoint
import com.netflix.games.NetflixGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NetflixSDKCloudSavesWrapperTest {
    @get:Rule
    val endpoint = PlatformEndpoint()
    private lateinit var host: GameActivity
    private val saves get() = host.netflixSDKCloudSavesWrapper
    private val games get() = NetflixGames.getInstance()
    private val b get() = host.unrealBridge

    @Before
    fun signIn() {
        NetflixGames.reset()
        host = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        games.addProfile("p1", "en")
        host.netflixSDKWrapper.requestPlayerAccess()
        // Drops the sign-in callbacks so that assertions compare only the test's own calls.
        host.nativeCalls.clear()
    }

    /**
     * Runs every task queued on the main looper, including posted writes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `saves are written as given at the call, listed, read and deleted`() {
        val data = byteArrayOf(1, 2)
        thread { saves.writePlayerBlob("slot1", data) }.join() // the engine's thread: the write is posted
        // Changing the caller's array after the call does not change what was saved: the read
        // below returns [1, 2], not [9, 2].
        data[0] = 9
        idle()
        // Writes and deletes send no callback of their own; only list and read calls appear in the
        // expected list.
        saves.getPlayerBlobs()
        saves.readPlayerBlob("slot1")
        saves.deletePlayerBlob("slot1")
        saves.getPlayerBlobs()

        assertEquals(listOf(
            "nativeOnGetPlayerBlobsCallback($b, [slot1])",
            "nativeOnReadPlayerBlobCallback($b, slot1, [1, 2])",
            "nativeOnGetPlayerBlobsCallback($b, [])"), host.nativeCalls)
    }

    @Test
    fun `a missing blob reads as empty while other read errors send nothing`() {
        saves.readPlayerBlob("none")
        // After sign-out the read fails for a reason other than a missing blob, so no callback is
        // sent.
        games.signOut()
        saves.readPlayerBlob("none")

        assertEquals(listOf("nativeOnReadPlayerBlobCallback($b, none, [])"), host.nativeCalls)
    }

    @Test
    fun `a save from another device conflicts on read, write and delete`() {
        saves.writePlayerBlob("s", byteArrayOf(1))
        // Gives slot s a remote save that differs from the local one, so every later call on s
        // meets a conflict.
        games.saveFromAnotherDevice("s", byteArrayOf(9))
        saves.readPlayerBlob("s")
        saves.writePlayerBlob("s", byteArrayOf(2))
        saves.deletePlayerBlob("s")

        // Pulls the two numbers that follow the slot name in the first conflict callback; the
        // remote one must be larger.
        val (local, remote) = Regex(", (\\d+), (\\d+), ").find(host.nativeCalls[0])!!.destructured
        assertTrue(local.toLong() < remote.toLong())
        val conflict = { mine: Int -> "nativeOnBlobConflictCallback($b, s, $local, $remote, [$mine], [9])" }
        // The write and the delete report conflicts too, and both show [2] as the local bytes, the
        // bytes of the write just attempted.
        assertEquals(listOf(conflict(1), conflict(2), conflict(2)), host.nativeCalls)
    }

    @Test
    fun `resolving a conflict keeps the local or the remote save`() {
        for (slot in listOf("a", "b")) {
            saves.writePlayerBlob(slot, byteArrayOf(1))
            games.saveFromAnotherDevice(slot, byteArrayOf(9))
        }
        // true keeps the local save and false keeps the remote one, as the reads of [1] and [9]
        // show.
        saves.resolveConflict("a", true)
        saves.resolveConflict("b", false)
        saves.readPlayerBlob("a")
        saves.readPlayerBlob("b")

        assertEquals(listOf(
            "nativeOnReadPlayerBlobCallback($b, a, [1])",
            "nativeOnReadPlayerBlobCallback($b, b, [9])"), host.nativeCalls)
    }
}
