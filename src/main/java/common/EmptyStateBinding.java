/*
 * Collects the views of an empty-state layout as public fields, doing one findViewById per child
 * on the view given to bind.
 */
package common;

import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrolia.blackwallpaper.R;

public class EmptyStateBinding {
    public RelativeLayout rootLayout;
    public LottieAnimationView animationView;
    public MaterialTextView titleText;
    public MaterialTextView messageText;
    public MaterialButton actionButton;

    public static EmptyStateBinding bind(View view) {
        EmptyStateBinding binding = new EmptyStateBinding();
        // The cast throws ClassCastException unless the passed view is itself a RelativeLayout.
        binding.rootLayout = (RelativeLayout) view;
        // findViewById returns null for an id not under view, so a wrong view leaves fields null
        // instead of failing here.
        binding.animationView = view.findViewById(R.id.animationView);
        binding.titleText = view.findViewById(R.id.emptyTitle);
        binding.messageText = view.findViewById(R.id.emptyMessage);
        binding.actionButton = view.findViewById(R.id.emptyButton);
        return binding;
    }
}
