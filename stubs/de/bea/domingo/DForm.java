/*
 * Stand-in for Domingo's DForm: a form element of a stand-in database file, with its aliases and
 * its fields' type codes.
 */
package de.bea.domingo;

import java.util.List;

import org.w3c.dom.Element;

public class DForm {
	private final Element form;

	DForm(Element form) {
		this.form = form;
	}

	public String getName() {
		return form.getAttribute("name");
	}

	public List<String> getAliases() {
		return DDatabase.children(form, "alias", Element::getTextContent);
	}

	public List<String> getFields() {
		return DDatabase.children(form, "field", field -> field.getAttribute("name"));
	}

	/**
	 * The type code of the named field, 0 (unknown) when the form has no such field.
	 */
	public int getFieldType(String name) {
		Element field = DDatabase.child(form, "field", name);
		return field == null ? 0 : Integer.parseInt(field.getAttribute("type"));
	}
}
