/*
 * Sets alpha, scale and horizontal shift for each ViewPager2 page from its position. The centered
 * page (0) is fully opaque and unshifted, and pages between -1 and 1 fade by 30% per page of
 * distance and shift 40 px per page. Pages beyond one page away are hidden and pinned at ±40 px.
 */
package com.jalrilio.duanju.ui.home.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class Gallery3DPageTransformer : ViewPager2.PageTransformer {
    private val maxTranslationX = 40f
    /**
     * The scale formula moves from edgeScale at the edges to 1 at the center; with edgeScale 1.0,
     * every page's scale works out to 1.
     */
    private val edgeScale = 1.0f
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> { // 屏幕外左侧
                page.alpha = 0f
                page.scaleX = edgeScale
                page.scaleY = edgeScale
                page.translationX = -maxTranslationX
            }
            position <= 0 -> { // 左侧页面
                // Example: position -0.5 gives alpha 0.85 and translationX -20.
                page.alpha = 1 - 0.3f * abs(position)
                val scale = edgeScale + (1 - edgeScale) * (1 - abs(position))
                page.scaleX = scale
                page.scaleY = scale
                page.translationX = maxTranslationX * position
            }
            position <= 1 -> { // 右侧页面
                page.alpha = 1 - 0.3f * abs(position)
                // Example: position 1 gives alpha 0.7 and translationX 40.
                val scale = edgeScale + (1 - edgeScale) * (1 - position)
                page.scaleX = scale
                page.scaleY = scale
                page.translationX = maxTranslationX * position
            }
            else -> { // 屏幕外右侧
                page.alpha = 0f
                page.scaleX = edgeScale
                page.scaleY = edgeScale
                page.translationX = maxTranslationX
            }
        }
    }
}
