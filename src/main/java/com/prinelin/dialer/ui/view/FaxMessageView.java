/*
 * Shows one fax message: the sender or contact name, the destination number, the received date and
 * the attached PDF. It also offers delete or undelete, callback, share, add or edit contact and
 * block actions. The presenter is taken from the context in the constructor, and ButterKnife binds
 * the views in onFinishInflate. On attach the view registers with the presenter, sets up the
 * toolbar and fills the rows, filling the name row again each time the presenter's contact-name
 * stream emits. Button handlers pass the action to the presenter. On detach the view unregisters
 * and closes any PDF adapter.
 */
package com.prinelin.dialer.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APIMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.widget.VectorTextView;
import com.prinelin.dialer.util.ViewUtil;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.io.File;

import rx.Observable;

import timber.log.Timber;

@SuppressLint("NonConstantResourceId")
public class FaxMessageView extends ToolbarView {

    /**
     * Value cells of the detail rows: the first holds the contact name or the number, the second
     * the sender number when a contact is known, the third the formatted destination number and
     * the fourth the received date.
     */
    @BindView(R.id.fm_first_row_data)
    TextView vmFirstData;
    @BindView(R.id.fm_second_row_data)
    TextView vmSecondData;
    @BindView(R.id.fm_third_row_data)
    TextView vmThirdData;
    @BindView(R.id.fm_fourth_row_data)
    TextView vmFourthData;
    @BindView(R.id.fm_first_row_title)
    TextView vmFirstTitle;
    @BindView(R.id.fm_second_row_title)
    TextView vmSecondTitle;
    @BindView(R.id.fm_fourth_row_title)
    TextView vmFourthTitle;
    @BindView(R.id.messages_fax_view)
    View viewPDF;
    @BindView(R.id.messages_fax_share)
    View sharePDF;
    @BindView(R.id.pdf_view_pager)
    ViewPager content;
    @BindView(R.id.edit_view)
    EditView editView;
    @BindView(R.id.create_contact)
    TextView createContact;
    @BindView(R.id.block_phone_number)
    TextView vmBlockNumberRequst;
    @BindView(R.id.more)
    VectorTextView more;
    @BindView(R.id.messages_fax_callback)
    TextView messagesFaxCallback;


    /**
     * Comes from the context's scope and owns the message, its deleted state and the contact
     * lookup that this view only reads.
     */
    private final FaxMessageScreen.Presenter presenter;

    PhoneHelper phoneHelper;


