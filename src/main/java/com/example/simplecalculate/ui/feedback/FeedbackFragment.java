/*
 * Builds the problem-feedback form and keeps its per-user operator log. onCreateView inflates the
 * layout, wires three tab buttons, the optional hint and the click listeners, and fills a
 * FeedbackData with device details. onResume tints controls with the theme color and loads the
 * operator log (contact text and submit count) from SharedPreferences; onPause writes it back. The
 * static load and save helpers keep that map as JSON under key "map" in the "operator_log"
 * preferences, and FuncRequestFragment uses them as well. The listener and callback classes in
 * this package read and write this fragment's public fields directly.
 */
package com.example.simplecalculate.ui.feedback;

import com.example.simplecalculate.app.AppLogger;
import text.TextFormatter;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.calc.ui.BaseConvertFragment;
import app.listener.MultiClickListener;
import watcher.InputWatcher;

import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.FeedbackData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import text.StringUtils;
import storage.PreferenceStore;

public class FeedbackFragment extends BaseConvertFragment {

    /**
     * Default submit count when the log has no count entry.
     */
    public static final int zero = 0;

    /**
     * Replaced with every stored DataBaseCalculate row on each onResume.
     */
    public List<DataBaseCalculate> mDataBaseCalculateList = new ArrayList<>();

    /**
     * Created anew in onCreateView; updateTabSelection writes the chosen tab into it.
     */
    public FeedbackData mFeedbackData;

    /**
     * Parsed from the log in onResume and incremented by FeedbackCallback after a successful
     * submission.
     */
    public int mSubmitCount;

    /**
     * String-to-string operator log, loaded in onResume and saved in onPause; nulled in
     * onDestroyView, which runs after onPause.
     */
    public Map mHashMap;

    public ProgressBar progressbar;

    public TextView mContactTv;

    public Button mSubmitButton;

    public CheckBox checkBox;
    public Button firstTabButton, secondTabButton, thirdTabButton;
    public int selectedTab = 0; // 记录当前选中的 tab

    /**
     * Holds the three tab buttons in the same order as selectedTab and listener codes 0 to 2.
     */
    public Button[] tab;
    /**
     * Copied from AppSettings in resolveColor and passed to AppUtil.resolveColor; a result of 0
     * makes callers fall back to colorFill or skip tinting.
     */
    public int mThemeStart, mThemeEnd;
    public TextView textView;
    public TextView mDataTv;
    /**
     * Taken from the "msg" entry of the launching intent's "data" bundle; stays null when that
     * bundle is absent.
     */
    public String hint;

