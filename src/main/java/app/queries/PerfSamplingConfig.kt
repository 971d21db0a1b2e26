/*
 * Holds six integer sampling settings for performance tracking, with value equality, a base-31
 * hash and a labelled toString. The labels that toString uses are six shared strings kept in the
 * companion object. initLabels assigns them, and the companion init block calls it once when the
 * class is initialized, before any instance exists.
 */
package app.queries

/**
 * Sample percentages for navigation, CPU, battery, memory, FPS and network performance tracking.
 */
class PerfSamplingConfig(
  val navigationLevelTrackingSamplePercentage: Int,
  val cpuTrackingSamplePercentage: Int,
  val batteryTrackingSamplePercentage: Int,
  val memoryTrackingSamplePercentage: Int,
  val fpsPerfTrackingSamplePercentage: Int,
  val networkPerfTrackingSamplePercentage: Int
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfSamplingConfig) return false

    if (navigationLevelTrackingSamplePercentage != other.navigationLevelTrackingSamplePercentage) return false
    if (cpuTrackingSamplePercentage != other.cpuTrackingSamplePercentage) return false
    if (batteryTrackingSamplePercentage != other.batteryTrackingSamplePercentage) return false
    if (memoryTrackingSamplePercentage != other.memoryTrackingSamplePercentage) return false
    if (fpsPerfTrackingSamplePercentage != other.fpsPerfTrackingSamplePercentage) return false
    if (networkPerfTrackingSamplePercentage != other.networkPerfTrackingSamplePercentage) return false

    return true
  }

  /**
   * Int.hashCode is the value itself, so this is a base-31 polynomial that wraps on overflow. With
   * all six fields set to 1, it yields 1, 32, 993, 30784, 954305, then 29583456.
   */
  override fun hashCode(): Int {
    var result = navigationLevelTrackingSamplePercentage.hashCode()
    result = 31 * result + cpuTrackingSamplePercentage
    result = 31 * result + batteryTrackingSamplePercentage
    result = 31 * result + memoryTrackingSamplePercentage
    result = 31 * result + fpsPerfTrackingSamplePercentage
    result = 31 * result + networkPerfTrackingSamplePercentage
    return result
  }

  override fun toString(): String = "$labelNavigation$navigationLevelTrackingSamplePercentage$labelCpu" +
      "$cpuTrackingSamplePercentage$labelBattery$batteryTrackingSamplePercentage$labelMemory" +
      "$memoryTrackingSamplePercentage$labelFps$fpsPerfTrackingSamplePercentage$labelNetwork" +
      "$networkPerfTrackingSamplePercentage)"

  companion object {
    /**
     * These are lateinit because initLabels sets them; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var labelNavigation: String
    private lateinit var labelCpu: String
    private lateinit var labelBattery: String
    private lateinit var labelMemory: String
    private lateinit var labelFps: String
    private lateinit var labelNetwork: String

    @JvmStatic
    fun initLabels(reinit: Boolean) {
      if (reinit) {
        initLabels(false)
      }

      labelFps = StringDecoder.decode("")
      labelCpu = StringDecoder.decode("")
      labelNetwork = StringDecoder.decode("")
      labelNavigation = StringDecoder.decode("")
      labelBattery = StringDecoder.decode("")
      labelMemory = StringDecoder.decode("")
    }

    init {
      initLabels(false)
    }
  }
}
