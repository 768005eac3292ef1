package com.example.simplecalculate.data;

/**
 * The app's settings and start-up state, read from the "main_parameter" preferences by
 * MainActivity and written back by UnitConverter.saveParameters.
 */
public final class AppSettings {
    /**
     * Fields here are process-wide statics with no locking. Defaults apply until MainActivity
     * reads the preferences.
     */
    public static int mdC = 10;
    public static int msdC;
    /**
     * The range PromotionActivity draws its chance from (see StartupHelper.onAppStart).
     */
    public static int maxPromotion = 2000;
    /** Starts after which the splash ad shows (from the update server); 0: none. */
    public static int beiziAdCount;
    /** The update server's second ad count ("beiziSubAdCount"). */
    public static int beiziSubAdCount;
    /** True while the splash ad screen is in front. */
    public static boolean splashAdShowing;
    /** Set by the about page's "check for update": the update is offered whatever the hour. */
    public static boolean updateRequested;
    /** Whether a due update is offered in UpdateDialog (true) or downloaded at once (false). */
    public static boolean showUpdateDialog = true;
    /** True once the feedback page has started an update check. */
    public static boolean updateServiceStarted;
    public static boolean x64;
    /** Degrees (true) or radians (false) for the trigonometric keys; key "deg". */
    public static boolean enabled = true;
    public static int pager = 1;
    public static boolean intervalEnable;
    public static boolean longShortcutEnable = true;
    public static boolean inverseEnable;
    public static int autoHeight = 1;
    public static int themeMode = 2;
    public static boolean guideEnable = true;
    public static int historyIndex;
    /**
     * Left/right unit pairs per converter. DataSelectDialog writes them, and
     * ConvertActivity.onRestart rebuilds the pages to show them.
     */
    public static int convertAreaIndexL = 6;
    public static int convertAreaIndexR = 3;
    public static int convertSpeedIndexL = 7;
    public static int convertSpeedIndexR;
    public static int convertLengthIndexL = 6;
    public static int convertLengthIndexR = 5;
    public static int convertTempIndexL;
    public static int convertTempIndexR = 2;
    public static int convertMemoryIndexL = 3;
    public static int convertMemoryIndexR;
    public static int convertPowerIndexL = 1;
    public static int convertPowerIndexR;
    public static int convertVolumeIndexL = 3;
    public static int convertVolumeIndexR = 11;
    public static int convertMoneyIndexL = 1;
    public static int convertMoneyIndexR;
    public static int convertHeatIndexL = 3;
    public static int convertHeatIndexR = 1;
    public static int convertAngleIndexL;
    public static int convertAngleIndexR = 2;
    public static int convertResistanceIndexL = 3;
    public static int convertResistanceIndexR = 1;
    /** Unit pair of the time, weight, pressure and density converters (kept for the session). */
    public static int convertTimeIndexL = 3;
    public static int convertTimeIndexR = 2;
    public static int convertWeightIndexL = 2;
    public static int convertWeightIndexR = 5;
    public static int convertPressureIndexL;
    public static int convertPressureIndexR = 1;
    public static int convertDensityIndexL;
    public static int convertDensityIndexR = 1;
    /** Loan type (0..2) and term (0..30 = 1..31 years) picked in the loan calculator. */
    public static int loanTypeIndex;
    /**
     * Default 29 is a 30-year term (index + 1 years).
     */
    public static int loanTermIndex = 29;
    /** Where the currency converter fetches its rates JSON (the stand-in server of stubs/). */
    public static String ratesUrl = "http://127.0.0.1:18765/rates";
    public static int scale = 11;
    public static boolean voiceEnable;
    public static boolean vibratorEnable;
    public static boolean pTag;
    public static boolean enableTag = true;
    public static boolean statistic = true;
    public static boolean moreStatistic = true;
    public static int themeType = 9;
    public static int customColor = 2719737;
    public static boolean fillThemeEnable;
    public static boolean waveThemeEnable;
    public static int languageType;
    public static boolean historyShortcutEnable = true;
    public static boolean forceUpdateEnable;
    /**
     * Compared with beiziAdCount in StartupHelper.onAppStart to decide on the splash ad.
     */
    public static int startupCount;
    public static boolean memoryFunEnable;
    /** The tool menu's order, as positions into MenuDataFactory's items; key "menuOder". */
    public static int[] permutation = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
            23, 28, 29, 30, 31, 24, 25, 26, 27};
    public static boolean moreFunLayoutMode;
    /** The date page's list (true) or grid layout; key "moreDateLayoutMode". */
    public static boolean moreDateLayoutMode;
    public static boolean wallpaperEnable = true;
    public static int wallpaperIndex;
    public static int fontSizeStandard = 28;
    public static boolean fractionDialogEnable = true;
    public static int reviewCount;
    public static boolean showReviewDialog;
    public static boolean autoUpdate;
    public static boolean bitMode;
    /** Set when the privacy guide was left without agreeing (back key). */
    public static boolean privacyDeclined;
    /** Digit groups of three even where groups of four would be used (Chinese locale). */
    public static boolean groupByThree;
    /** True until MainActivity's first start in this process has run. */
    public static boolean firstLaunch = true;
    /**
     * Set when MainActivity is to bring back a history entry (at its first start, after a tap on a
     * history row or a statistics confirm); cleared once it has.
     */
    public static boolean restoreHistory = true;
    /** Set when the display mode changed to fraction, so the calculator redraws. */
    public static boolean fractionChanged;
    /** True while the logic (programmer) calculator is the chosen page. */
    public static boolean logicMode;
    /** The statistics dialog's check box (last state confirmed there). */
    public static boolean statisticsChecked;
    /** Set when the history was cleared, so other screens reload it. */
    public static boolean historyChanged;


    /**
     * Only static state, so there are never instances.
     */
    private AppSettings() {
    }

    /**
     * Same value as enabled: true means degrees.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the shared array itself, so changing an element reorders the menu for every reader.
     */
    public static int[] getMenuOrder() {
        return permutation;
    }
}
