/*
 * Row object for the translations_versions table. Its two String accessor pairs read and write the
 * language and version text columns through the inherited get and set. The column handles come
 * from the table passed to the superclass.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of TranslationsVersions over the columns of BaseTranslationsVersionsTable.
 */
public abstract class BaseTranslationsVersions extends BaseModelObject {

	public static final Parcelable.Creator<TranslationsVersions> CREATOR = creator(TranslationsVersions.class);

	/**
	 * Field initializers run after super() returns, so the inherited table is already set here.
	 * The cast throws ClassCastException if TranslationsVersionsTable.getCurrent() does not return
	 * a BaseTranslationsVersionsTable.
	 */
	private final BaseTranslationsVersionsTable thisTable = (BaseTranslationsVersionsTable) table;

	public BaseTranslationsVersions() {
		super(TranslationsVersionsTable.getCurrent());
	}

	public String getTranslationLanguage() { return get(thisTable.columnTranslationLanguage); }
	public void setTranslationLanguage(String translationLanguage) { set(thisTable.columnTranslationLanguage, translationLanguage); }
	public String getTranslationVersion() { return get(thisTable.columnTranslationVersion); }
	public void setTranslationVersion(String translationVersion) { set(thisTable.columnTranslationVersion, translationVersion); }
}
