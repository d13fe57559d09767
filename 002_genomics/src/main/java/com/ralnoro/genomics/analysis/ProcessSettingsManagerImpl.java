/*
 * Stores named process settings as files for an RMI server, in the tree
 * <serverRoot><sep>UserSettings<sep><user><sep>PUBLIC or PRIVATE. Each file is named
 * <processPrefix>__<settingName>. The constructor must run first, because it sets the static
 * settings root that the static getUserDir reads. Lookups try the user's public folder first and
 * fall back to the private one only for the owner. Listings collect the owner's private names and
 * then the public ones. Copy and rename save every setting again through saveSetting under the new
 * process prefix; rename then deletes the old file. Every built path is checked against its
 * expected directory using canonical paths.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extending UnicastRemoteObject exports the instance for remote calls as soon as it is
 * constructed, which is why the constructor can throw RemoteException.
 */
public class ProcessSettingsManagerImpl extends UnicastRemoteObject implements
		ProcessSettingsManagerInterface, GenomicsConsts, AnalysisConsts {

	/**
	 * ROOT is the user's own folder under the settings root, and PUBLIC and PRIVATE are subfolders
	 * inside it; getUserDir branches on these values.
	 */
	public static final int ROOT_DIR_TYPE = 1;
	public static final int PUBLIC_DIR_TYPE = 2;
	public static final int PRIVATE_DIR_TYPE = 3;

	/**
	 * Log lines at fine and finest trace each call; failures are logged at INFO level through the
	 * GenomicsException helpers.
	 */
	private Logger _logger = GenomicsLogger.getGenomicsLogger();
	/**
	 * Set by setRootDir; getUserDirs lists its entries to find user folders.
	 */
	File _rootDir = null;
	File[] _userDirs = null;

	/**
	 * Static and shared by all instances; it ends with the separator and stays null until a
	 * constructor has run, so a static getUserDir call made before that builds paths from "null".
	 */
	public static String PROCESS_SETTINGS_ROOT_DIR = null;

	/**
	 * Filled once with the runtime class name and passed as the class context when exceptions are
	 * logged.
	 */
	public static String className = "";
	
	// Path of a client preferences file that may end up in the settings root
	//  directory; if found there and it is not a directory, it is deleted.
	private static String errorPrefFilePath = "";
	
	/**
	 * setRootDir must come before the format call, since the preferences path is built from
	 * PROCESS_SETTINGS_ROOT_DIR; because that root already ends with the separator, plain
	 * concatenation gives <root>ClientPreferences.
	 */
	public ProcessSettingsManagerImpl(Properties serverProperties)
			throws RemoteException, ClassNotFoundException {
		if ("".equals(className)) {
			className = this.getClass().getName();
		}

		setRootDir(serverProperties);
		Object[] args = { PROCESS_SETTINGS_ROOT_DIR, "ClientPreferences" };
		errorPrefFilePath = MessageFormat.format("{0}{1}", args);
	}

	/**
	 * Returns short names with the "<prefix>__" part removed; a caller who is not the owner sees
	 * only public names.
	 */
	public String[] getUserSettings(String userID, ProcessInterface process,
			String currUserID) throws GenomicsException, RemoteException {
		_logger.fine("In ProcessSettingsManagerImpl::getUserSettings");
		String[] settingNames = new String[0];
		try {
			settingNames = getSettingsNames(userID, process
					.getProcessSettingsPrefix(), currUserID, false);
		} catch (IOException e) {
			throw GenomicsException.handleException(
					"errorEncountered.gettingUserSettings.txt", e, true, className,
					"getUserSettings", Level.INFO, _logger);
		}

		return settingNames;
	}

	public void saveSetting(String userID, ProcessInterface process,
			String settingsName, Argument[] args, boolean isPrivate)
			throws GenomicsException, RemoteException {

		_logger.fine(new StringBuffer().append("Save Settings : UserName = ")
				.append(userID).append(", Process Name = ").append(
						process.getName()).append(", SettingsName = ").append(
						settingsName).append(", isPrivate =").append(isPrivate)
				.toString());
		// The name is checked before any lookup or file access, so a rejected name leaves nothing
		// changed.
		if (!FileHandler.isValidFileName(settingsName)) {
			GenomicsException ge = new GenomicsException(
					"Process Setting name exceeds maximum",
					"errorEncountered.invalidProcessSettingName.txt");
			ge.log(_logger, Level.INFO, className, "saveSetting");
			throw ge;
		}
		int dirType = 0;
		if (isPrivate) {
			dirType = PRIVATE_DIR_TYPE;
		} else {
			dirType = PUBLIC_DIR_TYPE;
		}
		// access type could have changed.
		try {
			// The user is passed as both owner and requester so that private settings are found
			// too; a NoSuchObjectExistsException just means this is a new name.
			ProcessSettingInterface existingSetting = getSetting(process,
					userID, settingsName, userID);
			if (existingSetting != null) {
					boolean isExistingAccessPrivate = existingSetting
							.isAccessPrivate();
					// True exactly when the requested access differs from the stored one, e.g.
					// stored private and isPrivate false.
					if (!isPrivate == isExistingAccessPrivate) {
						// need to move the setting to correct folder
						existingSetting.edit(settingsName, isPrivate);
						_logger.finest(new StringBuffer().append(settingsName)
								.append(
										" Setting is being"
												+ " overwritten, access modified")
								.toString());
					}
			}
		} catch (NoSuchObjectExistsException noe) {
			// nothing to be done
		}
		catch (GenomicsException ge) {
			ge.addMnemonic("errorEncountered.savingSetting.txt");
			ge.log(_logger, Level.INFO, className, "saveSetting");
			throw ge;
		} catch (IOException ioe) {
			throw GenomicsException.handleException(
					"errorEncountered.savingSetting.txt", ioe, true, className,
					"saveSetting", Level.INFO, _logger);
		}
		try {
			// The setting is written into the folder chosen by dirType, so a private save lands in
			// PRIVATE and a public save in PUBLIC.
			File userSettingsDir = getUserDir(userID, dirType);
			new ProcessSetting(settingsName, process, args, isPrivate,
					userSettingsDir);
		} catch (IOException e) {
			throw GenomicsException.handleException(
					"errorEncountered.savingSetting.txt", e, true, className,
					"saveSetting", Level.INFO, _logger);
		}
	}

	public ProcessSettingInterface getSetting(ProcessInterface process,
			String userID, String settingsName, String currUserID)
			throws GenomicsException, RemoteException {
		return getProcessSetting(process.getProcessSettingsPrefix(), userID,
				settingsName, currUserID);
	}

	private ProcessSettingInterface getProcessSetting(String processPrefix,
			String userID, String settingsName, String currUserID)
			throws NoSuchObjectExistsException, GenomicsException,
			RemoteException {
		_logger.fine("in ProcessSettingsManagerImpl::getSetting method");
		_logger.finest((new StringBuffer().append("UserName is ").append(userID))
				.toString());
		_logger
				.finest((new StringBuffer().append("Requesting UserName is ")
						.append(currUserID)).toString());
		_logger.fine((new StringBuffer().append("Process Name is ").append(
				processPrefix)).toString());

		_logger.fine((new StringBuffer().append("SettingsName is ").append(
				settingsName)).toString());

		boolean isOwner = false;
		// Ownership is compared case-insensitively, so "Bob" can see the private settings of
		// "bob".
		if (currUserID.equalsIgnoreCase(userID)) {
			isOwner = true;
		}

		ProcessSettingInterface setting = null;
		try {
			// The public folder is searched first, so a public setting hides a private one with
			// the same name, even for the owner.
			File settingsFile = getSettingsFile(userID, PUBLIC_DIR_TYPE,
					processPrefix, settingsName);
			if (settingsFile.exists()) {
				setting = new ProcessSetting(settingsFile, settingsFile
						.getParentFile());
			} else {
				if (isOwner) {
					// check if there is a private setting with this name
					File privateSettingsFile = getSettingsFile(userID,
							PRIVATE_DIR_TYPE, processPrefix, settingsName);
					if (privateSettingsFile.exists()) {
						setting = new ProcessSetting(privateSettingsFile,
								privateSettingsFile.getParentFile());
					} else {
						// requested file too does not exist
						throw new NoSuchObjectExistsException(
								"settingDoesNotExist.txt",
								"errorEncountered.gettingSetting.txt");
					}
				} else {
					_logger.info(new StringBuffer().append(
							"Public Settinngs ").append(settingsName).append(
							" does not exist and requesting user ").append(
							currUserID).append(
							" not owner to check private settings").toString());
					// A requester who is not the owner gets a different message key than an owner,
					// because only the owner's search includes private settings.
					throw new NoSuchObjectExistsException(
							"userAccessibleSettingDoesNotExist.txt",
							"errorEncountered.gettingSetting.txt");

				}

			}
		} catch (IOException e) {
			throw GenomicsException.handleException(
					"errorEncountered.gettingSetting.txt", e, true, className,
					"getProcessSetting", Level.INFO, _logger);
		} catch (NoSuchObjectExistsException nsoe) {
			throw nsoe;
		}
		return setting;
	}

	public void deleteProcessSettings(String processPrefix)
			throws GenomicsException, RemoteException {
		_logger.fine("In ProcessSettingsManager::deleteSettings method");

		// Passing null skips the active-user filter, so every entry under the root is visited,
		// including the ClientPreferences file and folders of inactive users.
		String[] users = getUserDirs(null);
		try {
			for (int i = 0; i < users.length; i++) {
				String userID = users[i];
				
				if (!userID.equals("ClientPreferences")) {
					// The user is passed as both owner and requester with full names, so private
					// files are included and each name can go straight to delete.
					String[] userSettings = getSettingsNames(userID,
							processPrefix, userID, true);

					for (int j = 0; j < userSettings.length; j++) {
						delete(userID, userSettings[j]);
					}
				}
				else {
					handleAccidentalCreateOfPreferencesFile();
				}
			}
		} catch (IOException e) {
			throw GenomicsException.handleException(
					"errorEncountered.deletingProcessSettings.txt", e, true,
					className, "deleteProcessSettings", Level.INFO, _logger);
		}
	}

	/**
	 * Removes a stray ClientPreferences entry from the settings root; a directory with that name
	 * is left alone.
	 */
	private void handleAccidentalCreateOfPreferencesFile()
	{
		File prefFile = new File(errorPrefFilePath);
		if (!prefFile.isDirectory()) {
			_logger.finest(new StringBuffer()
			.append(
					"Deleting ClientPreferences in Settings root directory.")
					.append(errorPrefFilePath)
					.toString());
			prefFile.delete();
		}
		
	}
	
	/**
	 * Expects the full file name, "<prefix>__<name>". The public folder is tried first and the
	 * private one second; if neither exists, the later delete returns false and a
	 * settingFileDeleteFailure error is thrown.
	 */
	public void delete(String userID, String settingsFileName)
			throws GenomicsException, RemoteException {
		_logger.fine("In ProcessSettingsManager::delete method");
		_logger.fine((new StringBuffer().append("Deleting  ").append(
				settingsFileName).append(" for user =").append(userID))
				.toString());
		File settingsFile;

		try {

			File userPublicDir = getUserDir(userID, PUBLIC_DIR_TYPE);
			settingsFile = new File(getSettingsFilePath(userPublicDir,
					settingsFileName));
			// Names containing parts such as "../" that resolve outside the user's folder are
			// rejected here before anything is deleted.
			if (!isWithinDir(userPublicDir, settingsFile)) {
				throw new IOException("Invalid settings file name: "
						+ settingsFileName);
			}
			if (!settingsFile.exists()) {
				File userPrivateDir = getUserDir(userID, PRIVATE_DIR_TYPE);
				settingsFile = new File(getSettingsFilePath(userPrivateDir,
						settingsFileName));
				if (!isWithinDir(userPrivateDir, settingsFile)) {
					throw new IOException("Invalid settings file name: "
							+ settingsFileName);
				}
			}

		} catch (IOException e) {
			throw GenomicsException.handleException(
					"errorEncountered.deletingSettings.txt", e, true, className,
					"delete", Level.INFO, _logger);
		}

		// File.delete returns false both when the file is missing and when removal fails, so both
		// cases give the same error.
		boolean deleted = settingsFile.delete();
		if (!deleted) {
			GenomicsException ge = new GenomicsException(
					"settingFileDeleteFailure.txt",
					"errorEncountered.deletingSettings.txt");
			ge.log(_logger, Level.INFO, className, "delete");
			throw ge;
		}

		_logger.finest((new StringBuffer().append(
				"deletion of settings succeeded ").append(settingsFileName))
				.toString());
	}

	/**
	 * With a null gdwApp, every entry in the root is returned. Otherwise only entries whose name
	 * matches column 0 of a user-list row, ignoring case, are kept. For example, dirs
	 * {"alice","ClientPreferences"} and rows [["ALICE",...]] give {"alice"}.
	 */
	public String[] getUserDirs(GDWApplicationInterface gdwApp)
			throws GenomicsException, RemoteException {
		// File.list returns null when the root is not a readable directory, and that case is
		// treated as no users.
		String[] userDirs = _rootDir.list();
		if (userDirs == null)
			userDirs = new String[0];
		ArrayList activeUsers = new ArrayList(userDirs.length);
		// An empty root skips the remote user-list call.
		if ((userDirs.length > 0) && (gdwApp != null)) {
			String[][] users = gdwApp.Security_JGetUserList("", 0.0);
			_logger.finest("Active Users returned by gdwApp are:");
			for (int j = 0; j < users.length; j++) {
				_logger.finest(users[j][0]);
			}
			for (int i = 0; i < userDirs.length; i++) {
				for (int k = 0; k < users.length; k++) {
					if (users[k][0].equalsIgnoreCase(userDirs[i])) {
						activeUsers.add(userDirs[i]);
						break;
					}
				}
			}
			String[] activeUserDirs = new String[activeUsers.size()];
			activeUsers.toArray(activeUserDirs);
			return activeUserDirs;
		} else {
			return userDirs;
		}
	}

	public void renameProcessSettings(String currProcessPrefix,
			ProcessInterface newProcess, String userID,
			boolean copyAllUserSettings) throws GenomicsException,
			RemoteException {
		cloneAndReplaceSettings(currProcessPrefix, newProcess, userID,
				copyAllUserSettings, true);
	}

	public void copyProcessSettings(String currProcessPrefix,
			ProcessInterface newProcess, String userID,
			boolean copyAllUserSettings) throws GenomicsException,
			RemoteException {
		cloneAndReplaceSettings(currProcessPrefix, newProcess, userID,
				copyAllUserSettings, false);
	}

	/**
	 * cloneAllUserSettings picks between every folder under the root and only userID;
	 * replaceSetting separates rename (true) from copy (false).
	 */
	private void cloneAndReplaceSettings(String currProcessPrefix,
			ProcessInterface newProcess, String userID,
			boolean cloneAllUserSettings, boolean replaceSetting)
			throws GenomicsException, RemoteException {

		if (cloneAllUserSettings) {
			String[] userDirs = getUserDirs(null);
			for (int i = 0; i < userDirs.length; i++) {
				// A ClientPreferences entry in the root is not a user folder; it is cleaned up
				// instead of being read as one.
				if (userDirs[i].equals("ClientPreferences")) {
					handleAccidentalCreateOfPreferencesFile();
				}
				else {
					cloneSingleUserSettings(userDirs[i], currProcessPrefix,
						newProcess, replaceSetting);
				}
			}
		} else {
			cloneSingleUserSettings(userID, currProcessPrefix, newProcess,
					replaceSetting);
		}
	}

	private void cloneSingleUserSettings(String userID,
			String currProcessPrefix, ProcessInterface newProcess,
			boolean replaceSetting) throws GenomicsException, RemoteException {

		String[] userSettings = new String[0];
		try {
			userSettings = getSettingsNames(userID, currProcessPrefix, userID,
					true);
		} catch (IOException e) {
			throw GenomicsException.handleException(
					"errorEncountered.copyingUserSettings.txt", e, true,
					className, "cloneSingleUserSettings", Level.INFO, _logger);
		}

		ProcessSettingInterface setting;

		String currProcessSettingsPrefix = getSettingsPrefix(currProcessPrefix);
		int currPrefixLength = currProcessSettingsPrefix.length();
		String newProcessPrefix = getSettingsPrefix(newProcess);
		int newPrefixLength = newProcessPrefix.length();

		for (int j = 0; j < userSettings.length; j++) {
			// Full names are cut back to the short name. For example, with prefix "align__" (7
			// characters), "align__fast" becomes "fast".
			String currSettingName = userSettings[j].substring(
					currPrefixLength);
			// The same short name is loaded again as its owner, so the lookup can reach private
			// files; a public file with the same name would be found first.
			setting = getProcessSetting(currProcessPrefix, userID,
					currSettingName, userID);
			// The copy keeps the original access flag and is saved under the new process's prefix
			// with the same short name.
			copySettings(userID, setting, newProcess, currSettingName,setting.isAccessPrivate());
			if (replaceSetting) {
				// The old file is deleted only after the copy call returns, so a failed copy
				// leaves the original in place.
				delete(userID, userSettings[j]);
			}
		}
	}

	/**
	 * Saving goes through saveSetting, so the new name is validated and an existing setting of
	 * that name has its access changed if needed.
	 */
	public void copySettings(String userID, ProcessSettingInterface setting,
			ProcessInterface process, String newSettingName, boolean isPrivate)
			throws GenomicsException, RemoteException {
		_logger.fine("In ProcessSettingsManagerImpl::CopySettings method");
		_logger.finest((new StringBuffer().append("User ID = ").append(userID)
				.append(", newSettingName = ").append(newSettingName))
				.toString());

		Argument[] args = setting.getArguments();
		saveSetting(userID, process, newSettingName, args,isPrivate);

	}

	/**
	 * Returns the requested folder and creates it if it is missing. For root "/srv/UserSettings/"
	 * and user "bob", ROOT gives "/srv/UserSettings/bob" and PUBLIC gives that path plus the
	 * separator and "PUBLIC". Any other dirType gives an empty folder name.
	 */
	public static File getUserDir(String userId, int dirType)
			throws IOException {
		String userDirName = "";

		// Public and private dirs sit directly under the user's root settings dir
		if (dirType != ROOT_DIR_TYPE) {
			// The recursion builds and creates the user root first, so PUBLIC and PRIVATE always
			// have a parent.
			String userRootDirName = getUserDir(userId, ROOT_DIR_TYPE)
					.getAbsolutePath();

			String dirName = "";
			if (dirType == PUBLIC_DIR_TYPE)
				dirName = "PUBLIC";
			else if (dirType == PRIVATE_DIR_TYPE)
				dirName = "PRIVATE";

			Object[] args = { userRootDirName, GenomicsConsts.FILE_SEPARATOR,
					dirName };
			// The check stops the separator from being doubled when the absolute path already ends
			// with one.
			if (!userRootDirName.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
				userDirName = MessageFormat.format("{0}{1}{2}", args);
			} else {

				userDirName = MessageFormat.format("{0}{2}", args);
			}

		} else {
			String settingsRootDir = PROCESS_SETTINGS_ROOT_DIR;
			Object[] rootArgs = { settingsRootDir, userId };
			userDirName = MessageFormat.format("{0}{1}", rootArgs);
		}

		File userDir = new File(userDirName);
		// Only the root case is checked, so that user IDs like "../x" cannot point outside the
		// settings root; subfolder paths are built from that checked root.
		if (dirType == ROOT_DIR_TYPE
				&& !isWithinDir(new File(PROCESS_SETTINGS_ROOT_DIR), userDir)) {
			throw new IOException("Invalid user for process settings: "
					+ userId);
		}
		boolean fileErr = false;
		if (userDir.exists()) {
			if (!userDir.isDirectory()) {
				fileErr = true;
			}
		} else {
			// mkdirs also creates missing parents; a false result, or an existing path that is a
			// plain file, is reported as an IOException.
			fileErr = !userDir.mkdirs();
		}

		if (fileErr) {
			Object[] errorArgs = {
					"Unable to create Process settings directory for user:",
					userId };
			String error = MessageFormat.format("{0}{1}", errorArgs);
			throw new IOException(error);
		}

		GenomicsLogger.getGenomicsLogger().finest(
				new StringBuffer().append("getUserDir returned ").append(
						userDir.getPath()).toString());

		return userDir;
	}

	/**
	 * The "serverRoot" property must be present. A separator is added if needed, then
	 * "UserSettings" and a trailing separator. mkdir creates only the last level, and its result
	 * is not checked.
	 */
	private void setRootDir(Properties serverProperties) {
		String serverDir = serverProperties
				.getProperty("serverRoot");
		if (!serverDir.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
			Object[] args = { serverDir, GenomicsConsts.FILE_SEPARATOR };
			serverDir = MessageFormat.format("{0}{1}", args);
		}

		Object[] args = { serverDir, "UserSettings",
				GenomicsConsts.FILE_SEPARATOR };
		PROCESS_SETTINGS_ROOT_DIR = MessageFormat.format("{0}{1}{2}", args);

		_rootDir = new File(PROCESS_SETTINGS_ROOT_DIR);
		if (!_rootDir.exists())
			_rootDir.mkdir();
	}

	/**
	 * Builds <userDir><sep><prefix>__<name>. The canonical check rejects names that climb out of
	 * the folder, such as "../../x".
	 */
	private File getSettingsFile(String userID, int dirType,
			String processPrefix, String settingsName) throws IOException {

		File userSettingsDir = getUserDir(userID, dirType);
		String userPath = userSettingsDir.getPath();
		if (!userPath.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
			Object[] args = { userPath, GenomicsConsts.FILE_SEPARATOR };
			userPath = MessageFormat.format("{0}{1}", args);
		}

		Object[] args = { userPath, processPrefix, "__", settingsName };
		String settingFilePath = MessageFormat.format("{0}{1}{2}{3}", args);

		File settingsFile = new File(settingFilePath);
		if (!isWithinDir(userSettingsDir, settingsFile)) {
			throw new IOException("Invalid settings name: " + settingsName);
		}

		return settingsFile;
	}

	/**
	 * Canonical paths resolve ".." and links before the prefix test. Adding the separator keeps
	 * "/r/bob" from matching "/r/bobby". The directory itself does not count as inside.
	 */
	private static boolean isWithinDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}

	/**
	 * Makes no containment check of its own; callers check the result with isWithinDir.
	 */
	private String getSettingsFilePath(File userDir, String settingsFileName) {

		String userPath = userDir.getPath();
		if (!userPath.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
			Object[] args = { userPath, GenomicsConsts.FILE_SEPARATOR };
			userPath = MessageFormat.format("{0}{1}", args);
		}

		Object[] pathArgs = { userPath, settingsFileName };
		String settingsFilePath = MessageFormat.format("{0}{1}", pathArgs);
		return settingsFilePath;
	}

	/**
	 * The owner gets private matches first and then public ones. If the same name exists in both
	 * folders, it is listed twice. fullName picks full file names or names with the "<prefix>__"
	 * part removed.
	 */
	private String[] getSettingsNames(String userID, String processPrefix,
			String currUserID, boolean fullName) throws IOException {
		_logger.fine("In ProcessSettingsManagerImpl::getSettingsFileNames");

		boolean isSettingsOwner = false;
		if (currUserID.equalsIgnoreCase(userID)) {
			isSettingsOwner = true;
		}

		String[] settingsFileNames;
		ArrayList settingNames = new ArrayList();

		String processSettingsPrefix = getSettingsPrefix(processPrefix);
		int prefixLength = processSettingsPrefix.length();

		if (isSettingsOwner) {
			File userPrivateSettingsDir = getUserDir(userID, PRIVATE_DIR_TYPE);

			settingsFileNames = userPrivateSettingsDir.list();

			for (int i = 0; i < settingsFileNames.length; i++) {
				// The prefix ends with "__", so prefix "align" does not match files of a process
				// named "alignX".
				if (settingsFileNames[i].startsWith(processSettingsPrefix)) {
					if (fullName) {
						_logger.finest((new StringBuffer().append("Adding ")
								.append((settingsFileNames[i]))).toString());
						settingNames.add(settingsFileNames[i]);
					} else {
						_logger
								.finest((new StringBuffer().append("Adding ")
										.append(
												(settingsFileNames[i]
														.substring(prefixLength))))
										.toString());
						settingNames.add(settingsFileNames[i]
								.substring(prefixLength));
					}
				}
			}
		}

		File userPublicSettingsDir = getUserDir(userID, PUBLIC_DIR_TYPE);
		settingsFileNames = userPublicSettingsDir.list();

		for (int i = 0; i < settingsFileNames.length; i++) {
			if (settingsFileNames[i].startsWith(processSettingsPrefix)) {
				if (fullName) {
					_logger.finest((new StringBuffer().append("Adding ")
							.append((settingsFileNames[i]))).toString());
					settingNames.add(settingsFileNames[i]);
				} else {
					_logger.finest((new StringBuffer().append("Adding ")
							.append(
									(settingsFileNames[i]
											.substring(prefixLength)))).toString());
					settingNames
							.add(settingsFileNames[i].substring(prefixLength));
				}
			}
		}

		String[] procSettings = new String[settingNames.size()];
		settingNames.toArray(procSettings);
		return procSettings;

	}

	private String getSettingsPrefix(ProcessInterface process)
			throws RemoteException {
		return getSettingsPrefix(process.getProcessSettingsPrefix());
	}

	/**
	 * Appends the "__" separator, e.g. "align" becomes "align__"; every file name, listing and
	 * strip in this class relies on this format.
	 */
	private String getSettingsPrefix(String processPrefix)
			throws RemoteException {
		Object[] args = { processPrefix, "__" };
		String processSettingsPrefix = MessageFormat.format("{0}{1}", args);
		return processSettingsPrefix;
	}

}
