/*
 * Drives the shared client's administration dialogs end to end through InProcessServer's helpers.
 * Each test opens a dialog from its menu entry, fills and presses its controls, checks the message
 * that follows, and then reads the result back through the store. store() uses the client's own
 * store connection. session() looks up a separate application over RMI, so
 * objectAndApplicationAccess can check rights as the user bob while the GUI works as the
 * administrator. close() and listed() wait for a dialog to hide or a list entry to vanish, because
 * the GUI applies these changes after the press returns.
 */
package com.ralnoro.genomics.gui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.ralnoro.genomics.InProcessServer.all;
import static com.ralnoro.genomics.InProcessServer.answer;
import static com.ralnoro.genomics.InProcessServer.await;
import static com.ralnoro.genomics.InProcessServer.click;
import static com.ralnoro.genomics.InProcessServer.edt;
import static com.ralnoro.genomics.InProcessServer.choose;
import static com.ralnoro.genomics.InProcessServer.find;
import static com.ralnoro.genomics.InProcessServer.index;
import static com.ralnoro.genomics.InProcessServer.node;
import static com.ralnoro.genomics.InProcessServer.open;
import static com.ralnoro.genomics.InProcessServer.press;
import static com.ralnoro.genomics.InProcessServer.type;
import static com.ralnoro.genomics.InProcessServer.window;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Administration menu's jobs done by an administrator on the shared client, through its
 * menus, tabs and dialogs (needs a display), each checked in the store.
 */
