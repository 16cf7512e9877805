/*
 * Wraps composable content in MaterialTheme with a light scheme built from the GrassColor greens
 * and white content roles.
 */
package com.prinelin.presentation.design

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun GrassTheme(content: @Composable () -> Unit) {
    // Roles not passed here, such as secondary and error, keep the default values from
    // lightColorScheme.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = GrassColor.Primary,
            onPrimary = Color.White,
            surface = GrassColor.Surface,
            onSurface = Color.White,
            onSecondary = Color.White,
            background = Color.White,
        ),
        content = content
    )
}
