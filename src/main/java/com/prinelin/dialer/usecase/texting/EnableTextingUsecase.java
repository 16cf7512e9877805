/*
 * Background use case that forwards a raw List of numbers to the texting repository to enable
 * texting for them, and returns null. The list is unchecked, so its element type is left to the
 * repository.
 */
package com.prinelin.dialer.usecase.texting;

import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.usecase.Usecase;

import java.util.List;

import javax.inject.Inject;

public class EnableTextingUsecase implements Usecase<List, Void> {

    public final TextingRepository textingRepository;

    @Inject
    public EnableTextingUsecase(TextingRepository textingRepository) {
        this.textingRepository = textingRepository;
    }

    @Override
    public Void onBackground(List numbers) {
        textingRepository.enableTextingForNumbers(numbers);
        return null;
    }
}
