/*
 * Runs a six-digit PIN lock screen. Digit and delete buttons feed inputBuffer, and
 * updateIndicators lights one dot per digit. On the sixth digit, the ValueHolder attempt state
 * verifies the entry: success navigates to the configured account page, and failure vibrates and
 * posts a reset. The stored PasswordRecord is read as JSON from PasswordShare in onViewCreated and
 * written back in onPause, so its attempt count persists between visits. Call order matters:
 * onViewCreated loads the view model and the record, onStart resolves the theme colors, and
 * onResume applies them and opens the set-password dialog when no password is stored.
 */
package com.example.simplecalculate.ui.account;

import androidx.appcompat.app.AlertDialog;
import timber.log.Timber;
import com.example.simplecalculate.app.AppLogger;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.calc.ui.BaseConvertFragment;
import app.callbacks.DispatchCallback;
import app.callbacks.SwitchCallback;
import androidx.core.content.ContextCompat;
import app.ui.ValueHolder;
import solver.CategoryUtil;
import app.listener.MultiClickListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import tasks.SwitchRunnable;
import text.TextFormatter;
import androidx.core.view.ViewCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.PasswordRecord;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eightbitlab.com.blurview.BlurView;

/**
 * 密码界面：未设置密码时弹出设置密码对话框，输入六位数字密码验证通过后跳转到设定的账户页面
 */
