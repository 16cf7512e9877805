/*
 * Runs the dial pad: the number being typed lives in an EditText, and after each edit it is
 * rewritten in the form the presenter returns. The view joins its presenter on attach and leaves
 * on detach, and each Rx subscription made on attach is tied to the view's lifetime through
 * RxLifecycle.bindView. Grid taps go to onKeyClick and grid long-presses go to keypadLongClicked,
 * which rewrites the trailing character through updateNumber. After a call is placed the field is
 * cleared. On attach, a starting number from the presenter may fill the field and can place a call
 * at once.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.GridDialerButtonAdapter;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.util.ActionLongClickListener;
import com.prinelin.dialer.util.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class KeypadView extends ToolbarView {
    @BindView(R.id.dialer_phone_number_textfield)
    EditText inputField;
    @BindView(R.id.gv_keypad)
    GridView gridView;
    @BindView(R.id.dialer_key_favorites)
    View favorites;
    @BindView(R.id.dialer_delete_symbol)
    TextView delete;
    @BindView(R.id.ll_number_entry)
    View container;
    @BindDimen(R.dimen.number_entry_horizontal_margin)
    int numberEntryMargin;
    private GridDialerButtonAdapter adapter;
    private final KeypadScreen.Presenter presenter;

    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The presenter is resolved from the inflating context, so this view only works when
        // inflated under a context that PresenterService can resolve.
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // A new adapter is built on each attach, with key taps routed to onKeyClick and
        // long-presses to keypadLongClicked.
        adapter =
                new GridDialerButtonAdapter(getContext(), KeypadItem.values(), this::onKeyClick, this::keypadLongClicked);
        // The adapter is set only after the first global layout pass; take(1) ends the
        // subscription after that pass, and bindView drops it if the view detaches first.
        RxView.globalLayouts(gridView)
                .compose(RxLifecycle.bindView(this))
                .take(1)
                .subscribe(ignored -> gridView.setAdapter(adapter), error -> Timber.d(error, "onAttachedToWindow"));

        updateFomattedNumber(inputField.getText().toString());
        updateActionBar();
        updateFomattedNumber(inputField.getText().toString());

        // Call-placed events that arrive within 300 ms of each other cause only one clear, 300 ms
        // after the last one; observeOn moves that clear back to the main thread because debounce
        // emits on a background scheduler.
        presenter.observeCallPlaced()
                .compose(RxLifecycle.bindView(this))
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callContacts -> inputField.setText(""), error -> Timber.d(error, "observeCallPlaced"));

        updateFomattedNumber(inputField.getText().toString());

        // A long-press on the number field shows a copy/paste popup. Paste replaces the whole
        // field with the formatted clipboard text from the presenter.
        RxView.longClicks(inputField).compose(RxLifecycle.bindView(this)).subscribe(o -> {
            PopupMenu popup = new PopupMenu(getContext(), inputField);
            popup.inflate(R.menu.copy_menu);
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.copy) {
                    presenter.copy(inputField.getText().toString());
                } else if (item.getItemId() == R.id.paste) {
                    presenter.trackDialPasteNumber();
                    updateFomattedNumber(presenter.getPasteData());
                }
                // Returning true marks the menu item as handled for both items and for any other
                // item.
                return true;
            });
            popup.show();
        }, error -> Timber.d(error, "longClicks"));


        // If the starting number contains either link domain, the presenter's setInitNumber runs
        // and the field is filled again with whatever getInitNumber then returns.
        inputField.setText(presenter.getInitNumber());
        if (presenter.getInitNumber().contains("grasshopper.page.link") || presenter.getInitNumber().contains("sampleghdomain.page.link")) {
            presenter.setInitNumber();
            inputField.setText(presenter.getInitNumber());
        }
        // Places the call through the same path as pressing the call key, so an empty field is
        // filled with the last dialed number instead.
        if (presenter.invokeCall()) {
            callContainerClicked();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, before attach, makes the bound fields non-null by the time
        // onAttachedToWindow uses them.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialer_key_start_call)
    public void callContainerClicked() {
        // With an empty field, the first press only fills in the last dialed number and a second
        // press dials it.
        if (StringUtils.isEmpty(getNumber())) {
            updateFomattedNumber(presenter.getLastDialedNumber());
        } else {
            presenter.trackDialCallInitiated();
            presenter.makeCall(getNumber());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @OnLongClick(R.id.dialer_delete_symbol)
    public boolean deleteAll() {
        inputField.getText().clear();
        presenter.vibrateDeleteAll();
        return true;
    }

    @OnClick(R.id.dialer_delete_symbol)
    public void deleteLast() {
        presenter.vibrateDelete();
        // Caret at 3 with no selection removes the character at index 2. Caret at 0 removes
        // nothing. A selection from 2 to 5 removes those three characters. The text is then
        // reformatted, which puts the caret at the end.
        int selectionStart = inputField.getSelectionStart();
        int selectionEnd = inputField.getSelectionEnd();
        if (selectionStart == selectionEnd && selectionStart > 0) {
            inputField.getText().delete(selectionStart - 1, selectionStart);
        } else if (selectionStart != selectionEnd) {
            inputField.getText().replace(selectionStart, selectionEnd, "");
        }
        updateFomattedNumber(getNumber());
    }

    @OnClick(R.id.dialer_key_favorites)
    public void favoritesClicked() {
        presenter.trackDialFavorite();
        presenter.openFavoritesScreen();
    }

    /**
     * Replaces the whole text with its formatted form and moves the caret to the end, so a caret
     * placed mid-number does not survive an edit.
     */
    private void updateFomattedNumber(String number) {
        inputField.setText(presenter.formatPhoneNumber(number));
        inputField.setSelection(inputField.length());
    }

    /**
     * Trace for ZERO: text "5550" loses its trailing "0", and text "555x0" loses "x0". For STAR or
     * HASH, a trailing "*" or "#" is removed. In each case the key's long-press value is then
     * appended.
     */
    private void updateNumber(KeypadItem keypadItem) {
        int length = inputField.getText().length();
        String text = inputField.getText().toString();
        if (keypadItem == KeypadItem.ZERO && text.endsWith("x0")) {
            inputField.getText().delete(length - 2, length);
        } else if (keypadItem == KeypadItem.ZERO && text.endsWith("0")) {
            inputField.getText().delete(length - 1, length);
        } else if (keypadItem != KeypadItem.ZERO && (text.endsWith("*") || text.endsWith("#"))) {
            inputField.getText().delete(length - 1, length);
        }

        inputField.append(keypadItem.getLongPressValue());
        inputField.setSelection(inputField.length());
    }

    public String getNumber() {
        return inputField.getText().toString();
    }

    /**
     * Extra key taps are dropped once the presenter reports that the validated number is full, so
     * no sound or vibration is played for them.
     */
    private void onKeyClick(int position) {
        String text = presenter.getValidNumber(getNumber());
        if (presenter.isNumberFullFilled(text)) {
            return;
        }
        KeypadItem keypadItem = adapter.getItem(position);
        presenter.playSound(keypadItem);
        presenter.vibrateItem();
        int selectionStart = inputField.getSelectionStart();
        int selectionEnd = inputField.getSelectionEnd();
        if (selectionStart < selectionEnd) {
            inputField.getText().delete(selectionStart, selectionEnd);
        }
        // getSelectionStart returns -1 when the field has no selection, so the insert point is
        // clamped to 0.
        inputField.getText().insert(Math.max(selectionStart, 0), keypadItem.getValue());

        updateFomattedNumber(getNumber());
    }

    /**
     * Only ZERO, STAR and HASH consume a long-press. Returning false for other keys leaves the
     * gesture unhandled.
     */
    public boolean keypadLongClicked(int position) {
        KeypadItem keypadItem = adapter.getItem(position);
        if (keypadItem != KeypadItem.ZERO && keypadItem != KeypadItem.STAR && keypadItem != KeypadItem.HASH) {
            return false;
        }
        updateNumber(keypadItem);
        return true;
    }

    /**
     * The toolbar's custom view is the outgoing-number selector, and a long-press on it copies
     * through presenter.copy.
     */
    public void updateActionBar() {
        View selector = getAPSelector();
        selector.setOnLongClickListener(new ActionLongClickListener(presenter::copy));

        toolbar.setCustomView(selector);
        toolbar.setTitle(R.string.call);
    }

    /**
     * The selector starts on the saved outgoing number, and any new choice is saved back through
     * the presenter.
     */
    public View getAPSelector() {
        List items = presenter.getAccessPoints();
        String title = getString(R.string.call_from);
        String selected = presenter.loadOutGoingNumber();
        return new AccessPointSelector(getContext(), title, items, selected,
                so -> presenter.saveOutGoingNumber(so));
    }
}
