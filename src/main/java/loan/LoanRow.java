/*
 * Holds one row of a loan schedule in five public fields and lets Android pass it between
 * components as a Parcelable. writeToParcel and the private Parcel constructor, reached through
 * CREATOR, must keep the same field order.
 */
package loan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One month of a loan schedule: its zero-based index, the payment, its interest and principal
 * parts, and the balance left after it.
 */
public final class LoanRow implements Parcelable {
    public int index;
    public double monthlyPayment;
    public double interest;
    public double principal;
    public double loanBalance;

    public LoanRow(int index, double monthlyPayment, double interest, double principal, double loanBalance) {
        this.index = index;
        this.monthlyPayment = monthlyPayment;
        this.interest = interest;
        this.principal = principal;
        this.loanBalance = loanBalance;
    }

    private LoanRow(Parcel in) {
        // Reads in writeToParcel's order: the int index, then payment, interest, principal and
        // balance as doubles. A change on one side must be made on the other, or the values land
        // in the wrong fields.
        this(in.readInt(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeDouble(monthlyPayment);
        dest.writeDouble(interest);
        dest.writeDouble(principal);
        dest.writeDouble(loanBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoanRow> CREATOR = new Creator<LoanRow>() {
        @Override
        public LoanRow createFromParcel(Parcel in) {
            return new LoanRow(in);
        }

        @Override
        public LoanRow[] newArray(int size) {
            return new LoanRow[size];
        }
    };
}
