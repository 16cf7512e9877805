package com.common.entities;

import java.util.ArrayList;

/**
 * Answer of GET /AutoReply/GetDetailsForTextingActiveNumbersByVpsId: the Instant Response text of
 * each texting business number (a JSON array).
 */
public class InstantResponseMessages extends ArrayList<InstantResponseMessage> {
}
