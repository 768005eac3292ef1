package com.example.simplecalculate.ui.activity;

import com.skydoves.colorpickerview.listeners.ColorListener;

/**
 * Colour-wheel listener of the theme editor: a colour the user picks on the wheel becomes the
 * custom theme colour (type 8), and the preview shows the wheel's colour.
 */
public final class ThemeActivityHolder implements ColorListener
{
  public final ThemeActivity activity;

  public ThemeActivityHolder(ThemeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onColorSelected(int color, boolean fromUser)
  {
    if (fromUser) {
      activity.customColor = color;
      activity.selectType(8);
    }
    if (activity.previewView != null && activity.previewView.getBackground() != null) {
      activity.previewView.getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_OVER);
    }
  }
}
