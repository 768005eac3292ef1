package com.example.simplecalculate.ui.activity;

import io.noties.markwon.ext.latex.JLatexMathPlugin;

/**
 * Only stores an activity and an action code; it has no behaviour.
 */
public final class MainActivityHolder implements JLatexMathPlugin.BuilderConfigure {

	public final int action;
	public final MainActivity activity;

public MainActivityHolder(MainActivity activity, int action) {
	this.action = action;
	this.activity = activity;
}

@Override
public final void configureBuilder(JLatexMathPlugin.Builder builder) {
}
}
