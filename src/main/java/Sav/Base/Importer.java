/*
 * Command-line entry point that reads an optional mode flag, opens the database through a Session
 * wired to console status and message reporters, then builds a two-statement import script from
 * the remaining arguments and analyses or executes it. The flag must come first, followed by the
 * database path, the file path and any column numbers.
 */
package Sav.Base;

import Sav.Z.ConsoleLineStatus;
import Sav.Z.ConsolePrinter;
import Sav.Z.ConsoleStatus;
import Sav.Z.Script;
import Sav.Z.Session;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Imports a .tab file or a directory of them into a Sav database.
 * <p>Command line:
 * <b>Sav.Base.Importer [-r[ead] | -a[nalyse]] <i>db_path file_path</i>
 * [<i>key_column_number</i> [<i>column_number</i> ...]]</b>.
 * <p>Option -a only analyses the generated import script, -r (default) executes it.
 */
public class Importer
   	{
   	public static void main(String args[]) throws IOException
		{
		boolean analyse=false, exec=true, help=false;

        PrintStream out = System.out;
        int a;
        // A leading flag uses up one argument, so three are needed in that case.
        if (args.length < 2 || (args[0].charAt(0) == '-' && args.length < 3)) {
			out.println("Error: missing argument");
			help = true;
        }
		a = 0;
		if (!help && args[ a ].charAt(0) == '-')
			{
			String arg = args[ a ].substring(1);
			if (arg.equals("a") || arg.equals("analyse"))
				{
				exec = false; analyse = true;
				}
			else if (arg.equals("r") || arg.equals("read"))
				{ exec = true; analyse = false; }
			else
				{
				out.println("Error: unrecognized table options");
				help = true;
				}
			// From here a indexes the database path, whether or not a flag was given.
			a++;
			}

		if(help)
			{
			out.println("Usage: ");
			out.println( "java [<options>] Sav.Base.Importer [<options>] <db_path> <file_path> [<key_column_number> [<column_number> ...]]");
			out.println( "Where:");
			out.println( "<options> ::= -r[ead] | -a[nalyse]");
			out.println( "<file_path> ::= <directory> | <.tab file>");
			out.println();
			out.println( "Example: ");
			out.println( "java Sav.Base.Importer Common.ass Common");
			out.println( "or");
			out.println( "java Sav.Base.Importer -a Common.ass Common/DS.tab");
			System.exit(0);
			}

		Session	session = new Session();
		session.modifyBase(args[a++]);
		ConsoleStatus cs = new ConsoleStatus();
		ConsoleLineStatus ls = new ConsoleLineStatus(1000);
		ConsolePrinter sp = new ConsolePrinter();
		session.setProcessStatus(cs);
		session.setDataLineStatus(ls);
		session.setMessagePrinter(sp);

		StringBuffer bs = new StringBuffer();
		// An argument starting with $ goes into the script as given; otherwise it is wrapped in a
		// $file expression and quoted unless it already starts with a quote, so Common becomes
		// $file "Common".
		if( args[a].charAt(0) != '$' )
        	{	// plain path: pass it as a quoted $file argument
			bs.append("$file ");
			char c = args[a].charAt(0);
			if (c == '"' || c == '\'')
                bs.append(args[a]);
            else
                bs.append('\"').append(args[a]).append('\"');
        	}
		else bs.append(args[a]);
		a++;
		// Each extra argument follows a comma. Non-negative integers are re-printed by parseInt,
		// so 007 becomes 7; negatives and non-numbers are appended unchanged.
		for (; a < args.length; a++) {
			bs.append(",");
			try   {
				int i = Integer.parseInt(args[a]);
				if (i < 0) throw new NumberFormatException();
				else bs.append(i);
			} catch(NumberFormatException e){ bs.append(args[a]); }
        }
    // For the arguments Common 2 this yields $l("import"); $rt($file "Common",2);.
    Script script = new Script("$l(\"import\"); $rt(" + bs + ");");
    if (analyse) {
			session.analyse(script);
			if( !session.hasErrors() )	out.println("Analysis successful!");
			else	out.println("Analysis unsuccessful!");
            }
	// Analysis errors prevent execution; with -a, exec is false, so nothing runs.
	if( !session.hasErrors() && exec)
			session.execute(script);
	// Without -a, success needs both no session errors and curStatement returning null.
	if (exec)
		if( !session.hasErrors() && session.curStatement()==null)
			out.println("Execution successful!");
		else
			out.println("Execution unsuccessful!");
		// Runs in both modes, because the exec check above covers only the success message.
		session.close();
	    }
    }
