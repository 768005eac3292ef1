/*
 * Action-mode callback that does nothing. onCreateActionMode returns false, which under the
 * Android contract cancels the action mode, so no contextual action bar appears wherever this
 * callback is installed.
 */
package com.example.simplecalculate.ui.activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback
{
  public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem)
  {
    return false;
  }

  public final boolean onCreateActionMode(ActionMode actionMode, Menu menu)
  {
    return false;
  }

  public final void onDestroyActionMode(ActionMode actionMode)
  {
  }

  public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu)
  {
    return false;
  }
}
