package com.valtavo.fastestvpnservice.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * Handed to SearchListViewModel by the server list; it holds nothing that these screens read.
 */
class SplashViewModel(context: Context) : ViewModel()
