/*
 * Shows the achievements screen: a count of unlocked over total achievements, one full list and
 * two horizontal sublists (unlocked and locked), all fed by an activity-scoped
 * AchievementsViewModel. onCreateView binds the layout, obtains the ViewModel, wires each observer
 * and then triggers the first fetch and a network-state check, so the ViewModel must exist before
 * any observer is registered. Loading events dim and disable every list while a progress bar
 * shows, and Loaded restores them. Each list hides itself when its state has no achievements, and
 * offline state dims list titles and reveals an offline group.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import common.NamedCompanion
import databinding.AchievementsFragmentBinding
import databinding.ListTitleBinding
import state.StateHolders
import unnamed.StringCipher

/**
 * Built on the first call to decodeString and then reused, so the key sequence is computed once
 * per process.
 */
private var keyTable: CharArray? = null

// Decodes an obfuscated string literal by xor-ing it with a generated key table.
fun decodeString(value: String): String {
    if (keyTable == null) {
        // Each key is the previous key plus its xor with the index plus 27, taken modulo 63. Every
        // entry therefore lies in 0 to 62, and the output depends only on the fixed seed 3.
        val table = CharArray(32767)
        var key = 3
        for (index in 0 until 32767) {
            key = (key + (key xor index) + 27) % 63
            table[index] = key.toChar()
        }
        keyTable = table
    }
    // Inputs may be at most 32767 characters, the table length. Character i is xored with entry i,
    // so applying the same operation twice returns the original text.
    val table = keyTable!!
    val result = CharArray(value.length)
    val chars = value.toCharArray()
    for (index in value.indices) {
        result[index] = (chars[index].code xor table[index].code).toChar()
    }
    return String(result)
}

/**
 * Every observer is bound to viewLifecycleOwner, so observation stops when the view is destroyed
 * and is set up again on the next onCreateView.
 */
class AchievementsFragment : NetflixFragment() {
    private lateinit var binding: AchievementsFragmentBinding
    private lateinit var viewModel: AchievementsViewModel
    private var progressBar: ProgressBar? = null
    /**
     * Passed only to the ViewModel factory. The factory is used only when the activity has no
     * AchievementsViewModel yet.
     */
    private val stateHolder = StateHolders.create()
    /**
     * Lazy because resources can be read only once the fragment is attached. The integer resource
     * is read through TypedValue with references resolved and used as a float alpha.
     */
    private val offlineOpacity by lazy {
        val value = TypedValue()
        resources.getValue(R.integer.achievement_card_offline_opacity, value, true)
        value.float
    }
    /**
     * Null when the arguments carry no list. Both the full list and the unlocked sublist receive
     * it, but the locked sublist does not.
     */
    private var recentAchievementIds: HashSet<String>? = null

    /**
     * Only Loading and Loaded change the UI; any other event is ignored.
     */
    fun observeNavigation() {
        viewModel.navigateTo.observe(viewLifecycleOwner) { navEvent ->
            when (navEvent) {
                AchievementsViewModel.Event.Loading -> {
                    // Each list and the sublist title container drop to 0.4 alpha and are disabled
                    // while loading. The Loaded branch must reset the same four views, or one
                    // would stay dimmed.
                    binding.allAchievementsRecyclerView?.alpha = 0.4f
                    binding.allAchievementsRecyclerView?.isEnabled = false
                    binding.unlockedAchievementsRecyclerView?.alpha = 0.4f
                    binding.unlockedAchievementsRecyclerView?.isEnabled = false
                    binding.lockedAchievementsRecyclerView?.alpha = 0.4f
                    binding.lockedAchievementsRecyclerView?.isEnabled = false
                    binding.sublistTitlesContainer?.alpha = 0.4f
                    binding.sublistTitlesContainer?.isEnabled = false
                    // progressBar comes from a plain findViewById and may be null, in which case
                    // only the dimming happens.
                    progressBar?.visibility = View.VISIBLE
                }

                AchievementsViewModel.Event.Loaded -> {
                    binding.allAchievementsRecyclerView?.alpha = 1f
                    binding.allAchievementsRecyclerView?.isEnabled = true
                    binding.unlockedAchievementsRecyclerView?.alpha = 1f
                    binding.unlockedAchievementsRecyclerView?.isEnabled = true
                    binding.lockedAchievementsRecyclerView?.alpha = 1f
                    binding.lockedAchievementsRecyclerView?.isEnabled = true
                    binding.sublistTitlesContainer?.alpha = 1f
                    binding.sublistTitlesContainer?.isEnabled = true
                    progressBar?.visibility = View.GONE
                }

                else -> Unit
            }
        }
    }

