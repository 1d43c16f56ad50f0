package com.belronor.common.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; requests run in viewModelScope.
 */
open class BaseViewModel : ViewModel()
