/*
 * Gathers stateless top-level helpers that build strings, write logs, set view text, inflate
 * layouts, drive a NavController and assemble a Retrofit service. The JvmName annotation makes
 * Java callers see them as static methods of UiHelpers. Helpers that take a StringBuilder append
 * to the caller's builder in place. Those that return a String return the builder's whole
 * contents, so text already in it reappears and a reused builder keeps growing. Null strings and
 * objects come out as the text null, through both string concatenation and StringBuilder.append.
 * The last group only forwards to earlier helpers under other names and forms.
 */
@file:JvmName("UiHelpers")

package app.ui.helpers

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import app.appointment.date.Padding
import app.nav.ViewExtensions
import app.navigation.views.CorreosSnackbar as AppSnackbar
import app.ui.visibility.ViewVisibilityUtils
import com.google.android.material.textfield.TextInputLayout
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.log.HMSLog
import okhttp3.OkHttpClient as a0_2
import es.mellania.widget.presentation.customviews.DashedLine
import es.mellania.widget.presentation.customviews.ShipmentPhaseView
import es.mellania.widget.presentation.customviews.SummaryUser
import es.mellania.widget.presentation.profile.Nationality
import es.mellania.widget.presentation.profile.Province
import retrofit2.Retrofit as z_2
import retrofit2.converter.gson.GsonConverterFactory as a_2
import java.io.IOException
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser
import androidx.navigation.NavOptions as u_2
import com.squareup.moshi.JsonReader as p

/**
 * Sets dashedLine's gap to 0 when isActive and to 2 otherwise, then returns the view that
 * phaseView.findViewCached gives for index; line and label are not read.
 */
fun applyDashGap(line: DashedLine, label: String?, phaseView: ShipmentPhaseView, dashedLine: DashedLine, isActive: Boolean, index: Int): View {
    if (isActive) dashedLine.dashGap = 0 else dashedLine.dashGap = 2
    return phaseView.findViewCached(index)
}

/**
 * Passes the summary's root view and visible to ViewVisibilityUtils.show, then hands back a new
 * empty builder for the caller to fill.
 */
fun createSummaryBuilder(user: SummaryUser, visible: Boolean): StringBuilder {
    ViewVisibilityUtils.show(user.binding.root, visible)
    return StringBuilder()
}

/**
 * Null parts become the text null, so concat3(null, "a", "b") returns "nullab".
 */
fun concat3(first: String?, second: String?, third: String?): String {
    return first + second + third
}

