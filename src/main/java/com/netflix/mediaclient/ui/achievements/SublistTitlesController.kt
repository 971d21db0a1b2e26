/*
 * Keeps one title view over the full list in step with its topmost card. attach adds the title to
 * the container, then recomputes it on every scroll, after every model build and once right away.
 * update finds the adapter position of the first laid-out child, falling back to 0. It then shows
 * the unlocked or locked title and accessibility text for that card, or hides the title when no
 * card is there.
 */
package com.netflix.mediaclient.ui.achievements

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * Shows, in [container], the title of the sublist (unlocked or locked) that the top card of the
 * full list belongs to, following the list as it scrolls and as its cards change.
 */
class SublistTitlesController(
    private val container: FrameLayout,
    private val controller: AchievementsEpoxyController
) {
    private val title = LayoutInflater.from(container.context)
        .inflate(R.layout.list_title, container, false) as NetflixTextView

    fun attach(recyclerView: RecyclerView) {
        container.addView(title)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)
        })
        controller.addModelBuildListener { update(recyclerView) }
        update(recyclerView)
    }

    private fun update(recyclerView: RecyclerView) {
        val adapter = controller.adapter
        // getChildAt(0) is the first child laid out, normally the topmost visible one. An empty
        // list, or a child without a position, falls back to 0.
        val top = recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) }
            ?.takeIf { it != RecyclerView.NO_POSITION } ?: 0
        // The bounds check hides the title when the list is empty, and a model of any other type
        // also hides it.
        val card = if (top < adapter.itemCount) adapter.getModelAtPosition(top) as? AchievementCardModel else null
        title.isVisible = card != null
        if (card != null) {
            val unlocked = card.achievement.unlocked
            title.text = container.context.getString(
                if (unlocked) R.string.achievement_list_title_unlocked else R.string.achievement_list_title_locked
            )
            title.contentDescription = container.context.getString(
                if (unlocked) R.string.achievement_list_title_unlocked_a11y
                else R.string.achievement_list_title_locked_a11y
            )
        }
    }
}
