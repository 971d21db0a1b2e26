/*
 * Robolectric tests of the achievements screen inside a GameActivity. open() seeds the platform's
 * observable store with achievements, adds the fragment over the content view and runs the main
 * looper. Assertions then read views, RecyclerView rows and the activity-scoped
 * AchievementsViewModel. @Before makes the default network reach the internet, so only the offline
 * test, which clears the active network info, sees the offline state.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.epicgames.ue4.GameActivity
import com.netflix.nfgsdk.internal.PlatformEndpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import state.Achievement
import state.ObservableStateStore
import state.StateHolders

@RunWith(RobolectricTestRunner::class)
class AchievementsFragmentTest {
    @get:Rule
    val endpoint = PlatformEndpoint()
    /**
     * Lazy so the activity is built inside the test, after the endpoint rule has set the GraphQL
     * property.
     */
    private val activity by lazy { Robolectric.buildActivity(GameActivity::class.java).setup().get() }
    private val connectivity by lazy { activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    @Before
    fun online() { // the default network reaches the internet
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun open(vararg achievements: Achievement, backStack: Boolean = false): AchievementsFragment {
        // the running platform's state, as its server side would have filled it
        (StateHolders.create() as ObservableStateStore).achievements.value = achievements.toList()
        // The ids passed here mark achievements as recent: with "b", only Second gets the recent
        // mark.
        val fragment = AchievementsFragment.newInstance(arrayListOf("b"))
        val transaction = activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
        // A back-stack transaction is committed asynchronously because commitNow does not allow
        // addToBackStack; the idle() below then runs it.
        if (backStack) transaction.addToBackStack(null).commit() else transaction.commitNow()
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * Titles in the order the RecyclerView laid out its child rows.
     */
    private fun titles(id: Int) = view<RecyclerView>(id).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.achievement_card_title).text.toString() }
    }
    private fun recentMarks(id: Int) = view<RecyclerView>(id).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.achievement_card_recent).visibility == View.VISIBLE }
    }
    private fun sublistTitle() = (view<ViewGroup>(R.id.sublist_titles_container).getChildAt(0) as TextView).text.toString()
    /**
     * The view model scoped to the activity, which the assertions treat as the one the fragment
     * displays.
     */
    private val viewModel get() = ViewModelProvider(activity)[AchievementsViewModel::class.java]

    /**
     * Two unlocked achievements and one locked, used by most tests.
     */
    private val three = arrayOf(Achievement("a", "First", true), Achievement("b", "Second", false), Achievement("c", "Third", true))

    @Test
    fun screenShowsCountAndTheThreeLists() {
        open(*three)
        val count = view<TextView>(R.id.achievement_count)
        assertTrue(count.isShown)
        assertEquals(activity.getString(R.string.achievement_count_unlock_over_total), count.text.toString())
        // The full list shows unlocked achievements before locked ones: First and Third, then
        // Second.
        assertEquals(listOf("First", "Third", "Second"), titles(R.id.all_achievements_recycler_view))
        assertEquals(listOf("First", "Third"), titles(R.id.unlocked_achievements_recycler_view))
        assertEquals(listOf("Second"), titles(R.id.locked_achievements_recycler_view))
        // Only the third row, Second with id b, carries the recent mark.
        assertEquals(listOf(false, false, true), recentMarks(R.id.all_achievements_recycler_view))
        // When any achievement is unlocked, the sublist header shows the unlocked title.
        assertEquals(activity.getString(R.string.achievement_list_title_unlocked), sublistTitle())
        assertEquals(activity.getString(R.string.achievement_list_title_unlocked), view<TextView>(R.id.list_title_unlocked).text)
        assertEquals(activity.getString(R.string.achievement_list_title_locked), view<TextView>(R.id.list_title_locked).text)
        assertFalse(view<View>(R.id.offline_group).isShown)
        // The count is 2 unlocked out of 3 in total.
        assertEquals(2, viewModel.achievementCount.value!!.unlockedCount)
        assertEquals(3, viewModel.achievementCount.value!!.totalCount)
    }

    @Test
    fun noAchievementsHidesCountAndLists() {
        open()
        for (id in listOf(R.id.achievement_count, R.id.all_achievements_recycler_view, R.id.sublist_titles_container,
                R.id.list_title_unlocked, R.id.unlocked_achievements_recycler_view,
                R.id.list_title_locked, R.id.locked_achievements_recycler_view)) {
            // The resource name is the failure message, so a failing check names the view that was
            // still visible.
            assertEquals(activity.resources.getResourceName(id), View.GONE, view<View>(id).visibility)
        }
    }

    @Test
    fun onlyLockedHidesTheUnlockedListAndItsTitle() {
        open(Achievement("b", "Second", false))
        assertEquals(View.GONE, view<View>(R.id.list_title_unlocked).visibility)
        assertEquals(View.GONE, view<View>(R.id.unlocked_achievements_recycler_view).visibility)
        assertEquals(listOf("Second"), titles(R.id.locked_achievements_recycler_view))
        // With nothing unlocked, the sublist header falls back to the locked title.
        assertEquals(activity.getString(R.string.achievement_list_title_locked), sublistTitle())
    }

    @Test
    fun offlineShowsTheGroupAndDimsTitlesAndCards() {
        // No active network info makes the screen open offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        open(*three)
        assertTrue(view<View>(R.id.offline_group).isShown)
        // Offline dims titles, the sublist header and cards to half alpha.
        assertEquals(0.5f, view<View>(R.id.list_title_unlocked).alpha)
        assertEquals(0.5f, view<View>(R.id.sublist_titles_container).alpha)
        assertEquals(0.5f, view<RecyclerView>(R.id.locked_achievements_recycler_view).getChildAt(0).alpha)

        // Passing false hides the offline group and restores full alpha once the looper has run.
        viewModel.handleNetworkChange(false)
        idle()
        assertFalse(view<View>(R.id.offline_group).isShown)
        assertEquals(1f, view<View>(R.id.list_title_locked).alpha)
        assertEquals(1f, view<RecyclerView>(R.id.locked_achievements_recycler_view).getChildAt(0).alpha)
    }

    @Test
    fun backButtonPopsTheScreen() {
        val fragment = open(*three, backStack = true)
        assertTrue(fragment.isAdded)
        // Back pops the fragment off the back stack but leaves the activity running.
        view<View>(R.id.back_button).performClick()
        idle()
        assertFalse(fragment.isAdded)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loadingDimsTheListsAndShowsProgressUntilLoaded() {
        open(*three)
        val lists = listOf(R.id.all_achievements_recycler_view, R.id.unlocked_achievements_recycler_view,
            R.id.locked_achievements_recycler_view, R.id.sublist_titles_container).map { view<View>(it) }
        val progress = view<View>(R.id.loading_view)
        val seen = mutableListOf<AchievementsViewModel.Event?>()
        // The check runs at the moment Loading is delivered, while the screen is still in its
        // loading state.
        viewModel.navigateTo.observe(activity) { seen += it; if (it == AchievementsViewModel.Event.Loading) {
            // While loading, the lists and the sublist header are dimmed to 0.4 and disabled, and
            // the progress view is shown.
            assertTrue(progress.isShown); assertTrue(lists.all { v -> v.alpha == 0.4f && !v.isEnabled })
        } }
        viewModel.fetchAchievements()
        // Observing first delivers the current Loaded value; the fetch then emits Loading and
        // Loaded without an idle(), so it runs synchronously here.
        assertEquals(listOf(AchievementsViewModel.Event.Loaded, AchievementsViewModel.Event.Loading, AchievementsViewModel.Event.Loaded), seen)
        assertFalse(progress.isShown)
        assertTrue(lists.all { it.alpha == 1f && it.isEnabled })
    }
}
