/*
 * Follows the whole path of choosing a preferred location twice, once from a category row and once
 * from search. It checks that each choice appears on the auto-connect screen and that the last one
 * survives activity recreation.
 */
package com.valtavo.fastestvpnservice

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferredLocationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun pickingAServerFromACategoryOrTheSearchStoresIt() {
        rule.onNodeWithText("Fastest server").performClick()
        rule.onNodeWithText("Zurich").performClick()
        rule.onNodeWithText("Auto Connect").assertIsDisplayed()
        rule.onNodeWithText("Zurich").assertIsDisplayed()

        // The row now reads "Zurich", so the test clicks that label to reopen the list.
        rule.onNodeWithText("Zurich").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("romania")
        // Moving the clock 350 ms lets the search delay pass before results are queried. "romania"
        // is not in "Bucharest", so that server is matched by its country.
        rule.mainClock.advanceTimeBy(350)
        rule.onNodeWithText("Bucharest").performClick()
        rule.onNodeWithText("Auto Connect").assertIsDisplayed()
        rule.onNodeWithText("Bucharest").assertIsDisplayed()

        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Bucharest").assertIsDisplayed()
    }
}
