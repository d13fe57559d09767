/*
Description: Lists the variables (name, type, length, format, label) of a
data set.
*/
*ProcessVariables;
%let InData = ; * Full path of the input data set;
*ProcessBody;
proc contents data="&InData";
run;
