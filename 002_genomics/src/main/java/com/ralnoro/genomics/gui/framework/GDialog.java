package com.ralnoro.genomics.gui.framework;

import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Base class that implements dialog functionality for
 * others in the Research Data Management framework.
 */

public class GDialog extends JDialog implements ActionListener
{
    /**
     * The default is CANCEL, so Escape, which only disposes, reports CANCEL unless an Extra press
     * set EXTRA earlier.
     */
    private int returnValue = GuiFrameworkConsts.CANCEL;
    private JFrame _frame = null;
    /**
     * These fields have no initializers on purpose. dialogInit() fills them while JDialog's
     * constructor runs, and a field initializer would run afterwards and reset them.
     */
    private JPanel buttonPanel;
	private JPanel mainPanel = null;
    private JButton btnExtra;
    private JButton btnOk;
    private JButton btnCancel;
    private JButton btnHelp;

	// Help ID for the specific dialog box
	private SASJavaHelp _sasJH;
    private String _helpName;

	public JButton getOKButton()
	{
		return btnOk;
	}
	public JButton getCancelButton()
	{
        return btnCancel;
	}
    public JButton getHelpButton()
    {
        return btnHelp;
    }
    public JButton getExtraButton()
	{
        return btnExtra;
	}
	/**
      Method to specify the name of the extra button.
      @param extraName Button label
    */
    public void setExtraName(String extraName)
	{
        btnExtra.setText(extraName);
	}
    public void setHelpName(String helpName)
    {
        _helpName = helpName;
    }
    /**
	* Dialog class.
	* @param title Title of the dialog box.
	* @param modal true if the dialog is modal.
	* @param frame parent window
	*/
    public GDialog(String title, boolean modal, JFrame frame, String helpName)
    {
        this(title, modal, false, frame, helpName);
    }

    public GDialog(String title, boolean modal, boolean extra, JFrame frame, String helpName)
    {
        // JDialog's constructor calls the overridden dialogInit(), so the buttons already exist
        // before the next line uses btnExtra.
        super(frame);
        _frame = frame;
        setTitle(title);
        setModal(modal);
        // The main panel takes CENTER of the content pane; the button row takes SOUTH.
        setMainPanel(new JPanel());
        btnExtra.setVisible(extra);
        setHelpName(helpName);

        // Escape calls dispose() directly and bypasses onCancel() and the window listener, so the
        // return value is left as it is.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {
                public void actionPerformed(ActionEvent e)
                {
                    dispose();
                }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
    }

	/**
	   Constructor that initializes some of the GUI components.
	   @param title Title of the dialog box.
	   @param modal true if the dialog is modal.
	*/
    public GDialog(String title, boolean modal, JFrame frame)
    {
        this(title, modal, false, frame, "");
    }

	/**
	   GDialog does additional laying out of component.
	*/
	protected void dialogInit()
          {
              super.dialogInit();
              // makeButtons must run first, because layoutWidgets and updateButtonPane1 use the
              // buttons it creates.
              makeButtons();
              layoutWidgets();
              updateButtonPane1();
          }

    private void makeButtons()
    {
        // Window events are enabled so that the close box reaches windowClosing and goes through
        // onCancel().
        enableEvents(WindowEvent.WINDOW_EVENT_MASK);
        setResizable(false);
        buttonPanel = new JPanel();
        btnHelp = new JButton();
        btnOk = new JButton();
        btnExtra = new JButton();
        btnCancel = new JButton();

        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                onCancel();
            }
        });
    }

    private void layoutWidgets()
    {
        Container pane = getContentPane();
        // Making sure that there is no border for the equivalent of
        // setBorder(null).
        if (pane instanceof JComponent)
        {
            ((JComponent) pane).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 11));
        }
        // Set empty border on the button panel to add space on top.
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(17, 0, 0, 0));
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

	/**
	 * removeAll() comes first because setModal calls this again, and without it the buttons would
	 * be added twice. GridLayout gives all four buttons equal width with a 5-pixel gap.
	 */
	private void updateButtonPane1()
	{
		buttonPanel.removeAll();
		// Lay the buttons out in a single row.
        int numButtons = 4;
		buttonPanel.setLayout(new GridLayout(1, numButtons, 5, 0));
        buttonPanel.add(btnExtra);
        buttonPanel.add(btnOk);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);

		btnOk.setDefaultCapable(true);
        // Enter presses OK and runs onOK().
        getRootPane().setDefaultButton(btnOk);
	}

	public void setModal(boolean modal)
	{
        super.setModal(modal);
		updateButtonPane1();
	}

	/**
		This returns the return value of the dialog box.
		@return The return value of the dialog box.
		@see setReturnValue
	*/
	public final int getReturnValue()
	{
		return returnValue;
	}
	/**
		Sets the return value of the dialog box.
		@param retVal The return value of the dialog box.
	*/
	public void setReturnValue(int retVal)
	{
		returnValue = retVal;
	}
	/**
		This method has been overridden to ensure that the dialog box is packed
        and centered relative to the parent window.
	*/
	public void show()
	{
        // pack() must come before center(), because center() reads the packed size from
        // getBounds().
        pack();
		center();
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
		This method ensures that the dialog is always centered relative to
		its parent window.
	*/
	private void center()
	{
		// Without a parent frame, the dialog stays at its default location.
		if(_frame != null)
		{
            setLocationRelativeTo(_frame);

			// determine appRec
			Rectangle appRec = new Rectangle();
			appRec = _frame.getBounds();

			// determine dlgRec
			Rectangle dlgRec = new Rectangle();
			dlgRec = this.getBounds();

			// determine app center
			int appCenX = appRec.x + appRec.width / 2;
			int appCenY = appRec.y + appRec.height / 2;

			// determine new location for dialog that places it in the center of app
			int dlgX = appCenX - (dlgRec.width/2);
			int dlgY = appCenY - (dlgRec.height/2);

			// When the dialog is larger than the frame near the screen origin, clamping keeps its
			// top-left corner on screen. This position replaces the one set by
			// setLocationRelativeTo.
			dlgX = Math.max(dlgX, 0);  //avoid problem with negative coordinates
			dlgY = Math.max(dlgY, 0);

			// move the modal to its new location
			this.setLocation(dlgX,dlgY);
		}
	}

    /**
       This method will be executed when the user presses the OK button. It sets
       the return value to OK and closes the dialog box.
    */
    protected void onOK()
    {
        returnValue = GuiFrameworkConsts.OK;
        this.dispose();
    }

	/**
		This method will be executed when the user presses the Cancel button.
	*/
	protected void onCancel()
	{
        returnValue = GuiFrameworkConsts.CANCEL;
        this.dispose();
	}

	/**
		This method will be executed when the user presses the extra button.
	*/
	protected void onExtra()
	{
		// Unlike OK and Cancel, Extra leaves the dialog open; a subclass decides whether to close
		// it.
		returnValue = GuiFrameworkConsts.EXTRA;
	}

    protected JFrame getFrame()
    {
        return _frame;
    }

	protected void onHelp()
	{
		// A new help object is made on every press. The context is _helpName, which is an empty
		// string when the three-argument constructor was used.
		_sasJH = new SASJavaHelp("sds");
		_sasJH.setActivationWindow(this);
		_sasJH.setActivationWindow(this);
		_sasJH.showContext(_helpName);
	}

	/**
		Handler for the actionPerformed method.
	*/
    public void actionPerformed(ActionEvent e)
    {
        // Buttons are matched by identity, because this object is the action listener for all four
        // buttons.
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
}
