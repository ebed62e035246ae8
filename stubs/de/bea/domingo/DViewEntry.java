/*
 * Stand-in for Domingo's DViewEntry: one document element of a stand-in view.
 */
package de.bea.domingo;

import org.w3c.dom.Element;

public class DViewEntry {
	private final Element document;

	DViewEntry(Element document) {
		this.document = document;
	}

	public DDocument getDocument() {
		return new DDocument(document);
	}
}
