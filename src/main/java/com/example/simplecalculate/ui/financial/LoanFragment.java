/*
 * Computes mortgage repayments for a commercial loan, a provident-fund loan or both, from amounts
 * and rates typed on an on-screen keypad, and passes the results on to the next navigation screen.
 * Key presses in onClick edit builderInput, and refreshInput writes that buffer into whichever of
 * the four amount and rate buttons is selected. Every such write runs calculate, which reads the
 * button texts back together with the loan type and term indices held in AppSettings. calculate
 * fills the result views and stores the totals in mLoanTotalData through updateLoanSummary. It
 * also rebuilds the per-month mLoanList, and for the combined type updateLoanRows adds the
 * provident part into those same rows. resolveColor runs in onCreate, ahead of onCreateView,
 * because the view setup reads the theme color and refreshUi indexes into the lists it builds.
 */
package com.example.simplecalculate.ui.financial;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import java.util.ArrayList;
import java.util.Locale;

import loan.LoanRow;
import loan.LoanSummary;
import loan.LoanTypeChangeListener;

import app.calc.ui.BaseConvertFragment;

import text.StringUtils;

public class LoanFragment extends BaseConvertFragment {
    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList<String> termList = new ArrayList<>();// 贷款期限列表
    public final ArrayList<String> typeList = new ArrayList<>();// 贷款类型列表
    public final StringBuilder builderInput = new StringBuilder();// 数字输入缓冲区
    public final ExpressionFormatter expressionFormatter = new ExpressionFormatter();// 数字输入处理
    public ViewGroup viewGroup_Next, viewGroup_edit;// 下一步按键，底部输入区
    public Button btnType, btnYear;// 贷款类型、期限
    public TextView tvLoan, tvRate, tvFundLoan, tvFundRate;// 贷款额、利率、公积金贷款额、公积金利率
    public Button btnLoan, btnRate, mBtnFundLoan, btnFundRate;
    /**
     * data__left and data__right hold AppSettings.themeType and customColor as read in
     * resolveColor. mColorByRegion is the color AppUtil.resolveColor derives from them, or
     * purple_500 when that call returns 0.
     */
    public int data__left, data__right, mColorByRegion;
    public Toolbar mToolBar;
    public ImageButton btn_Del;
    public TextView tvPrincipal, tvInterest, tvTotal, tvType;
    public SegmentTabLayout tabLayout;
    /**
     * Stays null until calculate first succeeds. After that, updateLoanSummary overwrites the same
     * object's fields on every recalculation.
     */
    public LoanSummary mLoanTotalData;// 贷款信息
    /**
     * Holds one row per month of the term. calculate clears and rebuilds it, updateLoanRows adds
     * into it for the combined loan type, and the next-step bundle carries it.
     */
    public final ArrayList<LoanRow> mLoanList = new ArrayList<>();// 单月贷款详细列表
    /**
     * calculate chooses the repayment method with rbt_1.isSelected(), which is the View selected
     * state, not the RadioButton checked state. Whatever switches the method therefore has to
     * update setSelected.
     */
    public RadioButton rbt_1, rbt_2;

    /**
     * 整数时不保留小数，否则保留两位小数
     */
    public static String getTenThousandSmart(double value, Context context) {
        // The cast truncates toward zero, and tenThousand holds the first three decimal digits as
        // an integer. For 12.5, (int) 12500.0 − 12 × 1000 = 500, so the two-decimal branch runs.
        // For 5.0004, 5000 − 5000 = 0, so "5" is returned.
        int intValue = (int) value;// 整数部分
        int tenThousand = (int) (value * 1000) - intValue * 1000;// 小数部分(前三位)
        if (tenThousand == 0) {
            // Whole results skip grouping, so 1000000.0 is shown as 1000000, while 1000000.5 goes
            // through the format and addGroupSeparators.
            return String.valueOf(intValue);
        } else {
            // Locale.CHINA fixes '.' as the decimal mark before the separator pass. %.2f rounds,
            // so 3.9996 (999 in tenThousand) becomes "4.00".
            String format = String.format(Locale.CHINA, "%.2f", value);
            return ExpressionFormatter.addGroupSeparators(context, format, ",");
        }
    }

    /**
     * 等额本息
     *
     * @param P 贷款本金
     * @param r 月利率
     * @param n 期数（月）
     */
    public static double calculateMonthPayment(double P, double r, int n) {
        // Standard annuity payment: P·r·(1+r)^n / ((1+r)^n − 1). Example: P = 2,000,000, annual
        // 4.9% so r ≈ 0.0040833, n = 360 gives about 10,614.53 per month. When r is 0 it is P/n.
        return r == 0 ? P / n : P * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
    }

