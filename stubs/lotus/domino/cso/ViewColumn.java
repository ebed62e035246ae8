/*
 * Stand-in for the Notes remote API's ViewColumn: a column element of a stand-in view, with the
 * item it shows and its title.
 */
package lotus.domino.cso;

import org.w3c.dom.Element;

public class ViewColumn {
	private final Element column;

	public ViewColumn(Element column) {
		this.column = column;
	}

	public String getItemName() {
		return column.getAttribute("item");
	}

	public String getTitle() {
		return column.getAttribute("title");
	}
}
