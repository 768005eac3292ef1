package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline out) {
        // The chip drawable may be null. The outline is then fully transparent instead of coming from the
        // drawable.
        ChipDrawable localChip = (ChipDrawable) chip.getChipDrawable();
        if (localChip != null) {
            localChip.getOutline(out);
        } else {
            out.setAlpha(0.0f);
        }
    }
}
