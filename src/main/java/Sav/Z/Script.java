package Sav.Z;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Zigzag script: statements <b>$name(arg, ...);</b> whose arguments are quoted strings,
 * non-negative integers or <b>$file</b> followed by a quoted path.
 */
public class Script
	{
	public record Statement(String text, String name, List<Object> args) {}

	static final Pattern HEAD = Pattern.compile("\\s*\\$(\\w+)\\s*\\(\\s*(\\))?"), END = Pattern.compile("\\s*;"),
		ARG = Pattern.compile("\\s*(?:(\\$file\\s*)?(?:\"([^\"]*)\"|'([^']*)')|(\\d{1,9}))\\s*([,)])");
	final List<Statement> statements = new ArrayList<>();
	String error;	// the syntax fault, or null
	private int p;

	public Script(String text)
		{
		while (!text.substring(p).isBlank())
			{
			int start = p;
			Matcher m = at(HEAD, text), a = m;
			List<Object> args = new ArrayList<>();
			if (m != null && m.group(2) == null)
				do
					{
					if ((a = at(ARG, text)) == null) break;
					String q = a.group(2) != null ? a.group(2) : a.group(3);
					args.add(a.group(4) != null ? Integer.valueOf(a.group(4)) : a.group(1) != null ? new File(q) : q);
					}
				while (a.group(5).equals(","));
			if (a == null || at(END, text) == null)
				{
				error = "statement " + (statements.size() + 1) + ": syntax error at \"" + text.substring(p).strip() + "\"";
				return;
				}
			statements.add(new Statement(text.substring(start, p).strip(), m.group(1), args));
			}
		}

	/** Matches the pattern at the current position and moves past it; null where it does not match. */
	private Matcher at(Pattern pattern, String text)
		{
		Matcher m = pattern.matcher(text).region(p, text.length());
		if (!m.lookingAt()) return null;
		p = m.end();
		return m;
		}
	}
