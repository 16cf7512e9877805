package com.prinelin.dialer.service.database;

import com.common.message.MessageData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

/**
 * Message storage access; reads are reactive streams and writes return Completables that run when
 * subscribed.
 */
public interface MessageDataDao {

    Observable getConversationMessages(String messageId, String extension);

    Completable add(MessageData msg);

    Completable addAll(List numbers);

    Completable update(MessageData msg);

    Completable updateAll(List numbers);

    Maybe getMessageById(String msgId);

    Observable getConversationsByAp(String apNumber, boolean flag);

    Observable getUnreadConversationCount(List extensionList);

    Observable getUnreadConversationCountByNumber(List extensionList);

    /**
     * Synchronous delete returning the number of rows removed.
     */
    int deleteAll();
}
