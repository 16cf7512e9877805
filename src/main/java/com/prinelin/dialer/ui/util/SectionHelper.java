/*
 * Splits a time-ordered list of messages or unified conversations into sections. A new section
 * starts wherever an item's date falls in a different whole hour since the epoch than the item
 * before it. Both public methods walk the list the same way and return a set of Section objects.
 * Each Section holds its starting index and a label formatted by DateUtils with the stored
 * Context; an empty list gives an empty set.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;

import com.common.message.MessageData;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter.Section;
import com.prinelin.dialer.util.DateUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SectionHelper {
    private Context context;

    public SectionHelper(Context context) {
        this.context = context;
    }

    public Set<Section> getTimeSections(List<MessageData> list) {
        Set<Section> sections = new HashSet<>();
        Date prevDate = null;
        for (int i = 0; i < list.size(); i++) {
            Date date = list.get(i).getDateTime();
            // The first item always opens a section. For example, UTC items at 10:05, 10:55 and
            // 11:01 give sections at indexes 0 and 2.
            if (isSectionItem(date, prevDate)) {
                sections.add(getSection(date, i));
            }
            prevDate = date;
        }
        return sections;
    }

    public Set<Section> getTimeSectionsUnified(List<UnifiedConversationsData> list) {
        Set<Section> sections = new HashSet<>();
        Date prevDate = null;
        for (int i = 0; i < list.size(); i++) {
            Date date = list.get(i).getDateTime();
            if (isSectionItem(date, prevDate)) {
                sections.add(getSection(date, i));
            }
            prevDate = date;
        }
        return sections;
    }

    private Section getSection(Date date, int i) {
        return new Section(i, DateUtils.getFormattedDateTime(context, date));
    }

    private boolean isSectionItem(Date date, Date prevDate) {
        if (prevDate == null) return true;
        // Hours are counted by truncating epoch milliseconds, so two items only minutes apart
        // still split when they straddle an hour boundary.
        return TimeUnit.MILLISECONDS.toHours(prevDate.getTime()) !=
                TimeUnit.MILLISECONDS.toHours(date.getTime());
    }
}
