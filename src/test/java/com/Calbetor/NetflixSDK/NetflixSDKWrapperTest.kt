/*
 * Tests of the main Netflix SDK wrapper covering player access, sign-in state, event handler
 * registration, the access button, the preferred language and toasts. Each test resets
 * NetflixGames and builds a fresh GameActivity. Native callbacks are recorded in host.nativeCalls
 * and compared as strings, with the bridge as first argument. Access-change events, the button,
 * language changes and toasts are posted to the main looper, so tests call idle() before asserting
 * on them.
 */
package com.Calbetor.NetflixSDK

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.epicgames.ue4.GameActivity
import com.netflix.nfgsdk.internal.PlatformEndpoint
import com.netflix.games.NetflixGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetflixSDKWrapperTest {
    @get:Rule
    val endpoint = PlatformEndpoint()
    private lateinit var host: GameActivity
    private val sdk get() = host.netflixSDKWrapper
    private val games get() = NetflixGames.getInstance()
    private val b get() = host.unrealBridge

    @Before
    fun launch() {
        NetflixGames.reset()
        host = Robolectric.buildActivity(GameActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `player access signs in and tells native code, until the handlers are unregistered`() {
        games.addProfile("p1", "en")
        // Not signed in until player access has been requested.
        assertFalse(sdk.isUserSignedIn)
        sdk.registerEventHandlers()
        sdk.requestPlayerAccess()
        idle()
        assertTrue(sdk.isUserSignedIn)
        // Access-change callbacks carry the previous player, then the current one, with an empty
        // string for none; here the change goes from none to p1.
        val calls = listOf("nativeOnRequestPlayerAccessComplete($b, true)", "nativeOnPlayerAccessChanged($b, , p1)")
        assertEquals(calls, host.nativeCalls)

        // After unregistering, the sign-out below adds no callback, so the list stays as it was.
        sdk.unregisterEventHandlers()
        games.signOut()
        idle()
        assertEquals(calls, host.nativeCalls)
    }

    @Test
    fun `an access error and an answer without a player both complete with false`() {
        // With no profile the request ends in an access error, which completes with false.
        sdk.requestPlayerAccess() // no profile on the device
        games.addProfile("p1", "en")
        // A dismissed profile gate answers without a player, which also completes with false and
        // leaves the user signed out.
        games.setProfileGateDismissed(true)
        sdk.requestPlayerAccess()

        assertEquals(List(2) { "nativeOnRequestPlayerAccessComplete($b, false)" }, host.nativeCalls)
        assertFalse(sdk.isUserSignedIn)
    }

    @Test
    fun `a sign-out requests player access again`() {
        games.addProfile("p1", "en")
        sdk.registerEventHandlers()
        sdk.requestPlayerAccess()
        idle()
        host.nativeCalls.clear()

        // The sign-out triggers a fresh access request: it completes true before the p1-to-none
        // change is delivered, followed by the none-to-p1 change.
        games.signOut()
        idle()
        assertEquals(listOf(
            "nativeOnRequestPlayerAccessComplete($b, true)",
            "nativeOnPlayerAccessChanged($b, p1, )",
            "nativeOnPlayerAccessChanged($b, , p1)"), host.nativeCalls)
        assertTrue(sdk.isUserSignedIn)
    }

    @Test
    fun `the access button is shown over the game and hidden`() {
        // The activity's content root, where the button is added over the game.
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        sdk.showNetflixAccessButton()
        idle()
        // The button is added as the first child of the content view, with the text Access.
        assertEquals("Access", (content.getChildAt(0) as Button).text)

        sdk.hideNetflixAccessButton()
        idle()
        // Hiding the button removes it from the view rather than making it invisible.
        assertEquals(0, content.childCount)
    }

    @Test
    fun `the preferred language is the current profile's`() {
        // Empty while there is no current profile.
        assertEquals("", sdk.preferredLanguage)
        games.addProfile("p1", "en")
        sdk.requestPlayerAccess()
        assertEquals("en", sdk.preferredLanguage)

        // Setting the language is posted, so the new value is read only after idle().
        sdk.setPreferredLanguage("fr")
        idle()
        assertEquals("fr", sdk.preferredLanguage)
    }

    @Test
    fun `a new toast replaces the previous one`() {
        sdk.showToast("one")
        sdk.showToast("two")
        idle()

        // Both toasts were shown; the first was cancelled when the second appeared.
        val (first, second) = shadowOf(host.application).shownToasts
        assertTrue(shadowOf(first).isCancelled)
        assertFalse(shadowOf(second).isCancelled)
        assertEquals("two", ShadowToast.getTextOfLatestToast())
    }
}
