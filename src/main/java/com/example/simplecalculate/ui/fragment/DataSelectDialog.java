/*
 * Shows a two-wheel picker at the bottom of the screen and turns the chosen pair of positions into
 * settings. onCreate reads an item list, the starting left and right positions and a pager number
 * from the launching intent. It fills both wheels and gives the left wheel an IndexSelectListener
 * with slot 0 and the right wheel one with slot 1. Confirm copies leftIndex and rightIndex into
 * the AppSettings pair picked by pagerIndex and sends the same three values back as the result,
 * while cancel only closes. Both ways out pass through finish, which plays the slide-down
 * animation.
 */
package com.example.simplecalculate.ui.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.activity.ComponentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import app.calc.ui.IndexSelectListener;

import com.contrarywind.view.WheelView;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.util.AppUtil;



import java.util.ArrayList;

/**
 * Bottom-sheet style activity with two wheels that edits one pair of AppSettings fields,
 * chosen by the pager index passed in the launching intent.
 */
public class DataSelectDialog extends ComponentActivity implements View.OnClickListener {
    /**
     * Seeded from the intent in onCreate and read back by onClick on confirm; they are public, and
     * this class writes them nowhere else.
     */
    public int rightIndex;
    public int leftIndex;
    /**
     * Selects which AppSettings pair confirm writes; the value 20 also makes onCreate split the
     * list between the two wheels.
     */
    public int pagerIndex;
    /**
     * Copies of AppSettings.themeType and customColor taken in onCreate and handed to
     * AppUtil.resolveColor.
     */
    public int themeSlotA;
    public int themeSlotB;
    /**
     * Colour used for the confirm and cancel labels.
     */
    public int textColor;