public class AdministrationJobsTest {
  /**
   * The object ID that Security_JCheckObjectAccess is given after records are added under Common
   * Warehouse Environment; the checks read bob's rights on it.
   */
  private static final String ENVIRONMENT = "A0000001.WHDWENV.A0000001";
  /**
   * JUnit gives each test a fresh folder and deletes it afterwards; environments() builds its
   * master directory there.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void usersAndGroups() throws Exception {
    // The first OK is pressed with the dialog empty and must be refused for the missing ID. The
    // second OK is refused for the mismatched passwords. The third OK succeeds once only the
    // password pair is retyped.
    SecurityAdminDlg sec = open("Security Administration", SecurityAdminDlg.class);
    press(sec, "Add User...");
    AddNewUserDlg add = window(AddNewUserDlg.class);
    press(add, "OK");
    assertEquals("Enter a user ID.", answer());
    type(add, "ann", "Ann", "Lee", "555-0101", "ann@lab.org", "Secret42", "Secret24");
    press(add, "OK");
    assertEquals("The password and its confirmation do not match.", answer());
    // The nulls keep the first five fields as they were typed before, so only the password and its
    // confirmation get new text.
    type(add, null, null, null, null, null, "Secret42", "Secret42");
    press(add, "OK");
    assertEquals("The user was registered.", answer());
    choose(sec, "Ann Lee");
    press(sec, "Edit User...");
    type(window(ViewEditUserDlg.class), "Anne");
    press(window(ViewEditUserDlg.class), "OK");
    choose(sec, "Anne Lee");
    press(sec, "Reset Password");
    ResetUserPasswordDlg reset = window(ResetUserPasswordDlg.class);
    type(reset, "Other42", "Other42");
    press(reset, "OK");
    assertEquals("The password was reset.", answer());
    // The new password is tried through a separate session, not the GUI. A result of 1 means it
    // was accepted. The third argument is the zero tolerance of the double comparison.
    assertEquals(1, session().Security_Authenticate("ann", "Other42"), 0);

    choose(sec, "Groups");
    for (String[] group : new String[][] {{"lab", "Lab members"}, {"temp", "Temporary"}}) {
      press(sec, "Add Group...");
      AddNewGroupDlg g = window(AddNewGroupDlg.class);
      type(g, group);
      press(g, "OK");
      assertEquals("The group was registered.", answer());
      // Waits until this group's dialog is gone, so that window(AddNewGroupDlg.class) in the next
      // pass cannot pick up the old dialog.
      await(() -> !g.isShowing());
    }
    choose(sec, "Lab members");
    press(sec, "Add to Group...");
    // The user button is looked up without a container, because it appears in whatever window Add
    // to Group opened.
    press(null, "Anne Lee");
    press(sec, "Edit Group...");
    type(window(ViewEditGroupDlg.class), "Lab people");
    press(window(ViewEditGroupDlg.class), "OK");
    choose(sec, "Temporary");
    press(sec, "Delete Group");
    // This confirms the delete; its wording is not checked.
    answer();
    await(() -> !listed(sec, "Temporary"));
    close(sec);
    // User and group IDs come back in upper case, so the user typed as "ann" is queried as ANN.
    // Her groups are EVERYONE and LAB, and LAB shows the description as edited.
    assertEquals("[[EVERYONE, Every user], [LAB, Lab people]]", Arrays.deepToString(store().Security_JGetGroupList("ANN")));
    assertFalse(Arrays.deepToString(store().Security_GetAllGroupsList()).contains("TEMP"));
  }

  @Test
  public void objectAndApplicationAccess() throws Exception {
    // Bob is added straight through the store and then logs in with his own session, so each
    // access check below reports his rights and not the administrator's.
    store().Security_JAddUser("Roe", "Bob", "", "", "BOB", "Secret42", 90);
    GDWApplicationInterface bob = session();
    bob.Security_Authenticate("bob", "Secret42");
    SecurityAdminDlg sec = open("Security Administration", SecurityAdminDlg.class);
    choose(sec, "Object Access");
    choose(sec, "Common Warehouse Environment");
    press(sec, "Add Record...");
    AddObjectAccessDialog add = window(AddObjectAccessDialog.class);
    choose(add, "Bob Roe");
    press(add, "Create");
    press(add, "OK");
    assertEquals("The object access record was added.", answer());
    // After a record with Create checked, bob's rights on the environment read RC. After Delete is
    // added they read RCD, and once the record is removed they read R.
    assertEquals("RC", bob.Security_JCheckObjectAccess(1, ENVIRONMENT));
    // List entries start with the rights padded to a fixed width, so the text to choose changes
    // with each step, from "RC     Bob Roe" to "RCD    Bob Roe".
    choose(sec, "RC     Bob Roe");
    press(sec, "Modify Record...");
    ModifyObjectAccessDialog modify = window(ModifyObjectAccessDialog.class);
    press(modify, "Delete");
    press(modify, "OK");
    assertEquals("The object access record was changed.", answer());
    assertEquals("RCD", bob.Security_JCheckObjectAccess(1, ENVIRONMENT));
    choose(sec, "RCD    Bob Roe");
    press(sec, "Delete Record");
    answer();
    await(() -> !listed(sec, "Bob"));
    assertEquals("R", bob.Security_JCheckObjectAccess(1, ENVIRONMENT));

    choose(sec, "Application Access");
    choose(sec, "Registry Manager");
    press(sec, "Add Record...");
    AddApplicationAccessDialog grant = window(AddApplicationAccessDialog.class);
    choose(grant, "Bob Roe");
    press(grant, "Has access");
    press(grant, "OK");
    assertEquals("The application access record was added.", answer());
    // The second row's second column moves from 1.0 to 0.0 as the access is granted and then
    // revoked. The list entries show the same change, marked X and then N.
    assertEquals("1.0", bob.Security_GetApplicationAccessList()[1][1]);
    choose(sec, "X    Bob Roe");
    press(sec, "Modify Record...");
    ModifyApplicationAccessDialog revoke = window(ModifyApplicationAccessDialog.class);
    press(revoke, "Has access");
    press(revoke, "OK");
    assertEquals("The application access record was changed.", answer());
    assertEquals("0.0", bob.Security_GetApplicationAccessList()[1][1]);
    choose(sec, "N    Bob Roe");
    press(sec, "Delete Record");
    answer();
    await(() -> !listed(sec, "Bob"));
    close(sec);
    assertFalse(Arrays.deepToString(store().Security_JGetApplAccessList(2)).contains("BOB"));
  }

  @Test
  public void environments() throws Exception {
    // The folder with the whenv.sas7bdat file is the valid choice. Its parent, the temporary root,
    // is refused first with the invalid-environment message.
    File master = new File(tmp.getRoot(), "Lab/_MASTER");
    InProcessServer.write(new File(master, "whenv.sas7bdat"), "# an environment's master directory\nName\tOptions\nLab Environment\tserver=lab\n");
    RegistryManagerDlg reg = open("Registry Manager", RegistryManagerDlg.class);
    press(reg, "Add...");
    RegisterEnvironmentDialog add = window(RegisterEnvironmentDialog.class);
    type(add, tmp.getRoot().getPath());
    press(add, "OK");
    assertEquals("The selected folder is not a valid environment.", answer());
    type(add, master.getPath());
    press(add, "OK");
    choose(reg, "Lab Environment");
    press(reg, "View...");
    ViewEnvironmentDialog view = window(ViewEnvironmentDialog.class);
    // The dialog's third text component shows the options column of the file written above.
    assertEquals("server=lab", all(view, JTextComponent.class, x -> true).get(2).getText());
    close(view);
    press(reg, "Build Now");
    assertEquals("The metadata repository was built.", answer());
    // Building adds a node to the client's repository tree, and the test waits for that node.
    await(() -> node(InProcessServer.client().getRDMTree(), o -> o.toString().equals("Lab Environment")));
    choose(reg, "Lab Environment");
    press(reg, "Delete");
    answer();
    await(() -> !listed(reg, "Lab"));
    close(reg);
    assertFalse(Arrays.deepToString(store().PMR_JGetWarehouseList()).contains("Lab Environment"));
  }

  @Test
  public void objectTypesAndExtendedAttributes() throws Exception {
    RegistryManagerDlg reg = open("Registry Manager", RegistryManagerDlg.class);
    choose(reg, "Object Types");
    press(reg, "Add...");
    AddObjectTypeDialog add = window(AddObjectTypeDialog.class);
    type(add, "Gel Image", "gel");
    press(add, "Unstructured data");
    // The image selectors are buttons with empty text. The first one sets the type's image, and
    // the second (index 1 below) sets the image for its versions.
    press(add, ""); // the image's selector
    ImageSelectorDlg image = window(ImageSelectorDlg.class);
    choose(image, "camera.gif");
    press(image, "OK");
    await(() -> !image.isShowing());
    press(add, "OK");
    // OK is refused until the version image is chosen as well.
    assertEquals("Select an image for the versions of the object type.", answer());
    click(all(add, AbstractButton.class, x -> x.getText().isEmpty()).get(1));
    ImageSelectorDlg version = window(ImageSelectorDlg.class);
    type(version, "journal.gif");
    press(version, "OK");
    await(() -> !version.isShowing());
    press(add, "OK");
    choose(reg, "Gel Image");
    press(reg, "Edit...");
    AddObjectTypeDialog edit = window(AddObjectTypeDialog.class);
    type(edit, "Gel Photo");
    press(edit, "OK");
    answer();
    // The stored properties hold the ID, the edited name, both images and FILE for unstructured
    // data.
    assertEquals("[GEL, Gel Photo, camera.gif, journal.gif, FILE]", Arrays.toString(store().PMR_JGetObjectTypeProperties("GEL")));

    choose(reg, "Extended Attributes");
    choose(reg, "Gel Photo");
    choose(reg, "XATTR02");
    press(reg, "Map...");
    MapEditExtAttributeDialog map = window(MapEditExtAttributeDialog.class);
    type(map, "Stain");
    press(map, "Date");
    press(map, "OK");
    // After mapping, the entry reads slot, type letter and label, with D for the Date type. The
    // test chooses it by that text and again after the label is changed.
    choose(reg, "XATTR02 D Stain");
    press(reg, "Update...");
    MapEditExtAttributeDialog update = window(MapEditExtAttributeDialog.class);
    type(update, "Exposure date");
    press(update, "OK");
    choose(reg, "XATTR02 D Exposure date");
    // Row 1 is the mapping for XATTR02 after the update.
    assertEquals("[XATTR02, D, Exposure date]", Arrays.toString(store().PMR_JGetExtAttrMapList("GEL")[1]));
    press(reg, "Unmap");
    answer();
    await(() -> !listed(reg, "Exposure"));
    choose(reg, "Object Types");
    choose(reg, "Gel Photo");
    press(reg, "Delete");
    answer();
    await(() -> !listed(reg, "Gel"));
    close(reg);
    // Once the type is deleted, the properties lookup for GEL returns an empty first field.
    assertEquals("", store().PMR_JGetObjectTypeProperties("GEL")[0]);
  }

  @Test
  public void auditSettingsAndSearch() throws Exception {
    // Counts the ADMIN logins already recorded, so the final check is relative to this baseline.
    long logins = auditedLogins();
    AuditAdminDialog admin = open("Audit Administration", AuditAdminDialog.class);
    // Pressing USER LOGIN toggles it. The first pass turns recording off (0.0) and logs in
    // unrecorded; the second turns it on (1.0) and logs in recorded. From a baseline of n, the
    // search should therefore show n + 1.
    for (String recorded : new String[] {"0.0", "1.0"}) {
      press(admin, "USER LOGIN");
      press(admin, "Apply");
      await(() -> Arrays.stream(store().Audit_GetActionSettingsArray()).anyMatch(a -> a[0].equals("USER LOGIN") && a[1].equals(recorded)));
      session().Security_Authenticate("ADMIN", InProcessServer.ADMIN_PASSWORD);
    }
    close(admin);

    AuditSearchDialog search = open("Audit Search", AuditSearchDialog.class);
    // A date in the wrong form is refused, and the field is then cleared so that the search runs
    // on the user alone.
    type(search, "17-12-2026");
    press(search, "Audit Search");
    assertEquals("Enter the date as 19FEB2001.", answer());
    type(search, "");
    choose(search, "ADMIN");
    press(search, "Audit Search");
    // the result table once laid out: its columns have the widths the dialog gave them
    JTable table = await(() -> edt(() -> find(search, JTable.class, x -> Collections.list(x.getColumnModel().getColumns())
        .stream().allMatch(c -> c.getWidth() == c.getPreferredWidth()))));
    List<String> actions = new ArrayList<String>();
    edt(() -> {
      JTableHeader header = table.getTableHeader();
      // A click on the third column's header sorts the table by action, and the rows are read in
      // the same event-thread task right after.
      header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, header.getHeaderRect(2).x + 2, 2, 1, false,
          MouseEvent.BUTTON1));
      for (int row = 0; row < table.getRowCount(); row++) {
        actions.add(table.getValueAt(row, 2).toString());
      }
    });
    close(search);
    // The read actions must already be in ascending order, which shows the header click sorted
    // them.
    assertEquals(actions.stream().sorted().collect(Collectors.toList()), actions);
    assertEquals(logins + 1, actions.stream().filter("USER LOGIN"::equals).count());
  }

  private static long auditedLogins() throws Exception {
    // Asks the store for ADMIN's USER LOGIN records and counts the rows whose third column is that
    // action.
    return Arrays.stream(store().Audit_JGetAuditTable("", "", "ADMIN", "USER LOGIN", "", "N")).filter(r -> r[2].equals("USER LOGIN")).count();
  }

  /**
   * Presses Close and waits for the window to hide, so later lookups do not find it.
   */
  private static void close(Window w) throws Exception {
    press(w, "Close");
    await(() -> !w.isShowing());
  }

  /** Whether a list of the container shows an entry with the text. */
  private static boolean listed(Container c, String text) {
    // Matches by substring over every JList in the container, so "Bob" matches an entry such as
    // "RC     Bob Roe".
    return find(c, JList.class, x -> index(x.getModel(), o -> o.toString().contains(text)) >= 0) != null;
  }

  /**
   * Each call gets a new application object from the RMI factory, independent of the client's own
   * connection.
   */
  private static GDWApplicationInterface session() throws Exception {
    return ((GDWAppFactoryInterface) Naming.lookup(InProcessServer.rmi() + "/GDWAppFactory")).createApplication(false);
  }

  private static GDWApplicationInterface store() throws Exception {
    return InProcessServer.client().getgdwApp();
  }
}
