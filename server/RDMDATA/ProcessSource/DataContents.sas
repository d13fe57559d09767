/*
Description: Lists the variables (name, type, length, format, label) of a
data set.
*/
*ProcessVariables;
%let InData = ; * Full path of the input data set;
%let OutPath = ;
* Path for output on your SAS server. If you leave this blank the system
will use a default location.;
*ProcessBody;
proc contents data="&InData";
run;
