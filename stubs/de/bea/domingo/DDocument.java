/*
 * Stand-in for Domingo's DDocument: a document element of a stand-in database file, whose items
 * hold one or more values, in file order.
 */
package de.bea.domingo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class DDocument {
	private final Element document;

	DDocument(Element document) {
		this.document = document;
	}

	public Iterator<DItem> getItems() {
		return DDatabase.children(document, "item", DItem::new).iterator();
	}

	public boolean hasItem(String name) {
		return DDatabase.child(document, "item", name) != null;
	}

	/**
	 * The values of the named item, none when the document lacks it.
	 */
	public List<Object> getItemValue(String name) {
		Element item = DDatabase.child(document, "item", name);
		return item == null ? Collections.emptyList() : DDatabase.children(item, "value", Element::getTextContent);
	}

	/**
	 * The first value of the named item, "" when it has none.
	 */
	public String getItemValueString(String name) {
		List<Object> values = getItemValue(name);
		return values.isEmpty() ? "" : (String) values.get(0);
	}

	/**
	 * Nothing is held for the document here, so there is nothing to free.
	 */
	public void recycle() {
	}
}
