/*
 * Binds a layout whose root is a single text view. Root and title are both kept as given: getRoot
 * returns the first, and the public title field exposes the second so callers can set its text.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.netflix.mediaclient.ui.widget.NetflixTextView;

/** View binding of the list_title layout: its root is the title itself. */
public final class ListTitleBinding implements ViewBinding {
    @NonNull
    private final NetflixTextView rootView;

    @NonNull
    public final NetflixTextView title;

    public ListTitleBinding(@NonNull NetflixTextView rootView, @NonNull NetflixTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public NetflixTextView getRoot() {
        return rootView;
    }
}
