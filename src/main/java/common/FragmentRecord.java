package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction on a FragmentHost's manager.
 */
public class FragmentRecord {
    public static final int OP_REPLACE = 2;
    private final FragmentTransaction transaction;

    public FragmentRecord(FragmentHost host) {
        transaction = host.manager.beginTransaction();
    }

    public void addOp(int containerId, Fragment fragment, String tag, int op) {
        if (op == OP_REPLACE) transaction.replace(containerId, fragment, tag);
    }

    public void commit(boolean allowStateLoss) {
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }
}
