package Sav.Z;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Runs Zigzag scripts on a Sav base: named lists of tables of keyed records, stored as text,
 * one association <b>list TAB table TAB key TAB column TAB value</b> a line, sorted.
 */
public class Session
	{
	private final TreeSet<String> base = new TreeSet<>();
	private Path path;
	private boolean changed, errors;
	private String list;
	private Script.Statement cur;
	private ConsoleStatus status;
	private ConsoleLineStatus lineStatus;
	private ConsolePrinter printer;

	/** Opens the base stored at path for modification; it starts empty where no file is there. */
	public void modifyBase(String path) throws IOException
		{
		this.path = Path.of(path);
		if (Files.exists(this.path)) base.addAll(Files.readAllLines(this.path));
		}

	public void setProcessStatus(ConsoleStatus s) { status = s; }
	public void setDataLineStatus(ConsoleLineStatus s) { lineStatus = s; }
	public void setMessagePrinter(ConsolePrinter p) { printer = p; }
	public boolean hasErrors() { return errors; }
	/** The statement at which the last run stopped, or null after a full run. */
	public Script.Statement curStatement() { return cur; }

	/** Checks the script without changing the base, printing each fault. */
	public void analyse(Script script) { run(script, false); }

	/** Runs the statements in order, up to the first fault. */
	public void execute(Script script) { run(script, true); }

	/** Writes the base back to its path when a run changed it. */
	public void close() throws IOException
		{
		if (changed) Files.write(path, base);
		}

	private void run(Script script, boolean exec)
		{
		list = null;
		if (script.error != null) fault(script.error);
		else for (Script.Statement s : script.statements)
			{
			cur = s;
			try { perform(s.name(), s.args(), exec); }
			catch (IOException | IllegalArgumentException e)
				{
				fault(s.text() + ": " + e.getMessage());
				if (exec) return;
				}
			}
		cur = null;
		}

	private void fault(String message)
		{
		errors = true;
		printer.print(message);
		}

	private void perform(String name, List<Object> args, boolean exec) throws IOException
		{
		int n = args.size();
		if (name.equals("l") && n == 1 && args.get(0) instanceof String l) list = l;
		else if (name.equals("rt") && n > 0 && args.get(0) instanceof File source
				&& args.subList(1, n).stream().allMatch(Integer.class::isInstance))
			{
			if (list == null) throw new IllegalArgumentException("no list selected by $l");
			if (!source.exists()) throw new IllegalArgumentException(source + " does not exist");
			File[] files = source.isDirectory() ? source.listFiles((d, f) -> f.endsWith(".tab")) : new File[] { source };
			if (files.length == 0) throw new IllegalArgumentException(source + " holds no .tab files");
			Arrays.sort(files);
			List<Integer> columns = new ArrayList<>();
			for (Object c : args.subList(1, n)) columns.add((Integer) c);
			for (File f : files) readTable(f, columns, exec);
			}
		else throw new IllegalArgumentException("unknown statement or wrong arguments");
		}

	/** Reads a .tab file into the table named after it: columns holds the key column, then the chosen ones. */
	private void readTable(File file, List<Integer> columns, boolean exec) throws IOException
		{
		try (BufferedReader r = Files.newBufferedReader(file.toPath()))
			{
			String header = r.readLine();
			String[] names = header == null ? new String[0] : header.split("\t", -1);
			int key = columns.isEmpty() ? 0 : columns.get(0), max = key;
			List<Integer> chosen = columns.size() > 1 ? columns.subList(1, columns.size()) : new ArrayList<>();
			if (chosen.isEmpty()) for (int c = 0; c < names.length; c++) chosen.add(c);
			for (int c : chosen) max = Math.max(max, c);
			if (max >= names.length)
				throw new IllegalArgumentException("column " + max + " lies beyond the " + names.length + " columns of " + file);
			if (!exec) return;
			status.step("Reading " + file);
			String table = file.getName().replaceFirst("\\.tab$", ""), line;
			int lines = 0;
			while ((line = r.readLine()) != null)
				{
				String[] v = line.split("\t", -1);
				if (max >= v.length) throw new IllegalArgumentException(file + " line " + (lines + 2) + " lacks column " + max);
				String record = list + "\t" + table + "\t" + v[key] + "\t";
				base.subSet(record, record + Character.MAX_VALUE).clear();
				for (int c : chosen) base.add(record + names[c] + "\t" + v[c]);
				changed = true;
				lineStatus.line(++lines);
				}
			status.step(file + ": " + lines + " data lines");
			}
		}
	}
