/*
 * Declares call history storage: bulk add, read everything, and clear.
 */
package com.prinelin.dialer.service.database;

import java.util.List;

public interface HistoryCallDao {

    void addAll(List calls);

    List getAll();

    int clear();
}
