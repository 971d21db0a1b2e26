/*
 * Builds AchievementsViewModel for any requested class it can be assigned to, and fails with that
 * class's name for any other.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import state.StateHolder

class AchievementsViewModelFactory(private val stateHolder: StateHolder) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AchievementsViewModel::class.java)) { modelClass.name }
        @Suppress("UNCHECKED_CAST")
        return AchievementsViewModel(stateHolder) as T
    }
}
