/*
 * Plain JUnit checks of ConversationListItemUtil.getAvatarColor. The same key gives the same
 * colour each time, and a key with a negative hash gets the colour at index abs(hash) % 18. A key
 * whose hash is Integer.MIN_VALUE still gets one of the 18 listed colours.
 */
package com.prinelin.dialer.ui.view.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinelin.dialer.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The avatar colour of a conversation in the unified list, picked from its numbers. */
public class ConversationAvatarColorTest {

    /**
     * The 18 avatar colour resources, in the order the index is expected to pick from.
     */
    private static final List<Integer> AVATAR_COLORS = Arrays.asList(
            R.color.avatar_color_01, R.color.avatar_color_02, R.color.avatar_color_03,
            R.color.avatar_color_04, R.color.avatar_color_05, R.color.avatar_color_06,
            R.color.avatar_color_07, R.color.avatar_color_08, R.color.avatar_color_09,
            R.color.avatar_color_10, R.color.avatar_color_11, R.color.avatar_color_12,
            R.color.avatar_color_13, R.color.avatar_color_14, R.color.avatar_color_15,
            R.color.avatar_color_16, R.color.avatar_color_17, R.color.avatar_color_18);

    @Test
    public void aConversationKeepsItsColourAndEveryKeyGetsOne() {
        String key = "+15550100199" + "+15550100123";
        assertEquals(ConversationListItemUtil.INSTANCE.getAvatarColor(key),
                ConversationListItemUtil.INSTANCE.getAvatarColor(key));
        // a negative hash picks by its absolute value
        String negative = "+15550100199+1555010";
        // A growing counter is appended until the key's hash turns negative; the loop stops at the
        // first such suffix.
        for (int i = 0; negative.hashCode() >= 0; i++) negative = "+15550100199+1555010" + i;
        assertEquals(AVATAR_COLORS.get(Math.abs(negative.hashCode()) % 18),
                (Integer) ConversationListItemUtil.INSTANCE.getAvatarColor(negative));
        // this key's hash is Integer.MIN_VALUE, whose absolute value is still negative
        assertEquals(Integer.MIN_VALUE, "polygenelubricants".hashCode());
        assertTrue(AVATAR_COLORS.contains(ConversationListItemUtil.INSTANCE.getAvatarColor("polygenelubricants")));
    }
}
