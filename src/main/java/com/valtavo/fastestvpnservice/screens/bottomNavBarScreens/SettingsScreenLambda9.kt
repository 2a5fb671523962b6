/*
 * Keeps one composable drag handle in an object field, built once when the object initializes, so
 * every read returns the same lambda. Its colour is read from MaterialTheme at composition, so it
 * follows the enclosing theme.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object SettingsScreenLambda9 {
    // Drag handle of the settings bottom sheet, tinted with the primary colour
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val dragHandle: @Composable () -> Unit =
        {
            BottomSheetDefaults.DragHandle(
                color = MaterialTheme.colorScheme.primary,
            )
        }
}
