// Stand-in for the Matrix ADK: not the real client library. See the README.
package matrix.db;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.util.MatrixException;

/**
 * Runs MQL commands against the stand-in server. It understands the two inquiry commands; inquiry
 * NAME is the file NAME.inquiry in the server folder, whose first line is the format and whose
 * further lines are the output rows, with $1 to $5 standing for the values bound at those positions.
 */
public class MQLCommand
{
  private static final Pattern PARAMETER = Pattern.compile("\\$(\\d+)");

  private String result = "";
  private String error = "";

  public void open(Context context)
    throws MatrixException
  {
    if (!context.server.isDirectory())
      throw new MatrixException("Cannot open server '" + context.server + "'");
  }

  /**
   * The command is split into words before $1, $2... are replaced by args[0], args[1]..., so a
   * value may hold spaces. An error is reported by getError, not thrown.
   */
  public void executeCommand(Context context, String command, String... args)
    throws MatrixException
  {
    this.result = "";
    this.error = "";
    String[] words = command.trim().split("\\s+");
    for (int ii = 0; ii < words.length; ii++)
    {
      Matcher m = PARAMETER.matcher(words[ii]);
      if (m.matches())
        words[ii] = args[Integer.parseInt(m.group(1)) - 1];
    }
    // Only print and evaluate inquiry are recognised, and only by reading a file; real MQL runs
    // many other commands, but any other command here just sets this error text.
    if (words.length < 3 || !words[1].equals("inquiry"))
    {
      this.error = "Unknown command: " + command;
      return;
    }
    File file = new File(context.server, words[2] + ".inquiry");
    if (!file.isFile())
    {
      this.error = "Inquiry '" + words[2] + "' does not exist";
      return;
    }
    List<String> lines;
    try
    {
      lines = Files.readAllLines(file.toPath());
    }
    catch (IOException e)
    {
      throw new MatrixException("Cannot read inquiry '" + words[2] + "': " + e.getMessage());
    }
    // Only this exact word sequence counts; real MQL also accepts other selectables on print
    // inquiry, but here they fall through to the unknown-command error.
    if (String.join(" ", words).equals("print inquiry " + words[2] + " select format dump"))
      this.result = lines.isEmpty() ? "" : lines.get(0);
    else if (words[0].equals("evaluate") && words.length % 2 == 1)
    {
      // After the name come pairs of a position and the value bound at it.
      Map<String, String> bound = new HashMap<String, String>();
      for (int ii = 3; ii < words.length; ii += 2)
        bound.put(words[ii], words[ii + 1]);
      StringBuilder rows = new StringBuilder();
      for (String line : lines.subList(Math.min(1, lines.size()), lines.size()))
      {
        Matcher m = PARAMETER.matcher(line);
        rows.append(m.replaceAll(p -> Matcher.quoteReplacement(bound.getOrDefault(p.group(1), "")))).append('\n');
      }
      this.result = rows.toString();
    }
    else
      this.error = "Unknown command: " + command;
  }

  public String getResult()
  {
    return this.result;
  }

  public String getError()
  {
    return this.error;
  }
}
