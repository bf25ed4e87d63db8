/*
 * Robolectric tests of the rules the start and Home jobs depend on: when the update dialog is
 * offered and whether it can be skipped, and how backend replies and app headers are handled. The
 * first test drives UpdateUtils against a real SplashActivity. The second builds the app's own
 * OkHttp client, with a final interceptor that records the request and returns a canned reply
 * without touching the network.
 */
package com.gardetec.ytb.start

import android.view.View
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.config.BASE_URL
import com.gardetec.ytb.data.bean.personal.VersionResp
import com.gardetec.ytb.http.ApiService
import com.gardetec.ytb.http.OkHttpUtil
import com.gardetec.ytb.http.exception.ApiException
import com.gardetec.ytb.ui.SplashActivity
import com.gardetec.ytb.utils.UpdateUtils
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The rules the start and Home jobs rest on: which version is offered, the reply codes, the interceptors. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest : JobTest() {

    @Test
    fun updateIsOfferedAboveTheInstalledVersionAndForcedWhenTheForcedVersionIsAbove() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Shows the update dialog for a given latest and forced version code, then returns the
        // dialog only if it is actually showing. Each dialog is dismissed so the next call starts
        // with no dialog open.
        fun offer(latest: Int, forced: Int): CommonAlertDialog? {
            UpdateUtils.showUpdateDialog(
                controller.get(), VersionResp("", "0", "新版本", 2, "", forced, "download/ytb.apk", "", latest)
            )
            return (ShadowDialog.getLatestDialog() as? CommonAlertDialog)?.takeIf { it.isShowing }?.also { it.dismiss() }
        }
        // The installed build is at 100 here. A latest of 100 is not above it, so no dialog; a
        // latest of 101 is. A forced version of 100 leaves the cancel button visible, and a forced
        // version of 101 hides it, so the user cannot skip the update.
        assertNull(offer(100, 101))
        assertEquals(View.VISIBLE, offer(101, 100)!!.findViewById<View>(R.id.tvCancel).visibility)
        assertEquals(View.GONE, offer(101, 101)!!.findViewById<View>(R.id.tvCancel).visibility)
        // A later build installed (101) is at the server's latest: nothing is offered.
        shadowOf(controller.get().packageManager).getInternalMutablePackageInfo(controller.get().packageName).longVersionCode = 101
        assertNull(offer(101, 100))
        controller.pause().stop().destroy()
    }

    @Test
    fun backendCallsCarryTheAppHeadersAndOnlyCodeId0GivesData() {
        var sent: Request? = null
        var reply = ""
        // The app's own client, with the network replaced by a canned reply.
        val client = OkHttpUtil.defaultOkHttpClient().newBuilder().addInterceptor { chain ->
            sent = chain.request()
            // This interceptor is added after the app's own interceptors, so the request it
            // records already carries their headers, and its reply goes back up through them.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(reply.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl(BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)

        reply = """{"code":"1","CodeID":"0","msg":"","data":[{"askid":1001,"createname":"","createtime":"",""" +
            """"id":1,"isdel":0,"linkaddress":"","title":"求最小值","type":1}]}"""
        // The reply has CodeID "0", so apiData() returns the data, and single() also checks that
        // exactly one row was parsed.
        assertEquals("求最小值", runBlocking { api.getHotSearch(mapOf()) }.apiData().single().title)
        assertEquals("com.gardetec.ytb", sent!!.header("User-Agent"))
        assertEquals("1.0.0", sent!!.header("AppVersion"))

        // An error reply's data need not fit the type: it is dropped, and its message is kept whole.
        reply = """{"code":"0","CodeID":"202","msg":"data 仅会员可见","data":""}"""
        // The data of this error reply is an empty string rather than a list, yet the call still
        // succeeds and data comes back null. The error only surfaces when apiData() is called.
        val refused = runBlocking { api.getHotSearch(mapOf()) }
        assertNull(refused.data)
        val e = assertThrows(ApiException::class.java) { refused.apiData() }
        assertEquals("202" to "data 仅会员可见", e.codeID to e.message)

        // Other hosts get neither the headers nor the renaming.
        client.newCall(Request.Builder().url("http://example.com/a").build()).execute().use {
            // For this host the body arrives exactly as the interceptor sent it, and the recorded
            // request lacks AppVersion.
            assertEquals(reply, it.body!!.string())
        }
        assertNull(sent!!.header("AppVersion"))
    }
}