    public FaxMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);

        // Fetched from the app Dagger component; used only to format the destination number.
        phoneHelper = DaggerService.<AppComponent>getDaggerComponent(context).providePhoneHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here, before attach, so initUI in onAttachedToWindow finds every field
        // set.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers before any presenter state is read below.
        presenter.takeView(this);
        toolbar.setTitle(R.string.fax_message_title);
        toolbar.showBackButton();

        // The delete action exists only when the screen was not opened from the unified view; its
        // title and icon follow isDeleted, so a deleted message offers undelete.
        if (!presenter.getIsScreenOpenedFromUnifiedView()) {
            toolbar.inflateMenu(R.menu.menu_message_delete);
            toolbar.itemClick(R.id.action_delete).subscribe(item -> {
                    // Passes updateMessageType as the callback together with the message's current
                    // type; errors are only logged.
                    presenter.onDeleteInboxItemPress(presenter::updateMessageType, presenter.getMessage().getMessageType());
                    },e ->Timber.d(e, "onAttachedToWindow:itemClick"));
            final MenuItem item = toolbar.findItem(R.id.action_delete);

            item.setTitle(presenter.isDeleted() ? R.string.message_undelete : R.string.message_delete);
            item.setIcon(ContextCompat.getDrawable(getContext(), presenter.isDeleted() ? R.drawable.swipe_undelete : R.drawable.ic_delete));

        }

        initUI();
    }

    private void initUI() {
        APIMessage message = presenter.getMessage();

        vmThirdData.setText(phoneHelper.formatNumber(message.getDestinationNumber()));
        vmFourthData.setText(presenter.getReceivedDate());

        fillContactName();
    }

    /**
     * Picks one of three layouts each time a name arrives. Since && binds tighter than ||, the
     * first branch runs for an unknown number, or for a non-empty name that differs from the
     * sender number. Example: a known caller whose name equals the sender number falls to the last
     * branch, which shows the number and an add-contact label.
     */
    public void fillContactName() {
        observeContactName()
                .subscribe(callerName -> {
                    if (!TextUtils.isEmpty(callerName) && !callerName.equals(presenter.getFromNumber()) || presenter.isUnknownNumber()) {

                        // An unknown number keeps only the name and hides the more, callback and
                        // second-row views.
                        if (presenter.isUnknownNumber()) {
                            vmFirstData.setText(callerName);
                            more.setVisibility(GONE);
                            messagesFaxCallback.setVisibility(GONE);
                            vmSecondTitle.setVisibility(GONE);
                            vmSecondData.setVisibility(GONE);
                        } else {
                            createContact.setText(R.string.edit_contact);
                            vmFirstData.setText(callerName);
                            vmSecondTitle.setVisibility(VISIBLE);
                            vmSecondData.setText(presenter.getFromNumber());
                            vmSecondData.setVisibility(VISIBLE);
                        }

                    } else {
                        createContact.setText(R.string.add_contacts);
                        vmFirstData.setText(presenter.getFromNumber());
                        vmSecondTitle.setVisibility(GONE);
                        vmSecondData.setVisibility(GONE);
                    }
                }, e ->Timber.d(e, "observeContactName"));
    }

    private Observable<String> observeContactName() {
        return presenter.observeContactName();
    }

    /**
     * Builds a PDFViewPager only to take its adapter, which renders the file's pages into the
     * bound ViewPager; onDetachedFromWindow closes that adapter.
     */
    public void showPDFView(File pdf) {
        PDFViewPager pdfViewPager = new PDFViewPager(getContext(), pdf.getAbsolutePath());
        content.setAdapter(pdfViewPager.getAdapter());
    }

    @OnClick(R.id.messages_fax_view)
    public void onViewClick() {
        presenter.viewPDF();
    }

    @OnClick(R.id.messages_fax_share)
    public void onShareClick() {
        presenter.sharePDF();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
        // The adapter is null until showPDFView runs, so closing is skipped if no PDF was shown.
        PDFPagerAdapter adapter = (PDFPagerAdapter) content.getAdapter();
        if (adapter != null) {
            adapter.close();
        }

    }

    /**
     * Sets both enabled and clickable on the view and share buttons together.
     */
    public void enableShare(boolean enable) {
        viewPDF.setEnabled(enable);
        viewPDF.setClickable(enable);
        sharePDF.setEnabled(enable);
        sharePDF.setClickable(enable);
    }

    @OnClick(R.id.more)
    public void more() {
        if (isEditVisible()) {
            hideEditView();
        } else {
            showEditView();
        }
    }

    @OnClick(R.id.messages_fax_callback)
    public void callback(){
        presenter.callback();
    }

    @OnClick(R.id.create_contact)
    public void createContact() {
        presenter.addToContacts();
        hideEditView();
    }

    /**
     * After the block request, the block action is hidden for as long as this view lives.
     */
    @OnClick(R.id.block_phone_number)
    public void onBlockNumber() {
        presenter.requestBlockNumber();
        hideEditView();
        vmBlockNumberRequst.setVisibility(GONE);
    }

    public void hideEditView() {
        if (isEditVisible()) {
            editView.hide();
        }
    }

    public void showEditView() {
        if (!isEditVisible()) {
            editView.show();
        }

    }

    /**
     * The null check covers calls made before binding or after unbinding.
     */
    public boolean isEditVisible() {
        return (editView != null && editView.isVisible());
    }

}
