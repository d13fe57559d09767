/*
 * Shows a progress bar and two text lines for a run of file transfers. Callers set the bar's range
 * with setMinimumLength and setMaximumLength, then push each step through updateProgress. As each
 * file starts, they rewrite the labels, and they call done to reset the bar and close the dialog.
 * Each message is built by joining the text fields and counts with no separators, so any spacing
 * must already be part of the fetched text.
 */
package com.ralnoro.genomics.gui.warehouse;

import java.text.MessageFormat;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressDialog extends JDialog {
   private   JProgressBar progressBar = null;
   private   JPanel progressBarPanel = null;
   private   JLabel uploadLabel = null;
   private   JLabel curruploadLabel = null;

   /**
    * These fields are set once per dialog, after the JDialog constructor runs and before the body
    * of this constructor.
    */
   private String uploading = RB.getStringResource("prog.uploading.txt");
   private String viewing = RB.getStringResource("prog.downloading.txt");
   private String of = RB.getStringResource("prog.of.txt");
   private String files = RB.getStringResource("prog.files.txt");
   private String currupload = RB.getStringResource("prog.currUpload.txt");
   private String currdownload = RB.getStringResource("prog.currDownload.txt");
   private String checkin = RB.getStringResource("prog.checking.txt");
   private String warehouse = RB.getStringResource("prog.warehouse.txt");
   
   public ProgressDialog(JFrame frame){
      super(frame, RB.getStringResource("prog.ProgressDialog.title.txt"));
      progressBar = new JProgressBar();
      // The painted string shows percent complete, worked out from the value within the minimum to
      // maximum range.
      progressBar.setStringPainted(true);
      uploadLabel = new JLabel();
      curruploadLabel = new JLabel();
      // A plain JPanel uses FlowLayout, so the count line, the file line and the bar sit in the
      // order they are added.
      progressBarPanel = new JPanel();
      progressBarPanel.add(uploadLabel);
      progressBarPanel.add(curruploadLabel);
      progressBarPanel.add(progressBar);
      getContentPane().add(progressBarPanel);
   }

   public void setMinimumLength(int minlength){
      progressBar.setMinimum(minlength);
   }

   /**
    * updateProgress values outside the range are clamped by the bar's model; with a range of 0 to
    * 10, a value of 12 shows 100%.
    */
   public void setMaximumLength(int maxlength){
      progressBar.setMaximum(maxlength);
   }

   public void updateProgress(int  value) {
      progressBar.setValue(value);
   }

   /**
    * The value is cleared before dispose, so a dialog shown again does not start at the last
    * position.
    */
   public void done(){
      progressBar.setValue(0);
      dispose();
   }
   
   /**
    * Counts are turned into strings first because MessageFormat would group digits, so 1234 would
    * show as "1,234". For 3 of 12, the label reads viewing + "3" + of + "12" + files.
    */
   public void setViewLabelText(int filenum, int totalfilenum){
   	  Object[] args = { viewing, Integer.toString(filenum), of,
     			Integer.toString(totalfilenum), files };
	  String tmp =   MessageFormat.format("{0}{1}{2}{3}{4}", args);
      uploadLabel.setText(tmp);
   }
   
   /**
    * This writes the same label as setViewLabelText, so whichever was called last is shown.
    */
   public void setUploadLabelText(int filenum, int totalfilenum){
	  Object[] args = { uploading, Integer.toString(filenum), of,
      			Integer.toString(totalfilenum), files };
	  String tmp =   MessageFormat.format("{0}{1}{2}{3}{4}", args);
      uploadLabel.setText(tmp);
   }

   /**
    * The upload flag picks the upload prefix; otherwise the download prefix is used. The result
    * goes to the line that checkInMetadata also writes.
    */
   public void setCurrFileName(String filename, boolean upload){
	 
	   String load = currdownload;
	   if(upload)
		   load = currupload;
	   
	   Object[] args = {load, filename};
	   String tmp =   MessageFormat.format("{0}{1}", args);
	   curruploadLabel.setText(tmp);
   }

   public void checkInMetadata(String filename){
	   Object[] args = {checkin, filename, warehouse};
	   String tmp =   MessageFormat.format("{0}{1}{2}", args);
	   curruploadLabel.setText(tmp);
   }
}
