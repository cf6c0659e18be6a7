/*
 * Runs one of two computations chosen by classId whenever a() is called. Case 0 evaluates an
 * animated vector path at the current play time. It picks the active SpecWrapper, folds the time
 * into a fraction of that spec's duration (allowing for repeats and reverse mode), and finds the
 * two keyframes around that fraction. It then eases between them and blends each pair of path
 * nodes into a new list. Any other classId reformats phone-number text in an Editable through the
 * PhoneInputState's session formatter and turns auto-formatting off once the text grows past the
 * maximum length. input and state are untyped, so each case casts them to the types it needs.
 */
package app.morph;

import android.text.Editable;
import android.util.Patterns;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.ui.slots.i4_2;

import phone.PhoneInputState;

import z.b1_2;
import z.d0_2;

public final class PathMorphFunction implements wu.Producer {
    /**
     * 0 selects path interpolation, and every other value selects phone formatting.
     */
    public final int classId;
    /**
     * A PathPropertyHolder when classId is 0, and an Editable, which is edited in place,
     * otherwise.
     */
    public final Object input;
    /**
     * When classId is 0, its getValue() is read as a Number play time; otherwise it is the
     * PhoneInputState.
     */
    public final Object state;

    public PathMorphFunction(int i, Object obj, Object obj2) {
        this.classId = i;
        this.input = obj;
        this.state = obj2;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                {
                    PathPropertyHolder holder = (PathPropertyHolder) this.input;
                    // The play time is read afresh on each call, so the returned nodes follow its
                    // current value.
                    float playTime = ((Number) ((i4_2) this.state).getValue()).floatValue();
                    ArrayList specs = holder.specs;
                    // last spec that starts at or before the current play time
                    ListIterator iterator = specs.listIterator(specs.size());
                    Object candidate;
                    // The backward scan stops at the last spec whose time is at or before the play
                    // time. With specs starting at 0, 500 and 1000 and a play time of 700, it
                    // stops at 500.
                    do {
                        if (!iterator.hasPrevious()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.previous();
                    } while (!(((SpecWrapper) candidate).time <= playTime));
                    SpecWrapper spec = (SpecWrapper) candidate;
                    // When every spec starts after the play time, the spec from CollectionsKt.first(specs) is
                    // used instead.
                    if (spec == null) {
                        spec = (SpecWrapper) kotlin.collections.CollectionsKt.first(specs);
                    }
                    // The fraction can exceed 1 here. With time 500 and duration 200, a play time
                    // of 700 gives 1.0 and a play time of 850 gives 1.75.
                    float fraction = (playTime - spec.time) / spec.duration;
                    int repeatCount = spec.repeatCount;
                    // For repeating specs, whole runs are removed. 1.75 becomes 0.75 at iteration
                    // 1, and in Reverse mode an odd iteration mirrors it to 0.25. Non-repeating
                    // specs keep a fraction above 1.
                    if (repeatCount != 0) {
                        int iteration = 0;
                        // The test is strictly greater than 1, so 1.0 stays at the end of a run
                        // instead of wrapping to 0; 2.0 drops only to 1.0.
                        while (fraction > 1.0F) {
                            fraction -= 1.0F;
                            iteration++;
                        }
                        if (spec.repeatMode == b1_2.Reverse && iteration % 2 != 0) {
                            fraction = 1.0F - fraction;
                        }
                    }
                    ArrayList frames = ((PathKeyframes) spec.value).frames;
                    Iterator frameIterator = frames.iterator();
                    int startIndex = 0;
                    // Finds the index of the first frame whose fraction reaches the target. With
                    // frame fractions 0, 0.5 and 1 and a target of 0.75, startIndex ends at 2.
                    while (true) {
                        if (!frameIterator.hasNext()) {
                            startIndex = -1;
                            break;
                        }
                        if (((DeviceInfoSource) frameIterator.next()).fraction >= fraction) {
                            break;
                        }
                        startIndex++;
                    }
                    // Steps back to the frame before that one, so the example segment runs from
                    // frame 1 to frame 2. A target of 0 gives index 0, which becomes -1 and is
                    // clamped to 0. When no frame reaches the target, -1 becomes -2, which is also
                    // clamped to 0.
                    if (--startIndex < 0) {
                        startIndex = 0;
                    }
                    int endIndex = startIndex + 1;
                    // The easing comes from the segment's end frame, so each frame's interpolator
                    // shapes the approach into that frame.
                    d0_2 easing = ((DeviceInfoSource) frames.get(endIndex)).interpolator;
                    // The fraction is rescaled to the segment: (0.75 - 0.5) / (1 - 0.5) = 0.5. It
                    // is then clamped to 0..1 before easing, so a fraction past the last frame
                    // yields t = easing.a(1).
                    float localFraction = (fraction - ((DeviceInfoSource) frames.get(startIndex)).fraction)
                            / (((DeviceInfoSource) frames.get(endIndex)).fraction - ((DeviceInfoSource) frames.get(startIndex)).fraction);
                    if (localFraction < 0.0F) {
                        localFraction = 0.0F;
                    }
                    float t = easing.a(!(localFraction > 1.0F) ? localFraction : 1.0F);
                    List startNodes = (List) ((DeviceInfoSource) frames.get(startIndex)).value;
                    List stopNodes = (List) ((DeviceInfoSource) frames.get(endIndex)).value;
                    // Only the first min(sizes) node pairs are blended, so extra nodes in the
                    // longer list are left out of the result.
                    int min = Math.min(startNodes.size(), stopNodes.size());
                    ArrayList list = new ArrayList<>(min);
                    // Each start node must have the same node type as the stop node at the same
                    // index, or an IllegalArgumentException stops the whole evaluation. Every
                    // numeric field of a pair goes through b4.c_2.f with the eased t.
                    for (int i = 0; i < min; i++) {
                        Object startObject = startNodes.get(i);
                        p2.g_2 stop = (p2.g_2) stopNodes.get(i);
                        p2.g_2 start = (p2.g_2) startObject;
                        p2.g_2 node;
                        if (start instanceof p2.g_2.n_2) {
                            if (!(stop instanceof p2.g_2.n_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.n_2 from = (p2.g_2.n_2) start;
                            p2.g_2.n_2 to = (p2.g_2.n_2) stop;
                            node = new p2.g_2.n_2(b4.c_2.f(from.c, to.c, t), b4.c_2.f(from.d, to.d, t));
                        } else if (start instanceof p2.g_2.f_2) {
                            if (!(stop instanceof p2.g_2.f_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.f_2 from = (p2.g_2.f_2) start;
                            p2.g_2.f_2 to = (p2.g_2.f_2) stop;
                            node = new p2.g_2.f_2(b4.c_2.f(from.c, to.c, t), b4.c_2.f(from.d, to.d, t));
                        } else if (start instanceof p2.g_2.m_2) {
                            if (!(stop instanceof p2.g_2.m_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.m_2 from = (p2.g_2.m_2) start;
                            p2.g_2.m_2 to = (p2.g_2.m_2) stop;
                            node = new p2.g_2.m_2(b4.c_2.f(from.c, to.c, t), b4.c_2.f(from.d, to.d, t));
                        } else if (start instanceof p2.g_2.e_2) {
                            if (!(stop instanceof p2.g_2.e_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.e_2 from = (p2.g_2.e_2) start;
                            p2.g_2.e_2 to = (p2.g_2.e_2) stop;
                            node = new p2.g_2.e_2(b4.c_2.f(from.c, to.c, t), b4.c_2.f(from.d, to.d, t));
                        } else if (start instanceof p2.g_2.l) {
                            if (!(stop instanceof p2.g_2.l)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            // l, d_2, r_2 and s_2 carry a single value c, so only that field is
                            // blended.
                            node = new p2.g_2.l(b4.c_2.f(((p2.g_2.l) start).c, ((p2.g_2.l) stop).c, t));
                        } else if (start instanceof p2.g_2.d_2) {
                            if (!(stop instanceof p2.g_2.d_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            node = new p2.g_2.d_2(b4.c_2.f(((p2.g_2.d_2) start).c, ((p2.g_2.d_2) stop).c, t));
                        } else if (start instanceof p2.g_2.r_2) {
                            if (!(stop instanceof p2.g_2.r_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            node = new p2.g_2.r_2(b4.c_2.f(((p2.g_2.r_2) start).c, ((p2.g_2.r_2) stop).c, t));
                        } else if (start instanceof p2.g_2.s_2) {
                            if (!(stop instanceof p2.g_2.s_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            node = new p2.g_2.s_2(b4.c_2.f(((p2.g_2.s_2) start).c, ((p2.g_2.s_2) stop).c, t));
                        } else if (start instanceof p2.g_2.k_2) {
                            if (!(stop instanceof p2.g_2.k_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.k_2 from = (p2.g_2.k_2) start;
                            p2.g_2.k_2 to = (p2.g_2.k_2) stop;
                            // k_2 and c_2 blend six fields, c through h; p_2, h_2, o_2 and g_3
                            // blend four.
                            node = new p2.g_2.k_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), b4.c_2.f(from.f, to.f, t),
                                    b4.c_2.f(from.g, to.g, t), b4.c_2.f(from.h, to.h, t));
                        } else if (start instanceof p2.g_2.c_2) {
                            if (!(stop instanceof p2.g_2.c_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.c_2 from = (p2.g_2.c_2) start;
                            p2.g_2.c_2 to = (p2.g_2.c_2) stop;
                            node = new p2.g_2.c_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), b4.c_2.f(from.f, to.f, t),
                                    b4.c_2.f(from.g, to.g, t), b4.c_2.f(from.h, to.h, t));
                        } else if (start instanceof p2.g_2.p_2) {
                            if (!(stop instanceof p2.g_2.p_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.p_2 from = (p2.g_2.p_2) start;
                            p2.g_2.p_2 to = (p2.g_2.p_2) stop;
                            node = new p2.g_2.p_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), b4.c_2.f(from.f, to.f, t));
                        } else if (start instanceof p2.g_2.h_2) {
                            if (!(stop instanceof p2.g_2.h_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.h_2 from = (p2.g_2.h_2) start;
                            p2.g_2.h_2 to = (p2.g_2.h_2) stop;
                            node = new p2.g_2.h_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), b4.c_2.f(from.f, to.f, t));
                        } else if (start instanceof p2.g_2.o_2) {
                            if (!(stop instanceof p2.g_2.o_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.o_2 from = (p2.g_2.o_2) start;
                            p2.g_2.o_2 to = (p2.g_2.o_2) stop;
                            node = new p2.g_2.o_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), b4.c_2.f(from.f, to.f, t));
                        } else if (start instanceof p2.g_2.g_3) {
                            if (!(stop instanceof p2.g_2.g_3)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.g_3 from = (p2.g_2.g_3) start;
                            p2.g_2.g_3 to = (p2.g_2.g_3) stop;
                            node = new p2.g_2.g_3(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), b4.c_2.f(from.f, to.f, t));
                        } else if (start instanceof p2.g_2.q_2) {
                            if (!(stop instanceof p2.g_2.q_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.q_2 from = (p2.g_2.q_2) start;
                            p2.g_2.q_2 to = (p2.g_2.q_2) stop;
                            node = new p2.g_2.q_2(b4.c_2.f(from.c, to.c, t), b4.c_2.f(from.d, to.d, t));
                        } else if (start instanceof p2.g_2.i_2) {
                            if (!(stop instanceof p2.g_2.i_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.i_2 from = (p2.g_2.i_2) start;
                            p2.g_2.i_2 to = (p2.g_2.i_2) stop;
                            node = new p2.g_2.i_2(b4.c_2.f(from.c, to.c, t), b4.c_2.f(from.d, to.d, t));
                        } else if (start instanceof p2.g_2.j_2) {
                            if (!(stop instanceof p2.g_2.j_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.j_2 from = (p2.g_2.j_2) start;
                            p2.g_2.j_2 to = (p2.g_2.j_2) stop;
                            // the two flags are taken from the start node
                            node = new p2.g_2.j_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), from.f, from.g,
                                    b4.c_2.f(from.h, to.h, t), b4.c_2.f(from.i, to.i, t));
                        } else if (start instanceof p2.g_2.a_2) {
                            if (!(stop instanceof p2.g_2.a_2)) {
                                throw new IllegalArgumentException("start and stop path nodes have different types");
                            }
                            p2.g_2.a_2 from = (p2.g_2.a_2) start;
                            p2.g_2.a_2 to = (p2.g_2.a_2) stop;
                            // As with j_2, the fourth and fifth arguments (f and g) are copied
                            // from the start node and never blended.
                            node = new p2.g_2.a_2(b4.c_2.f(from.c, to.c, t),
                                    b4.c_2.f(from.d, to.d, t), b4.c_2.f(from.e, to.e, t), from.f, from.g,
                                    b4.c_2.f(from.h, to.h, t), b4.c_2.f(from.i, to.i, t));
                        } else {
                            // Any other start node is accepted only when kotlin.jvm.internal.Intrinsics.areEqual(start,
                            // p2.g_2.b_2.c) holds. The shared p2.g_2.b_2.c is then added and stop
                            // is not checked; otherwise kotlin.NoWhenBranchMatchedException is thrown.
                            node = p2.g_2.b_2.c;
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(start, node)) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                        }
                        // The list is built fresh on each call, so the returned nodes never share
                        // a list with the keyframes.
                        list.add(node);
                    }
                    return list;
                }
            default:
                {
                    Editable editable = (Editable) this.input;
                    PhoneInputState phoneInputState = (PhoneInputState) this.state;
                    // The text is read once here; it is read again later as current, after the
                    // checks run on the px.u_2.a0 result.
                    String text = editable.toString();
                    boolean tooLong;
                    // The text is too long only when its length exceeds maxLength; a length equal
                    // to maxLength still allows formatting.
                    if (phoneInputState.maxLength < text.length()) {
                        tooLong = true;
                    } else {
                        tooLong = false;
                    }
                    if (tooLong) {
                        // This code sets autoFormat to false and never back to true, so formatting
                        // stays off on later calls even after the text is shortened.
                        phoneInputState.autoFormat = false;
                    }
                    if (!tooLong && phoneInputState.autoFormat) {
                        String trimmed = px.u_2.a0(text).toString();
                        int length = trimmed.length();
                        Character firstChar = null;
                        // Empty text leaves firstChar null, so looksLikeNumber stays false and
                        // nothing is changed.
                        if (length != 0) {
                            firstChar = Character.valueOf(trimmed.charAt(0));
                        }
                        boolean looksLikeNumber = false;
                        if (firstChar != null) {
                            char charValue = firstChar.charValue();
                            // Text counts as a number only when it starts with a digit or '+';
                            // text starting with a letter or '(' is skipped.
                            if (Character.isDigit(charValue) || charValue == '+') {
                                looksLikeNumber = true;
                            }
                        }
                        // Only digitRange.b is read, as the upper bound on the digit count; the
                        // lower bound 9 is written out in the check below.
                        dv.e_2 digitRange = new dv.g_2(9, 20, 1);
                        if (looksLikeNumber) {
                            int digitCount = 0;
                            // Counts digits anywhere in the text, so "+12 345 678 901" gives 11.
                            for (int index = 0; index < trimmed.length(); index++) {
                                if (Character.isDigit(trimmed.charAt(index))) {
                                    digitCount++;
                                }
                            }
                            // All three checks must pass: at least 9 digits, no more than
                            // digitRange.b, and Patterns.PHONE matching the whole text, because
                            // matches() is used instead of find().
                            if (digitCount >= 9 && digitCount <= digitRange.b && Patterns.PHONE.matcher(trimmed).matches()) {
                                gt.a_2 formatter = phoneInputState.session;
                                String current = editable.toString();
                                String withPlus;
                                // Unless px.v_2.e0(current) is '+', a '+' is put in front before
                                // the text goes to the formatter.
                                if (px.v_2.e0(current) != '+') {
                                    withPlus = "+".concat(current);
                                } else {
                                    withPlus = current;
                                }
                                String formatted = null;
                                // Only digits and '+' reach the formatter, in order. formatted
                                // keeps the last value that formatter.i returned. A character that
                                // throws is skipped and leaves formatted as it was.
                                for (int index = 0; index < withPlus.length(); index++) {
                                    char charAt = withPlus.charAt(index);
                                    if (Character.isDigit(charAt) || charAt == '+') {
                                        try {
                                            formatted = formatter.i(charAt);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                // f() is called after each full pass, before the retry pass or any
                                // edit to the text.
                                formatter.f();
                                // retry with the text as typed, without the added '+'
                                if (formatted == null) {
                                    String retried = null;
                                    // The retry feeds the formatter the same characters without
                                    // the added '+', and its last result replaces formatted, which
                                    // may still be null.
                                    for (int index = 0; index < current.length(); index++) {
                                        char charAt = current.charAt(index);
                                        if (Character.isDigit(charAt) || charAt == '+') {
                                            try {
                                                retried = formatter.i(charAt);
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                    formatter.f();
                                    formatted = retried;
                                }
                                // The Editable is rewritten only when a result exists and differs
                                // from current. Clearing it and inserting at 0 replaces the whole
                                // contents.
                                if (formatted != null && !formatted.equals(current)) {
                                    editable.clear();
                                    editable.insert(0, formatted);
                                }
                            }
                        }
                    }
                    // Unit.INSTANCE is returned whether or not the text changed.
                    return Unit.INSTANCE;
                }
        }
    }
}
