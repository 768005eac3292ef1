/*
 * Copies whatever the fragment's textView shows to the system clipboard on a long press, then
 * shows a confirmation toast. It reads the fragment's public fields at press time, so it can only
 * work while the fragment's view exists and those fields are set.
 */
package com.example.simplecalculate.ui.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.R;

/**
 * 反馈页面中使用剪贴板保存TextView文本的监听类
 */
public final class CopyTextLongClickListener implements View.OnLongClickListener {

    public final FeedbackFragment fragment;

    public CopyTextLongClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        String copyText = fragment.textView.getText().toString();
        ClipboardManager cm = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Copied Text", copyText);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(fragment.requireContext().getApplicationContext(),fragment.getString(R.string.feedback_question_fold_copy_hint),Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no ordinary click is delivered to the same
        // view afterwards.
        return true;
    }
}
