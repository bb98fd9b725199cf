package common;

import androidx.fragment.app.Fragment;

/**
 * The home pager's recent page. Its content belongs to the rest of the app.
 */
public class RecentFragment extends Fragment {
    public RecentFragment() {
    }

    public RecentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
