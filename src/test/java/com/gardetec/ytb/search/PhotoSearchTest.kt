/*
 * Drives the photo-search flow of the app through Robolectric. A member taps a camera button,
 * accepts the app's explanation and the system permission, and a rendered image of a question goes
 * back as the camera's result; the search screen must then list the matching question. picture
 * draws the question as a PNG. photograph stores that file's path in the stub.camera.picture
 * system property, builds the camera screen from the caller's launch intent and hands its result
 * back. confirmDialog taps through the app's alert dialog. Each test destroys a screen before
 * building the next, and noPicture clears the property after every test.
 */
package com.gardetec.ytb.search

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.ui.camera.CameraActivity
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PhotoSearchTest : JobTest() {

    @After
    fun noPicture() {
        // Runs after every test, pass or fail, so a path set by photograph does not stay set for
        // the next test.
        System.clearProperty("stub.camera.picture")
    }

    /** A photo of a printed question: black text on white, in a CJK font of this machine. */
    private fun picture(text: String): File {
        // Set before the first AWT call so the graphics environment comes up without a display;
        // once AWT has started, changing this property has no effect.
        System.setProperty("java.awt.headless", "true")
        // canDisplayUpTo returns -1 only when the font can draw every character of text, so only
        // fonts covering the whole question remain; for an empty text every font qualifies.
        val fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().allFonts.filter { it.canDisplayUpTo(text) == -1 }
        // A family name containing SC is preferred, then any covering font; with none, the test
        // fails with the message. deriveFont sets a plain 40-point size that the width below
        // relies on.
        val font = (fonts.firstOrNull { it.family.contains("SC") } ?: fonts.firstOrNull()
            ?: error("no font here shows Chinese (Debian: fonts-noto-cjk)")).deriveFont(Font.PLAIN, 40f)
        // The width gives one 40-pixel cell per character plus 40 pixels on each side. The
        // 11-character question in the first test gives 40 × 11 + 80 = 520 by 120 pixels, and the
        // empty text gives a blank 80 by 120 page.
        val image = BufferedImage(40 * text.length + 80, 120, BufferedImage.TYPE_BYTE_GRAY)
        image.createGraphics().apply {
            // The whole image is filled white first, because a new gray image starts black and
            // black text would not show on it.
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            this.font = font
            // x 40 matches the side margin; y 75 is the baseline, which puts 40-point glyphs
            // roughly in the middle of the 120-pixel height.
            drawString(text, 40, 75)
            dispose()
        }
        // deleteOnExit removes the file when the JVM ends, not when the test ends, so each call
        // leaves a temp file until then.
        return File.createTempFile("question", ".png").also { it.deleteOnExit(); ImageIO.write(image, "png", it) }
    }

    /** Waits for the app's alert dialog, taps its confirm button and returns what it said. */
    private fun confirmDialog(): String {
        // Polls until the latest dialog is a showing CommonAlertDialog; the as? cast makes any
        // other dialog type count as not yet.
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? CommonAlertDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as CommonAlertDialog
        val content = dialog.findViewById<TextView>(R.id.tvContent).text.toString()
        // The content is read before the confirm tap, because the tap may dismiss this dialog or
        // bring up the next one.
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        return content
    }

    /** The camera screen opens; the person photographs a page showing [text]. */
    private fun photograph(activity: Activity, text: String?) {
        // A null text clears the property, which the last test uses for a camera that comes back
        // without a photo.
        if (text != null) System.setProperty("stub.camera.picture", picture(text).path)
        else System.clearProperty("stub.camera.picture")
        // Pops the camera launch from the for-result queue. This gives null when nothing was
        // started, so callers wait for it first where the launch comes later.
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The same launch is also queued as a plain started activity; popping it here means later
        // nextStartedActivity checks, such as for the search screen, do not see the camera first.
        shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        // setup runs create, start and resume with the caller's own intent, so the camera screen
        // gets the extras the app sent.
        val shot = Robolectric.buildActivity(CameraActivity::class.java, camera.intent).setup().get()
        // The result code and intent the camera screen set are delivered to the caller's
        // onActivityResult, as if the system had returned them.
        shadowOf(activity).receiveResult(camera.intent, shadowOf(shot).resultCode, shadowOf(shot).resultIntent)
    }

    @Test
    fun memberPhotographsAQuestionOnHomeAndItIsSearched() {
        // Membership is set before any screen is built, so the home camera button leads to the
        // permission explanation rather than the VIP dialog of the second test.
        loginAsDemo()
        becomeMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        main.get().findViewById<View>(R.id.imgSearch).performClick()
        assertTrue(confirmDialog().contains("相机权限"))
        answerPermission(main.get(), true)
        photograph(main.get(), "光合作用的场所是什么？")

        // peek leaves the launch queued for the next line to take; 30000 is a larger bound, for
        // the time recognising the photo takes.
        assertTrue(waitUntil(30000) { shadowOf(main.get()).peekNextStartedActivity() != null })
        val next = shadowOf(main.get()).nextStartedActivity
        // Home is destroyed before the search screen is built from the captured intent, so only
        // one screen is live at a time.
        main.pause().stop().destroy()
        assertEquals(AskSearchActivity::class.java.name, next.component?.className)
        val search = Robolectric.buildActivity(AskSearchActivity::class.java, next).setup()
        val recycler = search.get().findViewById<RecyclerView>(R.id.askSearchRecycler)
        assertTrue(waitUntil { titles(recycler).isNotEmpty() })
        // The listed title is longer than the photographed text, so this checks that the matching
        // question comes first, not an exact echo.
        assertEquals("光合作用的场所是什么？写出光合作用的总反应式。", titles(recycler).first())

        // The search screen's camera searches another photographed question in place.
        search.get().findViewById<View>(R.id.clearIv).performClick()
        // No permission dialog comes this time because it was granted above; the wait is only for
        // the camera launch.
        assertTrue(waitUntil { shadowOf(search.get()).peekNextStartedActivityForResult() != null })
        photograph(search.get(), "简述洋务运动的主要内容及其历史意义")
        // The first row of the same recycler changes, showing that the search ran in place without
        // starting a new screen.
        assertTrue(waitUntil(30000) { titles(recycler).firstOrNull() == "简述洋务运动的主要内容及其历史意义。" })
        // Recreated (a rotation; the view model keeps its last check), the camera still opens.
        val again = search.recreate().get()
        again.findViewById<View>(R.id.clearIv).performClick()
        // Reading nextStartedActivityForResult inside the wait both checks for the camera launch
        // and consumes it.
        assertTrue(waitUntil {
            shadowOf(again).nextStartedActivityForResult?.intent?.component?.className == CameraActivity::class.java.name
        })
        // After recreate the controller drives the new activity, so this destroys the recreated
        // screen.
        search.pause().stop().destroy()
    }

    @Test
    fun nonMemberGetsTheVipDialogInsteadOfTheCamera() {
        // No becomeMember here, so each screen's camera button hits the member check.
        loginAsDemo()
        val app = RuntimeEnvironment.getApplication()
        // Each screen is paired with the id of its own camera button; the detail screen needs a
        // search_id extra to open.
        val screens = listOf(
            Robolectric.buildActivity(MainActivity::class.java).setup() to R.id.imgSearch,
            Robolectric.buildActivity(AskSearchActivity::class.java, Intent(app, AskSearchActivity::class.java)).setup() to R.id.clearIv,
            Robolectric.buildActivity(AskDetailActivity::class.java, Intent(app, AskDetailActivity::class.java).putExtra("search_id", "1012")).setup() to R.id.imgSearch
        )
        settle()
        for ((screen, camera) in screens) {
            screen.get().findViewById<View>(camera).performClick()
            assertEquals("拍照搜题为会员专享功能，开通会员即可使用", confirmDialog())
            // The VIP launch must be the first queued start, and the next line proves nothing was
            // started after it.
            assertEquals(VipActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component?.className)
            // Neither the permission prompt nor the camera.
            assertNull(shadowOf(screen.get()).nextStartedActivity)
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun refusedCameraBlankPageAndCancelledPhotoSearchNothing() {
        loginAsDemo()
        becomeMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val camera = main.get().findViewById<View>(R.id.imgSearch)
        camera.performClick()
        // The first dialog is the explanation before the system prompt; its text is checked in the
        // first test.
        confirmDialog()
        answerPermission(main.get(), false)
        // After a refusal a second dialog asks for the permission; confirming it opens this app's
        // details page in system settings.
        assertTrue(confirmDialog().contains("允许相机权限"))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main.get()).nextStartedActivity.action)

        // Asked again, granted; the photo shows no text.
        camera.performClick()
        confirmDialog()
        answerPermission(main.get(), true)
        // An empty text gives a blank white page (see picture), so recognition finds nothing and a
        // toast is expected.
        photograph(main.get(), "")
        assertTrue(waitUntil(30000) { ShadowToast.getTextOfLatestToast() == "没有识别结果，请重试" })

        // No new explanation now; the camera comes back without a photo.
        val toasts = ShadowToast.shownToastCount()
        camera.performClick()
        // No confirmDialog here: with the permission already granted, the camera opens directly.
        assertTrue(waitUntil { shadowOf(main.get()).peekNextStartedActivityForResult() != null })
        photograph(main.get(), null)
        // settle(3000) gives any late reply time to show a toast or start a screen before the two
        // checks.
        settle(3000)
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertNull(shadowOf(main.get()).nextStartedActivity)
        main.pause().stop().destroy()
    }
}
