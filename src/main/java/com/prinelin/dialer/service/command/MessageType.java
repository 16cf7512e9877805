package com.prinelin.dialer.service.command;

import com.prinelin.dialer.R;

/**
 * Four message categories, each holding the string resource id of its display title. getName
 * returns that id, not the enum constant's own name().
 */
public enum MessageType {
    INBOX(R.string.title_inbox),
    VOICEMAIL(R.string.voicemails),
    FAXES(R.string.faxes),
    DELETED(R.string.deleted),
    ;

    public int getName() {
        return name;
    }

    public final int name;

    MessageType(int name) {
        this.name = name;
    }
}
