package com.prinelin.dialer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.util.FinallyActionStateSubscriber;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import flow.Flow;

import io.techery.janet.ReadActionPipe;
import io.techery.janet.ActionState;
import io.techery.janet.Janet;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * The base presenter of the screens: the helpers every screen uses (activity, Janet, toasts, the
 * keyboard), action pipes bound to the presenter's view, and the progress bars of the screen's
 * toolbar and of the activity.
 */
public abstract class ScreenPresenter<V extends View> extends InjectablePresenter<V> {

    @Inject
    protected ActivityHelper activityHelper;
    @Inject
    protected Janet janet;
    @Inject
    public ToastHelper toastHelper;
    @Inject
    protected InputMethodManager imm;

    /** Fires when the view is dropped; everything bound through bind/bindPipe ends then. */
    private final PublishSubject<Void> viewDropped = PublishSubject.create();

    public ScreenPresenter(PresenterInjector injector) {
        super(injector);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
    }

    @Override
    public void dropView(V view) {
        // This fires before super.dropView, so bound streams end before the base class drops the
        // view. Binds made for a later view end at that view's drop.
        viewDropped.onNext(null);
        super.dropView(view);
    }

    /**
     * The observable on the main thread until the view is dropped. Items are delivered through the
     * main looper, so a subscriber set up right after this call sees replayed items too.
     */
    public <T> Observable<T> bind(Observable<T> observable) {
        // takeUntil sits after observeOn, so items already queued for the main thread are not
        // delivered once the view is dropped.
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(viewDropped);
    }

    /** New states of the pipe's actions, handed to the returned subscriber until the view is dropped. */
    public <A> FinallyActionStateSubscriber<A> bindPipe(ReadActionPipe<A> pipe) {
        // observe() gives only states sent after this subscription; use bindPipeCached to get the
        // last one too.
        return subscribe(pipe.observe());
    }

    /** As {@link #bindPipe(ReadActionPipe)}, for the pipe of the given action class. */
    public <A> FinallyActionStateSubscriber<A> bindPipe(Class<A> actionClass) {
        return bindPipe(janet.createPipe(actionClass));
    }

    /** As {@link #bindPipe(ReadActionPipe)}, starting with the pipe's last state. */
    public <A> FinallyActionStateSubscriber<A> bindPipeCached(ReadActionPipe<A> pipe) {
        return subscribe(pipe.observeWithReplay());
    }

    /** The states of all the pipes, each starting with its last state, to one subscriber. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public FinallyActionStateSubscriber bindPipesCached(ReadActionPipe... pipes) {
        // Raw types: one subscriber gets states of every pipe's action type, so its handlers must
        // handle them all. With no pipes, nothing is ever delivered.
        Observable[] observables = new Observable[pipes.length];
        for (int i = 0; i < pipes.length; i++) {
            observables[i] = pipes[i].observeWithReplay();
        }
        return subscribe(Observable.merge(observables));
    }

    private <A> FinallyActionStateSubscriber<A> subscribe(Observable<ActionState<A>> states) {
        FinallyActionStateSubscriber<A> subscriber = new FinallyActionStateSubscriber<>();
        // Subscribed before the caller adds its handlers; see bind for why replayed states still
        // reach them.
        bind(states).subscribe(subscriber);
        return subscriber;
    }

    public Context getContext() {
        // This needs a taken view; unlike the progress and keyboard helpers, it does not check
        // getView() for null.
        return getView().getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /** The styled text of a string resource (spans kept), from the view's context. */
    public CharSequence getText(int resId) {
        return getContext().getText(resId);
    }

    /** Shows the horizontal progress bar of the screen's toolbar, for screens that have one. */
    public void showHorizontalProgress() {
        setHorizontalProgressVisible(true);
    }

    public void hideHorizontalProgress() {
        setHorizontalProgressVisible(false);
    }

    /** The bar is the toolbar's (ToolbarView) view with id horizontal_progress. */
    private void setHorizontalProgressVisible(boolean visible) {
        // This does nothing when the view is gone or the screen has no such bar.
        View progress = getView() == null ? null : getView().findViewById(R.id.horizontal_progress);
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The activity's progress circle over the whole screen. */
    public void showCircleProgress() {
        activityHelper.showCircleProgress(true);
    }

    public void hideCircleProgress() {
        activityHelper.showCircleProgress(false);
    }

    /** Hides every progress indicator the screen may show. */
    public void hideProgress() {
        // Both are hidden whichever one was shown, so one finish handler fits screens that use
        // either.
        hideHorizontalProgress();
        hideCircleProgress();
    }

    public void showKeyboard(View view) {
        // Focus comes first, because showSoftInput acts on the focused view.
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        if (getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /** Back to the previous screen of the history; false when there is none. */
    public boolean goBack() {
        // This needs a taken view, since the history is found from it.
        return Flow.get(getView()).goBack();
    }
}
