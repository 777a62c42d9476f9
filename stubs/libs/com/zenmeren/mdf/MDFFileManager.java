// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

import android.content.Context;

import java.io.File;

/** Where the app's cached files go, and how their names are made. */
public class MDFFileManager {

	public enum MDFFileManagerCacheType {
		/** The application's Context.getCacheDir(). */
		CONTEXT_CACHE_DIR
	}

	public static MDFFileManagerCacheType cacheType = MDFFileManagerCacheType.CONTEXT_CACHE_DIR;

	private static MDFFileManager instance;
	private ImageLoaderFileNameGenerator fileNameGenerator;

	public static synchronized MDFFileManager getInstance() {
		if (instance == null)
			instance = new MDFFileManager();
		return instance;
	}

	/** The cache folder of the running application (cacheType CONTEXT_CACHE_DIR). */
	public File getCacheDir() {
		try {
			Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
			return context.getCacheDir();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No running application", e);
		}
	}

	public void setFileNameGenerator(ImageLoaderFileNameGenerator fileNameGenerator) {
		this.fileNameGenerator = fileNameGenerator;
	}

	public ImageLoaderFileNameGenerator getFileNameGenerator() {
		return fileNameGenerator;
	}
}
