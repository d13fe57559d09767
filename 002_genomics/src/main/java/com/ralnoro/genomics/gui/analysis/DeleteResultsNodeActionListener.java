/*
 * Deletes a results-tree node and its files on disk after the user confirms, choosing a path by
 * node type: the whole root, an AP node, a run folder, or a single package-file or log-data node.
 * Each path removes the tree node first, then deletes on disk through GenomicsApp helpers or
 * File.delete. If any step fails, it shows a warning dialog naming the item that could not be
 * removed. After a run folder or a file is deleted, ancestors left empty are pruned bottom-up:
 * run, then AP, then root. The node and app are fixed at construction, and _inputFile is reused as
 * scratch by each branch.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

/**
 * Each instance is bound to one node at construction, so every trigger deletes that same node.
 */
public class DeleteResultsNodeActionListener implements ActionListener {

	private GenomicsApp _genomicsApp = null;
	private ResultsNode _resultsNode = null;
	/**
	 * Holds the file or folder being deleted at the moment; each branch overwrites it, so it only
	 * reflects the last attempt.
	 */
	private File _inputFile = null;
	/**
	 * Captured once from the app in the constructor rather than looked up on each action.
	 */
	private ResultsTree _resultsTree = null;

	public DeleteResultsNodeActionListener(GenomicsApp genomicsApp, ResultsNode resultsNode) {
		_genomicsApp = genomicsApp;
		_resultsNode = resultsNode;
		_resultsTree = _genomicsApp.getResultsTree();
	}

	/**
	 * The event's details are ignored; every trigger runs the same deletion flow.
	 */
	public void actionPerformed(ActionEvent e) {
		start();
	}

	/**
	 * Dispatches first on the node's type string, then on its class; a null node, or one matching
	 * none of the four cases, does nothing. Each branch proceeds only when the user confirms;
	 * cancelling or closing the dialog leaves both the tree and the disk untouched.
	 */
	public void start() {
		String inFileNotDeleted = null;
		String[] showmessage = null;

		if (_resultsNode != null) {
			// The root case clears the whole tree before wiping the results directories, so the
			// view is emptied even if the disk cleanup then fails.
			if (_resultsNode.getType().equals("ROOTNODE")) {
				String[] msgs = { RB.getStringResource("deleteNode.warnOnDelete.allChildrenVersions.txt") };
				int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), msgs, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				// An OK_CANCEL dialog returns OK_OPTION, which has the same value (0) as
				// YES_OPTION, so this test accepts OK.
				if (dlgRC == JOptionPane.YES_OPTION) {

					_resultsTree.removeAllChildren();

					// A failure here only produces a warning; the tree children already removed
					// are not restored.
					boolean deletedSuccessfully = _genomicsApp.cleanAPResultsDirs();

					if (deletedSuccessfully == false) {
						// The pattern {0}{1}{2} joins start text, directory path and end text with
						// no separators added, so any spacing must come from the resource strings.
						inFileNotDeleted = MessageFormat.format("{0}{1}{2}", RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), _genomicsApp.getOutputResultsDir(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt"));

						// JOptionPane shows each array element on its own line: the composed
						// sentence plus three fixed follow-up lines.
						showmessage = new String[4];
						showmessage[0] = inFileNotDeleted;
						showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
						showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
						showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

						JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
					}
				}
			} else if (_resultsNode.getType().equals("AP")) {
				// An AP node is removed from the tree before anything on disk is touched.
				boolean continueDeleting = true;

				String[] msgs = { RB.getStringResource("deleteNode.warnOnDelete.allChildrenVersions.txt") };
				int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), msgs, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				if (dlgRC == JOptionPane.YES_OPTION) {  // OK

					// == Remove <AP node>.
					_resultsTree.removeNodeFromParent(_resultsNode);

					// == Delete actual <AP node> from file system.
					continueDeleting = _genomicsApp.deleteDirsRecursively(_resultsNode.getLibName());

					// == Delete the <AP node> folder itself.
					if (continueDeleting) {
						// The recursive delete has succeeded, so the AP folder itself is now
						// removed; a folder that no longer exists counts as success.
						_inputFile = new File(_resultsNode.getLibName());
						if (_inputFile.exists()) {
							continueDeleting = _inputFile.delete();
							if (continueDeleting == false) {
								Object[] args2 = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), _inputFile.getName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
								inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args2);

								showmessage = new String[4];
								showmessage[0] = inFileNotDeleted;
								showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
								showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
								showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

								JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
							}
						}
					} else { // the AP folder contents could not be deleted
						// This failure message carries the full lib name path, whereas the
						// folder-delete failure above shows only the short name from File.getName.
						Object[] args2x = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), _resultsNode.getLibName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
						inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args2x);

