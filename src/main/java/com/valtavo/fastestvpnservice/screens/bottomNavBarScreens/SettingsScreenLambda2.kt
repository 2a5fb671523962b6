/*
 * Supplies a bottom sheet drag handle drawn in the primary color of the current MaterialTheme.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Only the color is customized; the other handle settings keep their defaults.
 */
internal val SettingsScreenLambda2: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
}
