/*
 * Holds an empty composable slot that draws nothing when invoked.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.runtime.Composable

internal val SettingsScreenLambda1: @Composable () -> Unit = {}
