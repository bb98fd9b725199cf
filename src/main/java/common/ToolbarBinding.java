/*
 * Holds the toolbar's views, looked up by id under whatever view bind is given.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixrolia.blackwallpaper.R;

public class ToolbarBinding {
    /**
     * The test expects this GONE on the home tab and VISIBLE on the others.
     */
    public View dividerView;
    public TextView titleText;
    public CardView startCard;
    public ImageView endIcon;
    public CardView endCard;

    /**
     * Ids not found under view leave their fields null; nothing checks, so a wrong view shows up
     * later as a NullPointerException.
     */
    public static ToolbarBinding bind(View view) {
        ToolbarBinding binding = new ToolbarBinding();
        binding.dividerView = view.findViewById(R.id.dividerView);
        binding.titleText = view.findViewById(R.id.titleText);
        binding.startCard = view.findViewById(R.id.startCard);
        binding.endIcon = view.findViewById(R.id.endIcon);
        binding.endCard = view.findViewById(R.id.endCard);
        return binding;
    }
}
