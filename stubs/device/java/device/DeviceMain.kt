/*
 * Device stand-in: the console driver's entry point (host side, not part of the app).
 * It starts the backend stand-in in this JVM, then the device (Robolectric, see Device.kt), which runs
 * the app from its manifest and reads commands from standard input. The backend stand-in stays outside
 * the Robolectric sandbox: the app reaches it only over HTTP, as it would reach its real server.
 */
package device

import org.junit.runner.JUnitCore
import stubserver.StubServer
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream
import kotlin.system.exitProcess

object DeviceMain {
    /** Set when the driver ends by `quit` or end of input; otherwise the app ended the process. */
    @Volatile
    private var quitting = false

    @JvmStatic
    fun main(args: Array<String>) {
        System.setOut(PrintStream(FileOutputStream(FileDescriptor.out), true, "UTF-8"))
        val server = try {
            StubServer.start()
        } catch (e: java.net.BindException) {
            println("[device] the backend stand-in's port is taken (another run or test of the app?): $e")
            exitProcess(2)
        }
        println("[device] backend stand-in listening at ${server.baseUrl()}")
        Runtime.getRuntime().addShutdownHook(Thread {
            if (!quitting) println("[device] the app ended its process (exit)")
            server.stop()
            println("[device] backend stand-in stopped")
        })
        val result = JUnitCore().run(Device::class.java)
        result.failures.forEach { println(it.trace) }
        quitting = true
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
