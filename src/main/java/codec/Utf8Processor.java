/*
 * Encodes chars to UTF-8 and checks bytes for valid UTF-8, in two modes fixed at construction.
 * encodeUtf8 writes the sequence into the region that starts at offset and spans length bytes,
 * returns the position after the last byte written, and throws on an unpaired surrogate or too
 * little room. partialIsValidUtf8 scans from offset to limit and returns 0 for complete valid
 * input, -1 for invalid input, or a nonzero state when input stops inside a multi-byte sequence.
 * partialStateCheck and the BaseBinding2 helpers build that state from the bytes of a cut-off
 * sequence.
 */
package codec;

// Mode 0 indexes the array directly; other modes work with long positions.
public final class Utf8Processor extends Utf8Coder {
    /**
     * Zero selects the indexed paths; every other value, negatives included, selects the default
     * branches, which pass long positions to i2_2.a and i2_2.e.
     */
    public final int mode;

    public Utf8Processor(int mode) {
        super(1);
        this.mode = mode;
    }

    /**
     * Builds the state for a multi-byte sequence cut off by the end of input. state holds the
     * signed lead byte and limit is how many bytes, 0 to 2, follow it at offset; any other count
     * throws AssertionError. With none, a lead up to -12 (0xF4) is returned unchanged and a higher
     * one gives -1. With one, a continuation byte (at most -65) is XORed in above the lead, e.g.
     * lead -32 and second -96 give -32 ^ (-96 << 8) = 24544. With two,
     * BaseBinding2.incompleteState combines the lead and both bytes.
     */
    public static int partialStateCheck(byte[] bytes, int state, long offset, int limit) {
        int invalid = -1;
        if (limit != 0) {
            if (limit != 1) {
                if (limit != 2) {
                    throw new AssertionError();
                }
                return BaseBinding2.incompleteState(state,
                        com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, offset),
                        com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, offset + 1L));
            }
            byte second = com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, offset);
            Utf8Coder coder = BaseBinding2.processor;
            return state <= -12 && second <= -65 ? state ^ second << 8 : invalid;
        }
        Utf8Coder coder = BaseBinding2.processor;
        return state > -12 ? -1 : state;
    }

    /**
     * Returns the position just past the last byte written; the writable region is [offset, offset
     * + length). Lack of room raises ArrayIndexOutOfBoundsException naming the char and position,
     * and a lone surrogate raises UnpairedSurrogateException.
     */
    @Override
    public final int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        switch (this.mode) {
            case 0:
                {
                    // Fast path: copies chars below 0x80 one byte each and stops at the first
                    // wider char or when the region is full, leaving index at the first char not
                    // written.
                    int charCount = sequence.length();
                    int limit = length + offset;
                    int index;
                    for (index = 0; index < charCount; index++) {
                        int target = index + offset;
                        if (target >= limit) {
                            break;
                        }
                        char charAt = sequence.charAt(index);
                        if (charAt >= '\u0080') {
                            break;
                        }
                        bytes[target] = (byte) charAt;
                    }
                    int position;
                    // Every char was ASCII and fitted, so the end is offset plus the char count.
                    if (index == charCount) {
                        position = offset + charCount;
                    } else {
                        // Slow path resumes at the first unwritten char; each char takes 1, 2, 3
                        // or 4 bytes by its value, but only when that many bytes remain before
                        // limit.
                        position = offset + index;
                        for (; index < charCount; index++) {
                            char charAt = sequence.charAt(index);
                            int next;
                            // A char whose room test fails drops through to the later branches,
                            // which end in the error path; an ASCII char at the limit lands there
                            // too.
                            if (charAt < '\u0080' && position < limit) {
                                next = position + 1;
                                bytes[position] = (byte) charAt;
                            } else {
                                // Chars below 0x800 take two bytes: 110 plus the top five bits,
                                // then 10 plus the low six. OR-ing 0x3c0 leaves the same low eight
                                // bits as 0xC0 once cast to byte. E.g. 0xE9 becomes 0xC3 0xA9.
                                if (charAt < '\u0800' && position <= limit - 2) {
                                    int second = position + 1;
                                    bytes[position] = (byte) (charAt >>> 6 | 0x3c0);
                                    position = second + 1;
                                    bytes[second] = (byte) (charAt & 0x3f | 0x80);
                                    continue;
                                }
                                // Reached by a surrogate, or by any char with fewer than three
                                // bytes of room. The position <= limit - 4 test can pass only for
                                // a surrogate, since a non-surrogate gets here only when position
                                // > limit - 3.
                                if (charAt >= '\ud800' && '\udfff' >= charAt || position > limit - 3) {
                                    if (position <= limit - 4) {
                                        int nextIndex = index + 1;
                                        if (nextIndex != sequence.length()) {
                                            char low = sequence.charAt(nextIndex);
                                            // A high surrogate followed by its low partner becomes
                                            // one four-byte sequence; any other next char, or
                                            // none, means an unpaired surrogate.
                                            if (Character.isSurrogatePair(charAt, low)) {
                                                // Four bytes: 11110 plus bits 18 to 20, then three
                                                // 10-prefixed bytes of six bits each. E.g. U+1F600,
                                                // the pair D83D DE00, becomes F0 9F 98 80.
                                                int codePoint = Character.toCodePoint(charAt, low);
                                                int p1 = position + 1;
                                                bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                                int p2 = p1 + 1;
                                                bytes[p1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                                int p3 = p2 + 1;
                                                bytes[p2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                                position = p3 + 1;
                                                bytes[p3] = (byte) (codePoint & 0x3f | 0x80);
                                                // Steps past the low surrogate too; the loop
                                                // increment then moves to the char after the pair.
                                                index = nextIndex;
                                                continue;
                                            }
                                            index = nextIndex;
                                        }
                                        index--;
                                        throw new UnpairedSurrogateException(index, charCount);
                                    }
                                    // Too little room: a surrogate that does not start a valid
                                    // pair is still reported as unpaired, and anything else, valid
                                    // pairs included, is reported as a write past the region.
                                    if ('\ud800' <= charAt && charAt <= '\udfff') {
                                        int nextIndex = index + 1;
                                        if (nextIndex == sequence.length()
                                                || !Character.isSurrogatePair(charAt, sequence.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateException(index, charCount);
                                        }
                                    }
                                    String s = new StringBuilder(37).append("Failed writing ").append(charAt)
                                            .append(" at index ").append(position).toString();
                                    throw new ArrayIndexOutOfBoundsException(s);
                                }
                                // A non-surrogate char from 0x800 up with three bytes of room:
                                // 1110 plus the top four bits, then two continuation bytes; 0x1e0
                                // truncates to 0xE0. E.g. 0x20AC becomes E2 82 AC.
                                int p1 = position + 1;
                                bytes[position] = (byte) (charAt >>> 12 | 0x1e0);
                                int p2 = p1 + 1;
                                bytes[p1] = (byte) (charAt >>> 6 & 0x3f | 0x80);
                                next = p2 + 1;
                                bytes[p2] = (byte) (charAt & 0x3f | 0x80);
                            }
                            position = next;
                        }
                    }
                    return position;
                }
            default:
                {
                    // Positions are longs passed to i2_2.a and i2_2.e; limit marks the end of the
                    // writable region.
                    long position = offset;
                    long limit = length + position;
                    int charCount = sequence.length();
                    // Fails early when there are more chars than bytes, since each char needs at
                    // least one byte, or when offset + length lies past the array end; the message
                    // names the last char and the region end.
                    if (charCount > length || bytes.length - length < offset) {
                        charCount--;
                        char charAt = sequence.charAt(charCount);
                        String s = new StringBuilder(37).append("Failed writing ").append(charAt).append(" at index ")
                                .append(offset + length).toString();
                        throw new ArrayIndexOutOfBoundsException(s);
                    }
                    int index = 0;
                    // The ASCII prefix needs no room test: the check above guarantees at least one
                    // byte per char.
                    while (index < charCount) {
                        char charAt = sequence.charAt(index);
                        if (charAt >= '\u0080') {
                            break;
                        }
                        com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, position, (byte) charAt);
                        index++;
                        position += 1L;
                    }
                    // Non-ASCII chars remain: the same per-char size and room rules as mode 0,
                    // applied with long positions and limit.
                    if (index != charCount) {
                        for (; index < charCount; index++) {
                            char charAt = sequence.charAt(index);
                            if (charAt < '\u0080' && position < limit) {
                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, position, (byte) charAt);
                                position += 1L;
                            } else if (charAt < '\u0800' && position <= limit - 2L) {
                                long p1 = position + 1L;
                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, position,
                                        (byte) (charAt >>> 6 | 0x3c0));
                                position = p1 + 1L;
                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, p1,
                                        (byte) (charAt & 0x3f | 0x80));
                            } else {
                                if (charAt >= '\ud800' && '\udfff' >= charAt || position > limit - 3L) {
                                    if (position <= limit - 4L) {
                                        int nextIndex = index + 1;
                                        if (nextIndex != charCount) {
                                            char low = sequence.charAt(nextIndex);
                                            if (Character.isSurrogatePair(charAt, low)) {
                                                int codePoint = Character.toCodePoint(charAt, low);
                                                long p1 = position + 1L;
                                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes,
                                                        position, (byte) (codePoint >>> 18 | 0xf0));
                                                long p2 = p1 + 1L;
                                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes,
                                                        p1, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                long p3 = p2 + 1L;
                                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes,
                                                        p2, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes,
                                                        p3, (byte) (codePoint & 0x3f | 0x80));
                                                position = p3 + 1L;
                                                index = nextIndex;
                                                continue;
                                            }
                                            index = nextIndex;
                                        }
                                        index--;
                                        throw new UnpairedSurrogateException(index, charCount);
                                    }
                                    if ('\ud800' <= charAt && charAt <= '\udfff') {
                                        int nextIndex = index + 1;
                                        if (nextIndex == charCount
                                                || !Character.isSurrogatePair(charAt, sequence.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateException(index, charCount);
                                        }
                                    }
                                    String s = new StringBuilder(46).append("Failed writing ").append(charAt)
                                            .append(" at index ").append(position).toString();
                                    throw new ArrayIndexOutOfBoundsException(s);
                                }
                                long p1 = position + 1L;
                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, position,
                                        (byte) (charAt >>> 12 | 0x1e0));
                                long p2 = p1 + 1L;
                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, p1,
                                        (byte) (charAt >>> 6 & 0x3f | 0x80));
                                position = p2 + 1L;
                                com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.e(bytes, p2,
                                        (byte) (charAt & 0x3f | 0x80));
                            }
                        }
                    }
                    // The cast keeps the value because position never passes limit, which the
                    // early check keeps within the array length.
                    return (int) position;
                }
        }
    }

    /**
     * Checks bytes from offset up to limit. Returns 0 when every sequence is complete and valid,
     * -1 at the first invalid byte, or a nonzero state when the input ends inside a multi-byte
     * sequence.
     */
    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int offset, int limit) {
        switch (this.mode) {
            case 0:
                // Skips the ASCII prefix; signed bytes from 0 up are 0x00 to 0x7F.
                for (; offset < limit && bytes[offset] >= 0; offset++) {
                }
                if (offset < limit) {
                    while (offset < limit) {
                        int next = offset + 1;
                        byte lead = bytes[offset];
                        if (lead < 0) {
                            // A lead below -32 (0xE0) starts a two-byte sequence. If nothing
                            // follows, the lead itself is returned as the state; otherwise a lead
                            // below -62 (0xC2), which covers stray continuation bytes and 0xC0 and
                            // 0xC1, is invalid.
                            if (lead < -32) {
                                if (next >= limit) {
                                    return lead;
                                }
                                if (lead >= -62) {
                                    offset = next + 1;
                                    // Continuation bytes are 0x80 to 0xBF, signed values at most
                                    // -65.
                                    if (bytes[next] <= -65) {
                                        continue;
                                    }
                                }
                                return -1;
                            }
                            // Leads from -32 to -17 (0xE0 to 0xEF) start three bytes; with fewer
                            // than two bytes after the lead, BaseBinding2.incompleteStateAt builds
                            // the state.
                            if (lead < -16) {
                                if (next >= limit - 1) {
                                    return BaseBinding2.incompleteStateAt(bytes, next, limit);
                                }
                                int third = next + 1;
                                byte second = bytes[next];
                                // The second byte must be a continuation byte, at least 0xA0 after
                                // 0xE0 to rule out overlong forms, and below 0xA0 after 0xED to
                                // rule out encoded surrogates.
                                if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                    offset = third + 1;
                                    if (bytes[third] <= -65) {
                                        continue;
                                    }
                                }
                                return -1;
                            }
                            // Leads from -16 (0xF0) up start four bytes; fewer than three bytes
                            // after the lead go to incompleteStateAt.
                            if (next >= limit - 2) {
                                return BaseBinding2.incompleteStateAt(bytes, next, limit);
                            }
                            int third = next + 1;
                            int second = bytes[next];
                            if (second > -65) {
                                return -1;
                            }
                            // Adding 112 to the second byte, plus the lead's low four bits shifted
                            // to the top, leaves zero in the top two bits only for code points
                            // U+10000 to U+10FFFF. E.g. F0 90 gives 0 + 0 = 0, valid; F0 8F gives
                            // -1, overlong; F4 90 gives 0x40000000, whose top bits 01 mean too
                            // high.
                            second += 112;
                            if (second + (lead << 28) >> 30 != 0) {
                                return -1;
                            }
                            int fourth = third + 1;
                            if (bytes[third] > -65) {
                                return -1;
                            }
                            next = fourth + 1;
                            if (bytes[fourth] > -65) {
                                return -1;
                            }
                        }
                        // ASCII bytes after the first non-ASCII byte advance here one at a time; a
                        // checked four-byte sequence arrives with next already past its last byte.
                        offset = next;
                    }
                }
                return 0;
            default:
                {
                    // OR-ing the three values is negative exactly when one of them is, so one test
                    // rejects a negative offset, a negative limit or a limit past the array.
                    if ((offset | limit | bytes.length - limit) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d",
                                Integer.valueOf(bytes.length), Integer.valueOf(offset), Integer.valueOf(limit)));
                    }
                    long start = offset;
                    int remaining = (int) (limit - start);
                    int asciiCount;
                    // The ASCII prefix is pre-scanned only for 16 bytes or more; shorter input
                    // leaves asciiCount at 0, and the main loop skips its ASCII itself.
                    if (remaining >= 16) {
                        long cursor = start;
                        asciiCount = 0;
                        while (true) {
                            if (asciiCount >= remaining) {
                                asciiCount = remaining;
                                break;
                            }
                            long nextCursor = cursor + 1L;
                            if (com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, cursor) < 0) {
                                break;
                            }
                            asciiCount++;
                            cursor = nextCursor;
                        }
                    } else {
                        asciiCount = 0;
                    }
                    int left = remaining - asciiCount;
                    long position = start + asciiCount;
                    int result;
                    while (true) {
                        byte lead = 0;
                        // Skips ASCII; on a negative byte, position moves past the lead while left
                        // still counts it until the decrement below.
                        while (left > 0) {
                            long nextPos = position + 1L;
                            lead = com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, position);
                            if (lead < 0) {
                                position = nextPos;
                                break;
                            }
                            left--;
                            position = nextPos;
                        }
                        if (left == 0) {
                            result = 0;
                            return result;
                        }
                        left--;
                        // Two-byte lead: with no byte after it, the lead becomes the state as in
                        // mode 0; otherwise the same lead and continuation tests apply.
                        if (lead < -32) {
                            if (left == 0) {
                                return lead;
                            }
                            left--;
                            if (lead >= -62) {
                                long nextPos = position + 1L;
                                if (com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, position) <= -65) {
                                    position = nextPos;
                                    continue;
                                }
                            }
                        } else if (lead < -16) {
                            // A three-byte lead with 0 or 1 bytes after it: partialStateCheck
                            // builds the state from the lead and what remains.
                            if (left < 2) {
                                return partialStateCheck(bytes, lead, position, left);
                            }
                            left -= 2;
                            long nextPos = position + 1L;
                            byte second = com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, position);
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                position = nextPos + 1L;
                                if (com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, nextPos) <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            // A four-byte lead with 0 to 2 bytes after it; for 2,
                            // partialStateCheck hands both on to BaseBinding2.incompleteState.
                            if (left < 3) {
                                return partialStateCheck(bytes, lead, position, left);
                            }
                            left -= 3;
                            long nextPos = position + 1L;
                            int second = com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, position);
                            if (second <= -65) {
                                second += 112;
                                // Same range test as mode 0: zero top bits means a code point from
                                // U+10000 to U+10FFFF.
                                if (second + (lead << 28) >> 30 == 0) {
                                    long thirdPos = nextPos + 1L;
                                    if (com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, nextPos)
                                            <= -65) {
                                        position = thirdPos + 1L;
                                        if (com.google.android.gms.internal.firebase_ml_naturallanguage.i2_2.a(bytes, thirdPos)
                                                <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // Every failed test falls out of the branches to this break, so the result
                        // is -1.
                        break;
                    }
                    result = -1;
                    return result;
                }
        }
    }
}
