/*
 * Top-level lateinit holders for the view models the screens share. Reading one before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package com.valtavo.fastestvpnservice.screens

import com.valtavo.fastestvpnservice.viewmodels.SearchListViewModel
import com.valtavo.fastestvpnservice.viewmodels.ServerListViewModel
import com.valtavo.fastestvpnservice.viewmodels.SplashViewModel

/**
 * The shared view models, set by the first screen that needs them and kept after it leaves.
 */
lateinit var splashViewModelSplash: SplashViewModel
lateinit var serverListViewModelSplash: ServerListViewModel
lateinit var searchListViewModelSplash: SearchListViewModel

/**
 * Lets a caller test the search model before reading it, which avoids that exception.
 */
fun isSearchModelInitialized() = ::searchListViewModelSplash.isInitialized
