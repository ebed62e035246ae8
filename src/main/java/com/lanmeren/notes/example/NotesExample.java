package com.lanmeren.notes.example;

import com.lanmeren.notes.driver.NotesDriver;

import de.bea.domingo.DDatabase;
import de.bea.domingo.DForm;
import de.bea.domingo.DView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotesExample {
	/**
	Print the forms, views and view rows of a database
	@param args are the server URL, the database name and an optional IOR
	*/
	public static void main(String[] args) throws Exception {
		DDatabase notesdb;
		try {
			notesdb = NotesDriver.connect(args[0], args.length > 2 ? args[2] : null, null, null, null, args[1]);
		}
		catch (Exception e) {
			System.out.println("Cannot connect: " + e.getMessage());
			return;
		}
		List<DForm> forms = NotesDriver.getNotesFormList(notesdb);
		if (forms == null) {
			System.out.println("Cannot open database " + args[1]);
			return;
		}
		for (DForm form : forms)
			System.out.println("Form " + form.getName() + " " + form.getAliases() + ": " + NotesDriver.getNotesFormDetail(form));
		for (DView view : NotesDriver.getNotesViewList(notesdb)) {
			Map<String, String> cols = NotesDriver.getNotesViewDetail(view);
			System.out.println("View " + view.getName() + ": " + cols);
			for (Map<String, Object> row : NotesDriver.getDocumentDetail(view, new ArrayList<String>(cols.keySet())))
				System.out.println("\t" + row);
		}
	}
}
