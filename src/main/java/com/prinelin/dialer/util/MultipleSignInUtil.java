/*
 * Shows a one-button notice that the account is signed in elsewhere. The constructor builds a
 * popup and a presenter, and takeView binds that popup to the presenter. showMultipleSignInDialog
 * then hands the presenter a Confirmation with the title, body and OK texts.
 */
package com.prinelin.dialer.util;

import android.content.Context;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ActionPopupPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.ConfirmerPopup;

import javax.inject.Inject;

public class MultipleSignInUtil {

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    PubNubEDGEHelper pubNubEDGEHelper;

    @Inject
    PubNubMAPIHelper pubNubMAPIHelper;

    public Context context;
    public ActionPopupPresenter productGuidPopupPresenter;
    public ConfirmerPopup productGuidConfirmer;

    public MultipleSignInUtil(Context context) {
        this.context = context;
        initPopupPresenter();
    }

    /**
     * Final because the constructor calls it. Calling it again swaps in a new popup and presenter,
     * so takeView has to be repeated.
     */
    public final void initPopupPresenter() {
        productGuidConfirmer = new ConfirmerPopup(context);
        productGuidPopupPresenter = new ActionPopupPresenter();
    }

    public void showMultipleSignInDialog() {
        productGuidPopupPresenter.show(new Confirmation.Builder(context)
                .setTitle(R.string.multiple_sign_in_title)
                .setBody(R.string.multiple_sign_in_body)
                .setPositive(R.string.ok)
                .build());
    }

    public void takeView() {
        productGuidPopupPresenter.takeView(productGuidConfirmer);
    }
}
