/*
 * Makes every request for a UsecaseHandler receive an AndroidUsecaseHandler.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.usecase.AndroidUsecaseHandler;
import com.prinelin.dialer.usecase.UsecaseHandler;

import dagger.Binds;
import dagger.Module;

@Module
public interface UsecaseModule {

    @Binds
    UsecaseHandler bindUsecaseHandler(AndroidUsecaseHandler usecaseHandler);

}