    @Override
    public final void resolveColor() {
        // The lists are rebuilt from string resources on each call, and clearing first keeps them
        // from doubling if resolveColor runs again. refreshUi and the DataSelectDialog list rely
        // on exactly three type entries followed by thirty-one term entries.
        if (!termList.isEmpty() || !typeList.isEmpty()) {
            termList.clear();
            typeList.clear();
        }
        // Order matters: these positions must match the tab titles built in onCreateView and the
        // values of AppSettings.loanTypeIndex, and calculate treats index 2 as the combined case.
        typeList.add(getString(R.string.commerce));
        typeList.add(getString(R.string.provident_commerce));
        typeList.add(getString(R.string.provident));
        // Thirty-one entries give terms of 1 to 31 years. AppSettings.loanTermIndex (0..30)
        // indexes into this list in refreshUi, and calculate turns it into months as (index + 1) *
        // 12.
        for (int i = 1; i <= 31; i++) {
            termList.add(i + getString(R.string.year));
        }
        data__left = AppSettings.themeType;
        data__right = AppSettings.customColor;
        // A return of 0 is treated as no usable theme color, so the purple_500 resource is used
        // instead.
        if (AppUtil.resolveColor(data__left, data__right, requireContext()) == 0) {
            mColorByRegion = ContextCompat.getColor(requireContext(), R.color.purple_500);
        } else {
            mColorByRegion = AppUtil.resolveColor(data__left, data__right, requireContext());
        }
    }

