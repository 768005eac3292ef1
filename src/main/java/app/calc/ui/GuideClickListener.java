/*
 * Click handler tied to a UnitPickerFragment. Every click calls owner.openMainActivity(), and when
 * actionType is 0 it then also starts GuideActivity from the fragment's context.
 */
package app.calc.ui;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.ui.activity.GuideActivity;

public final class GuideClickListener implements View.OnClickListener{
    public final UnitPickerFragment owner;
    public final int actionType;

    public GuideClickListener(UnitPickerFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Only actionType 0 launches GuideActivity; every other value falls to the default branch.
        switch (actionType) {
            case 0:
                owner.openMainActivity();
                owner.startActivity(new Intent(owner.requireContext(), GuideActivity.class));
                break;
            default:
                owner.openMainActivity();
                break;
        }
    }

}