fun concat5(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String {
    return first + second + third + fourth + fifth
}

/**
 * Logs at info level through HMSLog, e.g. prefix "count=" and number 3 log "count=3".
 */
fun logHmsInfo(prefix: String?, number: Int, tag: String?) {
    HMSLog.i(tag, prefix + number)
}

fun concatType(prefix: String?, type: Type?): String {
    return prefix + type
}

/**
 * integer and flag default to null and 0, which is what the extension forms at the end of the file
 * always pass.
 */
fun invokeWithListener(text: String?, dispatcher: EventDispatcher, integer: Int? = null, flag: Int = 0) {
    EventDispatcher.trackEvent(dispatcher, TrackedEvent(text), integer, flag)
}

fun addNationality(name: String?, code: String?, active: Boolean, list: MutableList<Nationality>) {
    list.add(Nationality(name, code, active))
}

/**
 * Returns the builder's full contents, e.g. a builder holding "id" with 7 and ':' returns "id7:".
 */
fun appendIntChar(builder: StringBuilder, number: Int, c: Char): String {
    builder.append(number)
    builder.append(c)
    return builder.toString()
}

fun appendIntString(builder: StringBuilder, number: Int, text: String?): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

fun addProvince(name: String?, code: String?, active: Boolean, list: MutableList<Province>) {
    list.add(Province(name, code, active))
}

fun appendFragmentString(builder: StringBuilder, fragment: Fragment?, suffix: String?): String {
    builder.append(fragment)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Sends a bundle with exactly one boolean argument under key, e.g. key "x" with true, to
 * destination id.
 */
fun navigateWithBoolean(key: String?, flag: Boolean, controller: NavController, id: Int, options: u_2?) {
    val bundle = Bundle()
    bundle.putBoolean(key, flag)
    controller.navigate(id, bundle, options)
}

fun appendObjectString(builder: StringBuilder, value: Any?, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The builder keeps what was logged, so logging again with it repeats the earlier fragment text.
 */
fun logFragment(builder: StringBuilder, fragment: Fragment?, tag: String?) {
    builder.append(fragment)
    Log.d(tag, builder.toString())
}

fun appendStringChar(builder: StringBuilder, text: String?, c: Char): String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

/**
 * label is not read; the hint is the builder's current contents.
 */
fun setHintFromBuilder(builder: StringBuilder, label: String?, layout: TextInputLayout) {
    val hint = builder.toString()
    layout.setHint(hint)
}

/**
 * Inflates with group's context but attaches to root, not group; with attach true and a non-null
 * root, LayoutInflater returns root rather than the inflated view.
 */
fun inflateLayout(group: ViewGroup, label: String?, layoutId: Int, root: ViewGroup?, attach: Boolean): View {
    return LayoutInflater.from(group.context)
            .inflate(layoutId, root, attach)
}

fun logBuilderMessage(builder: StringBuilder, text: String?, tag: String?) {
    builder.append(text)
    Log.d(tag, builder.toString())
}

fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Returns nothing; the caller reads the result from builder.
 */
fun appendFourStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * Arrays.copyOf keeps the first count args, padding with nulls when count exceeds args.size; e.g.
 * ["a","b","c"], count 2 and "%s-%s" give "a-b". A negative count throws
 * NegativeArraySizeException, and String.format uses the default locale.
 */
fun formatIntoTextView(args: Array<Any?>, count: Int, format: String, label: String?, view: TextView) {
    view.setText(String.format(format, *java.util.Arrays.copyOf(args, count)))
}

fun appendListString(builder: StringBuilder, list: List<*>?, suffix: String?): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Each call adds headers to list again, so reusing a list across calls accumulates copies. The
 * builder is built only after the add, and Retrofit.create then returns an implementation of
 * serviceClass.
 */
fun resolveAndRegister(list: MutableList<a_2>, headers: a_2, builder: z_2.Builder, serviceClass: Class<*>): Any? {
    list.add(headers)
    return builder.build().create(serviceClass)
}

fun appendBooleanString(builder: StringBuilder, flag: Boolean, suffix: String?): String {
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The class loader must be set before containsKey, because that read unparcels the bundle and
 * custom Parcelable values are then resolved with type's loader; label is not read.
 */
fun bundleHasKey(bundle: Bundle, label: String?, type: Class<*>, key: String?): Boolean {
    bundle.setClassLoader(type.classLoader)
    return bundle.containsKey(key)
}

/**
 * Appends the KClass's toString, not the bare name as appendClassNameOnly does; passing a Class
 * here appends the KClass of Class itself.
 */
fun appendClassName(descriptor: Any, builder: StringBuilder): String {
    builder.append(descriptor::class)
    return builder.toString()
}

/**
 * Matches the whole input, not a substring: pattern "a+" matches "aaa" but not "baaa". The pattern
 * is compiled again on every call.
 */
fun regexMatches(pattern: String, input: String): Boolean {
    return Regex(pattern).matches(input)
}

fun appendHandlerClassName(processor: Any, builder: StringBuilder): String {
    builder.append(processor::class)
    return builder.toString()
}

/**
 * getPositionDescription gives the parser's current location as text, followed by suffix.
 */
fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String?): String {
    builder.append(parser.getPositionDescription())
    builder.append(suffix)
    return builder.toString()
}

fun newBuilderWithChar(c: Char): StringBuilder {
    return StringBuilder().append(c)
}

/**
 * capacity only sizes the initial buffer, which grows as needed; a negative capacity throws
 * NegativeArraySizeException. The same holds for the other capacity helpers below.
 */
fun newBuilderWithCapacity(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder {
    return StringBuilder(capacity)
            .append(first)
            .append(second)
            .append(third)
            .append(fourth)
}

/**
 * Neither layout nor label is read; the result is always a new empty builder.
 */
fun newBuilderAfterCheck(layout: TextInputLayout, label: String?): StringBuilder {
    return StringBuilder()
}

fun newBuilderWith(text: String?): StringBuilder {
    return StringBuilder().append(text)
}

fun newBuilderStringChar(text: String?, c: Char): StringBuilder {
    return StringBuilder().append(text).append(c)
}

fun newBuilderStringIntString(text: String?, number: Int, second: String?): StringBuilder {
    return StringBuilder().append(text).append(number).append(second)
}

fun newBuilderMixed5(text: String?, number: Int, second: String?, number1: Int, third: String?): StringBuilder {
    return StringBuilder().append(text).append(number).append(second).append(number1).append(third)
}

fun newBuilderTwo(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

/**
 * Maps value linearly, e.g. value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
fun scaleOffset(value: Float, start: Float, scale: Float, offset: Float): Float {
    return (value - start) * scale + offset
}

fun newBuilderThree(first: String?, second: String?, third: String?): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * Multiplies before an integer division that truncates toward zero, e.g. 7, 3, 2, 1 gives 21 / 2 +
 * 1 = 11. A divisor of 0 throws ArithmeticException, and value * multiplier can overflow Int
 * before the division.
 */
fun mulDivAdd(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    return value * multiplier / divisor + offset
}

fun newBuilderFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
            .append(third).append(fourth).append(fifth)
}

fun buildStringIntInt(capacity: Int, text: String?, number: Int): String {
    return StringBuilder(capacity).append(text).append(number).toString()
}

fun newBuilderWithEntry(text: String?, descriptor: Any, second: String?): StringBuilder {
    return StringBuilder().append(text).append(descriptor).append(second)
}

fun buildStringFour(capacity: Int, text: String?, number: Int, second: String?): String {
    return StringBuilder(capacity).append(text).append(number).append(second).toString()
}

fun newBuilderWithHandler(text: String?, processor: Any, second: String?): StringBuilder {
    return StringBuilder().append(text).append(processor).append(second)
}

fun buildStringFive(capacity: Int, text: String?, number: Int, second: String?, number1: Int): String {
    return StringBuilder(capacity)
            .append(text)
            .append(number)
            .append(second)
            .append(number1)
            .toString()
}

/**
 * Only hostFragment is used. findNavController throws IllegalStateException when it is not inside
 * a NavHost, and the !! throws NullPointerException when the back stack has no current entry.
 */
fun currentGraph(fragment: Fragment, label: String?, hostFragment: Fragment, label1: String?): androidx.navigation.NavBackStackEntry {
    val controller: NavController = NavHostFragment.findNavController(hostFragment)
    return controller.currentBackStackEntry!!
}

fun buildStringThree(capacity: Int, first: String?, second: String?): String {
    return StringBuilder(capacity).append(first).append(second).toString()
}

/**
 * Runs ViewExtensions.checkResult on result first, then returns a fresh ref whose element starts
 * at 0.
 */
fun newIntRef(result: Any?): Ref.IntRef {
    ViewExtensions.checkResult(result)
    return Ref.IntRef()
}

fun buildStringFourArgs(capacity: Int, first: String?, second: String?, third: String?): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

/**
 * Same check as newIntRef, and the returned ref's element starts as null.
 */
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    ViewExtensions.checkResult(result)
    return Ref.ObjectRef()
}

fun buildStringSix(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): String {
    return StringBuilder(capacity)
            .append(first)
            .append(second)
            .append(third)
            .append(fourth)
            .toString()
}

/**
 * Only value is used, as the qualifier's name; a null value throws NullPointerException at the !!.
 */
fun createKoinDefinition(scope: Scope, name: String?, parameters: org.koin.core.parameter.DefinitionParameters, label: String?, qualifier: String, kind: String?, value: String?): org.koin.core.qualifier.StringQualifier {
    return org.koin.core.qualifier.StringQualifier(value!!)
}

/**
 * Prepends a space and lists adapter, layout manager and context, each printed as null when unset.
 */
fun appendRecyclerState(view: RecyclerView, builder: StringBuilder): String {
    builder.append(" " + view.toString() + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
    return builder.toString()
}

/**
 * Retrofit parses url in baseUrl, so a malformed url throws IllegalArgumentException here rather
 * than when the builder is built.
 */
fun createBuilderWithUrl(url: String?, httpClient: a0_2?): z_2.Builder {
    val builder = z_2.Builder()
    builder.baseUrl(url)
    builder.client(httpClient)
    return builder
}

/**
 * peek reports the next token's type without consuming it, and path is the reader's current JSON
 * path such as "$.items[0]"; peek can throw IOException.
 */
@Throws(IOException::class)
fun appendPacketData(packet: p, builder: StringBuilder, suffix: String?): String {
    builder.append(packet.peek())
    builder.append(suffix)
    builder.append(packet.path)
    return builder.toString()
}

/**
 * label is not read; the converter factory wraps the given Gson instance.
 */
fun createAdapterHolder(placeholder: com.google.gson.Gson?, label: String?): a_2 {
    return a_2.create(placeholder)
}

fun appendClassNameOnly(type: Class<*>, builder: StringBuilder, suffix: String?): String {
    builder.append(type.name)
    builder.append(suffix)
    return builder.toString()
}

fun logWarnBuilder(capacity: Int, first: String?, second: String?, tag: String?) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).toString())
}

/**
 * Writes the simple name twice, e.g. String's class with "(" and ")" appends "String(String)".
 */
fun appendSimpleNamePair(type: Class<*>, builder: StringBuilder, first: String?, second: String?): String {
    builder.append(type.simpleName)
    builder.append(first)
    builder.append(type.simpleName)
    builder.append(second)
    return builder.toString()
}

fun logWarnFormatted(capacity: Int, first: String?, second: String?, third: String?, tag: String?) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).append(third).toString())
}