public class PassWordFragment extends BaseConvertFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Record parsed from preferences; it stays null when nothing usable is stored, which makes
     * onResume show the set-password dialog.
     */
    public PasswordRecord savedPassword;
    /**
     * Wraps the saved record, verifies entries and reports the lock state; it is created only when
     * the stored string passes the check in onViewCreated.
     */
    public ValueHolder attemptState;
    /**
     * Digits typed so far; its length drives the dots, and it is emptied each time the view is
     * created.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public int themeType;
    /**
     * themeColor2 is the resolved theme color, or light green when resolving returns 0.
     */
    public int customThemeColor, themeColor2;
    /**
     * Read from the config; controls whether the forget-password link appears while input is
     * locked.
     */
    public boolean forgetPwdEnabled;
    public Animation shakeAnimation;
    public AccountViewModel2 sharedViewModel;
    public ImageButton backspaceButton;
    public Button pinDot1, pinDot2, pinDot3, pinDot4, pinDot5, pinDot6;
    public TextView messageView, forgetPwdView;
    /**
     * Registered in onCreate, because activity-result launchers must be registered before the
     * fragment is started.
     */
    public ActivityResultLauncher credentialLauncher;

    /**
     * Runs from onStart, so the colors are ready before onResume applies them; it also caches the
     * forget-password flag, which requires the config LiveData to already hold a value.
     */
    @Override
    public final void resolveColor() {
        themeType = sharedViewModel.getThemeType2();
        customThemeColor = sharedViewModel.getThemeCustomColor2();
        themeColor2 = AppUtil.resolveColor(themeType, customThemeColor, requireContext()) == 0 ?
                ContextCompat.getColor(requireContext(), R.color.color_light_green)
                : AppUtil.resolveColor(themeType, customThemeColor, requireContext());
        AppLogger.logger
                .debug("密码界面当前主题类型:%s,自定义主题颜色:%s,主题颜色:%s",
                        themeType,
                        Integer.toHexString(customThemeColor),
                        Integer.toHexString(themeColor2));
        forgetPwdEnabled = ((ConfigData) sharedViewModel
                .getConfigLiveData()
                .getValue())
                .isForgetPwdEnable();
    }

    /**
     * While input is locked, no digit is taken: the message shows the remaining lock minutes, the
     * forget link appears if enabled, and the message shakes.
     */
    public final void appendDigit(View view, String digit) {
        if (attemptState.lockState() != 0) {
            forgetPwdView.setVisibility(forgetPwdEnabled ? View.VISIBLE : View.GONE);
            messageView.setText(TextFormatter.format(
                    requireContext().getString(R.string.password_too_long),
                    attemptState.remainingLockMinutes()));
            messageView.startAnimation(shakeAnimation);
            return;
        }
        // More than six recorded attempts only changes the message; the digit is still appended
        // below.
        if (((PasswordRecord) attemptState.payload).numbers > 6) {
            messageView.setText(getResources().
                    getString(R.string.password_errors_more));
        }
        // The log shows how many digits have been entered and the attempt number, never the digits
        // themselves.
        StringBuilder sb = inputBuffer.append((CharSequence) digit);
        Timber
                .tag("PassWordFragment")
                .d("当前正在第%s次输入密码：%s", ((PasswordRecord) attemptState.payload).numbers + 1, sb.length());
        updateIndicators(view);
    }

    /**
     * For n digits from 1 to 5 the first n dots light up; at 6 all dots light and the entry is
     * checked. A length of 0, or more than 6, falls to the default branch.
     */
    public final void updateIndicators(View view) {
        StringBuilder input = inputBuffer;
        switch (input.length()) {
            case 1:
                pinDot1.setSelected(true);
                pinDot2.setSelected(false);
                pinDot3.setSelected(false);
                pinDot4.setSelected(false);
                pinDot5.setSelected(false);
                pinDot6.setSelected(false);
                break;
            case 2:
                pinDot1.setSelected(true);
                pinDot2.setSelected(true);
                pinDot3.setSelected(false);
                pinDot4.setSelected(false);
                pinDot5.setSelected(false);
                pinDot6.setSelected(false);
                break;
            case 3:
                pinDot1.setSelected(true);
                pinDot2.setSelected(true);
                pinDot3.setSelected(true);
                pinDot4.setSelected(false);
                pinDot5.setSelected(false);
                pinDot6.setSelected(false);
                break;
            case 4:
                pinDot1.setSelected(true);
                pinDot2.setSelected(true);
                pinDot3.setSelected(true);
                pinDot4.setSelected(true);
                pinDot5.setSelected(false);
                pinDot6.setSelected(false);
                break;
            case 5:
                pinDot1.setSelected(true);
                pinDot2.setSelected(true);
                pinDot3.setSelected(true);
                pinDot4.setSelected(true);
                pinDot5.setSelected(true);
                pinDot6.setSelected(false);
                break;
            case 6:
                pinDot1.setSelected(true);
                pinDot2.setSelected(true);
                pinDot3.setSelected(true);
                pinDot4.setSelected(true);
                pinDot5.setSelected(true);
                pinDot6.setSelected(true);
                // On success, the config's accountPager value chooses the destination page.
                if (attemptState.verifyPassword(input.toString())) {
                    int accountPager = ((ConfigData) sharedViewModel
                            .getConfigLiveData()
                            .getValue())
                            .getAccountPager();
                    final NavController navController = Navigation.findNavController(view);
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // When the current destination is the forget-password screen, the matching
                    // actions that start from that screen are used instead.
                    boolean fromDialog = currentDestination != null &&
                            currentDestination.getId() == R.id.forgetPasswordFragment;
                    // 根据设置的账户页面类型跳转
                    switch (CategoryUtil.ordinal(CategoryUtil.values(4)[accountPager])) {
                        case 1:
                            navController.navigate(fromDialog ?
                                    R.id.action_forgetPasswordFragment_to_accountFragmentTabMode
                                    : R.id.action_passWordFragment_to_accountFragmentTabMode);
                            break;
                        case 2:
                            navController.navigate(fromDialog ?
                                    R.id.action_forgetPasswordFragment_to_accountChartFragmentTemplate6x4
                                    : R.id.action_passWordFragment_to_accountChartFragmentTemplate6x4);
                            break;
                        case 3:
                            navController.navigate(fromDialog ?
                                    R.id.action_forgetPasswordFragment_to_templateDialogFragment
                                    : R.id.action_passWord_to_template_simple_5x4_Fragment);
                            break;
                        default:
                            navController.navigate(fromDialog ?
                                    R.id.action_forgetPasswordFragment_to_summaryListFragment3
                                    : R.id.action_passWordFragment_to_summaryListFragment3);
                            break;
                    }
                    break;
                } else {
                    // On a wrong PIN the phone vibrates for 100 ms when a vibrator exists.
                    Vibrator
                            vibratorService = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibratorService != null) {
                        vibratorService.vibrate(100L);
                    }
                    // The reset is posted on dot 6, so it runs after the current click handling
                    // and the sixth dot shows as selected first.
                    pinDot6.post(new SwitchRunnable(this, 4, view));
                    break;
                }
            // Reached for an empty buffer, for example after deleting the last digit, or for more
            // than six digits; dots 1 to 5 are cleared and dot 6 is passed with the buffer to
            // p_2.z.
            default:
                pinDot1.setSelected(false);
                pinDot2.setSelected(false);
                pinDot3.setSelected(false);
                pinDot4.setSelected(false);
                pinDot5.setSelected(false);
                androidx.fragment.app.p_2.z(pinDot6, false, input, 0);
                break;
        }
    }

    /**
     * Builds the set-password dialog with a password field and a confirm field; the cancel button
     * gets a MultiClickListener with the dialog, and the confirm button gets a SaveClickListener
     * that receives both fields and the dialog.
     */
    public final void showSetPasswordDialog() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(requireActivity()).inflate(
                R.layout.dialog_password_setting, null, false);
        ValueHolder holder = new ValueHolder(requireActivity(), R.style.AlertDialogStyle);
        holder.setCustomView(view);
        AlertDialog dialog = holder.buildDialog();
        TextView view2 = view.findViewById(R.id.textView2);
        EditText editText = view.findViewById(R.id.et_password);
        EditText editText2 = view.findViewById(R.id.et_confirm_password);
        Button button = view.findViewById(R.id.btnNegative);
        Button button2 = view.findViewById(R.id.btnPositive);
        AppLogger.logger.debug("设置弹窗主题颜色%s", Integer.toHexString(themeColor2));
        button2.setTextColor(themeColor2);
        view2.setText(getString(R.string.set_password));
        // The raw number input type brings up a numeric keyboard without changing how the entered
        // text is displayed.
        editText2.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        com.bumptech.glide.d_2.o0(dialog, editText);
        button.setOnClickListener(new MultiClickListener(this, 3, dialog));
        button2.setOnClickListener(new SaveClickListener(this, editText, editText2, dialog, 1));
        // Back-key presses are handled by BackKeyListener, and touches outside the dialog do not
        // dismiss it.
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Background and size are set after show(), since layout values set earlier are replaced
        // when the dialog is shown.
        Window window = dialog.getWindow();
        // The rounded background is applied when d_2.N holds or when the API level is below 31.
        if (com.bumptech.glide.d_2.N(requireContext())
                || Build.VERSION.SDK_INT < 31) {
            window.setBackgroundDrawableResource(R.drawable.dialog_background_corner);
        }
        // The width is five sixths of d_2.D, capped by d_2.w(…, 350). For example, if D returns
        // 1080, 1080 / 6 * 5 = 900, and the smaller of 900 and w(350) is used; the integer
        // division comes first, so 1081 also gives 900.
        window.setLayout(Math.min(
                com.bumptech.glide.d_2.D(requireContext()) / 6 * 5,
                com.bumptech.glide.d_2.w(requireContext(), 350)), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back-key cancelling stays allowed, while outside touches remain disabled by the earlier
        // call.
        dialog.setCancelable(true);
    }

    /**
     * Serves as the single click handler for every keypad button: digits append, delete removes
     * the last digit, exit closes the activity, and the forget link asks for the device
     * credential.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zero:
                appendDigit(view, "0");
                break;
            case R.id.btn_one:
                appendDigit(view, "1");
                break;
            case R.id.btn_two:
                appendDigit(view, "2");
                break;
            case R.id.btn_three:
                appendDigit(view, "3");
                break;
            case R.id.btn_four:
                appendDigit(view, "4");
                break;
            case R.id.btn_five:
                appendDigit(view, "5");
                break;
            case R.id.btn_six:
                appendDigit(view, "6");
                break;
            case R.id.btn_seven:
                appendDigit(view, "7");
                break;
            case R.id.btn_eight:
                appendDigit(view, "8");
                break;
            case R.id.btn_nine:
                appendDigit(view, "9");
                break;
            case R.id.btn_del: {
                StringBuilder inputBuffer = this.inputBuffer;
                // Delete on an empty buffer does nothing, so the dots are not redrawn.
                if (inputBuffer.length() > 0) {
                    inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                    Timber.tag("PassWordFragment").d("当前删除后密码：%s", inputBuffer.length());
                    updateIndicators(view);
                }
                break;
            }
            case R.id.btn_exit:
                requireActivity().finish();
                break;
            case R.id.forget_pwd: {
                // createConfirmDeviceCredentialIntent returns null when no secure lock screen is
                // set; that case is only logged.
                KeyguardManager keyguardManager = requireActivity().
                        getSystemService(KeyguardManager.class);
                Intent intent = keyguardManager.
                        createConfirmDeviceCredentialIntent(null, null);
                if (intent != null) {
                    credentialLauncher.launch(intent);
                } else {
                    AppLogger.logger.error("获取手机锁屏密码出现验证错误", new Object[]{});
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        credentialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchCallback(5, this));
    }

    /**
     * Inflates the keypad, sets up the blur, clears any earlier input and makes this fragment the
     * click listener for every keypad button, delete, exit and the forget link.
     */
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_protect,
                container, false);
        BlurView blurView = view.findViewById(R.id.blurView);
        setupBlur(blurView, view);
        View backgroundView = view.findViewById(R.id.bg);
        View decorView = requireActivity().getWindow().getDecorView().getRootView();
        SwitchCallback callback = new SwitchCallback(this, 5, backgroundView);
        // Window insets of the whole decor view are forwarded to SwitchCallback together with the
        // background view.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, callback);
        // A recreated view starts with an empty PIN, because the fragment and its buffer can
        // outlive the old view.
        inputBuffer.delete(0, inputBuffer.length());
        ImageButton exitButton = view.findViewById(R.id.btn_exit);
        backspaceButton = view.findViewById(R.id.btn_del);
        Button zeroButton = view.findViewById(R.id.btn_zero);
        Button oneButton = view.findViewById(R.id.btn_one);
        Button twoButton = view.findViewById(R.id.btn_two);
        Button threeButton = view.findViewById(R.id.btn_three);
        Button fourButton = view.findViewById(R.id.btn_four);
        Button fiveButton = view.findViewById(R.id.btn_five);
        Button sixButton = view.findViewById(R.id.btn_six);
        Button sevenButton = view.findViewById(R.id.btn_seven);
        Button eightButton = view.findViewById(R.id.btn_eight);
        Button nineButton = view.findViewById(R.id.btn_nine);
        pinDot1 = view.findViewById(R.id.pin_dot1);
        pinDot2 = view.findViewById(R.id.pin_dot2);
        pinDot3 = view.findViewById(R.id.pin_dot3);
        pinDot4 = view.findViewById(R.id.pin_dot4);
        pinDot5 = view.findViewById(R.id.pin_dot5);
        pinDot6 = view.findViewById(R.id.pin_dot6);
        messageView = view.findViewById(R.id.tv_msg);
        forgetPwdView = view.findViewById(R.id.forget_pwd);
        exitButton.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);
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
        forgetPwdView.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // View references are dropped so the old hierarchy can be released; onCreateView and
        // onViewCreated set them again.
        shakeAnimation = null;
        pinDot1 = null;
        pinDot2 = null;
        pinDot3 = null;
        pinDot4 = null;
        pinDot5 = null;
        pinDot6 = null;
        messageView = null;
        forgetPwdView = null;
        backspaceButton = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Writing the record on pause keeps any change the attempt state made to it, such as the
        // attempt count, when the screen is left.
        if (attemptState != null && (PasswordRecord) attemptState.payload != null) {
            PasswordShare passwordShare = PasswordShare.getInstance(requireContext());
            passwordShare.saveString("password", new Gson().toJson((PasswordRecord) attemptState.payload));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A missing record, or one with a null or empty password, opens the set-password dialog on
        // each resume until a password is saved.
        if (savedPassword == null || savedPassword.password == null
                || savedPassword.password.length() == 0) {
            showSetPasswordDialog();
        }
        // A non-zero theme color tints the delete button background and the forget link; with 0
        // they keep their layout colors.
        int color = AppUtil.resolveColor(themeType, customThemeColor, requireContext());
        AppLogger.logger.debug("密码界面应用主题颜色:%s", Integer.toHexString(color));
        if (color != 0) {
            backspaceButton.setBackgroundColor(color);
            forgetPwdView.setTextColor(color);
        }
        com.bumptech.glide.d_2.k0(requireActivity(),
                requireActivity().getColor(R.color.color_background));
    }

    @Override
    public final void onStart() {
        super.onStart();
        resolveColor();
    }

    @Override
    public final void onViewCreated(@NonNull View view,
                                    @Nullable Bundle savedInstanceState) {
        // The view model is fetched here because resolveColor reads it later in onStart.
        sharedViewModel = (AccountViewModel2) new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        String password = PasswordShare.getInstance(requireContext()).preferences.getString("password", "");
        shakeAnimation = AnimationUtils.loadAnimation(requireContext().getApplicationContext(), R.anim.left_right);
        // The stored string is parsed only when d_2.V accepts it; otherwise savedPassword and
        // attemptState stay null.
        if (com.bumptech.glide.d_2.V(new String[]{password})) {
            Gson gson = new Gson();
            savedPassword = (PasswordRecord)
                    gson.fromJson(password, new TypeToken<PasswordRecord>() {
                    }.getType());
            attemptState = new ValueHolder(savedPassword);
            // A record that is already locked shows the remaining lock minutes before any digit is
            // pressed.
            if (attemptState.lockState() != 0) {
                messageView.setText(TextFormatter.format(
                        requireContext().getString(R.string.password_too_long),
                        attemptState.remainingLockMinutes()));
                forgetPwdView.setVisibility(forgetPwdEnabled ? View.VISIBLE : View.GONE);
            }
        }
        // Only a mask is logged, never the stored password.
        Timber.tag("PassWordFragment")
                .d("密码：%s",
                        savedPassword != null ? "******" : "");
    }
}