    @Override
    public final void resolveColor() {
        mThemeStart = AppSettings.themeType;
        mThemeEnd = AppSettings.customColor;
        // The "data" bundle is optional, so the hint is only set when the launcher supplied it.
        BaseBundle bundle = this.requireActivity().getIntent().getBundleExtra("data");
        if (bundle != null) {
            String string = bundle.getString("name");
            String msg = bundle.getString("msg");
            hint = msg;
            AppLogger.logger.log("%s进入反馈页面，添加默认消息：%s", string, msg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.example.simplecalculate.R.layout.fragment_feedback, container, false);
        // Must run before the hint check and the color lookups below, since it sets hint,
        // mThemeStart and mThemeEnd.
        resolveColor();
        Toolbar toolbar = view.findViewById(com.example.simplecalculate.R.id.feedback_toolbar);
        ((FeedbackActivity) requireActivity()).setupToolbar(toolbar);

        mFeedbackData = new FeedbackData();

        EditText mFeedbackEt = view.findViewById(com.example.simplecalculate.R.id.et_feedback);
        mSubmitButton = view.findViewById(com.example.simplecalculate.R.id.bt_submit);

        checkBox = view.findViewById(com.example.simplecalculate.R.id.checkbox);
        firstTabButton = view.findViewById(com.example.simplecalculate.R.id.bt1);
        secondTabButton = view.findViewById(com.example.simplecalculate.R.id.bt2);
        thirdTabButton = view.findViewById(com.example.simplecalculate.R.id.bt3);
        mDataTv = view.findViewById(com.example.simplecalculate.R.id.tv_data);
        textView = view.findViewById(com.example.simplecalculate.R.id.tv_backup);

        tab = new Button[3];
        tab[0] = firstTabButton;
        tab[1] = secondTabButton;
        tab[2] = thirdTabButton;

        if (com.bumptech.glide.d_2.V(hint)){
            mFeedbackEt.setHint(hint);
        }

        // The first tab starts selected to match selectedTab's initial 0, and uses colorFill when
        // the theme color resolves to 0.
        firstTabButton.setSelected(true);
        firstTabButton.setTextColor(AppUtil.resolveColor(mThemeStart, mThemeEnd, requireContext()) == 0 ? ContextCompat.getColor(requireContext(), com.example.simplecalculate.R.color.colorFill)  : AppUtil.resolveColor(mThemeStart, mThemeEnd, requireContext()));

        firstTabButton.setOnClickListener(new FeedbackClickListener(this,0));
        secondTabButton.setOnClickListener(new FeedbackClickListener(this,1));

        thirdTabButton.setOnClickListener(new FeedbackClickListener(this,2));

        mFeedbackEt.addTextChangedListener(new InputWatcher(3, this));

        mDataTv.setOnClickListener(new FeedbackClickListener(this,3));

        mContactTv = view.findViewById(com.example.simplecalculate.R.id.et_contact);
        progressbar = view.findViewById(com.example.simplecalculate.R.id.progressbar);

        // Device details are filled once per view creation, so a recreated view gets a fresh
        // FeedbackData.
        mFeedbackData.androidID = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        mFeedbackData.deviceModel = Build.MANUFACTURER+" "+Build.MODEL;
        mFeedbackData.sdkVersion = Build.VERSION.SDK_INT;
        mFeedbackData.anonymous = false;
        mFeedbackData.configVersion = com.bumptech.glide.d_2.t(requireContext(), "parameter5");

        mSubmitButton.setOnClickListener(new MultiClickListener(this,14,mFeedbackEt));
        toolbar.setNavigationOnClickListener(new FeedbackClickListener(this,4));
        // Code 5 reaches the default mailto branch of FeedbackClickListener, and a long press
        // copies the same text instead.
        textView.setOnClickListener(new FeedbackClickListener(this,5));
        textView.setOnLongClickListener(new CopyTextLongClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops view references so the destroyed hierarchy is not retained; listeners reading
        // these fields must not fire after this point.
        super.onDestroyView();
        checkBox = null;
        thirdTabButton = null;
        firstTabButton = null;
        progressbar = null;
        mHashMap = null;
        mContactTv = null;
        mSubmitButton = null;
        secondTabButton = null;
        tab = null;
        mDataTv = null;
        textView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the map loaded in onResume, including any count FeedbackCallback incremented
        // meanwhile.
        saveOperatorLog(requireContext(), mHashMap);
        com.bumptech.glide.d_2.l(requireContext(),requireActivity().getCurrentFocus());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 一部分按钮的颜色跟随主题变化
        int colors = AppUtil.resolveColor(mThemeStart, mThemeEnd, requireContext());
        // Tinting happens only when a theme color resolves; otherwise the layout's own colors
        // stay.
        if (colors != 0) {
            mSubmitButton.getBackground().setColorFilter(colors, PorterDuff.Mode.SRC_OVER);

            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // 选中时
                    new int[]{}                               // 正常状态
            };
            int[] colorValues = new int[]{
                    colors,                         // 选中时颜色
                    -5263183                        // 正常状态颜色
            };
            CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colorValues));

            // On API 29 and above, each tab's current state drawable gets a 4 px stroke. Below
            // that, updateTab restrokes only the selected tab.
            if (Build.VERSION.SDK_INT >= 29) {
                GradientDrawable thirdStroke = (GradientDrawable) ((StateListDrawable) thirdTabButton.getBackground()).getCurrent();
                thirdStroke.setStroke(4,colors);

                GradientDrawable secondStroke = (GradientDrawable) ((StateListDrawable) secondTabButton.getBackground()).getCurrent();
                secondStroke.setStroke(4,colors);

                GradientDrawable firstStroke = (GradientDrawable) ((StateListDrawable) firstTabButton.getBackground()).getCurrent();
                firstStroke.setStroke(4,colors);
            } else {
                updateTab(colors);
            }
        }
        mDataBaseCalculateList = LitePal.findAll(DataBaseCalculate.class);
        // 加载preference记录的数据
        mHashMap = loadOperatorLog(requireContext());
        AppLogger.logger.log("加载统计次数信息%s", mHashMap.toString());
        String submitCount = (String) mHashMap.get(StringUtils.countKey());
        // A missing count entry gives 0; a stored value that is not numeric would make parseInt
        // throw NumberFormatException.
        mSubmitCount = submitCount == null ? zero:Integer.parseInt(submitCount);
        // When the preferences were empty the map has no "contact" entry, and TextView shows empty
        // text for a null value.
        mContactTv.setText((CharSequence) mHashMap.get("contact"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取统计存储的次数信息
     *
     * @param context 跟对象
     * @return map集合
     */
    public static Map loadOperatorLog(Context context) {
        // Returned as is, empty with initial capacity 32, when the stored string fails the check
        // below; a never-saved preference yields "".
        Map mHashMap = new HashMap(32);

        SharedPreferences mSharedPreferences = context.getSharedPreferences("operator_log", Context.MODE_PRIVATE);
        String jsonString = mSharedPreferences.getString("map", "");
        if (com.bumptech.glide.d_2.V(jsonString)) {
            Gson gson = new Gson();
            // Gson replaces the default map; malformed JSON throws JsonSyntaxException out of this
            // method.
            mHashMap = gson.fromJson(jsonString, new TypeToken<Map<String, String>>() {
            }.getType());
        } else {
            return mHashMap;
        }

        // A log without the count key is reset to just the contact (or "") plus a count of "0".
        // For example, {"contact":"abc","x":"1"} becomes {"contact":"abc", countKey:"0"}.
        if (!mHashMap.containsKey(StringUtils.countKey())) {
            String value = (String) mHashMap.get("contact");
            mHashMap.clear();
            mHashMap.put("contact", value == null ? "" : value);
            mHashMap.put(StringUtils.countKey(), "0");
        }
        return mHashMap;
    }

    /**
     * 保存统计次数信息
     *
     * @param context 跟对象
     * @param mHashMap 要保存的数据
     */
    public static void saveOperatorLog(Context context, Map mHashMap) {
        // An empty map is skipped so the stored log is never overwritten with "{}". The map must
        // not be null; apply() writes asynchronously.
        if (mHashMap.size() > 0) {
            Gson gson = new Gson();
            String jsonString = gson.toJson(mHashMap);
            SharedPreferences.Editor editor = context.getSharedPreferences("operator_log", Context.MODE_PRIVATE).edit();
            editor.putString("map", jsonString);
            editor.apply();
        }
    }

    /**
     * 屏蔽不想看到的东西
     *
     * @param text 要进行脱敏的文本
     * @return 脱敏过后的文本字符
     */
    public static String filterSensitiveWords(String text) {
        // Replacements run in order over the whole string. Multi-character terms here become a
        // fixed run of stars before their single characters are matched, so "妈的" turns into "**"
        // before "妈" alone would become "*". A null text throws NullPointerException.
        text = text.replace("玩意", "**");
        text = text.replace("垃圾", "**");
        text = text.replace("智障", "**");
        text = text.replace("儿子", "**");
        text = text.replace("孙子", "**");
        text = text.replace("主席", "**");
        text = text.replace("有病", "**");
        text = text.replace("妈的", "**");
        text = text.replace("脑残", "**");
        text = text.replace("你妈", "**");
        text = text.replace("妈蛋", "**");
        text = text.replace("死人", "*");
        text = text.replace("废物", "**");
        text = text.replace("微信", "**");
        text = text.replace("淘宝", "**");
        text = text.replace("京东", "**");
        text = text.replace("尼玛", "**");


        // Each single character listed here becomes one star.
        text = text.replace("破", "*");
        text = text.replace("烂", "*");
        text = text.replace("爸", "*");
        text = text.replace("妈", "*");
        text = text.replace("爷", "*");
        text = text.replace("妹", "*");
        text = text.replace("骚", "*");
        text = text.replace("操", "*");
        text = text.replace("傻", "*");
        text = text.replace("杀", "*");
        text = text.replace("烧", "*");
        text = text.replace("抢", "*");
        text = text.replace("尿", "*");
        text = text.replace("屎", "*");
        text = text.replace("舔", "*");
        text = text.replace("抠", "*");
        text = text.replace("扣", "*");
        text = text.replace("耻", "*");
        text = text.replace("揍", "*");
        text = text.replace("鸟", "*");
        text = text.replace("逼", "*");

        // Latin matches are case-sensitive, which is why "TMD" and "tmd" are separate entries.
        text = text.replace("妈B", "**");
        text = text.replace("B样", "**");
        text = text.replace("傻叉", "**");
        text = text.replace("TMD", "**");
        text = text.replace("NMD", "**");
        text = text.replace("NND", "**");
        text = text.replace("tmd", "**");
        text = text.replace("QQ", "**");
        text = text.replace("nnd", "**");
        text = text.replace("www", "***");
        text = text.replace(".com", "***");
        text = text.replace("fuck", "***");
        text = text.replace("vagina", "**");
        return text;
    }

    /**
     * 供反馈消息记录的设备数据
     *
     * @param context 跟对象
     * @return 设备信息格式化后的字符串
     */
    public static String getDeviceInfo(Context context) {
        // The last line uses the first saved countdown entry's target date when the stored list is
        // non-empty; otherwise it uses the current time as yyyy-MM-dd HH:mm:ss.
        String jsonString = PreferenceStore.getInstance(context).getString("countdown_list");
        List<CountdownData> mCountdownList;
        String mDate = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        if (com.bumptech.glide.d_2.V(jsonString)) {
            Gson gson = new Gson();
            mCountdownList = gson.fromJson(jsonString, new TypeToken<List<CountdownData>>() {
            }.getType());
            if (mCountdownList.size() >= 1) {
                mDate = mCountdownList.get(0).getTargetDate();
            }
        }
        // The value from d_2.C is joined with "*" before the display width in pixels.
        String screenInfo = com.bumptech.glide.d_2.C(context) + "*" + context.getResources().getDisplayMetrics().widthPixels;
        String versionName = com.bumptech.glide.d_2.F(context);
        // The {} placeholders are filled in order: screen info, version name, then the date.
        return TextFormatter.format("\n屏幕分辨率信息：{}\n" +
                "版本信息：{}\n" +
                "安装时间：{}\n\n", screenInfo ,versionName,mDate);
    }

    /**
     * Restrokes only buttons currently selected, with a 4 px border in the given color; callers
     * pass a nonzero theme color.
     */
    public final void updateTab(int color) {
        if (thirdTabButton.isSelected()) {
            GradientDrawable drawable = (GradientDrawable) ((StateListDrawable) thirdTabButton.getBackground()).getCurrent();
            drawable.setStroke(4,color);
        }

        if (secondTabButton.isSelected()) {
            GradientDrawable drawable = (GradientDrawable) ((StateListDrawable) secondTabButton.getBackground()).getCurrent();
            drawable.setStroke(4,color);
        }

        if (firstTabButton.isSelected()) {
            GradientDrawable drawable = (GradientDrawable) ((StateListDrawable) firstTabButton.getBackground()).getCurrent();
            drawable.setStroke(4,color);
        }
    }

    /**
     * Exactly one tab ends up selected. For selectedTab 2, tab[2] gets the theme color (or
     * colorFill when it resolves to 0), and tab[0] and tab[1] get colorUnselected.
     */
    public final void updateTabSelection() {
        // 刷新各标签的选中状态和文字颜色
        int colors = AppUtil.resolveColor(mThemeStart, mThemeEnd, requireContext());

        int color = colors == 0 ? ContextCompat.getColor(requireContext(), com.example.simplecalculate.R.color.colorFill) : colors;
        int unSelected = ContextCompat.getColor(requireContext(), com.example.simplecalculate.R.color.colorUnselected);
        for (int i = 0; i<3; i++){
            tab[i].setSelected(i == selectedTab);
            tab[i].setTextColor(tab[i].isSelected() ? color :  unSelected);
        }

        mFeedbackData.tabIndex = selectedTab;

        // Below API 29, the newly selected tab's stroke is reapplied after the selection change;
        // on 29 and above onResume already stroked each tab's current drawable.
        if (Build.VERSION.SDK_INT < 29) {
            if (AppUtil.resolveColor(mThemeStart, mThemeEnd, requireContext()) != 0) {
                updateTab(AppUtil.resolveColor(mThemeStart, mThemeEnd, requireContext()));
            }
        }
    }
}
