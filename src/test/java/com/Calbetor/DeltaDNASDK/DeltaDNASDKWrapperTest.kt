/*
 * Robolectric tests of the DeltaDNA analytics wrapper that a launched GameActivity owns. Each test
 * drives the wrapper through initialise, start and stop, then reads back the DDNA singleton's
 * recorded state. The tests check that only events sent while the SDK is started are recorded, and
 * that initialising resolves PIPL consent or logs why it could not.
 */
package com.Calbetor.DeltaDNASDK

import android.util.Log
import com.deltadna.android.sdk.DDNA
import com.epicgames.ue4.GameActivity
import com.netflix.nfgsdk.internal.PlatformEndpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DeltaDNASDKWrapperTest {
    @get:Rule
    val endpoint = PlatformEndpoint()
    /**
     * Lazy so the activity is built on first use inside a test, after the rule's before() has set
     * the endpoint property. A plain initialiser would run when JUnit constructs the test
     * instance, which is before rules apply.
     */
    private val analytics by lazy { Robolectric.buildActivity(GameActivity::class.java).setup().get().deltaDNASDKWrapper }

    @Test
    fun `analytics records events only while started, with consent given where PIPL needs none`() {
        analytics.initialise(DDNA.Configuration("DE"))
        analytics.RecordEvent("levelUp", "level", 1)
        analytics.startSDK("env-key")
        analytics.RecordEvent("levelUp", "level", 2)
        analytics.stopSDK()
        analytics.RecordEvent("levelUp", "level", 3)

        val ddna = DDNA.instance()
        // Of the three events, only level 2 was sent between startSDK and stopSDK. Each event
        // prints as name{param=value}.
        assertEquals(listOf("levelUp{level=2}"), ddna.recordedEvents.map { it.toString() })
        assertEquals("env-key", ddna.environmentKey)
        assertFalse(ddna.isStarted)
        // With configuration "DE", both consent flags end up true without any prompt.
        assertEquals(true, ddna.piplUseConsent)
        assertEquals(true, ddna.piplExportConsent)
    }

    @Test
    fun `a failed consent check is logged and leaves consent unset`() {
        // A null configuration makes the consent check throw. The wrapper logs the exception at
        // error level and leaves both flags null instead of failing initialise.
        analytics.initialise(DDNA.Configuration(null))

        assertNull(DDNA.instance().piplUseConsent)
        assertNull(DDNA.instance().piplExportConsent)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.throwable is IllegalStateException })
    }
}
