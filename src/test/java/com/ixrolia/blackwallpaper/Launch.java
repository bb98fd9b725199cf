/*
 * Smoke run that resolves the launcher activity through the package manager, starts it through
 * Robolectric's full lifecycle and prints the visible view tree as an indented outline, one line
 * per view. It asserts nothing, so it fails only if resolving or starting the activity throws.
 */
package com.ixrolia.blackwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity under Robolectric and prints its shown views.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // which ends the run here with a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        print(activity.getWindow().getDecorView(), 0);
    }

    private static void print(View view, int depth) {
        // A hidden view cuts off its whole subtree, since its children are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        try {
            // Views with an id print their resource entry name and others their class name;
            // TextViews also print their text.
            if (view.getId() != View.NO_ID) name = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // a generated id has no name
        }
        if (view instanceof TextView) name += ": " + ((TextView) view).getText();
        // new char[n] is filled with '\0', so replacing that with spaces gives depth * 2 spaces of
        // indent: depth 3 gives six.
        System.out.println(new String(new char[depth * 2]).replace('\0', ' ') + name);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
    }
}
