/*
 * Gives every card equal spacing on all sides, as wide as the glow radius in pixels. Before the
 * cards draw, it paints a rounded, shadowed rectangle behind each laid-out child, faded by that
 * child's alpha.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the cards and draws a soft glow behind each of them. */
class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val glowRadius = GLOW_RADIUS_DP * density
    /**
     * Example: at density 2.625 the radius is 15.75 px, and adding 0.5 before truncating rounds
     * the spacing to 16.
     */
    private val spacing = (glowRadius + 0.5f).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = GLOW_COLOR
        setShadowLayer(glowRadius, 0f, 0f, GLOW_COLOR)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // Example: a card at alpha 0.5 gets a glow alpha of 0.5 × 0x66 (102), truncated to 51.
            paint.alpha = (child.alpha * Color.alpha(GLOW_COLOR)).toInt()
            canvas.drawRoundRect(
                child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(),
                glowRadius, glowRadius, paint
            )
        }
    }

    private companion object {
        const val GLOW_RADIUS_DP = 6f
        val GLOW_COLOR = Color.argb(0x66, 0xFF, 0xFF, 0xFF)
    }
}
