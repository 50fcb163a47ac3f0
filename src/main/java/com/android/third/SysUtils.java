/*
 * Static helpers that turn text into request pieces: a lowercase 32-character hex MD5 of its UTF-8
 * bytes, single-line Base64 of those bytes, and UTF-8 URL encoding.
 */
package com.android.third;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SysUtils {

	// 32位小写MD5
	public static String getMD5(String str) {
		StringBuilder hex = new StringBuilder();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			for (byte b : md.digest(str.getBytes(StandardCharsets.UTF_8))) {
				// Masking with 0xFF and padding with %02x gives exactly two digits per byte, even
				// for negative or small bytes.
				hex.append(String.format("%02x", b & 0xFF));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hex.toString();
	}

	public static String getBase64Encode(String str) {
		return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String getURLEncode(String str) {
		return URLEncoder.encode(str, StandardCharsets.UTF_8);
	}
}
