package com.example.simplecalculate.ui.activity;

/**
 * Only stores an activity and an action code; it has no behaviour.
 */
public final class MainActivityHolder {

	public final int action;
	public final MainActivity activity;

public MainActivityHolder(MainActivity activity, int action) {
	this.action = action;
	this.activity = activity;
}
}
