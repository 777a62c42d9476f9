/*
 * Typed accessors for one translation entry: a language, a key and the translated value, all
 * strings kept in the object's value map by column. Each getter and setter pair touches only its
 * own column, so setting the key neither looks up nor changes any other entry.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of Translations over the columns of BaseTranslationsTable.
 */
public abstract class BaseTranslations extends BaseModelObject {

	public static final Parcelable.Creator<Translations> CREATOR = creator(Translations.class);

	private final BaseTranslationsTable thisTable = (BaseTranslationsTable) table;

	public BaseTranslations() {
		super(TranslationsTable.getCurrent());
	}

	public String getTranslationLang() { return get(thisTable.columnTranslationLang); }
	public void setTranslationLang(String translationLang) { set(thisTable.columnTranslationLang, translationLang); }
	public String getTranslationKey() { return get(thisTable.columnTranslationKey); }
	public void setTranslationKey(String translationKey) { set(thisTable.columnTranslationKey, translationKey); }
	public String getTranslationValue() { return get(thisTable.columnTranslationValue); }
	public void setTranslationValue(String translationValue) { set(thisTable.columnTranslationValue, translationValue); }
}
