package common;

import androidx.fragment.app.Fragment;

/**
 * The category tab. Its content belongs to the rest of the app.
 */
public class CategoryFragment extends Fragment {
}
