package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Tab showing a node's general properties read-only: name, type, description, location, the
 * environment it belongs to, project, contact, version, dates, size and ID. Rows with no value are
 * left out.
 */
public class GeneralTab extends JPanel implements GuiConsts {

    private JPanel _topPanel;
    private int _row = 0;

    /**
     * whProps are the attributes of the node's environment: [0] path, [1] description. fileSize is
     * -999 when the size is not known (every type except WHINFOFL and WHDATTBL), -1 when the file
     * is missing; neither shows a size.
     */
    public GeneralTab( TreeNodes node, String[] whProps, String itemType, long fileSize ) {

        _topPanel = new JPanel(new GridBagLayout());

        NumberFormat numberFormat = NumberFormat.getInstance();
        String type = node.getObjectCode().equals("") ? itemType : node.getObjectCode();
        // An environment is located by its own path; other items by their physical file.
        String location = itemType.equals("WHDWENV") ? whProps[0] : node.getPhysicalPath();

        addRow("generalTab.Name.txt", node.getName());
        addRow("generalTab.Type.txt", type);
        addRow("generalTab.Description.txt", node.getDesc());
        addRow("generalTab.Location.txt", location);
        addRow("generalTab.Environment.txt", whProps[1]);
        addRow("generalTab.Project.txt", node.getprojectName());
        addRow("generalTab.Contact.txt", node.getcontact());
        if (node.getversion() > 0) {
            addRow("generalTab.Version.txt", numberFormat.format(node.getversion()));
        }
        addRow("generalTab.Created.txt", node.getcreationDate());
        addRow("generalTab.Modified.txt", node.getmodificationDate());
        if (fileSize >= 0) {
            Object[] args = { numberFormat.format(fileSize) };
            addRow("generalTab.Size.txt", MessageFormat.format(RB.getStringResource("generalTab.Bytes.txt"), args));
        }
        addRow("generalTab.ID.txt", node.getItemFullID());

        // The rows keep their size in the top left corner; the space left over stays empty.
        setLayout(new BorderLayout());
        JPanel extPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
        extPanel.add(_topPanel);
        add(extPanel, BorderLayout.NORTH);
    }

    /**
     * Adds a label and a read-only field holding value, unless value is empty.
     */
    private void addRow( String labelKey, String value ) {
        if (value == null || value.trim().equals("")) {
            return;
        }
        JLabel label = new JLabel(RB.getStringResource(labelKey));
        JTextField field = new JTextField(value, 40);
        field.setEditable(false);
        // Without a border and on the panel's background, the read-only text reads as a value.
        field.setBorder(null);
        field.setBackground(_topPanel.getBackground());
        field.setCaretPosition(0);
        label.setLabelFor(field);

        _topPanel.add(label, cell(0, new Insets(0,8,8,0)));
        _topPanel.add(field, cell(1, new Insets(0,8,8,8)));
        _row++;
    }

    private GridBagConstraints cell( int column, Insets insets ) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = column;
        gbc.gridy = _row;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = insets;
        return gbc;
    }
}
