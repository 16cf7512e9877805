/*
 * Background use case that asks the texting repository for the SMS feature charge and then for the
 * texting phone statuses. It returns both together in an immutable Result.
 */
package com.prinelin.dialer.usecase.texting;

import com.common.entities.TextingStatuses;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class GetTextingNumbersUsecase implements Usecase<GetTextingNumbersUsecase.Params, GetTextingNumbersUsecase.Result> {

    public final TextingRepository textingRepository;

    @Inject
    public GetTextingNumbersUsecase(TextingRepository textingRepository) {
        this.textingRepository = textingRepository;
    }

    @Override
    public Result onBackground(Params params) {
        // The charge comes back as an Integer and is unboxed into Result's int field. A null
        // charge therefore throws NullPointerException when the Result is built.
        Integer featureCharge = this.textingRepository.getSmsFeatureCharge();

        return new Result(this.textingRepository.getTextingPhones(), featureCharge);
    }


    public static class Params {
        public final boolean forcedUpdate;

        public Params(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }
    }


    /**
     * Immutable pair of phone statuses and feature charge, readable through the public final
     * fields or through the getters.
     */
    public static class Result {
        public final TextingStatuses textingStatuses;
        public final int textingFeatureCharge;


        public Result(TextingStatuses textingStatuses, int textingFeatureCharge) {
            this.textingStatuses = textingStatuses;
            this.textingFeatureCharge = textingFeatureCharge;
        }

        public TextingStatuses getTextingStatuses() {
            return textingStatuses;
        }

        public int getTextingFeatureCharge() {
            return textingFeatureCharge;
        }
    }
}