    /**
     * Derives every result from the button texts. Amounts are in units of ten thousand and rates
     * are annual percentages, so 200 and 4.9 become a principal of 2,000,000 and a monthly rate of
     * 4.9 / 100 / 12 ≈ 0.0040833. Both the commercial and the provident figures are computed on
     * every call, and the loan type only decides which of them are summed. Types 0 and 1 both read
     * btnLoan and btnRate and differ only in the default rate refreshUi writes. In those two
     * types, hideExtraFields has set the provident texts to "0".
     */
    public final void calculate() {
        //分别是下面这三种情况时，要计算三个月供，每个月供，以及利息总额
        int SelectRegion = AppSettings.loanTypeIndex;//0表示只计算商贷，1表示只计算公积金贷款，2表示两种兼有
        int YearIndex = AppSettings.loanTermIndex;//选择对应的贷款期限(0-30)——>(1-31)
        // All four texts are parsed before anything is written. A text that fails to parse
        // therefore leaves the shown results, mLoanTotalData and mLoanList as they were.
        try {
            boolean isEqualPayment = rbt_1.isSelected();//是否是等额本息还款
            int mYear = (YearIndex + 1);//贷款期限
            // loanTermIndex 0..30 gives 1..31 years, so N runs from 12 to 372. N is never 0, which
            // keeps P / n in calculateMonthPayment defined.
            int N = mYear * 12;//贷款期数
            //商贷(Business Lending)
            double r = Double.parseDouble(btnRate.getText().toString()) / 100 / 12;//商贷月利率
            // Commas inserted by addGroupSeparators are removed before parsing, and the value is
            // scaled from ten-thousands to units.
            double B_loan = Double.parseDouble(btnLoan.getText().toString().replace(",", "")) * 10000;//商贷贷款额
            double monthlyPayment_1 = calculateMonthPayment(B_loan, r, N);// 商贷 - 等额本息每月还款额
            double totalAmount_1 = monthlyPayment_1 * N;// 商贷 - 等额本息总金额
            double totalInterest_1 = totalAmount_1 - B_loan;// 商贷 - 等额本息总利息
            double[] monthlyPayment_back_1 = new double[N];// 商贷 - 等额本金月供
            double sumPayment_1 = 0;// 商贷 - 等额本金还款总额
            for (int i = 0; i < N; i++) {
                double principal_1 = B_loan / N;// 商贷 -本金月供
                // Equal-principal schedule: each month repays B_loan / N of principal, plus
                // interest on the balance still owed before that month. For example, B_loan =
                // 1,200,000, N = 12 and r = 0.005 give 100,000 + 1,200,000 × 0.005 = 106,000 in
                // month 0. Month 11 is 100,000 + 100,000 × 0.005 = 100,500.
                monthlyPayment_back_1[i] = principal_1 + (B_loan - principal_1 * i) * r;
            }
            for (int i = 0; i < N; i++) {
                sumPayment_1 += monthlyPayment_back_1[i];
            }
            // Interest is the schedule's sum minus the principal. For the example above that is
            // 6,000 + 5,500 + … + 500 = 39,000.
            double totalInterest_2 = sumPayment_1 - B_loan;// 商贷等额本金中总利息
            // 公积金贷款（Provident Fund Loan）
            double mRate = Double.parseDouble(btnFundRate.getText().toString().replace("%", "")) / 100 / 12;//公积金贷款利率
            double mLoan = Double.parseDouble(mBtnFundLoan.getText().toString().replace(",", "")) * 10000.0f;//公积金贷款额
            double monthlyPayment_3 = calculateMonthPayment(mLoan, mRate, N);// 公积金 - 等额本息月供
            double totalAmount_2 = monthlyPayment_3 * N;// 公积金 - 等额本息总金额
            double totalInterest_3 = totalAmount_2 - mLoan;// 公积金 - 等额本息总利息
            double[] sumPayment_2 = new double[N];// 公积金 - 等额本金月供
            double sumPay = 0;// 公积金 - 等额本金还款总额
            for (int i = 0; i < N; i++) {
                double principal_5 = mLoan / N;// 公积金 -本金月供
                sumPayment_2[i] = principal_5 + (mLoan - principal_5 * i) * mRate;
            }
            for (int i = 0; i < N; i++) {
                sumPay += sumPayment_2[i];
            }
            double totalInterest_4 = sumPay - mLoan;// 公积金等额本金中总利息
            double firstMonthPayment;// 首月月供
            // Types 0 and 1 use only the figures computed from btnLoan and btnRate, and type 2
            // adds the provident ones. For equal principal, index 0 holds the largest payment of
            // the declining schedule.
            if ((SelectRegion == 0) || (SelectRegion == 1)) {
                if (isEqualPayment) {
                    firstMonthPayment = monthlyPayment_1;
                } else {
                    firstMonthPayment = monthlyPayment_back_1[0];

                }
            } else {
                if (isEqualPayment) {
                    firstMonthPayment = monthlyPayment_1 + monthlyPayment_3;
                } else {
                    firstMonthPayment = monthlyPayment_back_1[0] + sumPayment_2[0];
                }
            }
            double monthTotalPayment;// 月供总额
            if ((SelectRegion == 0) || (SelectRegion == 1)) {
                if (isEqualPayment) {
                    monthTotalPayment = totalAmount_1;
                } else {
                    monthTotalPayment = sumPayment_1;
                }
            } else {
                double totalPayment1 = isEqualPayment ? totalAmount_1 : sumPayment_1;
                double totalPayment2 = isEqualPayment ? totalAmount_2 : sumPay;
                monthTotalPayment = totalPayment1 + totalPayment2;
            }
            // 利息总额
            double totalInterest;
            if ((SelectRegion == 0) || (SelectRegion == 1)) {
                if (isEqualPayment) {
                    totalInterest = totalInterest_1;
                } else {
                    totalInterest = totalInterest_2;
                }
            } else {
                if (isEqualPayment) {
                    totalInterest = totalInterest_1 + totalInterest_3;
                } else {
                    totalInterest = totalInterest_2 + totalInterest_4;
                }
            }
            // tvPrincipal shows the first-month payment, tvInterest the total repayment and
            // tvTotal the total interest.
            tvPrincipal.setText(getTenThousandSmart(firstMonthPayment, requireContext()));
            tvInterest.setText(getTenThousandSmart(monthTotalPayment, requireContext()));
            tvTotal.setText(getTenThousandSmart(totalInterest, requireContext()));
            tvType.setText(isEqualPayment ? getString(R.string.equal_payment_of_principal_and_interest) : getString(R.string.equal_monthly_principal));
            // The summary records a single annual rate: the larger of the two monthly rates,
            // turned back into a percentage, as in 0.0040833 × 100 × 12 ≈ 4.9.
            double Rate = Math.max(r, mRate);
            int Year = N / 12;
            // The principal goes back to ten-thousands, so 2,000,000 + 0 gives 200. In the
            // summary's type code, 0..2 mean equal principal-and-interest for that loan type and
            // 3..5 mean equal principal, so a combined loan with equal principal is 5.
            double mOriginLoan = (B_loan + mLoan) / 10000;//总贷款额

            // 计算贷款信息
            double mAnnualRate = 12 * (Rate * 100);//最终年利率

            //根据结果更新数据
            updateLoanSummary(isEqualPayment ? SelectRegion : SelectRegion + 3, firstMonthPayment, monthTotalPayment, mAnnualRate, Year, totalInterest, mOriginLoan);
            // 计算每个月的详细情况
            double[] mPrincipal = monthlyPayment_back_1;// 每月月供
            // mPrincipal starts as the commercial equal-principal array itself, not a copy. The
            // equal-principal branch adds zeros to it, which leaves the values unchanged. The
            // equal-payment branch replaces it with N copies of monthlyPayment_1. In both cases
            // mPrincipal[i] is the commercial payment for month i.
            if (isEqualPayment) {
                // 等额本息 商贷每月月供
                double[] matrix_num_1 = new double[N];
                for (int i = 0; i < N; i++) {
                    matrix_num_1[i] = monthlyPayment_1;
                }
                // 本息之和
                double[] matrix_num_all = new double[N];
                for (int i = 0; i < N; i++) {
                    matrix_num_all[i] += matrix_num_1[i];
                }
                mPrincipal = matrix_num_all;
            } else {
                // 等额本金 商贷每月月供
                double[] matrix_num_2 = new double[N];
                for (int i = 0; i < N; i++) {
                    matrix_num_2[i] = 0;
                }
                for (int i = 0; i < N; i++) {
                    mPrincipal[i] += matrix_num_2[i];
                }
            }
            int mMonth = N;// 期限
            double mLoanEach = B_loan;// 商贷贷款额
            // The rows are rebuilt only when there is a commercial amount. With a zero amount,
            // mLoanList is left empty.
            mLoanList.clear();
            // mMonth is at least 12 and mPrincipal has N entries, so only a zero B_loan skips this
            // block. For type 1 the amount typed in btnLoan counts here, since types 0 and 1 share
            // that field.
            if (mMonth != 0 && mLoanEach != 0 && mPrincipal.length != 0) {

                // 利息
                double[] interest = new double[mMonth];// 利息
                // Amortisation for equal payments: each month's interest is the opening balance
                // times r, and the balance drops by the payment minus that interest. For example,
                // 2,000,000 at r ≈ 0.0040833 with a payment of about 10,614.53 gives month-0
                // interest ≈ 8,166.67 and principal ≈ 2,447.86, leaving ≈ 1,997,552.14.
                double tempInterest = calculateMonthPayment(mLoanEach, r, mMonth);
                double tempLoanEach = mLoanEach;
                for (int i = 0; i < interest.length; i++) {
                    interest[i] = (tempLoanEach * r);// 利息
                    tempLoanEach = tempLoanEach - (tempInterest - (tempLoanEach * r));// 利息
                }
                // 本金
                double[] principal = new double[mMonth];// 本金
                // Runs the same payment and balance recurrence again, this time to record each
                // month's principal share. For every month, principal[i] + interest[i] equals the
                // payment.
                double tempPrincipal = calculateMonthPayment(mLoanEach, r, mMonth);
                double tempLoanEachPrincipal = mLoanEach;
                for (int i = 0; i < principal.length; i++) {
                    principal[i] = (tempPrincipal - tempLoanEachPrincipal * r);
                    tempLoanEachPrincipal = tempLoanEachPrincipal - principal[i];// 余额
                }

                // sumSurplus accumulates the principal repaid so far, so loanBalance is the
                // balance left after month i. For equal principal, each month repays mLoanEach /
                // mMonth, and that month's interest is its scheduled payment minus that share.
                double sumSurplus = 0;
                for (int i = 0; i < mMonth; i++) {
                    if (isEqualPayment) {
                        sumSurplus += principal[i];
                    } else {
                        sumSurplus += mLoanEach / mMonth;
                    }
                    double loanBalance = mLoanEach - (sumSurplus);
                    double monthTotal = mPrincipal[i];
                    double monthInterest = isEqualPayment ? interest[i] : monthTotal - (mLoanEach / mMonth);
                    double monthPrincipal = isEqualPayment ? principal[i] : mLoanEach / mMonth;
                    // The row index i is 0-based, matching the position in mLoanList that
                    // updateLoanRows later adds into.
                    LoanRow loanRow = new LoanRow(i, monthTotal, monthInterest, monthPrincipal, loanBalance);
                    mLoanList.add(loanRow);
                }
            }
            //更新贷款详细数据：额度和利息
            if (SelectRegion == 2) {
                // 公积金部分每月数据
                if (isEqualPayment) {
                    // 等额本息 公积金每月月供
                    double[] matrix_num_1 = new double[N];
                    for (int i = 0; i < N; i++) {
                        matrix_num_1[i] = monthlyPayment_3;
                    }
                    // 本息之和
                    double[] matrix_num_all = new double[N];
                    for (int i = 0; i < N; i++) {
                        matrix_num_all[i] += matrix_num_1[i];
                    }
                    mPrincipal = matrix_num_all;
                } else {
                    // 等额本金 公积金每月月供
                    double[] matrix_num_all = new double[N];
                    for (int i = 0; i < N; i++) {
                        matrix_num_all[i] = 0;
                    }
                    for (int i = 0; i < N; i++) {
                        matrix_num_all[i] += sumPayment_2[i];
                    }
                    mPrincipal = matrix_num_all;
                }
                // For the combined type, the provident month values are added into the commercial
                // rows just built. The array passed holds either N copies of monthlyPayment_3 or
                // the provident equal-principal schedule sumPayment_2.
                updateLoanRows(N, mPrincipal, mLoan, mRate, isEqualPayment);
            }

        } catch (Exception e) {
            // Failures are only printed, and the screen keeps showing the last successful results.
            e.printStackTrace();
        }
    }

