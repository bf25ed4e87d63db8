/*
 * Keeps an in-memory list of registered activities with the newest at the end; exit finishes each
 * one, waits briefly, then ends the process.
 */
package com.gardetec.ytb.utils

import android.app.Activity
import kotlin.system.exitProcess

/**
 * @Description: 当前运行activity的管理工具
 */
object ActivityManagerTool {

    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) = activities.add(activity)

    fun exit() {
        activities.forEach { it.finish() }
        Thread.sleep(200)
        exitProcess(0)
    }

    fun removeActivity(activity: Activity?) = activity?.let { activities.remove(it) }

    /**
     * The top is the most recently added activity that has not been removed, or null when the list
     * is empty.
     */
    fun currentActivity(): Activity? = if (activities.isEmpty()) null else activities[activities.lastIndex]

    fun isExistActivity(targetClazz: Class<out Activity>): Boolean =
            (activities.size - 1 downTo 0).any { activities[it]::class.java == targetClazz }

    fun getActivities() = activities
}