    @Override
    public final void finish() {
        // The transition is set after super.finish so the screen below stays put (keep_state)
        // while this one slides out downward; confirm, cancel and any other finish call all get
        // it.
        super.finish();
        overridePendingTransition(R.anim.keep_state, R.anim.slide_out_bottom);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Confirm writes the picked left/right indices into AppSettings and also returns
        // them, so the caller gets the values either way.
        if (v.getId() == R.id.confirm) {
            int pager = pagerIndex;
            int left = leftIndex;
            int right = rightIndex;
            // Pager values with no case here, such as 12 or 16 to 19, change no setting, but the
            // result below is still sent.
            switch (pager) {
                case 0:
                    AppSettings.convertAreaIndexL=left ;
                    AppSettings.convertAreaIndexR=right ;
                    break;
                case 1:
                    AppSettings.convertSpeedIndexL=left ;
                    AppSettings.convertSpeedIndexR=right ;
                    break;
                case 2:
                    AppSettings.convertTempIndexL=left ;
                    AppSettings.convertTempIndexR=right ;
                    break;
                case 3:
                    AppSettings.convertLengthIndexL=left ;
                    AppSettings.convertLengthIndexR=right ;
                    break;
                case 4:
                    AppSettings.convertMemoryIndexL=left ;
                    AppSettings.convertMemoryIndexR=right ;
                    break;
                case 5:
                    AppSettings.convertPowerIndexL=left ;
                    AppSettings.convertPowerIndexR=right ;
                    break;
                case 6:
                    AppSettings.convertVolumeIndexL=left ;
                    AppSettings.convertVolumeIndexR=right ;
                    break;
                case 7:
                    AppSettings.convertMoneyIndexL=left ;
                    AppSettings.convertMoneyIndexR=right ;
                    break;
                case 8:
                    AppSettings.convertTimeIndexL=left ;
                    AppSettings.convertTimeIndexR=right ;
                    break;
                case 9:
                    AppSettings.convertWeightIndexL=left ;
                    AppSettings.convertWeightIndexR=right ;
                    break;
                case 10:
                    AppSettings.convertHeatIndexL=left ;
                    AppSettings.convertHeatIndexR=right ;
                    break;
                case 11:
                    AppSettings.convertAngleIndexL=left ;
                    AppSettings.convertAngleIndexR=right ;
                    break;
                case 13:
                    AppSettings.convertResistanceIndexL=left ;
                    AppSettings.convertResistanceIndexR=right ;
                    break;
                case 14:
                    AppSettings.convertPressureIndexL=left ;
                    AppSettings.convertPressureIndexR=right ;
                    break;
                case 15:
                    AppSettings.convertDensityIndexL=left ;
                    AppSettings.convertDensityIndexR=right ;
                    break;
                case 20:
                    AppSettings.loanTypeIndex=left ;
                    AppSettings.loanTermIndex=right ;
                    break;
                default:
                    break;
            }
            Intent intent = new Intent();
            intent.putExtra("index_Pager", pager);
            intent.putExtra("index_Left", left);
            intent.putExtra("index_Right", right);
            // -1 is Activity.RESULT_OK; the extras reuse the launch keys, so a caller can read
            // them the same way it wrote them.
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.cancel) {
            // Cancel sets no result, so the caller gets the default cancelled result and
            // AppSettings is left as it was.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the slide-in from the bottom applies to this launch, with
        // keep_state on the screen underneath.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.keep_state);
        super.onCreate(savedInstanceState);

        themeSlotA = AppSettings.themeType;
        themeSlotB = AppSettings.customColor;

        int resolveColor = AppUtil.resolveColor(themeSlotA, themeSlotB, this);
        // A result of 0 is replaced by the orange accent resource; any other result is used as
        // returned.
        if (resolveColor == 0) {
            Object lock = null;
            resolveColor = ContextCompat.getColor(this, R.color.color_orange_accent);
        } else {
            resolveColor = AppUtil.resolveColor(themeSlotA, themeSlotB, this);
        }
        textColor = resolveColor;

        setContentView((int) R.layout.dialog_content_layout);
        // An outside tap does not close the sheet, so it closes through the buttons or the back
        // key.
        setFinishOnTouchOutside(false);

        WheelView wheelView = findViewById(R.id.pick_spinner1);
        WheelView wheelView2 = findViewById(R.id.pick_spinner2);
        Button button = findViewById(R.id.confirm);
        Button button2 = findViewById(R.id.cancel);
        button.setTextColor(textColor);
        button2.setTextColor(textColor);

        Intent intent = getIntent();
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("list_data");
        // Missing extras default to 0, which selects the first entry of each wheel and the first
        // case of the switch in onClick.
        rightIndex = intent.getIntExtra("index_Right", 0);
        leftIndex = intent.getIntExtra("index_Left", 0);
        int pager = intent.getIntExtra("index_Pager", 0);
        pagerIndex = pager;

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets only the layout's own drawn shape show, anchored to
        // the bottom edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        wheelView.setTextSize(18.0f);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2.5f);
        // Both wheels get the same text size, spacing, divider type and centre colour.
        WheelView.DividerType dividerType = WheelView.DividerType.WRAP;
        wheelView.setDividerType(dividerType);
        Object colorLock = null;

        wheelView.setTextColorCenter(ContextCompat.getColor(this, R.color.themeTextColor));

        wheelView2.setCyclic(false);
        wheelView2.setTextSize(18.0f);
        wheelView2.setLineSpacingMultiplier(2.5f);
        wheelView2.setDividerType(dividerType);
        wheelView2.setTextColorCenter(ContextCompat.getColor(this, R.color.themeTextColor));


        // With no list extra the wheels get no adapter or listener, yet the buttons still work and
        // confirm returns the starting indices from the intent.
        if (stringArrayListExtra != null) {
            if (pager == 20) {
                // The first three entries go to the left wheel, the rest to the right one
                ArrayList firstItems = new ArrayList();
                ArrayList restItems = new ArrayList();
                // For pager 20 a list of five entries gives the left wheel entries 0 to 2 and the
                // right wheel entries 3 and 4.
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    if (i < 3) {
                        firstItems.add(stringArrayListExtra.get(i));
                    } else {
                        restItems.add(stringArrayListExtra.get(i));
                    }
                }
                wheelView2.setAdapter(new ArrayWheelAdapter(firstItems));
                wheelView.setAdapter(new ArrayWheelAdapter(restItems));
            } else {
                wheelView.setAdapter(new ArrayWheelAdapter(stringArrayListExtra));
                wheelView2.setAdapter(new ArrayWheelAdapter(stringArrayListExtra));
            }

            // Both starting positions are checked against the size of the full list; if either is
            // out of range, neither wheel is moved.
            if (rightIndex < stringArrayListExtra.size() && leftIndex < stringArrayListExtra.size()) {
                wheelView2.setCurrentItem(leftIndex);
                wheelView.setCurrentItem(rightIndex);
            }
            wheelView2.setOnItemSelectedListener(new IndexSelectListener(this, 0));
            wheelView.setOnItemSelectedListener(new IndexSelectListener(this, 1));
        }
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.d_2.j0(this, R.color.primary_black);
    }
}
