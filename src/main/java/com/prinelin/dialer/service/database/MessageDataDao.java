/*
 * Declares message storage for conversations using RxJava types: Observable streams for
 * conversation and unread-count queries, Maybe for a lookup of a single message that may be
 * absent, and Completable for inserts and updates. deleteAll is the only synchronous call and
 * returns an int.
 */
package com.prinelin.dialer.service.database;

import com.common.message.MessageData;
import com.prinelin.dialer.service.database.model.ConversationCount;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public interface MessageDataDao {

    Observable<List<MessageData>> getConversationMessages(String vpsNumber, String otherNumber);

    Completable add(MessageData msg);

    Completable addAll(List<MessageData> messages);

    Completable update(MessageData msg);

    Completable updateAll(List<MessageData> messages);

    Maybe<MessageData> getMessageById(String msgId);

    Observable<List<MessageData>> getConversationsByAp(String vpsNumber, boolean isDone);

    Observable<Integer> getUnreadConversationCount(List<String> vpsNumbers);

    Observable<List<ConversationCount>> getUnreadConversationCountByNumber(List<String> vpsNumbers);

    int deleteAll();
}
