/*
 * Reacts to page changes of MainActivity's ViewPager. onPageSelected stores the new page in
 * activity.startPager, animates the history container through a HeightAnimatorUpdateListener when
 * activity.autoHeight is positive, refreshes display visibility, and records the page in
 * selectedPage. onPageScrollStateChanged relies on that field: it remembers the page when a drag
 * starts and, once scrolling settles after a drag from page 0 to page 1, replaces both edit
 * buffers with the last result if the d_2.V check on the expression text passes.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import g.G_2;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
  public final MainActivity activity;
  public int pageBeforeDrag;
  public int selectedPage;

  public MainPageChangeListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
    // 拖动开始
    if (state == 1)
      {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so this captures the page shown when the
        // drag began.
        pageBeforeDrag = selectedPage;
      }

    // 从0滑到1的瞬间，填充内容
    if (state == 0 && pageBeforeDrag == 0 && selectedPage == 1)
      {
        // State 0 is SCROLL_STATE_IDLE; all three conditions together mean a drag that started on
        // page 0 has settled on page 1.
        if (com.bumptech.glide.d_2.V(new String[]{activity.expressionView.getText().toString()}))
          {
            Object[] args = { activity.expressionView.getText().toString() };
            AppLogger.logger.debug("显示器：%s，滑动执行了一次填充", args);
            G_2 displayBuffer = activity.displayBuffer;
            // Both buffers are cleared, each up to its own length, before the last result is
            // inserted at 0.
            displayBuffer.u(0, displayBuffer.x());
            activity.exprBuffer.u(0, activity.exprBuffer.x());
            // The same last result goes into both buffers at position 0 after they were emptied.
            activity.displayBuffer.s(0, activity.calcHelper.lastResult);
            activity.exprBuffer.s(0, activity.calcHelper.lastResult);
          }
      }
  }

  @Override
  public final void onPageSelected(int position)
  {
    activity.startPager = position;

    // 调整容器高度的动画
    if (activity.autoHeight > 0)
      {
        LinearLayout historyContainer = activity.historyContainer;
        // The target is one eighth of the display height in pixels, so a 2400-pixel display
        // animates between 0 and 300.
        int halfScreenHeight = activity.getResources().getDisplayMetrics().heightPixels / 8;
        ValueAnimator animator;
        if (position == 1)
          {
            // 进入第 1 页：高度从 0 增加到 halfScreenHeight
            animator = ValueAnimator.ofInt(0, halfScreenHeight);
          }
        else
          {
            // 其他页：高度从 halfScreenHeight 减小到 0
            animator = ValueAnimator.ofInt(halfScreenHeight, 0);
          }
        animator.addUpdateListener(new HeightAnimatorUpdateListener(historyContainer));
        animator.setDuration(300L);
        animator.start();
      }

    // 切换 UI
    activity.updateDisplayVisibility();
    // Set last, after the visibility update, so a later settle compares the new page with
    // pageBeforeDrag.
    selectedPage = position;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }
}
