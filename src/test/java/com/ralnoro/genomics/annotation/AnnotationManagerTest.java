/*
 * Runs the annotation jobs of AnnotationManager over RMI against services started by startServers
 * on this machine. That setup starts the in-process server, an FTP server that serves gzip UniGene
 * files and LocusLink tables from the run folder, and an HTTP server that answers the NCI pathway
 * query per gene symbol. It also clears and refills the GO tables of the database named in the
 * shipped DatabaseInfo.config. The static annotation stub and the adb folder are shared by all
 * tests, and stopServers shuts down the FTP and HTTP servers afterwards. The report test builds
 * its own source files in AnnotationDB, and the GO settings test puts the original values back
 * before it ends.
 */
package com.ralnoro.genomics.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.Parameter;
import com.ralnoro.genomics.analysis.ProcessImpl;
import com.ralnoro.genomics.analysis.RepositoryID;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.rmi.Naming;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The annotation jobs through AnnotationManager over RMI, against an FTP server, a web page for
 * the NCI pathway check and the MariaDB GO database (.ci/run), all on this machine.
 */
public class AnnotationManagerTest {
  /**
   * Locus ids for the first five UniGene records: record i gets LOCI[i-1], so Hs.1 has locus 10
   * and Hs.2 has locus 20. The same ids key every LocusLink row.
   */
  private static final String[] LOCI = {"10", "20", "30", "40", "50"};
  private static AnnotationManagerInterface annotation;
  private static FtpServer ftp;
  private static HttpServer http;
  private static File adb;
  /**
   * Held in a static field so that the logger, and the WARNING level set on it in startServers, is
   * not lost to garbage collection, which can happen to an unreferenced java.util.logging logger.
   */
  private static final Logger FTP_LOG = Logger.getLogger("org.apache");

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** UniGene records org.1 to org.count; the first five have loci */
  private static String unigene(String org, int count) {
    StringBuilder b = new StringBuilder();
    for (int i = 1; i <= count; i++) {
      // For org "Hs" and i = 3 this gives ID Hs.3, TITLE "Hs gene 3" and GENE G3.
      b.append("ID          " + org + "." + i + "\nTITLE       " + org + " gene " + i + "\nGENE        G" + i + "\n");
      // Only records 1 to 5 get a LOCUSLINK line, so from record 6 on there is no locus.
      b.append(i <= LOCI.length ? "LOCUSLINK   " + LOCI[i - 1] + "\n" : "");
      // String.format("AA%06d", 3) gives AA000003, so the accession is AA000003.1; each record
      // ends with a "//" line.
      b.append("SEQUENCE    ACC=" + String.format("AA%06d", i) + ".1; NID=g" + i + "; SEQTYPE=mRNA\n//\n");
    }
    return b.toString();
  }

  /** The five LocusLink files, named as AnnotationDB/locuslink holds them */
  private static void locusLink(File dir, String loc2ref) throws Exception {
    String acc = "", go = "", ref = "", model = "", cit = "", mim = "";
    for (String l : LOCI) {
      // For locus "10" the rows are loc2acc "10 M10.1 none p P10 9606", loc2go GO:0005910, loc2ref
      // NM_010.1, model XM_010.1, loc2cit 10010 and mim2loc 60010. These are the P10, NM_010,
      // XM_010 and 60010 that the report rows are checked for.
      acc += l + "\tM" + l + ".1\tnone\tp\tP" + l + "\t9606\n";
      go += l + "\tGO:00059" + l + "\tIEA\n";
      ref += l + "\tNM_0" + l + ".1\tx\n";
      model += l + "\tXM_0" + l + ".1\tx\n";
      cit += l + "\t100" + l + "\n";
      mim += "600" + l + "\t" + l + "\n";
    }
    InProcessServer.write(new File(dir, "loc2acc"), acc);
    InProcessServer.write(new File(dir, "loc2go"), go);
    // The ref and model rows share one file whose name the caller picks: "loc2ref" on the FTP
    // side, "loc2ref_inFile" for files placed straight in AnnotationDB.
    InProcessServer.write(new File(dir, loc2ref), ref + model);
    InProcessServer.write(new File(dir, "loc2cit"), cit);
    InProcessServer.write(new File(dir, "mim2loc"), mim);
  }

