/*
 * Reads digits from an on-screen keypad into one shared buffer, shows them on whichever of the
 * height or weight displays is selected, and computes a BMI value and category from both displays.
 * onCreate runs resolveColor first, so the accent colour and helpers exist before onCreateView
 * binds the views and registers this fragment as their click listener. Each key press edits the
 * buffer and then calls updateResult, which fills the PlaceData held in stateHolder and pushes a
 * timed record into the activity-scoped WeightViewModel. The details button opens a dialog
 * prefilled from a record that is built once and then reused.
 */
package com.example.simplecalculate.ui.weight;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.p_2;
import androidx.lifecycle.MutableLiveData;

import app.calc.ui.BaseConvertFragment;
import app.weight.support.BmiRecord;
import app.weight.support.WeightFragmentMessenger;
import app.weight.support.WeightViewModel;
import app.location.ui.LocationItemAdapter;
import app.location.ui.TaggedWrapper;
import app.ui.ValueHolder;
import app.weight.data.PlaceData;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.SharedClickListener;
import com.example.simplecalculate.ui.setting.SettingInsetsListener;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import java.util.Locale;
import java.util.Objects;

import text.StringUtils;

public class WeightBmiFragment extends BaseConvertFragment {

    /**
     * Serves both as the length of an empty buffer and as the digit appended when the buffer is
     * emptied, so a cleared display reads "0".
     */
    public static final int INITIAL = 0;

    public ViewGroup containerView;

    public ImageButton backspaceButton;

    public LinearLayout colorBar;
    
    public Button heightButton;

    public Button weightButton;

    public TextView bmiText;

    public TextView categoryText;

    public Button detailsButton;

    /**
     * Characters typed for the currently selected display; key handlers accept a new character
     * only while it holds fewer than six.
     */
    public final StringBuilder input = new StringBuilder();

    public final ExpressionFormatter digitAppender = new ExpressionFormatter();

    public WeightViewModel viewModel;

    /**
     * Its value is cast to PlaceData everywhere it is used, and updateResult writes weight, height
     * and status into it before publishing.
     */
    public final TaggedWrapper stateHolder = new TaggedWrapper(1);

    public WeightFragmentMessenger converter;

    /**
     * Built on the first details click and kept afterwards, so later dialogs show the values
     * captured at that first click.
     */
    public BmiRecord savedData;

    public CompositeDisposable disposable;

    public AlertDialog dialog;

    public int colorMode;

    public int colorStyle;

    public int textColor;

    public String tag;

