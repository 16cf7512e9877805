/*
 * Shows a custom-layout status toast with an optional title and a message, keeping at most one
 * toast of its own on screen. The resource-id overload turns ids into strings and hands off to the
 * string overload. That overload inflates the view, cancels any earlier toast, and chooses the
 * duration from the text length.
 */
package com.prinelin.dialer.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.prinelin.dialer.R;

public class ToastHelper {
	
	public final Context context;
	public Toast toast;
	
    public ToastHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * A resource id of 0 becomes an empty string, which hides the title.
	 */
	public void showStatusToast(@StringRes int title, @StringRes int message) {
		String statusString = title == 0 ? "" : context.getString(title);
		String typeString = message == 0 ? "" : context.getString(message);
		showStatusToast(statusString, typeString);
	}
	
	public void showStatusToast(String statusString, String typeString) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.custom_toast, null);
		TextView text = (TextView) layout.findViewById(R.id.status_text);
		TextView title = (TextView) layout.findViewById(R.id.title_text);
		text.setText(typeString);
		if (TextUtils.isEmpty(statusString)) {
			title.setVisibility(View.GONE);
		} else {
			title.setText(statusString);
		}

		// The previous toast is cancelled first, so quick calls replace each other instead of
		// queueing.
		hideToast();
		
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		// The combined text decides the duration: a 20-character title plus a 35-character message
		// is 55, so the toast shows long.
		if ((statusString + typeString).length() > 50) {
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.setView(layout);
		toast.show();
	}
	
	public void hideToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
