/*
 * Drives a calculator screen with three swipeable keypads: a programmer page with base tabs, a
 * standard page and a scientific page. They share display views, a bottom-sheet menu and a history
 * strip. Key presses flow through onClick and onLongClick into two parallel buffers: displayBuffer
 * holds what the user sees and exprBuffer holds what the engine evaluates. evaluateExpression
 * tokenizes the chosen buffer, converts it to postfix and reduces it, and autoCalculate previews
 * results while typing. Settings go from SharedPreferences into static AppSettings in onCreate,
 * into fields through loadSettings, and back in onPause. Each equals press saves a
 * DataBaseCalculate row through LitePal, which queryHistory reloads. shiftMode, assigned mainly by
 * setFunctionLabels, switches the standard operator keys between arithmetic and bitwise tokens and
 * decides which base the programmer keys convert to.
 */
package com.example.simplecalculate.ui.activity;

import timber.log.Timber;
import com.example.simplecalculate.app.AppLogger;
import androidx.core.view.ViewCompat;
import android.graphics.BlendModeColorFilter;

import app.listener.SinglePageAdapter;
import app.listener.MultiClickListener;
import app.listener.ViewListPagerAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.DispatchCallback;
import app.callbacks.SwitchCallback;

import com.example.simplecalculate.base.StartupHelper;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.service.UpdateService;
import com.example.simplecalculate.ui.account.StateChangeCallback;
import com.example.simplecalculate.ui.date.CountdownListFragment;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.util.AppUtil;
import com.example.simplecalculate.widget.CalTextView;
import com.example.simplecalculate.widget.WaveView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.UnitConverter;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;
import expression.Fraction;
import expression.MemoryValue;

import g.G_2;

import app.history.dialog.CalcEntry;
import app.history.dialog.HistoryAdapter;
import app.history.dialog.StatisticsDialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.relex.circleindicator.CircleIndicator3;

import org.litepal.LitePal;
import org.apache.commons.math3.fraction.BigFraction;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import net.objecthunter.exp4j.operator.Operator;
import io.noties.markwon.Markwon;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import android.graphics.Bitmap;

import panel.MemoryKeyListener;

import render.LatexRenderTask;

import storage.PreferenceStore;

import text.StringUtils;

import widget.DisplayTextWatcher;
import widget.MemoryPanel;

