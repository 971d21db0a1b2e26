/*
 * Holds startup settings, all of them nullable, as a data class whose generated equals and
 * hashCode span all eight properties. Its toString is built from labels kept in the companion
 * object. Those labels are lateinit and are assigned by initStrings, which the companion's init
 * block calls, so they are set before any instance is printed.
 */
package app.queries

data class StartupConfig(
	val androidSdkConfig: AndroidSdkConfig?,
	val appQoeConfig: AppQoeConfig?,
	val ngpHomeExperience: schema.NgpHomeExperience?,
	val ngpPostLoginNavigation: schema.NgpPostLoginNavigation?,
	val isRemoteDebugLoggerEnabled: Boolean?,
	val isPlayerAttributionEnabled: Boolean?,
	val isLegacyGamerProfileIdSupported: Boolean?,
	val isLegacyGamerAccessTokenSupported: Boolean?
) {
  /**
   * Appends the header label, then each field preceded by its label, and ends with ')'. Null
   * fields appear as the text null.
   */
  override fun toString(): String  =
      StringBuilder(headerLabel).
      append(androidSdkConfig).append(appQoeConfigLabel).
      append(appQoeConfig).append(homeExperienceLabel).
      append(ngpHomeExperience).append(postLoginNavigationLabel).
      append(ngpPostLoginNavigation).append(remoteDebugLoggerLabel).
      append(isRemoteDebugLoggerEnabled).append(playerAttributionLabel).
      append(isPlayerAttributionEnabled).append(legacyProfileIdLabel).
      append(isLegacyGamerProfileIdSupported).append(legacyAccessTokenLabel).
      append(isLegacyGamerAccessTokenSupported).
      append(')').toString()

  companion object {
    // Labels used by toString, decoded when the class is loaded
    internal lateinit var postLoginNavigationLabel: String
    internal lateinit var legacyAccessTokenLabel: String
    internal lateinit var homeExperienceLabel: String
    internal lateinit var headerLabel: String
    internal lateinit var legacyProfileIdLabel: String
    internal lateinit var appQoeConfigLabel: String
    internal lateinit var playerAttributionLabel: String
    internal lateinit var remoteDebugLoggerLabel: String

    init {
      initStrings(false)
    }

    // Assigns every label. With reload true, it first runs the same assignments through a call
    // with false and then assigns them again, so on return each label has been set.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      postLoginNavigationLabel = StringDecoder.decode("")
      legacyAccessTokenLabel = StringDecoder.decode("")
      homeExperienceLabel = StringDecoder.decode("")
      headerLabel = StringDecoder.decode("")
      legacyProfileIdLabel = StringDecoder.decode("")
      appQoeConfigLabel = StringDecoder.decode("")
      playerAttributionLabel = StringDecoder.decode("")
      remoteDebugLoggerLabel = StringDecoder.decode("")
    }
  }
}
