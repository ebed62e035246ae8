package com.lanmeren.notes.driver;

import static org.junit.Assert.*;

import com.lanmeren.notes.util.NotesParser;

import de.bea.domingo.DDatabase;
import de.bea.domingo.DDocument;
import de.bea.domingo.DForm;
import de.bea.domingo.DView;
import de.bea.domingo.DViewEntry;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotesDriverTest {
	private static final String SERVER = "stubs/data";
	private static final List<String> COLS = Arrays.asList("Subject", "SendTo");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static DDatabase sample() throws Exception {
		return NotesDriver.connect(SERVER, "user", "pwd", "server", "sample.nsf");
	}

	private static String ior() throws Exception {
		return new String(Files.readAllBytes(new File(SERVER, "diiop_ior.txt").toPath()), "UTF-8");
	}

	private static DView view(String name) throws Exception {
		return NotesDriver.getNotesViewByName(NotesDriver.getNotesViewList(sample()), name);
	}

	private static DDocument document(int index) throws Exception {
		Iterator<DViewEntry> entries = view("All").getAllEntries();
		for (int i = 0; i < index; i++)
			entries.next();
		return entries.next().getDocument();
	}

	private static Map<String, Object> row(String subject, String sendTo) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("Subject", subject);
		row.put("SendTo", sendTo);
		return row;
	}

	@Test
	public void plainSessionOpensTheServersDatabase() throws Exception {
		assertTrue(NotesDriver.canOpenDatabase(sample()));
	}

	@Test
	public void databaseTheServerLacksCannotBeOpened() throws Exception {
		DDatabase notesdb = NotesDriver.connect(SERVER, "user", "pwd", "server", "missing.nsf");
		assertFalse(NotesDriver.canOpenDatabase(notesdb));
		assertNull(NotesDriver.getNotesFormList(notesdb));
		assertNull(NotesDriver.getNotesViewList(notesdb));
	}

	@Test
	public void iorSessionOpensTheServersDatabase() throws Exception {
		assertTrue(NotesDriver.canOpenDatabase(NotesDriver.connectWithIOR(SERVER, ior(), "user", "pwd", "server", "sample.nsf")));
		assertTrue(NotesDriver.canOpenDatabase(NotesDriver.connect(SERVER, ior(), "user", "pwd", "server", "sample.nsf")));
	}

	@Test(expected = Exception.class)
	public void anotherIorThrows() throws Exception {
		NotesDriver.connect(SERVER, "IOR:00", "user", "pwd", "server", "sample.nsf");
	}

	@Test
	public void nullEmptyOrBlankIorGoesThePlainWay() throws Exception {
		for (String ior : new String[] { null, "", "  " })
			assertTrue(NotesDriver.canOpenDatabase(NotesDriver.connect(SERVER, ior, "user", "pwd", "server", "sample.nsf")));
	}

	@Test
	public void formsAreListedAndFound() throws Exception {
		List<DForm> forms = NotesDriver.getNotesFormList(sample());
		assertEquals(3, forms.size());
		assertEquals("Reply", NotesDriver.getNotesFormByName(forms, "Reply").getName());
		assertEquals("Memo", NotesDriver.getNotesFormByAlias(forms, "Mail").getName());
		assertNull(NotesDriver.getNotesFormByName(forms, "Mail"));
		assertNull(NotesDriver.getNotesFormByAlias(forms, "Memo"));
	}

	@Test
	public void formDetailNamesEachFieldsType() throws Exception {
		DForm memo = NotesDriver.getNotesFormByName(NotesDriver.getNotesFormList(sample()), "Memo");
		assertEquals("{Body=RICHTEXT, PostedDate=DATETIMES, SendTo=NAMES, Subject=TEXT}", new TreeMap<String, String>(NotesDriver.getNotesFormDetail(memo)).toString());
	}

	@Test
	public void viewsAreListedAndFound() throws Exception {
		assertEquals(2, NotesDriver.getNotesViewList(sample()).size());
		assertEquals("Tasks", view("Tasks").getName());
		assertNull(view("Memos"));
	}

	@Test
	public void viewDetailMapsItemsToTitles() throws Exception {
		assertEquals("{SendTo=To, Subject=Subject}", new TreeMap<String, String>(NotesDriver.getNotesViewDetail(view("All"))).toString());
	}

	@Test
	public void hasFormIsTrueOnlyForTheDocumentsForm() throws Exception {
		assertTrue(NotesDriver.hasForm(document(0), "Memo"));
		assertFalse(NotesDriver.hasForm(document(0), "Reply"));
		assertFalse(NotesDriver.hasForm(document(2), "Memo"));
	}

	@Test
	public void documentRowsHoldTheIthValueOfEachItem() throws Exception {
		assertEquals(Arrays.asList(row("Hello", "alice"), row("", "bob")), NotesDriver.getDocumentDetail(document(0), COLS));
	}

	@Test
	public void documentRowsStartBlankWhenTheMultiValuedItemIsReadFirst() throws Exception {
		assertEquals(Arrays.asList(row("Re: Hello", "carol"), row("", "dave")), NotesDriver.getDocumentDetail(document(1), COLS));
	}

	@Test
	public void viewRowsFollowViewOrder() throws Exception {
		assertEquals(Arrays.asList(row("Hello", "alice"), row("", "bob"), row("Re: Hello", "carol"), row("", "dave"), row("Note", "")),
				NotesDriver.getDocumentDetail(view("All"), COLS));
	}

	@Test
	public void viewRowsStopAfter49Entries() throws Exception {
		StringBuilder xml = new StringBuilder("<database><view name=\"V\">");
		for (int i = 1; i <= 60; i++)
			xml.append("<document><item name=\"N\"><value>" + i + "</value></item></document>");
		Files.write(tmp.newFile("big.nsf").toPath(), xml.append("</view></database>").toString().getBytes("UTF-8"));
		DView view = NotesDriver.getNotesViewList(NotesDriver.connect(tmp.getRoot().getPath(), "user", "pwd", "server", "big.nsf")).get(0);
		Vector<Map<String, Object>> rows = NotesDriver.getDocumentDetail(view, Arrays.asList("N"));
		assertEquals(49, rows.size());
		assertEquals("49", rows.lastElement().get("N"));
	}

	@Test
	public void fieldTypeCodesAreNamedOrGivenAsDecimalText() {
		assertEquals("TEXT", NotesParser.parseFieldType(1280));
		assertEquals("9999", NotesParser.parseFieldType(9999));
	}
}
