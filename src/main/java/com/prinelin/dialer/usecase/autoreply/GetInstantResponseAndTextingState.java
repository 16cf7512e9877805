/*
 * Combines two remote lookups into one Result: whether instant response is enabled, fetched with
 * FORCE_RELOAD, and whether any texting phone number is activated. The Params type carries nothing
 * and onBackground ignores it. Both repository calls run in sequence on the calling thread, and an
 * exception from either propagates to the handler, which reports it as onError.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.common.entities.TextingStatus;
import com.common.entities.TextingStatuses;
import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.usecase.Usecase;

import java.util.List;

import javax.inject.Inject;

public class GetInstantResponseAndTextingState implements Usecase<GetInstantResponseAndTextingState.Params, GetInstantResponseAndTextingState.Result> {

    public final AutoreplyStateRepository autoreplyStateRepository;
    public final TextingRepository textingRepository;

    @Inject
    public GetInstantResponseAndTextingState(AutoreplyStateRepository autoreplyStateRepository, TextingRepository textingRepository) {
        this.autoreplyStateRepository = autoreplyStateRepository;
        this.textingRepository = textingRepository;
    }

    @Override
    public Result onBackground(Params params) {
        boolean isEnabled = autoreplyStateRepository.getState(CachePolicy.FORCE_RELOAD).isEnabled();
        boolean isTextingEnabled = getTextingEnabled(textingRepository.getTextingPhones());
        return new Result(isEnabled, isTextingEnabled);
    }

    public final boolean getTextingEnabled(TextingStatuses textingStatuses) {
        final List<TextingStatus> statuses = textingStatuses.getPhoneNumbers();
        // A null phone list means texting is off, the same as an empty one.
        if (statuses == null) return false;
        for (TextingStatus status : statuses) {
            // Stops at the first activated number; for example, [inactive, active, inactive]
            // returns true on the second entry.
            if (status.isActivated()) return true;
        }
        return false;
    }

    public static class Result {

        public final boolean isEnabled;
        public final boolean isTextingEnabled;

        public Result(boolean isEnabled, boolean isTextingEnabled) {
            this.isEnabled = isEnabled;
            this.isTextingEnabled = isTextingEnabled;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public boolean isTextingEnabled() {
            return isTextingEnabled;
        }
    }

    public static class Params {

    }
}
