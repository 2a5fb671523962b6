/*
 * Robolectric UI tests that launch MainActivity and check the auto-connect screen: its fixed
 * texts, a stored location surviving recreation, the back action, and trusted-network toggles that
 * work independently. The compose rule gives each test a fresh activity, which starts on
 * AUTO_CONNECT.
 */
package com.valtavo.fastestvpnservice

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valtavo.fastestvpnservice.beans.Server
import com.valtavo.fastestvpnservice.helpers.BasePreferenceHelper
import com.valtavo.fastestvpnservice.screens.settingsScreenAll.AutoConnectScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoConnectScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsSectionsAndTheDefaultLocation() {
        rule.onNodeWithText("Auto Connect").assertIsDisplayed()
        rule.onNodeWithText("Preferred location").assertIsDisplayed()
        // With nothing stored, the smart-connect row falls back to getSmartList's default label,
        // which the tests expect to read "Fastest server". Robolectric gives each test fresh
        // preferences, so a choice made by another test cannot show up here.
        rule.onNodeWithText("Fastest server").assertIsDisplayed()
        rule.onNodeWithText("Auto Connect connects the VPN", substring = true).assertIsDisplayed()
        rule.onNodeWithText("Trusted network").assertIsDisplayed()
        rule.onNodeWithText("Mobile network").assertIsDisplayed()
        rule.onNodeWithText("Wifi").assertIsDisplayed()
    }

    @Test
    fun showsTheStoredLocationAfterARestart() {
        // saveSmartList does not touch selectedSmart, so after recreate the "Tokyo" label can only
        // come from what was written to preferences.
        BasePreferenceHelper(rule.activity).saveSmartList(Server("Tokyo", "Japan", "streaming", 142))
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Tokyo").assertIsDisplayed()
        // The default label must be gone, which shows the stored name replaces it rather than
        // appearing beside it.
        rule.onNodeWithText("Fastest server").assertDoesNotExist()
    }

    @Test
    fun backButtonReturnsToThePreviousScreen() {
        // Swaps in a graph that starts on a plain text screen and then moves to AUTO_CONNECT. This
        // gives the back action an entry to return to; the app's own graph starts on AUTO_CONNECT
        // and would have nothing beneath it.
        rule.activityRule.scenario.onActivity { it.setContent {
            val navHostController = rememberNavController()
            NavHost(navHostController, startDestination = "previous") {
                composable("previous") { Text("Previous screen") }
                composable(AUTO_CONNECT) { AutoConnectScreen(navHostController) }
            }
            // LaunchedEffect(Unit) runs once after the first composition and pushes the
            // auto-connect screen on top of "previous".
            LaunchedEffect(Unit) { navHostController.navigate(AUTO_CONNECT) }
        } }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Previous screen").assertIsDisplayed()
        rule.onNodeWithText("Auto Connect").assertDoesNotExist()
    }

    @Test
    fun eachTrustedNetworkTogglesOnItsOwnFromLabelAndIcon() {
        // Rows in screen order: mobile network first, then wifi; both start at "Add".
        rule.onAllNodesWithText("Add").assertCountEquals(2)
        // Clicks the label text node itself rather than a merged parent, which turns on the first
        // row, mobile network, and leaves wifi at "Add".
        rule.onAllNodesWithText("Add", useUnmergedTree = true)[0].performClick()
        rule.onAllNodesWithText("Remove").assertCountEquals(1)
        rule.onAllNodesWithText("Add").assertCountEquals(1)
        // Clicking the row icons shows that each icon toggles its own row too. Trace: index 1
        // turns wifi on (two Remove), index 0 turns mobile off (one Remove), and the remaining
        // Remove label turns wifi off, bringing back two Add.
        rule.onAllNodesWithContentDescription("Server Logo")[1].performClick()
        rule.onAllNodesWithText("Remove").assertCountEquals(2)
        rule.onAllNodesWithContentDescription("Server Logo")[0].performClick()
        rule.onAllNodesWithText("Remove").assertCountEquals(1)
        rule.onAllNodesWithText("Remove", useUnmergedTree = true)[0].performClick()
        rule.onAllNodesWithText("Add").assertCountEquals(2)
    }
}
