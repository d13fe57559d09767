/*
 * String keys for workspace Properties; WorkspaceManager passes the loaded Properties to the
 * workspace factory and to the Workspace's language service manager.
 */
package com.ralnoro.genomics.connect;

/**
 * Just a container for workspace  properties 
 */
public interface WorkspaceConsts  {

	public final static String WS_PROTOCOL_PROPERTY = "protocol";
	public final static String WS_HOST_PROPERTY = "host";
	public final static String WS_PORT_PROPERTY = "port";
	/**
	 * After loading a file from a non-empty path, WorkspaceManager.readProperties overwrites this
	 * key and the password key, so file values for both never take effect.
	 */
	public final static String WS_UID_PROPERTY = "userName";
	public final static String WS_PASSWORD_PROPERTY = "password";
	public final static String WS_ENCRYPT_POLICY_PROPERTY = "encryptionPolicy";
	public final static String WS_ENCRYPT_CONTENT_PROPERTY = "encryptionContent";
	public final static String WS_ENCRYPT_ALGORITHMS_PROPERTY =
		"encryptionAlgorithms";
	public final static String WS_NAME = "name";
	public final static String WS_DESCRIPTION = "description";
	public final static String WS_TRANSCODING_PREFERENCE =
		"transcodingPreference";
}
