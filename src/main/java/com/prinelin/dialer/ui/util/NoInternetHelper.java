/*
 * Drives an offline banner inside a FrameLayout from two live signals: network connectivity and
 * keyboard visibility. attach combines them into one hide flag, drops repeated values, switches to
 * the main thread and ties the subscription to the view's lifetime; detach can end it earlier.
 * When the banner becomes visible, a text child is added only if the container is still empty.
 */
package com.prinelin.dialer.ui.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.ViewUtil;
import com.trello.rxlifecycle.RxLifecycle;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Shows a no-internet banner in the given container while the device is offline and the keyboard
 * is hidden; the banner is hidden while online or while the keyboard is shown.
 */
public class NoInternetHelper {
    private final ConnectivityUtil connectivityUtil;

    private Subscription subscription;

    @Inject
    public NoInternetHelper(ConnectivityUtil connectivityUtil) {
        this.connectivityUtil = connectivityUtil;
    }

    public void attach(FrameLayout view) {
        Timber.i("No Internet Helper Init isConnected:%s", connectivityUtil.isConnected());

        // combineLatest waits until both sources have emitted, so the banner keeps its current
        // visibility until then.
        subscription = Observable
                .combineLatest(connectivityUtil.isConnectedObservable(), ViewUtil
                        .observeKeyboard(view), (connected, keyboardShown) -> connected || keyboardShown)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(view))
                .subscribe(hide -> {
                    if (hide) {
                        Timber.i("No Internet Banner is Gone");
                        view.setVisibility(View.GONE);
                    } else {
                        Timber.i("No Internet Banner is Visible");
                        view.setVisibility(View.VISIBLE);
                        initSnackbar(view);
                    }
                }, Timber::e);
    }

    public void detach() {
        // attach may never have run, which leaves subscription null.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void initSnackbar(FrameLayout view) {
        TextView textView = new TextView(view.getContext());

        textView.setBackgroundResource(R.color.no_internet_background);
        Resources resources = textView.getContext().getResources();
        textView.setText(R.string.no_internet_connection);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX applies it without scaling it
        // again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources
                .getDimensionPixelOffset(R.dimen.snackbar_text));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        // A repeated show builds a new TextView but keeps the first one, so the banner text never
        // appears twice.
        if (view.getChildCount() == 0) {
            view.addView(textView);
        }
    }
}
