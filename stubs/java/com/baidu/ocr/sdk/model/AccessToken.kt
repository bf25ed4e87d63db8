/*
 * Stand-in for the OCR SDK's access token (not served by any registry). It is a working stand-in's token:
 * the local OCR needs no account, so the token only names the local engine.
 */
package com.baidu.ocr.sdk.model

class AccessToken(val accessToken: String)
