/*
 * Stand-in for the speech SDK's recognition result (not served by any registry). It is a plain
 * stand-in's result: the words heard (empty when nothing was said).
 */
package com.baidu.aip.asrwakeup3.core.recog

class RecogResult(val words: String)
