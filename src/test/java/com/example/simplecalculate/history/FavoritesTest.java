/*
 * Checks favourites end to end on top of the history screen that HistoryTest builds. A history
 * row's menu stars the row, a note dialog saves it, and the favourites page then lists it. A long
 * press on a listed row copies it, and a tap opens a dialog that deletes it. Each test resets the
 * favourites database singleton so that rows from an earlier test do not show up. Saving and
 * loading finish asynchronously, so counts and toasts are polled with await instead of read right
 * after a click.
 */
package com.example.simplecalculate.history;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static com.example.simplecalculate.history.HistoryTest.await;
import static com.example.simplecalculate.history.HistoryTest.fragment;
import static com.example.simplecalculate.history.HistoryTest.idle;
import static com.example.simplecalculate.history.HistoryTest.itemMenu;
import static com.example.simplecalculate.history.HistoryTest.openHistory;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.database.FavoriteHistoryDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starring a history row puts it into the favourites list, which copies and deletes. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Before
    public void setUp() {
        // Installs the host keystore the app's encrypted storage needs under Robolectric, as the
        // other test classes do before opening screens.
        host.TestKeyStore.install();
        // Drops the process-wide database handle so the next access builds a fresh one for this
        // test instead of reusing the previous test's rows.
        FavoriteHistoryDataBase.instance = null;
    }

    static RecyclerView favorites(HistoryActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.history_nav_host);
        // The favourites page is the nav host's primary navigation fragment, which holds only
        // after the favourites button has navigated to it.
        FavoriteHistoryFragment page = (FavoriteHistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView recycler = page.requireView().findViewById(R.id.favorite_recycler);
        // Lays the list out at a height of 4000, tall enough for these few rows.
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out.
        laidOut(recycler, 4000);
        return recycler;
    }

    @Test
    public void starredRowShowsInFavouritesCopiesAndDeletingEmptiesThem() {
        HistoryActivity activity = openHistory();
        // Row 1 of the newest-first history is 3×4, so that calculation is starred.
        itemMenu(fragment(activity), 1, R.id.history_menu_favorite);
        // Starring opens a save dialog for a note, and the note becomes the first line of the
        // favourite's text.
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.save_note_edit)).setText("rent");
        save.findViewById(R.id.save_note_save).performClick();
        // Saving finishes off the main thread, so the toast is polled for instead of checked right
        // after the click.
        await(() -> activity.getString(R.string.favorite_saved).equals(ShadowToast.getTextOfLatestToast()));
        // The header menu button is visible once a favourite is stored. The second test waits for
        // the same thing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_menu_button).getVisibility());
        activity.findViewById(R.id.history_favorite_button).performClick();
        idle();
        // favorites() is called again on each poll because the page and its list only exist after
        // the navigation has run.
        await(() -> favorites(activity).getAdapter().getItemCount() == 1);
        View row = favorites(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, activity.findViewById(R.id.favorite_empty_view).getVisibility());
        // The row's first child shows the note, then the expression with its equals sign but
        // without the result.
        assertEquals("rent\n3×4=", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());

        // A long press copies the full expression with its result, unlike the displayed text.
        row.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("3×4=12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A tap opens a confirm dialog whose negative button deletes the favourite. The empty view
        // returns once the list is empty.
        row.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.fraction_dialog_negative).performClick();
        await(() -> favorites(activity).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favorite_empty_view).getVisibility());
    }

    @Test
    public void headerMenuOffersClearingAndOpensFavourites() {
        HistoryActivity activity = openHistory();
        // Stars row 0, 9-5, without typing a note, so saving with an empty note must also work.
        itemMenu(fragment(activity), 0, R.id.history_menu_favorite);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_note_save).performClick();
        View menu = activity.findViewById(R.id.history_menu_button);
        await(() -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        idle();
        // The header menu's second item opens the clear dialog. Here only its title is checked and
        // the dialog is dismissed, so nothing is deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.history_menu_second).performClick();
        idle();
        Dialog clear = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(2131886549), ((TextView) clear.findViewById(R.id.fraction_dialog_title)).getText().toString());
        clear.dismiss();
        menu.performClick();
        idle();
        // The first item opens the favourites page. It still holds the one starred row, which
        // shows that the dismissed clear dialog removed nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.history_menu_first).performClick();
        idle();
        await(() -> favorites(activity).getAdapter().getItemCount() == 1);
    }
}
