/*
 * Builds the auto-connect settings screen: a back-arrow header above a column that shows the
 * preferred auto-connect location and two trusted-network rows, one for mobile data and one for
 * Wi-Fi. The location text is read from BasePreferenceHelper.getSmartList(), stored in the
 * top-level selectedSmart state on every composition, and passed to AddRowSettingsSmart. The
 * mobile and Wi-Fi rows each flip their own saveable Boolean, which switches the row between an
 * Add look and a Remove look. This code keeps those flags only in composition state and writes
 * them nowhere. HeaderRowACS must be called inside a Box, because it places its children with
 * BoxScope alignment.
 */
package com.valtavo.fastestvpnservice.screens.settingsScreenAll

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.valtavo.fastestvpnservice.R
import com.valtavo.fastestvpnservice.helpers.BasePreferenceHelper
import com.valtavo.fastestvpnservice.screens.bottomNavBarScreens.AddRowSettingsSmart

/**
 * Top-level state that lives for the whole process rather than one composition. AutoConnectScreen
 * overwrites it from preferences each time it composes, so the empty starting value only exists
 * before the first composition.
 */
var selectedSmart = mutableStateOf("")
@Composable
fun AutoConnectScreen(navHostController: NavHostController) {
    val context = LocalContext.current
    // A new helper is built on every recomposition. Here it is only used to read the stored smart
    // list string.
    val basePreferenceHelper = BasePreferenceHelper(context)
    // Reading on each composition keeps the global in step with preferences, so a value saved
    // elsewhere appears the next time this screen composes. Writing an equal string does not count
    // as a change under the default equality policy, so it does not trigger another recomposition.
    selectedSmart.value = basePreferenceHelper.getSmartList()
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration.
    // The var itself is never reassigned; only its value changes.
    var isAdded = rememberSaveable {
        mutableStateOf(false)
    }
    var isAddedWifi = rememberSaveable {
        mutableStateOf(false)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The view's context must be an Activity, or this cast throws ClassCastException. Both
        // system bars are set transparent again on every recomposition of this Box.
        val window = (LocalView.current.context as Activity).window
        window.statusBarColor = Color.Transparent.toArgb()
        window.navigationBarColor = Color.Transparent.toArgb()
        // The header is drawn first in the Box and spans 50dp to 82dp from the top, so the column
        // below starts at 120dp to clear it.
        HeaderRowACS(navHostController)
        Column(
            modifier = Modifier
                .padding(start = 16.dp,  top = 120.dp, end = 0.dp,bottom = 0.dp)
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = context.getString(R.string.preferred_location),
                modifier = Modifier.padding(end = 27.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = context.getString(R.string.auto_connect_location),
                modifier = Modifier
                    .padding(top = 5.dp, end = 27.dp)
                    .alpha(1f),
                color = colorResource(id = R.color.gray_icon),
                style = MaterialTheme.typography.displaySmall
            )
            // Reading selectedSmart.value here subscribes this composable to the global state, so
            // a new string recomposes the screen and is passed along.
            AddRowSettingsSmart(this, R.drawable.smart_connect3x,selectedSmart.value,true, false, navHostController, 20.dp)
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 20.dp,end = 27.dp)
                    .border(
                        BorderStroke(1.dp, colorResource(id = R.color.graywidget)),
                        shape = RoundedCornerShape(14.dp)
                    )
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(14.dp))
            ) {
                Text(
                    text = context.getString(R.string.auto_connect_functionality),
                    modifier = Modifier
                        .padding(10.dp)
                        .alpha(1f),
                    color = colorResource(id = R.color.gray_icon),
                    style = MaterialTheme.typography.displaySmall
                )
            }
            // A 1dp-high Surface at half alpha acts as a divider between the location section and
            // the trusted-network section.
            Surface(
                modifier = Modifier
                    .padding(top = 20.dp, end = 27.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .alpha(0.5f),
                color = colorResource(id = R.color.gray_icon)
            ) { }
            Text(
                text = context.getString(R.string.trusted_network),
                modifier = Modifier.padding(top = 20.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = context.getString(R.string.trusted_network_disconnected),
                modifier = Modifier
                    .padding(top = 15.dp, end = 27.dp)
                    .alpha(1f),
                color = colorResource(id = R.color.gray_icon),
                style = MaterialTheme.typography.displaySmall
            )
            Text(
                text = context.getString(R.string.trusted_network_reconnected),
                modifier = Modifier
                    .padding(top = 5.dp, end = 27.dp)
                    .alpha(1f),
                color = colorResource(id = R.color.gray_icon),
                style = MaterialTheme.typography.displaySmall
            )

            // Remembered so the same interaction source survives recomposition; with indication =
            // null, a press on the row draws no ripple.
            val interactionSource1 = remember { MutableInteractionSource() }

            Box(modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 20.dp, end = 27.dp).background(Color.Transparent).
            clickable(
                interactionSource = interactionSource1,
                indication = null,
                onClick = {

                }

            ),
                contentAlignment = Alignment.CenterStart
            )
            {
                // The 20dp icon sits at CenterStart, and the label's 40dp start padding leaves a
                // 20dp gap after it.
                Icon(
                    painterResource(id = R.drawable.cellular_alt_24),
                    contentDescription = "Mobile Network",
                    modifier = Modifier
                        .padding(top = 0.dp, bottom = 0.dp)
                        .size(20.dp).align(Alignment.CenterStart),
                    tint = colorResource(id = R.color.gray_icon)
                )
                // The 110dp end padding reserves room for the Add/Remove control aligned at
                // CenterEnd. With maxLines = 1, a long label ends in an ellipsis instead of
                // running under that control.
                Surface(
                    modifier = Modifier.padding(start = 40.dp, end = 110.dp, bottom = 0.dp).align(Alignment.CenterStart).background(Color.Transparent),
                    color = Color.Transparent
                ) {
                    Text(
                        text = "Mobile network",
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = colorResource(id = R.color.gray_icon),
                        style = MaterialTheme.typography.labelMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1

                    )
                }
                // Colour, label and icon all follow isAdded. When it is false the row shows a
                // green Add with the add-circle icon; one tap sets it true and shows a red Remove
                // with the remove-circle icon.
                val textColor = if (isAdded.value) R.color.Red else R.color.LightSeaGreen
                val colorAdd = colorResource(id = textColor)
                val add = if (isAdded.value) "Remove" else "Add"
                Row(
                    modifier = Modifier
                        .padding(end = 0.dp, bottom = 0.dp)
                        .align(Alignment.CenterEnd)
                        .background(Color.Transparent)
                        // A tap anywhere on the row toggles the mobile network entry
                        .pointerInput(Unit) {
                            // Keyed on Unit, so the gesture detector starts once and is never
                            // restarted. This still tracks the flag because the lambda holds the
                            // remembered MutableState object and reads its current value on each
                            // tap.
                            detectTapGestures(onTap = { isAdded.value = !isAdded.value })
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = add,
                        modifier = Modifier.padding(end = 8.dp, bottom = 0.dp),
                        color = colorAdd,
                        style = MaterialTheme.typography.displayMedium
                    )
                    // The icon button flips the same flag as the row's tap detector, so tapping
                    // either the icon or the label switches the row.
                    IconButton(
                        onClick = { isAdded.value = !isAdded.value },
                        modifier = Modifier.size(20.dp)
                    ) {
                        Icon(
                            painter = if (isAdded.value) painterResource(id = R.drawable.remove_circle_outline_24)
                            else painterResource(id = R.drawable.add_circle_outline_24),
                            contentDescription = "Server Logo",
                            modifier = Modifier.size(20.dp),
                            tint = colorAdd
                        )
                    }

                }
            }
            Surface(
                modifier = Modifier
                    .padding(top = 20.dp, end = 27.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .alpha(0.6f),
                color = colorResource(id = R.color.gray_icon)
            ) { }

            // A separate remembered source for the Wi-Fi row, so the two rows keep separate
            // interaction state.
            val interactionSource2 = remember { MutableInteractionSource() }

            Box(modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 20.dp, end = 27.dp).background(Color.Transparent).
            clickable(
                interactionSource = interactionSource2,
                indication = null,
                onClick = {

                }

            ),
                contentAlignment = Alignment.CenterStart
            )
            {
                Icon(
                    imageVector = Icons.Default.Wifi,
                    contentDescription = "Wifi",
                    modifier = Modifier
                        .padding(top = 0.dp, bottom = 0.dp)
                        .size(20.dp).align(Alignment.CenterStart),
                    tint = colorResource(id = R.color.gray_icon)
                )
                Surface(
                    modifier = Modifier.padding(start = 40.dp, end = 110.dp, bottom = 0.dp).align(Alignment.CenterStart).background(Color.Transparent),
                    color = Color.Transparent
                ) {
                    Text(
                        text = "Wifi",
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = colorResource(id = R.color.gray_icon),
                        style = MaterialTheme.typography.labelMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Uses the same colour, label and icon mapping as the mobile row, but driven by
                // isAddedWifi, so the two rows toggle independently of each other.
                val textColor = if (isAddedWifi.value) R.color.Red else R.color.LightSeaGreen
                val colorAdd = colorResource(id = textColor)
                val add = if (isAddedWifi.value) "Remove" else "Add"
                Row(
                    modifier = Modifier
                        .padding(end = 0.dp, bottom = 0.dp)
                        .align(Alignment.CenterEnd)
                        .background(Color.Transparent)
                        // A tap anywhere on the row toggles the Wi-Fi entry
                        .pointerInput(Unit) {
                            // Keyed on Unit like the mobile row; the lambda reads isAddedWifi's
                            // current value on each tap.
                            detectTapGestures(onTap = { isAddedWifi.value = !isAddedWifi.value })
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = add,
                        modifier = Modifier.padding(end = 8.dp, bottom = 0.dp),
                        color = colorAdd,
                        style = MaterialTheme.typography.displayMedium
                    )
                    IconButton(
                        onClick = { isAddedWifi.value = !isAddedWifi.value },
                        modifier = Modifier.size(20.dp)
                    ) {
                        Icon(
                            painter = if (isAddedWifi.value) painterResource(id = R.drawable.remove_circle_outline_24)
                            else painterResource(id = R.drawable.add_circle_outline_24),
                            contentDescription = "Server Logo",
                            modifier = Modifier.size(20.dp),
                            tint = colorAdd
                        )
                    }
                }
            }

        }
    }
}

/**
 * An extension on BoxScope so that align works against the parent Box. It emits two siblings: a
 * back button at the top-left and a title centred at the top, both pushed 50dp down.
 */
@Composable
fun BoxScope.HeaderRowACS(
    navHostController: NavHostController
) {
    val context = LocalContext.current

    // Popping the navigation back stack returns to whichever destination opened this screen.
    IconButton(
        onClick = {
            navHostController.popBackStack()
        },
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(top = 50.dp)
            .padding(start = 16.dp)
            .size(width = 30.dp, height = 32.dp)
    ){
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.primary)
    }
    // Modifier order matters here. The first padding moves the Surface 50dp down, height fixes it
    // at 32dp, and the inner 5dp padding on each side leaves the title 22dp of height (32 - 5 -
    // 5).
    Surface(
        modifier = Modifier
            .padding(top = 50.dp)
            .height(32.dp)
            .align(Alignment.TopCenter)
            .padding(5.dp),
        color = colorResource(id = R.color.transparent)
    ) {
        Text(
            text = context.getString(R.string.auto_connect),
            modifier = Modifier.fillMaxHeight(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
