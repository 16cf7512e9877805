/*
 * Turns a list of access points into their raw numbers and shows them either as one line of text
 * or as a spinner that reports each pick to the listener. The spinner path is set up once, in the
 * constructor. The adapter built there receives unread counts only between window attach and
 * detach, and only when counters were asked for. The picked number is kept in a field, and a
 * separate click listener can hear when the spinner is touched.
 */
package com.prinelin.dialer.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.entities.APIAccessPoint;
import com.common.util.MessagesUtil;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.model.ConversationCount;
import com.prinelin.dialer.ui.adapter.AccessPointAdapter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.techery.presenta.mortar.DaggerService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Toolbar view for choosing the business number (access point) a call or text goes out from.
 * With one number it shows that number; with several, a spinner whose rows can carry the number's
 * unread-conversation count. The listener hears the raw number the user picked.
 */
public class AccessPointSelector extends FrameLayout {

    public interface OnAccessPointSelectedListener {
        void onAccessPointSelected(String number);
    }

    @BindView(android.R.id.text1) TextView spinnerOneItem;
    @BindView(R.id.spinner_nav) Spinner spinner;

    @Inject PhoneHelper phoneHelper;
    @Inject TextingRepository textingRepository;
    @Inject ConversationsRepository conversationsRepository;
    @Inject UserDataHelper userDataHelper;
    @Inject UnifiedViewFlag unifiedViewFlag;

    /**
     * Text shown before the number on the single-number line; in the spinner case it is handed to
     * the adapter instead.
     */
    private final String title;
    /**
     * Raw numbers in access-point order; spinner positions index straight into this list.
     */
    private final List<String> numbers = new ArrayList<>();
    private final boolean withCounter;
    private final OnAccessPointSelectedListener listener;
    /**
     * Stays null when there is at most one number, which is what keeps onAttachedToWindow from
     * loading counters.
     */
    private AccessPointAdapter adapter;
    private OnClickListener selectorClickListener;
    private String selectedNumber;
    private Disposable countersDisposable;

    public AccessPointSelector(Context context, String title, List<APIAccessPoint> accessPoints,
                               String selectedNumber, OnAccessPointSelectedListener listener) {
        this(context, title, accessPoints, selectedNumber, false, listener);
    }

    /**
     * Injection and view binding come before initUI, which needs both the bound views and the
     * filled numbers list. A null access-point list leaves the numbers list empty.
     */
    public AccessPointSelector(Context context, String title, List<APIAccessPoint> accessPoints,
                               String selectedNumber, boolean withCounter,
                               OnAccessPointSelectedListener listener) {
        super(context);
        this.title = title;
        this.withCounter = withCounter;
        this.listener = listener;
        this.selectedNumber = selectedNumber;
        ((AppComponent) DaggerService.getDaggerComponent(context)).inject(this);
        inflate(context, R.layout.access_point_selector, this);
        ButterKnife.bind(this);
        if (accessPoints != null) {
            for (APIAccessPoint accessPoint : accessPoints) {
                numbers.add(accessPoint.getNumber().PhoneNumber);
            }
        }
        initUI();
    }

    public void setSelectorClickListener(OnClickListener listener) {
        this.selectorClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        if (numbers.size() <= 1) {
            // One number leaves nothing to choose: it is shown as plain text.
            spinner.setVisibility(View.GONE);
            spinnerOneItem.setVisibility(View.VISIBLE);
            // With no numbers only the title is shown; with one, the title is followed by the
            // formatted number.
            String number = numbers.isEmpty() ? null : numbers.get(0);
            spinnerOneItem.setText(number == null ? title
                    : title + " " + MessagesUtil.getFormattedPhoneNumber(number));
            return;
        }
        spinnerOneItem.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        adapter = new AccessPointAdapter(spinner, withCounter, title);
        adapter.setAccessPoints(numbers);
        spinner.setAdapter(adapter);
        // Returning false leaves the touch to the spinner, so its dropdown still opens; the extra
        // listener hears only the finger lifting.
        spinner.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && selectorClickListener != null) {
                selectorClickListener.onClick(view);
            }
            return false;
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The number shown at first is reported too, once the spinner is attached (the tabs
                // load on it; the texts tab counts on it to skip its reload).
                String number = numbers.get(position);
                selectedNumber = number;
                if (listener != null) {
                    listener.onAccessPointSelected(number);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A selected number that is not in the list, or null, gives -1, so the spinner falls back
        // to the first row. For example, numbers [A, B] with selection C lands on position 0.
        // Passing false sets the position without animating.
        int position = numbers.indexOf(selectedNumber);
        spinner.setSelection(Math.max(position, 0), false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is read on each attach, so a change to it takes effect the next time the view
        // attaches.
        if (withCounter && adapter != null) {
            // The unified inbox counts conversations per access point; the texting inbox per number.
            Observable<List<ConversationCount>> counters = unifiedViewFlag.isUnifiedViewEnabled()
                    ? conversationsRepository.getUnreadConversationCountByAccessPointNumber()
                    : textingRepository.getUnreadConversationCountByNumber();
            // Counts arrive on the main thread because the adapter redraws rows. An error is only
            // logged and ends the stream, so the counts stop updating until the next attach.
            countersDisposable = counters
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(adapter::setCounters, throwable -> Timber.d(throwable, "AccessPointSelector counters"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here stops counts from reaching the adapter after the view leaves the window.
        // Clearing the field lets the next attach subscribe afresh.
        if (countersDisposable != null) {
            countersDisposable.dispose();
            countersDisposable = null;
        }
        super.onDetachedFromWindow();
    }
}