/**
 * A null text counts as the four characters of "null", so sumStringLength(null, 3) returns 7.
 */
fun sumStringLength(text: String?, number: Int): Int {
    return text.toString().length + number
}

/**
 * orientation is passed straight to LinearLayoutManager, and only the vertical scroll bar is
 * toggled.
 */
fun setupLinearLayout(orientation: Int, reverseLayout: Boolean, view: RecyclerView, scrollBarEnabled: Boolean) {
    val layoutManager = LinearLayoutManager(view.context, orientation, reverseLayout)
    view.setVerticalScrollBarEnabled(scrollBarEnabled)
    view.setLayoutManager(layoutManager)
}

/**
 * Unlike the append-based helpers, a null text makes the StringBuilder constructor throw
 * NullPointerException instead of writing null.
 */
fun buildStringWithInt(text: String?, number: Int): String {
    return StringBuilder(text).append(number).toString()
}

/**
 * Attaches the drawable and shows the snackbar, so anything to be set on it must be done before
 * this call.
 */
fun applyDrawable(context: Context, drawableRes: Int, snackbar: AppSnackbar) {
    snackbar.withImage(context.getDrawable(drawableRes))
    snackbar.show()
}

fun concatStringInt(text: String?, number: Int): String {
    return text + number
}

/**
 * Only sets the text; unlike applyDrawable, it does not call show.
 */
