/*
 * Each instance holds one star index; a tap plays the shared animation on the tapped view and
 * redraws all five stars of the binding.
 */
package common;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixrolia.blackwallpaper.R;

/**
 * Fills the stars up to the tapped one (index 0 to 4) and empties the rest.
 */
public class RateStarClickListener implements View.OnClickListener {
    private final RateDialogBinding rate;
    private final Animation animation;
    private final int index;

    public RateStarClickListener(RateDialogBinding rate, Animation animation, int index) {
        this.rate = rate;
        this.animation = animation;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(animation);
        // Rebuilt on each tap in binding order, star1 to star5, which is the order the index
        // counts against.
        ImageView[] stars = {rate.star1, rate.star2, rate.star3, rate.star4, rate.star5};
        // With index 2, i = 0, 1 and 2 get star_filled and i = 3 and 4 get star_empty; an index
        // above 4 fills all five, a negative one fills none.
        for (int i = 0; i < stars.length; i++)
            stars[i].setImageResource(i <= index ? R.drawable.star_filled : R.drawable.star_empty);
    }
}
