package com.example.simplecalculate.ui.activity;

import java.util.function.Consumer;

import io.noties.markwon.ext.latex.JLatexMathPlugin;

/**
 * Stores an activity and an action code. 0: the statistics dialog's way back to the calculator;
 * 1 and 2: the LaTeX set-up of the fraction preview and of the fraction tip; 3: the memory keys'
 * recall, typed into the calculator's input.
 */
public final class MainActivityHolder implements JLatexMathPlugin.BuilderConfigure, Consumer<String> {

	public final int action;
	public final MainActivity activity;

public MainActivityHolder(MainActivity activity, int action) {
	this.action = action;
	this.activity = activity;
}

// The formulas are written as one-line $$…$$, which Markwon typesets only as inline formulas.
@Override
public final void configureBuilder(JLatexMathPlugin.Builder builder) {
	builder.inlinesEnabled(true);
}

@Override
public final void accept(String value) {
	activity.appendDigit(value, value);
	activity.appendInput(value);
}
}