    /**
     * Runs from onCreate, before any view exists, so colorMode, colorStyle and textColor are ready
     * when onCreateView and the details dialog read them.
     */
    @Override
    public final void resolveColor() {
        super.resolveColor();
        colorMode = AppSettings.themeType;
        colorStyle = AppSettings.customColor;
        int color;
        // A result of 0 means no colour was resolved, so the light accent resource is used
        // instead; otherwise the same call is repeated and its result kept.
        if (AppUtil.resolveColor(colorMode, colorStyle, requireContext()) == 0) {
            color = ContextCompat.getColor(requireContext(), R.color.colorAccentLight);
        } else {
            color = AppUtil.resolveColor(colorMode, colorStyle, requireContext());
        }
        textColor = color ;
        converter = new WeightFragmentMessenger(requireContext());
        disposable = new CompositeDisposable();
        tag = "default";
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


            View v = inflater.inflate(R.layout.fragment_weight_bmi, container, false);
            // Scoping the ViewModel to the activity lets other fragments of the same activity
            // observe the records pushed by updateResult.
            viewModel = new ViewModelProvider(requireActivity()).get(WeightViewModel.class);

            // Window Insets
            final View topBlurCover = v.findViewById(R.id.top_view_blur_cover);
            View rootView = requireActivity().getWindow().getDecorView().getRootView();
            SettingInsetsListener listener = new SettingInsetsListener(4, topBlurCover);
            // The listener is attached to the window's root view, not to this fragment's layout,
            // so insets are delivered for the whole window.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);

            containerView = v.findViewById(R.id.weight_indicator_container);
            BlurView topBlurView = v.findViewById(R.id.top_view_blur);
            backspaceButton = v.findViewById(R.id.key_backspace);
            colorBar = v.findViewById(R.id.weight_indicator_color_picker);

            setupBlur(topBlurView, v);

            detailsButton = v.findViewById(R.id.details_button);
            weightButton = v.findViewById(R.id.weight_display);
            heightButton = v.findViewById(R.id.height_display);
            bmiText = v.findViewById(R.id.bmi_value);
            categoryText = v.findViewById(R.id.category_text);

            backspaceButton = v.findViewById(R.id.key_backspace);
            Button dotButton = v.findViewById(R.id.key_dot);
            Button zeroButton = v.findViewById(R.id.key_0);
            Button oneButton = v.findViewById(R.id.key_1);
            Button twoButton = v.findViewById(R.id.key_2);
            Button threeButton = v.findViewById(R.id.key_3);
            Button fourButton = v.findViewById(R.id.key_4);
            Button fiveButton = v.findViewById(R.id.key_5);
            Button sixButton = v.findViewById(R.id.key_6);
            Button sevenButton = v.findViewById(R.id.key_7);
            Button eightButton = v.findViewById(R.id.key_8);
            Button nineButton = v.findViewById(R.id.key_9);

            dotButton.setOnClickListener(this);
            zeroButton.setOnClickListener(this);
            oneButton.setOnClickListener(this);
            twoButton.setOnClickListener(this);
            threeButton.setOnClickListener(this);
            fourButton.setOnClickListener(this);
            fiveButton.setOnClickListener(this);
            sixButton.setOnClickListener(this);
            sevenButton.setOnClickListener(this);
            eightButton.setOnClickListener(this);
            nineButton.setOnClickListener(this);
            backspaceButton.setOnClickListener(this);
            backspaceButton.setOnLongClickListener(this);
            detailsButton.setOnClickListener(this);
            heightButton.setOnClickListener(this);
            weightButton.setOnClickListener(this);

            // Both displays start at "0", and weight is selected, so the first digits typed go to
            // weight.
            heightButton.setText(String.valueOf(0));
            weightButton.setText(String.valueOf(0));

            heightButton.setSelected(false);
            weightButton.setSelected(true);

            ((PlaceData) stateHolder.value).userName = tag;

            // Backspace button color
            int color = AppUtil.resolveColor(colorMode, colorStyle, requireContext());
            // The backspace key and the colour bar are tinted only when a custom colour resolves
            // to a non-zero value; otherwise the layout's own colours stay.
            if (color != 0) {
                backspaceButton.setBackgroundColor(color);
                // BlendModeColorFilter exists from API 29; older releases use the PorterDuff
                // overload with the same SRC_OVER mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Drawable d = colorBar.getBackground();
                    d.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_OVER));
                }
                else {
                    colorBar.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
                }
            }

            return v;


    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references keeps a destroyed view hierarchy from staying reachable
        // through this fragment.
        backspaceButton = null;
        colorBar = null;
        heightButton = null;
        weightButton = null;
        bmiText = null;
        categoryText = null;
        detailsButton = null;
        // A dialog left showing would outlive the view it was built for, so it is dismissed before
        // the reference is cleared.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
        if (disposable != null)
            disposable.dispose();
        disposable = null;
    }
    
    @Override
    public final void onClick(@NonNull View view) {
        int viewId = view.getId();
        if (viewId == R.id.height_display) {
            heightButton.setSelected(true);
            p_2.z(weightButton, false, input, 0);
        }

        else if (viewId == R.id.weight_display) {
            heightButton.setSelected(false);
            p_2.z(weightButton, true, input, 0);
        }

        else if (viewId == R.id.key_backspace) {
            // On an empty buffer nothing is deleted, and updateResult then puts "0" back.
            if (input.length() != INITIAL) {
                input.delete(input.length() - 1, input.length());
            }
            updateResult();
        }

        else if (viewId == R.id.key_dot) {
            // A dot typed into an empty buffer becomes "0.", so the value never starts with a bare
            // point.
            if (input.length() == INITIAL) {
                digitAppender.insertToken(input, "0.");
            }
            else if (input.length() > INITIAL && input.length() < 6) {
                digitAppender.insertToken(input, ".");
            }
            updateResult();
        } 
        else if (viewId == R.id.key_0) {
            // Input beyond five characters is ignored, but updateResult still runs and republishes
            // the current state.
            if (input.length() < 6) {
                digitAppender.insertToken(input, "0");
            }
            updateResult();
        } else if (viewId == R.id.key_1) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "1");
            }
            updateResult();
        } else if (viewId == R.id.key_2) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "2");
            }
            updateResult();
        } else if (viewId == R.id.key_3) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "3");
            }
            updateResult();
        } else if (viewId == R.id.key_4) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "4");
            }
            updateResult();
        } else if (viewId == R.id.key_5) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "5");
            }
            updateResult();
        } else if (viewId == R.id.key_6) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "6");
            }
            updateResult();
        } else if (viewId == R.id.key_7) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "7");
            }
            updateResult();
        } else if (viewId == R.id.key_8) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "8");
            }
            updateResult();
        } else if (viewId == R.id.key_9) {
            if (input.length() < 6) {
                digitAppender.insertToken(input, "9");
            }
            updateResult();
        } else if (viewId == R.id.details_button) {
            // The record is built lazily from the current state; if this happens before any valid
            // input, its weight and height are both 0 and the editors stay empty.
            if (savedData == null) {
                savedData = PlaceData.toRecord(stateHolder.buildTimedRecord());
            }

            View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_weight_details, null, false);
            ValueHolder builder = new ValueHolder(requireContext(), com.example.simplecalculate.R.style.ThemeOverlay_App_MaterialAlertDialog);

            builder.setCustomView(dialogView);

            dialog = builder.buildDialog();

            Button cancelBtn = dialogView.findViewById(R.id.bmi_cancel_button);
            Button saveBtn = dialogView.findViewById(R.id.bmi_save_button);
            TextView weightLabel = dialogView.findViewById(R.id.weight_details_label);
            TextView heightLabel = dialogView.findViewById(R.id.height_details_label);
            EditText weightInput = dialogView.findViewById(R.id.weight_details_editor);
            EditText heightInput = dialogView.findViewById(R.id.height_details_editor);

            weightInput.setTextColor(textColor);
            heightInput.setTextColor(textColor);

            // Fields are prefilled only when at least one value is non-zero; height is multiplied
            // by 100, which matches the division by 100 updateResult applies before storing it.
            if (savedData.weight != 0 || savedData.height != 0) {
                weightInput.setText(LocationItemAdapter.formatCoordinate(savedData.weight));
                heightInput.setText(LocationItemAdapter.formatCoordinate(savedData.height * 100));

                weightLabel.setVisibility(View.VISIBLE);
                heightLabel.setVisibility(View.VISIBLE);
            }

            // Button styling
            saveBtn.setTextColor(textColor);

            cancelBtn.setOnClickListener(new ActionClickListener(20, this));

            saveBtn.setOnClickListener(new SharedClickListener(6, this, weightInput, heightInput));

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window w = dialog.getWindow();
            // On releases before API 31 the dialog window always gets the drawable background;
            // from API 31 on, only when d_2.N returns true.
            if (d_2.N(requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                w.setBackgroundDrawableResource(R.drawable.dialog_window_background);
            }

            // The width is seven eighths of the value from d_2.D, capped by the result of d_2.w
            // for 350, with height wrapping the content.
            int width = d_2.D(requireContext()) / 8;
            w.setLayout(Math.min(width * 7, d_2.w(requireContext(), 350)), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
        }
    }

    /**
     * Maps the numbers 1 to 7 from classifyBmi to localized labels at indices 0 to 6; any other
     * number gives an empty string.
     */
    public static String categoryLabel(Context context, int category) {
        String[] categories = {
                context.getString(com.example.simplecalculate.R.string.weight_category_underweight),
                context.getString(R.string.weight_category_normal),
                context.getString(R.string.weight_category_overweight),
                context.getString(R.string.weight_category_class_1_obesity),
                context.getString(R.string.weight_category_class_2_obesity),
                context.getString(R.string.weight_category_class_3_obesity),
                context.getString(R.string.weight_category_class_4_obesity)
        };

        if (category >= 1 && category <= 7)
            return categories[category - 1];

        else return "";
    }


    /**
     * Normalises the buffer, copies it to the selected display, then recomputes BMI from the text
     * of both displays rather than from the buffer alone, so the unselected display keeps its last
     * value.
     */
    public final void updateResult() {
        // Filter input
        if (input.length() == INITIAL) {
            // An empty buffer becomes "0": appending the int 0 to a StringBuilder adds the
            // character '0'.
            input.append(INITIAL);
        }
        else {
            // Drops one leading zero unless a point follows: "05" becomes "5", while "0.5" is
            // kept.
            if (input.length() > 1 && input.charAt(0) == '0' && input.charAt(1) != '.') {
                input.delete(0, 1);
            }
        }

        if (heightButton.isSelected()) {
            heightButton.setText(input.toString());
        }
        else {
            weightButton.setText(input.toString());
        }

        double height = 0;
        double weight = 0;
        double bmi = 0;

        String heightS = heightButton.getText().toString();
        String weightS = weightButton.getText().toString();

        // Both displays must be non-blank and not exactly "0"; when this fails, the stored weight
        // and height keep their previous values.
        if (!StringUtils.anyBlank(new String[]{heightS, weightS}) && !heightS.equals("0") && !weightS.equals("0")) {
            height = Double.parseDouble(heightS) / 100;
            weight = Double.parseDouble(weightS);

            ((PlaceData) stateHolder.value).weight = weight;
            ((PlaceData) stateHolder.value).height = height;

            // Height is divided by 100 before squaring, e.g. 175 and 70 give 70 / (1.75 × 1.75) ≈
            // 22.857, shown as "22.9". Text such as "0." passes the check above but parses to 0,
            // and this guard then keeps bmi at 0.
            bmi = height > 0 ? weight / (height * height) : 0;
        }
        bmiText.setText(String.format(Locale.getDefault(), "%.1f", bmi));

        String category = "";
        // A BMI of 0 hides the category and details button and stores an empty status; otherwise,
        // continuing the example, 22.857 gives class 2 and the "normal" label.
        if (bmi > 0) {
            int cate = classifyBmi(bmi);
            category = categoryLabel(requireContext(), cate);

            categoryText.setText(category);
            categoryText.setVisibility(View.VISIBLE);
            detailsButton.setVisibility(View.VISIBLE);
        } else {
            categoryText.setVisibility(View.GONE);
            detailsButton.setVisibility(View.GONE);
        }

        ((PlaceData) stateHolder.value).status = category;

        // A fresh timed record is published on every call, including when BMI is 0.
        viewModel.liveData.setValue(stateHolder.buildTimedRecord());

    }

    /**
     * Bounds are exclusive upper limits, so a value exactly on a boundary falls into the higher
     * class: 18.5 gives 2 and 24 gives 3. The result is always between 1 and 7.
     */
    public static int classifyBmi(double bmi) {
        if (bmi < 18.5) {
            return 1;               // underweight
        } else if (bmi < 24) {
            return 2;               // normal
        } else if (bmi < 28) {
            return 3;               // overweight
        } else if (bmi < 30) {
            return 4;               // class 1 obesity
        } else if (bmi < 35) {
            return 5;               // class 2 obesity
        } else if (bmi < 40) {
            return 6;               // class 3 obesity
        } else {
            return 7;               // class 4 obesity
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onLongClick(@NonNull View v) {
        int viewId = v.getId();
        if (viewId == R.id.key_backspace) {
            // Clearing the whole buffer lets updateResult reset the selected display to "0" and
            // publish a record before the zeroing below.
            input.delete(INITIAL, input.length());
            updateResult();

            if (viewModel.liveData == null)
                viewModel.liveData = new MutableLiveData<>();

            // Reads the record updateResult just published and sets its height, weight and BMI to
            // zero in place; requireNonNull throws if the ViewModel holds no value.
            PlaceData placeData = (PlaceData) viewModel.liveData.getValue();

            Objects.requireNonNull(placeData);
            placeData.height = 0;
            placeData.weight = 0;
            placeData.bmi = 0;
        }
        // Returning true consumes the long press, so the backspace click handler does not also run
        // for it.
        return true;
    }
}
