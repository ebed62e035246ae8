/*
 * Stand-in for Domingo's DNotesFactory: creates the factory class that is named, which gives the
 * sessions. Only the members that NotesDriver calls.
 */
package de.bea.domingo;

public abstract class DNotesFactory {
	/**
	 * Creates the factory of the given class name.
	 */
	public static DNotesFactory newInstance(String className) throws ReflectiveOperationException {
		return (DNotesFactory) Class.forName(className).getDeclaredConstructor().newInstance();
	}

	public abstract DSession getSession(String serverUrl, String username, String pwd);

	public abstract DSession getSessionWithIOR(String serverUrl, String ior, String username, String pwd) throws Exception;
}
