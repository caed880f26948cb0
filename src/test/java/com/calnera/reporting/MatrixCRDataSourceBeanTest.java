/*
 * Tests MatrixCRDataSourceBean and MatrixRowSetMetaData against inquiry files written into a fresh
 * temporary folder before each test, whose path is passed as the server url. Each .inquiry file
 * has a first line naming a type for each column, then data lines in which $1, $2 and so on take
 * the call's arguments. The tests call MatrixInquiry and MatrixJPO, walk the returned ResultSets
 * and check their metadata, run main in a child JVM to check its printed output and exit code, and
 * check each error message.
 */
package com.calnera.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data source's jobs and runner, against a stand-in server folder written for each test.
 */
public class MatrixCRDataSourceBeanTest
{
  /**
   * A new folder is created before each test and deleted after it, so files never carry over
   * between tests.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private String server;
  /**
   * JUnit 4 builds a new test instance for each test method, so every test gets its own bean.
   */
  private MatrixCRDataSourceBean bean = new MatrixCRDataSourceBean();

  @Before
  public void writeServer()
    throws IOException
  {
    this.server = this.folder.getRoot().getPath();
    // Dates are written in month/day/year form with a 12-hour clock; the inquiry test expects
    // "1/2/2024 3:04:05 PM" to read as 2024-01-02 15:04:05.
    write("Parts", "str={Name},int={Qty},date={Modified}\n"
                   + "Name=$1,Qty=4,Modified=1/2/2024 3:04:05 PM\n"
                   + "Name=$2 nut,Qty=12,Modified=11/30/2024 10:00:00 AM\n");
    // Empty, so the inquiry has no format line and must fail with "has no format specified!".
    write("NoFormat", "");
    // blob is a type the format does not accept, so the call must fail with "Bad inquiry format".
    write("BadType", "blob={Data}\n");
    // The date column comes from argument 2, so a bad argument gives a date error and an empty one
    // gives a null timestamp.
    write("Dated", "str={Name},date={Modified}\nName=$1,Modified=$2\n");
  }

  @Test
  public void inquiryReturnsTypedColumnsWithTheArguments()
    throws SQLException
  {
    // Dates read the same whatever the machine's language.
    Locale locale = Locale.getDefault();
    // A Japanese default locale checks that date parsing does not depend on the machine's
    // language; it is restored right after the call because parsing happens inside MatrixInquiry.
    Locale.setDefault(Locale.JAPAN);
    ResultSet rs = this.bean.MatrixInquiry(this.server, null, "creator", "secret", "Parts", null,
                                           "M8 bolt", "Hex", null, null, null);
    Locale.setDefault(locale);
    ResultSetMetaData md = rs.getMetaData();
    assertEquals(3, md.getColumnCount());
    assertEquals("Name Qty Modified", md.getColumnName(1) + " " + md.getColumnName(2) + " " + md.getColumnName(3));
    assertEquals(Types.VARCHAR, md.getColumnType(1));
    assertEquals(Types.INTEGER, md.getColumnType(2));
    assertEquals(Types.TIMESTAMP, md.getColumnType(3));
    assertTrue(rs.next());
    assertEquals("M8 bolt", rs.getString(1));
    assertEquals(4, rs.getInt(2));
    assertEquals(Timestamp.valueOf("2024-01-02 15:04:05"), rs.getTimestamp(3));
    // The metadata's class names must match the classes of the values actually stored.
    assertEquals(rs.getObject(2).getClass().getName(), md.getColumnClassName(2));
    assertEquals(rs.getObject(3).getClass().getName(), md.getColumnClassName(3));
    assertTrue(rs.next());
    assertEquals("Hex nut", rs.getString(1));
    assertEquals(12, rs.getInt(2));
    assertEquals(Timestamp.valueOf("2024-11-30 10:00:00"), rs.getTimestamp(3));
    assertFalse(rs.next());

    // Argument 2 is empty here, so the Modified column must read as null rather than failing.
    ResultSet undated = this.bean.MatrixInquiry(this.server, null, "creator", "", "Dated", null, "a", "", "", "", "");
    assertTrue(undated.next());
    assertEquals(null, undated.getTimestamp(2));
  }

