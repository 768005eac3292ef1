/*
 * Provides shared behavior for the converter fragments. It has empty click and long-click handlers
 * for subclasses to override, a resolveColor that derives themeColor from AppSettings with a
 * resource fallback, and setupBlur, which attaches a blur effect to a parent view.
 */
package app.calc.ui;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.util.AppUtil;

import androidx.core.content.ContextCompat;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import eightbitlab.com.blurview.BlurView;

public class BaseConvertFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener
{
    public int themeStart;
    public int themeEnd;
    public int themeColor;

    @Override
    public void onClick( View v) {
        // 子类实现
    }

    @Override
    public boolean onLongClick( View v) {
        // Returning false leaves the long press unconsumed.
        return false; // 子类实现
    }

    public void resolveColor() {
        //查询状态值
        this.themeStart = AppSettings.themeType;
        this.themeEnd   = AppSettings.customColor;
        // 无主题色时使用默认颜色
        int i = AppUtil.resolveColor(this.themeStart, this.themeEnd, this.requireContext());
        // A zero from AppUtil.resolveColor means there is no theme color, so R.color.theme is used
        // instead. Otherwise AppUtil.resolveColor is called a second time to get the value.
        this.themeColor = (i == 0) ? ContextCompat.getColor(this.requireContext(), R.color.theme) : AppUtil.resolveColor(this.themeStart, this.themeEnd, this.requireContext());
    }

    public final void setupBlur(BlurView blurView, View parent) {
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null && blurView != null)
        {
            // RenderEffect is available from API 31, so newer devices use RenderEffectBlur and
            // older ones use RenderScriptBlur, which needs a context.
            if (Build.VERSION.SDK_INT >= 31)
                blurView.setupWith(viewGroup, new eightbitlab.com.blurview.RenderEffectBlur());
            else
                blurView.setupWith(viewGroup, new eightbitlab.com.blurview.RenderScriptBlur(requireContext()));
        }
    }
}
