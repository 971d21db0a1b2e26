/*
 * A typed Epoxy controller that turns an AchievementsState into cards, one per achievement, and
 * dims all of them with the resource opacity while offline.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.util.TypedValue
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.nfgsdk.R

/**
 * Builds one card per achievement. [recentIds] are the achievements to mark as recent;
 * [groupBySublist] puts the unlocked ones first, as the sublist titles of the full list expect.
 */
class AchievementsEpoxyController(
    context: Context,
    private val recentIds: Set<String>? = null,
    private val groupBySublist: Boolean = false
) : TypedEpoxyController<AchievementsState>() {
    /**
     * Reads the offline opacity once, as a float, from a resource, resolving references.
     */
    private val offlineOpacity = TypedValue().let {
        context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
        it.float
    }

    override fun buildModels(data: AchievementsState) {
        val achievements =
            if (groupBySublist) data.achievements.sortedByDescending { it.unlocked } else data.achievements
        val opacity = if (data.offline) offlineOpacity else 1f
        for (achievement in achievements) {
            // A null recentIds marks no card as recent.
            AchievementCardModel(achievement, recentIds?.contains(achievement.id) == true, opacity).addTo(this)
        }
    }
}
