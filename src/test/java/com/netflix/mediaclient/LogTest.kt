/*
 * Tests of the project's own Log wrapper, read back through Robolectric's ShadowLog by tag. They
 * check that template forms fill in their format arguments, that printChunked splits long messages
 * into verbose lines of at most 4000 characters, and that disable() silences every form.
 * Log.enabled is global state, so @After turns it back on for later tests.
 */
package com.netflix.mediaclient

import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.VERBOSE
import android.util.Log.WARN
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogTest {
    private val tag = "LogTest"
    private fun logs() = ShadowLog.getLogsForTag(tag)

    @After
    fun tearDown() {
        Log.enabled = true
    }

    @Test
    fun templateFormsFillTheirArguments() {
        val failure = IllegalStateException()
        Log.d(tag, "%s=%d", "count", 3)
        Log.w(tag, "%s!", "careful")
        // The throwable comes before the format arguments and is attached to the entry instead of
        // being formatted.
        Log.e(tag, "failed %d times", failure, 2)

        assertEquals(listOf(DEBUG to "count=3", WARN to "careful!", ERROR to "failed 2 times"), logs().map { it.type to it.msg })
        assertSame(failure, logs()[2].throwable)
    }

    @Test
    fun printChunkedLogsPartsOfAtMost4000() {
        Log.printChunked(tag, "a".repeat(4000))
        Log.printChunked(tag, "b".repeat(8000))
        Log.printChunked(tag, "c".repeat(8001))

        // Traced: 4000 characters make one chunk, 8000 make two of 4000, and 8001 make 4000, 4000
        // and a last chunk of 1.
        assertEquals(listOf(4000, 4000, 4000, 4000, 4000, 1), logs().map { it.msg.length })
        assertTrue(logs().all { it.type == VERBOSE })
    }

    @Test
    fun nothingIsLoggedOnceDisabled() {
        Log.disable()
        Log.i(tag, "%s", "x")
        Log.e(tag, "y")
        Log.printChunked(tag, "z".repeat(5000))

        assertEquals(0, logs().size)
    }
}
