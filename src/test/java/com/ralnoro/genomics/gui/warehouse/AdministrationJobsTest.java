package com.ralnoro.genomics.gui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Administration menu's jobs done by an administrator on the shared client, through its
 * menus, tabs and dialogs (needs a display), each checked in the store.
 */
public class AdministrationJobsTest {
  private static final String ENVIRONMENT = "A0000001.WHDWENV.A0000001";
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void usersAndGroups() throws Exception {
    SecurityAdminDlg sec = open("Security Administration", SecurityAdminDlg.class);
    press(sec, "Add User...");
    AddNewUserDlg add = window(AddNewUserDlg.class);
    press(add, "OK");
    assertEquals("Enter a user ID.", answer());
    type(add, "ann", "Ann", "Lee", "555-0101", "ann@lab.org", "Secret42", "Secret24");
    press(add, "OK");
    assertEquals("The password and its confirmation do not match.", answer());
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
    assertEquals(1, session().Security_Authenticate("ann", "Other42"), 0);

    choose(sec, "Groups");
    for (String[] group : new String[][] {{"lab", "Lab members"}, {"temp", "Temporary"}}) {
      press(sec, "Add Group...");
      AddNewGroupDlg g = window(AddNewGroupDlg.class);
      type(g, group);
      press(g, "OK");
      assertEquals("The group was registered.", answer());
      await(() -> !g.isShowing());
    }
    choose(sec, "Lab members");
    press(sec, "Add to Group...");
    press(null, "Anne Lee");
    press(sec, "Edit Group...");
    type(window(ViewEditGroupDlg.class), "Lab people");
    press(window(ViewEditGroupDlg.class), "OK");
    choose(sec, "Temporary");
    press(sec, "Delete Group");
    answer();
    await(() -> !listed(sec, "Temporary"));
    close(sec);
    assertEquals("[[EVERYONE, Every user], [LAB, Lab people]]", Arrays.deepToString(store().Security_JGetGroupList("ANN")));
    assertFalse(Arrays.deepToString(store().Security_GetAllGroupsList()).contains("TEMP"));
  }

  @Test
  public void objectAndApplicationAccess() throws Exception {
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
    assertEquals("RC", bob.Security_JCheckObjectAccess(1, ENVIRONMENT));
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
    assertEquals("server=lab", all(view, JTextComponent.class, x -> true).get(2).getText());
    close(view);
    press(reg, "Build Now");
    assertEquals("The metadata repository was built.", answer());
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
    press(add, ""); // the image's selector
    ImageSelectorDlg image = window(ImageSelectorDlg.class);
    choose(image, "camera.gif");
    press(image, "OK");
    await(() -> !image.isShowing());
    press(add, "OK");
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
    assertEquals("[GEL, Gel Photo, camera.gif, journal.gif, FILE]", Arrays.toString(store().PMR_JGetObjectTypeProperties("GEL")));

    choose(reg, "Extended Attributes");
    choose(reg, "Gel Photo");
    choose(reg, "XATTR02");
    press(reg, "Map...");
    MapEditExtAttributeDialog map = window(MapEditExtAttributeDialog.class);
    type(map, "Stain");
    press(map, "Date");
    press(map, "OK");
    choose(reg, "XATTR02 D Stain");
    press(reg, "Update...");
    MapEditExtAttributeDialog update = window(MapEditExtAttributeDialog.class);
    type(update, "Exposure date");
    press(update, "OK");
    choose(reg, "XATTR02 D Exposure date");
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
    assertEquals("", store().PMR_JGetObjectTypeProperties("GEL")[0]);
  }