fun setStringFromResource(context: Context, stringRes: Int, label: String?, snackbar: AppSnackbar) {
    snackbar.withText(context.getString(stringRes))
}

fun concatStringIntString(text: String?, number: Int, second: String?): String {
    return text + number + second
}

/**
 * Only hostFragment is looked up; it throws IllegalStateException when that fragment is not inside
 * a NavHost.
 */
fun requireNavController(fragment: Fragment, label: String?, hostFragment: Fragment, label1: String?): NavController {
    val controller: NavController = NavHostFragment.findNavController(hostFragment)
    return controller
}

fun concatMixed4(text: String?, number: Int, second: String?, number1: Int): String {
    return text + number + second + number1
}

/**
 * Logs at info level; logRemoteError writes the same text at error level.
 */
fun logRemoteBuilder(exception: RemoteException, builder: StringBuilder, tag: String?) {
    builder.append(exception.toString())
    HMSLog.i(tag, builder.toString())
}

fun concatMixed5(text: String?, number: Int, second: String?, number1: Int, third: String?): String {
    return text + number + second + number1 + third
}

fun logRemoteError(exception: RemoteException, builder: StringBuilder, tag: String?) {
    builder.append(exception.toString())
    HMSLog.e(tag, builder.toString())
}

fun concatLong(text: String?, value: Long): String {
    return text + value
}

// Only checks that the view, holder and padding are non-null.
fun requireNonNullViews(view: View, label: String?, holder: androidx.core.view.WindowInsetsCompat, label1: String?, padding: Padding, label2: String?) {
}

fun concatUri(text: String?, uri: Uri?): String {
    return text + uri
}

/**
 * label is not read; the text is the resource string resolved through context.
 */
fun setTextFromContext(view: TextView, label: String?, context: Context, stringRes: Int) {
    view.setText(context.getString(stringRes))
}

