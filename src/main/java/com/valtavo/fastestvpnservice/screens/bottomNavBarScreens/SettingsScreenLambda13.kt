/*
 * Gives a bottom sheet a drag handle that uses the theme's primary color instead of the default.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The handle's color changes whenever the surrounding MaterialTheme changes.
 */
internal val SettingsScreenLambda13: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
}
