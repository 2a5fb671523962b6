/*
 * Builds the row that shows the current smart-connect location and leads to the server list. It
 * runs inside the caller's column scope so it can align itself to the column's start. It navigates
 * with the caller's controller, the same one a server card later pops to come back here.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.valtavo.fastestvpnservice.R
import com.valtavo.fastestvpnservice.SERVER_LIST

/**
 * The smart-connect row: icon and one-line label, at topPadding in the caller's column. While
 * isClickable, a tap opens the server list to choose the location; isSelected draws the label in
 * the theme's primary colour.
 */
@Composable
fun AddRowSettingsSmart(
    columnScope: ColumnScope,
    iconRes: Int,
    text: String,
    isClickable: Boolean,
    isSelected: Boolean,
    navHostController: NavHostController,
    topPadding: Dp
) = with(columnScope) {
    // Padding comes before clickable, so the top gap and the 27 dp end margin lie outside the
    // touch area. With isClickable false the row is still drawn but ignores taps.
    Row(
        modifier = Modifier
            .align(Alignment.Start)
            .fillMaxWidth()
            .padding(top = topPadding, end = 27.dp)
            .clickable(enabled = isClickable) { navHostController.navigate(SERVER_LIST) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out of accessibility, so the row is announced
        // by its label alone.
        Icon(
            painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = R.color.gray_icon)
        )
        // Only the label follows isSelected; the icon stays gray either way.
        Text(
            text = text,
            modifier = Modifier.padding(start = 20.dp),
            color = if (isSelected) MaterialTheme.colorScheme.primary else colorResource(id = R.color.gray_icon),
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