    /**
     * Copies the computed figures into mLoanTotalData, creating it on the first call. Both
     * branches set the same seven fields, so every field reflects the latest call.
     */
    public final void updateLoanSummary(int type, double mMonthlyPayment, double mTotalAmount, double mRate, int mYears, double mTotalInterest, double mLoan) {
        if (mLoanTotalData == null) {
            mLoanTotalData = new LoanSummary();
            mLoanTotalData.monthlyPayment = mMonthlyPayment;
            mLoanTotalData.totalAmount = mTotalAmount;
            mLoanTotalData.totalInterest = mTotalInterest;
            mLoanTotalData.originLoan = mLoan;
            mLoanTotalData.years = mYears;
            mLoanTotalData.rate = mRate;
            mLoanTotalData.type = type;
        } else {
            mLoanTotalData.monthlyPayment = mMonthlyPayment;
            mLoanTotalData.totalAmount = mTotalAmount;
            mLoanTotalData.totalInterest = mTotalInterest;
            mLoanTotalData.originLoan = mLoan;
            mLoanTotalData.years = mYears;
            mLoanTotalData.rate = mRate;
            mLoanTotalData.type = type;
        }
    }

    /**
     * Adds the provident loan's month-by-month figures into the rows calculate built for the
     * commercial loan. It returns without touching mLoanList when the amount is zero, the payment
     * array is empty or the row count is not N. So in the combined type, a zero commercial amount
     * leaves no rows at all. Each month's interest, principal and balance follow the same
     * recurrences as the commercial block in calculate. Every LoanRow field, the balance included,
     * receives the provident value as an increment.
     */
    public final void updateLoanRows(int N, double[] mPrincipal, double mLoan, double mRate, boolean isEqualPayment) {
        int mMonth = N;// 期限
        double mLoanEach = mLoan;// 公积金贷款额
        if (mMonth == 0 || mLoanEach == 0) {
            return;
        }
        if (mPrincipal.length == 0) {
            return;
        }
        if (mLoanList.size() != mMonth) {
            return;
        }

        // 利息
        double[] interest = new double[mMonth];// 利息
        double tempInterest = calculateMonthPayment(mLoanEach, mRate, mMonth);
        double tempLoanEach = mLoanEach;
        for (int i = 0; i < interest.length; i++) {
            interest[i] = (tempLoanEach * mRate);// 利息
            tempLoanEach = tempLoanEach - (tempInterest - (tempLoanEach * mRate));// 利息
        }
        // 本金
        double[] principal = new double[mMonth];// 本金
        double tempPrincipal = calculateMonthPayment(mLoanEach, mRate, mMonth);
        double tempLoanEachPrincipal = mLoanEach;
        for (int i = 0; i < principal.length; i++) {
            principal[i] = (tempPrincipal - tempLoanEachPrincipal * mRate);
            tempLoanEachPrincipal = tempLoanEachPrincipal - principal[i];// 余额
        }
        double sumSurplus = 0;
        for (int i = 0; i < mMonth; i++) {
            if (isEqualPayment) {
                sumSurplus += principal[i];
            } else {
                sumSurplus += mLoanEach / mMonth;
            }
            double loanBalance = mLoanEach - (sumSurplus);
            double monthTotal = mPrincipal[i];
            double monthInterest = isEqualPayment ? interest[i] : monthTotal - (mLoanEach / mMonth);
            double monthPrincipal = isEqualPayment ? principal[i] : mLoanEach / mMonth;
            LoanRow loanRow = mLoanList.get(i);
            loanRow.monthlyPayment += monthTotal;
            loanRow.interest += monthInterest;
            loanRow.principal += monthPrincipal;
            loanRow.loanBalance += loanBalance;
        }
    }


