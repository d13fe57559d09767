/*
 * Shows a dialog whose text area holds the keywords of one tree node, pre-filled with the keywords
 * passed in. On OK the text is captured and, when the dialog was opened for editing, sent to the
 * server together with the node's registration ID, warehouse full ID and item full ID. Callers
 * read the result through getKeyWords and isChangeSuccessful after OK.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GTextAreaDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

public class AddKeyWordsDlg extends GTextAreaDialog
    implements GuiConsts
{

  private boolean _editing = false;

  protected String _keyWords = "";
  private TreeNodes _currentNode = null;
  /**
   * Set to true only when the server call in onOK returns without an exception, so it stays false
   * when not editing.
   */
  private boolean _changeSuccessful = false;
  private GenomicsApp _genomicsApp = null;
  
  public AddKeyWordsDlg(String strTitle,
                        GenomicsApp genomicsApp,
                        String keywords,
                        TreeNodes currentNode,
                        boolean editing)
  {
    super( strTitle, genomicsApp, "window_keywords" );
    _keyWords = keywords;
    _currentNode = currentNode;
    _editing = editing;
    _genomicsApp = genomicsApp;

    // Sized before initDlg so the area holds its 15 by 40 size when the dialog is laid out.
    _keywordArea.setRows( 15 );
    _keywordArea.setColumns( 40 );
    // Runs after the fields are assigned, so _keyWords is already set when the area is filled.
    initDlg();
  }

  protected void initDlg()
  {
    super.initDlg();

    /**
     * populate keywords, if any
     */
    if ( !"".equals( _keyWords ) )
    {
      _keywordArea.append( _keyWords );
    }

    /**
     * set wrap style for text area
     */
    setLineWrap( true );
    setWrapStyleWord( true );

  }

  protected void onOK()
  {
    // Captured whether or not editing, so getKeyWords returns the typed text in both modes.
    _keyWords = _keywordArea.getText();
    if ( _editing )
    {
      double regId = _currentNode.getWarehouseRegID();
      String warehouseFullId = _currentNode.getWarehouseFullID();
      String itemFullId = _currentNode.getItemFullID();
      try
      {
        _genomicsApp.getgdwApp().
            WAMetaExtract_ChangeKeywords( regId, warehouseFullId, itemFullId, _keyWords );
      _changeSuccessful = true;
    }
    catch ( Exception ex )
    {
      // The flag stays false here, and super.onOK below is still called.
      ServerExceptionHandler.handleException( ex );
    }
    }

    super.onOK();
  }

  public String getKeyWords()
  {
    return _keyWords;
  }

  public boolean isChangeSuccessful()
  {
    return _changeSuccessful;
  }

}
