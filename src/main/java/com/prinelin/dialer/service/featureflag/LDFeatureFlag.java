/*
 * Serves the FeatureFlag interface. Each flag accessor passes a flag key and a fallback to
 * getBooleanVariation, which logs the pair at info level and then returns the fallback. init
 * copies getVpsId() into lastUserId as a string whenever that call does not return null.
 */
package com.prinelin.dialer.service.featureflag;

import android.app.Application;

import com.prinelin.dialer.service.UserDataHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Implementation of the FeatureFlag interface that answers every flag with its fallback value.
 */
@Singleton
public class LDFeatureFlag implements FeatureFlag {

    public final UserDataHelper userDataHelper;
    public PublishSubject<Object> statePublisher = PublishSubject.create();
    public String lastUserId = "";

    @Inject
    public LDFeatureFlag(UserDataHelper userDataHelper) {
        this.userDataHelper = userDataHelper;
    }

    @Override
    public void init(Application application) {
        // When getVpsId() returns null, lastUserId keeps whatever value it already had.
        if(userDataHelper.getVpsId() != null ) {
            lastUserId = userDataHelper.getVpsId().toString();
        }
    }

    public final boolean getBooleanVariation(String flag, boolean flagFallback) {
        boolean flagSate = flagFallback;
        // This logs the flag key and the value returned. For example, isRatingEnabled produces
        // "Flag(feature-rating-enabled) retrieved with value: true".
        Timber.i("Flag(%1$s) retrieved with value: %2$s",flag, flagSate);

        return flagSate;
    }

    @Override
    public boolean isTrackingEnabled() {
        return getBooleanVariation("is-tracking-enabled-android", false);
    }

    @Override
    public boolean isInboundCallExperienceEnabled() {
        return getBooleanVariation("feature-inbound-call-experience-enabled", false);
    }

    @Override
    public boolean isRatingEnabled() {
        // Rating and network-connected are the two accessors with a true fallback. Tracking and
        // inbound call experience fall back to false.
        return getBooleanVariation("feature-rating-enabled", true);
    }

    @Override
    public boolean isNetworkConnectedEnabled() {
        return getBooleanVariation("is-network-connected-enabled", true);
    }
}
