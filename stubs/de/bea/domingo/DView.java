/*
 * Stand-in for Domingo's DView: a view element of a stand-in database file, with its columns and
 * the documents it shows, in view order.
 */
package de.bea.domingo;

import java.util.Iterator;
import java.util.List;

import lotus.domino.cso.ViewColumn;

import org.w3c.dom.Element;

public class DView {
	private final Element view;

	DView(Element view) {
		this.view = view;
	}

	public String getName() {
		return view.getAttribute("name");
	}

	public int getColumnCount() {
		return getColumns().size();
	}

	public List<ViewColumn> getColumns() {
		return DDatabase.children(view, "column", ViewColumn::new);
	}

	public Iterator<DViewEntry> getAllEntries() {
		return DDatabase.children(view, "document", DViewEntry::new).iterator();
	}
}
