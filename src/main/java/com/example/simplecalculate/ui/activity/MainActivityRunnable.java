/*
 * Runs MainActivity's deferred work by code. Code 1 passes the focused view to d_2.l. Code 0
 * speaks or clicks out the queued text. Any other code scrolls the input field to its end. Code 0
 * drains stringBuffer in a loop, taking and clearing its contents on each pass, and keeps ttsReady
 * true while working, setting it false when the buffer is empty.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.view.View;


public final class MainActivityRunnable implements java.lang.Runnable {

	public final int action;
	public final MainActivity activity;

	public MainActivityRunnable(MainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (action) {
			case 1:
				com.bumptech.glide.d_2.l(activity, activity.getCurrentFocus());
				break;
			default:
				// Auto-scroll only when the field is shown and cursorOffset is 0; short text gives a
				// negative value, which is clamped to 0.
				if (activity.inputEdit.getVisibility() == View.VISIBLE && activity.cursorOffset == 0) {
					// 获取文本内容的总高度
					final Layout layout = activity.inputEdit.getLayout();
					// getLineTop(lineCount) is the bottom of the last line, the full text height;
					// 400 px of text in a 300 px field gives scrollY 100.
					final int textHeight = layout.getLineTop(activity.inputEdit.getLineCount());

					// 获取可用高度
					final int availableHeight = activity.inputEdit.getHeight();

					// 滚动至底部
					final int scrollY = textHeight - availableHeight;
					activity.inputEdit.scrollTo(0, Math.max(scrollY, 0));
				}
				break;
			case 0:
				String spokenText;
				try {
					// 只要有内容就一直循环
					while (activity.stringBuffer.length() > 0) {
						activity.ttsReady = true;
						spokenText = activity.stringBuffer.toString();
						// Text appended after this clear is picked up by the next pass of the
						// outer loop.
						activity.stringBuffer.setLength(0);

						// 中文环境且 TTS 可用时播报
						if (com.bumptech.glide.d_2.L(activity) && activity.tts != null) {
							AppLogger.logger.info("calculate_startAuto: 执行语音播报1:%s", spokenText);
							// QUEUE_FLUSH drops any speech still queued, so each new pass replaces
							// the previous utterance.
							activity.tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "textId");
						}
						// 否则播放按键音
						else {
							activity.playClickSound();
						}

						// 等待播报完成（如果有 TTS）
						while (activity.tts != null && activity.tts.isSpeaking()) {
							// Polls every 50 ms until speaking stops before taking the next text.
							Thread.sleep(50);
						}
					}
					activity.ttsReady = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
