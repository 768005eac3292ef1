/*
 * Follows navigation in AccountsActivity. The bottom bar is visible only on the accounts, charts,
 * me and edit destinations and hidden on every other one. The view model's accounts-shown flag is
 * set true on accounts and false on charts.
 */
package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.simplecalculate.R;

public final class AccountsDestinationListener implements NavController.OnDestinationChangedListener {

	public final AccountsActivity activity;

	public AccountsDestinationListener(AccountsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {

		// 监听目标位置变化事件
		if (destination.getId() != R.id.accountsFragment
				&& destination.getId() != R.id.chartsFragment
				&& destination.getId() != R.id.meFragment
				&& destination.getId() != R.id.editFragment) {
			activity.bottomBar.setVisibility(View.GONE);
		} else {
			activity.bottomBar.setVisibility(View.VISIBLE);
		}

		// Destinations other than accounts and charts leave the flag unchanged.
		if (destination.getId() == R.id.accountsFragment) {
			activity.accountViewModel.setAccountsShown(true);
		}

		if (destination.getId() == R.id.chartsFragment) {
			activity.accountViewModel.setAccountsShown(false);
		}
	}
}
