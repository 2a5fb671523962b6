/*
 * Draws the search drawable as a 21 dp square icon tinted with the theme's primary color.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valtavo.fastestvpnservice.R

/**
 * The content description lets screen readers announce the icon, and the tint draws the drawable's
 * shape in the primary color in place of its own colors.
 */
internal val SettingsScreenLambda4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.search3x),
        contentDescription = "Search Icon",
        modifier = Modifier.size(21.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}
