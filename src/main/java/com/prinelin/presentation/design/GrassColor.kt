/*
 * Holds fixed sRGB brand and border colors, and GrassTheme reads only Primary and Surface from
 * them.
 */
package com.prinelin.presentation.design

import androidx.compose.ui.graphics.Color

object GrassColor {

    val Primary = Color(17, 206, 66)
    val Surface = Color(10, 124, 40)

    val BorderColorBrand = Color(14, 170, 55)
    /**
     * An alpha of 92 out of 255 makes this stroke about 36% opaque.
     */
    val BorderColorStroke = Color(60, 60, 67, 92)
    val BorderColorDanger = Color(255, 0, 0)
    val BorderColorSelected = Color(0, 0, 0)
}
