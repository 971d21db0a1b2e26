/*
 * Holds the player's achievement list and an offline flag. Whenever either changes, it republishes
 * four LiveData views: the counts, all achievements, the unlocked ones and the locked ones.
 * fetchAchievements takes a snapshot of the state store's current list, so later changes in the
 * store do not appear until it is called again. navigateTo brackets each fetch with Loading, then
 * Loaded.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import state.Achievement
import state.ObservableStateStore
import state.StateHolder

/** One list of the screen, and whether it was shown while offline. */
data class AchievementsState(val achievements: List<Achievement>, val offline: Boolean)

/** The player's achievements as the screen shows them: all of them, and split into unlocked and locked. */
class AchievementsViewModel(private val stateHolder: StateHolder) : ViewModel() {
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    data class AchievementCount(val unlockedCount: Int, val totalCount: Int)

    private val _navigateTo = MutableLiveData<Event?>()
    val navigateTo: LiveData<Event?> = _navigateTo

    private val _achievementCount = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = _achievementCount

    private val _allAchievements = MutableLiveData<AchievementsState>()
    val allAchievements: LiveData<AchievementsState> = _allAchievements

    private val _unlockedAchievements = MutableLiveData<AchievementsState>()
    val unlockedAchievements: LiveData<AchievementsState> = _unlockedAchievements

    private val _lockedAchievements = MutableLiveData<AchievementsState>()
    val lockedAchievements: LiveData<AchievementsState> = _lockedAchievements

    private var achievements: List<Achievement> = emptyList()
    private var offline = false

    /** Loads the player's achievements as the platform's state last received them. */
    fun fetchAchievements() {
        // LiveData.setValue must run on the main thread, so fetchAchievements and
        // handleNetworkChange must too.
        _navigateTo.value = Event.Loading
        // The cast requires the StateHolder to be an ObservableStateStore. Any other holder throws
        // ClassCastException here.
        achievements = (stateHolder as ObservableStateStore).achievements.value
        publish()
        _navigateTo.value = Event.Loaded
    }

    fun handleNetworkChange(offline: Boolean) {
        this.offline = offline
        publish()
    }

    private fun publish() {
        // Example: three achievements with one unlocked give a count of 1 of 3, an unlocked list
        // of one and a locked list of two. All four values carry the same offline flag.
        val (unlocked, locked) = achievements.partition { it.unlocked }
        _achievementCount.value = AchievementCount(unlocked.size, achievements.size)
        _allAchievements.value = AchievementsState(achievements, offline)
        _unlockedAchievements.value = AchievementsState(unlocked, offline)
        _lockedAchievements.value = AchievementsState(locked, offline)
    }
}
