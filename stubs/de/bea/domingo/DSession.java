/*
 * Stand-in for Domingo's DSession: a session with the stand-in Domino server, whose databases are
 * files in one folder on this machine.
 */
package de.bea.domingo;

import java.io.File;

public class DSession {
	private final File folder;

	public DSession(File folder) {
		this.folder = folder;
	}

	/**
	 * The database held in the file databaseName of the server's folder; the stand-in is one
	 * server, so serverName picks nothing.
	 */
	public DDatabase getDatabase(String serverName, String databaseName) {
		return new DDatabase(new File(folder, databaseName));
	}
}
