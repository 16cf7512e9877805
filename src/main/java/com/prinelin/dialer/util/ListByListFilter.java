package com.prinelin.dialer.util;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * observable mapper for lists
 * it helps to take an object from the observable and treat its as list,
 * and for the next step from the list we take elements and compare to the some reference value
 */
public class ListByListFilter<T, I> implements Observable.Transformer<List<T>, List<T>> {

    public final Func1<T, List<I>> innerList;
    public final Func1<I, Boolean> filter;

    public ListByListFilter(Func1<T, List<I>> innerList, Func1<I, Boolean> filter) {
        this.innerList = innerList;
        this.filter = filter;
    }

    /**
     * Flattens each emitted list, keeps an element when any item of its inner list passes the
     * filter, and collects the kept elements into a new list. For example, with [a, b], a's inner
     * list [1, 2] and b's [3], and a filter x > 2, the result is [b]; an element with an empty
     * inner list is always dropped.
     */
    @Override
    public Observable<List<T>> call(Observable<List<T>> observable) {
        return observable.flatMap(Observable::from)
                .filter(o -> {
                    for (I l : innerList.call(o)) {
                        if (filter.call(l))
                            return true;
                    }
                    return false;
                })
                .toList();
    }
}
