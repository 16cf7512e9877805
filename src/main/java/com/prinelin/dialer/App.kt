package com.prinelin.dialer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prinelin.presentation.design.GrassTheme

/**
 * The Compose app MainActivity shows when the GLOBAL_SEARCH flag is on: an empty screen in the
 * app's theme (the flag-off path hands off to BaseActivity instead).
 */
@Composable
fun App() {
    GrassTheme {
        // The content lambda is empty, so the screen paints only the theme background across the
        // whole window.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {}
    }
}