  private static void gzip(File file, String text) throws Exception {
    // FileOutputStream cannot create missing folders, so the parent folders are made first.
    file.getParentFile().mkdirs();
    GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file));
    out.write(text.getBytes());
    // Closing writes the gzip trailer; without it the file would be cut short.
    out.close();
  }

  @BeforeClass
  public static void startServers() throws Exception {
    String rmi = InProcessServer.rmi();
    annotation = (AnnotationManagerInterface) Naming.lookup(rmi + "/AnnotationManager");
    // Where the rebuilds leave their results, under the run folder's RDMDATA.
    adb = new File(InProcessServer.root, "RDMDATA/AnnotationDB");

    // FTP: the shipped remote paths under the anonymous user's home (gzip output: Debian's
    // uncompress is gzip's, which reads it)
    File home = new File(InProcessServer.root, "ftp");
    gzip(new File(home, "repository/UniGene/Homo_sapiens/Hs.data.Z"), unigene("Hs", 2000));
    gzip(new File(home, "repository/UniGene/Mus_musculus/Mm.data.Z"), unigene("Mm", 2000));
    InProcessServer.write(new File(home, "repository/UniGene/Homo_sapiens/Hs.info"), "Hs build 200\n");
    InProcessServer.write(new File(home, "repository/UniGene/Mus_musculus/Mm.info"), "Mm build 150\n");
    locusLink(new File(home, "refseq/LocusLink"), "loc2ref");
    FTP_LOG.setLevel(Level.WARNING);
    FtpServerFactory factory = new FtpServerFactory();
    ListenerFactory listener = new ListenerFactory();
    // Listens on loopback at ftpPort, the port InProcessServer wrote into the run folder's
    // Annotation.config as ftpServer.
    listener.setServerAddress("127.0.0.1");
    listener.setPort(InProcessServer.ftpPort);
    factory.addListener("default", listener.createListener());
    // Only the anonymous user is saved, with home as its root, so the remote paths written above
    // are relative to that folder.
    BaseUser user = new BaseUser();
    user.setName("anonymous");
    user.setHomeDirectory(home.getPath());
    factory.getUserManager().save(user);
    ftp = factory.createServer();
    ftp.start();

    // NCI: gene G1 has a BioCarta pathway, G2 only the headings, the others none
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", InProcessServer.httpPort), 0);
    http.createContext("/cgap/", exchange -> {
      String query = exchange.getRequestURI().getQuery();
      // The whole query string is compared, so only symbol=G1 and symbol=G2 get their own pages.
      // page.length() is a valid byte count because the text is ASCII.
      String page = query.equals("symbol=G1") ? "BioCarta Pathways <a href=\"/Pathways/BioCarta/h_p53\">p53</a>"
          : query.equals("symbol=G2") ? "KEGG Pathways" : "No pathways";
      exchange.sendResponseHeaders(200, page.length());
      exchange.getResponseBody().write(page.getBytes());
      exchange.close();
    });
    http.start();

    // GO: AA000001 (locus 10) is annotated over EMBL; the loc2go ids of loci 10 and 20 are terms
    Properties db = new Properties();
    // Reads the shipped config from the working folder, not the run folder's copy that
    // goSettingsAreShownAndSaved changes.
    db.load(Files.newInputStream(new File("server/bin/DatabaseInfo.config").toPath()));
    Connection conn = DriverManager.getConnection("jdbc:mysql://" + db.getProperty("mysqlHost") + ":"
        + db.getProperty("mysqlPort") + "/" + db.getProperty("mysqlDatabase"), db.getProperty("mysqlUser"),
        db.getProperty("mysqlPassword"));
    Statement st = conn.createStatement();
    // The five tables are emptied first, so the rows below are the only ones the lookups can find.
    for (String table : new String[] {"term", "association", "gene_product_seq", "seq_dbxref", "dbxref"}) {
      st.executeUpdate("DELETE FROM " + table);
    }
    // The column order follows each table's definition. The ids chain together: association term 1
    // to gene product 9, gene_product_seq 9 to seq 8, seq_dbxref 8 to dbxref 7, which is AA000001
    // over EMBL. That chain gives AA000001 the term GO:0005515 protein binding.
    st.executeUpdate("INSERT INTO term VALUES (1, 'GO:0005515', 'protein binding', 'molecular_function'),"
        + " (2, 'GO:0005910', 'nucleus', 'cellular_component'), (3, 'GO:0005920', 'apoptosis', 'biological_process')");
    st.executeUpdate("INSERT INTO dbxref VALUES (7, 'AA000001', 'EMBL')");
    st.executeUpdate("INSERT INTO seq_dbxref VALUES (8, 7)");
    st.executeUpdate("INSERT INTO gene_product_seq VALUES (9, 8)");
    st.executeUpdate("INSERT INTO association (term_id, gene_product_id) VALUES (1, 9)");
    conn.close();
  }

  @AfterClass
  public static void stopServers() {
    ftp.stop();
    http.stop(0);
  }

  @Test
  public void unigeneDownloadAndRebuildForTwoOrganisms() throws Exception {
    String[] p = annotation.getUnigeneProperties();
    // The four booleans choose organisms; the checks below expect hs and mm to be built and rn
    // not.
    annotation.downloadAndRebuildUnigene(p[2], p[3], p[4], p[5], p[6], true, true, false, false, p[0], p[1]);
    for (String org : new String[] {"hs", "mm"}) {
      // Each index line is the nine bytes of "AA000001\n", so 2000 records give 18000 bytes, and
      // 18000 / 9 = 2000.
      assertEquals(2000, new File(adb, "unig_" + org + "/index/acc.txt").length() / "AA000001\n".length());
      assertTrue(new File(adb, "unig_" + org + "/index/cluster.txt").isFile());
    }
    assertFalse(new File(adb, "unig_rn/index/acc.txt").exists());
    Properties info = new Properties();
    info.load(Files.newInputStream(new File(InProcessServer.root, "bin/DatabaseInfo.config").toPath()));
    // The build text comes from Mm.info on the FTP side and is stored in the run folder's
    // DatabaseInfo.config.
    assertEquals("Mm build 150", info.getProperty("mmBuildInfo"));
  }

  @Test
  public void locusLinkDownloadAndRebuild() throws Exception {
    String[] p = annotation.getLocusLinkProperties();
    annotation.downloadAndRebuildLocusLink(p[0], p[1], p[2], p[3], p[4], p[5]);
    // Six index files are expected from the five downloaded tables.
    for (String index : new String[] {"loc2acc", "loc2go", "loc2ref", "loc2modelref", "loc2cit", "loc2min"}) {
      assertTrue(index, new File(adb, "locuslink/index/" + index + ".txt").isFile());
    }
    // The downloaded table is not left in the locuslink folder after the rebuild.
    assertFalse(new File(adb, "locuslink/loc2acc").exists());
  }

  @Test
  public void goSettingsAreShownAndSaved() throws Exception {
    String[] go = annotation.getGoProperties();
    // go[1] is the port, which reads 3306 as in the shipped config.
    assertEquals("3306", go[1]);
    annotation.setGoDbProperties(go[0], "3307", go[2], go[3], go[4]);
    assertEquals("3307", annotation.getGoProperties()[1]);
    Properties saved = new Properties();
    saved.load(Files.newInputStream(new File(InProcessServer.root, "bin/DatabaseInfo.config").toPath()));
    assertEquals("3307", saved.getProperty("mysqlPort"));
    // Puts back the values read at the start, so the run folder's config ends the way it began.
    annotation.setGoDbProperties(go[0], go[1], go[2], go[3], go[4]);
  }

  /**
   * Builds the job's arguments: five named string values, then 28 flags all set to "true". "One
   * row per gene" gives AnnoOutData "ReportO" and "Multiple rows per gene" gives "ReportM".
   */
  private Argument[] args(String out, String organism, String identifier, String layout) {
    ArrayList<Argument> args = new ArrayList<Argument>();
    String[] named = {"OutPath", out, "AnnoOutData", "Report" + layout.charAt(0), "Organism", organism,
        "GeneIdentifier", identifier, "htmlOneRowPerRecord", layout};
    // named holds pairs, so stepping by 2 takes named[i] as the name and named[i + 1] as its
    // value.
    for (int i = 0; i < named.length; i += 2) {
      args.add(new Argument(new Parameter(named[i], "java.lang.String", "", ""), named[i + 1]));
    }
    for (String flag : ("accSelected clustTitleSelected clustIdSelected symbolSelected locusIdSelected entrezGeneSelected"
        + " homolSelected chromoSelected cytoSelected giSelected protIdSelected cloneIdSelected libIdSelected seqTypeSelected"
        + " keggGeneSelected omimSelected swissSelected ensembSelected nciSelected goSelected pubmedCitSelected"
        + " pubmedGeneSelected pubmedTransgenSelected entrezSelected organismSelected cloneEndSelected refSeqSelected"
        + " cgapGeneSelected").split(" ")) {
      args.add(new Argument(new Parameter(flag, "java.lang.String", "", ""), "true"));
    }
    return args.toArray(new Argument[0]);
  }

  @Test
  public void createAnnotationsInBothLayouts() throws Exception {
    // rebuilds from files already in AnnotationDB (as a download leaves them), fewer than 2000 records
    InProcessServer.write(new File(adb, "unig_hs/Hs.data"), unigene("Hs", 10));
    InProcessServer.write(new File(adb, "unig_hs/Hs.info"), "Hs build 200\n");
    locusLink(new File(adb, "locuslink"), "loc2ref_inFile");
    // Only the first flag is set, so only the hs database is rebuilt here, from the 10 records
    // just written.
    annotation.reBuildUnigene(true, false, false, false);
    annotation.reBuildLocusLink();
    assertTrue(annotation.canCreateAnnotation("Homo sapiens"));

    // the process whose form has SDS_Create_Anno; the input step leaves GeneID4java.txt in OutPath
    ProcessImpl process = new ProcessImpl(new RepositoryID(1.0, "A0000001.WHDW.A0000002", "", "", "ANALYTICALPROCESS",
        "", "", "CreateAnnotation", "", new String[0], "", 0.0, "WHINFOFL"), null);
    File out = tmp.getRoot();
    // Five lines: a header, AA000001.1 with a version suffix, AA000002, "-" and AA000003.
    InProcessServer.write(new File(out, "GeneID4java.txt"), "AnnoAccession\nAA000001.1\nAA000002\n-\nAA000003\n");
    annotation.createAnnotation(args(out.getPath(), "Homo sapiens", "GenBank Accession", "One row per gene"), process);
    // one row per gene: the "-" line is skipped; NCI answers YES (pathway link), NO (headings only)
    String[] rows = Files.readString(new File(out, "reporto.txt").toPath()).split("\n");
    // Four rows: the header plus AA000001, AA000002 and AA000003.
    assertEquals(4, rows.length);
    // The version suffix is gone from AA000001. Its title, cluster Hs.1, symbol G1 and locus 10
    // come from UniGene; NM_010, XM_010, 60010 and P10 come from LocusLink; YES comes from the G1
    // page; and GO:0005515 comes through the EMBL chain.
    assertTrue(rows[1], rows[1].matches("AA000001\tHs gene 1\tHs.1\tG1\t10\tNM_010; XM_010; .*\t60010\tP10\tYES\t"
        + " GO:0005515//protein binding; .*"));
    // Locus 20 gives P20, and G2's page, which has headings only, gives NO.
    assertTrue(rows[2], rows[2].contains("\tP20\tNO\t-\t"));
    String html = Files.readString(new File(out, "reporto.html").toPath());
    // The build text shown comes from the Hs.info written above.
    assertTrue(html.contains("<td align=\"left\">Hs build 200</td>"));
    assertTrue(html.contains("/cgap/?symbol=G1\" target=\"_blank\">Pathway</a>"));
    assertTrue(html.contains("GO:0005515</a>\n protein binding; </td>"));

    // the organism in another letter case, which the validation accepts, gives the same report
    assertTrue(annotation.canCreateAnnotation("homo sapiens"));
    String standard = Files.readString(new File(out, "reporto.txt").toPath());
    // Both runs write reporto.txt, and the whole file is compared.
    annotation.createAnnotation(args(out.getPath(), "homo sapiens", "GenBank Accession", "One row per gene"), process);
    assertEquals(standard, Files.readString(new File(out, "reporto.txt").toPath()));

    // cluster ids (text from "//" dropped), several rows per gene; GO terms of the loc2go ids
    InProcessServer.write(new File(out, "GeneID4java.txt"), "AnnoAccession\nHs.1\nHs.2 // x\n");
    annotation.createAnnotation(args(out.getPath(), "Homo sapiens", "UniGene Cluster Id", "Multiple rows per gene"), process);
    rows = Files.readString(new File(out, "reportm.txt").toPath()).split("\n");
    // The header plus the rows for Hs.1 and Hs.2.
    assertEquals(3, rows.length);
    // The text before "//" keeps its trailing space ("Hs.2 "). GO:0005920 is the loc2go id of
    // locus 20 ("GO:00059" + "20"), which the term table names apoptosis, and 10020 is locus 20's
    // loc2cit value.
    assertTrue(rows[2], rows[2].matches("Hs.2 \tHs gene 2\tG2\t20\t.*\t \t GO:0005920//apoptosis; \t \t10020\tHomo sapiens"));
    html = Files.readString(new File(out, "reportm.html").toPath());
    assertTrue(html.contains("<b>GO [BP]</b> </td>\n <td colspan=\"3\" align=\"left\">&nbsp;"
        + "<a href=\"http://localhost/go/?term=GO:0005920\" target=\"_blank\">GO:0005920</a>\n apoptosis; </td>"));

    // the organism's UniGene database is not built
    try {
      // Only hs was rebuilt in this test, so no UniGene database exists for this organism; fail()
      // runs if the call returns.
      annotation.createAnnotation(args(out.getPath(), "Rattus norvegicus", "GenBank Accession", "One row per gene"), process);
      fail("annotations without a UniGene database");
    } catch (AnnotationException expected) {
      // The mnemonic names the message the server chose for this refusal.
      assertEquals("CreateAnnotationExecutor.canCreateAnnotation.exp.txt", expected.getMnemonic());
    }
  }
}
