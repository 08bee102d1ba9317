/*
 * Static helpers that build strings and StringBuilders, fill maps and Bundles, pass messages to
 * Android, ExoPlayer and measurement loggers, read labelled values from a CAVLCReader, and apply
 * Kotlin lambdas to characters or unsigned array elements. The class has no fields, so the methods
 * share no state and may be called in any order. Each method changes only the builders, maps,
 * parcels or readers the caller passes in. In several builders the int argument is only the
 * StringBuilder capacity and is never appended.
 */
package app.util.messages;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.coremedia.iso.boxes.MediaInformationBox;
import com.coremedia.iso.boxes.NullMediaHeaderBox;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfv;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.googlecode.mp4parser.h264.read.CAVLCReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

import org.mp4parser.aspectj.lang.JoinPoint;

public class MessageHelpers {

    /**
     * Appends to the caller's builder, so the returned string also holds whatever sb contained
     * before, and sb keeps the new text afterwards.
     */
    public static String appendFourAndGet(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * The capacity only presizes the buffer; the result holds just the prefix, e.g. (64, "id=")
     * gives "id=".
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String prefix) {
        return new StringBuilder(capacity).append(prefix);
    }

    public static StringBuilder newBuilderFrom(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilderStringIntString(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFiveParts(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The aspect's before advice runs on the join point first, so its side effects happen before
     * the builder exists.
     */
    public static StringBuilder beforeJoinPoint(JoinPoint jp, String initial) {
        RequiresParseDetailAspect.aspectOf().before(jp);
        return new StringBuilder(initial);
    }

    /**
     * The reader label is prefix, index and suffix joined, e.g. ("a", 2, "b") gives "a2b".
     */
    public static int readUEWithKey(String prefix, int index, String suffix, CAVLCReader reader) throws IOException {
        return reader.readUE(new StringBuilder(prefix).append(index).append(suffix).toString());
    }

    public static ArrayList putNewListLinked(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * Any value already stored under key is replaced by the new empty list, which is returned for
     * the caller to fill.
     */
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * noImpl runs before the exception is built, so anything it throws propagates in place of the
     * returned exception.
     */
    public static KotlinNothingValueException noImplException() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * initialInt sets the builder capacity only; the logged text is prefix followed by value.
     */
    public static void logWarningWithTag(int initialInt, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(initialInt).append(prefix).append(value).toString());
    }

    /**
     * Values are autoboxed to Integer; if two keys are equal, the later put wins, e.g. k1 equal to
     * k2 leaves v2.
     */
    public static void putFourEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    public static void addNullMediaHeader(MediaInformationBox box) {
        box.addBox(new NullMediaHeaderBox());
    }

    /**
     * The three logger helpers differ only in the middle accessor on the zzay() result before zza
     * receives the message.
     */
    public static void logDebugMessage(zzfv logger, String message) {
        logger.zzay().zzd().zza(message);
    }

    public static void logInfoMessage(zzfv logger, String message) {
        logger.zzay().zzj().zza(message);
    }

    public static void logErrorMessage(zzfv logger, String message) {
        logger.zzay().zzk().zza(message);
    }

    public static void logWarnWithPrefix(String prefix, int value, String tag) {
        com.google.android.exoplayer2.util.Log.w(tag, prefix + value);
    }

    /**
     * Unsigned addition wraps modulo 2^32, e.g. 0xFFFFFFFF plus 1 gives 0.
     */
    public static int addUInt(UInt a, int b) {
        return UInt.constructor_impl(a.unbox_impl() + b);
    }

    public static void logVerboseFragment(String prefix, Fragment fragment, String tag) {
        Log.v(tag, prefix + fragment);
    }

    public static void logWarnConcat(String prefix, String suffix, String tag) {
        com.google.android.exoplayer2.util.Log.w(tag, prefix + suffix);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static boolean readBoolWithKey(String prefix, int index, String suffix, CAVLCReader reader) throws IOException {
        return reader.readBool(new StringBuilder(prefix).append(index).append(suffix).toString());
    }

    /**
     * The head comes from the first deque but positiveMod is called on the second, so the result
     * depends on the second deque's buffer.
     */
    public static int dequeIndexWrap(ArrayDeque first, int offset, ArrayDeque second) {
        return second.positiveMod(first.head + offset);
    }

    public static Bundle newBundleWithString(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * Linear remap: value 5, subtract 1, scale 2, offset 3 gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float value, float subtract, float scale, float offset) {
        return (value - subtract) * scale + offset;
    }

    /**
     * The message and cause go to zzccn.zzg; the returned RemoteException carries neither.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable t) {
        zzccn.zzg(message, t);
        return new RemoteException();
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The parcel is recycled before returning, so callers must not read from it afterwards.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The element returned is at alt, which need not equal the index passed along with the event
     * name; an alt outside the list throws IndexOutOfBoundsException.
     */
    public static Object logAndGetElement(zzbl event, int index, List list, int alt) {
        zzh.zzh(event.name(), index, list);
        return list.get(alt);
    }

    public static Object applyToChar(CharSequence seq, int index, Function1 block) {
        return block.invoke(seq.charAt(index));
    }

    /**
     * The block receives a boxed UByte, so a stored byte of -1 arrives as 255; the UInt, ULong and
     * UShort variants read their elements the same unsigned way.
     */
    public static Object applyToUByte(byte[] arr, int index, Function1 block) {
        return block.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(arr, index)));
    }

    public static Object applyToUInt(int[] arr, int index, Function1 block) {
        return block.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(arr, index)));
    }

    public static Object applyToULong(long[] arr, int index, Function1 block) {
        return block.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(arr, index)));
    }

    public static Object applyToUShort(short[] arr, int index, Function1 block) {
        return block.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(arr, index)));
    }

    /**
     * cap is the builder capacity only, e.g. (32, "n=", 4) gives "n=4".
     */
    public static String buildStringIntString(int cap, String a, int b) {
        return new StringBuilder(cap).append(a).append(b).toString();
    }

    public static String buildStringMixed(int cap, String prefix, int idx, String suffix, int code) {
        return new StringBuilder(cap).append(prefix).append(idx).append(suffix).append(code).toString();
    }

    /**
     * Values are joined with string concatenation, so an unset adapter or layout manager appears
     * as "null" in the label.
     */
    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }

    public static String concatStringInt(String str, int value) {
        return str + value;
    }

    /**
     * Integer division truncates, e.g. (7, 3, 4, 1) gives 21 / 4 = 5, plus 1 = 6; a * b can
     * overflow before dividing, and c of zero throws ArithmeticException.
     */
    public static int scaleDivideAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static String concatStringIntString(String a, int b, String c) {
        return a + b + c;
    }

    public static String concatStringLong(String str, long value) {
        return str + value;
    }

    public static String concatStringLongString(String a, long b, String c) {
        return a + b + c;
    }

    public static String concatStringUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatStringFragmentString(String a, Fragment frag, String b) {
        return a + frag + b;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongChar(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Arithmetic wraps on int overflow, so the result can be negative even for positive inputs.
     */
    public static int hashMix(String str, int hash, int factor) {
        return (str.hashCode() + hash) * factor;
    }

    public static String appendTwoGetString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeGetString(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
