/*
 * Fragment with a no-argument constructor for recreation and one taking a layout id to inflate.
 */
package common;

import androidx.fragment.app.Fragment;

/**
 * The home pager's random page. Its content belongs to the rest of the app.
 */
public class RandomFragment extends Fragment {
    public RandomFragment() {
    }

    public RandomFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
