package app.calc.ui;

/**
 * Marks the receiver of a UnitPickerDialogFragment's pick (SpeedCalPickerListener); the picked
 * index is applied by MultiClickListener case 16 according to the receiver's mode.
 */
public interface OptionPickListener {
}
