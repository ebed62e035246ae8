/*
 * Stand-in for Domingo's DDatabase: a database of the stand-in Domino server, read from an XML
 * file of forms and views (see stubs/data/sample.nsf).
 */
package de.bea.domingo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DDatabase {
	private final File file;
	private Element database;

	DDatabase(File file) {
		this.file = file;
	}

	public boolean isOpen() {
		return database != null;
	}

	/**
	 * Reads the database file; false when the server holds no such file.
	 */
	public boolean open() {
		if (file.isFile()) {
			try {
				database = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
			}
			catch (Exception e) {
				throw new IllegalStateException("Cannot read database " + file, e);
			}
		}
		return isOpen();
	}

	public List<DForm> getForms() {
		return children(database, "form", DForm::new);
	}

	public List<DView> getViews() {
		return children(database, "view", DView::new);
	}

	/**
	 * The child elements of parent with the given tag, in document order, each made into a T.
	 */
	static <T> List<T> children(Element parent, String tag, Function<Element, T> make) {
		List<T> list = new ArrayList<T>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (tag.equals(node.getNodeName()))
				list.add(make.apply((Element) node));
		}
		return list;
	}

	/**
	 * The first child element of parent with the given tag and name attribute, null when none.
	 */
	static Element child(Element parent, String tag, String name) {
		for (Element child : children(parent, tag, child -> child)) {
			if (name.equals(child.getAttribute("name")))
				return child;
		}
		return null;
	}
}
