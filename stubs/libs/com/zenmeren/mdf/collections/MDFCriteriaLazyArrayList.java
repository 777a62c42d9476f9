// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf.collections;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Iterator;

/** A list of a criteria's rows that runs the query when it is first read (size, get, iteration). */
public class MDFCriteriaLazyArrayList<T> extends ArrayList<T> {
	private Criteria criteria;
	private BaseTable table;

	public MDFCriteriaLazyArrayList(Criteria criteria, BaseTable table) {
		this.criteria = criteria;
		this.table = table;
	}

	private void load() {
		if (criteria != null) {
			Criteria pending = criteria;
			criteria = null;
			table.fillArrayObjectsWithCriteria(pending, this);
		}
	}

	@Override
	public int size() {
		load();
		return super.size();
	}

	@Override
	public boolean isEmpty() {
		load();
		return super.isEmpty();
	}

	@Override
	public T get(int index) {
		load();
		return super.get(index);
	}

	@Override
	public Iterator<T> iterator() {
		load();
		return super.iterator();
	}
}
