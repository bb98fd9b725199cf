package common;

import androidx.fragment.app.Fragment;

/**
 * The download tab. Its content belongs to the rest of the app.
 */
public class DownloadFragment extends Fragment {
}
