package common;

import androidx.fragment.app.Fragment;

/**
 * The favorite tab. Its content belongs to the rest of the app.
 */
public class FavoriteFragment extends Fragment {
}
