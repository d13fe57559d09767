/* Copied into MacroLib at every server start and run there by AnnotationManager with the
   annotation process's parameters. Writes &OutPath.GeneID4java.txt: a header line (the
   variable name), then the value of variable &AnnoAccession of each observation of the
   data set &InData, one per line. */
data _null_;
  file "&OutPath.GeneID4java.txt";
  if _n_ = 1 then put "&AnnoAccession";
  set "&InData";
  put &AnnoAccession;
run;