    fun observeAchievementCount() {
        viewModel.achievementCount.observe(viewLifecycleOwner) { count ->
            binding.achievementCount.apply {
                // A total of zero or less hides the count entirely, so an empty result never shows
                // a fraction.
                if (count.totalCount > 0) {
                    isVisible = true
                    // The same two argument names feed both the visible text and the accessibility
                    // description. The placeholders in both string resources must match these
                    // names, or MessageFormat leaves them unfilled.
                    val totalKey = StringCipher.decode(9607)
                    text = MessageFormat.format(
                        getString(R.string.achievement_count_unlock_over_total),
                        mapOf(
                            decodeString("") to count.unlockedCount,
                            decodeString(totalKey) to count.totalCount
                        )
                    )
                    contentDescription = MessageFormat.format(
                        getString(R.string.achievement_count_unlock_over_total_a11y),
                        mapOf(
                            decodeString("") to count.unlockedCount,
                            decodeString(totalKey) to count.totalCount
                        )
                    )
                } else {
                    isVisible = false
                }
            }
        }
    }

    fun setupAllAchievementsList() {
        binding.allAchievementsRecyclerView?.apply {
            val achievementsEpoxyController =
                AchievementsEpoxyController(requireContext(), recentAchievementIds, true)
            adapter = achievementsEpoxyController.adapter
            addItemDecoration(GlowShadowItemDecoration(requireContext()))

            // The sublist titles controller is created only when the layout has that container,
            // and it is attached to this recycler view.
            binding.sublistTitlesContainer?.let {
                val sublistTitlesController =
                    SublistTitlesController(it, achievementsEpoxyController)
                sublistTitlesController.attach(this)
            }

            viewModel.allAchievements.observe(viewLifecycleOwner) { achievementsState ->
                achievementsEpoxyController.setData(achievementsState)
                // The sublist titles container serves as this list's title, so it hides with the
                // list and dims when offline.
                updateListVisibility(
                    achievementsState,
                    this,
                    binding.sublistTitlesContainer
                )
            }
        }
    }

