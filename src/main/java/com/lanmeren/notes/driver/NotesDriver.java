package com.lanmeren.notes.driver;

import com.lanmeren.notes.util.NotesParser;

import de.bea.domingo.DDatabase;
import de.bea.domingo.DDocument;
import de.bea.domingo.DForm;
import de.bea.domingo.DItem;
import de.bea.domingo.DNotesFactory;
import de.bea.domingo.DSession;
import de.bea.domingo.DView;
import de.bea.domingo.DViewEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import lotus.domino.cso.ViewColumn;

public class NotesDriver {
	/**
	Connect to the Domino server and open database
	@param serverUrl is the URL of the domingo server
	    	@param username is the username to access domino server
	    	@param pwd is the password to access Domino server
	    	@param serverName is the file server name that the database existed in 
	    	@param databaseName is the database file name
	    	@throws Exception is throwed if there is any connection exception	
	*/
	public static DDatabase connect (String serverUrl, String username, String pwd, String serverName, String databaseName) throws Exception {
		// Only the database handle is returned, and the session is not kept.
		DSession session = null;
		
		try {
			DNotesFactory factory = DNotesFactory.newInstance("de.bea.domingo.proxy.NotesProxyFactory");
			session = factory.getSession(serverUrl, username, pwd);
			return session.getDatabase(serverName, databaseName);
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	/**
	Connect to the Domino server and open database
	@param serverUrl is the URL of the domingo server
	@param ior is the IOR used for the connection, ignored if empty
	    	@param username is the username to access domino server
	    	@param pwd is the password to access Domino server
	    	@param serverName is the file server name that the database existed in 
	    	@param databaseName is the database file name
	    	@throws Exception is throwed if there is any connection exception	
	*/
	public static DDatabase connect(String serverUrl, String ior, String username, String pwd, String serverName, String databaseName) throws Exception {
		// A null, empty or whitespace-only ior, such as "  ", falls through to the plain session
		// connect below.
		if(ior != null && !ior.trim().equals(""))
			return NotesDriver.connectWithIOR(serverUrl, ior, username, pwd, serverName, databaseName);
		
		return NotesDriver.connect(serverUrl, username, pwd, serverName, databaseName);
	}
	
	/**
	Connect to the Domino server and open database
	@param serverUrl is the URL of the domingo server
	@param ior is the IOR used for the connection
	    	@param username is the username to access domino server
	    	@param pwd is the password to access Domino server
	    	@param serverName is the file server name that the database existed in 
	    	@param databaseName is the database file name
	    	@throws Exception is throwed if there is any connection exception	
	*/
	public static DDatabase connectWithIOR (String serverUrl, String ior, String username, String pwd, String serverName, String databaseName) throws Exception {
		DSession session = null;
		
		try {
			DNotesFactory factory = DNotesFactory.newInstance("de.bea.domingo.proxy.NotesProxyFactory");
			session = factory.getSessionWithIOR(serverUrl, ior, username, pwd);
			return session.getDatabase(serverName, databaseName);
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	/**
	Check if the database was opened successfully
	@param notesdb is the database instance
	@return true is the database was opened successfully
	*/
	public static Boolean canOpenDatabase(DDatabase notesdb) {
		// open() is tried only when isOpen() is false. True means the database was already open or
		// has just been opened.
		if(!notesdb.isOpen() && !notesdb.open()) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	Get Forms in a given database
	@param notesdb is the database instance
	@return the List instance of the Form
	@throws Exception is thrown if there is any exception
	*/
	public static List<DForm> getNotesFormList(DDatabase notesdb) throws Exception {
		// Returns null, not an empty list, when the database cannot be opened.
		if(!canOpenDatabase(notesdb))
			return null;
		
		try {
			return notesdb.getForms();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	/**
	Get Form in a given list by FormName
	@param formList is the list of Forms
	@param formname is the Form name
	@return the Form instance
	*/
	public static DForm getNotesFormByName(List<DForm> formList,String formname) {
		// The first form whose name equals formname wins, and null means no match. formname must
		// not be null because equals is called on it.
		Iterator it = formList.iterator();
		while(it.hasNext()) {
			DForm m = (DForm)it.next();
			String name = m.getName();
			if(formname.equals(name)) {
				return m;
			}
		}
		
		return null;
	}
	
	/**
	Get Form in a given list by FormAliase
	@param formList is the list of Forms
	@param formaliase is the Form aliase
	@return the Form instance
	*/
	public static DForm getNotesFormByAlias(List<DForm> formList,String formaliase) {
		// Aliases are compared exactly and case-sensitively, and the first form in list order with
		// a matching alias is returned.
		Iterator it = formList.iterator();
		while(it.hasNext()) {
			DForm m = (DForm)it.next();
			List<String> aliases = m.getAliases();
			Iterator itm = aliases.iterator();
			while(itm.hasNext()) {
				String alias = (String)itm.next();
				if(formaliase.equals(alias)) {
					return m;
				}
			}
		}
		
		return null;
	}
	
	/**
	Get the detail information of the given form instance
	@param form is the form instance
	@return the Map with Key as Form Fields and Value as Field Type Description
	*/
	public static Map<String, String> getNotesFormDetail(DForm form) {
		// A HashMap does not keep the field order of the form.
		Map<String, String> fields = new HashMap<String, String>();
		
		List<String> list = form.getFields();
        Iterator it = list.iterator();
        String fieldName;
        
        while(it.hasNext()) {
        	fieldName = (String)it.next();
        	int fieldType = form.getFieldType(fieldName);
        	fields.put(fieldName, NotesParser.parseFieldType(fieldType));
        }
		
		return fields;
	}
	
	/**
	Get Views in a given database
	@param notesdb is the database instance
	@return the List instance of the Views
	@throws Exception is thrown if there is any exception
	*/
	public static List<DView> getNotesViewList(DDatabase notesdb) throws Exception {
		if(!canOpenDatabase(notesdb))
			return null;
		
		try {
			return notesdb.getViews();
		}
		catch (Exception e) {
			throw e;
		}
	}
	
	
	/**
	Get View in a given list by ViewName
	@param viewList is the list of Views
	@param viewname is the View name
	@return the View instance
	*/
	public static DView getNotesViewByName(List<DView> viewList,String viewname) {
		Iterator it = viewList.iterator();
		while(it.hasNext()) {
			DView m = (DView)it.next();
			String name = m.getName();
			if(viewname.equals(name)) {
				return m;
			}
		}
		
		return null;
	}
	
	/**
	 * Each column's item name maps to its title. Columns sharing an item name keep only the last
	 * title, and column order is not kept.
	 */
	public static Map<String, String> getNotesViewDetail(DView view) {
		Map<String, String> cols = new HashMap<String, String>(); 
		view.getColumnCount();
		List<ViewColumn> vcList = view.getColumns();
		Iterator<ViewColumn> it = vcList.iterator();
		while(it.hasNext()) {
			ViewColumn vc = it.next();
			cols.put(vc.getItemName(), vc.getTitle());
		}
		return cols;
	}
	
	public static Boolean hasForm(DDocument doc, String formAliase){
		if(doc.hasItem("Form")){
			if(doc.getItemValueString("Form").equals(formAliase)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads at most 49 view entries, because n starts at 1 and the loop stops once it reaches 50.
	 * Rows from all documents are appended in view order.
	 */
	public static Vector<Map<String, Object>> getDocumentDetail(DView view, List<String> findCols) {
		Vector<Map<String, Object>> vec = new Vector<Map<String, Object>>();
		Iterator iter = view.getAllEntries();
		int n = 1;
		while (iter.hasNext()) {
			DViewEntry entry = (DViewEntry) iter.next();
			DDocument doc = entry.getDocument();
			vec.addAll(NotesDriver.getDocumentDetail(doc, findCols));
			// Each document is recycled only after its values have been copied into the row maps.
			doc.recycle();
			n++;
			if(n>=50)
				break;
		}
		return vec;
	}
	
	/**
	 * Turns multi-valued items into rows, where row i holds the i-th value of each matching item.
	 * With findCols {A,B}, A=[x,y] read before B=[z], the rows are {A=x,B=z} and {A=y,B=""}. Items
	 * not named in findCols are ignored, so a document with no matching items gives an empty
	 * vector.
	 */
	public static Vector<Map<String, Object>> getDocumentDetail(DDocument doc, List<String> findCols) {
		Vector<Map<String, Object>> vec = new Vector<Map<String, Object>>();
		Map<String,Object> tmp = new HashMap<String,Object>();
		for (String findCol : findCols) {
			tmp.put(findCol, "");
		}
		Map<String,Object> record = null;
		Iterator itItems = doc.getItems();
		while (itItems.hasNext()) {
			Object obj = itItems.next();
			if (obj instanceof DItem) {
				DItem ditem = (DItem) obj;
				String itemname = ditem.getName();
				if (findCols.contains(itemname)) {
					List<Object> itv = doc.getItemValue(itemname);
					for (int i = 0; i < itv.size(); i++) {
						// Vector.get throws ArrayIndexOutOfBoundsException once i reaches the
						// current row count. That exception is what appends a new row.
						try {
							record = vec.get(i);
							record.put(itemname, itv.get(i));
							vec.set(i, record);
						} catch (ArrayIndexOutOfBoundsException e) {
							// A new row starts as a copy of the all-blank template, so columns
							// not yet set stay blank.
							record = new HashMap<String, Object>(tmp);
							record.put(itemname, itv.get(i));
							vec.add(record);
						}
					}
				}
			}
			
		}
		return vec;
	}
}
