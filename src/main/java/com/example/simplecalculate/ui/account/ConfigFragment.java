/*
 * Settings screen for account options that binds a unit spinner, a forget-password switch and
 * clear, export and import buttons to handlers, all reading from an AccountViewModel2 shared at
 * activity scope. onViewCreated finds the views, attaches listeners and caches the theme colors.
 * onResume, which the lifecycle runs afterwards, copies the current unit and switch state from the
 * view model into the views and tints the switch track. onDestroyView drops the view references,
 * so they are only non-null between view creation and view destruction.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.ValueHolder;
import app.callbacks.DispatchCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;
import content.ResourceLocks;
import androidx.core.view.ViewCompat;
import viewinsets.ViewInsetsRegistry;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.PasswordRecord;
import com.example.simplecalculate.util.AppUtil;

import java.util.WeakHashMap;

import org.angmarch.views.NiceSpinner;

// 基础配置
public class ConfigFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;


    public ValueHolder passwordDialog;
    public SwitchCompat forgetPwdSwitch;

    public int primaryColor;
    public int secondaryColor;

    public PasswordRecord accountConfig;
    public AccountViewModel2 viewModel;

    public int themeColor;
    public NiceSpinner spinner;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering with this fragment as the lifecycle owner keeps the back callback active
        // only while the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                this,
                new androidx.fragment.app.N_2(1, this, true)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_config, container, false);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Without this the fields would keep the destroyed view hierarchy alive; onViewCreated
        // assigns fresh views if the view is created again.
        spinner = null;
        forgetPwdSwitch = null;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        spinner.setSelectedIndex(viewModel.getAccountUnit2());
        // Assumes the config LiveData already holds a ConfigData value whenever the screen
        // resumes.
        forgetPwdSwitch.setChecked(((ConfigData) viewModel.getConfigLiveData().getValue()).isForgetPwdEnable());

        int color1 = AppUtil.resolveColor(primaryColor, secondaryColor, requireContext());
        // A result of 0 means no custom color was resolved; in that case, or when the switch is
        // off, the track keeps its default look.
        if (color1 != 0 && forgetPwdSwitch.isChecked()) {
            // The cast chain requires the track drawable to be a StateListDrawable whose current
            // state is a GradientDrawable.
            SwitchCompat s = forgetPwdSwitch;
            ((GradientDrawable) ((StateListDrawable) s.getTrackDrawable()).getCurrent()).setColor(color1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance.
        viewModel = (AccountViewModel2) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(AccountViewModel2.class);

        View rootView = view.findViewById(R.id.config_root);
        WeakHashMap cache = ViewInsetsRegistry.cache;
        // The listener goes on the root of the window's decor view, not on this fragment's view,
        // and receives config_root as the view to adjust.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView().getRootView(), new SharedInsetsListener(0, rootView));

        Button buttonClear = view.findViewById(R.id.config_clear);
        Button positive = view.findViewById(R.id.config_export);
        Button buttonImport = view.findViewById(R.id.import_button);

        // 忘记密码开关
        forgetPwdSwitch = view.findViewById(R.id.config_switch);
        // 单位
        spinner = view.findViewById(R.id.config_spinner);
        spinner.setOnSpinnerItemSelectedListener(new DispatchCallback(3, this));

        // The second argument picks the branch inside ConfigClickListener, so the three buttons
        // share one listener class.
        buttonClear.setOnClickListener(new ConfigClickListener(this, 0));

        positive.setOnClickListener(new ConfigClickListener(this, 1));
        buttonImport.setOnClickListener(new ConfigClickListener(this, 2));

        // 忘记密码开关监听
        forgetPwdSwitch.setOnCheckedChangeListener(new ConfigCheckedListener(0, this));


        // Kept in fields because onResume resolves the switch tint from the same pair.
        primaryColor = viewModel.getThemeType2();
        secondaryColor = viewModel.getThemeCustomColor2();
        int themeMode = AppUtil.resolveColor(primaryColor, secondaryColor, requireContext());
        // A result of 0 means no theme color was resolved, so blue_500 is used instead; otherwise
        // resolveColor is called again with the same arguments.
        if (themeMode == 0) {
            Context context = requireContext();
            Object lock = ResourceLocks.LOCK;
            themeColor = ContextCompat.getColor(context, R.color.blue_500);
        } else {
            themeColor = AppUtil.resolveColor(primaryColor, secondaryColor, requireContext());
        }
    }
}