    /**
     * 数字输入框改变时调用此方法
     */
    public final void refreshInput() {
        //1.数字处理
        if (builderInput.length() == 0) {
            // Normalises the buffer. Empty becomes "0", so calculate still has a number to parse.
            // A leading zero not followed by a dot is dropped, so "05" becomes "5" while "0.5"
            // stays.
            builderInput.append(0);
        } else if (builderInput.length() > 1
                && builderInput.charAt(0) == '0'
                && builderInput.charAt(1) != '.') {
            builderInput.delete(0, 1);
        }
        //2.刷新AB的值
        if (btnLoan.isSelected()) {
            // The buffer goes to whichever field is selected. The final else covers btnFundRate
            // and also the case where none is selected. Each branch recalculates right away, so
            // every key press updates the results.
            String input_a = builderInput.toString();
            input_a = ExpressionFormatter
                    .addGroupSeparators(getContext(), input_a, ",");
            btnLoan.setText(input_a);
            calculate();

        } else if (btnRate.isSelected()) {
            String input_b = builderInput.toString();
            input_b = ExpressionFormatter
                    .addGroupSeparators(getContext(), input_b, ",");
            btnRate.setText(input_b);
            calculate();

        } else if (mBtnFundLoan.isSelected()) {
            String input_b = builderInput.toString();
            input_b = ExpressionFormatter
                    .addGroupSeparators(getContext(), input_b, ",");
            mBtnFundLoan.setText(input_b);
            calculate();

        } else {
            String input_b = builderInput.toString();
            input_b = ExpressionFormatter
                    .addGroupSeparators(getContext(), input_b, ",");
            // The provident rate is shown with a % suffix, which calculate strips before parsing.
            btnFundRate.setText(input_b + "%");
            calculate();
        }

    }

