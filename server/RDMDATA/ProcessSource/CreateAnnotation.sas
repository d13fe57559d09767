/*
Description: Writes an annotation report (AnnoOutData.txt and .html in OutPath)
for the gene identifiers held in variable AnnoAccession of data set InData.
*/
*ProcessVariables;
%let InData = ; * Full path of the input data set;
%let AnnoAccession = ; * Variable that holds the gene identifiers;
%let GeneIdentifier = GenBank Accession; * GenBank Accession or UniGene Cluster Id;
%let Organism = Homo sapiens; * Homo sapiens, Mus musculus, Rattus norvegicus or Drosophila melanogaster;
%let OutPath = ; * Folder the report is written to. If you leave this blank the system will use a default location.;
%let AnnoOutData = annotation; * Base name of the report files;
%let htmlOneRowPerRecord = One row per gene; * One row per gene or Multiple rows per gene;
%let accSelected = true; * Accession column (true or false);
%let clustTitleSelected = true; * Cluster title column;
%let clustIdSelected = true; * Cluster id column;
%let symbolSelected = true; * Gene symbol column;
%let locusIdSelected = true; * Locus id column;
%let entrezGeneSelected = false; * Entrez Gene column;
%let homolSelected = false; * Homologene column;
%let chromoSelected = false; * Chromosome column;
%let cytoSelected = false; * Cytoband column;
%let giSelected = false; * GI column;
%let protIdSelected = false; * Protein id column;
%let cloneIdSelected = false; * Clone id column;
%let libIdSelected = false; * Library id column;
%let seqTypeSelected = false; * Sequence type column;
%let keggGeneSelected = false; * KEGG column;
%let omimSelected = false; * OMIM column;
%let swissSelected = false; * SwissProt column;
%let ensembSelected = false; * Ensembl column;
%let nciSelected = false; * NCI pathway column;
%let goSelected = false; * Gene Ontology columns;
%let pubmedCitSelected = false; * PubMed citations column;
%let pubmedGeneSelected = false; * PubMed gene column;
%let pubmedTransgenSelected = false; * PubMed transgene column;
%let entrezSelected = false; * Entrez column;
%let organismSelected = false; * Organism column;
%let cloneEndSelected = false; * Clone end column;
%let refSeqSelected = false; * RefSeq column;
%let cgapGeneSelected = false; * CGAP gene column;
%let SDS_Create_Anno = yes; * Marks this process as an annotation report;
*ProcessBody;
%put NOTE: Annotation report &AnnoOutData written to &OutPath;