  @Test
  public void jpoReturnsItsRowsOnTheCookieSession()
    throws SQLException
  {
    // The session comes from the cookie, with no username or password; listArguments is expected
    // to return one row per non-empty argument with its position, so the empty second argument is
    // skipped.
    ResultSet rs = this.bean.MatrixJPO(this.server, "session=1", "", null, "SampleReportJPO", "listArguments",
                                       "Bolt", "", "Hex nut", "", "");
    assertEquals("Value", rs.getMetaData().getColumnName(2));
    assertTrue(rs.next());
    assertEquals(1, rs.getInt(1));
    assertEquals("Bolt", rs.getString(2));
    assertTrue(rs.next());
    assertEquals(3, rs.getInt(1));
    assertEquals("Hex nut", rs.getString(2));
    assertFalse(rs.next());
  }

  @Test
  public void runnerPrintsRowsAndRejectsBadFlags()
    throws Exception
  {
    // The expected output is the exit code, a header of |-joined column names, then each row, with
    // timestamps in Timestamp.toString form.
    assertEquals("0\nName|Qty|Modified\nBolt|4|2024-01-02 15:04:05.0\nHex nut|12|2024-11-30 10:00:00.0\n",
                 run("-url", this.server, "-inquiry", "Parts", "-arg1", "Bolt", "-arg2", "Hex"));
    // Only the start is compared, because the output continues after the error line.
    assertTrue(run("-url", this.server, "-bogus", "x").startsWith("1\nBad argument: -bogus\n"));
    assertTrue(run("-url", this.server).startsWith("1\nJPO or inquiry must be specified\n"));
  }

  @Test
  public void errorsFailWithTheirMessages()
    throws SQLException
  {
    assertInquiryFails(this.server, "Missing", "Inquiry 'Missing' does not exist");
    assertInquiryFails(this.server, "NoFormat", "Inquiry 'NoFormat' has no format specified!");
    assertInquiryFails(this.server, "BadType", "Bad inquiry format");
    assertInquiryFails(this.server, "Dated", "Bad date 'b' in column Modified");
    // A url pointing at a folder that does not exist must fail with a message naming it.
    assertInquiryFails(new File(this.server, "gone").getPath(), "Parts", "gone");
    assertThrows(SQLException.class, () -> this.bean.MatrixJPO(this.server, "", "creator", "", "SampleReportJPO",
                                                               "listArguments", null, "", "", "", ""));

    MatrixRowSetMetaData md = new MatrixRowSetMetaData();
    md.setColumnCount(2);
    // Valid column indices run from 1 to the count, so 0 and count + 1 both throw, and a count of
    // 0 is rejected.
    assertThrows(SQLException.class, () -> md.getColumnName(0));
    assertThrows(SQLException.class, () -> md.getColumnName(3));
    assertThrows(SQLException.class, () -> md.setColumnCount(0));
  }

  private void assertInquiryFails(String url, String inquiry, String message)
  {
    // The five arguments "a" to "e" make Dated's $2 the text "b", which gives the bad date
    // message.
    SQLException e = assertThrows(SQLException.class, () -> this.bean.MatrixInquiry(url, null, "creator", "", inquiry,
                                                                                      null, "a", "b", "c", "d", "e"));
    // The actual message serves as the failure text, and only containment is checked.
    assertTrue(e.getMessage(), e.getMessage().contains(message));
  }

  private void write(String inquiry, String text)
    throws IOException
  {
    Files.write(new File(this.server, inquiry + ".inquiry").toPath(), text.getBytes());
  }

  /**
   * Runs main in a child JVM, since it calls System.exit; returns the exit code, then the output.
   */
  private String run(String... args)
    throws Exception
  {
    // The child uses the same java binary and classpath, so it loads the same classes as the test.
    List<String> command = new ArrayList<String>(Arrays.asList(
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      MatrixCRDataSourceBean.class.getName()));
    command.addAll(Arrays.asList(args));
    // Errors are merged into standard output, so error messages are part of the returned text.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // All output is read before waiting, so the child cannot block on a full pipe.
    String output = new String(process.getInputStream().readAllBytes());
    // Exit code first, then a newline, then the output; the runner test's expected strings depend
    // on this layout.
    return process.waitFor() + "\n" + output;
  }
}