    /**
     * Gives each button a start-side ic_point drawable: tinted with color when the button is
     * selected, grey_400 otherwise. Because it checks the View selected state, it has to run after
     * setSelected. onCreateView passes rbt_1 and rbt_2, which the Button[] parameter accepts since
     * RadioButton extends Button.
     */
    public final void tintButtons(int color, Button[] buttons) {
        for (Button btn : buttons) {
            if (btn.isSelected()) {
                Drawable drawable = ContextCompat
                        .getDrawable(btn.getContext(), R.drawable.ic_point);
                DrawableCompat.setTint(drawable, color);
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
                btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat
                        .getDrawable(btn.getContext(), R.drawable.ic_point);

                DrawableCompat.setTint(drawable, requireContext().getColor(R.color.grey_400));
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
                btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    /**
     * Used for the two single-loan types. It restores the one-loan labels, hides the provident
     * fields and writes "0" into them, so calculate gets nothing from the provident side.
     */
    public final void hideExtraFields() {
        tvLoan.setText(getString(R.string.my_loans));
        tvRate.setText(R.string.yearly_interest_rate);
        tvFundLoan.setVisibility(View.GONE);
        tvFundRate.setVisibility(View.GONE);
        mBtnFundLoan.setText("0");
        btnFundRate.setText("0");
        mBtnFundLoan.setVisibility(View.GONE);
        btnFundRate.setVisibility(View.GONE);
        // A hidden field can no longer be tapped, so the selection moves to btnLoan. The buffer is
        // emptied so the next digit starts a new value there.
        if (mBtnFundLoan.isSelected() || btnFundRate.isSelected()) {
            mBtnFundLoan.setSelected(false);
            btnFundRate.setSelected(false);
            btnLoan.setSelected(true);
            builderInput.delete(0, builderInput.length());
        }
    }

    /**
     * 刷新ui
     */
    public final void refreshUi() {
        // Both indices must lie within the lists resolveColor built, 0..2 and 0..30, or get
        // throws.
        btnType.setText(typeList.get(AppSettings.loanTypeIndex));
        btnYear.setText(termList.get(AppSettings.loanTermIndex));
        //标签栏已选中索引
        tabLayout.setCurrentTab(AppSettings.loanTypeIndex);
        //该选择哪种类型的UI
        int loanType = AppSettings.loanTypeIndex;
        // Switching type resets the rate texts to defaults: 4.9 for type 0, 3.25 for type 1, and
        // 4.9 plus 3.25 for type 2. btnLoan is left as it is. The type-2 labels are fixed strings
        // with line breaks, not string resources.
        if (loanType == 0) {
            btnRate.setText("4.9");
            hideExtraFields();
        } else if (loanType == 1) {
            btnRate.setText("3.25");
            hideExtraFields();
        } else {
            tvLoan.setText("商业贷款\n(万元)");
            tvRate.setText("商贷\n利率(%)");
            tvFundLoan.setText("公积金\n贷款(万元)");
            tvFundRate.setText("公积金\n利率(%)");
            btnRate.setText("4.9");
            // The provident amount goes back to 200 (ten-thousands) each time type 2 is applied.
            mBtnFundLoan.setText("200");
            btnFundRate.setText("3.25");
            tvFundLoan.setVisibility(View.VISIBLE);
            tvFundRate.setVisibility(View.VISIBLE);
            mBtnFundLoan.setVisibility(View.VISIBLE);
            btnFundRate.setVisibility(View.VISIBLE);
        }
        // Recalculates with the new defaults. Apart from what hideExtraFields changes, the
        // selected field and builderInput stay as they were, so the next digit still goes to the
        // same field.
        calculate();
    }

    /**
     * Handles every key and field view wired in onCreateView. Tapping a field button only moves
     * the selection and empties builderInput, without refreshing that field's text. The old value
     * therefore stays visible until the next key writes the new buffer over it.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_Left || id == R.id.bt_Right) {
            Intent it = new Intent(getActivity(), DataSelectDialog.class);
            //传递两个数据列表
            ArrayList<String> list = new ArrayList<>(typeList);
            list.addAll(termList);
            it.putStringArrayListExtra("list_data", list);
            //传递已选择的两个数据
            it.putExtra("index_Left", AppSettings.loanTypeIndex);
            it.putExtra("index_Right", AppSettings.loanTermIndex);
            //传递当前为哪个Tab页调用了
            it.putExtra("index_Pager", 20);
            startActivity(it);
            return;
        }

        // 商贷1
        if (v.getId() == R.id.bt_loan) {
            btnLoan.setSelected(true);
            btnRate.setSelected(false);
            mBtnFundLoan.setSelected(false);
            btnFundRate.setSelected(false);
            builderInput.delete(0, builderInput.length());
        }
        // 商贷2
        else if (v.getId() == R.id.bt_rate) {
            btnLoan.setSelected(false);
            btnRate.setSelected(true);
            mBtnFundLoan.setSelected(false);
            btnFundRate.setSelected(false);
            builderInput.delete(0, builderInput.length());
        }
        // 公积金1
        else if (v.getId() == R.id.bt_fund_loan) {
            btnLoan.setSelected(false);
            btnRate.setSelected(false);
            mBtnFundLoan.setSelected(true);
            btnFundRate.setSelected(false);
            builderInput.delete(0, builderInput.length());
        }
        // 公积金2
        else if (v.getId() == R.id.bt_fund_rate) {
            btnLoan.setSelected(false);
            btnRate.setSelected(false);
            mBtnFundLoan.setSelected(false);
            btnFundRate.setSelected(true);
            builderInput.delete(0, builderInput.length());
        }
        // 删除
        else if (v.getId() == R.id.button_del) {
            if (builderInput.length() != 0) {
                // Removes one character. If that empties the buffer, refreshInput writes "0" into
                // the field.
                builderInput.delete(builderInput.length() - 1, builderInput.length());
            }
            refreshInput();

        }
        // 小数点
        else if (v.getId() == R.id.button_dot) {
            // A dot on an empty buffer is entered as "0.", and otherwise only while the buffer has
            // fewer than 6 characters. The same 6-character cap applies to every digit key below.
            // refreshInput still runs when a key is ignored, so the field is rewritten from the
            // buffer anyway.
            if (builderInput.length() == 0) {
                expressionFormatter.insertToken(builderInput, "0.");
            } else if (builderInput.length() > 0 && builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, ".");
            }
            refreshInput();

        }
        // 0
        else if (v.getId() == R.id.button_0) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "0");
            }
            refreshInput();

        }
        // 1
        else if (v.getId() == R.id.button_1) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "1");
            }
            refreshInput();

        }
        // 2
        else if (v.getId() == R.id.button_2) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "2");
            }
            refreshInput();

        }
        // 3
        else if (v.getId() == R.id.button_3) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "3");
            }
            refreshInput();

        }
        // 4
        else if (v.getId() == R.id.button_4) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "4");
            }
            refreshInput();

        }
        // 5
        else if (v.getId() == R.id.button_5) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "5");
            }
            refreshInput();

        }
        // 6
        else if (v.getId() == R.id.button_6) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "6");
            }
            refreshInput();

        }
        // 7
        else if (v.getId() == R.id.button_7) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "7");
            }
            refreshInput();

        }
        // 8
        else if (v.getId() == R.id.button_8) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "8");
            }
            refreshInput();

        }
        // 9
        else if (v.getId() == R.id.button_9) {
            if (builderInput.length() < 6) {
                expressionFormatter.insertToken(builderInput, "9");
            }
            refreshInput();
        }
        // 下一步
        else if (v.getId() == R.id.next_step) {
            // The next screen receives the class name, mLoanList and mLoanTotalData, which is
            // still null if calculate has never succeeded. From the entry destination it navigates
            // to financial_graphics, and from anywhere else to financial_tool.
            NavController navController = Navigation.findNavController(v);
            NavDestination currentDestination = navController.getCurrentDestination();
            Bundle bundle = new Bundle();
            bundle.putString("name", StringUtils.className(this));
            bundle.putParcelableArrayList("loanList", mLoanList);
            bundle.putParcelable("loanTotalData", mLoanTotalData);
            if (currentDestination != null && currentDestination.getId() == R.id.entry) {
                navController.navigate(R.id.financial_graphics, bundle);
            } else {
                navController.navigate(R.id.financial_tool, bundle);
            }
        }

    }

    /**
     * resolveColor runs here, before onCreateView, so mColorByRegion and both lists are ready when
     * the view is built. The back callback is bound to this fragment's lifecycle, and it finishes
     * the host activity instead of going back within it.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Builds the view and leaves it in a computed state. btnLoan is selected showing 200
     * (ten-thousands), builderInput holds "0", and refreshUi applies the stored type and term and
     * runs calculate.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan, container, false);
        View bottomView = rootView.findViewById(R.id.bottom_Dialog);
        View topView = rootView.findViewById(R.id.top_Dialog);
        Window w = requireActivity().getWindow();
        ViewCompat.setOnApplyWindowInsetsListener(w.getDecorView().getRootView(),
                new InsetsPaddingListener(topView, bottomView, 3));//添加到窗口根视图
        //模糊视图
        BlurView blurView = rootView.findViewById(R.id.blurView);
        setupBlur(blurView, rootView);

        //数字键盘
        btnType = rootView.findViewById(R.id.bt_Left);//类型
        btnYear = rootView.findViewById(R.id.bt_Right);//期限
        btn_Del = rootView.findViewById(R.id.button_del);//删除键
        Button btn_dot = rootView.findViewById(R.id.button_dot);//小数点
        Button btn_0 = rootView.findViewById(R.id.button_0);//0
        Button btn_1 = rootView.findViewById(R.id.button_1);//1
        Button btn_2 = rootView.findViewById(R.id.button_2);//2
        Button btn_3 = rootView.findViewById(R.id.button_3);//3
        Button btn_4 = rootView.findViewById(R.id.button_4);//4
        Button btn_5 = rootView.findViewById(R.id.button_5);//5
        Button btn_6 = rootView.findViewById(R.id.button_6);//6
        Button btn_7 = rootView.findViewById(R.id.button_7);//7
        Button btn_8 = rootView.findViewById(R.id.button_8);//8
        Button btn_9 = rootView.findViewById(R.id.button_9);//9
        //下一步
        viewGroup_Next = rootView.findViewById(R.id.next_step);
        viewGroup_edit = rootView.findViewById(R.id.bottom_nav_bar);//底部输入区
        //初始化输入框
        btnLoan = rootView.findViewById(R.id.bt_loan);//A
        btnRate = rootView.findViewById(R.id.bt_rate);//B
        mBtnFundLoan = rootView.findViewById(R.id.bt_fund_loan);//C
        btnFundRate = rootView.findViewById(R.id.bt_fund_rate);//D
        // 文本标签
        tvLoan = rootView.findViewById(R.id.my_loans);//贷款
        tvRate = rootView.findViewById(R.id.yearly_interest_rate);//利率
        tvFundLoan = rootView.findViewById(R.id.provident_fun_loan);//公积金贷款
        tvFundRate = rootView.findViewById(R.id.provident_fun_interest_rate);//公积金利率

        //给键盘按键设置点击事件
        btn_dot.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        //给选择按钮设置点击事件
        btnLoan.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        mBtnFundLoan.setOnClickListener(this);
        btnFundRate.setOnClickListener(this);

        btnType.setOnClickListener(this);
        btnYear.setOnClickListener(this);

        btn_Del.setOnClickListener(this);
        btn_Del.setOnLongClickListener(this);
        viewGroup_Next.setOnClickListener(this);//下一步

        //创建滑动选项卡
        tabLayout = rootView.findViewById(R.id.segmentTabLayout);//滑动选项卡

        // The tab colors use mColorByRegion, which falls back to purple_500. The block further
        // down that colors the keys and results is skipped entirely when AppUtil.resolveColor
        // returns 0.
        tabLayout.setIndicatorColor(mColorByRegion);
        tabLayout.setDividerColor(mColorByRegion);
        tabLayout.setTextUnselectColor(mColorByRegion);
        String[] FinancialType = {getString(R.string.commerce),
                getString(R.string.provident_commerce),
                getString(R.string.provident)};
        tabLayout.setTabData(FinancialType);
        // Picking a tab stores its position as the global loan type and calls refreshUi, which
        // resets the rate defaults and recalculates. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                AppSettings.loanTypeIndex = position;
                refreshUi();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tvPrincipal = rootView.findViewById(R.id.tvPrincipal);//首月月供
        tvInterest = rootView.findViewById(R.id.tvInterest);//还款总额
        tvTotal = rootView.findViewById(R.id.tvTotal);//利息总额
        tvType = rootView.findViewById(R.id.tvType);//还款方式
        //初始化标题栏
        mToolBar = rootView.findViewById(R.id.financial_toolBar);
        RadioGroup rgSpinnerLoanType = rootView.findViewById(R.id.rgSpinnerLoanType);
        rbt_1 = rootView.findViewById(R.id.rbPIntpointerest);
        rbt_2 = rootView.findViewById(R.id.rbEqualPrincipal);
        // The host activity must be a FinancialActivity, or this cast throws ClassCastException.
        FinancialActivity financialActivity = (FinancialActivity) requireActivity();
        financialActivity.setSupportActionBar(mToolBar);
        mToolBar.setNavigationOnClickListener(v -> requireActivity().finish());
        // rbt_1 starts selected, so the first calculation uses equal principal-and-interest
        // payments.
        rbt_1.setSelected(true);
        rbt_2.setSelected(false);
        rgSpinnerLoanType.setOnCheckedChangeListener(new LoanTypeChangeListener(this));
        int MyColorRegion = AppUtil.resolveColor(data__left, data__right, requireContext());
        if (MyColorRegion != 0) {
            btn_Del.setBackgroundColor(MyColorRegion);//更新背景色
            tvPrincipal.setTextColor(MyColorRegion);
            tvInterest.setTextColor(MyColorRegion);
            tvTotal.setTextColor(MyColorRegion);
            tintButtons(MyColorRegion, new RadioButton[]{rbt_1, rbt_2});
            //加载背景色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewGroup_edit.getBackground().setColorFilter(new BlendModeColorFilter(
                        MyColorRegion, BlendMode.SRC_OVER
                ));
            } else {
                viewGroup_edit.getBackground().setColorFilter(
                        MyColorRegion
                        , PorterDuff.Mode.SRC_OVER);
            }
        }
        //初始化选择框为第一个商贷，默认录入200万商贷贷利率为4.9
        btnLoan.setSelected(true);
        btnLoan.setText("200");
        builderInput.append("0");
        refreshUi();
        return rootView;
    }

    /**
     * Drops the view references so this fragment no longer holds the destroyed view hierarchy.
     * Non-view state such as builderInput, mLoanList, mLoanTotalData and the two lists is kept
     * across view recreation.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        mToolBar = null;
        btn_Del = null;
        viewGroup_edit = null;
        viewGroup_Next = null;
        btnType = null;
        btnYear = null;
        tvLoan = null;
        tvRate = null;
        tvFundLoan = null;
        tvFundRate = null;
        btnLoan = null;
        btnRate = null;
        mBtnFundLoan = null;
        btnFundRate = null;
        rbt_1 = null;
        rbt_2 = null;
        tvPrincipal = null;
        tvInterest = null;
        tvTotal = null;
        tvType = null;
        tabLayout = null;
    }

    /**
     * A long press on delete clears the whole buffer, so the selected field shows 0. Returning
     * true marks the long press as handled, and in the shown code only btn_Del registers this
     * listener.
     */
    @Override
    public final boolean onLongClick(View v) {

        if (v.getId() == R.id.button_del) {
            builderInput.delete(0, builderInput.length());
            refreshInput();

        }
        return true;
    }
}
