/*
 * Checks the account rules without screens: the phone and password patterns, the MD5 output
 * format, and the request signature against the shared key in the assets file. It also checks how
 * UserStore keeps, encrypts and clears the user and feeds its token to RpcHelper.
 */
package com.gardetec.ytb.account

import com.gardetec.ytb.JobTest
import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.http.RpcHelper
import com.gardetec.ytb.utils.RegexUtils
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.utils.preferences.getUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Properties

/** The rules the account jobs rest on: formats, the MD5 the server checks, the signature, the stored user. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest : JobTest() {

    /**
     * A user record with id 7 and name ytb100007; only the token, login status and password vary
     * between calls.
     */
    private fun user(token: String, loginstatus: Int = 1, password: String? = "******") = User(
        7, "ytb100007", "", 0, 1, 3, loginstatus, "2026-01-01 10:00:00", null, null, 0, password,
        null, 0, "2025-12-01 10:00:00", 1, token, 0, 1
    )

    @Test
    fun phoneAndPasswordFormats() {
        listOf("13800000001", "19912345678").forEach { assertTrue(it, RegexUtils.phoneRegex().matches(it)) }
        // Rejected in turn: second digit 2, ten digits, twelve digits, a letter, a leading space.
        listOf("12800000001", "1380000000", "138000000012", "1380000000a", " 13800000001")
            .forEach { assertFalse(it, RegexUtils.phoneRegex().matches(it)) }
        listOf("Demo1234", "Aa345678901234567890").forEach { assertTrue(it, RegexUtils.pwdRegex().matches(it)) }
        // Rejected in turn: seven characters, 21 characters, no upper case, no lower case, no
        // digit.
        listOf("Demo123", "Aa3456789012345678901", "demo1234", "DEMO1234", "Demoabcd")
            .forEach { assertFalse(it, RegexUtils.pwdRegex().matches(it)) }
    }

    @Test
    fun md5IsLowerCaseHexOfUtf8() {
        assertEquals("d47674ac2c7e54972b55dccb0338e717", SecretUtils.md5(""))
        assertEquals("9098b617171e5464c43a69093fed6963", SecretUtils.md5("abc"))
        // A non-ASCII string pins the UTF-8 encoding of the input.
        assertEquals("b8c763220ae90b47706a7b31f2420583", SecretUtils.md5("优题宝"))
    }

    @Test
    fun signatureIsMd5OfParamsInOrderThenTheSharedKey() {
        // Reads the key file from the module's source tree, so the test needs the module directory
        // as its working directory. The "2." prefix is what NativeClass.get(2) looks up.
        val key = Properties().apply { File("src/main/assets/native_config.properties").inputStream().use { load(it) } }
            .getProperty("2.token_key")
        assertEquals(SecretUtils.md5("13900000002" + "123456" + key), RpcHelper.getMd5Sign("13900000002", "123456"))
    }

    @Test
    fun storedUserIsEncryptedAndItsTokenSignsRequests() {
        UserStore.clearUser()
        assertEquals("", RpcHelper.genTemplateParam()["localetoken"])

        UserStore.updateUser(user("tok-1"))
        // The raw stored string lacks the user name, so the record is not kept as plain text.
        assertFalse(getUserInfo().contains("ytb100007"))
        assertTrue(UserStore.isLogin() && UserStore.isPartner() && !UserStore.isMember() && UserStore.hasPwd())
        assertEquals(7, UserStore.userId)
        assertEquals("tok-1", RpcHelper.genTemplateParam()["localetoken"])
        UserStore.setUserPhone("13900000005")
        assertEquals("13900000005", UserStore.phone)

        UserStore.updateUser(user("tok-2", loginstatus = 0, password = null))
        // Login status 0 and a null password turn off both checks.
        assertFalse(UserStore.isLogin() || UserStore.hasPwd())

        UserStore.clearUser()
        assertEquals(0, UserStore.userId)
        assertEquals("", RpcHelper.genTemplateParam()["localetoken"])
    }
}
