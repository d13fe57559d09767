-- Gene Ontology tables read by the annotation reports (GoHandler): GO terms, and the gene
-- products whose EMBL sequence accessions are annotated with them. Load into the database
-- named in bin/DatabaseInfo.config (see README, "Annotation").
CREATE TABLE IF NOT EXISTS term (
  id INT PRIMARY KEY,
  acc VARCHAR(255) NOT NULL,
  name VARCHAR(255) NOT NULL,
  term_type VARCHAR(55) NOT NULL
);
CREATE TABLE IF NOT EXISTS association (
  id INT AUTO_INCREMENT PRIMARY KEY,
  term_id INT NOT NULL,
  gene_product_id INT NOT NULL
);
CREATE TABLE IF NOT EXISTS gene_product_seq (
  gene_product_id INT NOT NULL,
  seq_id INT NOT NULL
);
CREATE TABLE IF NOT EXISTS seq_dbxref (
  seq_id INT NOT NULL,
  dbxref_id INT NOT NULL
);
CREATE TABLE IF NOT EXISTS dbxref (
  id INT PRIMARY KEY,
  xref_key VARCHAR(255) NOT NULL,
  xref_dbname VARCHAR(55) NOT NULL
);
