/*
 * Shows one message image with its info text and share/download toolbar actions. The toolbar is
 * set up once at inflate time. Each attach loads the image with Picasso, from the local file when
 * possible and otherwise from the remote url.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.message.MediaData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.MessageImageDetailsScreen;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.ViewUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.techery.presenta.mortar.PresenterService;

import java.io.File;

public class MessageImageDetailsView extends ToolbarView {
    private final MessageImageDetailsScreen.Presenter presenter;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_info)
    TextView imageInfo;

    public MessageImageDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);

        // The menu is inflated before the itemClick subscriptions so that the share and download
        // items exist.
        toolbar.inflateMenu(R.menu.image_detail);

        // Each subscription forwards a tap on its menu item to the matching presenter action.
        toolbar.itemClick(R.id.share)
                .subscribe(menuItem -> presenter.share());

        toolbar.itemClick(R.id.download)
                .subscribe(menuItem -> presenter.download());

        toolbar.setTitle(R.string.photo);
        toolbar.showBackButton();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        imageInfo.setText(presenter.getImageInfo()); // as the video details view shows its info

        // The empty check runs first, so no File is built from an empty path. A path whose file is
        // gone also falls back to the url.
        final MediaData mediaData = presenter.getMediaData();
        // Prefer the local file when it exists, otherwise load from the remote url
        RequestCreator load = !StringUtils.isEmpty(mediaData.path) && new File(mediaData.path).exists()
                ? Picasso.get().load(new File(mediaData.path))
                : Picasso.get().load(Uri.parse(mediaData.url));
        // Picasso loads asynchronously and sets the bitmap on the image view when the load
        // completes.
        load.into(image);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
