/*
 * Device stand-in: the console driver's device (host side, not part of the app).
 * Robolectric is the device: it creates the app's Application from the manifest; the driver then starts
 * the launcher activity found through the PackageManager and plays the system's part for the activities
 * the app starts (creates each from its recorded Intent, delivers results and new intents, finishes what
 * the app finishes, resumes the one below), and plays the person through commands read line by line from
 * standard input. Nothing here creates the app's classes by hand. The command list is in HELP below.
 */
package device

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The Robolectric host: JUnit is only the way into Robolectric's sandbox (DeviceMain runs it). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Device {
    @Test
    fun run() {
        Driver(BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8)), System.out).run()
    }
}

class Driver(private val input: BufferedReader, private val out: PrintStream) {
    private class Problem(message: String) : Exception(message)

    /** One activity of the task, with how it was started (for its result). */
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Activity?) {
        val activity: Activity get() = controller.get()
        var resumed = true
        var stopped = false
    }

    /** One window of the window manager: the activity's, a dialog's or a popup's. */
    private class Win(val view: View, val params: WindowManager.LayoutParams, val label: String, val owner: Any?)

    private val app: Application = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val stack = mutableListOf<Entry>()
    /** The system's permission dialog that the app opened, until it is answered. */
    private var permissionDialog: Intent? = null
    private var held: Triple<View, FloatArray, Long>? = null
    private var toastsSeen = 0
    private var lastScreen = ""
    private var logsSeen = 0

    private val top: Activity? get() = stack.lastOrNull()?.activity
    private val frameBitmap = app.resources.displayMetrics.let { Bitmap.createBitmap(it.widthPixels, it.heightPixels, Bitmap.Config.ARGB_8888) }

    fun run() {
        out.println("[device] application ${app.javaClass.name} created from the manifest")
        // `setting` lines at the head of piped input set the device up before the launcher starts the app.
        var line = readyLine()
        while (line != null && line.startsWith("setting ")) {
            handle(line)
            line = readyLine()
        }
        attempt { launch() }
        while (true) {
            if (!handle(line ?: input.readLine()?.trim() ?: break)) break
            line = null
        }
        out.println("[device] quit")
    }

    private fun readyLine() = if (input.ready()) input.readLine()?.trim() else null

    /** Echoes and carries out one input line; false for `quit`. */
    private fun handle(line: String): Boolean {
        if (line.isEmpty()) return true
        out.println("> $line")
        if (line.startsWith("#")) return true
        if (line == "quit") return false
        attempt { command(line.split(Regex("\\s+"), limit = 2)[0], line.substringAfter(' ', "").trim()) }
        return true
    }

    private fun attempt(block: () -> Unit) {
        try {
            block()
        } catch (e: Problem) {
            out.println("  ! ${e.message}")
        } catch (e: Throwable) {
            out.println("  !! the app crashed (on a device it would close): $e")
            e.stackTrace.filter { it.className.startsWith(app.packageName) }.take(6).forEach { out.println("       at $it") }
        }
        report()
    }

    private fun command(name: String, arg: String) {
        when (name) {
            "help" -> out.print(HELP)
            "show" -> show()
            "tap" -> { release(); tap(arg) }
            "long" -> { release(); long(arg) }
            "release" -> if (held == null) throw Problem("nothing is held") else release()
            "type" -> type(arg.substringBefore(' '), arg.substringAfter(' ', ""))
            "enter" -> enter(arg)
            "swipe" -> swipe(arg.substringBefore(' '), arg.substringAfter(' ', ""))
            "back" -> back()
            "wait" -> settle(arg.ifEmpty { "1000" }.toLongOrNull() ?: throw Problem("wait [ms]"))
            "shot" -> shot(arg.ifEmpty { throw Problem("shot <file.png>") })
            "web" -> web()
            "js" -> js(arg)
            "say" -> { MyRecognizer.say(arg); out.println("  the person will say \"$arg\" when the app listens next") }
            "camera" -> camera(arg)
            "allow", "deny" -> answerPermission(name == "allow")
            "log" -> log(arg.toIntOrNull() ?: 20)
            "launch" -> launch()
            "install" -> install(arg.substringBefore(' '), arg.substringAfter(' ', ""))
            "setting" -> setting(arg.substringBefore(' '), arg.substringAfter(' ', ""))
            else -> throw Problem("unknown command; `help` lists them")
        }
    }

    // ---- the system's part: activities -------------------------------------------------------

    /** Taps the app's icon: the launcher starts the launch intent from the PackageManager. */
    private fun launch() {
        if (stack.isNotEmpty()) throw Problem("the app is running: its task is already in front")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: throw Problem("no launcher activity")
        out.println("[device] launcher starts ${intent.component?.className}")
        app.startActivity(intent)
        settle(SETTLE_MS)
    }

    /** Runs the main looper and carries out what the app asked of the system, until nothing is left. */
    private fun pump() {
        repeat(100) {
            looper.idle()
            val started = shadowOf(app).nextStartedActivityForResult
            if (started != null) {
                start(started.intent, started.requestCode)
                return@repeat
            }
            val finishing = stack.lastOrNull { it.activity.isFinishing } ?: return
            finish(finishing)
        }
    }

    private fun start(intent: Intent, requestCode: Int) {
        // A device opens the system's permission screen for this Intent. Here no activity is
        // created: the request is kept until `allow` or `deny`, and report() answers it at once if
        // every permission is already granted.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { permissionDialog = intent; return } // see report()
        val info: ActivityInfo? = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        // Activities of other apps are never run. The app's start call has already returned by
        // now, so unlike a device, no ActivityNotFoundException reaches the app for an Intent
        // nothing resolves; the Intent is only reported.
        if (info == null || info.packageName != app.packageName) {
            val where = info?.let { "opens ${it.packageName}/${it.name} (another app, not run here)" }
                ?: if (intent.component?.packageName == app.packageName) "not declared in the manifest (a device throws ActivityNotFoundException)"
                else if (intent.action?.startsWith("android.settings.") == true) "the system settings (`setting` switches them here)"
                else "no app on this device handles it"
            out.println("[system] leaves the app: $intent ${intent.extras?.let { "extras=" + it.keySet().toList() } ?: ""} → $where")
            return
        }
        val cls = Class.forName(info.name, true, app.classLoader).asSubclass(Activity::class.java)
        val flags = intent.flags
        val topEntry = stack.lastOrNull()
        val singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val existing = stack.indexOfLast { it.activity.javaClass == cls && !it.activity.isFinishing }
        // launchMode values from singleTask upward, singleInstance included, only clear what is
        // above an existing instance in this one stack. On a device a singleInstance activity
        // lives alone in its own task.
        val clearTop = info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK || flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        when {
            // FLAG_ACTIVITY_NEW_TASK without CLEAR_TASK falls through to the cases below, so the
            // activity joins this same stack. The driver keeps a single task, where a device may
            // place it in another task.
            flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 -> {
                stack.toList().forEach { it.activity.finish() }
                create(cls, intent, requestCode)
            }
            singleTop && topEntry != null && topEntry.activity.javaClass == cls -> newIntent(topEntry, intent)
            clearTop && existing >= 0 -> {
                stack.drop(existing + 1).forEach { it.activity.finish() }
                if (info.launchMode == ActivityInfo.LAUNCH_MULTIPLE && !singleTop) {
                    stack[existing].activity.finish()
                    create(cls, intent, requestCode)
                } else newIntent(stack[existing], intent)
            }
            else -> create(cls, intent, requestCode)
        }
    }

    private fun create(cls: Class<out Activity>, intent: Intent, requestCode: Int) {
        val below = stack.lastOrNull()
        below?.let { pause(it) }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack += Entry(controller, requestCode, below?.activity)
        out.println("[system] started ${cls.simpleName}" + if (requestCode >= 0) " (for result $requestCode)" else "")
        below?.let { stop(it) }
    }

    private fun newIntent(entry: Entry, intent: Intent) {
        val topEntry = stack.last()
        pause(topEntry)
        restart(entry)
        entry.controller.newIntent(intent)
        out.println("[system] new intent to ${entry.activity.javaClass.simpleName}")
        if (entry === topEntry) resume(entry)
    }

    /** The system's part when an activity finishes: result to its caller, the one below resumes. */
    private fun finish(entry: Entry) {
        val wasTop = entry === stack.last()
        pause(entry)
        stack.remove(entry)
        val below = stack.lastOrNull()
        if (wasTop && below != null) restart(below)
        val caller = entry.caller
        // A result is delivered only while the caller is still in the stack. An activity started
        // for result from a caller that has already finished returns nothing.
        if (entry.requestCode >= 0 && caller != null && stack.any { it.activity === caller }) {
            val shadow = shadowOf(entry.activity)
            shadowOf(caller).internalCallDispatchActivityResult(null, entry.requestCode, shadow.resultCode, shadow.resultIntent)
            out.println("[system] result ${shadow.resultCode} for ${entry.requestCode} to ${caller.javaClass.simpleName}")
        }
        if (wasTop && below != null && !below.activity.isFinishing) resume(below)
        stop(entry)
        entry.controller.destroy()
        // The finished activity's dialogs and popups are removed here without any error. On a
        // device a window still open when its activity is destroyed is reported as leaked.
        windows().filter { it.owner === entry.activity }.forEach { WindowManagerGlobal.getInstance().removeView(it.view, true) }
        out.println("[system] finished ${entry.activity.javaClass.simpleName}")
        if (stack.isEmpty()) out.println("[device] the app has no activity left: home screen (`launch` starts it again)")
    }

    private fun pause(e: Entry) {
        if (e.resumed) { e.controller.pause(); e.resumed = false }
    }

    private fun stop(e: Entry) {
        pause(e)
        if (!e.stopped) { e.controller.stop(); e.stopped = true }
    }

    private fun restart(e: Entry) {
        if (e.stopped) { e.controller.restart(); e.stopped = false }
    }

    private fun resume(e: Entry) {
        if (!e.resumed) { e.controller.resume(); e.resumed = true }
    }

    // ---- time --------------------------------------------------------------------------------

    /** Lets ms pass on the device's clock and in real time (background replies come on real threads). */
    private fun settle(ms: Long) {
        val end = System.nanoTime() + ms * 1_000_000
        var passed = 0L
        while (passed < ms || System.nanoTime() < end) {
            pump()
            frame()
            if (passed < ms) looper.idleFor(Duration.ofMillis(STEP_MS))
            passed += STEP_MS
            Thread.sleep(STEP_MS)
        }
        pump()
    }

    /** What changed on the screen since the last command: activity, dialogs, toasts, system dialogs. */
    private fun report() {
        val toasts = shadowOf(app).shownToasts
        for (t in toasts.drop(toastsSeen)) out.println("  [toast] ${ReflectionHelpers.getField<Any>(Shadow.extract(t), "text")}")
        toastsSeen = toasts.size
        val screen = topWindows().joinToString(" + ") { it.label }.ifEmpty { "(home screen)" }
        if (screen != lastScreen) out.println("  [screen] $screen")
        lastScreen = screen
        if (top == null) return
        val perms = permissionDialog?.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return
        if (perms.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            answerPermission(true) // granted before: the system answers without a dialog
            report()
        } else {
            out.println("  [system dialog] allow the app: ${perms.joinToString { it.substringAfterLast('.') }}?  (`allow` / `deny`)")
        }
    }

    private fun answerPermission(allow: Boolean) {
        val a = top ?: throw Problem("no activity")
        val dialog = permissionDialog ?: throw Problem("no permission request is open")
        permissionDialog = null
        val perms = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (allow) shadowOf(app).grantPermissions(*perms) else shadowOf(app).denyPermissions(*perms)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The system's dialog answers as an activity result, which also ends the activity's pending request.
        shadowOf(a).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(perms.size) { result }))
        out.println("  [system] ${if (allow) "granted" else "denied"}: ${perms.joinToString { it.substringAfterLast('.') }}")
        settle(SETTLE_MS)
    }

    // ---- windows and views -------------------------------------------------------------------

    private fun windows(): List<Win> {
        val wm = WindowManagerGlobal.getInstance()
        val views = ReflectionHelpers.getField<List<View>>(wm, "mViews").toList()
        val params = ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(wm, "mParams").toList()
        return views.indices.map { i ->
            val v = views[i]
            val window = if (v.javaClass.name == "com.android.internal.policy.DecorView")
                ReflectionHelpers.getField<android.view.Window>(v, "mWindow") else null
            val popup = if (v.javaClass.name == "android.widget.PopupWindow\$PopupDecorView")
                ReflectionHelpers.getField<PopupWindow>(v, "this\$0") else null
            var c = window?.context ?: v.context
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            var cb: Any? = window?.callback
            while (cb != null && cb !is Activity && cb !is Dialog) {
                cb = cb.javaClass.methods.firstOrNull { it.name == "getWrapped" }?.invoke(cb) ?: break
            }
            val label = when {
                cb is Activity -> "activity ${cb.javaClass.simpleName}"
                cb != null -> "dialog ${cb.javaClass.name.substringAfterLast('.')}"
                popup != null -> "popup"
                else -> "window ${params[i].title}"
            }
            Win(v, params[i], label, c)
        }
    }

    /** The windows of the top activity that show, bottom first (the activity's own window lowest). */
    private fun topWindows(): List<Win> {
        val a = top ?: return emptyList()
        return windows().filter { it.owner === a && it.view.visibility == View.VISIBLE && it.view.isAttachedToWindow }
            .sortedBy { if (it.params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) 0 else 1 }
    }

    private fun visible(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    private fun idName(v: View): String? {
        if (v.id == View.NO_ID || v.id ushr 24 == 0) return null // generated ids name no resource
        return try {
            val pkg = v.resources.getResourcePackageName(v.id)
            (if (pkg == "android") "android:" else "") + v.resources.getResourceEntryName(v.id)
        } catch (e: Exception) {
            null
        }
    }

    private fun webView(root: View): WebView? {
        if (root is WebView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) webView(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun quote(s: CharSequence?): String {
        val t = s.toString().replace("\n", "⏎")
        return "\"" + (if (t.length > 60) t.take(60) + "…" else t) + "\""
    }

    private fun describe(v: View): String {
        val parts = mutableListOf<String>()
        when (v) {
            is EditText -> parts += if (v.text.isEmpty()) "hint ${quote(v.hint)}" else quote(v.text)
            is TextView -> if (!v.text.isNullOrEmpty()) parts += quote(v.text)
            is ImageView -> v.contentDescription?.let { parts += "desc ${quote(it)}" }
            is ProgressBar -> if (!v.isIndeterminate) parts += "progress ${v.progress}/${v.max}"
            is ViewPager2 -> parts += "page ${v.currentItem + 1}/${v.adapter?.itemCount ?: 0}"
            is RecyclerView -> parts += "${v.adapter?.itemCount ?: 0} items"
            is WebView -> parts += "url ${shadowOf(v).lastLoadedUrl}"
            is com.tencent.smtt.sdk.WebView -> webView(v)?.let { parts += "url ${shadowOf(it).lastLoadedUrl}" }
        }
        if (v is CompoundButton) parts += if (v.isChecked) "[on]" else "[off]"
        if (v.isClickable) parts += "[tap]"
        if (v.isLongClickable) parts += "[long]"
        if (!v.isEnabled) parts += "[disabled]"
        if (v.isSelected) parts += "[selected]"
        if (v is EditText && v.isFocused) parts += "[focus]"
        return parts.joinToString(" ")
    }

    private fun dump(v: View, depth: Int) {
        if (!visible(v)) return
        val id = idName(v)?.takeUnless { it.startsWith("android:") && v is ViewGroup || it in DECOR_IDS }
        val details = describe(v)
        val printed = id != null || details.isNotEmpty()
        if (printed) out.println("  ".repeat(depth) + listOfNotNull(id ?: "-", v.javaClass.simpleName.ifEmpty { v.javaClass.name }, details.ifEmpty { null }).joinToString(" "))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), if (printed) depth + 1 else depth)
    }

    private fun show() {
        val a = top ?: throw Problem("home screen: the app shows nothing (`launch`)")
        out.println("  task: " + stack.joinToString(" > ") { it.activity.javaClass.simpleName + (if (it.activity.isFinishing) " (finishing)" else "") })
        a.title?.takeIf { it.isNotEmpty() }?.let { out.println("  title: $it") }
        val wins = topWindows()
        wins.forEachIndexed { i, w ->
            out.println("  == ${w.label}${if (i == wins.lastIndex && i > 0) " (on top)" else ""}")
            dump(w.view, 2)
        }
    }

    /** A view of the top window (or below a non-modal one) by id name (`id#2` = the second) or text. */
    private fun find(spec: String): Pair<View, Win> {
        if (spec.isEmpty()) throw Problem("which view? give its id or text (`show` lists them)")
        val wins = topWindows().reversed()
        for (w in wins) {
            val all = mutableListOf<View>()
            fun walk(v: View) {
                if (!visible(v)) return
                all += v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(w.view)
            val name = spec.substringBefore('#')
            val nth = spec.substringAfter('#', "1").toIntOrNull() ?: 1
            val byId = all.filter { idName(it) == name }
            val hit = byId.getOrNull(nth - 1)
                ?: all.firstOrNull { (it as? TextView)?.text?.toString() == spec || it.contentDescription?.toString() == spec }
                ?: all.firstOrNull { (it as? TextView)?.text?.startsWith(spec) == true }
                ?: all.filter { (it as? TextView)?.text?.contains(spec) == true }.minByOrNull { (it as TextView).text.length }
            if (hit != null) return hit to w
            if (w !== wins.last() && w.params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL == 0) {
                throw Problem("no \"$spec\" on the top window (${w.label}); `show` lists what is there")
            }
        }
        throw Problem("no visible view \"$spec\"; `show` lists what is there")
    }

    /** Where a finger touches the view in its window: the middle of its visible part, or of the text. */
    private fun point(v: View, spec: String): FloatArray {
        val r = Rect()
        v.getGlobalVisibleRect(r)
        val tv = v as? TextView
        val at = tv?.text?.indexOf(spec) ?: -1
        val layout = tv?.layout
        if (at >= 0 && spec.isNotEmpty() && layout != null && tv.text.toString() != spec) {
            val loc = IntArray(2)
            tv.getLocationInWindow(loc)
            val line = layout.getLineForOffset(at + spec.length / 2)
            val x = layout.getPrimaryHorizontal(at + spec.length / 2) + tv.totalPaddingLeft - tv.scrollX
            val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + tv.totalPaddingTop - tv.scrollY
            return floatArrayOf(loc[0] + x, loc[1] + y)
        }
        return floatArrayOf(r.exactCenterX(), r.exactCenterY())
    }

    private fun touch(root: View, p: FloatArray, action: Int, downTime: Long) {
        val e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p[0], p[1], 0)
        e.source = InputDevice.SOURCE_TOUCHSCREEN
        root.dispatchTouchEvent(e)
        e.recycle()
    }

    private fun name(v: View) = listOfNotNull(idName(v), v.javaClass.simpleName, (v as? TextView)?.text?.let { quote(it) }).joinToString(" ")

    private fun tap(spec: String) {
        val (v, w) = find(spec)
        val p = point(v, spec)
        val down = SystemClock.uptimeMillis()
        touch(w.view, p, MotionEvent.ACTION_DOWN, down)
        looper.idleFor(Duration.ofMillis(60))
        touch(w.view, p, MotionEvent.ACTION_UP, down)
        out.println("  tapped ${name(v)} at ${p[0].toInt()},${p[1].toInt()} (${w.label})")
        settle(SETTLE_MS)
    }

    private fun long(spec: String) {
        val (v, w) = find(spec)
        val p = point(v, spec)
        val down = SystemClock.uptimeMillis()
        touch(w.view, p, MotionEvent.ACTION_DOWN, down)
        held = Triple(w.view, p, down)
        out.println("  pressing ${name(v)} (held until `release`)")
        settle(ViewConfiguration.getLongPressTimeout() + SETTLE_MS)
    }

    private fun release() {
        val (root, p, down) = held ?: return
        held = null
        touch(root, p, MotionEvent.ACTION_UP, down)
        out.println("  released after ${SystemClock.uptimeMillis() - down} ms")
        settle(SETTLE_MS)
    }

    private fun swipe(spec: String, dir: String) {
        val (v, w) = find(spec)
        val (dx, dy) = when (dir) {
            "up" -> 0f to -1f
            "down" -> 0f to 1f
            "left" -> -1f to 0f
            "right" -> 1f to 0f
            else -> throw Problem("swipe <id> up|down|left|right (the way the finger moves)")
        }
        // The finger drags over the scrolling container that holds the view (e.g. a page's ScrollView).
        val area = generateSequence(v) { it.parent as? View }.firstOrNull {
            if (dy != 0f) it.canScrollVertically(1) || it.canScrollVertically(-1)
            else it.canScrollHorizontally(1) || it.canScrollHorizontally(-1)
        } ?: v
        val r = Rect()
        area.getGlobalVisibleRect(r)
        val from = floatArrayOf(r.exactCenterX() - dx * r.width() * 0.35f, r.exactCenterY() - dy * r.height() * 0.35f)
        val down = SystemClock.uptimeMillis()
        touch(w.view, from, MotionEvent.ACTION_DOWN, down)
        for (i in 1..10) {
            looper.idleFor(Duration.ofMillis(16))
            touch(w.view, floatArrayOf(from[0] + dx * r.width() * 0.07f * i, from[1] + dy * r.height() * 0.07f * i), MotionEvent.ACTION_MOVE, down)
        }
        // The finger stops before it lifts, so nothing flings on after the drag.
        val to = floatArrayOf(from[0] + dx * r.width() * 0.7f, from[1] + dy * r.height() * 0.7f)
        looper.idleFor(Duration.ofMillis(150))
        touch(w.view, to, MotionEvent.ACTION_MOVE, down)
        touch(w.view, to, MotionEvent.ACTION_UP, down)
        out.println("  swiped ${name(v)} $dir")
        settle(SETTLE_MS + 600)
    }

    private fun editable(spec: String): EditText {
        val v = find(spec).first
        return v as? EditText ?: throw Problem("${name(v)} is not a text field")
    }

    /** Types as the keyboard does: focus, select what is there, commit the new text. */
    private fun type(spec: String, text: String) {
        val v = editable(spec)
        v.requestFocus()
        val ic = v.onCreateInputConnection(EditorInfo()) ?: throw Problem("${name(v)} takes no input")
        ic.beginBatchEdit()
        ic.setSelection(0, v.text.length)
        ic.commitText(text, 1)
        ic.endBatchEdit()
        out.println("  typed into ${name(v)}")
        settle(SETTLE_MS)
    }

    /** The keyboard's action key (search, done, go …) on a field. */
    private fun enter(spec: String) {
        val v = editable(spec)
        v.requestFocus()
        val info = EditorInfo()
        val ic = v.onCreateInputConnection(info) ?: throw Problem("${name(v)} takes no input")
        val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
        // A field with no IME action gets an Enter key pressed and released instead, sent through
        // the input connection.
        if (action > EditorInfo.IME_ACTION_NONE) ic.performEditorAction(action)
        else {
            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        out.println("  pressed the keyboard's action key on ${name(v)}")
        settle(SETTLE_MS)
    }

    /** The back key, to the top window (a dialog or popup first, else the activity). */
    private fun back() {
        val w = topWindows().lastOrNull() ?: throw Problem("home screen: nothing to go back from")
        val now = SystemClock.uptimeMillis()
        w.view.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        w.view.dispatchKeyEvent(KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        out.println("  back (${w.label})")
        settle(SETTLE_MS)
    }

    /**
     * Draws a frame of the screen as the window manager composes it: each window placed by its gravity,
     * dimmed below dialogs. A device draws frames all the time; views move running scrolls on as they draw.
     */
    private fun frame() {
        val canvas = Canvas(frameBitmap)
        canvas.drawColor(Color.BLACK)
        for (w in topWindows()) {
            if (w.params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((w.params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val r = Rect()
            Gravity.apply(w.params.gravity, w.view.width, w.view.height, Rect(0, 0, frameBitmap.width, frameBitmap.height), w.params.x, w.params.y, r)
            canvas.save()
            canvas.translate(r.left.toFloat(), r.top.toFloat())
            w.view.draw(canvas)
            canvas.restore()
        }
    }

    private fun shot(file: String) {
        if (topWindows().isEmpty()) throw Problem("home screen: nothing to take")
        frame()
        val f = File(file).absoluteFile
        f.parentFile?.mkdirs()
        f.outputStream().use { frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("  saved ${f.path} (${frameBitmap.width}x${frameBitmap.height})")
    }

    // ---- web pages: the host runs no web engine ----------------------------------------------

    private var pageText = ""
    /** The web view's JavaBridge thread: it has a Looper, as on a device. */
    private val bridgeThread by lazy { HandlerThread("JavaBridge").apply { start() } }

    private fun page(): Triple<WebView, String, Set<String>> {
        val wv = topWindows().reversed().firstNotNullOfOrNull { webView(it.view) } ?: throw Problem("no web view on the screen")
        val url = shadowOf(wv).lastLoadedUrl ?: throw Problem("the web view has loaded nothing")
        val called = try {
            val c = URL(url).openConnection() as HttpURLConnection
            shadowOf(wv).lastAdditionalHttpHeaders?.forEach { (k, v) -> c.setRequestProperty(k, v) }
            val html = c.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            pageText = html.replace(Regex("(?s)<(script|style)[^>]*>.*?</\\1>|<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
            Regex("""\bandroid\.(\w+)\s*\(""").findAll(html).map { it.groupValues[1] }.toSortedSet()
        } catch (e: Exception) {
            out.println("  (page not read: $e)")
            emptySet()
        }
        return Triple(wv, url, called)
    }

    private fun web() {
        val (wv, url, called) = page()
        out.println("  url: $url")
        out.println("  text: " + pageText.take(300))
        val bridge = shadowOf(wv).getJavascriptInterface("android")
        out.println("  interface android: ${bridge?.javaClass?.name ?: "(none added)"}")
        out.println("  the page calls: " + called.joinToString { "android.$it()" }.ifEmpty { "nothing of it" })
    }

    /** Calls android.<method>(args) on the JavaBridge thread, as the page's own script would. */
    private fun js(arg: String) {
        val words = arg.split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) { web(); return }
        val (wv, _, called) = page()
        val bridge = shadowOf(wv).getJavascriptInterface("android") ?: throw Problem("the app added no interface `android`")
        val method = words[0]
        if (method !in called) throw Problem("the page never calls android.$method(); it calls: ${called.joinToString()}")
        val m = bridge.javaClass.methods.firstOrNull {
            it.name == method && it.parameterCount == words.size - 1 && it.isAnnotationPresent(JavascriptInterface::class.java)
        } ?: throw Problem("the interface has no @JavascriptInterface $method with ${words.size - 1} arguments")
        val args = m.parameterTypes.mapIndexed { i, t ->
            val s = words[i + 1]
            when (t) {
                Int::class.java -> s.toInt()
                Long::class.java -> s.toLong()
                Boolean::class.java -> s.toBoolean()
                Double::class.java -> s.toDouble()
                Float::class.java -> s.toFloat()
                else -> s
            }
        }.toTypedArray()
        var failure: Throwable? = null
        val done = CountDownLatch(1)
        // The call runs on the JavaBridge thread, and the command waits until it returns. An
        // exception thrown inside the app's method is rethrown after the call is printed, so
        // attempt() reports it as a crash.
        Handler(bridgeThread.looper).post {
            try { m.invoke(bridge, *args) } catch (e: java.lang.reflect.InvocationTargetException) { failure = e.cause }
            done.countDown()
        }
        done.await()
        out.println("  page called android.$method(${words.drop(1).joinToString()})")
        failure?.let { throw it }
        settle(SETTLE_MS)
    }

    // ---- stand-ins and logs ------------------------------------------------------------------

    private fun camera(path: String) {
        val f = File(path).absoluteFile
        if (!f.isFile) throw Problem("no file $f")
        System.setProperty("stub.camera.picture", f.path)
        out.println("  the camera will return $f")
    }

    /** Puts another app on the device (only its package, and an activity for its links' scheme). */
    private fun install(pkg: String, scheme: String) {
        if (pkg.isEmpty()) throw Problem("install <package> [scheme]")
        val pm = shadowOf(app.packageManager)
        // Only the package record and, when a scheme is given, one activity resolving its VIEW
        // links are added. Nothing of the other app runs, since start() leaves it at a printed
        // line.
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        if (scheme.isNotEmpty()) {
            val component = ComponentName(pkg, "$pkg.Links")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        out.println("  installed $pkg" + if (scheme.isNotEmpty()) " (opens $scheme: links)" else "")
    }

    /** The system settings a person can switch for the app. */
    private fun setting(name: String, value: String) {
        val on = when (value) {
            "on" -> true
            "off" -> false
            else -> throw Problem("setting notifications|installs on|off")
        }
        when (name) {
            "notifications" -> shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(on)
            "installs" -> shadowOf(app.packageManager).setCanRequestPackageInstalls(on)
            else -> throw Problem("setting notifications|installs on|off")
        }
        out.println("  [settings] $name for the app: $value")
    }

    private fun log(n: Int) {
        val logs = ShadowLog.getLogs()
        logs.drop(maxOf(logsSeen, logs.size - n)).forEach { out.println("  ${"VDIWEA"[maxOf(0, it.type - 2)]}/${it.tag}: ${it.msg}${it.throwable?.let { t -> " $t" } ?: ""}") }
        logsSeen = logs.size
    }

    companion object {
        private const val STEP_MS = 25L
        private const val SETTLE_MS = 400L

        /** Containers the framework and AppCompat put around every screen. */
        private val DECOR_IDS = setOf("action_bar_root", "decor_content_parent", "action_bar_container", "action_bar", "action_context_bar")

        private val HELP = """
            |  show                 the screen: activity, dialogs on top, visible views (id, type, text, [tap] …)
            |  tap <id|text>        tap a view (id#2 = the second with that id; text may be part of a text)
            |  long <id|text>       press and hold (the voice button); `release` lifts the finger
            |  release              lift the held finger
            |  type <id> <text>     type into a field (replaces its text)
            |  enter <id>           the keyboard's action key (search/done) on a field
            |  swipe <id> up|down|left|right   drag the finger over a view (down on a list = pull to refresh)
            |  back                 the back key
            |  wait [ms]            let time pass (default 1000 ms), replies from the backend come in
            |  shot <file.png>      save a picture of the screen
            |  web                  the web view's URL and the methods of `android` its page calls
            |  js <method> [args…]  call android.<method>(…) as the page's script would (only those it calls)
            |  say <words>          what the person says at the next listening (speech stand-in)
            |  camera <file>        the picture the camera stand-in returns
            |  allow | deny         answer the system's permission dialog
            |  log [n]              the app's newest log lines
            |  launch               tap the app's icon (after it closed)
            |  install <pkg> [scheme]  put another app on the device (e.g. com.tencent.mm weixin)
            |  setting notifications|installs on|off   the app's system settings (notifications; install unknown apps);
            |                       at the head of piped input, before the app starts
            |  quit                 stop (also at the end of input when run directly; under Maven end piped input with quit)
            |""".trimMargin()
    }
}
