/*
 * Defines a Flow screen that shows one voicemail's details, laid out with
 * voicemessage_details_view and driven by its inner Presenter. The screen stores an APIMessage,
 * either passed in or built from unified-conversation data, and the presenter hands it to its base
 * class on load.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.os.Bundle;
import android.view.View;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageTypeType;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.VoiceMessageDetails;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.UUID;

@Layout(R.layout.voicemessage_details_view)
@WithPresenter(VoiceMessageDetailsScreen.Presenter.class)
public class VoiceMessageDetailsScreen extends Path {
    private final APIMessage message;
    /**
     * Only the UnifiedConversationsData constructor sets this to true; the presenter's getter
     * reads it back.
     */
    private boolean isScreenOpenedFromUnifiedView = false;

    public VoiceMessageDetailsScreen(APIMessage message) {
        this.message = message;
    }

    /**
     * Builds a voicemail message from the unified data. Only the message id may be missing; a null
     * or malformed VPS or extension id makes UUID.fromString throw.
     */
    public VoiceMessageDetailsScreen(UnifiedConversationsData data) {
        APIMessage message = new APIMessage();
        if (data.getMessageId() != null) {
            message.setId(UUID.fromString(data.getMessageId()));
        }
        message.setVpsId(UUID.fromString(data.getVpsId()));
        message.setExtensionId(UUID.fromString(data.getExtensionId()));
        message.setCallerId(data.getOtherNumber());
        message.setDateTimeReceived(data.getDateTime());
        message.setMessageType(APIMessageTypeType.Voicemail);
        this.message = message;
        this.isScreenOpenedFromUnifiedView = true;
    }

    public class Presenter extends com.prinelin.dialer.ui.screen.calls_tab.VoiceMessagePresenter<VoiceMessageDetails> {
        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            // The message is set before the base onLoad runs, so it is already in place during
            // that load.
            setMessage(VoiceMessageDetailsScreen.this.message);
            super.onLoad(savedInstanceState);
        }

        @Override
        public void toggleMessageFolder()  {
            // The folder toggle and the navigation back run only inside the callback passed to
            // onDeleteInboxItemPress, along with the message type.
            onDeleteInboxItemPress(() -> {
                super.toggleMessageFolder();
                Flow.get((View) getView()).goBack();
            }, super.getMessage().getMessageType());
        }

        public boolean getIsScreenOpenedFromUnifiedView() {
            return VoiceMessageDetailsScreen.this.isScreenOpenedFromUnifiedView;
        }
    }
}