    fun setupSublists() {
        // This is a second observer on allAchievements, separate from the one in
        // setupAllAchievementsList, and it only toggles the offline group.
        binding.offlineGroup?.let { sublistOfflineGroup ->
            viewModel.allAchievements.observe(viewLifecycleOwner) { achievementsState ->
                sublistOfflineGroup.isVisible = achievementsState.offline
            }
        }

        binding.listTitleUnlocked?.title?.apply {
            text = getString(R.string.achievement_list_title_unlocked)
            contentDescription =
                getString(R.string.achievement_list_title_unlocked_a11y)
        }
        binding.listTitleLocked?.title?.apply {
            text = getString(R.string.achievement_list_title_locked)
            contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        binding.unlockedAchievementsRecyclerView?.apply {
            // Both sublists scroll horizontally, while the full list keeps the layout manager set
            // for it in the layout.
            layoutManager = LinearLayoutManager(this@AchievementsFragment.context, RecyclerView.HORIZONTAL, false)
            val achievementsEpoxyController =
                AchievementsEpoxyController(requireContext(), recentAchievementIds)
            adapter = achievementsEpoxyController.adapter
            // Only the full list and the unlocked sublist get the glow shadow decoration.
            addItemDecoration(GlowShadowItemDecoration(requireContext()))
            viewModel.unlockedAchievements.observe(viewLifecycleOwner) { achievementsState ->
                achievementsEpoxyController.setData(achievementsState)
                updateListVisibility(
                    achievementsState,
                    this,
                    binding.listTitleUnlocked?.title
                )
            }
        }

        binding.lockedAchievementsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@AchievementsFragment.context, RecyclerView.HORIZONTAL, false)
            val achievementsEpoxyController =
                AchievementsEpoxyController(requireContext())
            adapter = achievementsEpoxyController.adapter
            viewModel.lockedAchievements.observe(viewLifecycleOwner) { achievementsState ->
                achievementsEpoxyController.setData(achievementsState)
                updateListVisibility(
                    achievementsState,
                    this,
                    binding.listTitleLocked?.title
                )
            }
        }
    }

    /**
     * The title and list visibility both depend only on whether the list is empty. Offline state
     * changes only the title's alpha, never the list's. For example, an offline state holding 3
     * achievements keeps both views visible, with the title drawn at offlineOpacity.
     */
    fun updateListVisibility(
        achievementsState: AchievementsState,
        recyclerView: RecyclerView?,
        listTitles: View?
    ) {
        listTitles?.apply {
            isVisible = achievementsState.achievements.isNotEmpty()
            alpha = if (achievementsState.offline) offlineOpacity else 1f
        }
        recyclerView?.let {
            it.isVisible = achievementsState.achievements.isNotEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires arguments to be set, as newInstance does; a fragment built without
        // arguments fails here.
        recentAchievementIds = extractRecentIds(arguments as Bundle)?.toHashSet()
        val view = inflater.inflate(R.layout.achievements_fragment, container, false)
        // missingId always holds the ID of the next required view being checked, so when the chain
        // stops it names the first missing view. The recycler views, list titles, offline group
        // and sublist container are optional and may be null, which is why later code reaches them
        // through safe calls.
        var missingId = R.id.achievement_count
        val achievementCount = ViewBindings.findChildViewById<NetflixTextView>(view, missingId)
        if (achievementCount != null) {
            missingId = R.id.achievement_count_trophy
            if (ViewBindings.findChildViewById<NetflixImageView>(view, missingId) != null) {
                val allAchievementsRecyclerView =
                    ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.all_achievements_recycler_view)
                missingId = R.id.back_button
                val backButton = ViewBindings.findChildViewById<NetflixImageView>(view, missingId)
                if (backButton != null) {
                    missingId = R.id.body
                    if (ViewBindings.findChildViewById<NetflixTextView>(view, missingId) != null) {
                        missingId = R.id.centered_logo
                        if (ViewBindings.findChildViewById<NetflixImageView>(view, missingId) != null) {
                            val listTitleLocked =
                                ViewBindings.findChildViewById<View>(view, R.id.list_title_locked)?.let {
                                    val title = it as NetflixTextView
                                    // The title view is passed as both the root and the title of
                                    // its binding.
                                    ListTitleBinding(title, title)
                                }
                            val listTitleUnlocked =
                                ViewBindings.findChildViewById<View>(view, R.id.list_title_unlocked)?.let {
                                    val title = it as NetflixTextView
                                    ListTitleBinding(title, title)
                                }
                            val lockedAchievementsRecyclerView =
                                ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.locked_achievements_recycler_view)
                            val offlineGroup =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.offline_group)
                            val root = view as NestedScrollView
                            val sublistTitlesContainer =
                                ViewBindings.findChildViewById<FrameLayout>(view, R.id.sublist_titles_container)
                            val unlockedAchievementsRecyclerView =
                                ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.unlocked_achievements_recycler_view)
                            binding = AchievementsFragmentBinding(
                                root,
                                achievementCount,
                                allAchievementsRecyclerView,
                                backButton,
                                listTitleLocked,
                                listTitleUnlocked,
                                lockedAchievementsRecyclerView,
                                offlineGroup,
                                sublistTitlesContainer,
                                unlockedAchievementsRecyclerView
                            )
                            progressBar = root.findViewById(R.id.loading_view)
                            // The ViewModel is scoped to the activity, so it and its loaded data
                            // outlive this fragment's view.
                            activity?.let { activity ->
                                val vmFactory = AchievementsViewModelFactory(stateHolder)
                                viewModel = ViewModelProvider(activity, vmFactory)[AchievementsViewModel::class.java]
                            }
                            binding.backButton.setOnClickListener {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                            // The order matters: the observers read the lateinit viewModel, so
                            // they come after it is assigned and before the fetch, so they see the
                            // first Loading event.
                            observeNavigation()
                            observeAchievementCount()
                            setupAllAchievementsList()
                            setupSublists()
                            // A fetch happens only on first creation; after recreation the
                            // activity-scoped ViewModel already holds the data.
                            if (savedInstanceState == null) {
                                viewModel.fetchAchievements()
                            }
                            // Reports the current connectivity once at view creation so the
                            // offline state is correct from the start.
                            onNetworkChange()
                            return binding.root
                        }
                    }
                }
            }
        }
        // The resource name of the first missing required view is appended to the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(decodeString("") + resourceName)
    }

    fun onNetworkChange() {
        // The argument is true when the device is not connected.
        viewModel.handleNetworkChange(!NetworkUtils.isConnected(activity))
    }

    companion object : NamedCompanion(decodeString("")) {
        const val TAG = ""
        private val RECENT_ACHIEVEMENT_IDS = decodeString("")
        /**
         * Reads the recent IDs under the same key that newInstance writes, and returns null if
         * none were stored.
         */
        private fun extractRecentIds(bundle: Bundle) =
            bundle.getStringArrayList(RECENT_ACHIEVEMENT_IDS)

        /**
         * With the default null, the key is still written, so onCreateView's cast succeeds and
         * recentAchievementIds stays null.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null) =
            AchievementsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(RECENT_ACHIEVEMENT_IDS, recentAchievementIds)
                }
            }
    }
}
