/*
 * Maps theme-screen clicks, told apart by index, to ThemeActivity actions. Indexes 0 and 1 select
 * types 6 and 7, index 2 opens the settings, indexes 3 to 7 select types 0 to 4 (index minus 3),
 * and any other index selects type 5.
 */
package com.example.simplecalculate.ui.activity;

import android.view.View;

public final class ThemeClickListener implements View.OnClickListener
{
  public final int index;
  public final ThemeActivity activity;

  public ThemeClickListener(ThemeActivity activity, int index)
  {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (index) {
      case 0:
        activity.selectType(6);
        return;

      case 1:
        activity.selectType(7);
        return;

      case 2:
        activity.openSettings();
        return;

      case 3:
        activity.selectType(0);
        return;

      case 4:
        activity.selectType(1);
        return;

      case 5:
        activity.selectType(2);
        return;

      case 6:
        activity.selectType(3);
        return;

      case 7:
        activity.selectType(4);
        return;

      default:
        activity.selectType(5);
    }
  }
}
