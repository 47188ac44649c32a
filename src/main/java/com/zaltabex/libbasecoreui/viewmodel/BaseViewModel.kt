package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.ViewModel

/** The base of the modules' older view models (the user module's, the video player's). */
open class BaseViewModel : ViewModel()
