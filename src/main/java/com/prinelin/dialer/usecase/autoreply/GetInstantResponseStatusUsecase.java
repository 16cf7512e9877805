/*
 * Fetches the instant response status and returns its enabled and email-sent flags as a Result.
 * Params.forceUpdate chooses between a forced reload and the repository's normal caching policy.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.common.entities.AutoreplyStatus;
import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class GetInstantResponseStatusUsecase implements Usecase<GetInstantResponseStatusUsecase.Params, GetInstantResponseStatusUsecase.Result> {

    public final AutoreplyStateRepository repository;
    public final   FeatureFlag            featureFlag;

    @Inject
    public GetInstantResponseStatusUsecase(AutoreplyStateRepository repository, FeatureFlag featureFlag) {
        this.repository = repository;
        this.featureFlag = featureFlag;
    }

    @Override
    public Result onBackground(Params getParams) {
        // forceUpdate true maps to CachePolicy.FORCE_RELOAD, false to CachePolicy.NORMAL;
        // getParams must not be null, or reading forceUpdate throws.
        final AutoreplyStatus status = repository.getState(getParams.forceUpdate ? CachePolicy.FORCE_RELOAD : CachePolicy.NORMAL);
        return new Result(status.isEnabled(), status.isEmailSent());
    }

    public static class Result {

        /**
         * Both flags are read out of the AutoreplyStatus as primitives, so the Result holds no
         * reference to that entity.
         */
        public final boolean enabled;
        public final boolean emailSent;

        public Result(boolean enabled, boolean emailSent) {
            this.enabled = enabled;
            this.emailSent = emailSent;
        }

        public boolean isEmailSent() {
            return emailSent;
        }

        public boolean isEnabled() {
            return enabled;
        }

    }

    public static class Params {

        public final boolean forceUpdate;

        public Params(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
