/*
 * Only one constant exists, so requests cannot be told apart by their tag.
 */
package requests

/** Tags the platform's Volley requests carry, so that a queue can cancel them together. */
enum class RequestTag {
    DEFAULT_TAG,
}