fun concatFragment(text: String?, fragment: Fragment?, second: String?): String {
    return text + fragment + second
}

fun setTextFromResources(view: TextView, label: String?, context: Context, stringRes: Int) {
    view.setText(context.getResources().getString(stringRes))
}

fun concatClass(text: String?, type: Class<*>?): String {
    return text + type
}

/**
 * Resolves the string through the Flow helper's context rather than the view's.
 */
fun setTextFromFlow(view: TextView, label: String?, flow: Flow, stringRes: Int) {
    view.setText(flow.getContext().getString(stringRes))
}

fun concatObject(text: String?, value: Any?): String {
    return text + value
}

/**
 * Pops the top destination of hostFragment's controller.
 */
fun navigateBack(fragment: Fragment, label: String?, hostFragment: Fragment, label1: String?) {
    val controller: NavController = NavHostFragment.findNavController(hostFragment)
    controller.popBackStack()
}

fun inflateView(group: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    return LayoutInflater.from(group.context)
            .inflate(layoutId, root, attachToRoot)
}

/**
 * Sends an empty bundle rather than no arguments.
 */
fun navigateWithBundle(controller: NavController, destinationId: Int, options: u_2?) {
    controller.navigate(destinationId, Bundle(), options)
}

fun concatTwo(first: String?, second: String?): String {
    return first + second
}

/**
 * The log line puts name first, e.g. name "init" and a builder holding "code " with message "x"
 * log "init: code x"; a null message appends null.
 */
fun logApiException(exception: ApiException, builder: StringBuilder, tag: String?, name: String?) {
    builder.append(exception.message)
    HMSLog.i(tag, name + ": " + builder.toString())
}

/**
 * Replaces every match, e.g. "[0-9]" on "a1b2" with "#" gives "a#b#".
 */
fun regexReplace(pattern: String, input: String, replacement: String): String {
    return Regex(pattern).replace(input, replacement)
}

fun logDebugInt(prefix: String?, number: Int, tag: String?) {
    Log.d(tag, prefix + number)
}

/*
 * The same helpers under the other names and forms their callers use.
 */
fun String?.invokeWithListener(dispatcher: EventDispatcher) = invokeWithListener(this, dispatcher)

/**
 * Forwards only text and the receiver, so the event is tracked with integer null and flag 0.
 */
fun EventDispatcher.invokeWithListener(text: String?) = invokeWithListener(text, this)

fun newBuilder(text: String?): StringBuilder = newBuilderWith(text)

fun startBuilder(text: String?): StringBuilder = newBuilderWith(text)

fun newStringBuilderWith(text: String?): StringBuilder = newBuilderWith(text)

fun inflate(group: ViewGroup, label: String?, layoutId: Int, root: ViewGroup?, attach: Boolean): View = inflateLayout(group, label, layoutId, root, attach)

fun inflateCachedView(group: ViewGroup, label: String?, layoutId: Int, root: ViewGroup?, attach: Boolean): View = inflateLayout(group, label, layoutId, root, attach)

fun checkBundleHasKey(bundle: Bundle, label: String?, type: Class<*>, key: String?): Boolean = bundleHasKey(bundle, label, type, key)

/**
 * Overloads the Any-taking appendClassName; a Class with a suffix selects this version, which
 * appends Class.name.
 */
fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?): String = appendClassNameOnly(type, builder, suffix)

fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String = appendObjectString(builder, value, suffix)

fun appendAndToString(builder: StringBuilder, text: String?, suffix: String?): String = appendTwoStrings(builder, text, suffix)

fun appendAndLog(builder: StringBuilder, text: String?, tag: String?) = logBuilderMessage(builder, text, tag)

fun concat(first: String?, second: String?): String = concatTwo(first, second)

/**
 * Calls in this file use the qualified NavHostFragment.findNavController, so this top-level name
 * does not capture them.
 */
fun findNavController(fragment: Fragment, label: String?, hostFragment: Fragment, label1: String?): NavController = requireNavController(fragment, label, hostFragment, label1)

fun navigate(controller: NavController, destinationId: Int, options: u_2?) = navigateWithBundle(controller, destinationId, options)

/**
 * Same argument order as navigateWithBoolean, with the key and flag first.
 */
fun navigateWithBooleanArg(key: String?, flag: Boolean, controller: NavController, id: Int, options: u_2?) = navigateWithBoolean(key, flag, controller, id, options)
