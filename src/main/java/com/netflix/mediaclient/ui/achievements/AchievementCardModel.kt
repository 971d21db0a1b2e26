/*
 * An Epoxy model whose id is the achievement's id, so Epoxy tracks each card across rebuilds by
 * achievement. bind sets the title, the trophy, the recent mark and the card's alpha from the
 * given opacity.
 */
package com.netflix.mediaclient.ui.achievements

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import state.Achievement

/** One achievement's card: its title, a trophy when unlocked, a mark when recently unlocked. */
class AchievementCardModel(
    val achievement: Achievement,
    private val recent: Boolean,
    private val opacity: Float
) : EpoxyModel<View>() {
    init {
        // Setting the id in init lets Epoxy match this card to the previous build's card for the
        // same achievement. Two achievements sharing an id would map to one card.
        id(achievement.id)
    }

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    override fun bind(view: View) {
        view.findViewById<NetflixTextView>(R.id.achievement_card_title).text = achievement.title
        view.findViewById<NetflixImageView>(R.id.achievement_card_trophy).isVisible = achievement.unlocked
        view.findViewById<View>(R.id.achievement_card_recent).isVisible = recent
        view.alpha = opacity
    }

    // Epoxy rebinds a card only when its model is no longer equal to the one it showed.
    override fun equals(other: Any?): Boolean =
        other is AchievementCardModel && super.equals(other) &&
            achievement == other.achievement && recent == other.recent && opacity == other.opacity

    /**
     * hashCode mixes the same fields that equals compares, so equal models hash equally.
     */
    override fun hashCode(): Int =
        ((super.hashCode() * 31 + achievement.hashCode()) * 31 + recent.hashCode()) * 31 + opacity.hashCode()
}
