/* Run by every workspace session the server opens for the warehouse
   (%include '<serverRoot>bin/Autoexec.sas'; run;), before it uses the
   SASHELP.PMR classes. Site-wide options and librefs go here. */
options nocenter;
