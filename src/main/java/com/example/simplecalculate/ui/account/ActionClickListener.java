/*
 * Routes clicks from many screens through one listener: the constructor's type picks a branch, and
 * target is cast to the screen class that branch expects, so a mismatched pair fails with
 * ClassCastException only when the view is clicked. Depending on type, a branch opens a screen's
 * date picker on its stored date, pops the navigation back stack, finishes the hosting activity,
 * opens the add-countdown dialog, navigates forward, dismisses a dialog, or checks and sends a
 * feature request. Any type not listed, including negatives or values above 20, takes the default
 * branch, which expects a WeightFragment.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.callbacks.DispatchCallback;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.FeedbackData;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.GuideActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.date.CountdownListFragment;
import com.example.simplecalculate.ui.date.DateCalFragment;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.feedback.FeedbackCallback2;
import com.example.simplecalculate.ui.feedback.FeedbackFragment;
import com.example.simplecalculate.ui.feedback.FuncRequestFragment;
import com.example.simplecalculate.ui.feedback.SuggestionFragment;
import com.example.simplecalculate.ui.financial.LoanDetailFragment;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.TaxFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.location.LocationFragment;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.setting.SettingDisplayFragment;
import com.example.simplecalculate.ui.setting.SettingFontFragment;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightFragment;
import com.google.gson.Gson;
import app.network.FeedbackSender;
import text.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {
	
	public final int type;
	
	/**
	 * Screen object the chosen branch casts and acts on; its runtime class must match the one that
	 * branch of onClick casts to for this type.
	 */
	public final Object target;
	
	public ActionClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0: {
				AccountEditDialog dialog = (AccountEditDialog) this.target;
				int defaultIndex = AccountEditDialog.DEFAULT_INDEX;
				com.bumptech.glide.d_2.l(dialog.requireContext(), view);
				// 2131886853: title string of the date picker
				dialog.dialogHolder.setTitleText(dialog.getString(2131886853));
				// The picker takes a Calendar, so createdDate is wrapped in a fresh instance on
				// each click, and the picker opens on the dialog's stored date rather than today.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(dialog.createdDate);
				dialog.dialogHolder.setDate(calendar);
				dialog.dialogHolder.show(view);
				return;
			}
			
			case 1: {
				FilterDataFragment fragment = (FilterDataFragment) this.target;
				int defaultValue = FilterDataFragment.DEFAULT_VALUE;
				Navigation.findNavController(view).popBackStack();
				return;
			}
			
			// Same picker setup as type 0, seeded from the summary's currentDate and shown through
			// its bottomSheet.
			case 2: {
				SummaryFragment fragment = (SummaryFragment) this.target;
				int defaultValue = SummaryFragment.DEFAULT_VALUE;
				com.bumptech.glide.d_2.l(fragment.requireContext(), view);
				fragment.bottomSheet.setTitleText(fragment.getString(2131886853));
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(fragment.currentDate);
				fragment.bottomSheet.setDate(calendar);
				fragment.bottomSheet.show(view);
				return;
			}
			
			case 3: {
				Activity activity = (ConvertActivity) this.target;
				int defaultValue = ConvertActivity.DEFAULT_VALUE;
				activity.finish();
				return;
			}
			
			case 4: {
				Activity activity = (GuideActivity) this.target;
				int none = GuideActivity.NONE;
				activity.finish();
				return;
			}
			
			case 5: {
				Activity activity = (WebActivity) this.target;
				int defaultValue = WebActivity.DEFAULT_VALUE;
				activity.finish();
				return;
			}
			
			case 6: {
				AddCountdownDialog dialog = (AddCountdownDialog) this.target;
				int zero = AddCountdownDialog.ZERO;
				com.bumptech.glide.d_2.l(dialog.requireContext(), view);
				dialog.dialogHelper.setTitleText(dialog.getString(2131886853));
				// Unlike types 0 and 2, selectedDate is handed to setDate directly, with no
				// Calendar built here.
				dialog.dialogHelper.setDate(dialog.selectedDate);
				dialog.dialogHelper.show(view);
				return;
			}
			
			case 7: {
				CountdownListFragment listFragment = (CountdownListFragment) this.target;
				int defaultValue = CountdownListFragment.DEFAULT_VALUE;
				AddCountdownDialog countdownDialog = new AddCountdownDialog();
				Bundle bundle = new Bundle();
				// The dialog receives a new ArrayList holding the current countdowns, so adding or
				// removing entries in that list leaves countdownList unchanged, though the items
				// themselves are shared.
				bundle.putParcelableArrayList("countdownDataList", new ArrayList<>(listFragment.countdownList));
				countdownDialog.setArguments(bundle);
				countdownDialog.show(listFragment.getChildFragmentManager(), "countdown_dialog");
				// The dialog's listener is set after show(), pairing the dialog with the list
				// fragment through a DispatchCallback built with selector 11.
				countdownDialog.dialogListener = new DispatchCallback(11, listFragment);
				return;
			}
			
			case 8: {
				Fragment fragment = (DateCalFragment) this.target;
				int defaultValue = DateCalFragment.DEFAULT_VALUE;
				fragment.requireActivity().finish();
				return;
			}
			
			case 9: {
				DateEditDialogFragment dialogFragment = (DateEditDialogFragment) this.target;
				int defaultValue = DateEditDialogFragment.DEFAULT_VALUE;
				com.bumptech.glide.d_2.l(dialogFragment.requireContext(), view);
				dialogFragment.dialog.setTitleText(dialogFragment.getString(2131886853));
				dialogFragment.dialog.setDate(dialogFragment.targetCalendar);
				dialogFragment.dialog.show(view);
				return;
			}
			
			case 10: {
				// Checks the feature-request form in a fixed order: contact, email shape,
				// description, usage scenario, then the submit limit. The first check that fails
				// shows its toast (0 is LENGTH_SHORT) and stops the submit, so the request is sent
				// only when every check passes.
				String[] contacts = new String[1];
				FuncRequestFragment fragment = (FuncRequestFragment) this.target;
				com.bumptech.glide.d_2.l(fragment.requireContext(), view);
				FeedbackData feedbackData = fragment.deviceInfo;
				Date now = new Date();
				// The timestamp is written in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS with no zone
				// suffix, so anything reading it must assume UTC.
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
				format.setTimeZone(TimeZone.getTimeZone("UTC"));
				feedbackData.timestamp = format.format(now);
				String contact = fragment.contactInput.getText().toString();
				contacts[0] = contact;
				// The one-element array carries the contact into this check; when the check fails,
				// the empty-contact toast at the end is shown instead.
				if (com.bumptech.glide.d_2.V(contacts)) {
					if (Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{2,3}){1,3}$").matcher(contact).matches()) {
						// The contact is stored on the request and in operatorLog before the
						// description checks, so it stays set even when a later check stops the
						// submit.
						fragment.deviceInfo.contact = contact;
						fragment.operatorLog.put("contact", contact);
						if (StringUtils.isBlank(fragment.contentInput.getText().toString())) {
							Toast.makeText(fragment.requireContext().getApplicationContext(), "功能描述不能为空", 0).show();
						} else if (StringUtils.isBlank(fragment.detailInput.getText().toString())) {
							Toast.makeText(fragment.requireContext().getApplicationContext(), "使用场景描述不能为空", 0).show();
						} else {
							// Both fields are joined with Chinese labels into one text; the
							// filtered version with device info appended becomes the message that
							// is sent.
							String description = "功能描述：" + fragment.contentInput.getText().toString()
									+ "，使用场景：" + fragment.detailInput.getText().toString();
							fragment.deviceInfo.message = FeedbackFragment.filterSensitiveWords(description)
									+ FeedbackFragment.getDeviceInfo(fragment.requireContext());
							// Text containing filtered words counts as several submissions
							if (!description.equals(FeedbackFragment.filterSensitiveWords(description))) {
								// Example: starting from 0, one filtered submission brings the
								// count to 3, which still sends; a second filtered one makes 6,
								// which trips the limit below.
								fragment.submitCount += 3;
							}
							
							// Only the request's operatorLog string is cleared before sending; the
							// fragment's operatorLog map keeps the contact entry put above.
							fragment.deviceInfo.operatorLog = "";
							// Only counts above 3 block: the user gets a 100 ms vibration when a
							// Vibrator service exists, plus the too-many-submissions toast, and
							// nothing is sent.
							if (fragment.submitCount > 3) {
								Vibrator vibrator = (Vibrator) fragment.requireContext().getSystemService("vibrator");
								if (vibrator != null) {
									vibrator.vibrate(100L);
								}
								
								Toast.makeText(fragment.requireContext().getApplicationContext(), "提交次数过多", 0).show();
							} else {
								// The progress bar is made visible (0 is VISIBLE) before the
								// request starts; FeedbackCallback2 is given the fragment and
								// context for the outcome.
								fragment.progressBar.setVisibility(0);
								Context context = fragment.requireContext();
								FeedbackData requestData = fragment.deviceInfo;
								String url = com.bumptech.glide.d_2.t(context, "parameter7");
								FeedbackSender sender = new FeedbackSender(url);
								sender.callback = new FeedbackCallback2(fragment, context);
								// The request is serialized with Gson only for this log line;
								// sendFeedback receives the object itself.
								Object[] logArgs = new Object[]{(new Gson()).toJson(requestData)};
								AppLogger.logger.log("打印Post请求参数：%s", logArgs);
								sender.sendFeedback(requestData, com.bumptech.glide.d_2.t(fragment.requireContext(), "parameter6"));
							}
						}
					} else {
						Toast.makeText(fragment.requireContext().getApplicationContext(), "邮箱信息填写有误", 0).show();
					}
				} else {
					Toast.makeText(fragment.requireContext().getApplicationContext(), "联系方式不能为空", 0).show();
				}
				return;
			}
			
			case 11: {
				Fragment fragment = (SuggestionFragment) this.target;
				int zeroValue = SuggestionFragment.ZERO_VALUE;
				fragment.requireActivity().finish();
				return;
			}
			
			case 12: {
				LoanDetailFragment fragment = (LoanDetailFragment) this.target;
				int defaultIndex = LoanDetailFragment.DEFAULT_INDEX;
				Navigation.findNavController(view).popBackStack();
				return;
			}
			
			case 13: {
				Fragment fragment = (LoanFragment) this.target;
				int defaultType = LoanFragment.DEFAULT_TYPE;
				fragment.requireActivity().finish();
				return;
			}
			
			case 14: {
				Fragment fragment = (TaxFragment) this.target;
				int defaultMode = TaxFragment.DEFAULT_MODE;
				fragment.requireActivity().finish();
				return;
			}
			
			case 15: {
				FavoriteHistoryFragment fragment = (FavoriteHistoryFragment) this.target;
				Navigation.findNavController(view).popBackStack();
				return;
			}
			
			case 16: {
				Fragment fragment = (LocationFragment) this.target;
				int defaultPosition = LocationFragment.DEFAULT_POSITION;
				fragment.requireActivity().finish();
				return;
			}
			
			case 17: {
				Fragment fragment = (EditMenuOrderFragment) this.target;
				int defaultIndex = EditMenuOrderFragment.defaultIndex;
				fragment.requireActivity().finish();
				return;
			}
			
			case 18: {
				SettingDisplayFragment fragment = (SettingDisplayFragment) this.target;
				int defaultSize = SettingDisplayFragment.defaultSize;
				// Navigates forward instead of back. The clicked view must sit inside a NavHost,
				// or findNavController throws IllegalStateException.
				Navigation.findNavController(view).navigate(R.id.action_settingDisplay_list_selection_v2);
				return;
			}
			
			case 19: {
				SettingFontFragment fragment = (SettingFontFragment) this.target;
				int defaultValue = SettingFontFragment.DEFAULT_VALUE;
				Navigation.findNavController(view).popBackStack();
				return;
			}
			
			case 20: {
				WeightBmiFragment fragment = (WeightBmiFragment) this.target;
				int initial = WeightBmiFragment.INITIAL;
				com.bumptech.glide.d_2.l(fragment.requireContext(), view);
				// Closes the fragment's dialog and leaves the fragment itself on screen.
				fragment.dialog.dismiss();
				return;
			}
			
			default: {
				Fragment fragment = (WeightFragment) this.target;
				int zero = WeightFragment.ZERO;
				fragment.requireActivity().finish();
				return;
			}
		}
	}
}
