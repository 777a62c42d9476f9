// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names a cached image file after the MD5 of its URI (hex), so one URI always maps to one file. */
public class ImageLoaderFileNameGenerator implements FileNameGenerator {

	public ImageLoaderFileNameGenerator() {
	}

	@Override
	public String generate(String imageUri) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(imageUri.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			return Integer.toHexString(imageUri.hashCode());
		}
	}
}