  @Test
  public void auditSettingsAndSearch() throws Exception {
    long logins = auditedLogins();
    AuditAdminDialog admin = open("Audit Administration", AuditAdminDialog.class);
    for (String recorded : new String[] {"0.0", "1.0"}) {
      press(admin, "USER LOGIN");
      press(admin, "Apply");
      await(() -> Arrays.stream(store().Audit_GetActionSettingsArray()).anyMatch(a -> a[0].equals("USER LOGIN") && a[1].equals(recorded)));
      session().Security_Authenticate("ADMIN", InProcessServer.ADMIN_PASSWORD);
    }
    close(admin);

    AuditSearchDialog search = open("Audit Search", AuditSearchDialog.class);
    type(search, "17-12-2026");
    press(search, "Audit Search");
    assertEquals("Enter the date as 19FEB2001.", answer());
    type(search, "");
    choose(search, "ADMIN");
    press(search, "Audit Search");
    JTable table = await(() -> find(search, JTable.class, x -> true));
    MouseEvent header = new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0,
        table.getTableHeader().getHeaderRect(2).x + 2, 2, 1, false, MouseEvent.BUTTON1);
    SwingUtilities.invokeAndWait(() -> table.getTableHeader().dispatchEvent(header));
    List<String> actions = new ArrayList<String>();
    for (int row = 0; row < table.getRowCount(); row++) {
      actions.add(table.getValueAt(row, 2).toString());
    }
    close(search);
    assertEquals(actions.stream().sorted().collect(Collectors.toList()), actions);
    assertEquals(logins + 1, actions.stream().filter("USER LOGIN"::equals).count());
  }

  private static long auditedLogins() throws Exception {
    return Arrays.stream(store().Audit_JGetAuditTable("", "", "ADMIN", "USER LOGIN", "", "N")).filter(r -> r[2].equals("USER LOGIN")).count();
  }

  private static <T> T await(Callable<T> found) throws Exception {
    for (int i = 0; i < 200; i++) {
      T t = found.call();
      if (t != null && !Boolean.FALSE.equals(t)) {
        return t;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("not shown");
  }

  /** The showing components of that type in the container, in their order. */
  private static <T extends Component> List<T> all(Container c, Class<T> type, Predicate<T> p) {
    List<T> found = new ArrayList<T>();
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && child.isShowing() && p.test(type.cast(child))) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(all((Container) child, type, p));
      }
    }
    return found;
  }

  private static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
    List<T> found = all(c, type, p);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The showing window of that type. */
  private static <T extends Window> T window(Class<T> type) throws Exception {
    return await(() -> Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing()).map(type::cast)
        .findFirst().orElse(null));
  }

  /**
   * Clicks the enabled button (check box, menu item) so labelled in the container (null: in any
   * window), without waiting for what it opens.
   */
  private static void press(Container c, String text) throws Exception {
    Predicate<AbstractButton> p = x -> x.isEnabled() && text.equals(x.getText());
    AbstractButton b = await(() -> c != null ? find(c, AbstractButton.class, p) : Arrays.stream(Window.getWindows())
        .map(w -> find(w, AbstractButton.class, p)).filter(x -> x != null).findFirst().orElse(null));
    click(b);
  }

  private static void click(AbstractButton b) {
    SwingUtilities.invokeLater(() -> {
      if (b instanceof JMenuItem) {
        b.doClick();
      } else { // a mouse click: some buttons act on the press
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
          b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
        }
      }
    });
  }

  private static void close(Window w) throws Exception {
    press(w, "Close");
    await(() -> !w.isShowing());
  }

  /** The text of the message now shown, answered with OK. */
  private static String answer() throws Exception {
    JOptionPane pane = await(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
        .map(w -> find(w, JOptionPane.class, x -> true)).filter(x -> x != null).findFirst().orElse(null));
    Object m = pane.getMessage();
    SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
    await(() -> !pane.isShowing());
    return m instanceof Object[] ? Arrays.toString((Object[]) m) : m.toString();
  }

  /** Types into the editable fields of a window in their order; null leaves one as it is. */
  private static void type(Container c, String... texts) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      List<JTextComponent> fields = all(c, JTextComponent.class, JTextComponent::isEditable);
      for (int i = 0; i < texts.length; i++) {
        if (texts[i] != null) {
          fields.get(i).setText(texts[i]);
        }
      }
    });
  }

  /** Selects the tab, list or combo box entry, or tree node, that shows the text. */
  private static void choose(Container c, String text) throws Exception {
    Predicate<Object> shows = o -> o.toString().contains(text);
    Component target = await(() -> find(c, Component.class, x -> x instanceof JTabbedPane && ((JTabbedPane) x).indexOfTab(text) >= 0
        || x instanceof JList && index(((JList<?>) x).getModel(), shows) >= 0 || x instanceof JComboBox && index(((JComboBox<?>) x).getModel(), shows) >= 0
        || x instanceof JTree && node((JTree) x, shows) != null));
    SwingUtilities.invokeAndWait(() -> {
      if (target instanceof JTabbedPane) {
        ((JTabbedPane) target).setSelectedIndex(((JTabbedPane) target).indexOfTab(text));
      } else if (target instanceof JList) {
        ((JList<?>) target).setSelectedIndex(index(((JList<?>) target).getModel(), shows));
      } else if (target instanceof JComboBox) {
        ((JComboBox<?>) target).setSelectedIndex(index(((JComboBox<?>) target).getModel(), shows));
      } else {
        ((JTree) target).setSelectionPath(new TreePath(node((JTree) target, shows).getPath()));
      }
    });
  }

  /** Whether a list of the container shows an entry with the text. */
  private static boolean listed(Container c, String text) {
    return find(c, JList.class, x -> index(x.getModel(), o -> o.toString().contains(text)) >= 0) != null;
  }

  private static int index(ListModel<?> model, Predicate<Object> shows) {
    for (int i = 0; i < model.getSize(); i++) {
      if (shows.test(model.getElementAt(i))) {
        return i;
      }
    }
    return -1;
  }

  private static DefaultMutableTreeNode node(JTree tree, Predicate<Object> shows) {
    return Collections.list(((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration()).stream().filter(shows)
        .map(DefaultMutableTreeNode.class::cast).findFirst().orElse(null);
  }

  /** Opens the job's dialog from the Administration menu. */
  private static <T extends Window> T open(String item, Class<T> type) throws Exception {
    JMenuItem menuItem = item(InProcessServer.client().getJMenuBar(), item);
    SwingUtilities.invokeLater(menuItem::doClick);
    return window(type);
  }

  private static JMenuItem item(MenuElement menu, String text) {
    for (MenuElement e : menu.getSubElements()) {
      JMenuItem found = e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()) ? (JMenuItem) e : item(e, text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static GDWApplicationInterface session() throws Exception {
    return ((GDWAppFactoryInterface) Naming.lookup(InProcessServer.rmi() + "/GDWAppFactory")).createApplication(false);
  }

  private static GDWApplicationInterface store() throws Exception {
    return InProcessServer.client().getgdwApp();
  }
}
