/*
 * Bottom sheet that sums or averages a chosen set of history calculations and shows the resulting
 * expression and value. onCreate resolves the theme colour, and onCreateDialog reads the entry
 * list from the arguments, builds the view and wires the listeners. Those listeners share this
 * fragment's selectedMode and arrayList, plus one AtomicReference holding the current entry list.
 * Each refresh goes through refreshButtons, which restyles the mode buttons, writes the formatted
 * value with showResult and then puts the expression built from the selected entries in front of
 * it.
 */
package app.history.dialog;

import com.example.simplecalculate.app.AppLogger;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.ui.DialogDismissListener;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.AccountClickListener;
import com.example.simplecalculate.ui.account.BottomSheetShowListener;
import com.example.simplecalculate.ui.account.ResultViewBinder;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.MainActivityHolder;
import com.example.simplecalculate.util.AppUtil;

import androidx.core.content.ContextCompat;
import app.core.UnitConverter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.core.widget.CompoundButtonCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class StatisticsDialogFragment extends BottomSheetDialogFragment {

   public static final int INIT_FLAG = 0;
   public MainActivityHolder onDismissListener;
   public ArrayList calculates = new ArrayList<>();
   /**
    * Numeric values of the current entries, passed to UnitConverter together with selectedMode;
    * null after a failed conversion, which makes showResult print err.
    */
   public double[] arrayList;
   /**
    * Theme type and custom colour are read from AppSettings in onCreate; savedKeyA also decides
    * whether the list adapter gets a highlight colour.
    */
   public int savedKeyA;
   public int savedKeyB;
   public int themeColor;
   public boolean moreStatisticsEnabled;
   /**
    * Index of the highlighted button among the eight mode buttons, and also the mode code for
    * showResult and buildExpression, where 2 is mean and 3 is sum.
    */
   public int selectedMode;

   public StatisticsDialogFragment() {
   }

   /**
    * Builds the text shown before the result. An empty selection gives "", and one entry gives its
    * expression plus "=" (nothing when raw) in any mode. Two or more entries are joined with +
    * from the last entry back to the first. Mode 3 keeps the sum, mode 2 wraps it in parentheses
    * and divides by the count, and other modes give "". Example: expressions 1, 2 and 3 in mode 2
    * give (3+2+1)÷3=, or (3+2+1)/3 when raw.
    */
   public static String buildExpression(int mode, ArrayList selected, boolean raw) {
      StringBuilder expr = new StringBuilder();
      if (selected.size() == 0) {
         return "";
      } else if (selected.size() == 1) {
         CalcEntry one = (CalcEntry)selected.get(0);
         return expr.append(one.expression).append(raw ? "" : "=").toString();
      } else {
         for(int i = selected.size() - 1; i > 0; --i) {
            CalcEntry sel = (CalcEntry)selected.get(i);
            expr.append(sel.expression);
            expr.append("+");
         }

         expr.append(((CalcEntry)selected.get(0)).expression);
         if (mode == 3) {
            return expr.append(raw ? "" : "=").toString();
         } else if (mode == 2) {
            expr.insert(0, "(");
            expr.append(raw ? ")/" : ")÷").append(selected.size()).append(raw ? "" : "=");
            return expr.toString();
         } else {
            return "";
         }
      }
   }

   /**
    * Writes the value for mode result, formatted with AppSettings.scale, into resultView; null
    * data or any exception during formatting is logged and shows err instead.
    */
   public static void showResult(double[] data, int result, TextView resultView) {
      try {
         if (data != null) {
            String formattedResult = UnitConverter.formatCalculation(data, result, AppSettings.scale);
            AppLogger.logger.info("历史弹窗计算结果:%s", new Object[]{formattedResult});
            resultView.setText(formattedResult);
         } else {
            AppLogger.logger.error("历史弹窗计算结果出现错误", new Object[0]);
            resultView.setText("err");
         }
      } catch (Exception e) {
         e.printStackTrace();
         AppLogger.logger.error("历史弹窗计算结果出现异常", new Object[0]);
         resultView.setText("err");
      }

   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Without an attached activity there is no context to build the custom sheet from, so the
      // default dialog is returned.
      if (this.getActivity() == null) {
         return super.onCreateDialog(savedInstanceState);
      } else {
         Context context = this.requireContext();
         BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, 2131951852);
         View view = LayoutInflater.from(this.requireContext()).inflate(2131492975, (ViewGroup)null);
         mBottomSheetDialog.setContentView(view);
         mBottomSheetDialog.setOnShowListener(new BottomSheetShowListener(this, 4));
         Button cancelBtn = (Button)view.findViewById(2131296964);
         Button addBtn = (Button)view.findViewById(2131296967);
         TextView historyView = (TextView)view.findViewById(2131296966);
         Button startStatics1 = (Button)view.findViewById(2131296972);
         Button startStatics2 = (Button)view.findViewById(2131296970);
         Button startStatics3 = (Button)view.findViewById(2131296962);
         Button startStatics4 = (Button)view.findViewById(2131296975);
         Button startStatics5 = (Button)view.findViewById(2131296974);
         Button startStatics6 = (Button)view.findViewById(2131296977);
         Button startStatics7 = (Button)view.findViewById(2131296968);
         Button startStatics8 = (Button)view.findViewById(2131296971);
         CompoundButton startStatics9 = (CheckBox)view.findViewById(2131296965);
         View startStatics10 = (TextView)view.findViewById(2131296969);
         HorizontalScrollView horizontalScrollView = (HorizontalScrollView)view.findViewById(2131296978);
         ((Button)startStatics7).setTextSize(com.bumptech.glide.d_2.L(this.requireContext()) ? 12.0F : 14.0F);
         Bundle bundle = this.getArguments();
         // Without arguments, calculates stays the empty list the field starts with, and
         // moreStatisticsEnabled stays false.
         if (bundle != null) {
            this.calculates = bundle.getParcelableArrayList("dataBaseCalculates");
            this.moreStatisticsEnabled = bundle.getBoolean("enableMoreStatistics", false);
         }

         ((Button)addBtn).setTextColor(this.themeColor);
         ((Button)addBtn).setText(this.getString(this.moreStatisticsEnabled ? 2131886577 : 2131886399));
         ((TextView)startStatics10).setVisibility(8);
         // The six extra mode buttons start hidden and are shown after the first refresh only when
         // more statistics are enabled.
         startStatics1.setVisibility(8);
         startStatics2.setVisibility(8);
         startStatics5.setVisibility(8);
         startStatics6.setVisibility(8);
         startStatics7.setVisibility(8);
         startStatics8.setVisibility(8);
         // 16842912 is android.R.attr.state_checked and the empty state set is the fallback, so
         // the checkbox tint is themeColor when checked and the fixed colour otherwise.
         int[] states = new int[]{16842912};
         int[] uncheckStates = new int[0];
         CompoundButtonCompat.setButtonTintList((CompoundButton)startStatics9, new ColorStateList(new int[][]{states, uncheckStates}, new int[]{this.themeColor, -5263183}));
         // The order is significant: index i is the selectedMode value that refreshButtons
         // highlights, so the third button (index 2) is mean and the fourth (index 3) is sum.
         Button[] buttons = new Button[]{startStatics1, startStatics2, startStatics3, startStatics4, startStatics5, startStatics6, startStatics7, startStatics8};
         // Sum is the default mode, which matches the fourth button being selected next.
         this.selectedMode = 3;
         ((Button)startStatics4).setSelected(true);
         ((CompoundButton)startStatics9).setChecked(AppSettings.statisticsChecked);
         boolean selected = ((CompoundButton)startStatics9).isChecked();
         // The checkbox state, restored from AppSettings.statisticsChecked, is passed along when
         // calculates are turned into list entries.
         ArrayList historyItems = MainActivity.buildHistoryItems(this.calculates, selected);
         // The holder lets the checkbox listener swap in a new entry list while every listener
         // built below reads the current list through the same reference.
         AtomicReference listHolder = new AtomicReference(historyItems);

         try {
            // A failed conversion leaves arrayList null, so the first refresh shows err instead of
            // ending dialog creation.
            this.arrayList = CalcEntry.toValueArray((List)listHolder.get());
         } catch (Exception e) {
            e.printStackTrace();
            this.arrayList = null;
         }

         this.refreshButtons(buttons, (TextView)historyView, (List)listHolder.get());
         ((Button)startStatics1).setVisibility(this.moreStatisticsEnabled ? 0 : 8);
         ((Button)startStatics2).setVisibility(this.moreStatisticsEnabled ? 0 : 8);
         ((Button)startStatics5).setVisibility(this.moreStatisticsEnabled ? 0 : 8);
         ((Button)startStatics6).setVisibility(this.moreStatisticsEnabled ? 0 : 8);
         ((Button)startStatics7).setVisibility(this.moreStatisticsEnabled ? 0 : 8);
         ((Button)startStatics8).setVisibility(this.moreStatisticsEnabled ? 0 : 8);
         RecyclerView recyclerView = (RecyclerView)view.findViewById(2131296973);
         Context context1 = this.requireContext();
         LinearLayoutManager layoutManager = new LinearLayoutManager(context1);
         // Reverse layout places the first entry at the bottom of the list.
         layoutManager.setReverseLayout(true);
         layoutManager.setStackFromEnd(true);
         layoutManager.setOrientation(1);
         HistoryAdapter adapter = new HistoryAdapter();
         recyclerView.setLayoutManager(layoutManager);
         adapter.items = (List)listHolder.get();
         // The theme colour becomes the highlight only when savedKeyA is 8 or less; otherwise
         // highlightColor is left as the adapter sets it.
         if (this.savedKeyA <= 8) {
            adapter.highlightColor = this.themeColor;
         }

         recyclerView.setAdapter(adapter);
         ((CompoundButton)startStatics9).setOnCheckedChangeListener(new CheckedChangeListener(this, listHolder, (TextView)historyView, horizontalScrollView, adapter));
         // Buttons at indices 0, 1, 4, 5, 6 and 7 go to ButtonClickListener with codes 0 to 5 in
         // that order, while indices 2 and 3 use StatsModeClickListener, which also scrolls the
         // result line.
         startStatics1.setOnClickListener(new ButtonClickListener(this, buttons, (TextView)historyView, listHolder, 0));
         startStatics2.setOnClickListener(new ButtonClickListener(this, buttons, (TextView)historyView, listHolder, 1));
         startStatics3.setOnClickListener(new StatsModeClickListener(this, buttons, (TextView)historyView, listHolder, horizontalScrollView, 0));
         startStatics4.setOnClickListener(new StatsModeClickListener(this, buttons, (TextView)historyView, listHolder, horizontalScrollView, 1));
         startStatics5.setOnClickListener(new ButtonClickListener(this, buttons, (TextView)historyView, listHolder, 2));
         startStatics6.setOnClickListener(new ButtonClickListener(this, buttons, (TextView)historyView, listHolder, 3));
         startStatics7.setOnClickListener(new ButtonClickListener(this, buttons, (TextView)historyView, listHolder, 4));
         startStatics8.setOnClickListener(new ButtonClickListener(this, buttons, (TextView)historyView, listHolder, 5));
         adapter.itemListener = new ResultViewBinder(this, (TextView)historyView, listHolder, horizontalScrollView);
         cancelBtn.setOnClickListener(new DialogDismissListener(mBottomSheetDialog, 1));
         addBtn.setOnClickListener(new AccountClickListener(this, (TextView)historyView, listHolder, startStatics9, mBottomSheetDialog, 1));
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         // The sheet width is set to the d_2.D value, and its height wraps its content (-2 is
         // WRAP_CONTENT).
         layoutParams.width = com.bumptech.glide.d_2.D(this.requireContext());
         layoutParams.height = -2;
         view.setLayoutParams(layoutParams);

         // The drawable background is applied only when d_2.N returns true or the SDK is below 31,
         // the same test the history popup uses.
         if (com.bumptech.glide.d_2.N(this.requireContext()) || Build.VERSION.SDK_INT < 31) {
            view.setBackground(ContextCompat.getDrawable(this.requireContext(), 2131230868));
         }

         mBottomSheetDialog.setCanceledOnTouchOutside(false);
         Window window = mBottomSheetDialog.getWindow();
         if (window != null) {
            window.setWindowAnimations(2131951856);
         }

         return mBottomSheetDialog;
      }
   }

   /**
    * Selects buttons[selectedMode], deselects the other seven and tints the selected button's
    * current background shape with themeColor, then writes the value and the expression. buttons
    * needs at least eight entries, and the selected button's background must be a
    * StateListDrawable whose current drawable is a GradientDrawable, or the casts fail.
    */
   public final void refreshButtons(Button[] buttons, TextView resultView, List historyItemsCounts) {
      Context context = this.requireContext();
      double[] array = this.arrayList;
      int index = this.selectedMode;
      int color = this.themeColor;

      for(int i = 0; i < 8; ++i) {
         buttons[i].setSelected(i == index);
         buttons[i].setTextColor(ContextCompat.getColor(context, buttons[i].isSelected() ? 2131099696 : 2131099785));
         if (buttons[i].isSelected()) {
            Button button = buttons[i];
            ((GradientDrawable)((StateListDrawable)button.getBackground()).getCurrent()).setColor(color);
         }
      }

      // showResult must run before appendExpression, which reads the value already in the view.
      // Example: with entries 1 and 2 selected in sum mode and a formatted value of 3, the view
      // ends as 2+1=3.
      showResult(array, index, resultView);
      this.appendExpression(resultView, historyItemsCounts);
   }

   /**
    * Puts the expression for the entries whose selected flag is set, built with selectedMode in
    * list order, in front of resultView's current text.
    */
   public final void appendExpression(TextView resultView, List allEntries) {
      String resultText = resultView.getText().toString();
      ArrayList selectedEntries = new ArrayList<>();

      for(Object entry : allEntries) {
         CalcEntry calcEntry = (CalcEntry)entry;
         if (calcEntry.selected) {
            selectedEntries.add(calcEntry);
         }
      }

      String expression = buildExpression(this.selectedMode, selectedEntries, false);
      resultView.setText(expression + resultText);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.savedKeyA = AppSettings.themeType;
      this.savedKeyB = AppSettings.customColor;
      int color;
      // A resolved colour of 0 is treated as none and replaced by a fixed resource colour.
      // onCreate runs before onCreateDialog, so themeColor is ready when the views are tinted.
      if (AppUtil.resolveColor(this.savedKeyA, this.savedKeyB, this.requireContext()) == 0) {
         color = ContextCompat.getColor(this.requireContext(), 2131099786);
      } else {
         color = AppUtil.resolveColor(this.savedKeyA, this.savedKeyB, this.requireContext());
      }

      this.themeColor = color;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }
}
