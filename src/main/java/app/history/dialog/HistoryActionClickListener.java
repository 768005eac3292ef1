/*
 * Dispatches clicks on the history screen by action code. 0 asks for the clear-history
 * confirmation, 1 navigates to a detail view, 2 opens a small popup of entry actions placed below
 * the clicked view, and any other value returns to MainActivity with the item count and finishes
 * the current activity. The popup reuses the entry-dialog layout with three buttons hidden, and
 * hands the same dialog to the two remaining buttons' listeners so they can dismiss it.
 */
package app.history.dialog;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.ui.ValueHolder;

import com.example.simplecalculate.ui.account.CategoryButtonListener;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.history.HistoryFragment;

import app.dialog.AlertDialog;

public final class HistoryActionClickListener implements View.OnClickListener
{
    public final int action;
    public final HistoryFragment fragment;

    public HistoryActionClickListener(HistoryFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if (this.action == 0)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            this.fragment.showClearHistoryDialog();
            return;
        }
        else if (this.action == 1)
        {
            this.fragment.getClass();
            HistoryFragment.navigateToDetail(view);
        }
        else if (this.action == 2)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            this.fragment.getClass();
            // The clicked view's screen position is captured first so the popup can be placed
            // relative to its top edge.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int top = location[1];

            try
            {
                View content = LayoutInflater.from(this.fragment.requireContext()).inflate(2131492976, null, false);
                ValueHolder builder = new ValueHolder(this.fragment.requireContext(), 2131951851);
                builder.setCustomView(content);
                AlertDialog dialog = builder.buildDialog();
                Button viewDetailButton = (Button)content.findViewById(2131296985);
                Button staticsButton = (Button)content.findViewById(2131296986);
                Button deleteExpressionButton = (Button)content.findViewById(2131296987);
                Button deleteNoteButton = (Button)content.findViewById(2131296988);
                Button pinToTopButton = (Button)content.findViewById(2131296989);
                // Only the view-detail button and the second button stay visible in this popup.
                deleteExpressionButton.setVisibility(8);
                deleteNoteButton.setVisibility(8);
                pinToTopButton.setVisibility(8);
                viewDetailButton.setOnClickListener(new CategoryButtonListener(1, this.fragment, view, dialog));
                // Action 1 of HistoryDialogActionListener shows the clear-history confirmation and
                // then dismisses this popup.
                staticsButton.setOnClickListener(new HistoryDialogActionListener(this.fragment, dialog, 1));
                dialog.show();
                Window window = dialog.getWindow();
                if (com.bumptech.glide.d_2.N(this.fragment.requireContext()) || Build.VERSION.SDK_INT < 31)
                {
                    window.setBackgroundDrawableResource(2131230867);
                }

                int screenWidth = com.bumptech.glide.d_2.D(this.fragment.requireActivity());
                // The width is half the screen, capped at d_2.w of 320; for example, a 1080-wide
                // screen and a cap of 840 give min(540, 840) = 540.
                int width = Math.min(screenWidth / 2, com.bumptech.glide.d_2.w(this.fragment.requireContext(), 320));
                window.setLayout(width, -2);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // With a screen width of 1080 and a width of 540, x is 270 minus d_2.w of 16.
                attributes.x = (screenWidth - width) / 2 - com.bumptech.glide.d_2.w(this.fragment.requireContext(), 16);
                // y is the clicked view's top plus 16 dp rounded to the nearest pixel; gravity 48
                // is Gravity.TOP, so y counts from the top.
                attributes.y = top + (int)(16.0F * this.fragment.requireContext().getResources().getDisplayMetrics().density + 0.5F);
                attributes.gravity = 48;
                window.setAttributes(attributes);
                dialog.setCancelable(true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            int index = this.fragment.itemCount;
            Intent intent = new Intent(this.fragment.requireActivity(), MainActivity.class);
            // finish() after startActivity means the current activity does not stay underneath
            // MainActivity.
            intent.putExtra("History_index", index);
            this.fragment.startActivity(intent);
            this.fragment.requireActivity().finish();
        }
    }
}
