package com.common.entities;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * ISO 8601 timestamps as the servers send them ("2024-05-01T10:15:30Z", with or without a
 * fraction or an offset). Text without an offset is taken as UTC.
 */
public final class ISO8601 {

    /**
     * Always UTC with three fraction digits; finer precision is cut off, so 10:15:30.123456Z
     * prints as 10:15:30.123Z.
     */
    private static final DateTimeFormatter OUTPUT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private ISO8601() {
    }

    /**
     * Formats in UTC with milliseconds, e.g. "2024-05-01T10:15:30.000Z".
     */
    public static String getIsoDate(Date date) {
        // A null date throws NullPointerException.
        return OUTPUT.format(date.toInstant());
    }

    public static Date parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("null timestamp", 0);
        }
        // Surrounding spaces are dropped before either parse attempt.
        String value = text.trim();
        try {
            // "2024-05-01T12:15:30+02:00" gives the same instant as "2024-05-01T10:15:30Z".
            return Date.from(OffsetDateTime.parse(value).toInstant());
        } catch (DateTimeParseException withOffset) {
            try {
                // No offset: the fields are read as UTC wall-clock time.
                return Date.from(LocalDateTime.parse(value).toInstant(ZoneOffset.UTC));
            } catch (DateTimeParseException e) {
                // The error index is from the offset-free attempt and counts positions in the
                // trimmed text.
                throw new ParseException("Not an ISO 8601 timestamp: " + text, e.getErrorIndex());
            }
        }
    }
}
