/*
 * Delegates to String.format with the default locale, so a specifier that does not match its
 * argument throws.
 */
package com.netflix.mediaclient.util

/** Fills a log template's format specifiers with its arguments. */
object StringFormatter {
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
