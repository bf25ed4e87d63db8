/*
 * Stand-in for the OCR SDK's general text result (not served by any registry). It is a working stand-in's
 * result: the lines of text read from the picture, top to bottom, one Word each.
 */
package com.baidu.ocr.sdk.model

class GeneralResult(val wordList: List<Word>) {
    class Word(val words: String)
}