						showmessage = new String[4];
						showmessage[0] = inFileNotDeleted;
						showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
						showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
						showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

						JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
					}

				}

			} else {
				if (_resultsNode.getType().equals("runFolder")) {

					String[] msgs = { RB.getStringResource("deleteNode.warnOnDelete.allChildrenVersions.txt") };
					int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), msgs, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					if (dlgRC == JOptionPane.YES_OPTION) {  // OK

						boolean continueDeleting = true;

						// The path runs root at index 0, then the AP node at index 1, then this
						// run node, so a run folder sits two levels below the root.
						TreeNode[] treeNodes = _resultsTree.getPathToRoot(_resultsNode);

						ResultsNode[] resNodes = new ResultsNode[treeNodes.length];
						ResultsNode rootNode = null;
						ResultsNode apNode = null;
						for (int level = 0; level < treeNodes.length; level++) {

							// Every node on the path is cast to ResultsNode; any other TreeNode
							// type would throw ClassCastException.
							resNodes[level] = (ResultsNode) treeNodes[level];
							if (level == 0) {
								rootNode = resNodes[level];
							} else if (level == 1) {
								apNode = resNodes[level];
							}
						}

						// Children are detached and the node leaves the tree before the disk work;
						// a later disk failure does not put it back.
						_resultsNode.removeAllChildren();
						_resultsTree.removeNodeFromParent(_resultsNode);

						// == Delete actual <run node> from file system.
						continueDeleting = _genomicsApp.deleteDirsRecursively(_resultsNode.getLibName());

						// == Delete the <run node> folder itself.
						if (continueDeleting) {
							_inputFile = new File(_resultsNode.getLibName());
							if (_inputFile.exists()) {
								continueDeleting = _inputFile.delete();
								if (continueDeleting == false) {
									Object[] args3 = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), _inputFile.getName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
									inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args3);

									showmessage = new String[4];
									showmessage[0] = inFileNotDeleted;
									showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
									showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
									showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

									JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
								} else {
									// The AP node's child count is read after this run node was
									// removed, so zero means it was the AP node's last run, and
									// only then is the AP folder removed.
									if (apNode.getChildCount() <= 0) {

										File apNodeFile = new File(apNode.getLibName());
										if (apNodeFile.exists()) {
											// File.delete removes only an empty directory, so this
											// succeeds only when nothing else is left in the AP
											// folder.
											continueDeleting = apNodeFile.delete();
											if (continueDeleting == false) {
												Object[] args3x = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), apNodeFile.getName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
												inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args3x);

												showmessage = new String[4];
												showmessage[0] = inFileNotDeleted;
												showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
												showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
												showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

												JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
												// Returning here stops the pruning, and the AP node
												// stays in the tree.
												return;
											} else {
												// With the AP node gone, an empty root triggers a
												// full cleanup of the results directories; that
												// call's result is not checked here.
												_resultsTree.removeNodeFromParent(apNode);

												if (rootNode.getChildCount() <= 0) {
													_genomicsApp.cleanAPResultsDirs();
												}
											}
										}
									}
								}
							}
						} else { // the run folder contents could not be deleted

							// Reports the run folder's full lib name path, since the folder
							// contents could not be removed.
							Object[] args4 = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), _resultsNode.getLibName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
							inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args4);

							showmessage = new String[4];
							showmessage[0] = inFileNotDeleted;
							showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
							showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
							showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

							JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
						}

					}
				} else if (_resultsNode instanceof PackageFileResultsNode || _resultsNode instanceof LogDataResultsNode) {

					// A single file or log node gets the single-item warning text, not the text
					// used for folders.
					String[] msgs = { RB.getStringResource("deleteNode.warnOnDelete.txt") };
					int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), msgs, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					if (dlgRC == JOptionPane.YES_OPTION) { // OK

						// The expected path is root, AP, run, then this node at index 3, so
						// rootNode, apNode and runNode come from indexes 0 to 2.
						TreeNode[] treeNodes = _resultsTree.getPathToRoot(_resultsNode);

						ResultsNode[] resNodes = new ResultsNode[treeNodes.length];
						ResultsNode rootNode = null;
						ResultsNode apNode = null;
						ResultsNode runNode = null;

						for (int level = 0; level < treeNodes.length; level++) {
							resNodes[level] = (ResultsNode) treeNodes[level];

							if (level == 0) {
								rootNode = resNodes[level];
							} else if (level == 1) {
								apNode = resNodes[level];
							} else if (level == 2) {
								runNode = resNodes[level];
							}
						}

						// The node leaves the tree before its file is deleted, so child counts
						// checked below already exclude it.
						_resultsTree.removeNodeFromParent(_resultsNode);

						boolean continueDeleting = true;

						// == Delete actual file.
						_inputFile = new File(_resultsNode.getLibName());

						File parentDir = _inputFile.getParentFile();

						PackageFileResultsNode packagefileNode = null;
						String parentDirString = parentDir.getAbsolutePath();
						String fileSep = System.getProperty("file.separator");
						parentDirString = parentDirString.concat(fileSep);
						if (_resultsNode instanceof PackageFileResultsNode) {
							packagefileNode = (PackageFileResultsNode) _resultsNode;
							if (packagefileNode.getType().equals("html")) {
								ArrayList listOfDependendentFiles = packagefileNode.getDependencies();
								for (int i = 0; i < listOfDependendentFiles.size(); i++) {
								}
							}
						}

						// A file already missing on disk leaves continueDeleting true, so pruning
						// goes on as if it had been deleted.
						if (_inputFile.exists()) {
							continueDeleting = _inputFile.delete();
						}

						if (continueDeleting == false) {
							Object[] args5 = { RB.getStringResource("dltActListener.startFileCouldNotBeDeleted.txt"), _inputFile.getName(), RB.getStringResource("dltActListener.endFileCouldNotBeDeleted1.txt") };
							inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args5);

							// A file failure uses a two-line message, where folder failures use
							// four lines.
							showmessage = new String[2];
							showmessage[0] = inFileNotDeleted;
							showmessage[1] = RB.getStringResource("dltActListener.endFileCouldNotBeDeleted2.txt");
							JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
						} else {

							// == Attempt to delete <runNode>
							if (runNode.getChildCount() <= 0) {
								// No more file/log data nodes under runNode.
								// Delete the runNode.

								File runFile = new File(runNode.getLibName());
								// Only an empty run folder can be deleted this way; any leftover
								// entry makes delete return false and stops the pruning.
								if (runFile.exists()) {
									continueDeleting = runFile.delete();
									if (continueDeleting == false) {
										Object[] args7 = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), runFile.getName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
										inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args7);

										showmessage = new String[4];
										showmessage[0] = inFileNotDeleted;
										showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
										showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
										showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

										JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
										// Stops before the AP level; the run node stays in the
										// tree.
										return;

									} else {
										// The run node is removed from the tree only after its
										// folder is gone, so the AP node's count below reflects
										// that.
										_resultsTree.removeNodeFromParent(runNode);
										if (apNode.getChildCount() <= 0) {

											File apNodeFile = new File(apNode.getLibName());
											if (apNodeFile.exists()) {
												continueDeleting = apNodeFile.delete();
												if (continueDeleting == false) {
													Object[] args8 = { RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted.txt"), apNodeFile.getName(), RB.getStringResource("dltActListener.startFolderCouldNotBeDeleted2.txt") };
													inFileNotDeleted = MessageFormat.format("{0}{1}{2}", args8);

													showmessage = new String[4];
													showmessage[0] = inFileNotDeleted;
													showmessage[1] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted1.txt");
													showmessage[2] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted2.txt");
													showmessage[3] = RB.getStringResource("dltActListener.endFolderCouldNotBeDeleted3.txt");

													JOptionPane.showMessageDialog(_genomicsApp.getFrame(), showmessage, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
													// Stops pruning; the AP node and the root stay as
													// they are.
													return;
												} else {
													_resultsTree.removeNodeFromParent(apNode);
													// An empty root triggers the directory cleanup;
													// unlike the run-folder branch, this also clears the
													// tree's remaining children.
													if (rootNode.getChildCount() <= 0) {
														_genomicsApp.cleanAPResultsDirs();
														_resultsTree.removeAllChildren();
													}
												}
											}
										}
									}
								}
							}

						}
					}
				}
			}
		}
	}
}
