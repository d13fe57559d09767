package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Base class that implements internal frame functionality for
 * others in the Research Data Management framework.
 */

public class GInternalFrame
                    extends     JInternalFrame
                    implements  InternalFrameListener, ActionListener
{
    private JPanel buttonPanel;
	private JPanel mainPanel = null;
    private JButton btnExtra;
    private JButton btnOk;
    private JButton btnCancel;
    private JButton btnHelp;
	private String _helpName;

	// Help ID for the specific dialog box
	private SASJavaHelp _sasJH;

	private boolean _extra;

	public JButton getOKButton()
	{
		return btnOk;
	}

	public JButton getCancelButton()
	{
        return btnCancel;
	}

    public JButton getExtraButton()
	{
        return btnExtra;
	}

    public JButton getHelpButton()
	{
        return btnHelp;
	}

    public void setHelpName(String helpName)
    {
        _helpName = helpName;
    }

    public GInternalFrame(String title, String helpName)
    {
		// The defaults are: no Extra button, not resizable, closable, not maximizable,
		// iconifiable.
		this(title, false, false, true, false, true, helpName);
    }

    public GInternalFrame(String title)
    {
		this(title, false, false, true, false, true, "");
    }

    public GInternalFrame(String title, boolean extra, String helpName)
    {
		this(title, extra, false, true, false, true, helpName);
    }

    public GInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable, 
						  boolean iconifiable, String helpName)
    {
		// This overload never shows the Extra button.
		this(title, false, resizable, closable, maximizable, iconifiable, helpName);
    }

	/**
	 * GInternalFrame class.
	 * @param title Title of the internal frame
	 */

    public GInternalFrame(String title, boolean extra, boolean resizable, boolean closable, boolean maximizable, 
						  boolean iconifiable, String helpName)
    {
        super(title, resizable, closable, maximizable, iconifiable);
		// _extra must be set before updateButtonPanel(), because it chooses the default button.
		_extra = extra;
		setFrameIcon(ImageHandler.getImageIcon("SASResearchDataMgmt.gif"));
        setMainPanel(new JPanel());
		setBackground(Color.lightGray);
		// JInternalFrame has no dialogInit hook, so the buttons are built here. makeButtons must
		// precede layoutWidgets and updateButtonPanel, which use buttonPanel and the buttons.
		makeButtons();
		layoutWidgets();
		updateButtonPanel();
		btnExtra.setVisible(_extra);
		addInternalFrameListener(this);
		_helpName = helpName;
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {
                public void actionPerformed(ActionEvent e)
                {
					// Listeners, including this frame, receive INTERNAL_FRAME_CLOSED before
					// dispose(), so the menu bar is restored when Escape is pressed.
					fireInternalFrameEvent(InternalFrameEvent.INTERNAL_FRAME_CLOSED);
                    dispose();
                }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
    }


    private void makeButtons()
    {
        enableEvents(WindowEvent.WINDOW_EVENT_MASK);
        // The frame keeps the resizable value that super() applied from the constructor argument.
        setResizable(resizable);
        buttonPanel = new JPanel();
        btnHelp = new JButton();
        btnOk = new JButton();
        btnExtra = new JButton();
        btnCancel = new JButton();
    }

	public String getHelpName()
	{
		return _helpName;
	}

    private void layoutWidgets()
    {
        Container mainCont = getContentPane();
        // Making sure that there is no border for the equivalent of
        // setBorder(null).
        if (mainCont instanceof JComponent)
        {
            ((JComponent) mainCont).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 6));
        }
        // Set empty border on the button panel to add space on top.
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        btnCancel.setText(RB.getStringResource("Common.Cancel.txt"));
        btnCancel.addActionListener(this);
        btnHelp.setText(RB.getStringResource("Common.Help.txt"));
        btnHelp.setMnemonic(KeyEvent.VK_H);
        btnHelp.addActionListener(this);
        btnOk.setText(RB.getStringResource("Common.OK.txt"));
        btnOk.addActionListener(this);
        // Extra button
		btnExtra.setText(RB.getStringResource("Common.Extra.txt"));
        btnExtra.addActionListener(this);
        // Add buttons to the content pane. Right alignment of the buttons
        // is done by flow layout for the button panel.
        JPanel rightAlignedPanel = new JPanel(
            new FlowLayout(FlowLayout.RIGHT, 0, 0));
        rightAlignedPanel.add(buttonPanel);
        getContentPane().add(rightAlignedPanel, BorderLayout.SOUTH);
    }

	private void updateButtonPanel()
	{
		// removeAll() keeps repeated calls from adding the buttons twice.
		buttonPanel.removeAll();
		// Lay the buttons out in a single row.
        int numButtons = 4;
		buttonPanel.setLayout(new GridLayout(1, numButtons, 5, 0));
        buttonPanel.add(btnExtra);
        buttonPanel.add(btnOk);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);
		// When Extra is shown it becomes the Enter key's button. Here onExtra() does nothing
		// unless a subclass overrides it.
		if (_extra)
		{
			btnExtra.setDefaultCapable(true);
			getRootPane().setDefaultButton(btnExtra);
		}
		else
		{
			btnOk.setDefaultCapable(true);
			getRootPane().setDefaultButton(btnOk);
		}
	}

	/**
	* This method has been overridden to ensure that the frame is packed
    * before it is shown.
	*/
	public void show()
	{
        // Unlike GDialog, the frame is packed but not centered.
        pack();
        super.show();
	}

	public JPanel getMainPanel()
	{
        return mainPanel;
	}

	public void setMainPanel(JPanel mPanel)
	{
        mainPanel = mPanel;
        getContentPane().add(mainPanel, BorderLayout.CENTER);
	}

    /**
       This method will be executed when the user presses the OK button.
    */
    protected void onOK()
    {
		// OK and Cancel close the frame in the same way and record no return value; subclasses
		// override them to act.
		fireInternalFrameEvent(InternalFrameEvent.INTERNAL_FRAME_CLOSED);
		this.dispose();
    }

	/**
		This method will be executed when the user presses the Cancel button.
	*/
	protected void onCancel()
	{
		fireInternalFrameEvent(InternalFrameEvent.INTERNAL_FRAME_CLOSED);
		this.dispose();
	}

	/**
		This method will be executed when the user presses the extra button.
	*/
	protected void onExtra(){}

	protected void onHelp()
	{
		// No activation window is set, unlike GDialog.onHelp().
		_sasJH = new SASJavaHelp("sds");
		_sasJH.showContext(_helpName);
	}

	/**
		Handler for the actionPerformed method.
	*/
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnCancel)
        {
            onCancel();
        }
        else if (e.getSource() == btnOk)
        {
            onOK();
        }
        else if (e.getSource() == btnExtra)
        {
            onExtra();
        }
		else if (e.getSource() == btnHelp)
		{
			onHelp();
		}
    }

	public void internalFrameOpened(InternalFrameEvent e)
	{
	}

	public void internalFrameDeiconified(InternalFrameEvent e)
	{
	}

	/**
	 * The top menu is re-shown each time any framework internal frame gains focus.
	 */
	public void internalFrameActivated(InternalFrameEvent e)
	{
		//force top menu to always be displayed
        GenomicsApp.showAlwaysMenuBar();
	}

	public void internalFrameIconified(InternalFrameEvent e)
	{
	}

	public void internalFrameDeactivated(InternalFrameEvent e)
	{
	}

	public void internalFrameClosing(InternalFrameEvent e)
	{
	}

	/**
	 * This also runs for the CLOSED events fired by onOK, onCancel and Escape.
	 */
	public void internalFrameClosed(InternalFrameEvent e)
	{
		//force top menu to always be displayed
        GenomicsApp.showAlwaysMenuBar();
	}

}
