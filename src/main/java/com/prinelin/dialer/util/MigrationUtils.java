/*
 * Moves data from older stores into current ones. Saved call history goes into the history cache,
 * and stored message read states go into the texting repository before the old message store is
 * destroyed.
 */
package com.prinelin.dialer.util;

import android.app.Application;

import com.common.business.AppSettings;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.MessagePaperHelper;
import com.prinelin.dialer.service.util.RxBridgeKt;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class MigrationUtils {

    public void migrateCallHistory(final Application application, final HistoryCallCache cache) {
        List callsList = AppSettings.loadCalls(application);
        Timber.i("call history from v1 size = " + callsList.size());
        if (callsList.isEmpty()) {
            return;
        }

        //migrate call history
        cache.write(callsList);
        // Reached only after cache.write returns, so a throw from the write leaves the old saved
        // calls in place.
        AppSettings.saveCalls(application, null);
    }

    public void migratePaperTexts(final Application application, final TextingRepository textingRepository) {
        MessagePaperHelper messagePaperHelper = new MessagePaperHelper(application);

        RxBridgeKt.toRxJava2(
                messagePaperHelper.readAll()
                .filter(messageDataList -> !messageDataList.isEmpty())
                .flatMap(Observable::from))
                .flatMapCompletable(messageData -> textingRepository.setConversationRead(messageData, messageData.isRead()))
                .subscribe(messagePaperHelper::destroy, throwable -> Timber.e(throwable));
    }
}
