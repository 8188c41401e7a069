/*
 * Decides whether a chat message is made only of emoji, at most three of them, so it can be drawn
 * large. The text is split into code points. Each code point is checked against the emoji Unicode
 * blocks and ranges, and then groups joined by a zero-width joiner, a variation selector or a
 * skin-tone modifier are counted as one emoji.
 */
package com.obvivo.valvotra;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EmojiHelper {

    /**
     * The pair is added when its low surrogate is reached. High surrogates are skipped, and an
     * unpaired low surrogate is dropped. For example, "a" followed by the pair for U+1F600 gives
     * [0x61, 0x1F600].
     */
    private static List<Integer> getCodePoints(@NonNull String string) {
        List<Integer> result = new ArrayList<>();
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLowSurrogate(chars[i])) {
                if (i > 0 && Character.isSurrogatePair(chars[i - 1], chars[i])) {
                    result.add(Character.toCodePoint(chars[i - 1], chars[i]));
                }
            } else if (!Character.isHighSurrogate(chars[i])) {
                result.add(string.codePointAt(i));
            }
        }
        return result;
    }

    /**
     * An empty string yields no code points, so isAllEmoji is true and the count is 0, which
     * returns true.
     */
    public static boolean shouldShowLargeEmoji(@NonNull String old) {
        List<Integer> codePoints = getCodePoints(old);
        return isAllEmoji(codePoints) && getEmojiCount(codePoints) <= 3;
    }

    /**
     * The first code point always counts, so N standalone emoji give N. Four plain emoji give 4
     * and exceed the limit of 3.
     */
    private static int getEmojiCount(List<Integer> codePoints) {
        int count = 0;
        if (!codePoints.isEmpty()) {
            int prev = codePoints.get(0);
            count = 1;
            for (int i = 1; i < codePoints.size(); i++) {
                int next = codePoints.get(i);
                // For example, U+1F468, U+200D, U+1F469 counts as 1. The joiner is skipped, and
                // the code point after it is skipped because prev is a joiner.
                if (!isJoiner(next) && !isVariationSelector(next) && !isJoiner(prev) && !isModifier(next)) {
                    count++;
                }
                prev = next;
            }
        }
        return count;
    }

    private static boolean isAllEmoji(List<Integer> codePoints) {
        for (int i = 0; i < codePoints.size(); i++) {
            if (!isEmoji(codePoints.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isEmoji(final int codePoint) {
        final Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(codePoint);
        // FE0F lies in the VARIATION_SELECTORS block, and the skin-tone modifiers lie in
        // MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS, so both pass the all-emoji check.
        return unicodeBlock != null && (
                unicodeBlock == Character.UnicodeBlock.EMOTICONS ||
                        unicodeBlock == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS ||
                        unicodeBlock == Character.UnicodeBlock.TRANSPORT_AND_MAP_SYMBOLS ||
                        unicodeBlock == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS ||
                        unicodeBlock == Character.UnicodeBlock.DINGBATS ||
                        unicodeBlock == Character.UnicodeBlock.VARIATION_SELECTORS
        ) || codePoint >= Integer.parseInt("1F900", 16) && codePoint <= Integer.parseInt("1F9FF", 16) || isJoiner(codePoint);
    }

    private static boolean isModifier(final int codePoint) {
        // The range 1F3FB through 1F3FF is inclusive at both ends.
        return codePoint >= Integer.parseInt("1F3FB", 16) && codePoint <= Integer.parseInt("1F3FF", 16);
    }

    private static boolean isJoiner(final int codePoint) {
        return codePoint == Integer.parseInt("200D", 16);
    }

    private static boolean isVariationSelector(final int codePoint) {
        return codePoint == Integer.parseInt("FE0F", 16);
    }
}
