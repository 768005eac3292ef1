package loan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of one loan calculation, handed from LoanFragment to LoanDetailFragment. type: 0-2
 * equal instalment (commercial, provident fund, combined), 3-5 equal principal; originLoan is in
 * units of ten thousand yuan, rate an annual percentage.
 */
public final class LoanSummary implements Parcelable {
    public double monthlyPayment;
    public double totalAmount;
    public double totalInterest;
    /**
     * A loan of 1,000,000 yuan is stored as 100.
     */
    public double originLoan;
    public int years;
    /**
     * A value of 4.9 means 4.9% a year.
     */
    public double rate;
    public int type;

    /**
     * Every field stays 0 until the caller fills it in.
     */
    public LoanSummary() {
    }

    private LoanSummary(Parcel in) {
        // The read order must match writeToParcel exactly: four doubles, years as an int, rate,
        // then type.
        monthlyPayment = in.readDouble();
        totalAmount = in.readDouble();
        totalInterest = in.readDouble();
        originLoan = in.readDouble();
        years = in.readInt();
        rate = in.readDouble();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(monthlyPayment);
        dest.writeDouble(totalAmount);
        dest.writeDouble(totalInterest);
        dest.writeDouble(originLoan);
        dest.writeInt(years);
        dest.writeDouble(rate);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoanSummary> CREATOR = new Creator<LoanSummary>() {
        @Override
        public LoanSummary createFromParcel(Parcel in) {
            return new LoanSummary(in);
        }

        @Override
        public LoanSummary[] newArray(int size) {
            return new LoanSummary[size];
        }
    };
}
