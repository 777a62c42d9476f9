// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** Java-side type of a column: decides the value kept in an object and how it is read and bound. */
public enum DatabaseColumnType {
	PKInteger, Integer, Long, Float, Double, Boolean, Text, Char, DateTime
}
