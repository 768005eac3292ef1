/*
 * Shows the breakdown of a computed loan: a summary header plus a RecyclerView of the entries
 * passed in the fragment arguments. The arguments are read in resolveColor, which onCreate calls
 * after the superclass setup, so loanList and loanTotal are set before onCreateView binds them.
 * onCreateView inflates the layout, registers a window-insets callback on the activity's root
 * view, tints the monthly-payment panel with a theme color, installs the toolbar as
 * FinancialActivity's action bar and fills in the header texts. onDestroyView drops each view
 * reference it set.
 */
package com.example.simplecalculate.ui.financial;

import android.graphics.BlendModeColorFilter;
import androidx.core.view.ViewCompat;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.util.AppUtil;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.callbacks.SwitchCallback;

import o1.LoanListAdapter;
import loan.LoanSummary;

import app.calc.ui.BaseConvertFragment;

public class LoanDetailFragment extends BaseConvertFragment {
    public static final int DEFAULT_INDEX = 0;
    public ViewGroup container;
    public LoanSummary loanTotal;
    /**
     * The list starts empty, so the adapter has a list when there are no arguments. A present
     * argument bundle replaces it with whatever is stored under "loanList".
     */
    public ArrayList loanList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView termText;
    public TextView loanAmountText;
    public TextView totalAmountText;
    public TextView rateText;
    public TextView paymentText;
    public TextView interestText;
    public Toolbar toolbar;
    public TextView monthlyLabel;
    public TextView rateLabel;

    @Override
    public final void resolveColor() {
        super.resolveColor();
        // This is also reached from onCreate, so the arguments are re-read each time the fragment
        // is created. The keys "loanList" and "loanTotalData" must match those used by whoever
        // builds the arguments.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.loanList = bundle.getParcelableArrayList("loanList");
            // If this key is absent, loanTotal is null, and onCreateView then leaves the header
            // texts as inflated.
            this.loanTotal = (LoanSummary) bundle.getParcelable("loanTotalData");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.resolveColor();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_loan_detail, parent, false);
        View container = view.findViewById(R.id.loan_detail_container);
        FragmentActivity activity = requireActivity();
        Window window = activity.getWindow();
        View content = window.getDecorView().getRootView();
        // The callback is attached to the window's root view rather than to the fragment view, and
        // it receives this fragment, 8 and the detail container.
        SwitchCallback insetsCallback = new SwitchCallback(this, 8, container);
        // Touching the shared view map initialises the helper class
        WeakHashMap viewMap = null;
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsCallback);
        recyclerView = view.findViewById(R.id.recycler_view);
        this.container = view.findViewById(R.id.month_pay);
        toolbar = view.findViewById(R.id.loan_toolbar);
        loanAmountText = view.findViewById(R.id.loan_amount);
        totalAmountText = view.findViewById(R.id.total);
        rateText = view.findViewById(R.id.rate);
        this.termText = view.findViewById(R.id.term);
        paymentText = view.findViewById(R.id.month_pay_amount);
        interestText = view.findViewById(R.id.total_interest);
        this.monthlyLabel = view.findViewById(R.id.monthly);
        this.rateLabel = view.findViewById(R.id.loan_rate);
        LoanListAdapter loanListAdapter = new LoanListAdapter();
        new ArrayList<>();
        // The adapter gets the fragment's list object itself, not a copy.
        loanListAdapter.items = this.loanList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(loanListAdapter);
        // themeStart and themeEnd are not declared in this class. AppUtil.resolveColor turns them
        // into one color int, which tints the monthly-payment panel background.
        int currentTheme = AppUtil.resolveColor(this.themeStart, this.themeEnd, requireContext());
        // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
        // overload. Both branches draw the color with SRC_OVER.
        if (Build.VERSION.SDK_INT >= 29) {
            Drawable background = this.container.getBackground();
            background.setColorFilter(new BlendModeColorFilter(currentTheme, BlendMode.SRC_OVER));
        } else {
            this.container.getBackground().setColorFilter(currentTheme, PorterDuff.Mode.SRC_OVER);
        }
        ((FinancialActivity) requireActivity()).setSupportActionBar(this.toolbar);
        this.toolbar.setTitle("贷款详情");
        // Action code 12 tells ActionClickListener which behavior to run for the toolbar
        // navigation button.
        this.toolbar.setNavigationOnClickListener(new ActionClickListener(12, this));
        LoanSummary data = this.loanTotal;
        if (data != null) {
            // Every figure goes through LoanFragment.getTenThousandSmart, and suffixes are added
            // only for originLoan (万元), rate (%) and years (年). loanAmountText shows totalAmount,
            // while totalAmountText shows originLoan.
            this.loanAmountText.setText(LoanFragment.getTenThousandSmart(data.totalAmount, requireContext()));
            this.totalAmountText.setText(LoanFragment.getTenThousandSmart(this.loanTotal.originLoan, requireContext()) + "万元");
            this.rateText.setText(LoanFragment.getTenThousandSmart(this.loanTotal.rate, requireContext()) + "%");
            this.termText.setText(LoanFragment.getTenThousandSmart(this.loanTotal.years, requireContext()) + "年");
            this.paymentText.setText(LoanFragment.getTenThousandSmart(this.loanTotal.monthlyPayment, requireContext()));
            this.interestText.setText(LoanFragment.getTenThousandSmart(this.loanTotal.totalInterest, requireContext()));
            // Types below 3 label the payment "月供" (monthly payment), and higher types use "最高月供"
            // (highest monthly payment). Only types 2 and 5 label the rate "最高利率" (highest rate).
            // For example, type 4 gets the highest-payment label but the ordinary rate label.
            this.monthlyLabel.setText(this.loanTotal.type < 3 ? "月供" : "最高月供");
            this.rateLabel.setText(this.loanTotal.type != 2 && this.loanTotal.type != 5 ? "贷款利率" : "最高利率");
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the references are cleared here, and a later
        // onCreateView assigns them again.
        this.toolbar = null;
        this.container = null;
        this.recyclerView = null;
        this.monthlyLabel = null;
        this.rateLabel = null;
        this.loanAmountText = null;
        this.totalAmountText = null;
        this.rateText = null;
        this.termText = null;
        paymentText = null;
        this.interestText = null;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
