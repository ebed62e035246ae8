/*
 * Stand-in for Domingo's proxy factory and the Domino server behind it: serverUrl names a folder
 * on this machine that holds the server's database files and its IOR in diiop_ior.txt. User name
 * and password are not checked.
 */
package de.bea.domingo.proxy;

import de.bea.domingo.DNotesFactory;
import de.bea.domingo.DSession;

import java.io.File;
import java.nio.file.Files;

public class NotesProxyFactory extends DNotesFactory {
	public DSession getSession(String serverUrl, String username, String pwd) {
		return new DSession(new File(serverUrl));
	}

	/**
	 * A session only with the IOR that the server publishes; any other fails as a connection would.
	 */
	public DSession getSessionWithIOR(String serverUrl, String ior, String username, String pwd) throws Exception {
		String serverIor = new String(Files.readAllBytes(new File(serverUrl, "diiop_ior.txt").toPath()), "UTF-8").trim();
		if (!serverIor.equals(ior.trim()))
			throw new IllegalArgumentException("The IOR is not the server's at " + serverUrl);
		return getSession(serverUrl, username, pwd);
	}
}
