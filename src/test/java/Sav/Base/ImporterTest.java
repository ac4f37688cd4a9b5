/*
 * Runs the importer on tab files in a temporary folder and checks its console output and the
 * sorted association lines it writes to the base file. Output is captured by swapping System.out,
 * or read from a child JVM for the usage cases.
 */
package Sav.Base;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImporterTest
	{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private String write(String name, String text) throws IOException
		{
		Path dir = Files.createDirectories(tmp.getRoot().toPath().resolve("dir"));
		return Files.writeString(dir.resolve(name), text).toString();
		}

	private String tables() throws IOException
		{
		write("People.tab", "id\tname\tcity\n1\tAnn\tRome\n2\tBob\tOslo\n");
		write("Orders.tab", "code\tid\tqty\nA\t1\t5\nB\t2\t7\n");
		return tmp.getRoot() + "/dir";
		}

	private String base() { return tmp.getRoot() + "/base.ass"; }

	private String run(String... args) throws IOException
		{
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		// The finally restores System.out even when main throws, so later tests print to the
		// console again.
		try { Importer.main(args); } finally { System.setOut(out); }
		return b.toString();
		}

	/** Runs the Importer in a child JVM, since its usage ends with System.exit. */
	private String child(String... args) throws IOException
		{
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), Importer.class.getName()));
		command.addAll(List.of(args));
		// Merging stderr into stdout captures the usage text whichever stream it is written to.
		return new String(new ProcessBuilder(command).redirectErrorStream(true).start().getInputStream().readAllBytes());
		}

	@Test public void importsFile() throws IOException
		{
		// With no column arguments the expected lines use column 0 as key and keep every column,
		// so record 1 yields an id entry and a name entry.
		assertTrue(run(base(), write("People.tab", "id\tname\n1\tAnn\n")).contains("Execution successful!"));
		assertEquals(List.of("import\tPeople\t1\tid\t1", "import\tPeople\t1\tname\tAnn"), Files.readAllLines(Path.of(base())));
		}

	@Test public void importsDirectoryThenReplacesRecords() throws IOException
		{
		assertTrue(run(base(), tables(), "1", "2").contains("Execution successful!"));
		// This overwrites dir/Orders.tab; with columns 1 and 2, id is the key and qty the kept
		// column.
		run(base(), write("Orders.tab", "code\tid\tqty\nA\t1\t9\nC\t3\t4\n"), "1", "2");
		// Record 1 is replaced (qty 5 becomes 9), record 2 stays as before, record 3 is added, and
		// People is keyed by name.
		assertEquals(List.of("import\tOrders\t1\tqty\t9", "import\tOrders\t2\tqty\t7", "import\tOrders\t3\tqty\t4",
			"import\tPeople\tAnn\tcity\tRome", "import\tPeople\tBob\tcity\tOslo"), Files.readAllLines(Path.of(base())));
		}

	@Test public void analyses() throws IOException
		{
		// The headers hold 3 columns (indexes 0 to 2), so 5 is out of range.
		assertTrue(run("-a", base(), tables(), "5").contains("column 5 lies beyond the 3 columns"));
		assertTrue(run("-a", base(), tables(), "1", "2").endsWith("Analysis successful!\n"));
		assertFalse(Files.exists(Path.of(base())));
		}

	@Test public void printsFaults() throws IOException
		{
		assertTrue(run(base(), tmp.getRoot() + "/none").contains("none does not exist\nExecution unsuccessful!"));
		assertTrue(run(base(), tables(), "x").contains("syntax error at \"x);\"\nExecution unsuccessful!"));
		assertTrue(run(base(), write("Short.tab", "a\tb\n1\n"), "0", "1").contains("Short.tab line 2 lacks column 1"));
		}

	@Test public void printsUsage() throws IOException
		{
		assertTrue(child().contains("missing argument\nUsage:"));
		assertTrue(child("-z", "a", "b").contains("unrecognized table options\nUsage:"));
		}
	}
