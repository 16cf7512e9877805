/*
 * Reads and deletes text messages stored in a Paper key-value book through RxPaperBook. The
 * constructor only initialises Paper with the context. The book is opened on first use under the
 * name "message" plus `bookName` and then reused, so `bookName` must be set before the first
 * `readAll` or `destroy`; changing it afterwards has no effect.
 */
package com.prinelin.dialer.service;

import android.content.Context;

import com.prinelin.dialer.service.util.RxUtil;
import com.pacoworks.rxpaper.RxPaperBook;

import com.common.message.MessageData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MessagePaperHelper {

    public RxPaperBook rxPaperBook;
    public String bookName;

    public MessagePaperHelper(Context context) {
        RxPaperBook.init(context);
    }

    public RxPaperBook getRxPaperBook() {
        if (rxPaperBook == null) {
            // If `bookName` is still null here, the concatenation gives the name "messagenull".
            rxPaperBook = RxPaperBook.with("message" + bookName, RxUtil.getScheduler());
        }
        return rxPaperBook;
    }

    /**
     * Reads every key, using an empty list as the default for each read, and drops empty lists. It
     * joins the rest into one list that is emitted once all reads finish. An empty book yields a
     * single empty list. Because `flatMap` merges the reads, the order follows read completion,
     * not key order.
     */
    public Observable<List<MessageData>> readAll() {
        return getRxPaperBook().keys()
                .subscribeOn(RxUtil.getScheduler())
                .toObservable()
                .flatMap(Observable::from)
                .flatMap(key -> getRxPaperBook()
                        .read(key, new ArrayList<MessageData>())
                        .toObservable())
                .filter(o -> !o.isEmpty())
                .reduce(new ArrayList<MessageData>(), (items, items2) -> {
                    items.addAll(items2);
                    return items;
                });
    }

    public void destroy() {
        // Starts deleting the whole book without waiting for it to finish, and opens the book
        // first if it was never opened.
        getRxPaperBook()
                .destroy()
                .subscribe();
    }
}
