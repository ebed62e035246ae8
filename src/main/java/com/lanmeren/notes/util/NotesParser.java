/*
 * Turns an integer field-type code into a readable upper-case label through one switch, and
 * returns the code's own decimal text when no case matches.
 */
package com.lanmeren.notes.util;

public class NotesParser {
	public static String parseFieldType(int fieldType) {
		// This default is set before the switch so that an unlisted code, for example 3, comes
		// back as "3" rather than null; a listed code overwrites it.
		String type = String.valueOf(fieldType);
		
		// Every case ends in break, so a matched code gets one label; there is no default branch.
		switch (fieldType) {
			case 16:
				type = "ACTIONCD";
				break;
			case 17:
				type = "ASSISTANTINFO";
				break;
			case 1084:
				type = "ATTACHMENT";
				break;
			case 1076:
				type = "AUTHORS";
				break;
			case 2:
				type = "COLLATION";
				break;
			case 1024:
				type = "DATETIMES";
				break;
			case 1090:
				type = "EMBEDDEDOBJECT";
				break;
			case 256:
				type = "ERRORITEM";
				break;
			case 1536:
				type = "FORMULA";
				break;
			case 21:
				type = "HTML";
				break;
			case 6:
				type = "ICON";
				break;
			case 20:
				type = "LSOBJECT";
				break;
			case 25:
				type = "MIME_PART";
				break;
			case 1074:
				type = "NAMES";
				break;
			case 7:
				type = "NOTELINKS";
				break;
			case 4:
				type = "NOTEREFS";
				break;
			case 768:
				type = "NUMBERS";
				break;
			case 1085:
				type = "OTHEROBJECT";
				break;
			case 15:
				type = "QUERYCD";
				break;
			case 1075:
				type = "READERS";
				break;
			case 1:
				type = "RICHTEXT";
				break;
			case 8:
				type = "SIGNATURE";
				break;
			case 1280:
				type = "TEXT";
				break;
			case 512:
				type = "UNAVAILABLE";
				break;
			case 0:
				type = "UNKNOWN";
				break;
			case 14:
				type = "USERDATA";
				break;
			case 1792:
				type = "USERID";
				break;
			case 18:
				type = "VIEWMAPDATA";
				break;
			case 19:
				type = "VIEWMAPLAYOUT";
				break;
		}
		
		// The result is never null, since type always starts from String.valueOf.
		return type;
	}
}
