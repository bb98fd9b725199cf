/*
 * Static wrapper over findViewById, which returns null when the id is absent under root.
 */
package common;

import android.view.View;

public final class ViewFinder {
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