/**
 * Implements the click, long-click and TextToSpeech init callbacks itself, so one instance is the
 * listener for nearly every key, for the display views and for the speech engine it creates in
 * onResume.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener,
        TextToSpeech.OnInitListener {
    public static final int NO_OP_FLAG = 0;
    public static final int INITIAL_STATE = 0;
    //主要代码
    public final StringBuffer stringBuffer = new StringBuffer();
    /**
     * The single MemoryPanel built in onCreate for the four memory keys. onResume shows or hides
     * its buttons, and onDestroy detaches their listeners and sets this field to null, so it must
     * not be read after onDestroy.
     */
    public MemoryPanel buttonGroup;
    //帮助类
    public final ExpressionFormatter calcHelper = new ExpressionFormatter();
    /**
     * Used by setCalculateBase through toRadix and by the decimal convert key through
     * toChineseUppercase. The static isOperator, priority and isBitOperator helpers of the same
     * class drive the postfix stages of evaluateExpression.
     */
    public final UnitConverter baseConverter = new UnitConverter(6);
    //音量和震动控制
    public AudioManager audioManager;
    public Vibrator vibrator;
    /**
     * Stays -1 until onCreate or onResume reads the ringer mode. Every 100 ms vibration compares
     * it with 2, AudioManager.RINGER_MODE_NORMAL, so those vibrations never happen in silent or
     * vibrate mode or before the first read.
     */
    public int ringerMode = -1;
    //显示屏
    public ViewPager pager;
    /**
     * Menu pages inside the bottom sheet. The pager receives a new SinglePageAdapter on every
     * onResume and drives pageIndicator.
     */
    public ViewPager2 pager2;
    /**
     * Keypad pages in pager order. Index 0 holds the keys bound to the prog and hex fields, index
     * 1 the standard keys and index 2 the scientific keys. Every key lookup in onCreate goes
     * through this list, so reordering the inflations changes which page each field comes from.
     */
    public ArrayList<View> pageViews = new ArrayList<>();
    public CalTextView expressionView;
    /**
     * Mirrors displayBuffer so that a cursor can be placed in the expression. onCreate suppresses
     * its soft keyboard, and appendInput rewrites its text after each key.
     */
    public EditText inputEdit;
    public TextView resultView, angleModeLabel, statusLabel, latexView;
    public LinearLayout historyContainer;
    public RecyclerView historyRecycler;
    public ImageButton menuButton;
    public WaveView waveView;
    public TextToSpeech tts;
    public CircleIndicator3 pageIndicator;
    public BottomSheetBehavior bottomSheet;
    public LinearLayout bottomSheetContainer;
    //计算
    public int historyIndex;
    /**
     * True while a programmer base mode with bitwise operator keys is active. setFunctionLabels
     * assigns it, so selectHexMode, selectOctMode, selectBinMode and resetState all update it
     * through that call. loadSettings seeds it from AppSettings.bitMode, and appendOperator,
     * queryHistory and showLatexPreview branch on it.
     */
    public boolean shiftMode;
    /**
     * Engine form of the input that evaluateExpression usually receives. Operators appear as * and
     * /, and functions use the names the engine knows, such as sqrt(, log( or log10(.
     */
    public final G_2 exprBuffer = new G_2(29);
    /**
     * Display form kept beside exprBuffer. Most keys write both: the scientific divide key, for
     * example, adds the division sign here and / to exprBuffer. A change to one of the pair
     * usually needs the matching change to the other.
     */
    public final G_2 displayBuffer = new G_2(29);
    //标准键盘
    public Button memoryThirdButton, memorySecondButton, memoryFirstButton, memoryFourthButton, clearButton,
            bracketButton, percentButton, divideButton, sevenButton, eightButton, nineButton, multiplyButton,
            fourButton, fiveButton, sixButton, minusButton, oneButton, twoButton, threeButton, plusButton,
            zeroButton, pointButton, equalsButton;
    //科学键盘
    public Button sciClearButton, sciBracketButton, sciPercentButton, sciDivideButton, sciSevenButton,
            sciEightButton, sciNineButton, sciMultiplyButton, sciFourButton, sciFiveButton, sciSixButton,
            sciMinusButton, sciOneButton, sciTwoButton, sciThreeButton, sciPlusButton, sciZeroButton,
            sciPointButton, sciEqualsButton, cotButton, tanButton, cosButton, sinButton, rootButton, sqrtButton,
            squareButton, powerButton, lnButton, lgButton, eButton, piButton;
    //进制键盘
    public Button progClearButton, decConvertButton, progOneButton, progZeroButton, decTab, binTab, octTab, hexTab,
            hexDButton, hexEButton, hexFButton, hexAButton, hexBButton, hexCButton, progSevenButton,
            progEightButton, progNineButton, progFourButton, progFiveButton, progSixButton, progTwoButton,
            progThreeButton, progPointButton;
    public ImageButton historyButton, deleteButton, backspaceButton;
    //主页面、历史页面
    public final ArrayList historyItems = new ArrayList<>();
    /**
     * Parallel lists, together with historyItems, that queryHistory refills from a single record
     * list, so index i in each refers to the same saved calculation. historyItems joins display
     * and result with a newline; restoreLastInput reads the other lists at historyIndex - 1.
     */
    public final ArrayList resultList = new ArrayList<>();
    public final ArrayList expressionList = new ArrayList<>();
    public final ArrayList displayList = new ArrayList<>();
    public final ArrayList timeList = new ArrayList<>();
    //配置信息
    public SharedPreferences prefs;
    /**
     * Values copied from AppSettings by loadSettings, plus some working state. cursorOffset is the
     * cursor's distance from the end of inputEdit's text, so 0 means after the last character.
     * startPager is the keypad page index that gates programmer conversions and the editable
     * input. autoHeight picks the history strip mode: 0 hidden, 1 list, 2 formula preview.
     */
    public int themeMode, startupCount, startPager, fontSizeStandard, cursorOffset, autoHeight, defaultTextColor,
            themeType, themeColor, customColor, languageType, wallpaperIndex;
    /**
     * cursorPlaced is set when a tap on the display places an editing cursor; it makes appendInput
     * restore the selection at cursorOffset. focusInput and clearInputFocus clear it again.
     */
    public boolean historyShortcutEnabled, memoryEnabled, moreStatistic, fillThemeEnable, waveThemeEnable,
            pendingFlag, cursorPlaced, wallpaperEnabled;
    /**
     * Result of the latest LitePal query of all DataBaseCalculate rows, refreshed by queryHistory
     * and after each save. openHistory and showStatistics treat an empty list as no history.
     */
    public List<DataBaseCalculate> records = new ArrayList<>();
    /**
     * First saved countdown entry, set by initCountdown and passed to StartupHelper.onAppStart. It
     * stays null when no countdown list has been stored yet.
     */
    public CountdownData usageData;
    /**
     * appendInput starts a new speech thread only while this is false.
     */
    public boolean ttsReady;
    /** The history strip's adapter (empty until the strip is shown) and the count of records. */
    public HistoryAdapter historyAdapter = new HistoryAdapter();
    public int expressionCount;

    /**
     * Each entry's text is the display followed by the result. an entry starts selected when its
     * result is a number and the enabled flag is on.
     */
    public static ArrayList toCalcEntries(ArrayList list, boolean enabled) {
        ArrayList entries = new ArrayList<>();
        for (DataBaseCalculate calculate : (ArrayList<DataBaseCalculate>) list) {
            // No separator is inserted between the two parts: a display of 1+2= and a result of 3
            // give the text 1+2=3.
            String text = calculate.getCalculateDisplay() + calculate.getCalculateResult();
            String calculateResult = calculate.getCalculateResult();
            String noteStr = calculate.getNoteStr();
            // isNumber relies on Double.parseDouble. A result such as an error text is therefore
            // never selected, while 3, 1e3 or NaN count as numbers.
            boolean highlight = isNumber(calculate.getCalculateResult()) && enabled;
            CalcEntry entry = new CalcEntry();
            entry.selected = highlight;
            // entry.expression is filled from the stored result, not from getCalculateExpression.
            entry.expression = calculateResult;
            entry.text = text;
            entry.note = noteStr;
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Delegates straight to toCalcEntries with the same arguments.
     */
    public static ArrayList buildHistoryItems(ArrayList list, boolean enabled) {
        return toCalcEntries(list, enabled);
    }

    /**
     * Parses with Double.parseDouble and reports any RuntimeException as false. Null
     * (NullPointerException) and text such as 12a (NumberFormatException) give false. Surrounding
     * whitespace, exponents such as 2E5, and the words NaN or Infinity give true.
     */
    public static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Measures the view with an UNSPECIFIED spec (makeMeasureSpec(0, 0)) to learn its natural
     * size. Glide then decodes the drawable resource at exactly that size, without animation,
     * caching every stage on disk. Both measure passes use identical specs.
     */
    public static void loadThemeImage(Context context, int resId, ImageView view) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredHeight = view.getMeasuredHeight();
        int makeMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(makeMeasureSpec1, makeMeasureSpec1);
        int measuredWidth = view.getMeasuredWidth();
        com.bumptech.glide.RequestManager requestManager = Glide.with(context);
        Integer resource = resId;
        RequestBuilder<Drawable> options = requestManager.load(resource).dontAnimate().override(measuredWidth, measuredHeight);
        // MultiTransformation applies the array in order. CenterCrop first crops the image to fill
        // the override size, then FitCenter fits that result inside the bounds.
        Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new FitCenter()};
        options.transform(new MultiTransformation<>(transformations))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /**
     * View.getTextCursorDrawable and setTextCursorDrawable exist only from API 29. On older
     * versions the cursor keeps its theme color and this method changes nothing.
     */
    public static void setCursorColor(EditText text, int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            Drawable textCursorDrawable = text.getTextCursorDrawable();
            textCursorDrawable.setTint(color);
            text.setTextCursorDrawable(textCursorDrawable);
        }
    }

    /**
     * Called once the TextToSpeech engine created in onResume finishes initializing. Only on
     * SUCCESS, and while tts is still set, is the voice set to Chinese with normal pitch and 1.1
     * times speed; a failed init leaves the engine unconfigured.
     */
    @Override
    public final void onInit(int status) {
        if (tts != null && status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINESE);
            tts.setPitch(1.0f);
            tts.setSpeechRate(1.1f);
        }
    }

    /**
     * Startup order: read settings, possibly hand off to the guide, pick the night mode, inflate
     * the layout, load the countdown data, then look up and wire every key. It ends with the
     * decimal keypad state and the launcher shortcuts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge drawing is enabled before super.onCreate and before setContentView, so the
        // window is configured before any content is attached.
        androidx.activity.EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        AppLogger.logger.debug("MainActivity\u52a8\u4f5c\u6267\u884cinitData\uff08\uff09\u6587\u4ef6\u4e2d\u52a0\u8f7d\u914d\u7f6e\u53c2\u6570");
        // Every persisted setting is copied into a static AppSettings field, each with the default
        // used when the key is missing. The rest of this class reads AppSettings rather than
        // prefs, so the keys and defaults here define the startup values.
        AppSettings.mdC = (prefs = getSharedPreferences("main_parameter", Context.MODE_PRIVATE)).getInt("mdC", 10);
        AppSettings.msdC = prefs.getInt("msdC", 0);
        AppSettings.maxPromotion = prefs.getInt("maxPromotion", 2000);
        AppSettings.x64 = prefs.getBoolean("x64", false);
        // The deg preference feeds AppSettings.enabled. Tapping the angle label flips it, and the
        // trig keys consult AppSettings.isEnabled() to choose between the capitalized engine
        // functions and the lowercase ones.
        AppSettings.enabled = prefs.getBoolean("deg", true);
        AppSettings.pager = prefs.getInt("pager", 1);
        AppSettings.intervalEnable = prefs.getBoolean("intervalEnable", false);
        AppSettings.longShortcutEnable = prefs.getBoolean("longShortcutEnable", true);
        AppSettings.inverseEnable = prefs.getBoolean("inverseEnable", false);
        // autoHeight is stored under autoHeight1 and guideEnable under guideEnable4. The keys must
        // be used exactly as spelled to read values saved earlier.
        AppSettings.autoHeight = prefs.getInt("autoHeight1", 1);
        AppSettings.themeMode = prefs.getInt("themeMode", 2);
        AppSettings.guideEnable = prefs.getBoolean("guideEnable4", true);
        // Restores the one-based history position that restoreLastInput uses.
        historyIndex = prefs.getInt("historyID", 0);
        AppSettings.convertAreaIndexL = prefs.getInt("convertAreaIndexL", 6);
        AppSettings.convertAreaIndexR = prefs.getInt("convertAreaIndexR", 3);
        AppSettings.convertSpeedIndexL = prefs.getInt("convertSpeedIndexL", 7);
        AppSettings.convertSpeedIndexR = prefs.getInt("convertSpeedIndexR", 0);
        AppSettings.convertLengthIndexL = prefs.getInt("convertLengthIndexL", 6);
        AppSettings.convertLengthIndexR = prefs.getInt("convertLengthIndexR", 5);
        AppSettings.convertTempIndexL = prefs.getInt("convertTempIndexL", 0);
        AppSettings.convertTempIndexR = prefs.getInt("convertTempIndexR", 2);
        AppSettings.convertMemoryIndexL = prefs.getInt("convertMemoryIndexL", 3);
        AppSettings.convertMemoryIndexR = prefs.getInt("convertMemoryIndexR", 0);
        AppSettings.convertPowerIndexL = prefs.getInt("convertPowerIndexL", 1);
        AppSettings.convertPowerIndexR = prefs.getInt("convertPowerIndexR", 0);
        AppSettings.convertVolumeIndexL = prefs.getInt("convertVolumeIndexL", 3);
        AppSettings.convertVolumeIndexR = prefs.getInt("convertVolumeIndexR", 11);
        AppSettings.convertMoneyIndexL = prefs.getInt("convertMoneyIndexL", 1);
        AppSettings.convertMoneyIndexR = prefs.getInt("convertMoneyIndexR", 0);
        AppSettings.convertHeatIndexL = prefs.getInt("convertHeatIndexL", 3);
        AppSettings.convertHeatIndexR = prefs.getInt("convertHeatIndexR", 1);
        AppSettings.convertAngleIndexL = prefs.getInt("convertAngleIndexL", 0);
        AppSettings.convertAngleIndexR = prefs.getInt("convertAngleIndexR", 2);
        AppSettings.convertResistanceIndexL = prefs.getInt("convertResistanceIndexL", 3);
        AppSettings.convertResistanceIndexR = prefs.getInt("convertResistanceIndexR", 1);
        AppSettings.scale = prefs.getInt("scale", 11);
        AppSettings.voiceEnable = prefs.getBoolean("voice", false);
        AppSettings.vibratorEnable = prefs.getBoolean("vibrator", false);
        AppSettings.pTag = prefs.getBoolean("pTag", false);
        AppSettings.enableTag = prefs.getBoolean("enableTag", true);
        AppSettings.statistic = prefs.getBoolean("statistic", true);
        AppSettings.moreStatistic = prefs.getBoolean("moreStatistic", true);
        AppSettings.themeType = prefs.getInt("themeType", 9);
        AppSettings.customColor = prefs.getInt("customColor", 2719737);
        AppSettings.fillThemeEnable = prefs.getBoolean("fillThemeEnable", false);
        AppSettings.waveThemeEnable = prefs.getBoolean("waveThemeEnable", false);
        AppSettings.languageType = prefs.getInt("languageType", 0);
        AppSettings.historyShortcutEnable = prefs.getBoolean("historyShortcutEnable", true);
        AppSettings.forceUpdateEnable = prefs.getBoolean("forceUpdateEnable", false);
        AppSettings.startupCount = prefs.getInt("startupCount", 0);
        AppSettings.memoryFunEnable = prefs.getBoolean("memoryFunEnable", false);
        // The menu order is stored as the text of an int list, under the key menuOder as spelled.
        // The default holds 32 entries: 0 to 23, then 28 to 31, then 24 to 27. A stored value must
        // keep the bracketed, comma-and-space form, because every piece goes through
        // Integer.parseInt.
        String menuOrder = prefs.getString("menuOder",
                "[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 28, 29, 30, 31, 24, 25, 26, 27]");
        // For [3, 0, 1], substring gives 3, 0, 1 and split on comma-space gives the pieces 3, 0
        // and 1, so AppSettings.permutation becomes {3, 0, 1}.
        String[] orderItems = menuOrder.substring(1, menuOrder.length() - 1).split(", ");
        int[] order = new int[orderItems.length];
        for (int i = 0; i < orderItems.length; i++) {
            order[i] = Integer.parseInt(orderItems[i]);
        }
        AppSettings.permutation = order;
        AppSettings.moreFunLayoutMode = prefs.getBoolean("moreFunLayoutMode", false);
        AppSettings.moreDateLayoutMode = prefs.getBoolean("moreDateLayoutMode", false);
        AppSettings.wallpaperEnable = prefs.getBoolean("wallpaperEnable", true);
        AppSettings.wallpaperIndex = prefs.getInt("wallpaperIndex", 0);
        AppSettings.fontSizeStandard = prefs.getInt("fontSizeStandard", 28);
        AppSettings.fractionDialogEnable = prefs.getBoolean("fractionDialogEnable", true);
        // On a first run the guide screen is started and this activity finished. finish() does not
        // end onCreate, so the code below still runs once before the activity goes away.
        if (AppSettings.guideEnable) {
            AppLogger.logger.debug("main \u542f\u52a8\u5f15\u5bfc\u9875 startGuideActivity()");
            startActivity(new Intent(this, GuidePrivacyActivity.class));
            finish();
        }
        loadSettings();
        com.bumptech.glide.d_2.v0(this, languageType);
        // themeMode 0, 1 and 2 map to AppCompatDelegate's MODE_NIGHT_NO (1), MODE_NIGHT_YES (2)
        // and MODE_NIGHT_FOLLOW_SYSTEM (-1). Any other value leaves the default night mode
        // unchanged. This happens before setContentView.
        switch (themeMode) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }
        setContentView(2131492913);
        // initCountdown runs before the startup block. This way usageData is already loaded, or a
        // default entry already written, when StartupHelper.onAppStart receives it.
        initCountdown();
        if (!AppSettings.guideEnable) {
            // The launch count goes up only when the guide is skipped. The new value lives in this
            // field until onPause copies it back into AppSettings.startupCount.
            startupCount = AppSettings.startupCount + 1;
            AppLogger.logger.debug("app\u542f\u52a8\u6b21\u6570\u7edf\u8ba1%s", startupCount);
            // Review prompting is allowed only when AppSettings.showReviewDialog is on and
            // AppSettings.reviewCount has not passed mdC. mdC comes from the mdC preference with
            // default 10; onResume refreshes reviewCount from today's usage entry.
            boolean reviewEnabled = AppSettings.showReviewDialog && AppSettings.reviewCount <= AppSettings.mdC;
            StartupHelper.onAppStart(this, usageData, reviewEnabled);
        }
        // The wave view appears only when both the fill theme and the wave theme are on. Its
        // params use WRAP_CONTENT (-2) and gravity 81, which is Gravity.BOTTOM combined with
        // Gravity.CENTER_HORIZONTAL, and they are handed to the DispatchCallback.
        if (fillThemeEnable && waveThemeEnable) {
            waveView = (WaveView) findViewById(2131298260);
            waveView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 81;
            waveView.setOnWaveAnimationListener(new DispatchCallback(7, params));
        }
        pager2 = (ViewPager2) findViewById(2131298196);
        pageIndicator = (CircleIndicator3) findViewById(2131298194);
        bottomSheetContainer = (LinearLayout) findViewById(2131296552);
        // When d_2.Q returns false the screen is locked to portrait; 1 is
        // SCREEN_ORIENTATION_PORTRAIT.
        if (!com.bumptech.glide.d_2.Q(this)) {
            setRequestedOrientation(1);
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null. In that case ringerMode stays -1 and the 100 ms
        // vibrations stay off until onResume reads a ringer mode.
        if (audioManager != null) {
            ringerMode = audioManager.getRingerMode();
        }
        vibrator = ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // 浅色模式下状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The keypad pager gets the three inflated pages in list order, so pager positions 0, 1
        // and 2 match pageViews indexes 0, 1 and 2.
        pager = ((ViewPager) findViewById(2131298249));
        LayoutInflater layoutInflater = getLayoutInflater();
        // Pages are inflated without a parent; the ViewListPagerAdapter receives them as its views
        // list.
        pageViews.add(layoutInflater.inflate(2131493181, null, false));
        pageViews.add(layoutInflater.inflate(2131493179, null, false));
        pageViews.add(layoutInflater.inflate(2131493180, null, false));
        ViewListPagerAdapter pageAdapter = new ViewListPagerAdapter();
        pageAdapter.views = pageViews;
        pager.setAdapter(pageAdapter);
        //textview
        expressionView = (CalTextView) findViewById(2131298031);
        inputEdit = (EditText) findViewById(2131297495);
        resultView = (TextView) findViewById(2131298042);
        statusLabel = (TextView) findViewById(2131298082);
        angleModeLabel = (TextView) findViewById(2131298081);
        historyContainer = (LinearLayout) findViewById(2131298251);
        historyRecycler = (RecyclerView) findViewById(2131297498);
        menuButton = (ImageButton) findViewById(2131296526);
        latexView = (TextView) findViewById(2131297207);
        // Scrolling movement lets a long expression scroll inside expressionView. Both text views
        // are made clickable so that onClick receives taps on them.
        expressionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        expressionView.setClickable(true);
        resultView.setClickable(true);
        // The system keyboard does not open when inputEdit gains focus; text arrives through the
        // on-screen keys and appendInput.
        inputEdit.setShowSoftInputOnFocus(false);
        //button
        memoryThirdButton = (Button) pageViews.get(1).findViewById(2131296567);
        memorySecondButton = (Button) pageViews.get(1).findViewById(2131296568);
        memoryFirstButton = (Button) pageViews.get(1).findViewById(2131296569);
        memoryFourthButton = (Button) pageViews.get(1).findViewById(2131296570);
        clearButton = (Button) pageViews.get(1).findViewById(2131296571);
        bracketButton = (Button) pageViews.get(1).findViewById(2131296572);
        percentButton = (Button) pageViews.get(1).findViewById(2131296573);
        divideButton = (Button) pageViews.get(1).findViewById(2131296574);
        sevenButton = (Button) pageViews.get(1).findViewById(2131296575);
        eightButton = (Button) pageViews.get(1).findViewById(2131296576);
        nineButton = (Button) pageViews.get(1).findViewById(2131296577);
        multiplyButton = (Button) pageViews.get(1).findViewById(2131296578);
        fourButton = (Button) pageViews.get(1).findViewById(2131296579);
        fiveButton = (Button) pageViews.get(1).findViewById(2131296580);
        sixButton = (Button) pageViews.get(1).findViewById(2131296581);
        minusButton = (Button) pageViews.get(1).findViewById(2131296582);
        oneButton = (Button) pageViews.get(1).findViewById(2131296583);
        twoButton = (Button) pageViews.get(1).findViewById(2131296584);
        threeButton = (Button) pageViews.get(1).findViewById(2131296585);
        plusButton = (Button) pageViews.get(1).findViewById(2131296586);
        zeroButton = (Button) pageViews.get(1).findViewById(2131296587);
        pointButton = (Button) pageViews.get(1).findViewById(2131296588);
        deleteButton = (ImageButton) pageViews.get(1).findViewById(2131296589);
        equalsButton = (Button) pageViews.get(1).findViewById(2131296590);
        //sin cos tan
        sciClearButton = (Button) pageViews.get(2).findViewById(2131296591);
        sciBracketButton = (Button) pageViews.get(2).findViewById(2131296592);
        sciPercentButton = (Button) pageViews.get(2).findViewById(2131296593);
        sciDivideButton = (Button) pageViews.get(2).findViewById(2131296594);
        sciSevenButton = (Button) pageViews.get(2).findViewById(2131296595);
        sciEightButton = (Button) pageViews.get(2).findViewById(2131296596);
        sciNineButton = (Button) pageViews.get(2).findViewById(2131296597);
        sciMultiplyButton = (Button) pageViews.get(2).findViewById(2131296598);
        sciFourButton = (Button) pageViews.get(2).findViewById(2131296599);
        sciFiveButton = (Button) pageViews.get(2).findViewById(2131296600);
        sciSixButton = (Button) pageViews.get(2).findViewById(2131296601);
        sciMinusButton = (Button) pageViews.get(2).findViewById(2131296602);
        sciOneButton = (Button) pageViews.get(2).findViewById(2131296603);
        sciTwoButton = (Button) pageViews.get(2).findViewById(2131296604);
        sciThreeButton = (Button) pageViews.get(2).findViewById(2131296605);
        sciPlusButton = (Button) pageViews.get(2).findViewById(2131296606);
        sciZeroButton = (Button) pageViews.get(2).findViewById(2131296607);
        sciPointButton = (Button) pageViews.get(2).findViewById(2131296608);
        historyButton = (ImageButton) pageViews.get(2).findViewById(2131296609);
        sciEqualsButton = (Button) pageViews.get(2).findViewById(2131296610);
        cotButton = (Button) pageViews.get(2).findViewById(2131296611);
        tanButton = (Button) pageViews.get(2).findViewById(2131296612);
        cosButton = (Button) pageViews.get(2).findViewById(2131296613);
        sinButton = (Button) pageViews.get(2).findViewById(2131296614);
        rootButton = (Button) pageViews.get(2).findViewById(2131296615);
        sqrtButton = (Button) pageViews.get(2).findViewById(2131296616);
        squareButton = (Button) pageViews.get(2).findViewById(2131296617);
        powerButton = (Button) pageViews.get(2).findViewById(2131296618);
        lnButton = (Button) pageViews.get(2).findViewById(2131296619);
        lgButton = (Button) pageViews.get(2).findViewById(2131296620);
        eButton = (Button) pageViews.get(2).findViewById(2131296621);
        piButton = (Button) pageViews.get(2).findViewById(2131296622);
        // Programmer keypad views come from page 0: the digit keys, the letter keys that
        // appendBaseDigit enters as A to F, the point key, and the four base tabs.
        progClearButton = (Button) pageViews.get(0).findViewById(2131296626);
        decConvertButton = (Button) pageViews.get(0).findViewById(2131296630);
        progOneButton = (Button) pageViews.get(0).findViewById(2131296639);
        progZeroButton = (Button) pageViews.get(0).findViewById(2131296643);
        backspaceButton = (ImageButton) pageViews.get(0).findViewById(2131296645);
        decTab = (Button) pageViews.get(0).findViewById(2131296646);
        binTab = (Button) pageViews.get(0).findViewById(2131296642);
        octTab = (Button) pageViews.get(0).findViewById(2131296638);
        hexTab = (Button) pageViews.get(0).findViewById(2131296634);
        hexDButton = (Button) pageViews.get(0).findViewById(2131296623);
        hexEButton = (Button) pageViews.get(0).findViewById(2131296624);
        hexFButton = (Button) pageViews.get(0).findViewById(2131296625);
        hexAButton = (Button) pageViews.get(0).findViewById(2131296627);
        hexBButton = (Button) pageViews.get(0).findViewById(2131296628);
        hexCButton = (Button) pageViews.get(0).findViewById(2131296629);
        progSevenButton = (Button) pageViews.get(0).findViewById(2131296631);
        progEightButton = (Button) pageViews.get(0).findViewById(2131296632);
        progNineButton = (Button) pageViews.get(0).findViewById(2131296633);
        progFourButton = (Button) pageViews.get(0).findViewById(2131296635);
        progFiveButton = (Button) pageViews.get(0).findViewById(2131296636);
        progSixButton = (Button) pageViews.get(0).findViewById(2131296637);
        progTwoButton = (Button) pageViews.get(0).findViewById(2131296640);
        progThreeButton = (Button) pageViews.get(0).findViewById(2131296641);
        progPointButton = (Button) pageViews.get(0).findViewById(2131296644);
        //绑定
        sciClearButton.setOnClickListener(this);
        sciBracketButton.setOnClickListener(this);
        sciPercentButton.setOnClickListener(this);
        sciDivideButton.setOnClickListener(this);
        sciSevenButton.setOnClickListener(this);
        sciEightButton.setOnClickListener(this);
        sciNineButton.setOnClickListener(this);
        sciMultiplyButton.setOnClickListener(this);
        sciFourButton.setOnClickListener(this);
        sciFiveButton.setOnClickListener(this);
        sciSixButton.setOnClickListener(this);
        sciMinusButton.setOnClickListener(this);
        sciOneButton.setOnClickListener(this);
        sciTwoButton.setOnClickListener(this);
        sciThreeButton.setOnClickListener(this);
        sciPlusButton.setOnClickListener(this);
        sciZeroButton.setOnClickListener(this);
        sciPointButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        sciEqualsButton.setOnClickListener(this);
        cotButton.setOnClickListener(this);
        tanButton.setOnClickListener(this);
        cosButton.setOnClickListener(this);
        sinButton.setOnClickListener(this);
        rootButton.setOnClickListener(this);
        sqrtButton.setOnClickListener(this);
        squareButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        lnButton.setOnClickListener(this);
        lgButton.setOnClickListener(this);
        eButton.setOnClickListener(this);
        piButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        bracketButton.setOnClickListener(this);
        percentButton.setOnClickListener(this);
        divideButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        multiplyButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        pointButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        equalsButton.setOnClickListener(this);
        hexDButton.setOnClickListener(this);
        hexEButton.setOnClickListener(this);
        hexFButton.setOnClickListener(this);
        progClearButton.setOnClickListener(this);
        hexAButton.setOnClickListener(this);
        hexBButton.setOnClickListener(this);
        hexCButton.setOnClickListener(this);
        decConvertButton.setOnClickListener(this);
        progSevenButton.setOnClickListener(this);
        progEightButton.setOnClickListener(this);
        progNineButton.setOnClickListener(this);
        hexTab.setOnClickListener(this);
        progFourButton.setOnClickListener(this);
        progFiveButton.setOnClickListener(this);
        progSixButton.setOnClickListener(this);
        octTab.setOnClickListener(this);
        progOneButton.setOnClickListener(this);
        progTwoButton.setOnClickListener(this);
        progThreeButton.setOnClickListener(this);
        binTab.setOnClickListener(this);
        progZeroButton.setOnClickListener(this);
        progPointButton.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);
        decTab.setOnClickListener(this);
        expressionView.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        resultView.setOnClickListener(this);
        angleModeLabel.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        //记忆功能
        Button[] buttons = {memoryFirstButton, memorySecondButton, memoryThirdButton, memoryFourthButton};
        TextView display = resultView;
        MemoryPanel panel = new MemoryPanel();
        MemoryValue memory = new MemoryValue();
        // The memory value is set to 0.0 every time onCreate builds the panel.
        memory.value = 0.0;
        panel.memory = memory;
        View firstButton = buttons[0];
        panel.firstButton = firstButton;
        panel.secondButton = buttons[1];
        panel.thirdButton = buttons[2];
        panel.fourthButton = buttons[3];
        panel.display = display;
        // Each listener gets the shared panel and a key position from 0 to 3.
        firstButton.setOnClickListener(new MemoryKeyListener(panel, 0));
        ((Button) panel.secondButton).setOnClickListener(new MemoryKeyListener(panel, 1));
        ((Button) panel.thirdButton).setOnClickListener(new MemoryKeyListener(panel, 2));
        ((Button) panel.fourthButton).setOnClickListener(new MemoryKeyListener(panel, 3));
        buttonGroup = panel;
        // The memory keys share one MemoryPanel; MR types the memory into the input through its
        // listener. onDestroy removes their listeners.
        panel.listener = new MainActivityHolder(this, 3);
        // The keypad starts in decimal. resetModeButtons enables every programmer key, then decTab
        // is selected, and the A to F keys are disabled with defaultTextColor.
        // setFunctionLabels(false) leaves shiftMode false.
        resetModeButtons();
        decTab.setSelected(true);
        decTab.setTextColor(-1);
        if (AppSettings.x64) {
            // When 64-bit mode is stored, decTab gets the same label that its long press sets when
            // turning the mode on.
            decTab.setText(2131887059);
        }
        // defaultTextColor is also the color later given to programmer keys when a base mode
        // disables them.
        int color = defaultTextColor = ContextCompat.getColor(this, 2131099789);
        Boolean disabled = Boolean.FALSE;
        setTrigButtonsEnabled(color, disabled);
        setFunctionLabels(disabled);
        //长按事件
        resultView.setOnLongClickListener(this);
        expressionView.setOnLongClickListener(this);
        sciEqualsButton.setOnLongClickListener(this);
        decTab.setOnLongClickListener(this);
        deleteButton.setOnLongClickListener(this);
        equalsButton.setOnLongClickListener(this);
        historyButton.setOnLongClickListener(this);
        backspaceButton.setOnLongClickListener(this);
        //bin
        progOneButton.setOnLongClickListener(this);
        progZeroButton.setOnLongClickListener(this);
        //sc
        cotButton.setOnLongClickListener(this);
        tanButton.setOnLongClickListener(this);
        cosButton.setOnLongClickListener(this);
        sinButton.setOnLongClickListener(this);
        squareButton.setOnLongClickListener(this);
        powerButton.setOnLongClickListener(this);
        lnButton.setOnLongClickListener(this);
        lgButton.setOnLongClickListener(this);
        //const
        plusButton.setOnLongClickListener(this);
        minusButton.setOnLongClickListener(this);
        multiplyButton.setOnLongClickListener(this);
        divideButton.setOnLongClickListener(this);
        bracketButton.setOnLongClickListener(this);
        sciPlusButton.setOnLongClickListener(this);
        sciMinusButton.setOnLongClickListener(this);
        sciMultiplyButton.setOnLongClickListener(this);
        sciDivideButton.setOnLongClickListener(this);
        sciBracketButton.setOnLongClickListener(this);

        // Blur backgrounds are attached only while the wallpaper is on. Each page's BlurView is
        // set up over that page's nav group.
        if (wallpaperEnabled) {
            BlurView blurView01 = (BlurView) pageViews.get(1).findViewById(2131297490);
            BlurView blurView02 = (BlurView) pageViews.get(2).findViewById(2131297491);
            BlurView blurView03 = (BlurView) pageViews.get(0).findViewById(2131297489);
            ViewGroup nav01 = (ViewGroup) pageViews.get(1).findViewById(2131297750);
            ViewGroup nav02 = (ViewGroup) pageViews.get(2).findViewById(2131297751);
            ViewGroup nav03 = (ViewGroup) pageViews.get(0).findViewById(2131297749);

            applyBlur(nav01, blurView01);
            applyBlur(nav02, blurView02);
            applyBlur(nav03, blurView03);

        }
        updateFunctionIcons();
        expressionView.addTextChangedListener(new DisplayTextWatcher(2, this));
        applyButtonStyles();
        setupShortcuts();
    }

    /**
     * Uses RenderEffectBlur on API 31 and later and RenderScriptBlur before that, both with radius
     * 20. The window background is the frame clear drawable, so areas the blurred content leaves
     * empty are filled with it. A null group or null view skips the setup.
     */
    public final void applyBlur(ViewGroup nav01, BlurView blurView01) {
        if (nav01 != null && blurView01 != null) {
            // 获取当前 Activity 窗口的背景 Drawable
            Drawable windowBackground = getWindow().getDecorView().getBackground();
            if (Build.VERSION.SDK_INT >= 31) {
                eightbitlab.com.blurview.BlurViewFacade blurController = blurView01.setupWith(nav01, new eightbitlab.com.blurview.RenderEffectBlur());
                blurController.setFrameClearDrawable(windowBackground);
                blurController.setBlurRadius(20f);
            } else {
                eightbitlab.com.blurview.BlurViewFacade blurController = blurView01.setupWith(nav01, new eightbitlab.com.blurview.RenderScriptBlur(this));
                blurController.setFrameClearDrawable(windowBackground);
                blurController.setBlurRadius(20f);
            }
        }
    }

    /**
     * Wallpaper indexes 1, 2 and 3 each pick their own drawable; any other index picks the
     * default. The three page images are shown and loaded only while the wallpaper is on, and set
     * to GONE otherwise.
     */
    public final void updateFunctionIcons() {
        int iconRes;
        switch (wallpaperIndex) {
            case 1:
                iconRes = 2131231217;
                break;
            case 2:
                iconRes = 2131231225;
                break;
            case 3:
                iconRes = 2131231227;
                break;
            default:
                iconRes = 2131231154;
                break;
        }
        boolean wallpaperEnable = wallpaperEnabled;
        if (iconRes != 0) {
            ImageView iconView1 = (ImageView) pageViews.get(1).findViewById(2131297492);
            ImageView iconView2 = (ImageView) pageViews.get(2).findViewById(2131297493);
            ImageView iconView3 = (ImageView) pageViews.get(0).findViewById(2131297494);

            // 批量处理可见性
            ImageView[] iconViews = {iconView1, iconView2, iconView3};
            for (ImageView view : iconViews) {
                view.setVisibility(wallpaperEnable ? View.VISIBLE : View.GONE);
            }

            // 仅当壁纸启用时加载图片
            if (wallpaperEnable) {
                loadThemeImage(this, iconRes, iconView1);
                loadThemeImage(this, iconRes, iconView2);
                loadThemeImage(this, iconRes, iconView3);
            }
        }
    }

    /**
     * Sizes every key from fontSizeStandard through AppUtil.applyTextSize. Digit and arithmetic
     * keys pass true; clear, bracket, memory, tab and function keys pass false.
     */
    public final void applyButtonStyles() {
        AppUtil.applyTextSize(fontSizeStandard, true, divideButton, sevenButton, eightButton, nineButton,
                fourButton, fiveButton, sixButton, minusButton, oneButton, twoButton, threeButton, plusButton,
                zeroButton, pointButton, equalsButton);
        AppUtil.applyTextSize(fontSizeStandard, false, memoryThirdButton, memorySecondButton, memoryFirstButton,
                memoryFourthButton, clearButton, bracketButton);
        AppUtil.applyTextSize(fontSizeStandard, true, hexDButton, hexEButton, hexFButton, hexAButton, hexBButton,
                hexCButton, progSevenButton, progEightButton, progNineButton, progFourButton, progFiveButton,
                progSixButton, progOneButton, progTwoButton, progThreeButton, progPointButton, progZeroButton);
        AppUtil.applyTextSize(fontSizeStandard, false, progClearButton, decConvertButton, hexTab, octTab, binTab,
                decTab);
        AppUtil.applyTextSize(fontSizeStandard, true, eButton, sciDivideButton, sciSevenButton, sciEightButton,
                sciNineButton, sciMultiplyButton, sciFourButton, sciFiveButton, sciSixButton, sciMinusButton,
                sciOneButton, sciTwoButton, sciThreeButton, sciPlusButton, sciPointButton, sciZeroButton,
                sciZeroButton, sciPercentButton, sciEqualsButton);
        AppUtil.applyTextSize(fontSizeStandard, false, cotButton, tanButton, cosButton, sinButton, rootButton,
                sqrtButton, squareButton, powerButton, lnButton, lgButton, piButton, sciClearButton,
                sciBracketButton);
    }

    /**
     * Builds up to four dynamic launcher shortcuts: calculator, history, accounts and, under
     * conditions, feedback. Each has its own action string. The calculator one reopens this
     * activity with a startPager extra of 2, and onResume and onNewIntent recognize it by
     * LOCATION_SHORTCUT1.
     */
    public final void setupShortcuts() {
        // 仅在Android 7.1（API 25）及以上版本启用快捷方式
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);

            ArrayList shortcuts = new ArrayList<>();

            Intent intent0 = new Intent(this, FeedbackActivity.class);
            intent0.setAction("LOCATION_SHORTCUT0");
            Bundle bundle0 = new Bundle();
            // The feedback shortcut passes the target id to FeedbackActivity as the string extra
            // fragmentId.
            bundle0.putString("fragmentId", String.valueOf(2131297684));
            intent0.putExtras(bundle0);

            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.putExtra("startPager", 2);
            intent1.setAction("LOCATION_SHORTCUT1");

            Intent intent2 = new Intent(this, HistoryActivity.class);
            intent2.setAction("LOCATION_SHORTCUT2");

            Intent intent3 = new Intent(this, AccountsActivity.class);
            intent3.setAction("LOCATION_SHORTCUT3");

            ShortcutInfo infoCalculate = Q.a_2.a(this)
                    .setShortLabel(getString(2131886846))
                    .setLongLabel(getString(2131886846))
                    .setIcon(Icon.createWithResource(this, 2131230999))
                    .setIntent(intent1)
                    .build();
            ShortcutInfo infoHistory = Q.a_2.k(this)
                    .setShortLabel(getString(2131886547))
                    .setLongLabel(getString(2131886547))
                    .setIcon(Icon.createWithResource(this, 2131231031))
                    .setIntent(intent2)
                    .build();
            ShortcutInfo infoAccounts = Q.a_2.m(this)
                    .setShortLabel(getString(2131886963))
                    .setLongLabel(getString(2131886963))
                    .setIcon(Icon.createWithResource(this, 2131230965))
                    .setIntent(intent3)
                    .build();
            ShortcutInfo infoFeedback = Q.a_2.n(this)
                    .setShortLabel(getString(2131887004))
                    .setLongLabel(getString(2131887004))
                    .setIcon(Icon.createWithResource(this, 2131231024))
                    .setIntent(intent0)
                    .build();
            // For the feedback test, a missing install record counts as 1 day, which fails the
            // more-than-5-days check. So 25 launches with 10 install days and pTag on add the
            // shortcut, while 25 launches with no install record do not.
            CountdownData installData = StartupHelper.getInstallCountdown(this);
            AppLogger.logger.debug("\u542f\u52a8\u6b21\u6570%s,\u5b89\u88c5\u5929\u6570\uff1a%s,\u8fdc\u7a0b\u63a7\u5236:%s",
                    AppSettings.startupCount, Math.abs(installData == null ? 1 : installData.getDistanceDay()),
                    AppSettings.pTag);
            // 启动次数和安装天数足够且远程开启时显示反馈快捷方式
            if (AppSettings.startupCount > 20 && Math.abs(installData != null ? installData.getDistanceDay() : 1) > 5
                    && AppSettings.pTag) {
                shortcuts.add(infoFeedback);
            }
            // Shortcuts go into the list in the order feedback, accounts, history, calculator, and
            // that list is passed to Q.a_2.h.
            shortcuts.add(infoAccounts);
            shortcuts.add(infoHistory);
            shortcuts.add(infoCalculate);

            // 设置动态快捷方式
            Q.a_2.h(shortcutManager, shortcuts);
        }
    }

    //退出时候执行
    @Override
    public final void onDestroy() {
        // TextToSpeech is stopped and shut down to release the engine. The view fields and memory
        // panel references are nulled afterwards so this destroyed instance no longer points at
        // its views.
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        tts = null;
        pageIndicator = null;
        historyRecycler = null;
        historyContainer = null;
        pageViews = null;
        latexView = null;
        waveView = null;
        MemoryPanel panel = buttonGroup;
        ((Button) panel.firstButton).setOnClickListener(null);
        ((Button) panel.secondButton).setOnClickListener(null);
        ((Button) panel.thirdButton).setOnClickListener(null);
        ((Button) panel.fourthButton).setOnClickListener(null);
        panel.fourthButton = null;
        panel.thirdButton = null;
        panel.secondButton = null;
        panel.firstButton = null;
        panel.display = null;
        buttonGroup = null;
        bottomSheetContainer = null;
    }

    //切换深色和浅色模式时执行的方法
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The activity is not adjusted in place: this instance is finished, a fresh one started
        // and recreate() called, so all views and colors are rebuilt for the new configuration.
        super.onConfigurationChanged(configuration);
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        recreate();
    }

    @Override
    public final void onStart() {
        // Each time the activity becomes visible, the input is refocused with the cursor hidden
        // and cursorOffset reset to the end.
        super.onStart();
        focusInput();
    }

    //全局监听器
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // One id switch handles every key. The outer switch covers the menu button, the two
        // display views, the result view and the angle label. Every other id goes to the inner
        // switch, whose cases either return or break into the shared clear block at the end. Any
        // exception during handling lands in the catch at the bottom.
        UnitConverter converter = baseConverter;
        ExpressionFormatter helper = calcHelper;
        try {
            int viewId = view.getId();
            G_2 sb_buffer = exprBuffer;
            G_2 d_buffer = displayBuffer;
            switch (viewId) {
                case 2131296526: {
                    BottomSheetBehavior behavior = bottomSheet;
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED and 4 is STATE_COLLAPSED, so
                    // the menu button flips the sheet between the two.
                    if (behavior.getState() == 3) {
                        behavior.setState(4);
                    } else {
                        behavior.setState(3);
                    }
                    com.bumptech.glide.d_2.l(this, view);
                    playClickSound();
                    return;
                }
                // A tap on the input field or the expression view either places an editing cursor
                // or opens history; handleDisplayTap decides which.
                case 2131297495:
                case 2131298031:
                    handleDisplayTap();
                    playClickSound();
                    return;
                // A tap on the result opens history only when the history shortcut setting is on,
                // and openHistory also needs at least one saved record.
                case 2131298042:
                    if (historyShortcutEnabled) {
                        openHistory();
                    }
                    playClickSound();
                    return;
                case 2131298081: {
                    // The label text itself serves as the mode flag. Rad switches
                    // AppSettings.enabled to true and Deg switches it to false; any other text,
                    // such as the empty label, changes neither. Both display views are blanked
                    // afterwards and the buffers get u(0, x()).
                    if ("Rad".equals(angleModeLabel.getText().toString())) {
                        Toast.makeText(getApplicationContext(), 2131886365, Toast.LENGTH_SHORT).show();
                        angleModeLabel.setText(2131886092);
                        AppSettings.enabled = true;
                    } else if ("Deg".equals(angleModeLabel.getText().toString())) {
                        Toast.makeText(getApplicationContext(), 2131886814, Toast.LENGTH_SHORT).show();
                        AppSettings.enabled = false;
                        angleModeLabel.setText(2131886141);
                    }
                    if (vibrator != null && ringerMode == 2) {
                        vibrator.vibrate(100L);
                    }
                    expressionView.setText("");
                    resultView.setText("");
                    d_buffer.u(0, d_buffer.x());
                    sb_buffer.u(0, sb_buffer.x());
                    refreshDisplay();
                    return;
                }
                default: {
                    // The speech words for the minus and point keys start at these defaults. They
                    // are replaced below by the bitwise or negative-sign readings where those
                    // apply.
                    String minusSpeech = "\u51cf";
                    String pointSpeech = "\u70b9";
                    switch (viewId) {
                        // Both clear keys blank the angle label and then break out of the switch
                        // into the shared clear block after it.
                        case 2131296571:
                        case 2131296626:
                            angleModeLabel.setText("");
                            break;
                        // Standard operator keys go through appendOperator. In decimal mode it
                        // inserts the arithmetic pair; in shift mode it inserts the bitwise word
                        // (NOT, >>, <<, XOR, OR or AND). The spoken word follows the same choice.
                        case 2131296572:
                            appendOperator("()", "()", "NOT", "NOT");
                            appendInput(shiftMode ? "\u975e" : "\u62ec\u53f7");
                            return;
                        case 2131296573:
                            appendOperator("%", "%", ">>", ">>");
                            appendInput(shiftMode ? "\u53f3\u79fb" : "\u767e\u5206\u53f7");
                            return;
                        case 2131296574:
                            appendOperator("\u00f7", "/", "<<", "<<");
                            appendInput(shiftMode ? "\u5de6\u79fb" : "\u9664");
                            return;
                        // Digit keys of the standard and scientific pages share one case.
                        // appendDigit inserts the same character into both buffers at the cursor.
                        case 2131296575:
                        case 2131296595:
                            appendDigit("7", "7");
                            appendInput("7");
                            return;
                        case 2131296576:
                        case 2131296596:
                            appendDigit("8", "8");
                            appendInput("8");
                            return;
                        case 2131296577:
                        case 2131296597:
                            appendDigit("9", "9");
                            appendInput("9");
                            return;
                        case 2131296578:
                            appendOperator("\u00d7", "*", "XOR", "XOR");
                            appendInput(shiftMode ? "\u5f02\u6216" : "\u4e58\u4ee5");
                            return;
                        case 2131296579:
                        case 2131296599:
                            appendDigit("4", "4");
                            appendInput("4");
                            return;
                        case 2131296580:
                        case 2131296600:
                            appendDigit("5", "5");
                            appendInput("5");
                            return;
                        case 2131296581:
                        case 2131296601:
                            appendDigit("6", "6");
                            appendInput("6");
                            return;
                        case 2131296582:
                            appendOperator("-", "-", "OR", "OR");
                            // Shift mode uses the bitwise reading. In decimal mode isNegative,
                            // given the display text and cursorOffset + 1, decides whether the
                            // minus is read as a sign or as subtraction.
                            if (shiftMode) {
                                minusSpeech = "\u6216";
                            } else if (helper.isNegative(cursorOffset + 1, d_buffer.toString())) {
                                minusSpeech = "\u8d1f";
                            }
                            appendInput(minusSpeech);
                            return;
                        case 2131296583:
                        case 2131296603:
                            appendDigit("1", "1");
                            appendInput("1");
                            return;
                        case 2131296584:
                        case 2131296604:
                            appendDigit("2", "2");
                            appendInput("2");
                            return;
                        case 2131296585:
                        case 2131296605:
                            appendDigit("3", "3");
                            appendInput("3");
                            return;
                        case 2131296586:
                            appendOperator("+", "+", "AND", "AND");
                            appendInput(shiftMode ? "\u4e0e" : "\u52a0");
                            return;
                        case 2131296587:
                        case 2131296607:
                            appendDigit("0", "0");
                            appendInput("0");
                            return;
                        // Standard point key. In decimal mode it inserts a point at the cursor in
                        // both buffers; in shift mode it appends a minus to both instead. The
                        // spoken word for the shift-mode case depends on isNegative.
                        case 2131296588:
                            if (!shiftMode) {
                                helper.insert(d_buffer, ".", cursorOffset);
                                helper.insert(sb_buffer, ".", cursorOffset);
                            } else {
                                helper.append(d_buffer, "-");
                                helper.append(sb_buffer, "-");
                            }
                            expressionView.setTextCal(d_buffer.toString());
                            autoCalculate();
                            if (shiftMode) {
                                pointSpeech = helper.isNegative(cursorOffset + 1, d_buffer.toString())
                                        ? "\u8d1f" : "\u51cf";
                            }
                            appendInput(pointSpeech);
                            return;
                        // deleteAt edits only the display buffer at the cursor. The display text
                        // is then passed to the expression buffer through u and s before the view
                        // and the preview refresh.
                        case 2131296589:
                            helper.deleteAt(d_buffer, cursorOffset);
                            sb_buffer.u(0, sb_buffer.x());
                            sb_buffer.s(0, d_buffer.toString());
                            expressionView.setTextCal(d_buffer.toString());
                            autoCalculate();
                            appendInput("\u9000\u683c");
                            return;
                        // The standard equals key blanks the angle label and then falls through
                        // into the scientific equals case, so both share the evaluate-and-save
                        // code.
                        case 2131296590:
                            angleModeLabel.setText("");
                        case 2131296610: {
                            statusLabel.setText("");
                            // Nothing is evaluated or saved when x() reports 0 for the expression
                            // buffer.
                            if (sb_buffer.x() == 0) {
                                return;
                            }
                            // The display buffer is evaluated when it holds only digits, the four
                            // arithmetic signs, points, brackets and percent. Anything else, such
                            // as function names or bitwise words, makes exprBuffer the input. So a
                            // display of 2×3 is evaluated as shown, while a sine is evaluated from
                            // exprBuffer's engine name.
                            String result = evaluateExpression(
                                    Pattern.matches("^[0-9-+\u00d7\u00f7.()%]+$", d_buffer.toString())
                                            ? d_buffer : sb_buffer);
                            // Equals signs are appended so that the saved display and expression
                            // carry them. If the display still does not end with = after
                            // helper.append, s(0, "=") is applied to it.
                            helper.append(d_buffer, "=");
                            helper.append(sb_buffer, "=");
                            if (!d_buffer.toString().endsWith("=")) {
                                d_buffer.s(0, "=");
                            }
                            resultView.setTextColor(fillThemeEnable ? AppUtil.getStateColor(this, themeColor)
                                    : getColor(2131099792));
                            expressionView.setTextCal(d_buffer.toString());
                            appendInput("\u7b49\u4e8e" + ExpressionFormatter.toSpeechResult(result));
                            clearInputFocus();
                            resultView.setText(ExpressionFormatter.formatNumber(this, result, ","));
                            AppLogger.logger.debug("\u6253\u5370\u8ba1\u7b97\u7ed3\u679c:%s", result);

                            // 保存历史记录
                            DataBaseCalculate record = new DataBaseCalculate();
                            String saveExpression = sb_buffer.toString();
                            String saveDisplay = d_buffer.toString();
                            String calculateTime = StringUtils.currentTime();
                            record.setCalculateExpression(saveExpression);
                            record.setCalculateDisplay(saveDisplay);
                            record.setCalculateResult(result);
                            record.setCalculateTime(calculateTime);
                            // The row is written before the table is reloaded. The reloaded list
                            // therefore already contains it, and historyIndex becomes its
                            // one-based position at the end.
                            record.save();
                            // 更新历史状态
                            if ((records = LitePal.findAll(DataBaseCalculate.class)).size() > 0) {
                                historyIndex = records.size();
                            }
                            // 超过800条时删除最早的记录
                            if (records.size() > 800) {
                                // Example: with 801 rows, historyIndex is first set to 801. The
                                // row with the smallest id is then deleted and historyIndex drops
                                // to 800, so it still points at the row just saved.
                                LitePal.deleteAll(DataBaseCalculate.class, "id = ?",
                                        Integer.toString(LitePal.min(DataBaseCalculate.class, "id", int.class).intValue()));
                                historyIndex--;
                            }
                            // The LaTeX preview is drawn before the u calls on both buffers, while
                            // exprBuffer still holds the expression that was just evaluated.
                            showLatexPreview();

                            d_buffer.u(0, d_buffer.x());
                            sb_buffer.u(0, sb_buffer.x());
                            // When AppSettings.autoUpdate is on, each equals press starts
                            // UpdateService. queryHistory then refreshes the lists and the history
                            // strip.
                            if (AppSettings.autoUpdate) {
                                startUpdateService();
                            }
                            queryHistory();
                            return;
                        }
                        // The scientific clear key goes straight to the shared clear block without
                        // touching the angle label.
                        case 2131296591:
                            break;
                        // Scientific operator keys append at the end of the buffers rather than
                        // inserting at the cursor, and they update expressionView with setText
                        // rather than setTextCal.
                        case 2131296592: {
                            helper.append(d_buffer, "()");
                            helper.append(sb_buffer, "()");
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u62ec\u53f7");
                            return;
                        }
                        // Percent puts /100* into the expression and % into the display, so 50%
                        // reaches the engine as 50/100*. The minus key and appendOperator drop
                        // that trailing * when an operator follows.
                        case 2131296593:
                            appendDigit("/100*", "%");
                            appendInput("\u767e\u5206\u53f7");
                            return;
                        case 2131296594: {
                            helper.append(d_buffer, "\u00f7");
                            helper.append(sb_buffer, "/");
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u9664");
                            return;
                        }
                        case 2131296598: {
                            helper.append(d_buffer, "\u00d7");
                            helper.append(sb_buffer, "*");
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u4e58\u4ee5");
                            return;
                        }
                        case 2131296602: {
                            // When the display ends in %, the last character of the expression is
                            // deleted before the minus is added. A display of 50% with exprBuffer
                            // 50/100* therefore becomes 50/100-.
                            if (d_buffer.x() > 0 && d_buffer.toString().endsWith("%")) {
                                ((StringBuilder) sb_buffer.b).deleteCharAt(sb_buffer.x() - 1);
                            }
                            helper.append(d_buffer, "-");
                            helper.append(sb_buffer, "-");
                            expressionView.setText(d_buffer.toString());
                            appendInput(helper.isNegative(cursorOffset + 1, d_buffer.toString()) ? "\u8d1f" : "\u51cf");
                            return;
                        }
                        case 2131296606: {
                            helper.append(d_buffer, "+");
                            helper.append(sb_buffer, "+");
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u52a0");
                            return;
                        }
                        case 2131296608: {
                            helper.append(d_buffer, ".");
                            helper.append(sb_buffer, ".");
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u70b9");
                            return;
                        }
                        // This key calls helper.backspace with both buffers and recomputes the
                        // preview.
                        case 2131296609: {
                            helper.backspace(d_buffer, sb_buffer);
                            expressionView.setText(d_buffer.toString());
                            autoCalculate();
                            appendInput("\u9000\u683c");
                            return;
                        }
                        // In inverse mode (tanButton selected) the display gets acot( and the
                        // engine gets atan(1/, since arccot x equals arctan(1/x) for positive x.
                        // Otherwise cot( is written to the engine as 1/tan(. Capitalized names are
                        // chosen when AppSettings.isEnabled() is true, and the angle label is
                        // refreshed to match.
                        case 2131296611:
                            if (tanButton.isSelected()) {
                                helper.append(d_buffer, "acot(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "atan(1/");
                                } else {
                                    helper.append(sb_buffer, "Atan(1/");
                                }
                            } else {
                                helper.append(d_buffer, "cot(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "1/tan(");
                                } else {
                                    helper.append(sb_buffer, "1/Tan(");
                                }
                            }
                            expressionView.setText(d_buffer.toString());
                            angleModeLabel.setText(AppSettings.isEnabled() ? 2131886092 : 2131886141);
                            refreshDisplay();
                            return;
                        // Tan, cos and sin follow the same pattern. The key's selected state
                        // chooses the inverse name, and AppSettings.isEnabled() chooses the
                        // capitalized name that evaluateExpression registers as a TrigFunction.
                        case 2131296612:
                            if (tanButton.isSelected()) {
                                helper.append(d_buffer, "atan(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "atan(");
                                } else {
                                    helper.append(sb_buffer, "Atan(");
                                }
                            } else {
                                helper.append(d_buffer, "tan(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "tan(");
                                } else {
                                    helper.append(sb_buffer, "Tan(");
                                }
                            }
                            expressionView.setText(d_buffer.toString());
                            angleModeLabel.setText(AppSettings.isEnabled() ? 2131886092 : 2131886141);
                            refreshDisplay();
                            return;
                        case 2131296613:
                            if (cosButton.isSelected()) {
                                helper.append(d_buffer, "acos(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "acos(");
                                } else {
                                    helper.append(sb_buffer, "Acos(");
                                }
                            } else {
                                helper.append(d_buffer, "cos(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "cos(");
                                } else {
                                    helper.append(sb_buffer, "Cos(");
                                }
                            }
                            expressionView.setText(d_buffer.toString());
                            angleModeLabel.setText(AppSettings.isEnabled() ? 2131886092 : 2131886141);
                            refreshDisplay();
                            return;
                        case 2131296614:
                            if (sinButton.isSelected()) {
                                helper.append(d_buffer, "asin(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "asin(");
                                } else {
                                    helper.append(sb_buffer, "Asin(");
                                }
                            } else {
                                helper.append(d_buffer, "sin(");
                                if (!AppSettings.isEnabled()) {
                                    helper.append(sb_buffer, "sin(");
                                } else {
                                    helper.append(sb_buffer, "Sin(");
                                }
                            }
                            expressionView.setText(d_buffer.toString());
                            angleModeLabel.setText(AppSettings.isEnabled() ? 2131886092 : 2131886141);
                            refreshDisplay();
                            return;
                        // The root key writes ^(1/ to the engine and ^(1÷ to the display. Typing
                        // 8, root, 3 therefore builds 8^(1/3 for the engine, the cube root.
                        case 2131296615:
                            appendDigit("^(1/", "^(1\u00f7");
                            refreshDisplay();
                            return;
                        case 2131296616: {
                            helper.append(d_buffer, "\u221a(");
                            helper.append(sb_buffer, "sqrt(");
                            expressionView.setText(d_buffer.toString());
                            refreshDisplay();
                            return;
                        }
                        // Square appends ^(2). When inverse mode has selected the key it appends
                        // ^(-1), the reciprocal, instead.
                        case 2131296617:
                            if (!squareButton.isSelected()) {
                                appendDigit("^(2)", "^(2)");
                            } else {
                                appendDigit("^(-1)", "^(-1)");
                            }
                            refreshDisplay();
                            return;
                        // Power opens ^( for an exponent. In inverse mode it appends !, which
                        // evaluateExpression registers as an operator with a GammaFunction.
                        case 2131296618:
                            if (!powerButton.isSelected()) {
                                helper.append(d_buffer, "^(");
                                helper.append(sb_buffer, "^(");
                                expressionView.setText(d_buffer.toString());
                            } else {
                                appendDigit("!", "!");
                            }
                            refreshDisplay();
                            return;
                        // ln maps to log, the engine's natural logarithm, and lg maps to log10.
                        // Their inverse forms insert e^(, with e written out to 20 decimals, and
                        // 10^(.
                        case 2131296619:
                            if (!lnButton.isSelected()) {
                                helper.append(d_buffer, "ln(");
                                helper.append(sb_buffer, "log(");
                            } else {
                                helper.append(d_buffer, "e^(");
                                helper.append(sb_buffer, "2.71828182845904523536^(");
                            }
                            expressionView.setText(d_buffer.toString());
                            refreshDisplay();
                            return;
                        case 2131296620:
                            if (!lgButton.isSelected()) {
                                helper.append(d_buffer, "lg(");
                                helper.append(sb_buffer, "log10(");
                            } else {
                                helper.append(d_buffer, "10^(");
                                helper.append(sb_buffer, "10^(");
                            }
                            expressionView.setText(d_buffer.toString());
                            refreshDisplay();
                            return;
                        // e and π put a symbol into the display. The engine buffer receives the
                        // constant's digits only when helper.append returns false for the display.
                        case 2131296621:
                            if (!helper.append(d_buffer, "e")) {
                                helper.append(sb_buffer, "2.71828182845904523536");
                            }
                            expressionView.setText(d_buffer.toString());
                            autoCalculate();
                            refreshDisplay();
                            return;
                        case 2131296622:
                            if (!helper.append(d_buffer, "\u03c0")) {
                                helper.append(sb_buffer, "3.14159265358979323846");
                            }
                            expressionView.setText(d_buffer.toString());
                            autoCalculate();
                            refreshDisplay();
                            return;
                        // Letter keys feed appendBaseDigit, which turns the programmer input into
                        // a decimal lastResult and redisplays it.
                        case 2131296623:
                            appendBaseDigit("D");
                            refreshDisplay();
                            return;
                        case 2131296624:
                            appendBaseDigit("E");
                            refreshDisplay();
                            return;
                        case 2131296625:
                            appendBaseDigit("F");
                            refreshDisplay();
                            return;
                        case 2131296627:
                            appendBaseDigit("A");
                            refreshDisplay();
                            return;
                        case 2131296628:
                            appendBaseDigit("B");
                            refreshDisplay();
                            return;
                        case 2131296629:
                            appendBaseDigit("C");
                            refreshDisplay();
                            return;
                        // Returns the keypad to decimal and converts any pending value through
                        // setCalculateBase(10, ","). The result view and the speech then get
                        // toChineseUppercase of the value. When x() is 0 for the expression
                        // buffer, helper.lastResult is used instead, but only if the expression
                        // view has text and the last result is not 0, unless that view itself
                        // reads 0.
                        case 2131296630: {
                            resetModeButtons();
                            decTab.setSelected(true);
                            decTab.setTextColor(-1);
                            shiftMode = false;
                            Boolean disabled = Boolean.FALSE;
                            setTrigButtonsEnabled(defaultTextColor, disabled);
                            setCalculateBase(10, ",");
                            setFunctionLabels(disabled);
                            statusLabel.setText(2131886144);
                            angleModeLabel.setText("");
                            if (sb_buffer.x() == 0) {
                                if (expressionView.getText().toString().length() > 0
                                        && (!"0".equals(helper.lastResult) || "0".equals(expressionView.getText().toString()))) {
                                    String lastResult = helper.lastResult;
                                    String uppercase = converter.toChineseUppercase(lastResult);
                                    resultView.setText(uppercase);
                                    appendInput("\u5927\u5199" + uppercase);
                                    String formatted = ExpressionFormatter.formatNumber(this, helper.lastResult, ",");
                                    expressionView.setText(formatted);
                                    inputEdit.setText(formatted);
                                }
                                return;
                            }
                            String formatted = ExpressionFormatter.formatNumber(this, d_buffer.toString(), ",");
                            expressionView.setText(formatted);
                            inputEdit.setText(formatted);
                            String expression = sb_buffer.toString();
                            String uppercase = converter.toChineseUppercase(expression);
                            appendInput("\u5927\u5199" + uppercase);
                            resultView.setText(uppercase);
                            d_buffer.u(0, d_buffer.x());
                            sb_buffer.u(0, sb_buffer.x());
                            return;
                        }
                        case 2131296631:
                            appendBaseDigit("7");
                            appendInput("7");
                            return;
                        case 2131296632:
                            appendBaseDigit("8");
                            appendInput("8");
                            return;
                        case 2131296633:
                            appendBaseDigit("9");
                            appendInput("9");
                            return;
                        // Base tabs switch the mode and only play the click sound; they queue no
                        // speech.
                        case 2131296634:
                            selectHexMode();
                            playClickSound();
                            return;
                        case 2131296635:
                            appendBaseDigit("4");
                            appendInput("4");
                            return;
                        case 2131296636:
                            appendBaseDigit("5");
                            appendInput("5");
                            return;
                        case 2131296637:
                            appendBaseDigit("6");
                            appendInput("6");
                            return;
                        case 2131296638:
                            selectOctMode();
                            playClickSound();
                            return;
                        case 2131296639:
                            appendBaseDigit("1");
                            appendInput("1");
                            return;
                        case 2131296640:
                            appendBaseDigit("2");
                            appendInput("2");
                            return;
                        case 2131296641:
                            appendBaseDigit("3");
                            appendInput("3");
                            return;
                        case 2131296642:
                            selectBinMode();
                            playClickSound();
                            return;
                        case 2131296643:
                            appendBaseDigit("0");
                            appendInput("0");
                            return;
                        // The programmer point key appends to the display buffer only; exprBuffer
                        // is left as it is.
                        case 2131296644: {
                            helper.append(d_buffer, ".");
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u70b9");
                            return;
                        }
                        // Programmer backspace applies u to the display buffer with its own length
                        // bounds. When x() reports anything in the expression buffer, both buffers
                        // also get u(0, x()). If x() is still non-zero, the display is reconverted
                        // with formatByBase into lastResult and shown grouped; otherwise both
                        // views get the display buffer's text.
                        case 2131296645:
                            if (d_buffer.x() != 0) {
                                d_buffer.u(d_buffer.x() - 1, d_buffer.x());
                                if (sb_buffer.x() > 0) {
                                    d_buffer.u(0, d_buffer.x());
                                    sb_buffer.u(0, sb_buffer.x());
                                }
                                if (d_buffer.x() != 0) {
                                    String value = formatByBase(d_buffer, AppSettings.x64);
                                    Timber.tag("MainActivity\u5220\u9664\u540e\u503c").d(value);
                                    helper.lastResult = value;
                                    expressionView.setText(
                                            ExpressionFormatter.formatNumber(this, d_buffer.toString(), ","));
                                    resultView.setText(ExpressionFormatter.groupDigits(d_buffer.toString(), " "));
                                } else {
                                    expressionView.setText(d_buffer.toString());
                                    resultView.setText(d_buffer.toString());
                                }
                                appendInput("\u9000\u683c");
                                return;
                            }
                            expressionView.setText(d_buffer.toString());
                            appendInput("\u9000\u683c");
                            return;
                        // A click on decTab resets to decimal through resetState; its long press
                        // toggles 64-bit mode.
                        case 2131296646:
                            resetState();
                            playClickSound();
                            return;
                        // Any id not listed above that still has this activity as click listener
                        // shows err and resets lastResult to 0.
                        default:
                            resultView.setText("err");
                            helper.lastResult = "0";
                            return;
                    }
                    // 清空
                    sb_buffer.u(0, sb_buffer.x());
                    // Shared clear block for the three clear keys. Resetting historyIndex to 0
                    // stops restoreLastInput from bringing a record back, lastResult returns to 0,
                    // and the input is refocused before the LaTeX preview is redrawn.
                    d_buffer.u(0, d_buffer.x());
                    expressionView.setText(d_buffer.toString());
                    resultView.setText(sb_buffer.toString());
                    helper.lastResult = "0";
                    statusLabel.setText("");
                    historyIndex = 0;
                    focusInput();
                    showLatexPreview();
                    appendInput("\u6e05\u7a7a");
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure while handling a key ends here, such as the engine rejecting a malformed
            // expression with IllegalArgumentException. The result view shows the error string,
            // lastResult is reset to 0, and the phone vibrates in normal ringer mode.
            e.printStackTrace();
            AppLogger.logger.error("mainERR");
            resultView.setText(getString(2131886841));
            helper.lastResult = "0";
            if (vibrator != null && ringerMode == 2) {
                vibrator.vibrate(100L);
            }
        }
    }

    //长按事件
    @Override
    public final boolean onLongClick(View v) {
        // Every branch breaks to return true, so the long press is consumed and no click follows
        // it.
        int id = v.getId();
        ExpressionFormatter helper = calcHelper;
        G_2 d_buffer = displayBuffer;
        switch (id) {
            // Operator keys of both pages insert their operator as a click would and also open the
            // statistics dialog. The bracket and plus keys open the dialog before inserting; the
            // others open it after.
            case 2131296572:
            case 2131296592:
                showStatistics();
                appendOperator("()", "()", "NOT", "NOT");
                appendInput(shiftMode ? "\u975e" : "\u62ec\u53f7");
                break;
            case 2131296574:
            case 2131296594:
                appendOperator("\u00f7", "/", "<<", "<<");
                appendInput(shiftMode ? "\u5de6\u79fb" : "\u9664");
                showStatistics();
                break;
            case 2131296578:
            case 2131296598:
                appendOperator("\u00d7", "*", "XOR", "XOR");
                appendInput(shiftMode ? "\u5f02\u6216" : "\u4e58\u4ee5");
                showStatistics();
                break;
            case 2131296582:
            case 2131296602: {
                appendOperator("-", "-", "OR", "OR");
                String operator;
                if (shiftMode) {
                    operator = "\u6216";
                } else {
                    operator = helper.isNegative(cursorOffset + 1, d_buffer.toString()) ? "\u8d1f" : "\u51cf";
                }
                appendInput(operator);
                showStatistics();
                break;
            }
            case 2131296586:
            case 2131296606:
                showStatistics();
                appendOperator("+", "+", "AND", "AND");
                appendInput(shiftMode ? "\u4e0e" : "\u52a0");
                break;
            // A long press on standard delete, on the scientific historyButton key or on
            // programmer backspace empties both views and resets lastResult. Both buffers get u(0,
            // x()).
            case 2131296589:
            case 2131296609:
            case 2131296645: {
                exprBuffer.u(0, exprBuffer.x());
                d_buffer.u(0, d_buffer.x());
                expressionView.setText(d_buffer.toString());
                resultView.setText(exprBuffer.toString());
                helper.lastResult = "0";
                if (vibrator != null && ringerMode == 2) {
                    vibrator.vibrate(100L);
                }
                focusInput();
                refreshDisplay();
                break;
            }
            // A long press on standard equals opens AccountsActivity only when long-press
            // shortcuts are enabled.
            case 2131296590: {
                if (!AppSettings.longShortcutEnable) {
                    break;
                }
                startActivity(new Intent(this, AccountsActivity.class));
                if (vibrator != null && ringerMode == 2) {
                    vibrator.vibrate(100L);
                }
                break;
            }
            // A long press on scientific equals falls through to the inverse toggle when
            // long-press shortcuts are on, and does nothing otherwise. The function keys listed
            // below toggle inverse mode without that check.
            case 2131296610:
                if (!AppSettings.longShortcutEnable) {
                    break;
                }
            case 2131296611:
            case 2131296612:
            case 2131296613:
            case 2131296614:
            case 2131296617:
            case 2131296618:
            case 2131296619:
            case 2131296620:
                // 反函数切换
                toggleInverseMode();
                break;
            // With binTab selected, a long press on 1 or 0 enters 11 or 00 through
            // appendBaseDigit; in other bases it does nothing.
            case 2131296639:
                if (binTab.isSelected()) {
                    appendBaseDigit("11");
                }
                break;
            case 2131296643:
                if (binTab.isSelected()) {
                    appendBaseDigit("00");
                }
                break;
            // Flips AppSettings.x64, which formatByBase and toRadix read to choose 64-bit rather
            // than int parsing. The tab label and a toast show the new state.
            case 2131296646: {
                if (AppSettings.x64) {
                    AppSettings.x64 = false;
                    decTab.setText(2131886364);
                    Toast.makeText(getApplicationContext(), 2131887057, Toast.LENGTH_SHORT).show();
                } else {
                    AppSettings.x64 = true;
                    decTab.setText(2131887059);
                    Toast.makeText(getApplicationContext(), 2131887058, Toast.LENGTH_SHORT).show();
                }
                if (vibrator != null && ringerMode == 2) {
                    vibrator.vibrate(100L);
                }
                break;
            }
            // When d_2.V accepts the result text, it is copied with surrounding spaces and every
            // comma removed, so 1,234.5 is copied as 1234.5.
            case 2131298042:
                if (com.bumptech.glide.d_2.V(resultView.getText().toString())) {
                    ClipboardManager clipboardManager = (ClipboardManager) getApplicationContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null,
                            resultView.getText().toString().trim().replaceAll(",", ""));
                    clipboardManager.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), 2131886336, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Pausing expands the bottom sheet and writes the current page, history position, launch
        // count and wallpaper flag back into AppSettings. UnitConverter.saveState receives the
        // position and page. A programmer mode is reset to decimal here; onResume rebuilds the
        // mode from AppSettings.bitMode.
        super.onPause();
        bottomSheet.setState(3);
        setCursorColor(inputEdit, themeColor);
        AppSettings.pager = pager.getCurrentItem();
        int index = AppSettings.historyIndex = historyIndex;
        AppSettings.startupCount = startupCount;
        AppSettings.wallpaperEnable = wallpaperEnabled;
        UnitConverter.saveState(index, pager.getCurrentItem(), this);
        if (shiftMode) {
            resetState();
        }
    }

    @Override
    public final void onResume() {
        // Rebuilds most screen state on every resume: settings, a new speech engine, inverse and
        // base mode, memory keys, page, history, the bottom-sheet menu and theme colors.
        // loadSettings must run first, because shiftMode, startPager and the theme fields it sets
        // are read by everything after it.
        super.onResume();
        loadSettings();
        // Any previous engine is shut down before a new one is created; onInit configures
        // whichever engine tts holds when it is called.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(getApplicationContext(), this);
        // The XOR is true only when the stored inverse flag and cot's selected state differ.
        // toggleInverseMode therefore runs exactly when the keys must change to match
        // AppSettings.inverseEnable.
        if (AppSettings.inverseEnable ^ cotButton.isSelected()) {
            toggleInverseMode();
        }
        // 更新铃声模式
        if (audioManager != null) {
            ringerMode = audioManager.getRingerMode();
        }
        // shiftMode here comes from loadSettings, that is from AppSettings.bitMode. A stored bit
        // mode reopens in binary; otherwise the keypad reopens in decimal.
        if (shiftMode) {
            selectBinMode();
        } else {
            AppLogger.logger.debug("refreshMainPage1-2 exprString:%s", exprBuffer.toString());
            resetState();
            AppLogger.logger.debug("refreshMainPage1-3 exprString:%s", exprBuffer.toString());
        }
        // 根据当前模式显示记忆按键
        MemoryPanel panel = buttonGroup;
        // Memory keys are visible only in decimal mode with the memory feature on; every other
        // case hides all four.
        if (!shiftMode && memoryEnabled) {
            ((Button) panel.firstButton).setVisibility(View.VISIBLE);
            ((Button) panel.secondButton).setVisibility(View.VISIBLE);
            ((Button) panel.thirdButton).setVisibility(View.VISIBLE);
            ((Button) panel.fourthButton).setVisibility(View.VISIBLE);
        } else {
            ((Button) panel.firstButton).setVisibility(View.GONE);
            ((Button) panel.secondButton).setVisibility(View.GONE);
            ((Button) panel.thirdButton).setVisibility(View.GONE);
            ((Button) panel.fourthButton).setVisibility(View.GONE);
        }
        // 检查启动器快捷方式并设置起始页面
        if (getIntent() != null && "LOCATION_SHORTCUT1".equals(getIntent().getAction())) {
            // A launcher calculator shortcut replaces startPager with its startPager extra,
            // falling back to the current value.
            setPagerItem(startPager = getIntent().getIntExtra("startPager", startPager));
        }
        // Called again without a condition; setPagerItem skips the change when the pager already
        // shows that page.
        setPagerItem(startPager);
        queryHistory();
        // The history strip is one eighth of the screen height on page 1 with a non-zero
        // autoHeight, and 0 otherwise; a 2400 px tall display gives 300 px. queryHistory and
        // showLatexPreview draw into the strip only while this height is above 0.
        historyContainer.getLayoutParams().height = pager.getCurrentItem() == 1 && autoHeight != 0
                ? getResources().getDisplayMetrics().heightPixels / 8 : 0;

        restoreLastInput();
        initCountdown();

        // Today's entry in the usage map becomes AppSettings.reviewCount, or 0 when today has no
        // entry.
        String todayCount = (String) AppUtil.getUsageMap(getApplicationContext()).get(StringUtils.todayKey());
        AppSettings.reviewCount = todayCount == null ? 0 : Integer.parseInt(todayCount);

        // 初始化底部面板
        SinglePageAdapter menuAdapter = new SinglePageAdapter(getSupportFragmentManager(), getLifecycle());
        AppLogger.logger.debug("\u6267\u884c0MenuViewPagerAdapter");
        EditMenuOrderFragment.loadMenuOrder(AppSettings.getMenuOrder(), this);
        // The menu pager gets a new adapter on every resume. The indicator is registered as its
        // data observer so the dots follow the page count.
        pager2.setAdapter(menuAdapter);
        pageIndicator.setViewPager(pager2);
        menuAdapter.registerAdapterDataObserver(pageIndicator.getAdapterDataObserver());

        // The sheet peeks at half the screen height and cannot be hidden. It is set to expanded
        // (state 3) both before and after StateChangeCallback is attached.
        bottomSheet = BottomSheetBehavior.from(bottomSheetContainer);
        bottomSheet.setPeekHeight(getResources().getDisplayMetrics().heightPixels / 2);
        bottomSheet.setHideable(false);
        bottomSheet.setState(3);
        bottomSheet.addBottomSheetCallback(new StateChangeCallback(this, 1));
        bottomSheet.setState(3);

        //设置标题颜色
        int resolveColor = AppUtil.resolveColor(themeType, customColor, this);
        // When resolveColor returns 0, nothing in this block runs and the keys keep their layout
        // colors.
        if (resolveColor != 0) {
            clearButton.setTextColor(resolveColor);
            bracketButton.setTextColor(resolveColor);
            deleteButton.setColorFilter(resolveColor);
            divideButton.setTextColor(resolveColor);
            multiplyButton.setTextColor(resolveColor);
            minusButton.setTextColor(resolveColor);
            plusButton.setTextColor(resolveColor);
            equalsButton.setBackgroundColor(resolveColor);
            sciClearButton.setTextColor(resolveColor);
            sciBracketButton.setTextColor(resolveColor);
            historyButton.setColorFilter(resolveColor);
            sciDivideButton.setTextColor(resolveColor);
            sciMultiplyButton.setTextColor(resolveColor);
            sciMinusButton.setTextColor(resolveColor);
            sciPlusButton.setTextColor(resolveColor);
            sciEqualsButton.setBackgroundColor(resolveColor);
            progClearButton.setTextColor(resolveColor);
            decConvertButton.setTextColor(resolveColor);
            backspaceButton.setColorFilter(resolveColor);
            // StateListDrawable.getStateDrawable exists from API 29. There, the first state
            // drawable of each tab background is tinted. Older versions replace each background
            // with a new list whose selected state is a solid theme color.
            if (Build.VERSION.SDK_INT >= 29) {
                StateListDrawable state1 = (StateListDrawable) hexTab.getBackground();
                StateListDrawable state2 = (StateListDrawable) octTab.getBackground();
                StateListDrawable state3 = (StateListDrawable) binTab.getBackground();
                StateListDrawable state4 = (StateListDrawable) decTab.getBackground();

                Drawable unwrapped1 = state1.getStateDrawable(0);
                unwrapped1.setColorFilter(new BlendModeColorFilter(resolveColor, BlendMode.SRC_OVER));
                Drawable unwrapped2 = state2.getStateDrawable(0);
                unwrapped2.setColorFilter(new BlendModeColorFilter(resolveColor, BlendMode.SRC_OVER));
                Drawable unwrapped3 = state3.getStateDrawable(0);
                unwrapped3.setColorFilter(new BlendModeColorFilter(resolveColor, BlendMode.SRC_OVER));
                Drawable unwrapped4 = state4.getStateDrawable(0);
                unwrapped4.setColorFilter(new BlendModeColorFilter(resolveColor, BlendMode.SRC_OVER));
            } else {
                StateListDrawable state1 = new StateListDrawable();
                StateListDrawable state2 = new StateListDrawable();
                StateListDrawable state3 = new StateListDrawable();
                StateListDrawable state4 = new StateListDrawable();

                state1.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(resolveColor));
                state2.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(resolveColor));
                state3.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(resolveColor));
                state4.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(resolveColor));

                // 将着色后的背景设置给按钮
                hexTab.setBackground(state1);
                octTab.setBackground(state2);
                binTab.setBackground(state3);
                decTab.setBackground(state4);
            }
            // themeType 0 to 6 picks its indicator drawable from this array, so themeType 2 uses
            // the third entry. Any other value uses the fallback drawable.
            int[] drawables = {2131230839, 2131230863, 2131230850, 2131230853, 2131230859, 2131230856, 2131230847};

            // themeType 超出范围时使用默认图标
            int selectedIcon = (themeType >= 0 && themeType < 7) ? drawables[themeType] : 2131230978;

            pageIndicator.changeIndicatorResource(selectedIcon);
            // 去除content区域的滚动效果
            pager.setOverScrollMode(2);
            // Over-scroll mode 2 is View.OVER_SCROLL_NEVER. For pager2 it is set on child 0, the
            // RecyclerView that ViewPager2 holds.
            pager2.getChildAt(0).setOverScrollMode(2);
            setCursorColor(inputEdit, resolveColor);
            inputEdit.setHighlightColor(getColor(2131099687));
            // The fill theme paints the bottom sheet with a bottom-left to top-right gradient of
            // gradientColors[1] and gradientColors[2]. It also recolors the display texts, the
            // labels, the cursor and the menu icon.
            if (fillThemeEnable) {
                int compatColor = AppUtil.getStateColor(this, resolveColor);
                int comfortHighlight = com.bumptech.glide.d_2.U(compatColor,
                        com.bumptech.glide.d_2.Y(resolveColor) ? -1 : -16777216, 0.75);

                com.bumptech.glide.d_2.l0(this, resolveColor, AppUtil.shouldUseLightText(this, resolveColor));
                int[] gradientColors = {com.bumptech.glide.d_2.U(resolveColor, -16777216, 0.7),
                        com.bumptech.glide.d_2.U(resolveColor, -16777216, 0.65),
                        com.bumptech.glide.d_2.U(resolveColor, -1, 0.85)};
                GradientDrawable quGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                        new int[]{gradientColors[1], gradientColors[2]});
                bottomSheetContainer.setBackground(quGradientDrawable);

                expressionView.setTextColor(compatColor);
                inputEdit.setTextColor(getColor(2131099954));
                setCursorColor(inputEdit, compatColor);

                inputEdit.setHighlightColor(resolveColor);
                angleModeLabel.setTextColor(comfortHighlight);
                statusLabel.setTextColor(comfortHighlight);
                menuButton.setColorFilter(compatColor);
                resultView.setTextColor(compatColor);
            }
        }

        // These are added on every resume: a window-insets callback carrying the side bar, a
        // MainPageChangeListener on the keypad pager, and a MainActivityRunnable posted to the
        // main thread after 170 ms.
        View contentView = getWindow().getDecorView().getRootView();
        View sideBar = findViewById(2131297500);
        SwitchCallback insetsCallback = new SwitchCallback(this, 6, sideBar);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsCallback);
        pager.addOnPageChangeListener(new MainPageChangeListener(this));
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityRunnable(this, 1), 170L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent, so later getIntent calls see this one, including
        // the shortcut check in onResume. A History_index extra, when present, selects the record
        // restoreLastInput may bring back.
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            historyIndex = getIntent().getIntExtra("History_index", historyIndex);
        }
        AppLogger.logger.debug("MainActivity\u52a8\u4f5c\u6267\u884conNewIntent():%s", historyIndex);
        if (getIntent() != null && "LOCATION_SHORTCUT1".equals(getIntent().getAction())) {
            setPagerItem(startPager = getIntent().getIntExtra("startPager", AppSettings.pager));
        }
    }

    public final void restoreLastInput() {
        // Brings a history record back when AppSettings.restoreHistory is set, the result list is
        // not empty and historyIndex is at least 1. Display text comes from displayList and engine
        // text from expressionList, both at historyIndex - 1.
        AppLogger.logger.debug("calculate_initCalculator() \u7d22\u5f15\u503c:%s", historyIndex);
        try {
            // 从历史页返回时恢复选中的记录
            if (AppSettings.restoreHistory && resultList.size() > 0 && historyIndex > 0) {
                exprBuffer.u(0, exprBuffer.x());
                displayBuffer.u(0, displayBuffer.x());

                // On pager pages other than 0, the last character of the stored display is
                // dropped, so a stored 1+2= comes back as 1+2.
                String displayContent = (String) displayList.get(historyIndex - 1);
                AppLogger.logger.debug("\u8fd4\u56de\u67e5\u8be2History: " + displayContent + ",\u4f4d\u7f6e\uff1a" + (historyIndex - 1));
                displayBuffer.s(0, pager.getCurrentItem() > 0
                        ? displayContent.substring(0, displayContent.length() - 1) : displayContent);
                AppLogger.logger.debug("\u8fd4\u56de\u663e\u793aHistory: %s,\u4f4d\u7f6e\uff1a%s", displayContent, historyIndex - 1);
                exprBuffer.s(0, (CharSequence) expressionList.get(historyIndex - 1));

                // On the first launch the record is shown as a finished calculation. The display
                // keeps a trailing =, the stored result becomes lastResult, and both buffers then
                // get u(0, x()). Later restores skip that step.
                if (AppSettings.firstLaunch) {
                    AppLogger.logger.debug("MainActivity\u52a8\u4f5c\u7b2c\u4e00\u6b21\u542f\u52a8MainActivity ");
                    if (!displayBuffer.toString().endsWith("=")) {
                        displayBuffer.s(0, "=");
                    }
                    String text = displayBuffer.toString();
                    expressionView.setText(text);
                    inputEdit.setText(text);
                    inputEdit.setTextSize(0, expressionView.getTextSize());
                    resultView.setText((CharSequence) resultList.get(historyIndex - 1));
                    calcHelper.lastResult = (String) resultList.get(historyIndex - 1);
                    displayBuffer.u(0, displayBuffer.x());
                    exprBuffer.u(0, exprBuffer.x());
                } else {
                    expressionView.setText(displayBuffer.toString());
                    inputEdit.setText(displayBuffer.toString());
                    inputEdit.setTextSize(0, expressionView.getTextSize());
                    resultView.setText((CharSequence) resultList.get(historyIndex - 1));
                }

                AppLogger.logger.debug("MainActivity\u52a8\u4f5c\u6267\u884cinit\uff08\uff09%s ", AppSettings.firstLaunch);
                angleModeLabel.setText("");
                statusLabel.setText("");
                AppSettings.restoreHistory = false;
            }
            // firstLaunch is cleared on every call, whether or not a record was restored.
            AppSettings.firstLaunch = false;
        } catch (Exception e) {
            // A failure, for example historyIndex pointing past the reloaded lists
            // (IndexOutOfBoundsException), is only printed; the screen keeps its current state.
            e.printStackTrace();
        }
    }

    /**
     * Requests focus without a visible cursor and forgets any placed cursor, so the next key
     * inserts at the end (cursorOffset 0). A new EmptyActionModeCallback is set as the selection
     * action-mode callback on each call.
     */
    public final void focusInput() {
        inputEdit.requestFocus();
        inputEdit.setCursorVisible(false);
        inputEdit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        cursorOffset = 0;
        cursorPlaced = false;
        updateDisplayVisibility();
    }

    /**
     * Same cursor reset as focusInput, but without requesting focus and with the selected state
     * cleared. The equals key calls it so the result is shown without an editing cursor.
     */
    public final void clearInputFocus() {
        cursorOffset = 0;
        cursorPlaced = false;
        inputEdit.setCursorVisible(false);
        inputEdit.setSelected(false);
        updateDisplayVisibility();
    }

    /**
     * 刷新显示文本
     */
    public final void refreshDisplay() {
        // Reuses appendInput with empty speech text to copy displayBuffer into inputEdit and
        // restore a placed cursor.
        appendInput("");
    }

    // 以分数形式渲染当前表达式的 LaTeX 预览
    public final void showLatexPreview() {
        // Renders only when the history strip is visible with a positive height, the keypad is in
        // decimal mode and autoHeight is 2. It walks the postfix form of exprBuffer twice: first
        // to build LaTeX for the expression, then to compute its exact value as a reduced
        // fraction. It then renders expression = bold value through Markwon.
        if (historyContainer.getLayoutParams().height > 0
                && historyContainer.getVisibility() == View.VISIBLE && !shiftMode && autoHeight == 2) {
            Markwon.Builder builder = Markwon.builder(this);
            MarkwonInlineParserPlugin corePlugin = MarkwonInlineParserPlugin.create();
            builder.usePlugin(corePlugin);
            builder.usePlugin(JLatexMathPlugin.create(latexView.getTextSize(), new MainActivityHolder(this, 1)));
            Markwon markwon = builder.build();
            G_2 expr = exprBuffer;
            String cleaned = Fraction.toFractionExpression(expr.toString());
            String latex;
            if (cleaned.length() == 0) {
                latex = "";
            } else {
                AppLogger.logger.debug("simplecalculate.expression toLatex\u3000\u8f93\u5165:%s", cleaned);
                ArrayList postfix = Fraction.toPostfix(cleaned);
                AppLogger.logger.debug("simplecalculate.expression \u3000\u540e\u7f00\u8868\u8fbe\u5f0f:%s", postfix.toString());
                // Operands are pushed as text. For * and /, the case below prepares the operands,
                // and the shared step after the switch joins them. Example: postfix 1 2 / 3 +
                // gives \frac{1}{2} for the division and {\frac{1}{2}}+{3} for the sum.
                Stack stack = new Stack<>();
                for (String token : (ArrayList<String>) postfix) {
                    if (!Fraction.isOperator(token)) {
                        stack.push(token);
                    } else {
                        String operator;
                        switch (token) {
                            case "*": {
                                String right = (String) stack.pop();
                                String left = (String) stack.pop();
                                if (left.contains("+") || left.contains("-")) {
                                    left = "\\left(" + left + "\\right)";
                                }
                                if (right.contains("+") || right.contains("-")) {
                                    right = "\\left(" + right + "\\right)";
                                }
                                stack.push(left);
                                // Each side containing + or - is wrapped in \left( and \right),
                                // and both sides are pushed back in order for the shared pops
                                // below. So (1+2)*3 becomes {\left({1}+{2}\right)}\times{3}.
                                stack.push(right);
                                operator = "\\times";
                                break;
                            }
                            case "+":
                                operator = "+";
                                break;
                            case "-":
                                operator = "-";
                                break;
                            case "/": {
                                String denominator = (String) stack.pop();
                                // Numerator and denominator are merged into one {n}{d} entry. The
                                // shared step prefixes it with \frac and pops no left operand.
                                stack.push("{" + (String) stack.pop() + "}{" + denominator + "}");
                                operator = "\\frac";
                                break;
                            }
                            default:
                                throw new IllegalArgumentException("Invalid token: ".concat(token));
                        }
                        String right = (String) stack.pop();
                        if ("\\frac".equals(operator)) {
                            stack.push(operator + right);
                        } else {
                            stack.push("{" + (String) stack.pop() + "}" + operator + "{" + right + "}");
                        }
                    }
                }
                latex = (String) stack.pop();
            }
            String cleanedForValue = Fraction.toFractionExpression(expr.toString());
            String fractionResult;
            if (cleanedForValue.length() == 0) {
                fractionResult = "";
            } else {
                ArrayList postfix = Fraction.toPostfix(cleanedForValue);
                Fraction value;
                if (postfix.size() == 0) {
                    value = null;
                } else {
                    // Each operand becomes an exact fraction. If countDecimalPlaces reports at
                    // most 10 places, the number is scaled by that power of ten, so 0.25 with 2
                    // places becomes 25/100. Longer decimals take BigFraction's exact value of the
                    // double.
                    Stack stack = new Stack<>();
                    for (String token : (ArrayList<String>) postfix) {
                        if (!Fraction.isOperator(token)) {
                            Fraction operand = new Fraction();
                            double number = Double.parseDouble(token);
                            int places = Fraction.countDecimalPlaces(number);
                            if (places > 10) {
                                BigFraction approximation = new BigFraction(number);
                                operand.numerator = approximation.getNumerator().longValue();
                                operand.denominator = approximation.getDenominator().longValue();
                            } else {
                                operand.numerator = (long) (number * Fraction.powerOfTen(places));
                                operand.denominator = Fraction.powerOfTen(places);
                            }
                            stack.push(operand);
                            continue;
                        }
                        if (Fraction.isOperator(token)) {
                            Fraction right = (Fraction) stack.pop();
                            Fraction left = (Fraction) stack.pop();
                            Fraction combined;
                            switch (token) {
                                // Each operator forms the unreduced result and divides both parts
                                // by their gcd. The right operand is popped first, so - and /
                                // compute left minus right and left divided by right. Example: 1/2
                                // - 1/3 gives numerator 3*1 - 1*2 = 1 and denominator 6, with gcd
                                // 1, so 1/6.
                                case "*": {
                                    long numerator = right.numerator * left.numerator;
                                    long denominator = right.denominator * left.denominator;
                                    long gcd = numerator;
                                    // Euclid's loop: for numerator 6 and denominator 8 the pairs
                                    // run (6,8), (8,6), (6,2), (2,0), giving gcd 2. A zero
                                    // numerator yields the denominator as gcd. gcd is 0 only when
                                    // both parts are 0, and then the fraction is left unreduced.
                                    for (long divisor = denominator; divisor != 0L; ) {
                                        long remainder = gcd % divisor;
                                        gcd = divisor;
                                        divisor = remainder;
                                    }
                                    combined = gcd != 0L ? new Fraction(numerator / gcd, denominator / gcd)
                                            : new Fraction(numerator, denominator);
                                    break;
                                }
                                case "+": {
                                    long numerator = right.numerator * left.denominator
                                            + right.denominator * left.numerator;
                                    long denominator = right.denominator * left.denominator;
                                    long gcd = numerator;
                                    for (long divisor = denominator; divisor != 0L; ) {
                                        long remainder = gcd % divisor;
                                        gcd = divisor;
                                        divisor = remainder;
                                    }
                                    combined = gcd != 0L ? new Fraction(numerator / gcd, denominator / gcd)
                                            : new Fraction(numerator, denominator);
                                    break;
                                }
                                case "-": {
                                    long numerator = right.denominator * left.numerator
                                            - right.numerator * left.denominator;
                                    long denominator = right.denominator * left.denominator;
                                    long gcd = numerator;
                                    for (long divisor = denominator; divisor != 0L; ) {
                                        long remainder = gcd % divisor;
                                        gcd = divisor;
                                        divisor = remainder;
                                    }
                                    combined = gcd != 0L ? new Fraction(numerator / gcd, denominator / gcd)
                                            : new Fraction(numerator, denominator);
                                    break;
                                }
                                // Dividing n/d by p/q multiplies by the reciprocal, giving n*q
                                // over d*p.
                                case "/": {
                                    long numerator = right.denominator * left.numerator;
                                    long denominator = right.numerator * left.denominator;
                                    long gcd = numerator;
                                    for (long divisor = denominator; divisor != 0L; ) {
                                        long remainder = gcd % divisor;
                                        gcd = divisor;
                                        divisor = remainder;
                                    }
                                    combined = gcd != 0L ? new Fraction(numerator / gcd, denominator / gcd)
                                            : new Fraction(numerator, denominator);
                                    break;
                                }
                                default:
                                    throw new IllegalArgumentException("Invalid operator: ".concat(token));
                            }
                            stack.push(combined);
                        }
                    }
                    value = (Fraction) stack.pop();
                }
                // The sign comes from whether the two signs differ, and the magnitudes are reduced
                // again. Proper fractions print as \frac, improper ones as a whole part plus
                // remainder: 7/2 gives {3}\frac{1}{2}, -6/3 gives {-2}, and -3/4 gives
                // {-}\frac{3}{4}.
                if (value.numerator.longValue() == 0L) {
                    fractionResult = "0";
                } else {
                    Long numerator = value.numerator;
                    Long denominator = value.denominator;
                    boolean negative = (numerator < 0L) != (denominator < 0L);
                    long absNumerator = Math.abs(numerator.longValue());
                    long absDenominator = Math.abs(denominator.longValue());
                    long gcd = absNumerator;
                    for (long divisor = absDenominator; divisor != 0L; ) {
                        long remainder = gcd % divisor;
                        gcd = divisor;
                        divisor = remainder;
                    }
                    Fraction reduced;
                    if (gcd != 0L) {
                        reduced = new Fraction(absNumerator / gcd, absDenominator / gcd);
                    } else {
                        reduced = new Fraction(absNumerator, absDenominator);
                    }
                    Long reducedNumerator = reduced.numerator;
                    Long reducedDenominator = reduced.denominator;
                    if (reducedNumerator < reducedDenominator) {
                        fractionResult = String.format(negative ? "{-}\\frac{%s}{%s}" : "\\frac{%s}{%s}",
                                reducedNumerator, reducedDenominator);
                    } else {
                        long whole = reducedNumerator / reducedDenominator;
                        long rest = reducedNumerator % reducedDenominator;
                        fractionResult = rest == 0L
                                ? String.format(negative ? "{-%s}" : "{%s}", Long.valueOf(whole))
                                : String.format(negative ? "{-%s}\\frac{%s}{%s}" : "{%s}\\frac{%s}{%s}",
                                Long.valueOf(whole), Long.valueOf(rest), reducedDenominator);
                    }
                }
            }
            // A whole number added to a fraction, as in {1}+{\frac{1}{2}}, is rewritten as
            // {1}{\frac{1}{2}}, which typesets as the mixed number. Each pass replaces every copy
            // of the match and searches again. Every replacement removes a plus sign, so the loop
            // ends.
            if (latex != null && latex.length() != 0) {
                String formula = latex + "=\\mathbf{" + fractionResult + "}";
                TextView view = latexView;
                // 去掉带分数中整数与分数之间的加号
                Matcher matcher = Pattern.compile("\\{[0-9]+\\}\\+\\{\\\\frac\\{[0-9]+\\}\\{[0-9]+\\}\\}").matcher(formula);
                String found;
                if (matcher.find()) {
                    found = matcher.group();
                } else {
                    found = "";
                }
                String logFormula = formula;
                // This first loop rewrites logFormula, a copy used only for the debug log. The
                // second loop repeats the same rewrite on formula itself, which is the text that
                // gets rendered.
                while (!found.equals("")) {
                    logFormula = logFormula.replace(found, found.replaceAll("\\+", ""));
                    Matcher next = Pattern.compile("\\{[0-9]+\\}\\+\\{\\\\frac\\{[0-9]+\\}\\{[0-9]+\\}\\}")
                            .matcher(logFormula);
                    if (next.find()) {
                        found = next.group();
                        continue;
                    }
                    found = "";
                }
                AppLogger.logger.debug("Latex\u8868\u8fbe\u5f0f\uff1a%s", logFormula);
                Matcher matcher1 = Pattern.compile("\\{[0-9]+\\}\\+\\{\\\\frac\\{[0-9]+\\}\\{[0-9]+\\}\\}").matcher(formula);
                String found1;
                if (matcher1.find()) {
                    found1 = matcher1.group();
                } else {
                    found1 = "";
                }
                while (!found1.equals("")) {
                    formula = formula.replace(found1, found1.replaceAll("\\+", ""));
                    Matcher next = Pattern.compile("\\{[0-9]+\\}\\+\\{\\\\frac\\{[0-9]+\\}\\{[0-9]+\\}\\}")
                            .matcher(formula);
                    if (next.find()) {
                        found1 = next.group();
                        continue;
                    }
                    found1 = "";
                }
                // One-line "$$" delimiters make an inline formula, which MainActivityHolder enables.
                markwon.setMarkdown(view, "$$" + formula + "$$");
            } else {
                markwon.setMarkdown(latexView, "");
            }
        }
    }

    /**
     * Copies the static AppSettings values into this activity's fields. It runs in onCreate before
     * the layout and again in every onResume, so changes made to AppSettings elsewhere reach these
     * fields on return. When resolveColor gives 0, the theme color falls back to a fixed color
     * resource.
     */
    public final void loadSettings() {
        AppLogger.logger.debug("\u52a0\u8f7d\u914d\u7f6e\u4fe1\u606f");
        shiftMode = AppSettings.bitMode;
        int color;
        if (AppUtil.resolveColor(themeType = AppSettings.themeType, customColor = AppSettings.customColor, this) == 0) {
            color = ContextCompat.getColor(this, 2131099786);
        } else {
            color = AppUtil.resolveColor(themeType, customColor, this);
        }
        themeColor = color;
        fillThemeEnable = AppSettings.fillThemeEnable;
        waveThemeEnable = AppSettings.waveThemeEnable;
        autoHeight = AppSettings.autoHeight;
        themeMode = AppSettings.themeMode;
        startPager = AppSettings.pager;
        languageType = AppSettings.languageType;
        fontSizeStandard = AppSettings.fontSizeStandard;
        historyShortcutEnabled = AppSettings.historyShortcutEnable;
        memoryEnabled = AppSettings.memoryFunEnable;
        moreStatistic = AppSettings.moreStatistic;
        wallpaperEnabled = AppSettings.wallpaperEnable;
        wallpaperIndex = AppSettings.wallpaperIndex;
    }

    /**
     * Skips setCurrentItem when the pager is missing or already shows the requested page.
     */
    public final void setPagerItem(int pagerIndex) {
        AppLogger.logger.debug("MainActivity\u52a8\u4f5conCreate 0:\u542f\u52a8\u9875\u7801%s", pagerIndex);
        ViewPager viewPager = pager;
        if (viewPager != null && viewPager.getCurrentItem() != pagerIndex) {
            pager.setCurrentItem(pagerIndex);
        }
    }

    /**
     * History opens only when the last query returned at least one record.
     */
    public final void openHistory() {
        if (records.size() > 0) {
            startActivity(new Intent(this, HistoryActivity.class));
        }
    }

    public final void startUpdateService() {
        startService(new Intent(this, UpdateService.class));
    }

    /**
     * Switches to hexadecimal. setFunctionLabels(true) turns shiftMode on and relabels the
     * standard keys, and resetModeButtons re-enables every programmer key; only the point key is
     * then disabled. The value is converted to base 16 only when startPager is 0.
     */
    public final void selectHexMode() {
        setFunctionLabels(Boolean.TRUE);
        resetModeButtons();
        hexTab.setSelected(true);
        hexTab.setTextColor(-1);
        progPointButton.setEnabled(false);
        progPointButton.setTextColor(defaultTextColor);
        if (startPager == 0) {
            setCalculateBase(16, " ");
        }
        statusLabel.setText(2131886104);
        updateHistoryVisibility();
    }

    /**
     * Octal disables the A to F keys through setTrigButtonsEnabled, and 8, 9 and point through
     * setConstButtonsEnabled, leaving 0 to 7. setFunctionLabels(true) at the end turns shiftMode
     * on.
     */
    public final void selectOctMode() {
        resetModeButtons();
        octTab.setSelected(true);
        octTab.setTextColor(-1);
        Boolean disabled = Boolean.FALSE;
        setTrigButtonsEnabled(defaultTextColor, disabled);
        setConstButtonsEnabled(defaultTextColor, disabled);
        if (startPager == 0) {
            setCalculateBase(8, " ");
        }
        setFunctionLabels(Boolean.TRUE);
        statusLabel.setText(2131886137);
        updateHistoryVisibility();
    }

    /**
     * Binary also disables 2 to 7 through setSciButtonsEnabled, so only 0 and 1 stay enabled.
     * shiftMode is set directly and again by setFunctionLabels(true). The conversion and status
     * label happen only when startPager is 0.
     */
    public final void selectBinMode() {
        shiftMode = true;
        resetModeButtons();
        binTab.setSelected(true);
        binTab.setTextColor(-1);
        Boolean disabled = Boolean.FALSE;
        setTrigButtonsEnabled(defaultTextColor, disabled);
        setConstButtonsEnabled(defaultTextColor, disabled);
        setSciButtonsEnabled(defaultTextColor, disabled);
        if (startPager == 0) {
            setCalculateBase(2, " ");
            statusLabel.setText(2131886085);
        }
        setFunctionLabels(Boolean.TRUE);
        updateHistoryVisibility();
    }

    //重置按键样式
    public final void resetModeButtons() {
        // Clears all four tab selections, with the theme color as their text, and re-enables every
        // programmer digit group. Callers then select one tab and disable the digits that base
        // does not use.
        int textColor = ContextCompat.getColor(this, 2131099785);
        hexTab.setSelected(false);
        hexTab.setTextColor(themeColor);
        octTab.setSelected(false);
        octTab.setTextColor(themeColor);
        binTab.setSelected(false);
        binTab.setTextColor(themeColor);
        decTab.setSelected(false);
        decTab.setTextColor(themeColor);
        Boolean enabled = Boolean.TRUE;
        setTrigButtonsEnabled(textColor, enabled);
        setSciButtonsEnabled(textColor, enabled);
        setConstButtonsEnabled(textColor, enabled);
    }

    // 切换反函数模式
    public final void toggleInverseMode() {
        // cotButton's selected state serves as the flag for the whole group. The four trig keys
        // and square, power, ln and lg are selected or deselected together and relabeled. onClick
        // reads these selected states to choose the inverse function.
        if (!cotButton.isSelected()) {
            cotButton.setSelected(true);
            tanButton.setSelected(true);
            cosButton.setSelected(true);
            sinButton.setSelected(true);
            cotButton.setText(2131886241);
            tanButton.setText(2131886243);
            cosButton.setText(2131886240);
            sinButton.setText(2131886242);
            squareButton.setSelected(true);
            powerButton.setSelected(true);
            lnButton.setSelected(true);
            lgButton.setSelected(true);
            squareButton.setText(2131886135);
            powerButton.setText(2131886136);
            lnButton.setText(2131886134);
            lgButton.setText(2131886125);
            Toast.makeText(getApplicationContext(), 2131886588, Toast.LENGTH_SHORT).show();
        } else {
            cotButton.setSelected(false);
            tanButton.setSelected(false);
            cosButton.setSelected(false);
            sinButton.setSelected(false);
            cotButton.setText(2131886339);
            tanButton.setText(2131886964);
            cosButton.setText(2131886338);
            sinButton.setText(2131886930);
            squareButton.setSelected(false);
            powerButton.setSelected(false);
            lnButton.setSelected(false);
            lgButton.setSelected(false);
            squareButton.setText(2131886780);
            powerButton.setText(2131887072);
            lnButton.setText(2131886599);
            lgButton.setText(2131886596);
            Toast.makeText(getApplicationContext(), 2131886999, Toast.LENGTH_SHORT).show();
        }

        if (vibrator != null && ringerMode == 2) {
            vibrator.vibrate(100L);
        }
    }

    //输入符号
    public final void appendOperator(String display, String expression, String bitDisplay, String bitExpression) {
        // In decimal mode, the arithmetic pair is inserted at the cursor into both buffers and the
        // preview refreshed. In shift mode the bitwise word is inserted at offset 0 and the
        // display is respaced, with no preview computed. A display buffer holding 12AND thus
        // becomes 12 AND followed by a space.
        if (!shiftMode) {
            // A pending percent expansion loses its trailing * first: a display of 50% with
            // exprBuffer 50/100* and the plus key gives 50/100+.
            if (displayBuffer.x() > 0 && displayBuffer.toString().endsWith("%") && exprBuffer.toString().endsWith("*")) {
                ((StringBuilder) exprBuffer.b).deleteCharAt(exprBuffer.x() - 1);
            }
            calcHelper.insert(displayBuffer, display, cursorOffset);
            calcHelper.insert(exprBuffer, expression, cursorOffset);
            autoCalculate();
        } else {
            calcHelper.insert(displayBuffer, bitDisplay, 0);
            calcHelper.insert(exprBuffer, bitExpression, 0);
            // 在数字与运算符之间插入空格
            StringBuilder builder = (StringBuilder) displayBuffer.b;
            // The StringBuilder behind displayBuffer is emptied and refilled one character at a
            // time. A space goes wherever a digit meets a non-digit or the reverse; spaces already
            // present count as non-digits.
            char[] chars = builder.toString().toCharArray();
            builder.delete(0, builder.length());
            for (int i = 0; i < chars.length; i++) {
                if (i > 0) {
                    int previous = i - 1;
                    if (Character.isDigit(chars[previous]) && !Character.isDigit(chars[i])
                            || Character.isDigit(chars[i]) && !Character.isDigit(chars[previous])) {
                        builder.append(" ");
                    }
                }
                builder.append(chars[i]);
            }
            // A trailing space follows a final T, R, D, > or <, which end NOT, XOR, OR, AND, >>
            // and <<, and a final +.
            if (Pattern.matches(".*[TRD><+]$", builder.toString())) {
                builder.append(" ");
            }
        }
        expressionView.setTextCal(displayBuffer.toString());
    }

    //输入数字
    public final void appendDigit(String s, String s1) {
        // The first argument goes into exprBuffer and the second into displayBuffer, both at the
        // same cursorOffset. This is how percent can put /100* into the engine text while % is
        // shown.
        AppLogger.logger.debug("calculateProcess  \u8ba1\u7b97\u8868\u8fbe\u5f0f");
        calcHelper.insert(exprBuffer, s, cursorOffset);
        AppLogger.logger.debug("calculateProcess \u663e\u793a\u8fbe\u5f0f");
        calcHelper.insert(displayBuffer, s1, cursorOffset);
        expressionView.setTextCal(displayBuffer.toString());
        autoCalculate();
    }

    /**
     * Gives feedback for one key and resyncs inputEdit. There is a 50 ms vibration when the
     * vibrator setting is on, regardless of ringer mode. Speech text is queued only when voice is
     * on, d_2.V accepts the text and it does not start with e; otherwise the click sound plays.
     * displayBuffer's text is then copied into the field.
     */
    public final void appendInput(String text) {
        if (vibrator != null && AppSettings.vibratorEnable) {
            vibrator.vibrate(50L);
        }
        if (com.bumptech.glide.d_2.V(text) && !text.startsWith("e") && AppSettings.voiceEnable) {
            // toSpeechText's output has one character replaced by another before it is appended to
            // stringBuffer.
            String textToSpeak = ExpressionFormatter.toSpeechText(text).replace('\u9646', '\u516d');
            stringBuffer.append(textToSpeak);
            if (!ttsReady) {
                new Thread(new MainActivityRunnable(this, 0)).start();
            }
        } else {
            playClickSound();
        }

        inputEdit.setFocusable(true);
        inputEdit.setText(displayBuffer.toString());
        inputEdit.post(new MainActivityRunnable(this, 2));
        // 恢复光标位置
        if (cursorPlaced) {
            // cursorOffset counts from the end, so a 6-character input with offset 2 puts the
            // cursor after the 4th character.
            inputEdit.setSelection(inputEdit.length() - cursorOffset);
            AppLogger.logger.debug("\u8f93\u5165\u540e\u53f3\u4fa7\u5149\u6807\u4f4d\u7f6e\uff1a%s", cursorOffset);
        }
    }

    //设置基本数字
    public final void appendBaseDigit(String digit) {
        // Programmer digit entry. A non-empty exprBuffer makes both buffers get u(0, x()) and
        // blanks the angle label before s places the digit. The labels then name the selected
        // base, formatByBase converts the display text into lastResult, and the views show it
        // grouped with commas in decimal mode or spaces in shift mode.
        if (!exprBuffer.toString().isEmpty()) {
            displayBuffer.u(0, displayBuffer.x());
            exprBuffer.u(0, exprBuffer.x());
            angleModeLabel.setText("");
        }
        displayBuffer.s(0, digit);
        // 切换模式标签
        if (decTab.isSelected()) {
            angleModeLabel.setText("");
        } else if (binTab.isSelected()) {
            angleModeLabel.setText(2131886085);
            statusLabel.setText(2131886085);
        } else if (hexTab.isSelected()) {
            angleModeLabel.setText(2131886104);
            statusLabel.setText(2131886104);
        } else if (octTab.isSelected()) {
            angleModeLabel.setText(2131886137);
            statusLabel.setText(2131886137);
        }

        // The decimal value produced here becomes calcHelper.lastResult, which the decimal convert
        // key and setCalculateBase reuse when no new input is pending.
        String displayContent = formatByBase(displayBuffer, AppSettings.x64);
        Timber.tag("MainActivity\u72b6\u6001x64").d(String.valueOf(AppSettings.x64));
        Timber.tag("MainActivity\u4fdd\u5b58\u503c").d(displayContent);
        calcHelper.lastResult = displayContent;

        if (!shiftMode) {
            expressionView.setText(ExpressionFormatter.formatNumber(this, displayBuffer.toString(), ","));
            resultView.setText(ExpressionFormatter.formatNumber(this, displayContent, ","));
        } else {
            expressionView.setText(ExpressionFormatter.groupDigits(displayBuffer.toString(), " "));
            resultView.setText(ExpressionFormatter.groupDigits(displayBuffer.toString(), " "));
        }
    }

    //按当前进制把输入转换为十进制数值
    public final String formatByBase(G_2 sb, Boolean x64) {
        // Reads the buffer's StringBuilder and interprets it in the base of the selected tab,
        // returning a decimal string or an error tag; decimal text is only tidied. Without x64,
        // binary and octal are parsed as int and fall back to long when the value leaves int
        // range. Hex of up to 8 digits is read as a long and then cast to int.
        StringBuilder mbr = (StringBuilder) sb.b;
        String expression;

        if (decTab.isSelected()) {
            expression = mbr.toString();
            //清除开头的0
            while (expression.startsWith("0") && expression.length() > 1) {
                expression = expression.substring(1);
            }
            if (expression.startsWith(".") && expression.length() > 1) {
                expression = new StringBuilder(expression).insert(0, "0").toString();
            }
            return expression;
        } else if (binTab.isSelected()) {
            expression = mbr.toString();
            AppLogger.logger.debug(expression);
            if (!x64) {
                try {
                    if (Pattern.matches("^[01]*$", expression)) {
                        // 101 gives 5. Thirty-two ones overflow Integer.valueOf, and the catch
                        // reparses the text as a long, giving 4294967295.
                        return Integer.valueOf(expression, 2).toString();
                    } else {
                        return "BinErr";
                    }
                } catch (Exception e) {
                    AppLogger.logger.debug("OTcOver32Err");
                    return String.valueOf(Long.parseLong(expression, 2));
                }
            } else {
                if (Pattern.matches("^[01]*$", expression)) {
                    return String.valueOf(Long.parseLong(expression, 2));
                } else {
                    return "x64binERr";
                }
            }
        } else if (hexTab.isSelected()) {
            expression = mbr.toString();
            if (!x64) {
                try {
                    if (Pattern.matches("^[0-9A-F]*$", expression)) {
                        // More than 8 digits keep the long value. Up to 8, the int cast makes
                        // FFFFFFFF give -1. A value past long range lands in the catch and returns
                        // -1.
                        return expression.length() > 8
                                ? String.valueOf(Long.parseLong(expression, 16))
                                : String.valueOf((int) Long.parseLong(expression, 16));
                    } else {
                        return "HexErr";
                    }
                } catch (Exception e) {
                    AppLogger.logger.debug("HexOver32Err");
                    return "-1";
                }
            } else {
                // Long.parseUnsignedLong needs API 26. It accepts any 16-digit value, and
                // String.valueOf prints values with the top bit set as negative, so
                // FFFFFFFFFFFFFFFF gives -1. Older versions use the signed parse.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (Pattern.matches("^[0-9A-F]*$", expression)) {
                        return String.valueOf(Long.parseUnsignedLong(expression, 16));
                    } else {
                        return "x64HexErr";
                    }
                } else {
                    if (Pattern.matches("^[0-9A-F]*$", expression)) {
                        return String.valueOf(Long.parseLong(expression, 16));
                    } else {
                        return "x64HexErr";
                    }
                }
            }
        } else if (octTab.isSelected()) {
            expression = mbr.toString();
            Timber.tag("ExpressionCalculateBin\u503c").d(expression);
            if (!x64) {
                try {
                    if (Pattern.matches("^[0-7]*$", expression)) {
                        // 777 gives 511; a text containing 8 or 9 gives the OctErr tag.
                        return Integer.valueOf(expression, 8).toString();
                    } else {
                        return "OctErr";
                    }
                } catch (Exception e) {
                    AppLogger.logger.debug("OTcOver32Err");
                    return String.valueOf(Long.parseLong(expression, 8));
                }
            } else {
                if (Pattern.matches("^[0-7]*$", expression)) {
                    return String.valueOf(Long.parseLong(expression, 8));
                } else {
                    return "x64OctErr";
                }
            }
        }
        // errButton is returned when none of the four tabs is selected.
        return "errButton";
    }

    //设置计算基础 主要用于二进制、十进制、十六进制和八进制转换显示结果
    public final void setCalculateBase(int radix, String separator) {
        // Shows the current value in another base. When x() reports pending input and the
        // expression contains an operator, function or bitwise word, = is inserted and the buffer
        // evaluated, then both buffers get the result through u and s. The display then shows the
        // value formatted for the separator, and the result view shows toRadix of it grouped by
        // the same separator.
        if (exprBuffer.x() > 0) {
            // T, R and D match the bitwise words NOT, XOR, OR and AND. Lowercase letters match
            // function names, and the remaining characters are the arithmetic and shift signs.
            if (Pattern.matches(".*[TRD><a-z^+\u00d7\u00f7*/-].*", exprBuffer.toString())) {
                calcHelper.insert(exprBuffer, "=", 0);
                String result = evaluateExpression(exprBuffer);
                displayBuffer.u(0, displayBuffer.x());
                exprBuffer.u(0, exprBuffer.x());
                exprBuffer.s(0, result);
                displayBuffer.s(0, result);
                calcHelper.lastResult = result;
                Timber.tag("MainActivityE\u4fdd\u5b58\u503c").d(calcHelper.lastResult);
            }
            String formatted;
            if (",".equals(separator)) {
                formatted = ExpressionFormatter.formatNumber(this, displayBuffer.toString(), separator);
            } else {
                formatted = ExpressionFormatter.groupDigits(displayBuffer.toString(), separator);
            }
            expressionView.setText(formatted);
            inputEdit.setText(formatted);
            inputEdit.setTextSize(0, expressionView.getTextSize());
            resultView.setText(ExpressionFormatter.groupDigits(
                    baseConverter.toRadix(exprBuffer.toString(), radix, AppSettings.x64), separator));
            calcHelper.lastResult = exprBuffer.toString();
            Timber.tag("MainActivity\u8bfb\u503c").d(calcHelper.lastResult);
            displayBuffer.u(0, displayBuffer.x());
            exprBuffer.u(0, exprBuffer.x());
        } else if (expressionView.getText().toString().length() > 0
                && (!"0".equals(calcHelper.lastResult) || "0".equals(resultView.getText().toString()))) {
            // With nothing pending, the last result is converted instead. This needs text in the
            // expression view and a lastResult other than 0, unless the result view reads 0; in
            // that case lastResult is also copied back into the expression view and the input.
            AppLogger.logger.debug("\u6253\u5370\u8f93\u51fa \u663e\u793a\u5143\u4ef6 \u5185\u5bb9\uff1a%s", expressionView.getText().toString());
            Timber.tag("MainActivityE\u7a7a\u8bfb\u5386\u53f2\u503c").d(calcHelper.lastResult);
            if ("0".equals(resultView.getText().toString())) {
                String lastResult = calcHelper.lastResult;
                expressionView.setText(lastResult);
                inputEdit.setText(lastResult);
                inputEdit.setTextSize(0, expressionView.getTextSize());
            }
            resultView.setText(ExpressionFormatter.groupDigits(
                    baseConverter.toRadix(calcHelper.lastResult, radix, AppSettings.x64), separator));
            displayBuffer.u(0, displayBuffer.x());
            exprBuffer.u(0, exprBuffer.x());
        }
    }

    //自动计算，结果显示在结果区域
    public final void autoCalculate() {
        // Live preview after each edit. It evaluates the display buffer when it holds only plain
        // arithmetic characters and exprBuffer otherwise, shows the formatted result and redraws
        // the LaTeX preview. Any evaluation failure shows the error string here instead of
        // reaching the key handler. The text color is set first so that an error appears in it
        // too.
        int compatColor = AppUtil.getStateColor(this, themeColor);
        resultView.setTextColor(fillThemeEnable
                ? com.bumptech.glide.d_2.U(compatColor, com.bumptech.glide.d_2.Y(themeColor) ? -1 : -16777216, 0.75)
                : getColor(2131099790));
        G_2 show = displayBuffer;
        G_2 calc = exprBuffer;
        try {
            AppLogger.logger.debug("\u81ea\u52a8\u8ba1\u7b97\u663e\u793a\u8868\u8fbe\u5f0f\uff1a%s,\u8ba1\u7b97\u8868\u8fbe\u5f0f\uff1a%s",
                    show, calc);
            resultView.setText(ExpressionFormatter.formatNumber(this, evaluateExpression(
                    !Pattern.matches("^[0-9-+\u00d7\u00f7.()%]+$", show.toString()) ? calc : show), ","));
            showLatexPreview();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logger.error("autoDisplayResult()\u81ea\u52a8\u8ba1\u7b97\u5f02\u5e38\u51fa\u73b0 ");
            resultView.setText(2131886841);
        }
    }

    //设置显示模式
    public final void updateDisplayVisibility() {
        // inputEdit is visible only when startPager is 1, and its text and background are given
        // the same color. Off page 1, cursorOffset is forced to 0 so that insertions go to the
        // end.
        expressionView.setVisibility(View.VISIBLE);
        inputEdit.setVisibility((startPager == 1) ? View.VISIBLE : View.GONE);
        inputEdit.setBackgroundColor(getColor(2131099954));
        inputEdit.setTextColor(getColor(2131099954));
        expressionView.setTextColor(fillThemeEnable ? AppUtil.getStateColor(this, themeColor) : getColor(2131099785));
        cursorOffset = (startPager == 1) ? cursorOffset : 0;
    }

    /**
     * A tap turns inputEdit into the visible editor only when the keypad is in decimal mode, d_2.V
     * accepts the display text and startPager is 1; when d_2.V rejects the text, the tap opens
     * history instead. In the editor case, colors and size come from the expression view, the
     * cursor appears, and cursorOffset records the tap position from the end.
     */
    public final void handleDisplayTap() {
        G_2 display = displayBuffer;
        if (!shiftMode && com.bumptech.glide.d_2.V(display.toString()) && startPager == 1) {
            if (inputEdit.getVisibility() == View.VISIBLE) {
                setCursorColor(inputEdit, fillThemeEnable ? AppUtil.getStateColor(this, themeColor) : themeColor);
                inputEdit.setTextColor(fillThemeEnable ? AppUtil.getStateColor(this, themeColor) : getColor(2131099785));
                inputEdit.setTextSize(0, expressionView.getTextSize());
                expressionView.setTextColor(getColor(2131099954));
            }
            cursorPlaced = true;
            inputEdit.setCursorVisible(true);
            // Tapping 12+34 right after 12 gives selection start 2 and length 5, so cursorOffset
            // is 3.
            cursorOffset = inputEdit.length() - inputEdit.getSelectionStart();
            AppLogger.logger.debug("\u70b9\u51fb\u540e\u53f3\u4fa7\u5149\u6807\u4f4d\u7f6e\uff1a%s", cursorOffset);
            AppLogger.logger.debug("\u70b9\u51fb\u5149\u6807\u663e\u793a\u8868\u8fbe\u5f0f\uff1a%s", display.toString());
            AppLogger.logger.debug("\u70b9\u51fb\u5149\u6807\u8ba1\u7b97\u8868\u8fbe\u5f0f\uff1a%s", exprBuffer.toString());
        } else if (!com.bumptech.glide.d_2.V(display.toString())) {
            openHistory();
        }
    }

    // 切换回十进制模式
    public final void resetState() {
        // Returns to decimal: shiftMode goes off, every programmer key is re-enabled except A to
        // F, and the value is converted to base 10 only when startPager is 0.
        // setFunctionLabels(false) restores the arithmetic labels and keeps shiftMode false.
        shiftMode = false;
        resetModeButtons();
        decTab.setSelected(true);
        decTab.setTextColor(-1);
        Boolean disabled = Boolean.FALSE;
        setTrigButtonsEnabled(defaultTextColor, disabled);
        if (startPager == 0) {
            setCalculateBase(10, ",");
        }
        setFunctionLabels(disabled);
        statusLabel.setText("");
        updateHistoryVisibility();
    }

    /**
     * Enables or disables the programmer keys 2 to 7 (progTwo through progSeven) and sets their
     * text color; binary mode disables them.
     */
    public final void setSciButtonsEnabled(int color, Boolean enabled) {
        progSevenButton.setEnabled(enabled);
        progSevenButton.setTextColor(color);
        progFourButton.setEnabled(enabled);
        progFourButton.setTextColor(color);
        progFiveButton.setEnabled(enabled);
        progFiveButton.setTextColor(color);
        progSixButton.setEnabled(enabled);
        progSixButton.setTextColor(color);
        progTwoButton.setEnabled(enabled);
        progTwoButton.setTextColor(color);
        progThreeButton.setEnabled(enabled);
        progThreeButton.setTextColor(color);
    }

    /**
     * Enables or disables the letter keys A to F and sets their text color. Every base mode except
     * hexadecimal disables them.
     */
    public final void setTrigButtonsEnabled(int color, Boolean enabled) {
        hexDButton.setEnabled(enabled);
        hexDButton.setTextColor(color);
        hexEButton.setEnabled(enabled);
        hexEButton.setTextColor(color);
        hexFButton.setEnabled(enabled);
        hexFButton.setTextColor(color);
        hexAButton.setEnabled(enabled);
        hexAButton.setTextColor(color);
        hexBButton.setEnabled(enabled);
        hexBButton.setTextColor(color);
        hexCButton.setEnabled(enabled);
        hexCButton.setTextColor(color);
    }

    /**
     * Enables or disables 8, 9 and the point key; octal and binary disable them.
     */
    public final void setConstButtonsEnabled(int color, Boolean enabled) {
        progNineButton.setEnabled(enabled);
        progNineButton.setTextColor(color);
        progEightButton.setEnabled(enabled);
        progEightButton.setTextColor(color);
        progPointButton.setEnabled(enabled);
        progPointButton.setTextColor(color);
    }

    /**
     * Relabels the standard operator and point keys for bitwise use (true) or arithmetic use
     * (false), resizes them, and stores the flag in shiftMode. That assignment is how each mode
     * switch updates shiftMode.
     */
    public final void setFunctionLabels(Boolean i) {
        if (i) {
            bracketButton.setText(2131886739);
            percentButton.setText(2131886843);
            divideButton.setText(2131886594);
            multiplyButton.setText(2131887071);
            minusButton.setText(2131886754);
            plusButton.setText(2131886211);
            pointButton.setText(2131886957);
            AppUtil.applyTextSize(fontSizeStandard, false, plusButton, minusButton, multiplyButton);
        } else {
            bracketButton.setText(2131886962);
            percentButton.setText(2131886762);
            divideButton.setText(2131886388);
            multiplyButton.setText(2131886713);
            minusButton.setText(2131886957);
            plusButton.setText(2131886199);
            pointButton.setText(2131886389);
            // Arithmetic labels are drawn 8 units larger than the standard size, so the default 28
            // becomes 36.
            AppUtil.applyTextSize(fontSizeStandard + 8, true, multiplyButton, minusButton, plusButton, divideButton);
        }
        shiftMode = i;
    }

    /**
     * The dialog appears only when both long-press shortcuts and statistics are enabled; an empty
     * record list shows a toast instead. The dialog receives a copy of the records as a parcelable
     * list plus the more-statistics flag, and its dismiss listener is set after show().
     */
    public final void showStatistics() {
        if (AppSettings.longShortcutEnable && AppSettings.statistic) {
            if (records.size() == 0) {
                Toast.makeText(getApplicationContext(), getString(2131886543), Toast.LENGTH_SHORT).show();
                return;
            }
            // 显示对话框
            StatisticsDialogFragment dialog = new StatisticsDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("dataBaseCalculates", new ArrayList(records));
            args.putBoolean("enableMoreStatistics", moreStatistic);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "history_statics_dialog");
            dialog.onDismissListener = new MainActivityHolder(this, 0);
        }
    }

    /**
     * A new MediaPlayer is created for each click while voice is on and released when playback
     * completes, so overlapping clicks each get their own player.
     */
    public final void playClickSound() {
        if (AppSettings.voiceEnable) {
            MediaPlayer player = MediaPlayer.create(this, 2131820544);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /**
     * Returns the formatted result of a buffer, or an empty string when convertPercentages leaves
     * nothing. The text goes through closeExpression. If a lowercase letter, ! or ^ remains, exp4j
     * evaluates it and its double replaces the text. The remaining text is then tokenized,
     * rewritten for unary minus and NOT, turned into postfix, and reduced with BigDecimal
     * arithmetic or long bit operations.
     */
    public final String evaluateExpression(G_2 buffer) {
        String originalExpression = buffer.toString();
        G_2 resultBuffer = new G_2(29);
        resultBuffer.s(0, ExpressionFormatter.convertPercentages(originalExpression));
        StringBuilder content = (StringBuilder) resultBuffer.b;
        String result;
        if (content.length() == 0) {
            result = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(content);
            ExpressionFormatter helper = calcHelper;
            helper.closeExpression(builder, "=");
            String stringExpression = builder.toString();
            int scale = AppSettings.scale;
            AppLogger.logger.debug("\u8ba1\u7b97\u8868\u8fbe\u5f0f\uff1a%s", stringExpression);
            // 含函数、阶乘或乘方时交给表达式引擎求值
            if (Pattern.matches(".*[a-z!^].*", stringExpression)) {
                // TrigFunction instances are registered under the names onClick writes: Sin, Cos,
                // Tan, Asin, Acos and Atan, plus lowercase tan. The ! operator is backed by
                // GammaFunction.
                Operator factorial = new GammaFunction(1, 10001, "!", true);
                ExpressionBuilder expressionBuilder = new ExpressionBuilder(stringExpression);
                expressionBuilder.function(new TrigFunction("Sin", 0));
                Function cosFunction = new TrigFunction("Cos", 6);
                expressionBuilder.function(cosFunction);
                expressionBuilder.function(new TrigFunction("Tan", 5));
                expressionBuilder.function(new TrigFunction("tan", 4));
                expressionBuilder.function(new TrigFunction("Asin", 3));
                expressionBuilder.function(new TrigFunction("Acos", 2));
                expressionBuilder.function(new TrigFunction("Atan", 1));
                // Each character of the operator symbol is checked against exp4j's allowed
                // operator characters before the ! operator is registered. ! is one of them.
                for (char symbol : "!".toCharArray()) {
                    if (!Operator.isAllowedOperatorChar(symbol)) {
                        throw new IllegalArgumentException("The operator symbol '!' is invalid");
                    }
                }
                expressionBuilder.operator(factorial);
                stringExpression = String.valueOf(expressionBuilder.build().evaluate());
            }
            AppLogger.logger.debug("\u8ba1\u7b97\u7ed3\u679c\u4e8c\u6b21\u5904\u7406stringExpression:%s", stringExpression);
            // An infinite engine result is replaced by 1.0/0.0. The BigDecimal division below then
            // throws ArithmeticException, which the catch blocks in onClick and autoCalculate turn
            // into the error text.
            char[] charExpression = ("Infinity".equals(stringExpression) ? "1.0/0.0" : stringExpression).toCharArray();
            ArrayList<String> originalArrayList = new ArrayList<>();
            StringBuilder theTemporaryString = new StringBuilder();
            // Tokenizes one character at a time. Digits, points and E build numbers, including a
            // negative exponent as in 1.5E-7. Other letters, < and > build words such as AND or
            // <<. Every other character becomes a token of its own. So 5AND3 yields 5, AND, 3 and
            // 12+3 yields 12, +, 3.
            for (int pos = 0; pos < charExpression.length; pos++) {
                char c = charExpression[pos];
                if (!Character.isDigit(c) && c != '.' && c != 'E') {
                    if (!Character.isLowerCase(c) && !Character.isUpperCase(c) || c == 'E') {
                        if (c != '>' && c != '<') {
                            if (theTemporaryString.length() > 0) {
                                // 保留科学计数法中的负指数
                                if (theTemporaryString.toString().endsWith("E") && c == '-') {
                                    theTemporaryString.append(c);
                                    continue;
                                }
                                originalArrayList.add(theTemporaryString.toString());
                                theTemporaryString.delete(0, theTemporaryString.length());
                            }
                            originalArrayList.add(String.valueOf(c));
                            continue;
                        }
                        if (theTemporaryString.length() > 0 && Pattern.matches(".*[0-9]$", theTemporaryString.toString())) {
                            originalArrayList.add(theTemporaryString.toString());
                            theTemporaryString.delete(0, theTemporaryString.length());
                        }
                        theTemporaryString.append(c);
                        continue;
                    }
                    if (theTemporaryString.length() > 0 && Pattern.matches(".*[0-9]$", theTemporaryString.toString())) {
                        originalArrayList.add(theTemporaryString.toString());
                        theTemporaryString.delete(0, theTemporaryString.length());
                    }
                    theTemporaryString.append(c);
                    continue;
                }
                if (theTemporaryString.length() > 0 && !Pattern.matches(".*[-E.0-9]$", theTemporaryString.toString())) {
                    originalArrayList.add(theTemporaryString.toString());
                    theTemporaryString.delete(0, theTemporaryString.length());
                }
                theTemporaryString.append(c);
                if (pos == charExpression.length - 1 && theTemporaryString.length() > 0) {
                    originalArrayList.add(theTemporaryString.toString());
                    theTemporaryString.delete(0, theTemporaryString.length());
                }
            }
            // 负号前补 "(0" 和 ")"
            LinkedList<String> newArrayList = new LinkedList<>(originalArrayList);
            int i = 0;
            for (int x = 0; x < originalArrayList.size(); x++) {
                if (originalArrayList.get(x).equals("-")) {
                    if (x == 0) {
                        int index = x + i;
                        newArrayList.add(index, "0");
                        newArrayList.add(index, "(");
                        newArrayList.add(index + 4, ")");
                    } else {
                        if (!Pattern.matches(".*[-DTR(+/*]$", originalArrayList.get(x - 1))) {
                            continue;
                        }
                        int index = x + i;
                        newArrayList.add(index, "0");
                        newArrayList.add(index, "(");
                        newArrayList.add(index + 4, ")");
                    }
                    i += 3;
                }
            }
            // NOT gets the same rewrite, so NOT 5 becomes (0 NOT 5). The NOT case below then
            // ignores the left 0 and returns ~5, which is -6.
            int j = 0;
            for (int x = 0; x < originalArrayList.size(); x++) {
                if ("NOT".equals(originalArrayList.get(x))) {
                    if (x == 0) {
                        int index = x + j;
                        newArrayList.add(index, "0");
                        newArrayList.add(index, "(");
                        newArrayList.add(index + 4, ")");
                    } else {
                        if (!Pattern.matches(".*[-DTR(+/*]$", originalArrayList.get(x - 1))) {
                            continue;
                        }
                        int index = x + j;
                        newArrayList.add(index, "0");
                        newArrayList.add(index, "(");
                        newArrayList.add(index + 4, ")");
                    }
                    j += 3;
                }
            }
            String[] elements = newArrayList.toArray(new String[newArrayList.size()]);
            for (String element : elements) {
                AppLogger.logger.debug("\u4f9d\u6b21\u8f93\u51fa\u8868\u8fbe\u5f0fgetExceptionResult: %s", element);
            }
            Stack<String> stringStack = new Stack<>();
            Stack<String> operateStack = new Stack<>();
            // 转换为后缀表达式
            ArrayList<String> resultArrayList = new ArrayList<>();
            // Shunting-yard conversion. Operands go straight to the output and ( is stacked. An
            // operator pops stacked operators of equal or higher priority before it is pushed, and
            // ) pops back to its (. Popping on equal priority makes operators left-associative, so
            // 8-3-2 becomes 8 3 - 2 - and evaluates to 3.
            for (String item : elements) {
                if (!UnitConverter.isOperator(item) && !item.equals("(") && !item.equals(")")) {
                    resultArrayList.add(item);
                } else if (item.equals("(")) {
                    operateStack.push(item);
                } else {
                    if (UnitConverter.isOperator(item)) {
                        while (UnitConverter.isOperator(item)) {
                            if (operateStack.empty() || operateStack.peek().equals("(")
                                    || UnitConverter.priority(operateStack.peek()) < UnitConverter.priority(item)) {
                                operateStack.push(item);
                                break;
                            }
                            resultArrayList.add(operateStack.pop());
                        }
                        continue;
                    }
                    if (item.equals(")")) {
                        while (!operateStack.peek().equals("(")) {
                            resultArrayList.add(operateStack.pop());
                        }
                        operateStack.pop();
                    }
                }
            }
            while (!operateStack.empty()) {
                resultArrayList.add(operateStack.pop());
            }
            // 计算后缀表达式
            for (int k = 0; k < resultArrayList.size(); k++) {
                // Arithmetic uses BigDecimal on the operand strings and stores the double result
                // back as text; division keeps 15 decimal places rounded half up, so 1/3 gives
                // 0.333333333333333. Bit operators truncate both operands to long, so 5 AND 3
                // gives 1 and 1 << 4 gives 16.
                String item = resultArrayList.get(k);
                if (!UnitConverter.isOperator(item) && !UnitConverter.isBitOperator(item)) {
                    stringStack.push(item);
                } else if (UnitConverter.isOperator(item) && !UnitConverter.isBitOperator(item)) {
                    BigDecimal right = new BigDecimal(stringStack.pop());
                    BigDecimal left = new BigDecimal(stringStack.pop());
                    double value;
                    switch (item) {
                        case "*":
                            value = left.multiply(right).doubleValue();
                            break;
                        case "+":
                            value = left.add(right).doubleValue();
                            break;
                        case "-":
                            value = left.subtract(right).doubleValue();
                            break;
                        case "/":
                            value = left.divide(right, 15, RoundingMode.HALF_UP).doubleValue();
                            break;
                        default:
                            value = -1.0;
                            break;
                    }
                    stringStack.push(String.valueOf(value));
                } else if (UnitConverter.isBitOperator(item)) {
                    long right = (long) Double.parseDouble(stringStack.pop());
                    long left = (long) Double.parseDouble(stringStack.pop());
                    long value;
                    switch (item) {
                        case "<<":
                            value = left << (int) right;
                            break;
                        case ">>":
                            value = left >> (int) right;
                            break;
                        case "OR":
                            value = left | right;
                            break;
                        case "AND":
                            value = left & right;
                            break;
                        case "NOT":
                            value = ~right;
                            break;
                        case "XOR":
                            value = left ^ right;
                            break;
                        default:
                            value = -1L;
                            break;
                    }
                    stringStack.push(String.valueOf(value));
                }
            }
            // The last value on the stack is formatted by formatResult with AppSettings.scale
            // (default 11).
            result = helper.formatResult(scale, stringStack.pop());
        }
        return result;
    }

    /**
     * Reloads every saved record and rebuilds the parallel lists. The strip is drawn only when it
     * is visible with a positive height and in list mode: autoHeight 1, or autoHeight 2 while
     * shiftMode is on. It then gets a new HistoryAdapter whose items fill from the bottom.
     */
    public final void queryHistory() {
        List<DataBaseCalculate> list = records = LitePal.findAll(DataBaseCalculate.class);
        historyItems.clear();
        expressionList.clear();
        displayList.clear();
        resultList.clear();
        timeList.clear();
        for (DataBaseCalculate dataBaseCalculate : list) {
            historyItems.add(dataBaseCalculate.getCalculateDisplay() + "\n" + dataBaseCalculate.getCalculateResult());
            expressionList.add(dataBaseCalculate.getCalculateExpression());
            displayList.add(dataBaseCalculate.getCalculateDisplay());
            resultList.add(dataBaseCalculate.getCalculateResult());
            timeList.add(dataBaseCalculate.getCalculateTime());
        }
        expressionCount = expressionList.size();
        AppLogger.logger.debug("\u6570\u636e\u67e5\u8be2display QueryHistory: %s", displayList.toString());
        AppLogger.logger.debug("\u6570\u636e\u67e5\u8be2Expression QueryHistory: %s", expressionList.toString());

        // 更新UI
        if (historyContainer.getLayoutParams().height > 0 && historyContainer.getVisibility() == View.VISIBLE) {
            if (autoHeight == 1 || shiftMode && autoHeight == 2) {
                historyRecycler.setVisibility(View.VISIBLE);
                AppLogger.logger.debug("\u52a0\u8f7d\u5386\u53f2\u8bb0\u5f55");
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setStackFromEnd(true);
                layoutManager.setOrientation(1);
                historyRecycler.setLayoutManager(layoutManager);

                HistoryAdapter adapter = new HistoryAdapter(historyItems);
                historyAdapter = adapter;
                // The adapter's text color uses resolveColor's result only when the fill theme is
                // on and that result is non-zero; otherwise a fixed color resource applies.
                int tempColor = AppUtil.resolveColor(themeType, themeColor, this);
                int color = tempColor == 0 || !fillThemeEnable ? getColor(2131099687) : tempColor;
                adapter.textColor = fillThemeEnable ? AppUtil.getStateColor(this, color) : getColor(2131099791);
                historyRecycler.setAdapter(adapter);
                adapter.onItemClickListener = new G_2(18, this);
            }
        }
    }

    /**
     * Skipped while the guide is pending. When d_2.V accepts the stored JSON, its first entry
     * becomes usageData and is refreshed; an empty target date makes upsertCountdown receive the
     * parsed list and a default entry dated now. Otherwise a list holding only such a default
     * entry is written under countdown_list_install. Exceptions are logged and swallowed.
     */
    public final void initCountdown() {
        if (!AppSettings.guideEnable) {
            try {
                String json = PreferenceStore.getInstance(this).getString("countdown_list_install");
                ArrayList countdownList = new ArrayList<>();
                if (com.bumptech.glide.d_2.V(new String[]{json})) {
                    // 已有数据时使用第一条数据
                    // Gson type token capturing List<CountdownData> for generic deserialization;
                    // the anonymous subclass keeps the generic type.
                    List savedList = (List) new Gson().fromJson(json, new TypeToken<List<CountdownData>>() {
                    }.getType());
                    String targetDateStr = (usageData = (CountdownData) savedList.get(0)).getTargetDate();
                    if (targetDateStr == null || targetDateStr.length() == 0) {
                        CountdownListFragment.upsertCountdown(savedList, new CountdownData(0, 0, "default_countdown",
                                StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date())));
                    }
                    AppUtil.refreshCountdown(usageData);
                    AppLogger.logger.debug("countdown_list:%s \n\u8f93\u51fa\u521d\u59cb\u5316\u5b89\u88c5\u65e5\u671f\u4fe1\u606f\uff1a%s",
                            json, new Gson().toJson(usageData));
                    usageData.getDistanceDay();
                    new Random().nextInt(30);
                    usageData.getCycleNumber();
                } else {
                    // 没有数据时写入默认的安装日期
                    countdownList.add(new CountdownData(0, 0, "default_countdown",
                            StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date())));
                    PreferenceStore store = PreferenceStore.getInstance(this);
                    String listJson = new Gson().toJson(countdownList);
                    // The store's editor is created on the first write and kept on the store for
                    // reuse. apply() saves asynchronously.
                    if (store.editor == null) {
                        store.editor = ((SharedPreferences) store.preferences).edit();
                    }
                    ((SharedPreferences.Editor) store.editor).putString("countdown_list_install", listJson);
                    ((SharedPreferences.Editor) store.editor).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logger.error("\u521d\u59cb\u5316\u65f6\u95f4\u51fa\u73b0\u9519\u8bef");
            }
        }
    }

    /**
     * autoHeight 0 hides both the formula view and the list. autoHeight 2 in decimal mode shows
     * the formula view, hides the list and may open the fraction dialog. autoHeight 1, or any
     * shift mode, hides the formula view and reloads the list. Other autoHeight values in decimal
     * mode change nothing.
     */
    public final void updateHistoryVisibility() {
        if (autoHeight == 0) {
            AppLogger.logger.debug("\u9ad8\u5ea6\u6a21\u5f0f\uff1a0");
            latexView.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
        } else if (autoHeight != 1 && !shiftMode) {
            if (autoHeight == 2) {
                AppLogger.logger.debug("\u9ad8\u5ea6\u6a21\u5f0f2\u4e14\u672a\u5f00\u542f\u4f4d\u8fd0\u7b97");
                latexView.setVisibility(View.VISIBLE);
                historyRecycler.setVisibility(View.GONE);
                try {
                    // The dialog is built anew on every call while fractionDialogEnable stays on.
                    // Its message is rendered by a LatexRenderTask posted to the content view, and
                    // the positive button is handled by a MultiClickListener that holds the
                    // dialog.
                    if (AppSettings.fractionDialogEnable) {
                        View dialogView = LayoutInflater.from(this).inflate(2131492965, null, false);
                        AlertDialog dialog = new AlertDialog.Builder(this, 2131951850)
                                .setView(dialogView)
                                .create();
                        TextView dialogTitle = (TextView) dialogView.findViewById(2131296285);
                        TextView dialogContent = (TextView) dialogView.findViewById(2131296283);
                        Button positiveButton = (Button) dialogView.findViewById(2131296282);
                        Button negativeButton = (Button) dialogView.findViewById(2131296284);
                        dialogTitle.setText(2131886542);
                        dialogTitle.setGravity(3);
                        dialogContent.setTextSize(16f);
                        dialogContent.setBackground(getDrawable(2131230825));

                        positiveButton.setText(2131886618);
                        negativeButton.setText(getString(2131887002));
                        Markwon.Builder builder = Markwon.builder(this);
                        builder.usePlugin(MarkwonInlineParserPlugin.create());
                        builder.usePlugin(JLatexMathPlugin.create(latexView.getTextSize(), new MainActivityHolder(this, 2)));
                        Markwon markwon = builder.build();
                        // 渲染对话框中的公式
                        dialogContent.post(new LatexRenderTask(2, this, markwon, dialogContent));
                        positiveButton.setOnClickListener(new MultiClickListener(this, 10, dialog));
                        negativeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                        if (AppUtil.resolveColor(themeType, customColor, this) != 0) {
                            negativeButton.setTextColor(AppUtil.resolveColor(themeType, customColor, this));
                        }
                        //禁用外部的触摸事件取消
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        Window window = dialog.getWindow();
                        // The window gets the background drawable when d_2.N returns true or below
                        // API 31. Its width is five sixths of the screen, with the division done
                        // first, so 1000 px gives 166 * 5 = 830 px.
                        if (com.bumptech.glide.d_2.N(this) || Build.VERSION.SDK_INT < 31) {
                            window.setBackgroundDrawableResource(2131230867);
                        }
                        window.setLayout(getResources().getDisplayMetrics().widthPixels / 6 * 5, -2);
                        // The back button can still cancel the dialog, while touches outside it do
                        // not.
                        dialog.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            AppLogger.logger.debug("\u9ad8\u5ea6\u6a21\u5f0f1\u6216\u8005\u5f00\u542f\u4f4d\u8fd0\u7b97");
            latexView.setVisibility(View.GONE);
            queryHistory();
        }
    }
}
