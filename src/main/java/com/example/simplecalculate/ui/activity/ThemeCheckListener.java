/*
 * Copies a switch's checked state into ThemeActivity: index 0 sets secondaryOption, and any other
 * index sets thirdOption. Only the flag is stored here.
 */
package com.example.simplecalculate.ui.activity;

import android.widget.CompoundButton;

public final class ThemeCheckListener implements CompoundButton.OnCheckedChangeListener
{
  public final int index;
  public final ThemeActivity activity;

  public ThemeCheckListener(ThemeActivity activity, int index)
  {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
  {
    if (index == 0)
      activity.secondaryOption = isChecked;
    else
      activity.thirdOption = isChecked;
  }
}
