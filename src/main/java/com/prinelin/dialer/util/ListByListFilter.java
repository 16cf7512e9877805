package com.prinelin.dialer.util;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * observable mapper for lists
 * it helps to take an object from the observable and treat its as list,
 * and for the next step from the list we take elements and compare to the some reference value
 */
public class ListByListFilter implements Observable.Transformer {

    public final Func1 innerList;
    public final Func1 filter;

    public ListByListFilter(Func1 innerList, Func1 filter) {
        this.innerList = innerList;
        this.filter = filter;
    }

    @Override
    public Object call(Object o) {
        return call((Observable) o);
    }

    /**
     * Flattens each emitted list, keeps an element when any item of its inner list passes the
     * filter, and collects the kept elements into a new list. For example, with [a, b], a's inner
     * list [1, 2] and b's [3], and a filter x > 2, the result is [b]; an element with an empty
     * inner list is always dropped.
     */
    public Observable call(Observable observable) {
        return observable.flatMap(list -> Observable.from((List<? extends Object>) list))
                .filter(o -> {
                    for (Object l : (List<? extends Object>) innerList.call(o)) {
                        if ((boolean) filter.call(l))
                            return true;
                    }
                    return false;
                })
                .toList();
    }
}
