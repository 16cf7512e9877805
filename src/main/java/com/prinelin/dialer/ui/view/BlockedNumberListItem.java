/*
 * List row that shows one blocked number and exposes taps on its delete icon.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.entities.BlockNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.jakewharton.rxbinding.view.RxView;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

import rx.Observable;

public class BlockedNumberListItem extends RelativeLayout {
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @Inject
    PhoneHelper phoneHelper;
    @BindView(R.id.delete)
    ImageView delete;


    public BlockedNumberListItem(Context context) {
        super(context);
        // Dependencies come from the activity's component. Binding comes after the row layout is
        // inflated into this view, because the bound children exist only then.
        ActivityComponent activityComponent = (ActivityComponent) DaggerService.getDaggerComponent(context);
        activityComponent.inject(this);
        inflate(context, R.layout.blockednumber_item_view, this);
        ButterKnife.bind(this);
    }

    public void bind(BlockNumber blockNumber) {
        // The number is shown in the phone helper's format, and an empty or null number hides the
        // text view instead.
        this.phoneNumber.setText(phoneHelper.formatNumber(blockNumber.phoneNumber));
        if (TextUtils.isEmpty(blockNumber.phoneNumber)) {
            phoneNumber.setVisibility(View.GONE);
        }
    }

    public Observable<Void> onDelete() {
        // Every subscriber gets the delete icon's clicks; the row does not act on them itself.
        return RxView.clicks(delete);
    }

}
