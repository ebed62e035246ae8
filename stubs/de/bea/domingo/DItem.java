/*
 * Stand-in for Domingo's DItem: one item element of a stand-in document.
 */
package de.bea.domingo;

import org.w3c.dom.Element;

public class DItem {
	private final Element item;

	DItem(Element item) {
		this.item = item;
	}

	public String getName() {
		return item.getAttribute("name");
	}
}
