/*
 * Gathers the views of one achievements screen into fields, so callers read them directly instead
 * of looking each one up. The constructor only stores what it receives and finds no view itself,
 * so whoever builds the binding decides which optional views are present. The two list titles are
 * nested ListTitleBinding objects, each of which wraps its own text view. getRoot hands back the
 * scroll view that was passed as the root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

/** View binding of the achievements_fragment layout; the nullable views are absent from some layouts. */
public final class AchievementsFragmentBinding implements ViewBinding {
    /**
     * This field is private, so callers reach the root only through getRoot, the one method the
     * ViewBinding interface declares.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NetflixTextView achievementCount;

    @Nullable
    public final EpoxyRecyclerView allAchievementsRecyclerView;

    @NonNull
    public final NetflixImageView backButton;

    /**
     * This field and the other nullable views are null when the inflated layout lacks them, so
     * callers must check them before use.
     */
    @Nullable
    public final ListTitleBinding listTitleLocked;

    @Nullable
    public final ListTitleBinding listTitleUnlocked;

    @Nullable
    public final EpoxyRecyclerView lockedAchievementsRecyclerView;

    @Nullable
    public final LinearLayout offlineGroup;

    @Nullable
    public final FrameLayout sublistTitlesContainer;

    @Nullable
    public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

    /**
     * Each argument is stored as given and nothing is checked, so the non-null fields are non-null
     * only if the caller passes real views.
     */
    public AchievementsFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull NetflixTextView achievementCount,
            @Nullable EpoxyRecyclerView allAchievementsRecyclerView,
            @NonNull NetflixImageView backButton,
            @Nullable ListTitleBinding listTitleLocked,
            @Nullable ListTitleBinding listTitleUnlocked,
            @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView,
            @Nullable LinearLayout offlineGroup,
            @Nullable FrameLayout sublistTitlesContainer,
            @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.allAchievementsRecyclerView = allAchievementsRecyclerView;
        this.backButton = backButton;
        this.listTitleLocked = listTitleLocked;
        this.listTitleUnlocked = listTitleUnlocked;
        this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
        this.offlineGroup = offlineGroup;
        this.sublistTitlesContainer = sublistTitlesContainer;
        this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
    }

    /**
     * The return type is narrowed to NestedScrollView, so callers get the scroll view without a
     * cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
