/*
 * Listener for the detail screen that handles both the type spinner and the toolbar menu. A
 * spinner pick forwards its index to updateTypeOptions, and the submit item saves the entry and
 * then pops the back stack.
 */
package com.example.simplecalculate.ui.account;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;

import org.angmarch.views.OnSpinnerItemSelectedListener;
import androidx.appcompat.widget.Toolbar;

// 菜单项点击 + 类型选择监听
public final class DetailMenuListener implements OnSpinnerItemSelectedListener, Toolbar.OnMenuItemClickListener {
    public final DetailFragment fragment;

    public DetailMenuListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(org.angmarch.views.NiceSpinner parent, android.view.View view, int index, long id)
    {
        final int flag = DetailFragment.DEFAULT_FLAG;
        fragment.updateTypeOptions(index);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        final int flag = DetailFragment.DEFAULT_FLAG;
        DetailFragment f = fragment;
        // Other items are ignored but still return true, so every menu click is reported as
        // handled.
        if(menuItem.getItemId() == R.id.detail_submit)
        {
            f.saveAccount();
            // The menu callback carries no view, so the fragment's own view is used to find the
            // NavController.
            NavController controller = Navigation.findNavController(f.requireView());
            controller.popBackStack();
        }
        return true;
    }
}
