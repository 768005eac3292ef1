/*
 * One listener class serves several views, and the action code fixed at construction picks the
 * behavior. Codes 0 to 2 select a tab in the fragment and refresh its styling. Code 3 opens
 * WebActivity with a title and url extra, code 4 finishes the activity, and any other code opens a
 * mailto intent.
 */
package com.example.simplecalculate.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.WebActivity;

/**
 * 反馈页面需要的绑定事件行为的接口
 */
public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * 操作逻辑所属于的反馈页面
     */
    public final FeedbackFragment fragment;
    /**
     * 子项标识符
     */
    public final int action;

    public FeedbackClickListener(FeedbackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // FeedbackFragment assigns 0 to 2 to the tab buttons, 3 to mDataTv, 4 to the toolbar
        // navigation and 5 to textView, which falls through to the default branch.
        switch (action) {
            case 0 -> {
                // selectedTab must be set before updateTabSelection, because that method reads it
                // to set selection, text colors and mFeedbackData.tabIndex.
                fragment.selectedTab = 0;
                fragment.updateTabSelection();
            }

            case 1 -> {
                fragment.selectedTab = 1;
                fragment.updateTabSelection();
            }

            case 2 -> {
                fragment.selectedTab = 2;
                fragment.updateTabSelection();
            }

            case 3 -> {

                Intent intent = new Intent(fragment.requireActivity(), WebActivity.class);
                intent.putExtra("title", fragment.getString(R.string.ban_ad_login_info_link_about));
                intent.putExtra("url", com.bumptech.glide.d_2.t(fragment.requireContext(), "parameter10"));
                fragment.startActivity(intent);
            }

            case 4 -> fragment.requireActivity().finish();

            default -> {
                // ACTION_SENDTO with a mailto URI matches only email apps; startActivity throws
                // ActivityNotFoundException if none is installed.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:contact@mail.example"));
                fragment.startActivity(intent);
            }
        }
    }
}
