/*
 * Holds an empty column-scoped composable slot, so the receiving column gets no extra children.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val SettingsScreenLambda5: @Composable ColumnScope.() -> Unit = {}
