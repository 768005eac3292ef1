/*
 * Binds one schedule row per element of items, which is a raw list cast to LoanRow on each bind,
 * so it must hold only LoanRow. Money fields are shown with two decimals and no digit grouping.
 * While items is still null the list shows no rows.
 */
package o1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

import java.util.List;
import java.util.Locale;

import loan.LoanRow;

/**
 * The month-by-month schedule of LoanDetailFragment: month number, payment, principal, interest
 * and the balance left.
 */
public final class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.RowHolder> {
    public List items;

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView monthView;
        public final TextView paymentView;
        public final TextView principalView;
        public final TextView interestView;
        public final TextView balanceView;

        public RowHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.loan_row_month);
            paymentView = itemView.findViewById(R.id.loan_row_payment);
            principalView = itemView.findViewById(R.id.loan_row_principal);
            interestView = itemView.findViewById(R.id.loan_row_interest);
            balanceView = itemView.findViewById(R.id.loan_row_balance);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        LoanRow row = (LoanRow) items.get(position);
        // index counts from 0, so the first month shows "1".
        holder.monthView.setText(String.valueOf(row.index + 1));
        // Locale.CHINA fixes the dot as decimal separator whatever the device locale; e.g. 1234.5
        // shows "1234.50".
        holder.paymentView.setText(String.format(Locale.CHINA, "%.2f", row.monthlyPayment));
        holder.principalView.setText(String.format(Locale.CHINA, "%.2f", row.principal));
        holder.interestView.setText(String.format(Locale.CHINA, "%.2f", row.interest));
        // A small negative balance left by rounding, e.g. -0.004, shows "0.00" instead of "-0.00".
        holder.balanceView.setText(String.format(Locale.CHINA, "%.2f", Math.max(0, row.loanBalance)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
