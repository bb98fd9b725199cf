/*
 * Immutable holder for the rate sheet's views, built once and then read by RateStarClickListener
 * and the code that wires the sheet.
 */
package common;

import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of dialog_ratesheet that HomeActivity looks up.
 */
public class RateDialogBinding {
    public final RelativeLayout root, rootLayout;
    public final MaterialButton btnCancel, btnRate;
    public final ShapeableImageView star1, star2, star3, star4, star5;
    public final int kind;

    /**
     * The five stars are taken by position, so their order here decides which star each listener
     * index fills.
     */
    public RateDialogBinding(RelativeLayout root, RelativeLayout rootLayout, MaterialButton btnCancel,
            MaterialButton btnRate, ShapeableImageView star1, ShapeableImageView star2,
            ShapeableImageView star3, ShapeableImageView star4, ShapeableImageView star5, int kind) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnRate = btnRate;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.kind = kind;
    }
}
