// Stand-in for a date-picker library's custom-layout callback as merged into TypedHolder: gets the
// picker's view once created.
package dialogs;

public interface DialogViewCallback {
    void onViewCreated(android.view.View view);
}
