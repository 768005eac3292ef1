package com.example.simplecalculate.ui.activity;

/**
 * Only keeps a reference to the activity for the K3.a_2 interface.
 */
public final class ThemeActivityHolder implements K3.a_2
{
  public final ThemeActivity activity;

  public ThemeActivityHolder(ThemeActivity activity)
  {
    this.activity = activity;
  }
}
